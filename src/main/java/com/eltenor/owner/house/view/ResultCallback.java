/*
 * Callback that receives either a success string or a failure message.
 */
package com.eltenor.owner.house.view;

public interface ResultCallback {
    void onSuccess(String data);

    void onFailure(String message);
}
