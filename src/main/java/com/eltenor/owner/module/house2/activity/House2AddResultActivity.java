/*
 * Shows the outcome of a house submission from an int status passed in the Intent, and offers one
 * follow-up action on the confirm button. A status of 0 closes the screen at once. Statuses 94,
 * 95, 1 and -1 each set an image, title, message and button label. The same status decides where a
 * confirm click leads: the member register list, the member registration form for this house, or
 * simply closing.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouse2AddResult")
public class  House2AddResultActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.status)
    TextView mStatusText;
    @BindView(R.id.message)
    TextView mMessageText;
    @BindView(R.id.confirm)
    TextView mConfirmText;

    /**
     * 表单结果状态:
     * 94 待审核，95 未登记，1 / -1 登记成功
     */
    @Autowired(name = "status")
    public int status;

    @Autowired(name = "buId")
    public String buId;

    @Autowired(name = "burId")
    public String burId;

    /**
     * Read from the "punitId" extra in initViews, 0 when absent, and forwarded to the registration
     * form when status is 95.
     */
    public Long punitId;

    private TitleBarBuilder titleBar;

    @Override
    protected void initEvents() {
        // 0 is the int default when no "status" extra was sent, so such a launch shows nothing and
        // closes.
        if (status == 0) {
            finish();
        } else {
            updateResultView();
        }
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        punitId = intent.getLongExtra("punitId", 0L);
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterText("提交结果")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        House2AddResultActivity.this.finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_house2_add_result);
    }

    /**
     * Any status other than the four handled here leaves the layout's own image and texts
     * unchanged.
     */
    private void updateResultView() {
        if (status == 94) {
            mImage.setImageResource(R.mipmap.open_failure);
            mStatusText.setText("待审核");
            mMessageText.setText("您申请的房屋物业正在审核中，请耐心等待");
            mConfirmText.setText("申请进度");
        } else if (status == 95) {
            mImage.setImageResource(R.mipmap.open_failure);
            mStatusText.setText("未登记");
            mMessageText.setText("您申请的房屋未登记，请登记信息以便物业核对信息");
            mConfirmText.setText("登记信息");
        }else if(status == 1){
            mImage.setImageResource(R.mipmap.stairs_success);
            mStatusText.setText("登记成功");
            mMessageText.setText("请稍等，物业管理处会尽快审核并通知您");
            mConfirmText.setText("申请进度");
        }else if(status == -1){
            mImage.setImageResource(R.mipmap.stairs_success);
            mStatusText.setText("登记成功");
            mMessageText.setText("请稍等，物业管理处会尽快审核并通知您");
            mConfirmText.setText("关闭");
        }
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Both pending review (94) and registration success (1) open the member register list and
        // finish this screen, so back does not return to it.
        if (status == 94||status == 1) {
            ARouter.getInstance().build("/App/ActivityMemberRegisterList").navigation(getActivity());
            finish();
            return;
        }

        // For status 95 this screen stays open; after the refresh event is posted, the
        // registration form opens with punitId, buId and burId.
        if(status == 95){
            // 通知刷新房屋列表
            EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));

            ARouter.getInstance().build("/App/ActivityHouse2RegisterMember")
                    .withLong("punitId",punitId)
                    .withString("buId",buId)
                    .withString("burId",burId)
                    .navigation(getActivity());
            return;
        }

        if (status == -1) {
            finish();
        }
    }


}
