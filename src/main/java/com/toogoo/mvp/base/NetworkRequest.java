/*
 * Each call starts its own thread, so concurrent requests may complete in any order. The Handler
 * is bound to the main looper when get is called, so the listener runs on the main thread
 * whichever thread called get.
 */
package com.toogoo.mvp.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Runs a plain HTTP GET off the main thread and answers on the main thread: a 2xx body goes to
 * onSuccess, anything else to onFailure with the server's message.
 */
public class NetworkRequest {
    public static void get(final String url, final NetworkRequestListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            // These are fields rather than locals because the posted Runnable can only capture
            // effectively final variables, and both are assigned inside the try.
            private boolean success;
            private String body;

            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Integer division keeps only the status class: 204 gives 2 and counts as
                    // success, while 404 gives 4 and does not.
                    success = connection.getResponseCode() / 100 == 2;
                    InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
                    // The \A delimiter makes next return the whole stream. The error stream can be
                    // null, which leaves the scanner null.
                    Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
                    // An empty or missing body falls back to the status message, such as Not
                    // Found.
                    body = scanner != null && scanner.hasNext() ? scanner.next() : connection.getResponseMessage();
                } catch (IOException e) {
                    // If opening or connecting throws, success keeps its default false and the
                    // exception text goes to onFailure.
                    body = e.toString();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess(body);
                        } else {
                            listener.onFailure(body);
                        }
                    }
                });
            }
        }).start();
    }
}
