/*
 * Dialog that lists regions by name in a vertical list and reports the tapped region to a
 * CityChoiceListener. It keeps its own list, filled from the constructor argument, and the adapter
 * draws from that same list. updateCities swaps the list's contents in place and notifies the
 * adapter, and click positions index into the same list.
 */
package com.eltenor.owner.module.lockcar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import region.picker.data.Region;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CityChoiceDialog extends Dialog {

    private View contentView;
    private Context context;
    private RecyclerView recyclerView;
    CityChoiceListener listener;
    private List<Region> cities;
    private CityAdapter cityAdapter;

    /**
     * The content view must be inflated and the list view found before initList configures it;
     * cities must be non-null, since addAll throws NullPointerException on null.
     */
    public CityChoiceDialog(Context context, List<Region> cities, CityChoiceListener listener) {
        super(context, R.style.DialogTheme);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.listener = listener;
        contentView = getLayoutInflater().inflate(R.layout.dialog_city_choice, null);
        recyclerView = contentView.findViewById(R.id.city_dialog_recyclerView);
        setContentView(contentView);
        initList(cities);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the shared list is refilled so
     * the existing adapter shows the new rows.
     */
    public void updateCities(List<Region> cities) {
        if (cities == null) {
            return;
        }
        this.cities.clear();
        this.cities.addAll(cities);
        cityAdapter.notifyDataSetChanged();
    }

    private void initList(List<Region> list) {
        // A fresh list holds a copy, so later changes to the caller's list do not reach the
        // adapter.
        cities = new ArrayList<>();
        cities.clear();
        cities.addAll(list);
        RecycleViewDivider divider = new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(divider);
        cityAdapter = new CityAdapter(cities, context);
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position indexes cities, the list the adapter draws from, so it matches the
                    // tapped row.
                    listener.onCitySelected(cities.get(position));
                }
            }
        });
    }

    class CityAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {

        public CityAdapter(List<Region> list, Context context) {
            super(R.layout.item_list_dialog_city, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, Region item) {
            holder.setText(R.id.city_name, item.getName());
        }
    }

    public interface CityChoiceListener {
        void onCitySelected(Region city);
    }
}
