/*
 * Shows a building's meter-fee records as three swipeable tabs: charges, deductions and refunds.
 * onBeforeInitView reads the building id, the title text and the requested record type from the
 * launching intent, and turns the type into a starting tab index. onInitView builds one fragment
 * page per type, adds a listener that keeps tabIndex and recordType in step with the visible page,
 * and then styles the tabs and jumps to the requested page. Tab styling and page lookup both cast
 * each tab view to TextView and read its title text.
 */
package com.eltenor.owner.module.meterfee.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.databinding.MeterFeeActivityRecordBinding;
import com.eltenor.owner.em.meterfee.MeterFeeRecordType;
import com.eltenor.owner.module.meterfee.fragment.MeterFeeChargeRecordFragment;
import com.eltenor.owner.module.meterfee.fragment.MeterFeeDeductionRecordFragment;
import com.eltenor.owner.module.meterfee.fragment.MeterFeeRefundRecordFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.meltevel.community.common.util.StringUtils2;

@Route(path = "/App/ActivityMeterFeeRecord")
public class MeterFeeRecordActivity extends BaseActivity2<MeterFeeActivityRecordBinding> {
    /**
     * Read from the "burId" extra, which falls back to 0 when absent, and handed to every page
     * fragment as its argument.
     */
    private Long buildingId;
    private MeterFeeRecordType recordType;
    private String houseInfo;
    /**
     * Mirrors the pager position, which follows the order pages are added in setupViewPager: 0
     * charge, 1 deduction, 2 refund.
     */
    private Integer tabIndex;
    private FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        buildingId = getIntent().getLongExtra("burId", 0L);
        houseInfo = getIntent().getStringExtra("houseInfo");
        // The default code makes a missing extra mean charge records; a code getOfCode cannot map
        // returns null and is caught on the next line.
        recordType = MeterFeeRecordType.getOfCode(getIntent().getIntExtra("recordType", MeterFeeRecordType.ChargeRecord.getCode()));
        // Falling back here also keeps the switch below from getting null, since switching on a
        // null enum throws.
        if (recordType == null) recordType = MeterFeeRecordType.ChargeRecord;
        // These indexes must match the order pages are added in setupViewPager; reordering pages
        // there means changing this too.
        switch (recordType) {
            case ChargeRecord:
                tabIndex = 0;
                break;
            case DeductionRecord:
                tabIndex = 1;
                break;
            case RefundRecord:
                tabIndex = 2;
                break;
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The pager must be built first, because updateTabStyles reads the adapter's page count
        // and the tab views only exist after setViewPager.
        setupViewPager();
        addPageListener();
        syncTabs();
    }

    private void syncTabs() {
        updateTabStyles(tabIndex);
        // Tabs are styled directly first because selecting the page that is already current, page
        // 0 for charges, may raise no page-selected event.
        selectPageByType(recordType);
    }

    private void addPageListener() {
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the new position back to a record type using the same page order as
                // setupViewPager, then restyles the tabs.
                tabIndex = position;
                if (position == 0) {
                    recordType = MeterFeeRecordType.ChargeRecord;
                } else if (position == 1) {
                    recordType = MeterFeeRecordType.DeductionRecord;
                } else if (position == 2) {
                    recordType = MeterFeeRecordType.RefundRecord;
                }

                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupViewPager() {
        getTitleBar().setTitle(houseInfo);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        MeterFeeRecordType[] types = MeterFeeRecordType.values();

        creator.add(MeterFeeRecordType.ChargeRecord.getDescs(), MeterFeeChargeRecordFragment.class,
                MeterFeeChargeRecordFragment.createArguments(buildingId));
        creator.add(MeterFeeRecordType.DeductionRecord.getDescs(), MeterFeeDeductionRecordFragment.class,
                MeterFeeDeductionRecordFragment.createArguments(buildingId));
        creator.add(MeterFeeRecordType.RefundRecord.getDescs(), MeterFeeRefundRecordFragment.class,
                MeterFeeRefundRecordFragment.buildArguments(buildingId));
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        // With the limit at the number of record types, every page stays attached, so switching
        // tabs does not recreate a fragment and reload its list.
        viewBinding.viewPager.setOffscreenPageLimit(types.length);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager);
    }

    /**
     * Bolds the selected tab and gives it the primary colour; every other tab is drawn in the
     * item-title colour.
     */
    private void updateTabStyles(int position) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView tv_tab = (TextView) viewBinding.tabLayout.getTabAt(i);
            tv_tab.getPaint().setFakeBoldText(i == position);
            tv_tab.setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.colorPrimary : R.color.item_title));
        }
    }

    /**
     * Finds the page whose tab title equals the type's description text, so tab titles must be
     * exactly the getDescs strings used when adding pages; if none match, the current page stays.
     */
    public void selectPageByType(MeterFeeRecordType type) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView textView = (TextView) viewBinding.tabLayout.getTabAt(i);
            String s = textView.getText().toString();
            if (StringUtils2.equals(type.getDescs(), s)) {
                viewBinding.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
