/*
 * Form screen for filing a temporary pass for one person: the user picks a pass type, a start time
 * and an end time, adds an optional note, and submits. The house, person and unit ids arrive as
 * routed extras, and punitId is read from the intent in onInitView. Taps go to LeavePresenter,
 * which loads the type choices and performs the submit. It reports back through the LeaveView
 * methods here, which show a menu, toasts, progress or the result. A successful submit opens the
 * pass history list with the same ids and closes this screen.
 */
package com.eltenor.owner.module.temppass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.databinding.TemppassActivityEditBinding;
import com.eltenor.owner.leave.contract.LeavePresenter;
import com.eltenor.owner.leave.contract.LeaveView;
import com.eltenor.owner.leave.presenter.LeavePresenterImpl;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitHelper;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.DateCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/App/ActivityTempPassEdit")
public class TempPassEditActivity extends BaseActivity2<TemppassActivityEditBinding> implements LeaveView {
    @Autowired(name = "houseInfo")
    public String houseInfo;

    @Autowired(name = "peopleName")
    public String peopleName;

    @Autowired(name = "burId")
    public String burId;

    /**
     * Filled by the Autowired injector; keeps its default 0 when the extra is missing.
     */
    @Autowired(name = "peopleId")
    public int peopleId;

    /**
     * Read in onInitView with 0 as the default, then sent with every presenter call and history
     * navigation.
     */
    public Long punitId;

    private LeavePresenter presenter;
    /**
     * Captured at the end of onInitView and passed as the fourth argument to both time pickers.
     */
    private Date currentDate;
    private Date startTime;
    private Date endTime;
    /**
     * Pass type chosen from the bottom menu; validateInput requires it, and its id is sent on
     * submit.
     */
    private PeopleAttr peopleAttr;


    private TitleBarBuilder titleBar;

    /**
     * Clears the text when startTime is null, so it reflects either state.
     */
    private void showStartTime() {
        if (startTime != null) {
            viewBinding.startTimeText.setText(DateUtils2.format(startTime, "yyyy-MM-dd HH:mm"));
        } else {
            viewBinding.startTimeText.setText("");
        }
    }

    private void showEndTime() {
        if (endTime != null) {
            viewBinding.endTimeText.setText(DateUtils2.format(endTime, "yyyy-MM-dd HH:mm"));
        } else {
            viewBinding.endTimeText.setText("");
        }
    }

    private void showPeopleAttr() {
        viewBinding.typeText.setText(peopleAttr != null ? peopleAttr.getName() : "");
    }

    /**
     * Checks type, start, then end, and toasts only the first missing one; it does not compare the
     * two times with each other.
     */
    private boolean validateInput() {
        if (peopleAttr == null) {
            showToast("请选择类型");
            return false;
        }
        if (startTime == null) {
            showToast("请选择开始时间");
            return false;
        }
        if (endTime == null) {
            showToast("请选择结束时间");
            return false;
        }
        return true;
    }


    @Override
    public void showAttrs(final PeopleAttrType type, final List<PeopleAttr> attrs) {
        // Labels come from PeopleAttr.toList(attrs), so the tapped index maps straight back into
        // attrs.
        BottomMenu.show(type.getHint(), null, new java.util.ArrayList<CharSequence>(PeopleAttr.toList(attrs)), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu menu, CharSequence text, int index) {
                // Only TempPassType selections are stored; a menu for any other type changes
                // nothing.
                switch (type) {
                    case TempPassType:
                        peopleAttr = attrs.get(index);
                        showPeopleAttr();
                        break;
                }
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    @Override
    public void showSubmitResult(String msg) {
        // An empty server message falls back to a fixed success text.
        showToast(StringUtils2.isEmpty(msg) ? "提交成功" : msg);
        // Opens history with the same ids used for the submit, then finishes so Back does not
        // return to the filled form.
        ARouter.getInstance()
                .build("/App/ActivityTempPassList")
                .withLong("punitId",punitId)
                .withInt("peopleId", peopleId)
                .withString("burId", burId)
                .navigation(getContext());
        finish();
    }

    @Override
    public void onAttrFailed(String type, String msg) {
        showToast(msg);
    }

    @Override
    public void onSubmitFailed(String r, String msg) {
        // An empty failure message falls back to a fixed failure text; the form keeps its values
        // for a retry.
        showToast(StringUtils2.isEmpty(msg) ? "提交失败" : msg);
    }

    @Override
    public void onShowProgress(String text) {
        showProgress(text);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extra yields 0, which is then sent as the unit id.
        punitId = intent.getLongExtra("punitId", 0);
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);

        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("临时通行")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("历史记录")
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/App/ActivityTempPassList")
                                .withLong("punitId",punitId)
                                .withInt("peopleId", peopleId)
                                .withString("burId", burId)
                                .navigation(getContext());
                    }
                })
                .setListeners();

        // Created before any listener below can fire; released in onDestroy.
        presenter = new LeavePresenterImpl(this);

        viewBinding.houseInfoText.setText(houseInfo);
        viewBinding.peopleNameText.setText(peopleName);

        viewBinding.bottomSubmitView.addItem(BottomSubmitHelper.create("提交", new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (validateInput()) {
                    String note = viewBinding.remarkEdit.getText().toString().trim();
                    // Times go out in whole seconds, e.g. 1700000000123 ms becomes 1700000000;
                    // validateInput has ensured peopleAttr, startTime and endTime are non-null
                    // here.
                    presenter.submitLeave(punitId, burId, peopleId,
                            peopleAttr.getId(), note,
                            startTime.getTime() / 1000, endTime.getTime() / 1000);
                }
            }

        })).build();

        viewBinding.typeLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The type options come back through showAttrs, or through onAttrFailed on error.
                presenter.loadPeopleAttrTypes(punitId, PeopleAttrType.TempPassType);
            }

        });


        viewBinding.startTimeLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens on the previous choice, or on now at first use.
                Date date = startTime;
                if (date == null) date = new Date();
                DialogFactory.showDateTimePicker(getAppCompat(),
                        "选择开始时间", date, currentDate,
                        null, new DateCallback() {
                            @Override
                            public void onDateSelected(Date date) {
                                startTime = date;
                                showStartTime();
                            }

                        });
            }

        });

        viewBinding.endTimeLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Date date = endTime;
                // With no end time yet, the picker opens one hour ahead, e.g. 14:20 opens at
                // 15:20.
                if (date == null) {
                    Date current = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(current);
                    //在小时(HOUR)上+1
                    cal.add(Calendar.HOUR, 1);
                    date = cal.getTime();
                }
                DialogFactory.showDateTimePicker(getAppCompat(),
                        "选择结束时间", date, currentDate,
                        null, new DateCallback() {
                            @Override
                            public void onDateSelected(Date date) {
                                endTime = date;
                                showEndTime();
                            }

                        });

            }

        });
        // Assigned after the listeners are attached but before any tap can run them, so every
        // picker receives it already set.
        currentDate = Calendar.getInstance().getTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onInitView created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onShowToast(String message) {
        showToast(message);
    }

}
