package com.app.image.glide.blur;

import android.graphics.Bitmap;

/** Blur in plain Java: a box blur run across the rows, then down the columns, on each colour channel. */
public final class JavaBlur {
    private JavaBlur() {
    }

    /** Blurs the bitmap (itself when canReuseInBitmap, else a copy) with the given radius and returns it. */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blurPixels(pix, w, h, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Box-blurs ARGB pixels (w x h, row by row) in place. */
    static void blurPixels(int[] pix, int w, int h, int radius) {
        int[] tmp = new int[pix.length];
        pass(pix, tmp, w, h, 1, w, radius);
        pass(tmp, pix, h, w, w, 1, radius);
    }

    // One pass along lines of `len` pixels `step` apart; `lines` lines start `lineStep` apart.
    private static void pass(int[] src, int[] dst, int len, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = src[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                dst[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
