/*
 * Encrypts one string per call with a fresh Cipher, so calls share no cipher state; because the IV
 * is fixed, equal input always yields equal output.
 */
package com.wd.topon.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加密，结果 Base64；服务端用同一 KEY 与 IV 解密
 */
public class AESCBCUtils {
    public static final String KEY = "YOUR_AES_KEY_16B";
    public static final String IV = "YOUR_AES_IV_16BY";

    public static String encrypt_AES(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // KEY must encode to 16, 24 or 32 UTF-8 bytes and IV to 16, or init throws and encrypt_AES
        // passes the exception on.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
