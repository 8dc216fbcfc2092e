/*
 * Hashes a string with SHA-1 and returns lower-case hex.
 */
package com.jallevex.util;

import java.security.MessageDigest;

public class MD5 {

    /**
     * SHA-1 of the UTF-8 bytes as 40 lower-case hex digits.
     */
    public static String encryptToSHA(String info) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The "& 0xff" stops sign extension, so byte -1 prints as "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // Checked digest and encoding exceptions are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
