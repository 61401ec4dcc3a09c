/*
 * Shows one patrol point in two swipeable tabs, a basic info page and a check record page, each a
 * fragment given the point's sn and patrol type. onBeforeInitView reads both from the launch
 * intent before onInitView builds the pager, because the fragment arguments are made from those
 * fields. Opening this screen finishes any PatrolExamineActivity on the activity stack. Page
 * changes feed selectTab, so the title of the active tab is bold and tinted with the primary
 * colour.
 */
package com.eltenor.owner.module.patrol.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.eltenor.owner.databinding.PatrolActivityPointDetailBinding;
import com.eltenor.owner.module.patrol.fragment.PatrolPointDetailInfoFragment;
import com.eltenor.owner.module.patrol.fragment.PatrolPointDetailRecordFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.meltevel.community.common.util.ActivityStackUtils;

@Route(path = "/App/ActivityPatrolPointDetail")
public class PatrolPointDetailActivity extends BaseActivity2<PatrolActivityPointDetailBinding> {

	private String patrolSn;
	private PatrolType patrolType;
	private FragmentPagerItemAdapter pagerAdapter;

	@Override
	protected void onBeforeInitView(Bundle savedInstanceState) {
		super.onBeforeInitView(savedInstanceState);
		// Reads the intent extras "sn" and "patrolType"; the type arrives as a string and is
		// turned into a PatrolType through obtainOfTypeValue.
		patrolSn = getIntent().getStringExtra("sn");
		patrolType = PatrolType.obtainOfTypeValue(getIntent().getStringExtra("patrolType"));
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		// Closes the examine screen, so backing out of this detail screen does not land on it
		// again.
		ActivityStackUtils.finishActivity(PatrolExamineActivity.class);
		initPager();
		initPageListener();
		initPlaceholder();
	}

	private void initPageListener() {
		viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void initPager() {
		FragmentPagerItems.Creator pages = FragmentPagerItems.with(getActivity());
		pages.add("基本信息", PatrolPointDetailInfoFragment.class, PatrolPointDetailInfoFragment.newArguments(patrolSn, patrolType));
		pages.add("检查记录", PatrolPointDetailRecordFragment.class, PatrolPointDetailRecordFragment.newArguments(patrolSn, patrolType));
		pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages.create());
		// The offscreen limit equals the page count (two here), so both fragments stay attached
		// instead of being torn down when swiped off screen.
		viewBinding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewBinding.viewPager.setAdapter(pagerAdapter);
		// Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter
		// and its page titles.
		viewBinding.tabLayout.setViewPager(viewBinding.viewPager);

		// onPageSelected does not fire for the page shown at start, so the first tab is styled by
		// hand.
		selectTab(0);
	}

	// Bold and tint the selected tab, reset the others
	private void selectTab(int position) {
		// Ignores a position with no matching page; for example, position 2 with two pages returns
		// without touching any tab.
		if (pagerAdapter.getCount() <= position) {
			return;
		}
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			// Each tab view is cast to TextView so its paint and colour can be changed directly.
			TextView tabItem = (TextView) viewBinding.tabLayout.getTabAt(i);
			tabItem.getPaint().setFakeBoldText(i == position);
			tabItem.setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.colorPrimary : R.color.item_title));
		}
	}

	private void initPlaceholder() {
	}
}
