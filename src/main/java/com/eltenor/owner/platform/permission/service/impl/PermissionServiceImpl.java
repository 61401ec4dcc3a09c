/*
 * Checks a set of permission items and, when any is missing, shows a dialog listing them so the
 * user can grant each one; the caller's task runs once everything is granted. Each item first gets
 * its position and a controller chosen from its permission strings. refreshGranted then asks every
 * controller for the current state and writes it back onto the items. One request's list, dialog,
 * adapter and callback are shared by all of its listeners. Grant results, the confirm button and
 * regained window focus all go through the callback's onStateChanged, which either closes the
 * dialog and runs the task or redraws the list.
 */
package com.eltenor.owner.platform.permission.service.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.platform.permission.adapter.PermissionItemAdapter;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.callback.PermissionCallback;
import com.eltenor.owner.platform.permission.controller.PermissionController;
import com.eltenor.owner.platform.permission.controller.impl.BluetoothPermissionController;
import com.eltenor.owner.platform.permission.controller.impl.LocationPermissionController;
import com.eltenor.owner.platform.permission.controller.impl.RuntimePermissionController;
import com.eltenor.owner.platform.permission.databinding.PermissionViewContainerBinding;
import com.eltenor.owner.platform.permission.service.PermissionService;

import java.util.Arrays;
import java.util.List;

@Route(path = "/Permission/ServiceMain")
public class PermissionServiceImpl implements PermissionService {

    private static final String PERMISSION_GPS = "PERMISSION_GPS";
    private static final String PERMISSION_BLUETOOTH = "PERMISSION_BLUETOOTH";

    @Override
    public void init(Context context) {
    }

    /**
     * "PERMISSION_GPS" is the location switch, "PERMISSION_BLUETOOTH" the Bluetooth switch, and
     * anything else a group of runtime permissions.
     */
    private PermissionController controllerOf(String[] permissions) {
        // Matches only a one-element array. An item that lists the marker together with other
        // permissions falls through to the runtime controller, which then receives the marker
        // string as well.
        if (permissions != null && permissions.length == 1 && PERMISSION_GPS.equals(permissions[0])) {
            return new LocationPermissionController();
        }
        if (permissions != null && permissions.length == 1 && PERMISSION_BLUETOOTH.equals(permissions[0])) {
            return new BluetoothPermissionController();
        }
        // Also reached for a null array, which is passed on unchanged.
        return new RuntimePermissionController(permissions);
    }

    private boolean refreshGranted(Context context, List<PermissionItem> items) {
        // Starts true, so an empty item list counts as all granted and the task runs straight
        // away.
        boolean allGranted = true;
        for (PermissionItem item : items) {
            item.setGranted(item.getPermissionController().isGranted(context));
            // Uses &= rather than an early return, so the loop continues and every item's flag is
            // refreshed even after one is found missing.
            allGranted &= item.isGranted();
        }
        return allGranted;
    }

    private void runTask(PermissionExtra extra) {
        if (extra != null && extra.getTask() != null) {
            extra.getTask().execute();
        }
    }

    @Override
    public void requestPermissions(final Activity activity, final PermissionExtra extra, PermissionItem... items) {
        // The items are the caller's own objects, so the index and controller set below stay on
        // them after this call.
        final List<PermissionItem> list = Arrays.asList(items);
        for (int i = 0; i < list.size(); i++) {
            PermissionItem item = list.get(i);
            // The index is the item's position in the list, the same position that
            // list.get(position) uses in the child-click listener below.
            item.setIndex(i);
            item.setPermissionController(controllerOf(item.getPermissions()));
        }
        // The controllers are asked before any UI is built, so a request that is already fully
        // granted never creates the dialog.
        if (refreshGranted(activity, list)) {
            runTask(extra);
            return;
        }

        final Dialog dialog = new Dialog(activity);
        final PermissionViewContainerBinding binding = PermissionViewContainerBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // With a null extra the dialog keeps the layout's own texts, and runTask later does
        // nothing.
        if (extra != null) {
            binding.tvTitle.setText(extra.getTitle());
            binding.tvContent.setText(extra.getContent());
            binding.btnConfirm.setText(extra.getButtonText());
        }
        final PermissionItemAdapter adapter = new PermissionItemAdapter(list);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(binding.rvMain);

        // A runtime request reports back at once; the location and Bluetooth switches do not, so
        // the list is checked again when the window regains focus.
        final PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                onStateChanged();
            }

            @Override
            public void onDenied(List<String> permissions) {
                onStateChanged();
            }

            @Override
            public void onRationale(List<String> permissions) {
                onStateChanged();
            }

            // Re-reads all items. Only when all are granted does it close the dialog, before
            // running the task; otherwise it redraws the list so newly granted rows update.
            private void onStateChanged() {
                if (refreshGranted(activity, list)) {
                    dialog.dismiss();
                    runTask(extra);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Requests only the tapped row's permissions; the result comes back through the
                // shared callback.
                list.get(position).getPermissionController().request(activity, callback);
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // Relies on the flags from the last refresh, so it asks for the first item still
            // marked as not granted. A later press moves on to the next one.
            for (PermissionItem item : list) {
                if (!item.isGranted()) {
                    item.getPermissionController().request(activity, callback);
                    return;
                }
            }
            // Every flag was already true: the callback's refresh confirms this, closes the dialog
            // and runs the task.
            callback.onGranted(null);
        });
        // Closing here dismisses the dialog without running the task.
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        // Fires when the dialog window comes back to the front, for example after a system
        // settings page. Reusing onGranted forces a full refresh.
        binding.getRoot().getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                callback.onGranted(null);
            }
        });
        dialog.show();
    }
}
