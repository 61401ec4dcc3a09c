package com.eltenor.owner.module.main.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.em.main.MainTab;
import com.eltenor.owner.module.common.fragment.EmptyFragment;
import com.eltenor.owner.module.main.fragment.DescriptionFragment;
import com.eltenor.owner.module.main.fragment.HaiwenHomeFragment;
import com.eltenor.owner.module.main.fragment.HomeFragment;
import com.eltenor.owner.module.main.fragment.MessageFragment;
import com.eltenor.owner.module.main.fragment.MineFragment;

/**
 * There is one page per MainTab value, in declaration order, so reordering the enum reorders the
 * pages.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * The most recently created fragment is kept per position, and each call creates a new
     * instance.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private MainTab[] tabs;

    public MainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);

        tabs = MainTab.values();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Out-of-range positions fall back to the first tab. With four tabs, position 4 creates
        // position 0's fragment. Negative positions are not caught.
        if (position >= tabs.length) {
            position = 0;
        }

        Fragment fragment;

        MainTab tab = tabs[position];
        switch (tab) {
            case Home: {
                // The channel is checked each time the fragment is created.
                if(AppConfig.isHaiwenChannel()){
                    fragment = HaiwenHomeFragment.newInstance();
                }else{
                    fragment = HomeFragment.newInstance();
                }
                break;
            }
            case Description: {
                fragment = DescriptionFragment.newInstance();
                break;
            }
            case Message: {
                fragment = MessageFragment.newInstance();
                break;
            }
            case Mine: {
                fragment = MineFragment.newInstance();
                break;
            }
            // Tabs without a case here get an EmptyFragment, which is cached like any other
            // fragment.
            default: {
                fragment = new EmptyFragment();
            }
        }

        fragmentCache.put(position, fragment);
        return fragment;
    }


    @Override
    public int getItemCount() {
        return tabs.length;
    }
}
