package com.eltenor.owner.module.house;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.base.db.entity.Punit;

import java.util.List;

/**
 * Binds each Punit's name and address into its row; the list given to the constructor goes to the
 * base adapter, which passes items into bindItem.
 */
public class SwitchCMUAdapter extends BaseAdapter<Punit> {
    private List<Punit> punits;

    public SwitchCMUAdapter(Context context, List<Punit> list, int layoutId) {
        super(context, list, layoutId);
        punits = list;
    }

    @Override
    public void bindItem(BaseHolder holder, Punit item, int position) {
        holder.setText(R.id.id_residential_tv, item.getName());
        holder.setText(R.id.residential_address_tv, item.getAddress());
    }

    /**
     * Replaces only this class's own reference; bindItem gets its items from the base class, so
     * callers keep rows current by changing the list passed in.
     */
    public void setPunits(List<Punit> punitList) {
        punits = punitList;
    }
}
