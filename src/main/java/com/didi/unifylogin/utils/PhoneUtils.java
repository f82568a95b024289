/*
 * Encrypts a phone number with the passport server's RSA key so it can be sent in passport
 * requests.
 */
package com.didi.unifylogin.utils;

import android.content.Context;
import android.util.Base64;

import com.didi.sdk.business.api.AppSettings;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Phone numbers for the passport server.
 */
public class PhoneUtils {

    /**
     * The phone encrypted with the passport server's RSA public key (setting
     * "login_phone_public_key", Base64 X.509), Base64 again.
     */
    public static String encrypt(Context context, String phone) {
        try {
            byte[] der = Base64.decode(AppSettings.get("login_phone_public_key"), Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            // PKCS#1 v1.5 padding is randomized, so the same phone gives a different ciphertext
            // each time; a 2048-bit key accepts at most 245 bytes of input.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the text on one line; with a 2048-bit key the result is 256 bytes,
            // which is 344 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a key setting that does not decode to an RSA public key,
            // surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException("cannot encrypt the phone number", e);
        }
    }
}
