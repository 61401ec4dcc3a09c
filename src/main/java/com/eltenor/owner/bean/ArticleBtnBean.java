/*
 * Button flags of ArticleDataBean's btnMap, held as ints rather than booleans; Article carries the
 * same two names.
 */
package com.eltenor.owner.bean;

public class ArticleBtnBean {

    private int showQRBtn;
    private int showCheckBtn;

    public int getShowQRBtn() {
        return showQRBtn;
    }

    public void setShowQRBtn(int showQRBtn) {
        this.showQRBtn = showQRBtn;
    }

    public int getShowCheckBtn() {
        return showCheckBtn;
    }

    public void setShowCheckBtn(int showCheckBtn) {
        this.showCheckBtn = showCheckBtn;
    }
}
