/*
 * Encodes bytes to standard Base64 text with = padding. Null input gives null, and an empty array
 * gives an empty string.
 */
package com.jalbeno.drivesNautomation.notification;

public class Base64Encoder {
    public static final String encode(byte[] d) {
        if (d == null) {
            return null;
        }
        // Two spare zero bytes let the last group read data[i+1] and data[i+2] without running
        // past the end. dest then holds four characters for each started group of three input
        // bytes.
        byte data[] = new byte[d.length + 2];
        System.arraycopy(d, 0, data, 0, d.length);
        byte dest[] = new byte[(data.length / 3) * 4];

        // Example: the single byte 77 reads as 77, 0, 0 and gives indices 19, 16, 0, 0. These map
        // to "TQ", and the loop below then overwrites the last two with padding.
        for (int i = 0, j = 0; i < d.length; i += 3, j += 4) {
            dest[j] = (byte) ((data[i] >>> 2) & 0x3f);
            dest[j + 1] = (byte) ((data[i + 1] >>> 4 & 0xf) | (data[i] << 4 & 0x3f));
            dest[j + 2] = (byte) ((data[i + 2] >>> 6 & 0x3) | (data[i + 1] << 2 & 0x3f));
            dest[j + 3] = (byte) (data[i + 2] & 0x3f);
        }
        for (int i = 0; i < dest.length; i++) {
            if (dest[i] < 26)
                dest[i] = (byte) (dest[i] + 'A');
            else if (dest[i] < 52)
                dest[i] = (byte) (dest[i] + 'a' - 26);
            else if (dest[i] < 62)
                dest[i] = (byte) (dest[i] + '0' - 52);
            else if (dest[i] < 63)
                dest[i] = (byte) '+';
            else
                dest[i] = (byte) '/';
        }
        for (int i = dest.length - 1; i > (d.length * 4) / 3; i--)
            dest[i] = '=';
        return new String(dest);
    }
}
