package com.elbevel.base.util;

import java.security.MessageDigest;

/**
 * MD5 of a string as 32 hex digits. The app derives chat ids (characters 8 to 24) and request
 * signatures from it.
 */
public class HashUtil {

    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
