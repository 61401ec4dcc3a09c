/*
 * Binds an editable list of article rows. Each row has a name field, a count field, minus and plus
 * buttons and a remove control, and edits are written straight back into the adapter's ArticleItem
 * objects. Each bind creates a name watcher and a count watcher for that row and attaches each one
 * only while its field holds focus. The count watcher keeps typed counts between 1 and 999, while
 * the buttons step the stored count and rebind every row. New rows start with an empty name and a
 * count of 1.
 */
package com.eltenor.owner.module.article.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.ArticleItem;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 物品名称与数量编辑列表
 */
public class ArticleItemEditAdapter extends BaseQuickAdapter<ArticleItem, BaseViewHolder> {
    public ArticleItemEditAdapter(@Nullable List<ArticleItem> list) {
        super(R.layout.article_item_edit, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleItem item) {
        // Row numbers are one-based, so layout position 0 shows "1.".
        holder.setText(R.id.tv_index, String.format("%d.", holder.getLayoutPosition() + 1));

        final EditText etContent = holder.getView(R.id.et_content);
        etContent.setText(item.getName());

        final EditText etCount = holder.getView(R.id.et_count);
        // A null count shows as an empty field, because concatenating null with "" would display
        // the text "null".
        if (item.getCount() != null) {
            etCount.setText(item.getCount() + "");
        } else {
            etCount.setText("");
        }

        // The watcher keeps the layout position from bind time and uses it for every later getItem
        // call.
        final NameWatcher nameWatcher = new NameWatcher(holder.getLayoutPosition());
        // Adding the watcher on focus gain and removing it on focus loss means the setText calls
        // made while binding an unfocused row do not write back into the item.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText contentView = (EditText) v;
                if (hasFocus) {
                    contentView.addTextChangedListener(nameWatcher);
                } else {
                    contentView.removeTextChangedListener(nameWatcher);
                }
            }
        });

        final CountWatcher countWatcher = new CountWatcher(etCount, holder.getLayoutPosition());
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText contentView = (EditText) v;
                if (hasFocus) {
                    contentView.addTextChangedListener(countWatcher);
                } else {
                    contentView.removeTextChangedListener(countWatcher);
                }
            }
        });

        // Unlike the watchers, the click handlers read the layout position at click time, so they
        // follow the row after inserts or removals.
        holder.setOnClickListener(R.id.iv_count_reduce, new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                decreaseCount(holder.getLayoutPosition());
            }
        });

        holder.setOnClickListener(R.id.iv_count_add, new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                increaseCount(holder.getLayoutPosition());
            }
        });

        holder.setOnClickListener(R.id.ll_remove, new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                removeItem(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Copies the whole field text into the item's name after every change, so clearing the field
     * stores an empty name rather than null.
     */
    private class NameWatcher implements TextWatcher {
        private int position;

        public NameWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ArticleItem item = getItem(position);
            item.setName(s.toString());
        }
    }

    /**
     * Checks the count as it is typed and stores the result on the item, reverting to the last
     * accepted text when a number falls outside minCount to maxCount.
     */
    private class CountWatcher implements TextWatcher {
        private EditText editText;
        private int position;
        private int minCount;
        private int maxCount;
        /**
         * Holds the most recent text that parsed within range. It starts as the field's text when
         * the watcher is built, which may be empty.
         */
        private String lastValidText;
        private int previousLength = 0;
        private int selectionStart = 0;

        public CountWatcher(EditText editText, int position) {
            this.editText = editText;
            this.position = position;
            this.lastValidText = editText.getText().toString();
            this.minCount = 1;
            this.maxCount = 999;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
            selectionStart = editText.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field sets the item's count to null, and the minus and plus buttons later
            // treat null as 1 and 0 respectively.
            if (!StringUtils2.isEmpty(s.toString())) {
                // Any character other than a digit resets the field to "1". Digit-only text is
                // range-checked, so "0" parses to 0, falls below minCount and is reverted.
                Pattern p = Pattern.compile("[0-9]*");
                if (!p.matcher(s.toString()).matches()) {
                    editText.setText("1");
                } else {
                    Integer number = Integer.valueOf(s.toString());
                    // Example: the field shows "123" and the user types "4". The value 1234
                    // exceeds 999, so the text reverts to "123" and the cursor moves to its end.
                    // The setText call runs this watcher again with "123", which passes.
                    if (number > maxCount || number < minCount) {
                        editText.setText(lastValidText);
                        editText.setSelection(lastValidText.length());
                    } else {
                        lastValidText = s.toString();
                    }
                }

                try {
                    // The count is read back from the field after any correction. If that text
                    // cannot be parsed, the count falls back to 1.
                    getItem(position).setCount(Integer.parseInt(editText.getText().toString()));
                } catch (Exception ex) {
                    getItem(position).setCount(1);
                }
            } else {
                getItem(position).setCount(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * A null count is treated as 1, and the count never drops below 1: 3 becomes 2, while 1 stays
     * 1. notifyDataSetChanged rebinds every row so the count field shows the new value.
     */
    public void decreaseCount(int position) {
        ArticleItem item = getItem(position);
        if (item == null) {
            return;
        }

        if (item.getCount() == null) {
            item.setCount(1);
        }

        item.setCount(item.getCount() > 1 ? item.getCount() - 1 : item.getCount());
        this.notifyDataSetChanged();
    }

    /**
     * A null count is treated as 0, so the first press gives 1. Counts stop at 999, the same cap
     * the count watcher enforces.
     */
    public void increaseCount(int position) {
        ArticleItem item = getItem(position);
        if (item == null) {
            return;
        }

        if (item.getCount() == null) {
            item.setCount(0);
        }

        item.setCount(item.getCount() < 999 ? item.getCount() + 1 : item.getCount());
        this.notifyDataSetChanged();
    }

    /**
     * Adds straight to the backing data and refreshes the whole list.
     */
    public void addItem() {
        mData.add(new ArticleItem("", 1));
        this.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        this.remove(position);
    }
}
