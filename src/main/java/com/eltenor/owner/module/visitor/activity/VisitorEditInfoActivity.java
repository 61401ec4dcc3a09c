/*
 * The form is built in code rather than from a layout. onCreate reads the "visitorInfo",
 * "openCarAuth" and "showOutConfirm" extras and fills the fields from the visitor. save validates
 * the input, writes it into the same VisitorInfoBO and returns it. The two flags read in onCreate
 * are carried into save by the button's lambda.
 */
package com.eltenor.owner.module.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bo.visitor.VisitorInfoBO;
import com.eltenor.owner.platform.user.UserManager;

/**
 * Edits the visitor of a new pass: name and mobile, the plate when car access is open
 * ("openCarAuth"), and the exit confirmation when the unit uses it ("showOutConfirm"). The room
 * and visitor type come in with "visitorInfo" and go back unchanged; a new visitor is for the
 * user's current house. Saving returns the edited "visitorInfo" with RESULT_OK.
 */
@Route(path = "/App/ActivityVisitorEditInfo")
public class VisitorEditInfoActivity extends AppCompatActivity {

    /**
     * Either the object that came with the intent or a new one; save changes it in place before
     * returning it.
     */
    private VisitorInfoBO visitorInfo;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText plateEdit;
    private CheckBox outConfirmCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("访客信息");
        visitorInfo = (VisitorInfoBO) getIntent().getSerializableExtra("visitorInfo");
        // With no incoming visitor, the new one gets the burId of the logged-in user. It is left
        // unset when there is no user or the user has no burId.
        if (visitorInfo == null) {
            visitorInfo = new VisitorInfoBO();
            User user = UserManager.getInstance().getUser();
            if (user != null && user.getBurId() != null) {
                visitorInfo.setBurId(String.valueOf(user.getBurId()));
            }
        }
        // Both flags default to false, so without the extras the plate field and the checkbox stay
        // hidden.
        boolean openCarAuth = getIntent().getBooleanExtra("openCarAuth", false);
        boolean showOutConfirm = getIntent().getBooleanExtra("showOutConfirm", false);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at a density of 2.0 this is 32 px on every side.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        content.setPadding(padding, padding, padding, padding);

        nameEdit = new EditText(this);
        nameEdit.setHint("访客姓名");
        nameEdit.setText(visitorInfo.getName());
        content.addView(nameEdit);

        mobileEdit = new EditText(this);
        mobileEdit.setHint("访客手机号");
        mobileEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileEdit.setText(visitorInfo.getMobile());
        content.addView(mobileEdit);

        plateEdit = new EditText(this);
        plateEdit.setHint("车牌号（选填）");
        plateEdit.setText(visitorInfo.getCarPlate());
        // The plate is filled in even when hidden, but save ignores it unless car access is open.
        plateEdit.setVisibility(openCarAuth ? View.VISIBLE : View.GONE);
        content.addView(plateEdit);

        outConfirmCheck = new CheckBox(this);
        outConfirmCheck.setText("离开时需确认");
        outConfirmCheck.setChecked(visitorInfo.isOutConfirm());
        outConfirmCheck.setVisibility(showOutConfirm ? View.VISIBLE : View.GONE);
        content.addView(outConfirmCheck);

        Button saveButton = new Button(this);
        saveButton.setText("确定");
        saveButton.setOnClickListener(v -> save(openCarAuth, showOutConfirm));
        content.addView(saveButton);
        setContentView(content);
    }

    /**
     * Trimming first means input made only of spaces counts as empty. A toast is shown and the
     * page stays open.
     */
    private void save(boolean openCarAuth, boolean showOutConfirm) {
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入访客姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入访客手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        visitorInfo.setName(name);
        visitorInfo.setMobile(mobile);
        // The plate is upper-cased, so "ab12" becomes "AB12". It is set to null when car access is
        // closed, even if the incoming visitor had one. A blank plate with car access open is
        // saved as an empty string.
        visitorInfo.setCarPlate(openCarAuth ? plateEdit.getText().toString().trim().toUpperCase() : null);
        // Always false when the checkbox is hidden, whatever state it was in.
        visitorInfo.setOutConfirm(showOutConfirm && outConfirmCheck.isChecked());
        Intent data = new Intent();
        data.putExtra("visitorInfo", visitorInfo);
        // Only this path returns RESULT_OK; leaving with back gives the caller no visitor.
        setResult(RESULT_OK, data);
        finish();
    }
}
