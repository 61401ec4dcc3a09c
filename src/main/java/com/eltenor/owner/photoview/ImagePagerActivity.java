/*
 * Full-screen pager over a list of images, one ImageDetailFragment per entry, with a text
 * indicator of the current page. The list comes from the "image_urls" extra or, when that is
 * absent, from "image_paths". The chosen source sets fromPaths, which each fragment receives as
 * isFile, and the "isDelete" extra is passed through as the delete flag. The start page comes from
 * "image_index" unless a saved state restores the last page.
 */
package com.eltenor.owner.photoview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltenor.owner.R;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
    private HackyViewPager pager;
    private int currentIndex;
    private TextView indicator;
    private int isDelete = -1;
    private boolean fromPaths = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        currentIndex = getIntent().getIntExtra("image_index", 0);
        // Defaults to 0, so delete is offered only when the caller passes 1.
        isDelete = getIntent().getIntExtra("isDelete", 0);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (getIntent().hasExtra("image_urls")) {
            imageUrls = getIntent().getStringArrayListExtra("image_urls");
            fromPaths = false;
        } else if (getIntent().hasExtra("image_paths")) {
            imageUrls = getIntent().getStringArrayListExtra("image_paths");
            fromPaths = true;
        }

        pager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fromPaths, imageUrls);
        pager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);

        // The indicator starts at page 1; the listener added below corrects it when the start page
        // differs.
        CharSequence text = getString(R.string.viewpager_indicator, 1,
                pager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                CharSequence text = getString(R.string.viewpager_indicator,
                        arg0 + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        // Called after the listener is attached. A start page of 3 out of 10 fires
        // onPageSelected(3), and the indicator gets 4 and 10; page 0 fires nothing and keeps the
        // initial text.
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imagePaths;
        private boolean fromPaths;

        public ImagePagerAdapter(FragmentManager fm, boolean fromPaths, ArrayList<String> imagePaths) {
            super(fm);
            this.fromPaths = fromPaths;
            this.imagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            // getStringArrayListExtra can return null, which gives an empty pager.
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls this again when a page is recreated, so each
            // fragment is rebuilt from its arguments.
            String url = imagePaths.get(position);
            return ImageDetailFragment.newInstance(url, position, isDelete, fromPaths);
        }

    }
}
