package com.app.image.glide.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blur used where the platform's RenderScript classes are missing (the support RenderScript library is not
 * in this build): blurs the bitmap's pixels in place with the plain Java box blur.
 */
public final class SupportRenderScriptBlur {
    private SupportRenderScriptBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        JavaBlur.blurPixels(pix, w, h, Math.max(1, radius));
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
