/*
 * Blurs a bitmap with a fresh RenderScript context on each call. The bitmap is wrapped as the
 * input, blurred into an output of the same type, and copied back over the bitmap itself.
 */
package com.app.image.glide.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/** Blur through the platform's RenderScript blur intrinsic, in place; throws when RenderScript can't start. */
public final class RenderScriptBlur {
    private RenderScriptBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            // U8_4 is four bytes per pixel, which matches ARGB_8888 bitmaps. setRadius accepts
            // only radii above 0 and up to 25, and throws outside that range.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // Destroying the context in finally frees it even when a step throws.
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }
}
