/*
 * Screen for entering a six-character house code. The input widget reports each change, and a full
 * code is handed to HouseCodePresenter along with the house's burId and punitId. The presenter
 * then calls back through HouseCodeView. On success the activity returns the submitted code to its
 * caller as result extra "code" with RESULT_OK and closes; on error it only shows the message and
 * stays open.
 */
package com.eltenor.owner.module.house.code;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.view.PasswordInputEdt;

@Route(path = "/App/ActivityHouseCodeEdit")
public class HouseCodeActivity extends BaseActivity implements HouseCodeView {

    private HouseCodePresenter presenter;

    private TitleBarBuilder titleBar;

    @BindView(R.id.edt)
    PasswordInputEdt edt;

    /** 房屋实体 */
    @Autowired(name = "data")
    public PunitHouse punitHouse;

    /**
     * Last code sent to the presenter, kept so onSuccess can return it to the caller; it is set
     * just before each submit.
     */
    private  String inputCode;
    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        Intent data = new Intent();
        data.putExtra("code",inputCode);
         setResult(Activity.RESULT_OK,data);
            finish();
    }

    @Override
    public void onError(String msg) {
showToast(msg);
    }

    @Override
    protected void initEvents() {

        // Takes this activity both as the Context and as the HouseCodeView that receives the
        // result.
        presenter = new HouseCodePresenter(this, this);
        edt.setOnInputListener(new PasswordInputEdt.OnInputListener() {
            @Override
            public void onInput(String msg) {
                // 输入满 6 位后提交
                if(null == msg || msg.length() !=6){
                    // A null value, or any length other than 6 (for example 5 or 7), returns
                    // without calling the presenter.
                    return;
                }
                inputCode = msg;
                presenter.submitHouseCode(msg,punitHouse.getBurId(),punitHouse.getPunitId());

            }
        });
    }

    @Override
    protected void initViews() {
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.house_code_title )
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        HouseCodeActivity.this.finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_house_code);

    }
}
