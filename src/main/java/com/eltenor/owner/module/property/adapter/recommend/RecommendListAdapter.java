/*
 * Fills a list of house recommendations using two row layouts: view type 1 is the image-header
 * layout and type 2 the normal layout, both registered in the constructor. getDefItemViewType
 * decides which layout each position gets. convert then fills the same image, title and read-count
 * views for either type and reports container taps as child clicks. getItemId returns the
 * recommendation's own id.
 */
package com.eltenor.owner.module.property.adapter.recommend;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseRecommend;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class RecommendListAdapter extends BaseMultiItemQuickAdapter<HouseRecommend, BaseViewHolder> {

    /**
     * When true, only position 0 gets the image layout. For example, positions 0, 1 and 2 map to
     * types 1, 2 and 2.
     */
    private boolean useImageHeader;

    public RecommendListAdapter(List<HouseRecommend> items, boolean useImageHeader) {
        super(items);
        this.useImageHeader = useImageHeader;
        addItemType(1, R.layout.property_recommend_image_item);
        addItemType(2, R.layout.property_recommend_normal_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HouseRecommend item) {
        // The default picture is shown both while loading and when the load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPicUrl())
                .placeholder(R.mipmap.bg_punit_recommend_default)
                .error(R.mipmap.bg_punit_recommend_default)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title_text, item.getTitle());

        // The read count is inserted with %d after the fixed label, so 120 reads show as the label
        // followed by 120.
        helper.setText(R.id.read_count_text, String.format("阅读量：%d", item.getReadCount()));
        ViewUtils.addRipple(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);

    }

    @Override
    protected int getDefItemViewType(int position) {
        if (!useImageHeader) {
            return 2;
        } else {
            if (position == 0) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the data, such as a header or footer slot, get -1 instead of an item
        // lookup.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getId();
        }
        return -1;
    }
}
