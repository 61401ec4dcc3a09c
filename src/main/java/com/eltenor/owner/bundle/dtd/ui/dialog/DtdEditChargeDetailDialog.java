/*
 * Shows a bottom sheet with a charge amount, the description of a charge rule and, when present, a
 * list of detail lines. The view is bound lazily in the order binding, list, close listener, data;
 * bindData depends on that order because it writes into the adapter that initRecyclerView creates.
 * Each click on the close icon goes through the shared click aspect, which proceeds by running
 * ChargeDetailCloseClosure, and that closure calls back into handleClick to dismiss the sheet.
 */
package com.eltenor.owner.bundle.dtd.ui.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdChargeDetailItem;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdDialogEditChargeDetailBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdEditChargeDetailAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class DtdEditChargeDetailDialog extends BottomDialog {
    private AppCompatActivity activity;
    /**
     * Must be non-null by bind time, since bindData reads its descriptions without a check and
     * compares it to Free.
     */
    private DtdServiceChargeRule rule;
    /**
     * May be null; together with the rule it decides between a price, free text and blank text.
     */
    private Double amount;
    /**
     * Null or empty hides the detail section.
     */
    private List<DtdChargeDetailItem> items;
    private DtdDialogEditChargeDetailBinding binding;
    private DtdEditChargeDetailAdapter adapter;

    public DtdEditChargeDetailDialog(AppCompatActivity activity,
                                     Double amount,
                                     DtdServiceChargeRule rule,
                                     List<DtdChargeDetailItem> items) {
        this.activity = activity;
        this.amount = amount;
        this.rule = rule;
        this.items = items;
        // Semi-transparent black mask behind the sheet, with corners rounded by 15dp converted to
        // pixels.
        setMaskColor(Color.parseColor("#8D000000"));
        setRadius(DensityUtils.dp2px(15.0F));
        setCustomView(new OnBindView<BottomDialog>(R.layout.dtd_dialog_edit_charge_detail) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {
                binding = DtdDialogEditChargeDetailBinding.bind(rootView);
                initRecyclerView();
                bindListeners();
                bindData();
            }
        });
    }

    private void bindData() {
        // A positive amount shows its price under any rule. For example, 12.5 shows the formatted
        // price, 0 under a rule other than Free shows free text, null under such a rule shows
        // blank, and a null or non-positive amount under Free shows free text.
        if (null != amount && amount > 0) {
            binding.tvAmount.setText(MediaUtils.formatPrice(amount, true));
        } else if (rule != DtdServiceChargeRule.Free) {
            if (null != amount && 0 == amount) {
                binding.tvAmount.setText("免费");
            } else {
                binding.tvAmount.setText("");
            }
        } else {
            binding.tvAmount.setText("免费");
        }
        binding.tvRuleDesc.setText(rule.getDescs());
        if (CollectionUtils.isNotEmpty(items)) {
            binding.llDetail.setVisibility(View.VISIBLE);
            // The adapter's data is replaced only when there are items; otherwise the section is
            // hidden and the adapter keeps its previous contents.
            adapter.setNewData(items);
        } else {
            binding.llDetail.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        binding.ivClose.setOnClickListener(new ChargeDetailCloseListener(this));
    }

    private void initRecyclerView() {
        // Starts empty; bindData swaps in the real items afterwards.
        adapter = new DtdEditChargeDetailAdapter(new ArrayList<>());
        binding.rvDetail.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvDetail.addItemDecoration(new RecyclerViewDivider(activity, 0, R.drawable.dtd_divider_charge_detail));
        // No item animator, so data swaps redraw without change animations.
        binding.rvDetail.setItemAnimator(null);
        adapter.bindToRecyclerView(binding.rvDetail);
    }

    /**
     * Static nested listener that keeps an explicit reference to the dialog, so the closure can
     * reach it through the listener passed in the state array.
     */
    static class ChargeDetailCloseListener implements View.OnClickListener {
        final DtdEditChargeDetailDialog dialog;

        ChargeDetailCloseListener(DtdEditChargeDetailDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                // Builds this click's join point from the static part prepared in the static
                // initializer, with this listener as both this and target and the view as the
                // argument.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                // The advice decides whether the click proceeds; proceeding runs
                // ChargeDetailCloseClosure, which unpacks this listener, the view and the join
                // point in exactly this array order.
                OnClickAspect.getInstance().aroundClick(new ChargeDetailCloseClosure(
                                new Object[]{this, v, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Throwables from the advice, checked ones included, escape unwrapped even though
                // onClick declares none.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The click body itself; it dismisses the dialog and does not use the view or the join
         * point.
         */
        static final void handleClick(ChargeDetailCloseListener r, View v, JoinPoint linkClosure) {
            r.dialog.dismiss();
        }

        // Rethrows whatever the advice throws without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("DtdEditChargeDetailDialog.java", ChargeDetailCloseListener.class);
            // Static part describing a method-execution join point of a public void onClick taking
            // one View named v.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog$2", "android.view.View", "v", "", "void"), 64);
        }

        private static JoinPoint.StaticPart ajc$tjp_1;

        static {
            // Runs when the class initialises, so ajc$tjp_1 is set before the first click uses it.
            ajc$preClinit();
        }
    }
}
