package com.eltenor.owner.base.architecture.fragment;

/**
 * A fragment that wants the back key first.
 */
public interface BackPressHandler {

    /**
     * @return true when the back press is handled here and the activity must not act on it
     */
    boolean onBackPressed();
}
