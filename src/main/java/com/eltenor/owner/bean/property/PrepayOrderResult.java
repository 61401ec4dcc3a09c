/*
 * Carries one string, payUrl, the payment address for a prepay order.
 */
package com.eltenor.owner.bean.property;

public class PrepayOrderResult {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
