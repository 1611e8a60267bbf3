/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as hex text.
 */
package com.example.nzkjcdz.utils;

import java.security.MessageDigest;

public class Md5Security {

    /**
     * 32位小写MD5
     */
    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32
                // characters; a negative byte such as -1 becomes "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions come out unchecked here; a null str throws inside the try and is
            // wrapped the same way.
            throw new RuntimeException(e);
        }
    }
}
