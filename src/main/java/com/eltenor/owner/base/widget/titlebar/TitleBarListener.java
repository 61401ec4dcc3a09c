package com.eltenor.owner.base.widget.titlebar;

/**
 * Clicks on the three parts of a TitleBar.
 */
public interface TitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
