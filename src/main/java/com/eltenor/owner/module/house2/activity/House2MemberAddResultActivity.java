/*
 * Shows the outcome of adding a member. The member comes from the "data" extra, and confirm
 * forwards it to the face start route, then closes this screen.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseMember;

@Route(path = "/App/ActivityHouse2AddMemberResult")
public class House2MemberAddResultActivity extends BaseActivity {
    private TitleBarBuilder titleBar;

    @Autowired(name = "data")
    public HouseMember member;


    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // The same HouseMember received from the add screen is passed on unchanged under the
        // "data" key.
        ARouter.getInstance().build("/App/ActivityFaceStart")
                .withSerializable("data", member)
                .navigation(getActivity());
        finish();
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("提交结果")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        // The layout must be set here because the bindings and title bar in initViews look up
        // views in it.
        setContentView(R.layout.activity_house2_member_add_result);
    }

    @Override
    protected void initEvents() {
    }

}
