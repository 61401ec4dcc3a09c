/*
 * Shows the ride instructions screen that the take-stairs title bar's right button opens by route;
 * tapping the instructions text goes back.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;

@Route(path = "/App/ActivityFindCarReadme")
public class InstructionsActivity extends BaseActivity {

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_instructions);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.instructions_text)
    public void onViewClicked(View view) {
        // The id check keeps the handler to the one view it is bound to.
        if(view.getId() == R.id.instructions_text){
            this.onBackPressed();
        }
    }
}
