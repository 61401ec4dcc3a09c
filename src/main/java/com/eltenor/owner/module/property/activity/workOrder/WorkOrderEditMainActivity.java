/*
 * Hosts the pages for creating a work order, one WorkOrderEditFragment per order type. initEvents
 * starts two loads on the presenter. The first returns the edit data, which is stored before the
 * house list is requested. The second returns unpaid fees, which may raise a payment dialog. When
 * the houses arrive they are attached to the stored edit data and pushed to every page, so
 * showPunitHouses relies on showWorkOrderEditData having run first. The title bar's right text
 * opens the work-order list.
 */
package com.eltenor.owner.module.property.activity.workOrder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.UnpaidFeeBean;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.fee.workorder.FeeDetailPresenterImpl;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderCallback;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderEditView;
import com.eltenor.owner.module.arrears.ArrearsDialog;
import com.eltenor.owner.module.property.fragment.workOrder.WorkOrderEditFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.meltevel.community.init.task.Task;

import java.util.List;

/**
 * 描述：工单编辑
 */

@Route(path = "/App/ActivityWorkOrderEdit")
public class WorkOrderEditMainActivity extends BaseActivity implements WorkOrderEditView {
    @BindView(R.id.tabLayout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private PublicTitleBar titleBar;
    private FragmentPagerItemAdapter pagerAdapter;
    private WorkOrderEditData editData;
    private WorkOrderCallback presenter;

    @Override
    protected void initViews() {
        (titleBar = new PublicTitleBar(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterText("物业报修")
                .setRightText("我的报修")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new PublicTitleBar.PublicTitleBarRightListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/App/ActivityWorkOrderList")
                                .navigation(getActivity());
                    }
                }).setListeners();

        initTabs();
        // 类型 2 打开公共报事页
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_property_work_order_edit);
    }

    @Override
    protected void initEvents() {
        (presenter = new FeeDetailPresenterImpl(this)).loadWorkOrderEdit();
        presenter.loadUnpaidFee();
    }

    private void initTabs() {
        // In the Haiwen channel only the type 2 page is created and the tab strip is hidden.
        if (AppConfig.isHaiwenChannel()) {
            pagerAdapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add("公共报事", WorkOrderEditFragment.class, WorkOrderEditFragment.newArguments(2))
                            .create()
            );
            mTabLayout.setVisibility(View.GONE);
        } else {
            pagerAdapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add("居家报修", WorkOrderEditFragment.class, WorkOrderEditFragment.newArguments(1))
                            .add("公共报事", WorkOrderEditFragment.class, WorkOrderEditFragment.newArguments(2))
                            .create()
            );
        }

        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void showPunitHouseError(String text) {
        showToast(text);
    }

    @Override
    public void showWorkOrderEditData(WorkOrderEditData data) {
        // Only stores the data. The fragments receive it once the house list has loaded and been
        // placed into this same object.
        editData = data;
        presenter.loadHouseList();
    }

    @Override
    public void showUnpaidFeeError(String error) {
        showToast(error);
    }

    @Override
    public void showJobFees(List<UnpaidFeeBean.Data.JobFee> units) {
        // A null or empty list shows nothing. Otherwise only the first fee is offered: three
        // pending fees still produce one dialog, showing the first fee's amount and job.
        if (units != null && units.size() > 0) {
            UnpaidFeeBean.Data.JobFee jobFee = units.get(0);
            ArrearsDialog.ArrearsDialogBuilder arrearsDialogBuilder = new ArrearsDialog.ArrearsDialogBuilder();
            arrearsDialogBuilder.setTitle("待支付工单");
            arrearsDialogBuilder.setInfo("您有一笔报修工单费用未支付，为了不影响您的使用，请及时缴费");
            arrearsDialogBuilder.setConfirmText(String.format("去支付(%s)", MediaUtils.formatMoney(jobFee.money, true)));
            // Paying opens the job detail for that fee's jobId and closes this form.
            arrearsDialogBuilder.setConfirmAction(new Task() {
                @Override
                public void execute() {
                    ARouter.getInstance()
                            .build("/App/ActivityWorkOrderJobDetail")
                            .withString("jobId", jobFee.jobId)
                            .navigation(getActivity());
                    finish();
                }
            });
            arrearsDialogBuilder.setType(ArrearsDialog.ArrearsType.Force);
            ArrearsDialog arrearsDialog = new ArrearsDialog(getAppCompat());
            arrearsDialog.show(arrearsDialogBuilder);
        }
    }

    @Override
    public void showPunitHouses(List<PunitHouse> punitHouses) {
        // Mutates the stored edit data and then hands that same instance to each page. With two
        // tabs, pages 0 and 1 both receive it.
        editData.setHouseList(punitHouses);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            WorkOrderEditFragment workOrderEditFragment = (WorkOrderEditFragment) pagerAdapter.getPage(i);
            workOrderEditFragment.bindData(editData);
        }
    }

}
