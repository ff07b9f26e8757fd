package ru.mivorix.jmars.utils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Field coding of the frames written by MarsWriter and read by MarsReader: sizes are
 * little-endian integers of 0, 1, 2 or 4 bytes, chosen by a two-bit length code.
 */
public class IoUtils {

    /**
     * Length code of a size field: 0 for no bytes (size 0), 1 for one byte, 2 for two bytes,
     * 3 for four bytes.
     */
    public static int getSizeLen(int size) {
        if (size == 0) return 0;
        if ((size & 0xFFFFFF00) == 0) return 1;
        if ((size & 0xFFFF0000) == 0) return 2;
        return 3;
    }

    /**
     * Four bytes, lowest first, so the first n bytes hold a value below 2^(8n).
     */
    public static byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) value,
                (byte) (value >>> 8),
                (byte) (value >>> 16),
                (byte) (value >>> 24)
        };
    }

    /**
     * Reads up to four bytes, lowest first. An empty array gives 0.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * MD5 of the string's bytes in the platform charset (as MarsWriter sends text), as 32
     * lower-case hex digits.
     */
    public static String getMD5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(string.getBytes(Charset.defaultCharset()));
            StringBuilder hex = new StringBuilder(new BigInteger(1, digest).toString(16));
            while (hex.length() < 32) {
                hex.insert(0, '0');
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
