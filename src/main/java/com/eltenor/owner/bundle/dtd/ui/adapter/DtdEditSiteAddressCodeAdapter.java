/*
 * Binds each pickup code to an editable row labelled with its 1-based number, reports every text
 * change to a CodeChangeListener and exposes close-icon clicks as child clicks. A single pending
 * editPosition lets the parent ask for one row to take focus and show the soft keyboard the next
 * time that row is bound.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.InputMethodUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 到单通 预约取件 地址列表 中的站点地址 中的取件码
 */
public class DtdEditSiteAddressCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index to focus on the next bind, or -1 for none. It is reset after use, so focus is
     * requested only once.
     */
    private int editPosition = -1;

    private CodeChangeListener changeListener;

    public DtdEditSiteAddressCodeAdapter(@Nullable List<String> data, CodeChangeListener changeListener) {
        super(R.layout.dtd_item_edit_site_address_code, data);
        this.changeListener = changeListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String code) {
        String index = "取件码" + (holder.getLayoutPosition() + 1);
        holder.setText(R.id.tv_index, index);
        EditText etCode = holder.getView(R.id.et_code);
        // The previous watcher is kept as a view tag and removed before setText. Otherwise the new
        // text would fire it, and a recycled EditText would pile up watchers reporting into stale
        // rows.
        Object oldWatcher = etCode.getTag(R.id.et_code);
        if (oldWatcher instanceof TextWatcher) {
            etCode.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etCode.setText(code);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener == null) return;
                // The position is read when the text changes, so it matches the row the view shows
                // at that moment.
                changeListener.onCodeChanged(holder.getLayoutPosition(), s.toString());
            }
        };
        etCode.addTextChangedListener(watcher);
        etCode.setTag(R.id.et_code, watcher);
        if (holder.getLayoutPosition() == editPosition) {
            // Focus and the keyboard are posted to run after the current bind pass rather than
            // during it.
            etCode.post(new Runnable() {
                @Override
                public void run() {
                    etCode.requestFocus();
                    InputMethodUtils.showSoftInput(etCode);
                }
            });
            editPosition = -1;
        }

        ViewUtils.preventFastClick(holder.getView(R.id.iv_close));
        holder.addOnClickListener(R.id.iv_close);
    }

    public void setEditPosition(int position) {
        this.editPosition = position;
    }

    public interface CodeChangeListener {
        void onCodeChanged(Integer position, String code);
    }
}
