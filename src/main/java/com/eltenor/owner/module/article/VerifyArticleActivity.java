/*
 * Screen where a reviewer marks a record as passed or not passed, adds an opinion and submits both
 * through VerifyPresenter. The two choice buttons set auditState and swap their styles. Commit
 * sends the record id from the intent, the state and the trimmed opinion. On success the screen
 * shows a toast, posts an ARTICLE_STATE event on the default EventBus and closes; any other reply
 * is shown as a toast.
 */
package com.eltenor.owner.module.article;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityArticleVerify")
public class VerifyArticleActivity extends BaseActivity implements VerifyView {
    @BindView(R.id.et_desc)
    TextView et_desc;
    @BindView(R.id.bt_pass)
    TextView bt_pass;
    @BindView(R.id.bt_donotpass)
    TextView bt_donotpass;
    private PublicTitleBar titleBar;
    private VerifyPresenter presenter;
    private String articleId = "";
    /**
     * Starts as "1", so committing without a choice submits a pass; "2" means not passed.
     */
    private String auditState = "1";

    @OnClick({R.id.bt_commit, R.id.bt_donotpass, R.id.bt_pass})
    public void onViewClicked(View view) {
        // The chosen button gets the filled app_bt_selector style with white text, and the other
        // goes back to the white rounded style with black text.
        switch (view.getId()) {
            case R.id.bt_donotpass://不通过
                auditState = "2";
                bt_donotpass.setBackgroundResource(R.drawable.app_bt_selector);
                bt_donotpass.setTextColor(Color.WHITE);
                bt_pass.setBackgroundResource(R.drawable.bg_corners3_white);
                bt_pass.setTextColor(Color.BLACK);
                break;
            case R.id.bt_pass:
                auditState = "1";
                bt_donotpass.setBackgroundResource(R.drawable.bg_corners3_white);
                bt_donotpass.setTextColor(Color.BLACK);
                bt_pass.setBackgroundResource(R.drawable.app_bt_selector);
                bt_pass.setTextColor(Color.WHITE);
                break;
            case R.id.bt_commit://提交
                if (auditState.equals("")) {
                    showToast("请选择审核状态");
                    return;
                }
                presenter.verifyArticle(articleId, auditState, et_desc.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setCenterText("审核意见")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initEvents() {
        presenter = new VerifyPresenter(this, this);
        // Read from the intent's "id" extra. getStringExtra returns null when the extra is absent,
        // and that value is passed on as irId.
        articleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_verifyarticle);
    }

    @Override
    public void onVerifySuccess() {
        showToast("已完成审核手续");
        EventBus.getDefault().post(new BaseEvent(BaseEventType.ARTICLE_STATE));
        finish();
    }

    @Override
    public void showMessage(String mMessage) {
        showToast(mMessage);
    }
}
