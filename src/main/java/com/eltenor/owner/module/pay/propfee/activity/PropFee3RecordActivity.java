package com.eltenor.owner.module.pay.propfee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.databinding.Propfee3ActivityRecordBinding;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.module.pay.propfee.fragment.PropFeeBalanceFragment;
import com.eltenor.owner.module.pay.propfee.fragment.PropFeeBillHistoryFragment;
import com.eltenor.owner.module.pay.propfee.fragment.PropFeeBillRecordFragment;
import com.eltenor.owner.module.pay.propfee.fragment.PropFeeChargeRecordFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * ARouter opens this screen by this path. houseInfo and burId are injected from extras of the same
 * names, but punitId is read by hand in onInitView.
 */
@Route(path = "/App/ActivityPropertyFeeRecord")
public class PropFee3RecordActivity extends BaseActivity2<Propfee3ActivityRecordBinding> {

    /**
     * Shown as the title bar's centre text. It stays null when the extra is missing.
     */
    @Autowired(name = "houseInfo")
    public String houseInfo;
    /**
     * Passed into every tab's fragment arguments. It stays 0 when the extra is missing.
     */
    @Autowired(name = "burId")
    public int burId;

    private TitleBarBuilder titleBar;
    private FragmentPagerItemAdapter pagerAdapter;

    /**
     * Not injected. It is read from the "punitId" extra in onInitView and is 0 when that extra is
     * missing.
     */
    public Long punitId;

    /**
     * Builds five tabs that all get the same punitId and burId, so punitId must be set before this
     * runs.
     */
    private void setupViewPager() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        creator.add("账单", PropFeeBillHistoryFragment.class, PropFeeBillHistoryFragment.createArguments(punitId, burId));
        creator.add("缴费记录", PropFeeBillRecordFragment.class, PropFeeBillRecordFragment.createArguments(punitId, burId));
        // The two charge tabs share one fragment class and differ only in their PropFeeChargeType.
        creator.add("续费", PropFeeChargeRecordFragment.class, PropFeeChargeRecordFragment.newArguments(PropFeeChargeType.Renew, punitId, burId));
        creator.add("充值", PropFeeChargeRecordFragment.class, PropFeeChargeRecordFragment.newArguments(PropFeeChargeType.Recharge, punitId, burId));
        creator.add("余额", PropFeeBalanceFragment.class, PropFeeBalanceFragment.createArguments(punitId, burId));
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        // With five tabs, a limit of 5 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        viewBinding.viewPager.setOffscreenPageLimit(5);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager);

        // Tab 0 is styled by hand because the listener added below only reports later page
        // changes.
        selectTab(0);
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Bolds and colours only the tab at position and resets all the others. Each tab view is cast
     * to TextView, so every tab must be one.
     */
    private void selectTab(int position) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView textView = (TextView) viewBinding.tabLayout.getTabAt(i);
            textView.getPaint().setFakeBoldText(i == position);
            textView.setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.colorPrimary : R.color.item_title));
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before setupViewPager, which hands punitId to each fragment.
        punitId = getIntent().getLongExtra("punitId", 0);
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText(houseInfo).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("电子发票").setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryOnlinePay").navigation(getActivity());
            }
        }).setListeners();

        setupViewPager();
    }
}
