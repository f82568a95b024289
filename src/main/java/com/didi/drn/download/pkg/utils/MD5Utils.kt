/*
 * Hashes a file's contents with MD5, reading 1 KB chunks, and returns the digest as a lowercase
 * hex string, or null if any exception occurs.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

internal class MD5Utils {
    companion object {
        fun calculateMD5(file: File): String? {
            return try {
                val buffer = ByteArray(1024)
                val inputStream = FileInputStream(file)
                val digest = MessageDigest.getInstance("MD5")
                var numRead: Int
                // The also block stores read's count in numRead before the comparison with -1, so
                // only the bytes actually read are hashed.
                while (inputStream.read(buffer).also { numRead = it } != -1) {
                    digest.update(buffer, 0, numRead)
                }
                inputStream.close()
                val bytes = digest.digest()
                val sb = StringBuilder()
                for (aByte in bytes) {
                    // %02x pads each byte to two digits, so the 16-byte digest always becomes 32
                    // characters.
                    sb.append(String.format("%02x", aByte))
                }
                sb.toString()
            } catch (e: Exception) {
                null
            }
        }
    }
}
