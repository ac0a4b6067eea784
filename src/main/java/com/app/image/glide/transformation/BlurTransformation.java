/*
 * Blurs a bitmap by first drawing it shrunk by the sampling factor into a pooled ARGB_8888 bitmap,
 * then blurring that copy with the radius. The framework RenderScript blur is tried first, with
 * the support RenderScript and JavaBlur as fallbacks. The result is the source size divided by
 * sampling, whatever size was requested. equals, hashCode and the disk cache key all come from
 * radius and sampling, so Glide's caches treat instances with the same two values alike.
 */
package com.app.image.glide.transformation;

import com.app.image.glide.blur.JavaBlur;
import com.app.image.glide.blur.RenderScriptBlur;
import com.app.image.glide.blur.SupportRenderScriptBlur;
import app.ads.text.base.StringTable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public static final String ID = StringTable.decode("");
    /**
     * Static and not final, so the no-argument constructor uses whatever values these hold when it
     * runs.
     */
    public static int DEFAULT_RADIUS = 25;
    public static int DEFAULT_SAMPLING = 1;
    public int radius;
    public int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(final int radius, final int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull final BitmapPool pool,
                            @NonNull final Bitmap toTransform, final int outWidth, final int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: a 100x75 source with sampling 2 gives 50x37, and sampling 0 throws
        // ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        copyDensity(toTransform, bitmap);

        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling lets the full-size source, drawn at 0,0, fill the smaller bitmap;
        // with sampling 4 it is drawn at a quarter of its size.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale, which matters more as sampling grows.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(toTransform, 0, 0, paint);

        final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        // JELLY_BEAN_MR2 is API 18; below it only JavaBlur is used.
        if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // The RenderScript paths keep the same bitmap object, while the JavaBlur paths
                // replace bitmap with the one it returns.
                RenderScriptBlur.blur(context, bitmap, radius);

            } catch (NoClassDefFoundError e) {
                // Reached when the framework RenderScript class cannot be loaded; any other
                // runtime failure of the first path goes to JavaBlur instead.
                SupportRenderScriptBlur.blur(context, bitmap, radius);

            } catch (RuntimeException re) {
                bitmap = JavaBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = JavaBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are appended as decimal text, so radius 25 and sampling 1 add "251"
        // after ID.
        String string = ID + radius + sampling;
        messageDigest.update(string.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, matching equals; radius 25 and sampling 1
        // add 25000 + 10 = 25010 to ID's hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return StringTable.decode("") + radius + StringTable.decode("") + sampling + StringTable.decode("");
    }
}
