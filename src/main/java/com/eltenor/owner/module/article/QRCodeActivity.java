/*
 * Renders the text received as qrCode into a square QR bitmap and shows it in the layout's image
 * view. initArgs sets the layout and initEvents then finds the view and draws the code, so the
 * view lookup only succeeds once initArgs has run.
 */
package com.eltenor.owner.module.article;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.meltevel.community.common.util.DensityUtils;

@Route(path = "/App/ActivityArticleQRCode")
public class QRCodeActivity extends BaseActivity {
    @Autowired(name = "sQRCode")
    public String qrCode = "";

    private ImageView qrCodeView;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        qrCodeView = findViewById(R.id.iv_qr_code);
        // 280 dp converted to pixels and used for both width and height, so the code stays square
        // at any density.
        int imgSize = DensityUtils.dp2px(280.0F);

        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(ContextCompat.getColor(getContext(), R.color.code_content))
                .create();
        try {
            Bitmap qrBitmap = ScanUtil.buildBitmap(qrCode,
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    imgSize,
                    imgSize,
                    options);
            qrCodeView.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_qrcode);
    }
}
