/*
 * First tab of the point detail screen, showing a patrol point's fields. newArguments packs the sn
 * and the type's string value, and onCreate unpacks them. loadData registers a load service on the
 * refresh layout, creates a PatrolPresenterImpl with this fragment as its view, and requests the
 * point. The presenter reports back through showPatrolPointLoading, onPointLoaded or
 * onPatrolError, each of which switches the load service's state. The presenter is destroyed in
 * onDestroyView.
 */
package com.eltenor.owner.module.patrol.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.eltenor.owner.base.bean.entity.patrol.PatrolPointInfo;
import com.eltenor.owner.databinding.PatrolFragmentPointDetailInfoBinding;
import com.eltenor.owner.patrol.contract.PatrolPointView;
import com.eltenor.owner.patrol.contract.PatrolPresenter;
import com.eltenor.owner.patrol.presenter.PatrolPresenterImpl;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.StringUtils2;

public class PatrolPointDetailInfoFragment extends BaseFragment2<PatrolFragmentPointDetailInfoBinding> implements PatrolPointView {

	private String patrolSn;
	private PatrolType patrolType;
	private PatrolPresenter presenter;
	private LoadService loadService;

	public static Bundle newArguments(String sn, PatrolType patrolType){
		Bundle bundle = new Bundle();
		bundle.putString("sn", sn);
		// The type is stored as its string value, so the Bundle holds only strings; onCreate turns
		// it back into a PatrolType through obtainOfTypeValue.
		bundle.putString("patrolType", patrolType.getTypeValue());
		return bundle;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, patrolSn and patrolType stay null.
		if (getArguments() != null) {
			patrolSn = getArguments().getString("sn");
			patrolType = PatrolType.obtainOfTypeValue(getArguments().getString("patrolType"));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter was given this fragment as its view, so it is told to stop when the view
		// goes away; the null check covers a view destroyed before loadData ran.
		if (presenter != null)
			presenter.onDestroy();
	}

	@Override
	protected void loadData() {
		// The load service is set up first, since the presenter's callbacks such as
		// showPatrolPointLoading go straight to loadService.
		initLoadService();
		initPresenter();
		presenter.submitPatrol(patrolType, patrolSn);
	}

	private void initPresenter() {
		presenter = new PatrolPresenterImpl(this);
	}

	private void initLoadService() {
		RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);
		// The reload listener reads the presenter field when it fires; by the time a reload can be
		// tapped, initPresenter has already run in loadData.
		loadService = LoadServiceManager.getInstance().register(binding.refreshLayout, new Callback.OnReloadListener() {
			@Override
			public void onReload(View v) {
				presenter.submitPatrol(patrolType, patrolSn);
			}
		});
	}

	@Override
	public void onPointLoaded(PatrolPointInfo pointInfo) {
		// Each optional field follows the same pattern: its row is shown with the value when the
		// value is non-empty, and hidden otherwise.
		if (!StringUtils2.isEmpty(pointInfo.getName())){
			binding.nameLayout.setVisibility(View.VISIBLE);
			binding.nameText.setText(pointInfo.getName());
		} else {
			binding.nameLayout.setVisibility(View.GONE);
		}

		// The type row is always shown, built from the patrol type's text with a fixed suffix
		// appended.
		binding.typeText.setText(patrolType.getStr() + "点");

		if (!StringUtils2.isEmpty(pointInfo.getSn())){
			binding.snLayout.setVisibility(View.VISIBLE);
			binding.snText.setText(pointInfo.getSn());
		} else {
			binding.snLayout.setVisibility(View.GONE);
		}

		if (!StringUtils2.isEmpty(pointInfo.getRegionName())){
			binding.regionLayout.setVisibility(View.VISIBLE);
			binding.regionText.setText(pointInfo.getRegionName());
		} else {
			binding.regionLayout.setVisibility(View.GONE);
		}

		if (!StringUtils2.isEmpty(pointInfo.getTypeName())){
			binding.typeNameLayout.setVisibility(View.VISIBLE);
			binding.typeNameText.setText(pointInfo.getTypeName());
		} else {
			binding.typeNameLayout.setVisibility(View.GONE);
		}

		if (!StringUtils2.isEmpty(pointInfo.getCode())){
			binding.codeLayout.setVisibility(View.VISIBLE);
			binding.codeText.setText(pointInfo.getCode());
		} else {
			binding.codeLayout.setVisibility(View.GONE);
		}

		if (!StringUtils2.isEmpty(pointInfo.getAddr())){
			binding.addrLayout.setVisibility(View.VISIBLE);
			binding.addrText.setText(pointInfo.getAddr());
		} else {
			binding.addrLayout.setVisibility(View.GONE);
		}

		// The content replaces the loading or error view only after every field has been filled.
		loadService.showSuccess();
	}

	@Override
	public void showPatrolPointLoading() {
		loadService.showCallback(LoadingCallback.class);
	}

	@Override
	public void onPatrolError(String code, String msg) {
		// The error view is shown, and its message_text is set to msg through a ConvertCallback
		// registered for ErrorCallback.
		loadService.showCallback(ErrorCallback.class);
		loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
			@Override
			public void convert(Context context, View view) {
				TextView tv = view.findViewById(R.id.message_text);
				tv.setText(msg);
			}
		});
	}
}
