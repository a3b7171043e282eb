package com.toogoo.mvp.base;

/**
 * Receives the outcome of one network request, on the main thread.
 */
public interface NetworkRequestListener {
    void onSuccess(String response);

    void onFailure(String error);
}
