/*
 * Screen where the user enters a car's plate, frame number and optional details and submits them
 * as a new car. initViews reads the owner and pool identifiers from the launching Intent and sets
 * up the inputs, and initEvents creates the presenter. The commit button runs checkInput, then
 * passes every field plus those identifiers to addCarWithDetails. The presenter answers through
 * the view callbacks: showSuccess returns RESULT_OK and closes the screen, while showError11 only
 * shows the message.
 */
package com.eltenor.owner.module.car.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.BaseBean;
import com.eltenor.owner.car.contract.CarManageView;
import com.eltenor.owner.car.presenter.CarManagePresenter;
import com.eltenor.owner.dialog.CarNoInputHelper;
import com.eltenor.owner.dialog.text.CapitalTransformation;
import com.meltevel.community.common.util.InputLengthUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 添加车辆
 */
@Route(path = "/App/ActivityCarAddPool")
public class AddCarPoolActivity extends BaseActivity implements CarManageView, CancelAdapt {
    private TitleBarBuilder titleBar;

    private Long ruid;
    private Long punitId;
    private String mobile;
    private String cardPoolId;

    @BindView(R.id.carNo)
    EditText mCarNoEdit;
    @BindView(R.id.carFrame)
    EditText mCarFrameEdit;
    @BindView(R.id.frameTextLength)
    TextView mCarFrameTextLengthText;
    @BindView(R.id.remark)
    EditText mRemarkEdit;
    @BindView(R.id.carBrand)
    EditText mCarBrandEdit;
    @BindView(R.id.carSeries)
    EditText mCarSeriesEdit;
    @BindView(R.id.carColor)
    EditText mCarColorEdit;
    @BindView(R.id.carPrice)
    EditText mCarPriceEdit;

    private CarManagePresenter presenter;

    @Override
    protected boolean enableAutoConvertDensity() {
        return false;
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_add_poolcar);
    }

    @Override
    protected void initViews() {
        // A missing extra yields 0, which is boxed and passed to the presenter like a real id; the
        // two string extras are null instead.
        ruid = getIntent().getLongExtra("ruid", 0);
        punitId = getIntent().getLongExtra("punitId", 0);
        mobile = getIntent().getStringExtra("mobile");
        cardPoolId = getIntent().getStringExtra("cardPoolId");
        //titleBar
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterText("添加车辆")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {

                    @Override
                    public void onClick(View leftIcon) {
                        AddCarPoolActivity.this.finish();
                    }
                })
                .setListeners();
        CarNoInputHelper carNoInputHelper = new CarNoInputHelper(hostActivity, mCarNoEdit);
        carNoInputHelper.bind(false);

        // A transformation method changes only the displayed text, so getText in onCommitClicked
        // still returns the frame number as typed.
        mCarFrameEdit.setTransformationMethod(new CapitalTransformation());

        // Hides the length counter while the field starts empty; bindInputLength then wires the
        // counter to the field's input.
        if (mCarFrameEdit.getText().toString().trim().length() == 0) {
            mCarFrameTextLengthText.setVisibility(View.GONE);
        }
        InputLengthUtils.bindInputLength(mCarFrameEdit, mCarFrameTextLengthText, R.string.edit_input_number);
    }

    @Override
    protected void initEvents() {
        // Must run before any commit click, because onCommitClicked calls presenter without a null
        // check.
        presenter = new CarManagePresenter(this, this);

    }

    /**
     * Accepts a plate of 7 or more characters whatever the frame field holds, or an empty plate
     * with a non-empty frame number. For example, plate "AB123" (5 chars) is rejected, an empty
     * plate with a filled frame passes, and both empty is rejected. Text is not trimmed, so spaces
     * count toward the length and make a field non-empty.
     */
    private boolean checkInput() {
        String carNo = mCarNoEdit.getText().toString();
        String carFrame = mCarFrameEdit.getText().toString();

        if (!TextUtils.isEmpty(carNo) && carNo.length() < 7) {
            showToast("请输入正确的车牌号");
            return false;
        } else {
            if (TextUtils.isEmpty(carNo) && TextUtils.isEmpty(carFrame)) {
                showToast("车牌号或车架号至少填写一个");
                return false;
            } else {
                return true;
            }
        }
    }


    @OnClick(R.id.bt_commit)
    public void onCommitClicked() {
        if (checkInput()) {
            // 车牌号
            String carNo = mCarNoEdit.getText().toString();
            String carFrame = mCarFrameEdit.getText().toString();
            String carRemark = mRemarkEdit.getText().toString();
            String carBrand = mCarBrandEdit.getText().toString();
            String carSeries = mCarSeriesEdit.getText().toString();
            String carColor = mCarColorEdit.getText().toString();
            String carPrice = mCarPriceEdit.getText().toString();
            // The arguments follow the presenter's order, not the field order here: cardPoolId
            // comes after carNo, and color comes before series.
            presenter.addCarWithDetails(ruid, mobile, carNo, cardPoolId, punitId, carRemark, carFrame, carBrand, carColor, carSeries, carPrice);
        }
    }

    @Override
    public void onPlateQueried() {
    }

    @Override
    public void showSuccess(BaseBean baseBean) {
        // The caller gets RESULT_OK with an empty Intent, so only the result code signals that a
        // car was added.
        showToast(getString(R.string.txt_add_success));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showError11(String string) {
        showToast(string);
    }
}
