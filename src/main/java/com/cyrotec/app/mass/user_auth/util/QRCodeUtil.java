/*
 * Encodes a text as a QR matrix with ZXing and copies it pixel by pixel into a fixed-size square
 * bitmap.
 */
package com.cyrotec.app.mass.user_auth.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text (a share link) as a black-on-white QR code.
 */
public class QRCodeUtil {
    /**
     * The width and height in pixels of both the matrix and the bitmap.
     */
    private static final int SIZE = 400;

    public static Bitmap createQRCodeBitmap(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded, and the margin keeps a quiet border one module
        // wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // Throws WriterException when the content cannot be encoded.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The pixels are stored row by row: x 3, y 2 lands at 2 * 400 + 3 = 803.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
