/*
 * Lets the user edit one text value and returns it to the caller under "result" with RESULT_OK.
 * The caller supplies the title, the starting content and whether an empty value is refused. The
 * save view and the title bar's back icon both go through onSaveClicked. So leaving by the back
 * icon also returns the text, or keeps the screen open when required is set and the field is
 * empty.
 */
package com.eltenor.owner.module.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.meltevel.community.common.util.StringUtils2;

@Route(path = "/App/ActivityCommonEdit")
public class EditActivity extends BaseActivity {
    @BindView(R.id.content)
    EditText mContentEdit;

    private TitleBarBuilder titleBar;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "content")
    public String content;
    @Autowired(name = "required")
    public boolean required;

    @OnClick({R.id.save})
    public void onSaveClicked() {
        String editContent = mContentEdit.getText().toString();
        // When required is true, an empty field shows a toast and returns before any result is
        // set, so the screen stays open. When required is false, an empty string is returned as
        // the result.
        if (required && StringUtils2.isEmpty(editContent)) {
            showToast("不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", editContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initEvents() {
        if (FormatUtils.isEmptyText(title)) {
            title = getString(R.string.edit);
        }
        // titleBar must already exist here, since it is created in initViews. An empty or missing
        // title falls back to the edit string resource.
        titleBar.setCenterText(title);
        if (!FormatUtils.isEmptyText(content)) {
            mContentEdit.setText(content);
            // The cursor goes after the last character, for example content "abc" gives selection
            // 3.
            mContentEdit.setSelection(content.length());
        }
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this).setLeftIcon(R.mipmap.back).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {

            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        }).setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_edit);
    }
}
