/*
 * Adds the visual markers for required fields to an existing member form, and owns a small
 * progress view backed by a RoomPresenter. The constructor inflates the progress layout and
 * creates the presenter with this object as its view. loadMemberInfo hands the id to the
 * presenter, while uploadPhotos marks the form fields whose tags it receives. destroy should be
 * called when the screen goes away.
 */
package com.eltenor.owner.module.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.R;
import com.eltenor.owner.member.contract.PeopleBatchView;
import com.eltenor.owner.member.contract.PeopleDeleteView;
import com.eltenor.owner.member.impl.RoomPresenter;
import com.eltenor.owner.view.progress.DotProgressBar;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MemberInfoRequiredView implements PeopleBatchView {

    private View rootView;
    private DotProgressBar progressBar;
    private AppCompatActivity activity;
    private PeopleDeleteView presenter;
    private View contentView;

    /**
     * The view passed in is the form that holds the tagged fields; it is not the inflated
     * rootView.
     */
    public MemberInfoRequiredView(AppCompatActivity activity, View view) {
        this.activity = activity;
        this.contentView = view;
        initViews();
    }

    private void initViews() {
        // The layout is inflated with no parent, so the caller must attach the view from
        // getRootView to display it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_member_info_required, null);
        progressBar = rootView.findViewById(R.id.progress);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RoomPresenter(this);
    }

    /**
     * The null check allows destroy to be called even if setup failed before the presenter was
     * set.
     */
    public void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getViewContext() {
        return activity;
    }

    /**
     * Passes the id straight to the presenter's deletePeople; the result comes back through this
     * class's PeopleBatchView callbacks.
     */
    public void loadMemberInfo(Long memberId) {
        presenter.deletePeople(memberId);
    }

    // Appends a red asterisk to every field tagged as required; a required
    // people category also makes its dependent fields required.
    @Override
    public void uploadPhotos(String[] photos) {
        if (contentView == null) {
            showPhotoError("错误");
            return;
        }
        // The set removes duplicate tags, so a single call adds at most one asterisk to each
        // field.
        Set<String> photoSets = new HashSet<>();
        if (photos != null && photos.length > 0) {
            photoSets.addAll(Arrays.asList(photos));
        }
        // For example, input {"pcategory"} yields six tags: pcategory plus the five dependent
        // field tags.
        if (photoSets.contains("pcategory")) {
            photoSets.add("houseSepState");
            photoSets.add("comeTime");
            photoSets.add("visaValidPeriod");
            photoSets.add("engName");
            photoSets.add("engLastName");
        }
        for (String photo:
             photoSets) {
            TextView tv = contentView.findViewWithTag(photo);
            if (tv == null) {
                continue;
            }
            // A label reading "Name" becomes "Name<font color="#FF0000">*". Because the text is
            // read back with toString, any earlier styling on the label is dropped.
            tv.setText(HtmlCompat.fromHtml(String.format("%s<font color=\"#FF0000\">%s", tv.getText().toString(), "*"), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }

    }

    @Override
    public void showPhotoError(String msg) {
        progressBar.stopProgress();
        onShowToast(msg);
    }

    /**
     * The show argument is ignored; this only makes rootView visible and starts the dots
     * animation.
     */
    @Override
    public void onShowProgress(String show) {
        rootView.setVisibility(View.VISIBLE);
        progressBar.startProgress();
    }

    @Override
    public void onShowToast(String msg) {
        PopTipHelper.showPopTip(msg);
    }

    @Override
    public void onHideProgress() {
        progressBar.stopProgress();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return activity;
    }

    public View getRootView() {
        return rootView;
    }
}
