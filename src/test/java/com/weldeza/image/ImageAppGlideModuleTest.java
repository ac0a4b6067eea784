/*
 * Checks that the app's Glide setup fetches images over HTTP with the OkHttp loader and that
 * BlurTransformation shrinks the image before blurring. The test builds a 40×20 PNG, publishes it
 * on the server, checks which loader the registry lists first for the URL, then loads the image
 * twice off the main thread, once plain and once blurred. Native graphics mode gives real bitmap
 * pixels, which the pixel writes, PNG encoding and decoding need.
 */
package com.weldeza.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.image.glide.transformation.BlurTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import server.NetTestSupport;

/** Pictures load from the server stand-in through the app's Glide module (OkHttp loader), blurred (at 1/sampling size) on request. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAppGlideModuleTest extends NetTestSupport {

    /**
     * Columns 0–19 are black and 20–39 are white, so x = 19 is the last black column.
     */
    private static byte[] halfBlackHalfWhitePng() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                picture.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the pixels decode back
        // exactly.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * Glide's blocking submit().get() refuses to run on the main thread, so each load runs on a
     * separate thread and its result is waited for here.
     */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void pictureLoadsThroughTheModulesOkHttpLoaderAndBlurs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.publish("avatar.png", halfBlackHalfWhitePng());
        String url = server.getEndpoint() + "avatar.png";

        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(url));
        // The first loader registered for GlideUrl must be the OkHttp one, which shows the app
        // module replaced the default HTTP loader.
        assertTrue(loaders.get(0) instanceof OkHttpUrlLoader);

        Bitmap plain = offMainThread(() -> Glide.with(app).asBitmap().load(url).submit().get());
        Bitmap blurred = offMainThread(() ->
                Glide.with(app).asBitmap().load(url).transform(new BlurTransformation(3, 2)).submit().get());

        assertEquals(40, plain.getWidth());
        // Pixel (19, 10) sits in the black half, so an exact BLACK shows the plain load was not
        // resampled or blurred.
        assertEquals(Color.BLACK, plain.getPixel(19, 10));
        // 40 / 2 = 20, so the second BlurTransformation argument is the factor the width is
        // divided by.
        assertEquals(20, blurred.getWidth()); // drawn at 1/sampling before the blur
    }
}
