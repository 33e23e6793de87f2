// Stand-in for the loading app's string helper: the digests the plug-in signs and hashes with.
package com.cyrotec.app.plugin.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringUtil {
    public static String sha_1(String text) {
        return digest("SHA-1", text);
    }

    /** A password as the server stores it: its MD5, in hex. */
    public static String hashPsw(String password) {
        return digest("MD5", password);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name of a price unit code; the stand-in knows the loading app's unit table by none. */
    public static String getPriceUnit(int priceUnit) {
        return "";
    }
}
