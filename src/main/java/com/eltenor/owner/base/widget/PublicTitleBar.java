/*
 * Controls the title bar whose root has id public_title_bar, found in an activity or a given view,
 * along with its left_bt and right_bt buttons. Chained setters show the center text, left icon and
 * right text, and store the click listeners in package fields. build attaches one click handler
 * per button. Each handler reads the stored listener only when a click arrives, so listeners set
 * after build still work, while without build the buttons get no handler from here.
 */
package com.eltenor.owner.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

@Deprecated
public class PublicTitleBar {

    private Context context;

    private RelativeLayout titleBar;

    private TextView centerText;

    public TextView rightButton;

    private TextView leftButton;


    PublicTitleBarLeftListener leftListener;

    PublicTitleBarRightListener rightListener;


    /**
     * The activity's content must already hold public_title_bar, otherwise titleBar is null and
     * findViews throws a NullPointerException.
     */
    public PublicTitleBar(Activity host) {
        this.context = host;
        this.titleBar = host.findViewById(R.id.public_title_bar);
        this.findViews();
    }

    private void findViews() {

        this.leftButton = titleBar.findViewById(R.id.left_bt);
        this.rightButton = titleBar.findViewById(R.id.right_bt);

    }

    public void setListeners() {
        leftButton.setOnClickListener(new PublicTitleBarLeftClickHandler(this));
        rightButton.setOnClickListener(new PublicTitleBarRightClickHandler(this));
    }

    public PublicTitleBar setCenterText(String text) {
        // ctv is looked up on each call rather than in findViews, so a bar without it fails only
        // when text is set.
        centerText = (TextView) titleBar.findViewById(R.id.ctv);
        centerText.setText(text);
        centerText.setVisibility(View.VISIBLE);
        return this;
    }

    public PublicTitleBar setLeftIcon(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Passing null for the other sides clears any top, right or bottom drawable, and the icon
        // is sized to its intrinsic bounds.
        leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        leftButton.setVisibility(View.VISIBLE);
        return this;
    }

    public PublicTitleBar setLeftImage(int resId) {
        return setLeftIcon(resId);
    }

    public PublicTitleBar setLeftClickListener(PublicTitleBarLeftListener listener) {
        this.leftListener = listener;
        return this;
    }

    public PublicTitleBar setRightClickListener(PublicTitleBarRightListener listener) {
        this.rightListener = listener;
        return this;
    }

    public PublicTitleBar setRightText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public PublicTitleBar setRightVisible(boolean visible) {
        // INVISIBLE keeps the button's space in the layout, whereas TitleBarBuilder uses GONE.
        rightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public PublicTitleBar setTitle(String text) {
        return setCenterText(text);
    }

    public PublicTitleBar setLeftListener(PublicTitleBarLeftListener listener) {
        return setLeftClickListener(listener);
    }

    public PublicTitleBar setRightListener(PublicTitleBarRightListener listener) {
        return setRightClickListener(listener);
    }

    /**
     * Attaches the click handlers (see setListeners).
     */
    public void build() {
        setListeners();
    }

    public interface PublicTitleBarLeftListener {
        void onClick(View v);
    }

    public interface PublicTitleBarRightListener {
        void onClick(View v);
    }

    public PublicTitleBar(Context context, View view) {
        this.context = context;
        this.titleBar = view.findViewById(R.id.public_title_bar);
        this.findViews();
    }
}
