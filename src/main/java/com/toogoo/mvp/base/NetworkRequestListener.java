/*
 * Receives one request's outcome: the body on success, otherwise an error text.
 */
package com.toogoo.mvp.base;

public interface NetworkRequestListener {
    void onSuccess(String response);

    void onFailure(String error);
}
