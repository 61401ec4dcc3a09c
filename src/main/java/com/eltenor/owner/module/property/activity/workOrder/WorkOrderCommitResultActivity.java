/*
 * Shows the screen that follows a submitted work order. It has a title bar whose back icon closes
 * the screen and a confirm button that opens the work-order list route and then closes itself. The
 * confirm click reaches onViewClicked through this activity's ButterKnife binding class.
 */
package com.eltenor.owner.module.property.activity.workOrder;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;

@Route(path = "/App/ActivityWorkOrderCommitResult")
public class WorkOrderCommitResultActivity extends BaseActivity {
    private TitleBarBuilder titleBar;

    @Override
    protected void initViews() {
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterText("提交结果")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        // Sets the content layout, which holds the confirm button that the binding wires to
        // onViewClicked.
        setContentView(R.layout.workorder_activity_commit_result);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        ARouter.getInstance().build("/App/ActivityWorkOrderList").navigation(getActivity());
        // Finishing after navigating removes this page from the back stack, so backing out of the
        // list does not return here.
        finish();
    }
}
