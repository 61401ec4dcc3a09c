/*
 * Shows contacts in a RecyclerView and narrows them by search text. allMembers holds the full list
 * and displayedMembers the rows shown. Both start as the list given to setMembers, and the filter
 * later replaces displayedMembers with a new list of matches, or with allMembers again. Row clicks
 * pass through ThrottledClickListener, which calls itemClickListener with the row's layout
 * position.
 */
package com.eltenor.owner.module.house.addressbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseMember;

import java.util.ArrayList;
import java.util.List;

class AddressBookListAdapter extends RecyclerView.Adapter<AddressBookListAdapter.ContactViewHolder>
        implements Filterable {
    public List<HouseMember> allMembers = new ArrayList<>();
    public List<HouseMember> displayedMembers = new ArrayList<>();
    private Context context;

    /**
     * Both fields keep the caller's list itself, so later additions to it appear in both. The
     * context inflates rows, so this must be called before the first onCreateViewHolder.
     */
    public void setMembers(List<HouseMember> members, Context context) {
        this.allMembers = members;
        this.displayedMembers = members;
        this.context = context;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_book, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.nameText.setText(displayedMembers.get(position).getRealName());
        holder.phoneText.setText(displayedMembers.get(position).getMobile());
        // The click handler is attached only when a listener was set before the row was bound;
        // rows bound earlier get no handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ThrottledClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return displayedMembers.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView phoneText;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
            phoneText = (TextView) itemView.findViewById(R.id.phone_tv);
        }
    }

    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String search = constraint.toString();
                List<HouseMember> result;
                if (search.isEmpty()) {
                    result = allMembers;
                } else {
                    List<HouseMember> matches = new ArrayList<>();
                    for (HouseMember member : allMembers) {
                        if (member.getRealName().contains(search) || member.getMobile().contains(search)) {
                            matches.add(member);
                        }
                    }
                    result = matches;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list and then calling notifyDataSetChanged redraws every row from
                // the new displayedMembers.
                displayedMembers = (ArrayList<HouseMember>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
