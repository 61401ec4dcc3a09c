/*
 * Builds, shows and closes the stairs dialogs: a floor picker grid, a floor-number input, and
 * loading panels with a countdown for a floor ride or a scan. One lazily created instance holds
 * the last dialog shown, the LoadingView inside it and the floor list behind the grid, so every
 * caller shares that state. Close and confirm buttons get the throttled listener classes of this
 * package, which call back into this instance. Taps on grid items dismiss the dialog and pass the
 * chosen floor to TakeStairsView.openFloorByNet.
 */
package com.eltenor.owner.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.adapter.BaseListAdapter;
import com.eltenor.owner.base.architecture.base.adapter.ViewHolder;
import com.eltenor.owner.bean.StairsResponseFloorBean;
import com.eltenor.owner.bean.StairsResponseUnitBean;
import com.eltenor.owner.module.stairs.TakeStairsView;
import com.eltenor.owner.view.CustomDialog2;
import com.eltenor.owner.view.LoadingView;
import com.meltevel.community.common.util.AppContextUtil;
import com.meltevel.community.common.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
    private static DialogUtil instance;
    /**
     * Holds only the most recent dialog; each showBottomDialog or showCenterDialog call replaces
     * it, so dismissDialog reaches that one alone.
     */
    public CustomDialog2 dialog;

    public BaseListAdapter adapter = null;
    /**
     * Null when no loading dialog is active, which turns showLoadingWithCountDown and hideLoading
     * into no-ops.
     */
    LoadingView loadingView;

    /**
     * Grid contents; the item click handlers index it by position, so it must match what the
     * adapter shows.
     */
    private List<StairsResponseFloorBean> floors = new ArrayList<>();

    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        // Created on the first call and reused afterwards, so dialog, loadingView and floors carry
        // over from one dialog to the next.
        if (null == instance) {
            instance = new DialogUtil();
        }

        return instance;
    }


    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Besides dismissing, drops loadingView and cancels the StairsTaskManager work; with no
     * dialog, nothing at all is reset.
     */
    public void dismissAndReset() {
        if (null != dialog) {
            loadingView = null;
            StairsTaskManager.getInstance().cancel();
            dialog.dismiss();
        }
    }


    /**
     * Returns the manager's answer for hiding the keyboard on the view's window, or false when the
     * service is missing.
     */
    public Boolean hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    public void setupFloorGrid(GridView gridView, List<StairsResponseFloorBean> dlist) {

        // The same list object is cleared and refilled rather than replaced, so the click
        // handlers, which read floors, see this call's entries.
        if (null != floors && floors.size() > 0) {
            floors.clear();
        }

        // Floors with a null or empty name are skipped, so grid positions can differ from dlist
        // indexes: for names "1", "", "3", position 1 is floor "3".
        for (StairsResponseFloorBean floor : dlist) {
            if (!TextUtils.isEmpty(floor.getDname())) {
                floors.add(floor);
            }
        }

        // A new adapter over floors is installed on each call and also kept in the adapter field.
        gridView.setAdapter(adapter = new BaseListAdapter<StairsResponseFloorBean>(AppContextUtil.getContext(), floors, R.layout.item_stairs_floor, false) {
            @Override
            public void convert(ViewHolder holder, StairsResponseFloorBean floor) {
                holder.setText(R.id.item_gride_name, floor.getDname());
            }
        });

    }

    public void showLoadingWithCountDown(String title,
                                         boolean hasProgress,
                                         int progressDrawableResId,
                                         int successResId,
                                         String busyStr,
                                         String failStr,
                                         boolean enableCountDown,
                                         String finalMessage,
                                         int countDownSecond,
                                         boolean autoStopAndDismissWhenFinish,
                                         View.OnClickListener okClick,
                                         View.OnClickListener ignoreClick) {
        // With loadingView null the whole call is skipped, so a loading dialog must assign it
        // before calling this.
        if (null != loadingView) {
            loadingView.setLoadingInfo(title, hasProgress, progressDrawableResId, successResId, busyStr, failStr, okClick, ignoreClick);

            // The callback given to startCountDown stops the loading. When
            // autoStopAndDismissWhenFinish is set, it also forgets the panel and dismisses the
            // dialog, and later loading calls then do nothing until a new panel is set.
            loadingView.startCountDown(enableCountDown, countDownSecond, finalMessage, () -> {
                hideLoading();
                if (autoStopAndDismissWhenFinish) {
                    loadingView = null;
                    dismissDialog();
                }
            });
        }

    }


    /**
     * Shows a bottom dialog at 90% of screen width and 80% of screen height. autoStop enables the
     * 15-second countdown, and forceLockMode decides whether its end dismisses the dialog. The
     * title is prefixTitle plus the floor name in parentheses, e.g. "A" and "5" give "A(5)".
     */
    public void showStairsLoading(Context context, boolean autoStop, StairsResponseFloorBean floor, String prefixTitle, boolean forceLockMode) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_loading, null);
        int width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtil.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        showBottomDialog(context, dialogView, false, params);

        // The close button tears down the BLE session through StopBleClickListener.
        dialogView.findViewById(R.id.close).setOnClickListener(new StopBleClickListener(this));

        //loading

        String floorName = floor.getDname();
        loadingView = dialogView.findViewById(R.id.loading_view);
        showLoadingWithCountDown(prefixTitle + "(" + floorName + ")", true, R.mipmap.stairs_open_loading, R.mipmap.stairs_success, "乘梯中...", "正在努力为你设置", autoStop, "S后弹出提示", 15, forceLockMode, null, null);

    }

    /**
     * Uses the same layout, size and flags as showStairsLoading, but with an empty title, a
     * countdown of time seconds, and a close button that only stops scanning.
     */
    public void showScanLoading(Context context, boolean autoStop, int time, boolean forceLockMode) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_loading, null);
        int width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtil.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        showBottomDialog(context, dialogView, false, params);

        dialogView.findViewById(R.id.close).setOnClickListener(new StopBleScanClickListener(this));

        //loading
        StringBuilder title = new StringBuilder();

        loadingView = dialogView.findViewById(R.id.loading_view);
        showLoadingWithCountDown(title.toString(), true, R.mipmap.stairs_open_loading, R.mipmap.stairs_success, "扫描中...", "正搜索乘梯", autoStop, "S后关闭", time, forceLockMode, null, null);

    }

    /**
     * The two show methods differ only in gravity; each creates a new CustomDialog2, stores it in
     * dialog and passes cancelable and params to its show.
     */
    public void showBottomDialog(Context context, View dialogView, boolean cancelable, ViewGroup.LayoutParams params) {
        dialog = new CustomDialog2(context, R.style.dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show(context, dialogView, cancelable, params);
    }

    public void showCenterDialog(Context context, View dialogView, boolean cancelable, ViewGroup.LayoutParams params) {
        dialog = new CustomDialog2(context, R.style.dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show(context, dialogView, cancelable, params);
    }


    /**
     * Floor picker for one unit: titled with the unit's name, closed through
     * FloorCancelClickListener, with the grid filled from model.getDlist().
     */
    public void showFloorDialog(TakeStairsView takeStairsView, Context context, StairsResponseUnitBean model, String nodeId) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_floor, null);
        TextView unitTv = dialogView.findViewById(R.id.floor_name);
        unitTv.setText(model.getDchName());

        int width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtil.getScreenHeight() * 0.5);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        showCenterDialog(context, dialogView, false, params);

        dialogView.findViewById(R.id.close).setOnClickListener(new FloorCancelClickListener(this));

        GridView gridView = dialogView.findViewById(R.id.gride_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismissDialog();
                // i is a position in the filtered floors list, not in model.getDlist().
                takeStairsView.openFloorByNet(floors.get(i), model.getDchName(), nodeId);
            }
        });

        // The listener is attached before the grid is filled; it reads floors only at tap time, so
        // it sees the list set here.
        setupFloorGrid(gridView, model.getDlist());
    }

    /**
     * Like showFloorDialog, but the grid shows floorsTmp and the close button uses
     * DismissClickListener; the unit's own list is only logged, one debug line per entry.
     */
    public void showFloorDialogWithList(TakeStairsView takeStairsView, Context context, StairsResponseUnitBean model, List<StairsResponseFloorBean> floorsTmp, String nodeId) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_floor, null);
        TextView unitTv = dialogView.findViewById(R.id.floor_name);
        unitTv.setText(model.getDchName());
        int width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtil.getScreenHeight() * 0.5);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        showCenterDialog(context, dialogView, false, params);

        dialogView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));

        GridView gridView = dialogView.findViewById(R.id.gride_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismissDialog();
                takeStairsView.openFloorByNet(floors.get(i), model.getDchName(), nodeId);
            }
        });

        for (int i = 0; i < model.getDlist().size(); i++) {
            Logger.debug("Presenter", " DialogUtil = " + model.getDlist().get(i).getBleMac());
        }


        setupFloorGrid(gridView, floorsTmp);
    }

    /**
     * A null argument does nothing; focus is made possible in touch mode before it is requested,
     * so showSoftInput has a focused view to attach to.
     */
    public void focusAndShowKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Floor-number input at 90% by 60% of the screen; close hides the keyboard and dismisses, and
     * confirm sends the typed text to inputCallback.
     */
    public void showTakeDialog(Context context, InputCallback inputCallback) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_take, null);
        TextView takeTv = dialogView.findViewById(R.id.stairs_floor_bt);

        final EditText editText = dialogView.findViewById(R.id.edit_text);
        int width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtil.getScreenHeight() * 0.6);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        showCenterDialog(context, dialogView, false, params);

        dialogView.findViewById(R.id.close).setOnClickListener(new HideKeyboardDismissClickListener(this, context));
        takeTv.setOnClickListener(new ConfirmInputClickListener(this, editText, inputCallback));

        /**
         * 显示键盘
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after posting, on the looper of the thread that called
                // showTakeDialog.
                focusAndShowKeyboard(editText);
            }
        }, 300);
    }

    public void hideLoading() {

        if (null != loadingView) {
            loadingView.stopLoading();
        }

    }


    /**
     * onEmpty gets a fixed prompt string when the field is empty; onConfirm gets the typed text
     * unchanged.
     */
    public interface InputCallback {

        void onEmpty(String msg);

        void onConfirm(String msg);
    }

}
