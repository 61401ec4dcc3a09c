/*
 * Shows a centred DialogX dialog that lists fee entries taken from two lists merged into one. The
 * constructor copies the lists and builds the dialog straight away, so show and dismiss can be
 * called at any time after it. The layout is wired only when DialogX binds its view: the binder
 * sets up the list and the close button. Tapping an entry opens the property fee screen or the
 * work order detail through ARouter, depending on the fee kind, and then closes the dialog.
 */
package com.eltenor.owner.module.pay.propfee.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.databinding.PayTipLayoutMainBinding;
import com.eltenor.owner.module.pay.propfee.adapter.PayTipAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

public class PayTipDialog {
    AppCompatActivity context;
    CustomDialog dialog;
    /**
     * Holds the merged entries, with the otherFee items placed before the propertyFee items. The
     * adapter shows this same list.
     */
    List<PunitFee> propertyFee;

    public PayTipDialog(AppCompatActivity context, List<PunitFee> propertyFee, List<PunitFee> otherFee) {
        this.context = context;
        this.propertyFee = new ArrayList<>();
        // A null list is skipped, so two null lists give an empty dialog rather than an exception.
        if (otherFee != null) {
            this.propertyFee.addAll(otherFee);
        }
        if(propertyFee != null){
            this.propertyFee.addAll(propertyFee);
        }
        initDialog();
    }

    private void initDialog() {
        dialog = CustomDialog.build(new DialogContentBinder(this, R.layout.pay_tip_layout_main))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"));
    }

    /**
     * Checks isShow, so calling this on a hidden dialog does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShow())
            dialog.dismiss();
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    class DialogContentBinder extends OnBindView<CustomDialog> {

        /**
         * Gives the binder and its listeners access to the context, the fee list and the dialog.
         */
        private final PayTipDialog outClass;

        DialogContentBinder(PayTipDialog outClass, int layoutRes) {
            super(layoutRes);
            this.outClass = outClass;
        }

        @Override
        public void onBind(CustomDialog dialog, View v) {
            PayTipLayoutMainBinding viewBinding = PayTipLayoutMainBinding.bind(v);
            viewBinding.ivClose.setOnClickListener(new CloseClickListener());
            RefreshConfig.initOfScroll(outClass.context, viewBinding.srlMain);
            LinearLayoutManager layoutManager = new LinearLayoutManager(outClass.context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.rvMain.setLayoutManager(layoutManager);
            viewBinding.rvMain.addItemDecoration(new RecycleViewDivider(outClass.context, 0, R.drawable.divider));
            // A null animator turns off the item change animations.
            viewBinding.rvMain.setItemAnimator(null);
            PayTipAdapter adapter = new PayTipAdapter(outClass.propertyFee);
            adapter.bindToRecyclerView(viewBinding.rvMain);
            adapter.setOnItemChildClickListener(new ItemChildClickListener());
        }

        class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PunitFee punitFee = (PunitFee) adapter.getItem(position);
                // Only taps on the item_container child act. Other child views are ignored.
                if (view.getId() == R.id.item_container) {
                    // The property fee test comes first. An entry that is neither kind opens
                    // nothing but still closes the dialog.
                    if (punitFee.isPropertyFee()) {
                        ARouter.getInstance().build("/App/ActivityPropertyFeeFee").withSerializable("punitFee",punitFee).navigation();
                    } else if (punitFee.isJobFee()) {
                        // The job id is sent as a string, so a null id becomes "null".
                        ARouter.getInstance().build("/App/ActivityWorkOrderJobDetail").withString("jobId",String.valueOf(punitFee.getJobId())).navigation();
                    }
                    outClass.dismiss();
                }
            }
        }

        class CloseClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Calls the dialog directly, without the isShow check that dismiss uses.
                outClass.dialog.dismiss();
            }
        }
    }
}
