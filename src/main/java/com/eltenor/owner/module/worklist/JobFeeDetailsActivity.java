/*
 * Shows the fee breakdown of one work order, found by the jobId extra. initEvents builds the list
 * and adapter and then asks the presenter for details. The answer comes back through onLoaded,
 * which fills the rows and the order number, date and total, or through onError, which shows only
 * a toast.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.JobFeeDetailsBean;
import com.eltenor.owner.module.worklist.adapter.JobFeeAdapter;
import com.eltenor.owner.module.worklist.callback.JobFeeDetailsCallback;
import com.eltenor.owner.module.worklist.presenter.GetJobFeeDetailsPresenter;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityWorkOrderFeeDetail")
public class JobFeeDetailsActivity extends BaseActivity implements JobFeeDetailsCallback {

    private PublicTitleBar titleBar;
    private List<JobFeeDetailsBean.Data.JobFeeDetail> feeList;
    private JobFeeAdapter adapter;

    /**
     * Read by initEvents as the request key. It is filled from the "jobId" extra by the
     * JobFeeDetailsActivity$$ARouter$$Autowired injector.
     */
    @Autowired(name = "jobId")
    public String jobId;

    @BindView(R.id.jobfee_rec)
    RecyclerView jobfee_rec;
    @BindView(R.id.jobNo)
    TextView jobNo;
    @BindView(R.id.submitdate)
    TextView submitdate;
    @BindView(R.id.totalmoney)
    TextView totalmoney;

    private GetJobFeeDetailsPresenter presenter;


    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoaded(JobFeeDetailsBean bean) {

        if (bean != null) {
            List<JobFeeDetailsBean.Data.JobFeeDetail> list = bean.data.detail;
            // Only a non-empty detail list updates the screen; an empty list leaves the rows and
            // the header unchanged.
            if (list != null && list.size() > 0) {
                // Replaced in place because the adapter holds this same list instance.
                this.feeList.clear();
                this.feeList.addAll(bean.data.detail);
                adapter.notifyDataSetChanged();
                jobNo.setText(bean.data.jobNo);
                submitdate.setText(FormatUtils.formatRelativeTimeFromString(bean.data.submitDate));
                // The total is shown as given, after a yuan sign; for example 12.5 becomes
                // "¥12.5".
                totalmoney.setText("¥" + bean.data.totalMoney);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvents() {
        // Created before the adapter so both refer to the same list.
        feeList = new ArrayList<>();
        presenter = new GetJobFeeDetailsPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jobfee_rec.setLayoutManager(layoutManager);
        jobfee_rec.addItemDecoration(new RecycleViewDivider(this, 0, 1, getResources().getColor(R.color.color_horizontal_line)));
        jobfee_rec.setLayoutManager(layoutManager);
        adapter = new JobFeeAdapter(this, feeList);
        jobfee_rec.setAdapter(adapter);
        // Requested last, once the adapter is attached, so that onLoaded can notify it.
        presenter.getJobFeeDetails(jobId);
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("费用详情")
                .setLeftListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setLeftListener(new PublicTitleBar.PublicTitleBarLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_jobfeedetails);
    }
}
