/*
 * Runs a screen with two tabs, each backed by its own fragment in the shared fragment_content
 * container. Clicks on the tab layouts go through onViewClicked to showTab. showTab restyles the
 * tabs and hides any fragments that exist. It then adds the chosen fragment on first use, or
 * reloads and shows it on later visits. currentTab records the visible tab, so a repeated click
 * does nothing.
 */
package com.eltenor.owner.module.pay.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.module.pay.park.fragment.OnLineCarFragment;
import com.eltenor.owner.module.pay.park.fragment.OnLineMonthFragment;

@Route(path = "/App/ActivityParkOnlineCar")
public class OnLineCarActivity extends BaseActivity {

    /**
     * Assigned in initViews and used by showTab, so showTab must not run before initViews.
     */
    private FragmentManager fragmentManager;

    @BindView(R.id.text_auth_record)
    TextView temporaryBut;

    @BindView(R.id.text_door_record)
    TextView monthBut;

    @BindView(R.id.tab_auth_record)
    LinearLayout mTabAuth;

    @BindView(R.id.tab_door_record)
    LinearLayout mTabDoor;

    private TitleBarBuilder titleBar;

    //fragment
    private OnLineCarFragment carFragment;

    private OnLineMonthFragment monthFragment;
    /**
     * Starts at -1 so the first showTab call is never skipped as a repeat, whatever its index.
     */
    private int currentTab = -1;
    //end fragment


    private void hideFragments(FragmentTransaction beginTransaction) {
        if(carFragment!=null){
            beginTransaction.hide(carFragment);
        }

        if(monthFragment!=null){
            beginTransaction.hide(monthFragment);
        }
    }

    /**
     * Resource 0 removes each tab's background drawable, and both labels get the unpressed color,
     * so showTab only has to highlight the selected tab.
     */
    private void resetTabs() {
        mTabAuth.setBackgroundResource(0);
        mTabDoor.setBackgroundResource(0);
        temporaryBut.setTextColor(getResources().getColor(R.color.bottom_font_color));
        monthBut.setTextColor(getResources().getColor(R.color.bottom_font_color));
    }

    /**
     * Example: a first tap on index 1 resets the tabs, hides carFragment, creates and adds
     * monthFragment, and sets currentTab to 1. A second tap on 1 returns at once with no reload.
     * Switching back to 0 calls reloadCarList before showing the existing carFragment. An index
     * other than 0 or 1 hides both fragments and leaves both tabs plain, and is still recorded.
     */
    private void showTab(int index) {
        if(currentTab==index){
            return;
        }
        resetTabs();
        FragmentTransaction beginTransaction =  fragmentManager.beginTransaction();
        hideFragments(beginTransaction);
        switch (index) {
            case 0:
                mTabAuth.setBackgroundResource(R.drawable.auth_record_bg);
                temporaryBut.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
                // Each fragment is created and added only once; later visits reuse that instance
                // and refresh it.
                if(carFragment==null){
                    carFragment = new OnLineCarFragment();
                    beginTransaction.add(R.id.fragment_content,carFragment);
                }else{
                    carFragment.reloadCarList();
                    beginTransaction.show(carFragment);
                }
                break;

            case 1:
                mTabDoor.setBackgroundResource(R.drawable.auth_record_bg);
                monthBut.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
                if(monthFragment==null){
                    monthFragment = new OnLineMonthFragment();
                    beginTransaction.add(R.id.fragment_content,monthFragment);
                }else{
                    monthFragment.reload();
                    beginTransaction.show(monthFragment);
                }
                break;

        }
        currentTab = index;
        // commitAllowingStateLoss does not throw if the activity state was already saved, but such
        // a change can be lost when the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_online_car);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.text_online_car)
                .setRightText("添加车辆")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/App/ActivityCarAdd").navigation(getActivity());
                    }
                })
                .setListeners();


        temporaryBut.setText(R.string.text_no_car_pay_title);
        monthBut.setText(R.string.text_no_month_car_pay_title);

        fragmentManager = getSupportFragmentManager();

    }

    /**
     * tab点击事件
     */
    @OnClick({R.id.tab_auth_record, R.id.tab_door_record})
    public void onViewClicked(View view) {
        // Maps the two tab layouts to indexes 0 and 1 for showTab.
        switch (view.getId()) {
            case R.id.tab_auth_record:
                showTab(0);
                break;
            case R.id.tab_door_record:
                showTab(1);
                break;
        }
    }

    @Override
    protected void initEvents() {
        // Opens the first tab at start; with currentTab still -1, this creates and adds
        // carFragment.
        showTab(0);
    }
}
