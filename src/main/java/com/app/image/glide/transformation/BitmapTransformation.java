/*
 * Adapts Glide's resource-level Transformation to a bitmap-level abstract transform. The final
 * transform checks the requested size, takes Glide's bitmap pool, resolves the original-size
 * request to the source dimensions and hands the bitmap to the subclass. A different bitmap coming
 * back is wrapped in a pooled BitmapResource, and the same bitmap keeps the incoming resource.
 */
package com.app.image.glide.transformation;

import app.ads.text.base.StringTable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Returning toTransform itself means no change; any other bitmap is wrapped as a new pooled
     * resource by the caller below.
     */
    public abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);


    public void copyDensity(@NonNull Bitmap source, @NonNull Bitmap target) {
        target.setDensity(source.getDensity());
    }

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Util.isValidDimensions accepts positive sizes or the original-size value, so zero or
        // other negative sizes end here with IllegalArgumentException.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(StringTable.decode("")
                    + outWidth + StringTable.decode("")
                    + outHeight + StringTable.decode(""));
        } else {
            BitmapPool pool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = resource.get();
            // Integer.MIN_VALUE requests the original size of the source bitmap
            int targetWidth = outWidth == -2147483648 ? toTransform.getWidth() : outWidth;
            int targetHeight = outHeight == -2147483648 ? toTransform.getHeight() : outHeight;
            // The application context is passed so subclasses do not hold on to an activity
            // context.
            Bitmap transformed = this.transform(context.getApplicationContext(), pool, toTransform, targetWidth, targetHeight);
            return !toTransform.equals(transformed) ? BitmapResource.obtain(transformed, pool) : resource;
        }
    }
}
