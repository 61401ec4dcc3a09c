/*
 * Builds a car-pool search form that is not tied to an Activity layout. The constructor inflates
 * layout_search_car_pool, binds its views with ButterKnife and then configures the inputs. It must
 * run in that order because setupViews uses fields that only ButterKnife.bind assigns. Callers
 * embed getRootView() and read the five edit fields through the getters. The confirm view has no
 * handler here, so the caller attaches its own, while the reset view clears all five fields.
 */
package com.eltenor.owner.module.car.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltenor.owner.R;
import com.eltenor.owner.dialog.CarNoInputHelper;
import com.eltenor.owner.dialog.text.CapitalTransformation;
import com.meltevel.community.common.util.InputLengthUtils;

public class SearchCarPoolLayout {

    @BindView(R.id.carNo)
    EditText mCarNoEdit;
    @BindView(R.id.carFrame)
    EditText mCarFrameEdit;
    @BindView(R.id.frameTextLength)
    TextView mCarFrameTextLengthText;
    @BindView(R.id.carBrand)
    EditText mCarBrandEdit;
    @BindView(R.id.carColor)
    EditText mCarColorEdit;
    @BindView(R.id.carSeries)
    EditText mCarSeriesEdit;
    @BindView(R.id.confirm)
    TextView mConfirm;
    private Activity activity;
    private View rootView;
    private CarNoInputHelper inputHelper;

    public SearchCarPoolLayout(Activity activity) {
        this.activity = activity;
        // Inflating with a null parent gives a detached view. Layout params on the XML root are
        // not applied until the caller adds it to a container.
        rootView = LayoutInflater.from(this.activity).inflate(R.layout.layout_search_car_pool, null);
        ButterKnife.bind(this, rootView);
        setupViews();
    }

    private void setupViews() {
        inputHelper = new CarNoInputHelper(activity, mCarNoEdit);
        // A transformation method only changes how the text is displayed, so getText() still
        // returns the characters as typed.
        mCarFrameEdit.setTransformationMethod(new CapitalTransformation());
        // The length hint starts hidden when the frame field is empty, before bindLengthHint ties
        // the hint view to mCarFrameEdit.
        if (mCarFrameEdit.getText().toString().trim().length() == 0) {
            mCarFrameTextLengthText.setVisibility(View.GONE);
        }
        InputLengthUtils.bindLengthHint(mCarFrameEdit, mCarFrameTextLengthText, R.string.edit_input_number);
    }

    public EditText getCarBrandEdit() {
        return mCarBrandEdit;
    }

    public EditText getCarColorEdit() {
        return mCarColorEdit;
    }

    public EditText getCarFrameEdit() {
        return mCarFrameEdit;
    }

    public EditText getCarNoEdit() {
        return mCarNoEdit;
    }

    public EditText getCarSeriesEdit() {
        return mCarSeriesEdit;
    }

    public TextView getConfirm() {
        return mConfirm;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Only the reset id is bound, so the default branch is never reached through this binding.
     * Reset sets every edit field to an empty string, including the plate field managed by
     * inputHelper.
     */
    @OnClick({R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset:
                mCarNoEdit.setText("");
                mCarFrameEdit.setText("");
                mCarBrandEdit.setText("");
                mCarColorEdit.setText("");
                mCarSeriesEdit.setText("");
                break;
            default:
                break;
        }
    }
}
