package com.eltenor.owner.visitor.presenter;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.visitor.contract.VisitorCallback;

public class QrCodePresenter implements Destroyable {
    private VisitorCallback view;

    public QrCodePresenter(VisitorCallback view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Shows loading first, then passes the QR code message to the view. A null result, or any
     * exception thrown by getQRCodeMsg or onResult, is reported through onFailure instead.
     */
    public void generateQrCode(VisitorRecordResult result) {
        if (null == view) {
            return;
        }
        this.view.showLoading();
        try {
            //返回二维码信息
            this.view.onResult(result.getQRCodeMsg());
        } catch (Exception e) {
            // The field is read and checked again because it may have been cleared since the first
            // check.
            VisitorCallback view = this.view;
            if (null == view) {
                return;
            }
            view.onFailure(e.getMessage());
        }


    }
}
