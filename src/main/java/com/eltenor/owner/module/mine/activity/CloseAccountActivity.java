/*
 * Lets the user pick one reason for closing the account and passes it on to the confirmation
 * screen. Four flags record the choice. Each item's click listener sets exactly one flag, then
 * refreshReasonViews redraws every item from the flags and calls updateSubmitEnabled to decide
 * whether the next button can be pressed. Edits in the free-text box also rerun
 * updateSubmitEnabled. Pressing next turns the chosen reason into a remark string and routes to
 * the confirm screen with it.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.databinding.CloseAccountActivityIndexBinding;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

@Route(path = "/App/ActivityAccountCloseAccount")
public class CloseAccountActivity extends BaseActivity2<CloseAccountActivityIndexBinding> {

    /**
     * Selection flags for the four reason items. The click handlers keep at most one true at a
     * time, and all four are false until the first item is tapped.
     */
    private boolean reasonOneSelected;
    private boolean reasonTwoSelected;
    private boolean reasonThreeSelected;
    private boolean reasonOtherSelected;

    private void bindListeners() {
        // Rechecks the button after each edit. With the other reason chosen, typing a first
        // character enables next and deleting the last one disables it. With another reason chosen
        // the text is ignored, so the result does not change.
        viewBinding.otherReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitEnabled();
            }
        });
        // Each of the four item handlers clears the other three flags before calling
        // refreshReasonViews, which keeps the choice single. Tapping reason two gives (false,
        // true, false, false), so only reasonTwoCheck is shown.
        viewBinding.reasonOneItem.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                reasonOneSelected = true;
                reasonTwoSelected = false;
                reasonThreeSelected = false;
                reasonOtherSelected = false;
                refreshReasonViews();
            }
        });
        viewBinding.reasonTwoItem.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                reasonOneSelected = false;
                reasonTwoSelected = true;
                reasonThreeSelected = false;
                reasonOtherSelected = false;
                refreshReasonViews();
            }
        });
        viewBinding.reasonThreeItem.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                reasonOneSelected = false;
                reasonTwoSelected = false;
                reasonThreeSelected = true;
                reasonOtherSelected = false;
                refreshReasonViews();
            }
        });
        viewBinding.otherReasonItem.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                reasonOneSelected = false;
                reasonTwoSelected = false;
                reasonThreeSelected = false;
                reasonOtherSelected = true;
                refreshReasonViews();
            }
        });
        viewBinding.nextButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The remark is the label text shown on the chosen item, or the typed text for the
                // other reason. With no flag set it stays empty. Text typed in the other box stays
                // there when another reason is picked, since hiding the box does not clear it, but
                // it is not sent.
                String remark = "";
                if (reasonOneSelected) {
                    remark = viewBinding.reasonOneText.getText().toString();
                } else if (reasonTwoSelected) {
                    remark = viewBinding.reasonTwoText.getText().toString();
                } else if (reasonThreeSelected) {
                    remark = viewBinding.reasonThreeText.getText().toString();
                } else if (reasonOtherSelected) {
                    remark = viewBinding.otherReasonEdit.getText().toString();
                }
                // 跳转到注销确认界面
                ARouter.getInstance().build("/App/ActivityAccountCloseAccountConfirm")
                        .withString("remark", remark)
                        .navigation();
            }
        });
    }

    /**
     * Redraws all four items from the flags, so the result does not depend on what was shown
     * before. Selected items get the selected background and a visible check; the rest get the
     * normal background and a hidden check.
     */
    private void refreshReasonViews() {
        if (reasonOneSelected) {
            viewBinding.reasonOneItem.setBackgroundResource(R.drawable.bg_close_account_item_selected);
            viewBinding.reasonOneCheck.setVisibility(View.VISIBLE);
        } else {
            viewBinding.reasonOneItem.setBackgroundResource(R.drawable.bg_close_account_item_normal);
            viewBinding.reasonOneCheck.setVisibility(View.GONE);
        }

        if (reasonTwoSelected) {
            viewBinding.reasonTwoItem.setBackgroundResource(R.drawable.bg_close_account_item_selected);
            viewBinding.reasonTwoCheck.setVisibility(View.VISIBLE);
        } else {
            viewBinding.reasonTwoItem.setBackgroundResource(R.drawable.bg_close_account_item_normal);
            viewBinding.reasonTwoCheck.setVisibility(View.GONE);
        }

        if (reasonThreeSelected) {
            viewBinding.reasonThreeItem.setBackgroundResource(R.drawable.bg_close_account_item_selected);
            viewBinding.reasonThreeCheck.setVisibility(View.VISIBLE);
        } else {
            viewBinding.reasonThreeItem.setBackgroundResource(R.drawable.bg_close_account_item_normal);
            viewBinding.reasonThreeCheck.setVisibility(View.GONE);
        }

        // The free-text input is shown only while the other reason is selected. Hiding it leaves
        // its contents in place.
        if (reasonOtherSelected) {
            viewBinding.otherReasonItem.setBackgroundResource(R.drawable.bg_close_account_item_selected);
            viewBinding.otherReasonCheck.setVisibility(View.VISIBLE);
            viewBinding.otherReasonInputLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.otherReasonItem.setBackgroundResource(R.drawable.bg_close_account_item_normal);
            viewBinding.otherReasonCheck.setVisibility(View.GONE);
            viewBinding.otherReasonInputLayout.setVisibility(View.GONE);
        }

        // Called last so the button state follows every selection change.
        updateSubmitEnabled();
    }

    private void updateSubmitEnabled() {
        // 选中前三项之一，或选择其他且输入框内容不为空时，按钮启用，否则按钮不可点击
        if (reasonOneSelected || reasonTwoSelected || reasonThreeSelected ||
                (reasonOtherSelected && !StringUtils2.isEmpty(viewBinding.otherReasonEdit.getText().toString()))) {
            viewBinding.nextButton.setEnabled(true);
        } else {
            viewBinding.nextButton.setEnabled(false);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Sets up the page's refresh layout and the next button's pressed effect before the
        // listeners are attached.
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        ViewUtils.applyPressedEffect(viewBinding.nextButton);

        bindListeners();
    }

}
