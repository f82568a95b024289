package com.didi.nav.sdk.driver.upload;

/**
 * isReady is checked before onPacket is called.
 */
public interface UploadCallback {
    /**
     * 检测是否准备数据
     *
     * @return true 准备传输
     */
    boolean isReady();

    /**
     * 准备好的数据
     *
     * @param packet 上传包
     */
    void onPacket(UploadPacket packet);
}
