/*
 * Both public entry points, for a file or for an app asset, open a stream and hand it to one
 * private routine. That routine reads the IV, decrypts the rest in 8 KB chunks and writes the
 * plaintext to the destination. Every failure is logged, deletes the destination and returns false
 * rather than throwing.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import com.didi.sdk.business.api.AppSettings
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts bundle files: AES/CBC/PKCS5Padding, the 16-byte IV first, then the cipher text. The key
 * is the setting [KEY_SETTING] (16, 24 or 32 characters), the one the bundles are published with.
 */
object AesDecryptor {
    const val KEY_SETTING = "drn_bundle_aes_key"

    /**
     * This catch only sees I/O errors from opening or closing src, because the private decrypt
     * handles its own errors.
     */
    fun decrypt(src: File, dest: File): Boolean =
        try {
            src.inputStream().use { decrypt(it, dest) }
        } catch (e: java.io.IOException) {
            DownloadLog.e("decrypt $src: $e")
            false
        }

    /** Decrypts the asset [srcDir][srcName] into <files dir>/[destDir][destName]. */
    fun decrypt(context: Context, srcDir: String, srcName: String, destDir: String, destName: String): Boolean =
        try {
            // The asset path is a plain concatenation, so srcDir needs its trailing slash, as in
            // "DRNBundles/" + "a.zip".
            context.assets.open(srcDir + srcName).use { decrypt(it, File(File(context.filesDir, destDir), destName)) }
        } catch (e: java.io.IOException) {
            DownloadLog.e("decrypt asset $srcDir$srcName: $e")
            false
        }

    private fun decrypt(input: InputStream, dest: File): Boolean {
        // The setting is read on every call, so a changed key applies to the next decrypt. Its
        // UTF-8 bytes are used as they are, so 16, 24 or 32 ASCII characters give AES-128, -192 or
        // -256.
        val key = AppSettings.get(KEY_SETTING).toByteArray()
        return try {
            val iv = ByteArray(16)
            // readFully throws an EOFException when the input holds fewer than 16 bytes, and the
            // IOException catch turns that into false.
            DataInputStream(input).readFully(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // A key of any other length fails here with an InvalidKeyException, before the
            // destination file is created.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            dest.parentFile?.mkdirs()
            dest.outputStream().use { out ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    // update returns null while the buffered input is still short of a block it
                    // can release, so nothing is written for that chunk.
                    cipher.update(buf, 0, n)?.let { out.write(it) }
                }
                // doFinal checks and strips the padding, so a wrong key usually fails here with a
                // BadPaddingException. The catch then deletes the output already written.
                out.write(cipher.doFinal())
            }
            true
        } catch (e: GeneralSecurityException) {
            fail(dest, e)
        } catch (e: IllegalArgumentException) {
            fail(dest, e)
        } catch (e: java.io.IOException) {
            fail(dest, e)
        }
    }

    /**
     * Deleting dest means a failed decrypt leaves no partial plaintext for a later step to unpack.
     */
    private fun fail(dest: File, e: Exception): Boolean {
        DownloadLog.e("decrypt: $e")
        dest.delete()
        return false
    }
}
