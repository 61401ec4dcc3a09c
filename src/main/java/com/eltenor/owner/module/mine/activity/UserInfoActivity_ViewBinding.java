/*
 * Connects UserInfoActivity's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each required view, failing if one is missing or of the wrong
 * type. It assigns the five display fields and routes six clickable layouts to onViewClicked.
 * References to those six views are kept so that unbind can detach their listeners; unbind clears
 * everything and may be called only once.
 */
package com.eltenor.owner.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UserInfoActivity target;

    /**
     * These six references are held only so unbind can remove the listeners set on them.
     */
    private View accountFaceLayoutView;
    private View realNameLayoutView;
    private View nickNameLayoutView;
    private View sexLayoutView;
    private View telLayoutView;
    private View saveView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // The description string appears in the error raised when the id is absent or of another
        // type, naming the field that needed it.
        target.mAccountFaceImage = Utils.findRequiredViewAsType(source,
                R.id.accountFace, "field 'mAccountFaceImage'", CircleImageView.class);
        target.mRealNameText = Utils.findRequiredViewAsType(source,
                R.id.realName, "field 'mRealNameText'", TextView.class);
        target.mNickNameText = Utils.findRequiredViewAsType(source,
                R.id.nickName, "field 'mNickNameText'", TextView.class);
        target.mSexText = Utils.findRequiredViewAsType(source,
                R.id.sex, "field 'mSexText'", TextView.class);
        target.mTelText = Utils.findRequiredViewAsType(source,
                R.id.tel, "field 'mTelText'", TextView.class);
        // One variable is reused for each clickable view; every listener forwards the clicked view
        // to onViewClicked, which switches on its id.
        View view;
        view = Utils.findRequiredView(source, R.id.accountFaceLayout, "method 'onViewClicked'");
        accountFaceLayoutView = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it
        // after an accepted click, so a quick double tap does not open two screens or start two
        // uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.realNameLayout, "method 'onViewClicked'");
        realNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickNameLayout, "method 'onViewClicked'");
        nickNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sexLayout, "method 'onViewClicked'");
        sexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.telLayout, "method 'onViewClicked'");
        telLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Throws on a repeated call because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountFaceImage = null;
        target.mRealNameText = null;
        target.mNickNameText = null;
        target.mSexText = null;
        target.mTelText = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        accountFaceLayoutView.setOnClickListener(null);
        accountFaceLayoutView = null;
        realNameLayoutView.setOnClickListener(null);
        realNameLayoutView = null;
        nickNameLayoutView.setOnClickListener(null);
        nickNameLayoutView = null;
        sexLayoutView.setOnClickListener(null);
        sexLayoutView = null;
        telLayoutView.setOnClickListener(null);
        telLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
