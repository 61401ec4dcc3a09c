/*
 * Second tab of the point detail screen, listing the point's check records. loadData sets up the
 * refresh layout, load service and adapter, then creates a PatrolCheckPresenterImpl with this
 * fragment as its view, then requests the records. A reload tap repeats the same request through
 * loadRecords. The presenter answers through showCheckRecordsLoading, onRecordsLoaded or
 * onCheckError, and an empty result shows the empty view.
 */
package com.eltenor.owner.module.patrol.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.eltenor.owner.base.bean.entity.patrol.PatrolCheckRecord;
import com.eltenor.owner.databinding.PatrolFragmentPointDetailRecordBinding;
import com.eltenor.owner.patrol.contract.PatrolCheckPresenter;
import com.eltenor.owner.patrol.contract.PatrolCheckView;
import com.eltenor.owner.patrol.presenter.PatrolCheckPresenterImpl;
import com.eltenor.owner.module.patrol.adapter.PatrolPointDetailRecordAdapter;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolPointDetailRecordFragment extends BaseFragment2<PatrolFragmentPointDetailRecordBinding> implements PatrolCheckView {

	private String patrolSn;
	private PatrolType patrolType;
	private PatrolCheckPresenter presenter;
	private LoadService loadService;
	private PatrolPointDetailRecordAdapter adapter;

	public static Bundle newArguments(String sn, PatrolType patrolType){
		Bundle bundle = new Bundle();
		bundle.putString("sn", sn);
		bundle.putString("patrolType", patrolType.getTypeValue());
		return bundle;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			patrolSn = getArguments().getString("sn");
			patrolType = PatrolType.obtainOfTypeValue(getArguments().getString("patrolType"));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view destroyed before loadData created the presenter.
		if (presenter != null)
			presenter.onDestroy();
	}


	@Override
	protected void loadData() {
		initRecyclerView();
		initPlaceholder();
		initPresenter();
		loadRecords();
	}

	private void initPresenter() {
		presenter = new PatrolCheckPresenterImpl(this);
	}

	private void initRecyclerView() {
		RefreshConfig.initOfScroll(getActivity(), binding.refreshLayout);
		// Registers the load service on the refresh layout; its reload listener retries the
		// request through loadRecords.
		loadService = LoadServiceManager.getInstance().register(binding.refreshLayout, new Callback.OnReloadListener() {
			@Override
			public void onReload(View v) {
				loadRecords();
			}
		});

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter starts with an empty list, which onRecordsLoaded replaces through
		// setNewData.
		adapter = new PatrolPointDetailRecordAdapter(new ArrayList<PatrolCheckRecord>());
		// bindToRecyclerView attaches the adapter to the recycler view and keeps a reference to
		// it.
		adapter.bindToRecyclerView(binding.recyclerView);
	}

	private void loadRecords() {
		// Both the first load and every reload go through this one call, using the sn and type
		// read in onCreate.
		presenter.submitCheck(patrolType, patrolSn);
	}

	private void initPlaceholder() {
	}

	@Override
	public void showCheckRecordsLoading() {
		loadService.showCallback(LoadingCallback.class);
	}

	@Override
	public void onCheckError(String code, String msg) {
		loadService.showCallback(ErrorCallback.class);
		// Registers a ConvertCallback that writes msg into the error view's message_text.
		loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
			@Override
			public void convert(Context context, View view) {
				TextView tv = view.findViewById(R.id.message_text);
				tv.setText(msg);
			}
		});

	}

	@Override
	public void onRecordsLoaded(List<PatrolCheckRecord> records) {

		// A null list is treated as empty, so setNewData always gets a list and the empty view is
		// still shown.
		if (records == null){
			records = new ArrayList<>();
		}
		adapter.setNewData(records);
		// Chooses the state from the list itself: three records show the list, while zero records,
		// including a null result, show EmptyCallback.
		if (CollectionUtils.isNotEmpty(records)){
			loadService.showSuccess();
		} else {
			loadService.showCallback(EmptyCallback.class);
		}
	}
}
