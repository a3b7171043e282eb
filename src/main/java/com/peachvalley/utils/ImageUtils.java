/*
 * Loads a remote image into an ImageView, starting a new thread for each call and caching nothing,
 * so every call downloads again.
 */
package com.peachvalley.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yht.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /** Loads the image off the main thread and sets it on the main thread. */
    public static void setHospitalImage(final String url, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The stream is closed whether decoding succeeds or not. A malformed or
                // unreachable URL raises an IOException that is only logged, leaving the view
                // unchanged.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on their UI thread, so the bitmap is handed over
                    // with post.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Logger.e(TAG, "setHospitalImage:" + e);
                }
            }
        }).start();
    }
}
