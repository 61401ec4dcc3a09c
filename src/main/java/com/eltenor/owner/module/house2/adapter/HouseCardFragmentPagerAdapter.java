/*
 * Creates one HouseCardFragment per house up front, each with its index, and serves them to a
 * ViewPager through FragmentStatePagerAdapter. It also acts as a RoomCardProvider, giving each
 * page's card view and a page margin of 2 dp converted to pixels. A null or empty house list gives
 * zero pages.
 */
package com.eltenor.owner.module.house2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.module.house2.fragment.HouseCardFragment;
import com.eltenor.owner.view.roomCard.RoomCardProvider;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HouseCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements RoomCardProvider {
  private float pageMargin;

  /**
   * Kept index-aligned with houses. The page count and getItem both come from this list rather
   * than from houses.
   */
  private List<HouseCardFragment> fragments = new ArrayList<>();
  private List<PunitHouse> houses;

  public HouseCardFragmentPagerAdapter(Context context, FragmentManager fm, List<PunitHouse> houses) {
    super(fm);
    this.pageMargin = AutoSizeUtils.dp2px(context, 2);

    this.houses = houses;
    if (this.houses != null && this.houses.size() > 0) {
      for (int index = 0; index < this.houses.size(); index++) {
        fragments.add(HouseCardFragment.newInstance(index, this.houses.get(index)));
      }
    }
  }

  @Override public View getPageView(int position) {
    return fragments.get(position).getCardView();
  }

  @Override public float getPageMargin() {
    return pageMargin;
  }
 
  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int index) {
    return fragments.get(index);
  }

  /**
   * Puts into the slot whichever fragment the pager actually attaches, which after state
   * restoration can be a different instance from the one made in the constructor. getPageView then
   * reads the card view of the fragment on screen.
   */
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    Object object = super.instantiateItem(container, position);
    fragments.set(position, (HouseCardFragment) object);
    return object;
  }
}
