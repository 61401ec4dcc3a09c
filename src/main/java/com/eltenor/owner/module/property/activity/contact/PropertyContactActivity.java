/*
 * Shows a property contact screen with four tabs over a ViewPager2, plus a feedback button. The
 * first two tabs page between the contact list and the service team fragments. The last two never
 * switch pages; on touch release they ask AboutPresenter for a link, which the matching show
 * callback opens in WebViewEx or replaces with a toast when it is empty. onInitView builds the
 * tabs and listeners first, then creates the presenter and loads work-order edit data, whose reply
 * sets ggOpen. onDestroy releases the presenter and detaches the tab mediator.
 */
package com.eltenor.owner.module.property.activity.contact;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.bean.property.PropertyAbout;
import com.eltenor.owner.bean.property.PunitAbout;
import com.eltenor.owner.databinding.PropertyContactActivityBinding;
import com.eltenor.owner.feature.house.presenter.keeper.AboutPresenterImpl;
import com.eltenor.owner.feature.house.view.keeper.AboutPresenter;
import com.eltenor.owner.feature.house.view.keeper.AboutView;
import com.eltenor.owner.em.property.PropertyContactType;
import com.eltenor.owner.module.common.fragment.EmptyFragment;
import com.eltenor.owner.module.property.fragment.contact.ContactListFragment;
import com.eltenor.owner.module.property.fragment.team.ServiceTeamListFragment;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.TabFragmentStateAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyContact")
public class PropertyContactActivity extends BaseActivity2<PropertyContactActivityBinding> implements AboutView {

    /*标题*/
    private String[] tabTitles;
    private boolean ggOpen;
    private AboutPresenter presenter;

    private TabLayoutMediator tabMediator;
    private TabFragmentStateAdapter pagerAdapter;

    private void initTabs() {
        // The titles must stay in the same order as the fragments list below, because
        // onConfigureTab indexes tabTitles by pager position.
        tabTitles = new String[]{
                PropertyContactType.Contact.getStr(),
                PropertyContactType.Team.getStr(),
                PropertyContactType.PunitAbout.getStr(),
                PropertyContactType.PropertyAbout.getStr()
        };

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ContactListFragment());
        fragments.add(new ServiceTeamListFragment());
        // The last two pages are not opened by tapping or swiping: their tabs consume touches and
        // swiping is turned off.
        fragments.add(new EmptyFragment());
        fragments.add(new EmptyFragment());

        AppCompatActivity activity = getAppCompat();
        pagerAdapter = new TabFragmentStateAdapter(activity, fragments);

        // With swiping off, pages change only through tab selection.
        viewBinding.viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps every page's fragment created alongside the
        // current one.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
        viewBinding.viewPager.setAdapter(pagerAdapter);

        tabMediator = new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);

                // position is compared with each type's getVal, so these branches match only while
                // getVal equals the tab's index in tabTitles.
                if (position == PropertyContactType.PunitAbout.getVal()) {
                    tab.view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // The request runs once per finished touch. Returning true consumes
                            // every touch event, so the tab itself is never selected and the pager
                            // stays on its current page.
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                presenter.loadPunitAbout();
                            }
                            return true;
                        }
                    });
                } else if (position == PropertyContactType.PropertyAbout.getVal()) {
                    tab.view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                presenter.loadPropertyAbout();
                            }
                            return true;
                        }
                    });
                }
            }
        });
        // attach creates the tabs and calls onConfigureTab for each position; detach in onDestroy
        // undoes this.
        tabMediator.attach();
    }

    private void bindListeners() {
        // ThrottledClickListener opens the feedback screen and drops rapid repeat clicks.
        viewBinding.feedbackView.setOnClickListener(new ThrottledClickListener(this));
    }

    private void setupViews() {
        ViewUtils.applyClickEffect(viewBinding.feedbackView);

        initTabs();
    }

    @Override
    public void showWorkOrderEdit(WorkOrderEditData data) {
        ggOpen = data.ggOpen();
    }

    @Override
    public void showPropertyAbout(PropertyAbout about) {
        // An empty link shows a toast instead of opening the web view. showPunitAbout follows the
        // same rule.
        if (StringUtils2.isEmpty(about.getLink())) {
            showToast("暂无访问地址");
        } else {
            WebViewEx.navigation(about.getLink());
        }
    }

    @Override
    public void showPunitAbout(PunitAbout about) {
        if (StringUtils2.isEmpty(about.getLink())) {
            showToast("暂无访问地址");
        } else {
            WebViewEx.navigation(about.getLink());
        }
    }

    @Override
    public void showWorkOrderError(String error, String message) {
        showToast(message);
    }

    @Override
    public void showPropertyAboutError(String error, String message) {
        showToast(message);
    }

    @Override
    public void showPunitAboutError(String error, String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }

        if (tabMediator != null) {
            tabMediator.detach();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setupViews();
        bindListeners();

        // The presenter is created after the tabs. This works because their touch listeners read
        // presenter only when a touch happens, not when they are installed.
        presenter = new AboutPresenterImpl(this);
        presenter.loadWorkOrderEdit();
    }
}
