/*
 * Callback through which HouseCodePresenter reports a submit result, with a message to show.
 */
package com.eltenor.owner.module.house.code;

public interface HouseCodeView {

    void onSuccess(String msg);
    void onError(String msg);

}
