/*
 * Backs a ListView of SortModel rows grouped by the first character of each item's sort letters,
 * and implements SectionIndexer so a letter header appears above the first row of each group. For
 * each row, getView asks getSectionForPosition for the row's section code and
 * getPositionForSection for the first row with that code. The catalog header is shown only when
 * those two positions match. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.eltenor.owner.module.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.SortModel;

import java.util.List;

public class SortModelAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Held by reference, not copied; refreshData swaps it and notifies. Every item needs non-empty
	 * sort letters, since charAt(0) throws on an empty string.
	 */
	private List<SortModel> sortModels = null;
	private Context context;

	public SortModelAdapter(Context context, List<SortModel> sortModels) {
		this.context = context;
		this.sortModels = sortModels;
	}

	public void refreshData(List<SortModel> sortModels) {
		this.sortModels = sortModels;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.sortModels.size();
	}

	@Override
	public Object getItem(int position) {
		return this.sortModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan returning the first index whose uppercased leading letter equals the section
		// code, or -1 when none does; for sort letters "A","A","B", section 66 ('B') gives 2.
		for (int i = 0; i < this.getCount(); ++i) {
			if (this.sortModels.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw char code of the leading letter, e.g. 65 for "A", without uppercasing
		// it.
		return this.sortModels.get(position).getSortLetters().charAt(0);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewholder;

		SortModel sortModel = this.sortModels.get(position);
		if (view == null) {
			viewholder = new ViewHolder();
			view = LayoutInflater.from(SortModelAdapter.this.context).inflate(
					R.layout.item_city_selecter, null);
			viewholder.titleText = ((TextView) view.findViewById(R.id.title));
			viewholder.catalogText = ((TextView) view.findViewById(R.id.catalog));
			view.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) view.getTag();
		}

		// 每个分组的第一项显示字母标题
		int section = this.getSectionForPosition(position);
		// For "A","A","B", position 1 has section 65, whose first index is 0, so its header is
		// hidden while position 0 shows "A".
		if (position == this.getPositionForSection(section)) {
			viewholder.catalogText.setVisibility(View.VISIBLE);
			viewholder.catalogText.setText(sortModel.getSortLetters());
		} else {
			viewholder.catalogText.setVisibility(View.GONE);
		}
		// Rows sorted under "#" get an empty title, so only their header carries text.
		if ("#".equals(sortModel.getSortLetters())){
            viewholder.titleText.setText("");
        }else {
            viewholder.titleText.setText(this.sortModels.get(position).getName());
        }

		return view;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	final static class ViewHolder {
		TextView catalogText;
		TextView titleText;
	}
}
