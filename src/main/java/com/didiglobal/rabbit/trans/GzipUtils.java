/*
 * Compresses and decompresses byte arrays to and from gzip format in memory. The two static
 * methods share no state, and each returns null for null input.
 */
package com.didiglobal.rabbit.trans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils{

  /**
   * 压缩数据
   */
  public static byte[] compress(byte[] data) throws IOException{
    if (data == null) return null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    GZIPOutputStream gzip = new GZIPOutputStream(baos);
    gzip.write(data);
    // Closing the gzip stream writes its remaining compressed data and trailer into baos, so it
    // has to happen before toByteArray or the result would be incomplete.
    gzip.close();
    return baos.toByteArray();
  }

  /**
   * 解压缩数据
   */
  public static byte[] decompress(byte[] data) throws IOException{
    if (data == null) return null;

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    GZIPInputStream gzip = new GZIPInputStream(bais);
    try{
      byte[] buf = new byte[256];
      int num = 0;
      // read returns -1 only at the end of the gzip data, so the loop copies every decompressed
      // chunk of up to 256 bytes.
      while((num = gzip.read(buf))>=0){
        baos.write(buf, 0, num);
      }
      baos.flush();
      return baos.toByteArray();
    } finally{
      baos.close();
      bais.close();
      gzip.close();
    }
  }
}
