/*
 * Shows a DialogX custom dialog for one soft VoIP contact. The title shows the given contact name,
 * and the body shows the config's name, number and regional number. Confirming asks the routed
 * PermissionService for WRITE_CONTACTS. Once permission is granted, it writes a new raw contact
 * with a given-name row and a mobile-number row into the system contacts provider, showing a wait
 * dialog during the write and a pop tip afterwards. The constructor builds the dialog, onBind
 * creates the binding when DialogX binds the layout, and callers display or close the dialog
 * through show and dismiss.
 */
package com.eltenor.owner.bundle.setting.ui.dialog;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bundle.setting.R;
import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;
import com.eltenor.owner.bundle.setting.databinding.SettingDialogCallContactBinding;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.bugly.crashreport.CrashReport;
import com.meltevel.community.common.util.StringUtil;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

public class CallContactDialog {

    private AppCompatActivity activity;

    private String contactName;
    private SoftVoipConfig contact;

    private CustomDialog dialog;
    private SettingDialogCallContactBinding binding;

    /**
     * A field initialiser, so it is resolved through the ARouter path /Permission/ServiceMain
     * before the constructor body runs and is ready for the confirm click.
     */
    private PermissionService permissionService = (PermissionService) ARouter.getInstance()
            .build("/Permission/ServiceMain")
            .navigation();

    /**
     * contact must be non-null, because bindContact reads it while the layout is being bound.
     */
    public CallContactDialog(AppCompatActivity activity, String contactName, SoftVoipConfig contact) {
        this.activity = activity;
        this.contactName = contactName;
        this.contact = contact;
        showDialog();
    }

    private void showDialog() {
        // binding is assigned only inside onBind, so bindContact and saveContact depend on the
        // layout having been bound first. The mask colour is ARGB with alpha 0x4D, a partly
        // transparent black.
        dialog = CustomDialog.build(new OnBindView<CustomDialog>(R.layout.setting_dialog_call_contact) {
            @Override
            public void onBind(CustomDialog customDialog, View v) {
                binding = SettingDialogCallContactBinding.bind(v);
                binding.titleText.setText(contactName);
                ViewUtils.applyClickEffect(binding.commitText);
                binding.closeIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        customDialog.dismiss();
                    }
                });
                binding.commitText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onSingleClick(View v) {
                        // Saving needs the write-contacts permission; the callback runs once it is granted.
                        PermissionExtra extra = new PermissionExtra(
                                activity.getString(R.string.request_permission),
                                activity.getString(R.string.setting_permission_write_contact_info),
                                activity.getString(R.string.setting_permission_write_contact_confirm),
                                () -> onPermissionGranted());
                        // The PermissionItem requests only WRITE_CONTACTS, with its own title and
                        // label strings. The PermissionExtra supplies the request texts and the
                        // callback that runs saveContact.
                        permissionService.requestPermissions(activity, extra,
                                new PermissionItem(
                                        activity.getString(R.string.permission_item_write_contact_title),
                                        activity.getString(R.string.permission_item_write_contact_label),
                                        new String[]{
                                                android.Manifest.permission.WRITE_CONTACTS
                                        })
                        );
                    }

                    private void onPermissionGranted() {
                        saveContact();
                    }
                });
                bindContact();
            }
        }).setMaskColor(Color.parseColor("#4D000000"));
    }


    /**
     * Fills the three body fields from the config passed to the constructor.
     */
    private void bindContact() {
        binding.nameText.setText(contact.getName());
        binding.telText.setText(contact.getTel());
        binding.telRegionalText.setText(contact.getTelRegional());
    }


    // Creates a raw contact, then adds its name and mobile number rows.
    private void saveContact() {
        WaitDialogHelper.showWait("正在保存...");
        try {
            ContentValues values = new ContentValues();
            // An empty ContentValues inserts a raw contact with no columns set. parseId reads the
            // numeric id from the end of the returned URI, and a null URI makes it throw into the
            // catch block.
            Uri rawContactUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);
            String name = contact.getName();
            // Each data row is written only when its value is non-empty. A config with an empty
            // name therefore still gets a contact holding just the number. values is cleared
            // before each row so no column carries over from the previous insert.
            if (!StringUtil.isEmpty(name)) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
                activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
            String tel = contact.getTel();
            if (!StringUtil.isEmpty(tel)) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, tel);
                // TYPE_MOBILE marks the stored number as a mobile phone number.
                values.put(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
            // On success the contact dialog is dismissed first, then the wait dialog, then the
            // success tip is shown.
            dismiss();
            WaitDialogHelper.dismissWait();
            PopTipHelper.showPopTip("保存成功");
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReport.postCatchedException(ex);
            WaitDialogHelper.dismissWait();
            PopTipHelper.showPopTip("保存失败，请检查是否有权限");
        }

    }

    /**
     * Both dismiss and show do nothing while dialog is null.
     */
    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
