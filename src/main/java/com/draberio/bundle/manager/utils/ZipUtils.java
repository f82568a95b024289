/*
 * Extracts a zip file on disk into an output directory. unzip opens the file and passes a
 * ZipInputStream to unzipEntries. unzipEntries reads one entry and checks that its canonical path
 * stays inside the output directory. It then creates the entry as a folder or writes it as a file,
 * and calls itself for the next entry until getNextEntry returns null.
 */
package com.draberio.bundle.manager.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip utils
 */
public class ZipUtils {

    /**
     * 解压文件
     */
    public static void unzip(String zipPath, File outputPath) throws IOException{
        File folder = new File(outputPath, "");
        if (!folder.exists()) {
            // mkdir creates only the last directory level, so outputPath's parent must already
            // exist. Entry folders below it are created later with mkdirs.
            folder.mkdir();
        }
        FileInputStream fi = new FileInputStream(new File(zipPath));
        unzipEntries(new ZipInputStream(new BufferedInputStream(fi)), outputPath.getAbsolutePath());
    }

    /**
     * 解压文件，逐个处理条目
     */
    private static void unzipEntries(ZipInputStream zi, String outPath) throws IOException
    {
        ZipEntry ze = zi.getNextEntry();

        if (ze != null) {

            String fileName = ze.getName();
            File temp = new File(outPath + File.separator + ze.getName());

            // reject entries that would resolve outside the output directory
            String canonicalOut = new File(outPath).getCanonicalPath() + File.separator;
            // Adding the separator makes this a directory check. For example, with outPath
            // /data/out, entry "../x" resolves to /data/x and is rejected. A sibling such as
            // /data/out2/y also lacks the "/data/out/" prefix and is rejected.
            if (!temp.getCanonicalPath().startsWith(canonicalOut)) {
                throw new IOException("Entry is outside of the target dir: " + fileName);
            }

            if (ze.isDirectory()) {
                if (!temp.exists()) {
                    temp.mkdirs();
                }
                // A directory entry has no data to copy, so it goes straight on to the next entry.
                unzipEntries(zi, outPath);
            } else {
                File folder = temp.getParentFile();
                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }
                FileOutputStream fo = null;
                try {
                    fo = new FileOutputStream(temp);
                    byte[] buffer = new byte[1024];
                    int readLen = 0;
                    // On a ZipInputStream, -1 marks the end of the current entry's data, not of
                    // the whole archive.
                    while ((readLen = zi.read(buffer)) != -1) {
                        fo.write(buffer, 0, readLen);
                    }
                    fo.flush();
                } catch (Exception ex) {
                    // stop the unzip so a partly written entry is not treated as complete
                    throw new IOException("Failed to extract entry: " + fileName, ex);
                } finally {
                    if (fo != null) {
                        fo.close();
                    }
                }
                // Runs after the entry is written, so the stream moves on to the next entry.
                zi.closeEntry();
                unzipEntries(zi, outPath);
            }

        }

    }
}
