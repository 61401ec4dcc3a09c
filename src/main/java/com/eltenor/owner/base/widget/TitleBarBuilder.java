/*
 * Drives the title bar whose root has id public_title_bar in an activity, with its left_bt and
 * right_bt buttons held as Button. Chained setters show center and right text from strings or
 * string resources, set the left icon, and store the click listeners in package fields. build or
 * setListeners attaches the click handlers. These read the listeners only when a click arrives, so
 * listeners may be set before or after.
 */
package com.eltenor.owner.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@Deprecated
public class TitleBarBuilder {

    private Context context;

    private View titleBar;

    private TextView centerText;

    private Button rightButton;

    private Button leftButton;


    TitleBarBuilderLeftListener leftListener;

    TitleBarBuilderRightListener rightListener;


    public TitleBarBuilder(Activity host) {
        this.context = host;
        // The activity's content must already hold public_title_bar, otherwise findViews throws a
        // NullPointerException on the null titleBar.
        this.titleBar = host.findViewById(R.id.public_title_bar);
        this.findViews();
    }

    private void findViews() {
        // Assigning to Button fields casts, so left_bt and right_bt must be Buttons or a
        // ClassCastException follows.
        this.leftButton = titleBar.findViewById(R.id.left_bt);
        this.rightButton = titleBar.findViewById(R.id.right_bt);
    }

    public TitleBarBuilder setListeners() {
        leftButton.setOnClickListener(new TitleBarBuilderLeftClickHandler(this));
        // right_bt may be absent from the layout, but setRightText, setRightTextRes and
        // setRightVisible do not check for it and need it present.
        if (null != this.rightButton){
            rightButton.setOnClickListener(new TitleBarBuilderRightClickHandler(this));
        }
        return this;
    }

    public TitleBarBuilder setCenterTextRes(int resid) {
        centerText = (TextView) titleBar.findViewById(R.id.ctv);
        // setText(int) loads a string resource; an unknown id throws Resources.NotFoundException.
        centerText.setText(resid);
        centerText.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setTitleText(int resid) {
        return setCenterTextRes(resid);
    }

    public TitleBarBuilder setCenterText(String text) {
        centerText = (TextView) titleBar.findViewById(R.id.ctv);
        centerText.setText(text);
        centerText.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setLeftIcon(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Null for the other sides clears any top, right or bottom drawable on the left button.
        leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        leftButton.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setLeftImage(int resId) {
        return setLeftIcon(resId);
    }

    public TitleBarBuilder setLeftClickListener(TitleBarBuilderLeftListener listener) {
        this.leftListener = listener;
        return this;
    }

    public TitleBarBuilder setRightClickListener(TitleBarBuilderRightListener listener) {
        this.rightListener = listener;
        return this;
    }

    public TitleBarBuilder setRightTextRes(int resId) {
        rightButton.setText(resId);
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setRightText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setRightVisible(boolean visible) {
        // GONE drops the button from layout, whereas PublicTitleBar uses INVISIBLE.
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBarBuilder setTitle(String text) {
        return setCenterText(text);
    }

    public TitleBarBuilder setLeftListener(TitleBarBuilderLeftListener listener) {
        return setLeftClickListener(listener);
    }

    public TitleBarBuilder setRightListener(TitleBarBuilderRightListener listener) {
        return setRightClickListener(listener);
    }

    /**
     * Attaches the click handlers (see setListeners).
     */
    public void build() {
        setListeners();
    }

    public interface TitleBarBuilderLeftListener {
        void onClick(View v);
    }

    public interface TitleBarBuilderRightListener {
        void onClick(View v);
    }

}
