package com.didi.nav.sdk.driver.upload;

/**
 * 上传包
 */
public class UploadPacket {
    /**
     * 数据长度
     */
    public int length;
    /**
     * 数据
     */
    public byte[] data;
}
