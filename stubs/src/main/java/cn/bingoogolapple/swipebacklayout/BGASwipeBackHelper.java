/*
 * Stand-in for BGASwipeBackLayout (cn.bingoogolapple:bga-swipebacklayout, JCenter/JitPack only, not
 * served here). Only the members the app calls. There is no edge-swipe gesture here: the helper
 * finishes the activity on back, with a slide-out transition.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {

    /** Implemented by the activity that owns the helper. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private static final List<Class<? extends View>> PROBLEM_VIEW_CLASSES = new ArrayList<>();

    private final Activity activity;
    private final Delegate delegate;
    private int shadowResId;

    /** Views whose own horizontal drags must not start a swipe back. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        PROBLEM_VIEW_CLASSES.clear();
        if (problemViewClassList != null) {
            PROBLEM_VIEW_CLASSES.addAll(problemViewClassList);
        }
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    /** Whether a swipe back is in progress. */
    public boolean isSliding() {
        return false;
    }

    /** Back without a swipe: closes the keyboard and finishes with the backward transition. */
    public void backward() {
        hideKeyboard();
        activity.finish();
        executeBackwardAnim();
    }

    /** After a completed swipe: the page is already out of sight, so no transition. */
    public void swipeBackward() {
        hideKeyboard();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public void executeForwardAnim() {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void executeBackwardAnim() {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    private void hideKeyboard() {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
