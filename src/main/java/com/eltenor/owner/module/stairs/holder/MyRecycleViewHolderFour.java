/*
 * Shows a type-4 row as a name plus a grid of floor numbers taken from the bean's comma-separated
 * getFnum text. bind turns that text into sorted, distinct floor entries, builds a fresh grid
 * adapter and sizes the grid to its rows. A grid tap reports the floor and the row's unit to the
 * callback, then marks that one entry selected and rebuilds the adapter.
 */
package com.eltenor.owner.module.stairs.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.adapter.BaseListAdapter;
import com.eltenor.owner.base.architecture.base.adapter.ViewHolder;
import com.eltenor.owner.bean.StairsResponseGrideBean;
import com.eltenor.owner.bean.StairsResponseUnitBean;
import com.meltevel.community.common.util.AppContextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyRecycleViewHolderFour extends MyRecycleViewHolder {
    private StairsCallback listener;

    private TextView floorName;
    private GridView gridView;
    public BaseListAdapter gridAdapter = null;
    private List<StairsResponseGrideBean> grideBeans;

    private StairsResponseUnitBean unit;

    public MyRecycleViewHolderFour(View view, StairsCallback listener) {
        super(view);
        this.listener = listener;
        floorName = (TextView) view.findViewById(R.id.floor_name);
        gridView = (GridView) view.findViewById(R.id.gride_view);
        // The anonymous listener reads grideBeans and unit when tapped, so it sees the latest
        // bind. With a null callback, taps neither report nor select.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onFloorSelected(grideBeans.get(position).getFloor(), unit);
                    selectItem(position);
                }
            }
        });
    }

    /**
     * Steps through positions 0, 4, 8 and so on, treating each as the first item of a four-column
     * row. For example, 9 items give rows starting at 0, 4 and 8, so three measured heights are
     * added. measure(0, 0) asks for each item's natural size with no limits. With no adapter, the
     * height is left unchanged.
     */
    public static void setGridHeight(GridView gridView ) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0 ; i < listAdapter.getCount(); i+=4){
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //按每行4个，累加每行首项的高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    @Override
    public void bind(StairsResponseUnitBean bean) {
        // A new list on each bind keeps a recycled holder from showing the previous unit's
        // selection.
        grideBeans = new ArrayList<>();
        unit = bean;
        floorName.setText(bean.getDchName());
        String fid = bean.getFnum();
        if (!TextUtils.isEmpty(fid)) {

            String[] ds = fid.split(",");
            List<Integer> ints = new ArrayList<>();
            for (int i = 0; i < ds.length; i++) {
                if (!TextUtils.isEmpty(ds[i])) {
                    int floor = 0;
                    try {
                        floor = Integer.parseInt(ds[i]);
                    } catch (NumberFormatException e) {
                        // Handles text such as 3.0 or values with surrounding spaces. The cast
                        // drops the fraction, so 2.9 becomes 2. Text that is not a number at all
                        // still throws from here.
                        floor = (int) Double.parseDouble(ds[i]);
                    }
                    boolean isRepeat = false;
                    for (int j = 0; j < ints.size(); j++) {
                        // Unboxes the stored Integer, so values are compared, not objects.
                        // Example: 3,1,3.0,,2 adds 3 and 1, skips the second 3 and the empty part,
                        // then adds 2; sorting yields 1, 2, 3.
                        if (ints.get(j) == floor) {
                            isRepeat = true;
                            break;
                        }
                    }
                    if (!isRepeat) {
                        ints.add(floor);
                    }
                }
            }
            Collections.sort(ints);

            for (int i = 0; i < ints.size(); i++) {
                StairsResponseGrideBean grideBean = new StairsResponseGrideBean();
                grideBean.setFloor(ints.get(i) + "");
                grideBean.setSelected(false);
                grideBeans.add(grideBean);
            }
        }
        bindGridAdapter(gridView);
        // Must follow bindGridAdapter, because the height is measured from the grid's current
        // adapter.
        setGridHeight(gridView);
    }

    /**
     * Clears every flag first so at most one entry is selected, then rebuilds the adapter to
     * redraw the icons. A position outside the list throws.
     */
    public void selectItem(int position) {
        for (StairsResponseGrideBean bean : grideBeans) {
            bean.setSelected(false);
        }
        grideBeans.get(position).setSelected(true);
        bindGridAdapter(gridView);
    }

    public void bindGridAdapter(GridView gridView) {
        gridView.setAdapter(gridAdapter = new BaseListAdapter<StairsResponseGrideBean>(AppContextUtil.getContext(), grideBeans, R.layout.item_stairs_gride, false) {
            @Override
            public void convert(ViewHolder holder, StairsResponseGrideBean item) {
                holder.setText(R.id.item_gride_name, item.getFloor());
                if (item.isSelected()) {
                    holder.setImageResource(R.id.item_gride_img, R.mipmap.stairs_gride_select);
                } else {
                    holder.setImageResource(R.id.item_gride_img, R.mipmap.stairs_gride_nor);
                }
            }
        });
    }
}
