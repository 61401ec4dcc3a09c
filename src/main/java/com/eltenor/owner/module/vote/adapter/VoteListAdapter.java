package com.eltenor.owner.module.vote.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.vote.Vote;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 投票
 * */
public class VoteListAdapter extends BaseQuickAdapter<Vote, BaseViewHolder> {

    public VoteListAdapter(@Nullable List<Vote> data) {
        super(R.layout.vote_item, data);
    }

    /**
     * Binds one vote: cover image, with the same mipmap passed to placeholder and error, then topic as title and
     * container as the click target VoteListActivity handles.
     */
    @Override
    protected void convert(BaseViewHolder helper, Vote vote) {
        Glide.with(mContext)
                .asBitmap()
                .load(vote.getCoverImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into((ImageView) helper.getView(R.id.image));

        //标题
        helper.setText(R.id.title_text, vote.getTopic());

        ViewUtils.applyClickEffect(helper.getView(R.id.container));

        helper.addOnClickListener(R.id.container);
    }

    /**
     * Uses the vote id as item id. Positions outside the data return -1 instead of calling
     * getItem.
     */
    @Override
    public long getItemId(int position) {
        return position >= 0 && position < getData().size() ? getItem(position).getId() : -1;
    }
}
