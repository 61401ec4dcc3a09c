/*
 * Shows the progress steps of a work order as a list. createArguments packs the order and the
 * work-order detail, onCreate unpacks them, and loadData builds the list from the detail's process
 * entries and wires image taps. Tapping an entry's image area opens the app's common photo preview
 * through an ARouter route, passing that entry's picture URLs.
 */
package com.eltenor.owner.bundle.dtd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderProcess;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdFragmentRecordScheduleBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdRecordScheduleAdapter;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务记录 任务进度
 * DtdRecordScheduleFragment
 */
public class DtdRecordScheduleFragment extends BaseFragment2<DtdFragmentRecordScheduleBinding> {

    /**
     * Only checked for null in loadData; the list itself comes from workOrderDetail.
     */
    private DtdOrder dtdOrder;
    private WorkOrderDetail workOrderDetail;
    private DtdRecordScheduleAdapter scheduleAdapter;

    public static Bundle createArguments(DtdOrder dtdOrder, WorkOrderDetail workOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dtdOrder", dtdOrder);
        bundle.putParcelable("workOrder", workOrder);

        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dtdOrder = getArguments().getParcelable("dtdOrder");
            workOrderDetail = getArguments().getParcelable("workOrder");
        }
    }

    /**
     * Only clicks on the ll_image child are handled; other child clicks in the item are ignored.
     */
    private void setImageClickListener() {
        scheduleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.ll_image) {
                    List<String> imageUrls = ((WorkOrderProcess) adapter.getItem(position)).getPicList();
                    // A step with no pictures opens nothing.
                    if (CollectionUtils.isEmpty(imageUrls)) {
                        return;
                    }
                    // The URLs are copied into an ArrayList, which is Serializable, for
                    // withSerializable; the preview always starts at the first picture.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.addAll(imageUrls);
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview").withSerializable("url", urls).withInt("position", 0)
                            .withBoolean("fileModel", false).navigation(getActivity());
                }
            }
        });
    }

    private void initRecyclerViews() {
        // A null work-order detail gives an empty list, so the empty-state layout is shown.
        scheduleAdapter = new DtdRecordScheduleAdapter(workOrderDetail != null ? workOrderDetail.getProcess() : new ArrayList<WorkOrderProcess>());
        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(getContext());
        addressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSchedule.setLayoutManager(addressLayoutManager);
        scheduleAdapter.bindToRecyclerView(binding.rvSchedule);
        // The empty view is set after bindToRecyclerView because the layout resource is inflated
        // against the bound RecyclerView.
        scheduleAdapter.setEmptyView(R.layout.dtd_data_schedule_empty);
    }

    @Override
    protected void loadData() {
        // Without an order nothing is built, even if a work-order detail was passed.
        if (dtdOrder == null) {
            return;
        }
        initRecyclerViews();
        setImageClickListener();
        placeholder();
    }


    private void placeholder() {

    }

}
