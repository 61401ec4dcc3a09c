package com.eltenor.owner.module.pay.propfee.view;

/**
 * @ClassName PayStatusCallback
 * @Description
 */
public interface PayStatusCallback {
    /**
     * 支付回調
     *
     * @param panyOrderId
     * @param returnCode
     * @param metadata
     * @param status
     */
    void onPayCallback(Long panyOrderId, int returnCode, String metadata, boolean status);
}
