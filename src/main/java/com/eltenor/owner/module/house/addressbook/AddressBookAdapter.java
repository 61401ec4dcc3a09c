/*
 * Fills a row's name_tv and phone_tv through BaseHolder with a HouseMember's real name and mobile;
 * the constructor passes null, null and 0 to BaseAdapter.
 */
package com.eltenor.owner.module.house.addressbook;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.bean.house.HouseMember;

public
class AddressBookAdapter extends BaseAdapter<HouseMember > {

    @Override
    public void bindItem(BaseHolder holder, HouseMember data, int position) {
        holder.setText(R.id.name_tv, data.getRealName());
        holder.setText(R.id.phone_tv, data.getMobile());
    }

    protected AddressBookAdapter() {
        super(null, null, 0);
    }
}
