/*
 * Shows the process entries of one work order in a list, under the order number and state taken
 * from the DtdOrder passed in the intent. Intent extras are read first. onInitView then builds the
 * list and load service, attaches the image click handler and creates DtdOrderDetailPresenter,
 * which starts loading the detail for workOrderId. The presenter reports back through the
 * WorkOrderView methods: showWorkOrderDetailLoading shows the loading state, showWorkOrder fills
 * the list and shows content, and showContactInfo shows the error state with a message. The load
 * service's reload callback requests the same detail again.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderProcess;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityRecordScheduleBinding;
import com.eltenor.owner.bundle.dtd.presenter.DtdOrderDetailPresenter;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdRecordScheduleAdapter;
import com.eltenor.owner.bundle.dtd.view.DetailIdView;
import com.eltenor.owner.bundle.dtd.view.WorkOrderView;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Dtd/ActivityRecordSchedule")
public class DtdRecordScheduleActivity
        extends BaseActivity2<DtdActivityRecordScheduleBinding>
        implements WorkOrderView {
    /**
     * Id of the work order whose detail is requested; it is 0 when the intent has no workOrderId
     * extra.
     */
    private Long workOrderId;
    /**
     * Created in initPresenter and released in onDestroy; it is null until then, which is why
     * onDestroy checks it.
     */
    private DetailIdView presenter;
    /**
     * Wraps srlMain so the screen can switch between loading, error and content states; every
     * WorkOrderView callback acts on it.
     */
    private LoadService loadService;
    private DtdRecordScheduleAdapter adapter;
    /**
     * Supplies only the order number and state text; the process list comes from the presenter.
     */
    private DtdOrder order;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        order = getIntent().getParcelableExtra("dtdOrder");
        workOrderId = getIntent().getLongExtra("workOrderId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Order matters: initRecyclerView creates the adapter that initListeners attaches to and
        // the loadService that the presenter's callbacks use, so both must exist before
        // initPresenter starts the load.
        initRecyclerView();
        initListeners();
        initPresenter();
        viewBinding.tvOrderNo.setText(order.getOrderNo());
        viewBinding.tvOrderState.setText(order.getOrderStateStr());
    }

    private void initPresenter() {
        presenter = new DtdOrderDetailPresenter(this);
        presenter.loadJobDetail(workOrderId);
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_image) {
                    // Items come from detail.getProcess() through showWorkOrder, hence the cast.
                    WorkOrderProcess workOrderProcess = (WorkOrderProcess)adapter.getItem(position);
                    List<String> picList = workOrderProcess.getPicList();
                    // An entry with a null or empty picture list opens nothing.
                    if (CollectionUtils.isEmpty(picList)) return;
                    // The pictures are copied into an ArrayList because withSerializable needs a
                    // Serializable value, which the List interface type does not guarantee;
                    // position 0 opens the preview at the first picture.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(picList);
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                            .withSerializable("url", list)
                            .withInt("position", 0)
                            .withBoolean("fileModel", false)
                            .navigation(getActivity());
                }
            }
        });
    }

    private void initRecyclerView() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);

        // A reload asks for the detail again with the same workOrderId.
        loadService = LoadServiceManager.getInstance().register(viewBinding.srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadJobDetail(workOrderId);
            }
        });

        // Starts empty; showWorkOrder replaces the data once the detail arrives.
        adapter = new DtdRecordScheduleAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvSchedule.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(viewBinding.rvSchedule);
    }

    @Override
    public void showContactInfo(String name, final String content) {
        // The name argument is not used; content becomes the text of the error layout's
        // message_text view.
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView textView = view.findViewById(R.id.message_text);
                textView.setText(content);
            }
        });
    }

    @Override
    public void showWorkOrder(WorkOrderDetail detail) {
        // viewBinding.llSchedule is visible only when the detail has at least one process entry. A null or
        // empty list hides it.
        if (CollectionUtils.isNotEmpty(detail.getProcess())) {
            viewBinding.llSchedule.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llSchedule.setVisibility(View.GONE);
        }

        // The list is passed even when it is empty, so a reload with no entries replaces whatever
        // an earlier load showed.
        adapter.setNewData(detail.getProcess());
        loadService.showSuccess();
    }

    @Override
    public void showWorkOrderDetailLoading() {
        // Switches the load service to LoadingCallback while the work order detail loads.
        loadService.showCallback(LoadingCallback.class);
    }
}
