/*
 * Lets the user pick one charge template for the house selected in the hosting PropFee3Activity
 * and then start payment. loadData creates the presenter, registers a load service on
 * contentLayout, binds a three-column grid adapter and wires the pay button. loadTemplates clears
 * the list and requests templates. Replies come back through showPrepayChargeLoading,
 * showPrepayChargeInfo or showPrepayChargeError, which switch the load-service state. Selecting a
 * grid item updates the fee-names line and the pay button, and paying passes the selected template
 * to the activity's arrears dialog. chargeType, taken from the arguments, picks the renew or
 * recharge heading and is stamped onto each template.
 */
package com.eltenor.owner.module.pay.propfee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseNoCacheFragment2;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.property.PrepayChargeInfo;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.databinding.Propfee3FragmentPayBinding;
import com.eltenor.owner.module.pay.propfee.view.PayChargeTypeView;
import com.eltenor.owner.module.pay.propfee.view.PrepayChargeView;
import com.eltenor.owner.propfee.presenter.ChargeInfoPresenterImpl;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.module.pay.propfee.activity.PropFee3Activity;
import com.eltenor.owner.module.pay.propfee.adapter.PropFee3ChargeAdapter;
import com.eltenor.owner.module.pay.propfee.load.PropFeeErrorCallback;
import com.eltenor.owner.view.GridLayoutDecoration;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;

public class PropFeePayFragment extends BaseNoCacheFragment2<Propfee3FragmentPayBinding> implements PrepayChargeView {

    /**
     * Registered on contentLayout in initStatusView. It switches that area between the empty,
     * loading, error and content states.
     */
    private LoadService loadService;

    private PayChargeTypeView presenter;

    private PropFee3ChargeAdapter adapter;

    private PropFeeChargeType chargeType;

    /**
     * True while a template request is pending, so overlapping loadTemplates calls return early.
     */
    private boolean loading;

    /**
     * Only the charge type is passed. The house and unit are read from the hosting activity each
     * time templates are requested.
     */
    public static Bundle newArguments(PropFeeChargeType type) {
        Bundle args = new Bundle();
        args.putInt("type", type.getVal());
        return args;
    }

    /**
     * Returns null when getActivity() is null or is not a PropFee3Activity. In that case
     * loadTemplates returns early and the pay button shows a toast.
     */
    private PrepayInfo.House getSelectedHouse() {
        if (getActivity() instanceof PropFee3Activity) {
            return ((PropFee3Activity) getActivity()).getCurrentHouse();
        }
        return null;
    }

    private Long getSelectedPunitId() {
        if (getActivity() instanceof PropFee3Activity) {
            return ((PropFee3Activity) getActivity()).getPunitId();
        }
        return null;
    }

    private void initAdapter() {
        adapter = new PropFee3ChargeAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's container view change the selection. The fee-names line
                // and the button are then refreshed from the new selected item.
                if (view.getId() == R.id.container) {
                    PropFeePayFragment.this.adapter.setSelectedPosition(position);
                    updateFeeNames();
                    updatePayButton();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 10dp of spacing, converted to pixels, for the three-column grid.
        binding.recyclerView.addItemDecoration(new GridLayoutDecoration(DensityUtils.dp2px(10.0F), 3));
        adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void initStatusView() {
        loadService = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new PropFeeErrorCallback())
                .build()
                .register(binding.contentLayout);
    }

    private void initPayButton() {
        // Sets the fee-names line and the button from the current selection before any templates
        // have arrived.
        updateFeeNames();
        ViewUtils.applyClickStyle(binding.payButton);
        updatePayButton();
        binding.payButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                PrepayInfo.House house = getSelectedHouse();
                if (house == null) {
                    showToastIfNotEmpty("没有房间信息");
                    return;
                }
                // A non-null house means getSelectedHouse found a PropFee3Activity host, so the
                // cast of getActivity() below holds. A missing template ends with a toast, as a
                // missing house does.
                PrepayChargeInfo.Template template = null;
                if (adapter != null) {
                    template = adapter.getSelectedItem();
                }
                if (template == null) {
                    showToastIfNotEmpty("没有模板信息");
                    return;
                }

                ((PropFee3Activity) getActivity()).showArrearsDialog(template);
            }
        });
    }

    private void updatePayButton() {
        // With nothing selected, the button is disabled and shows the prompt text in the label
        // colour. Otherwise it is enabled and shows the pay text in white.
        if (adapter == null || adapter.getSelectedItem() == null) {
            binding.payButton.setText("请选择充值方式");
            binding.payButton.setTextColor(getColor(R.color.item_label));
            binding.payButton.setEnabled(false);
        } else {
            binding.payButton.setText("付款");
            binding.payButton.setTextColor(getColor(R.color.white));
            binding.payButton.setEnabled(true);
        }
    }

    private void updateFeeNames() {
        if (adapter == null || adapter.getSelectedItem() == null) {
            // INVISIBLE rather than GONE keeps the line's space, so the grid does not move when a
            // selection is made.
            binding.feeNamesText.setVisibility(View.INVISIBLE);
        } else {
            String feeNames = adapter.getSelectedItem().getFeeNameStr();
            if (!StringUtils2.isEmpty(feeNames)) {
                String title = "可充值费用项包含：";
                // Renew uses the renewal heading, and every other charge type uses the recharge
                // heading. For example, a Renew template with fee names "A、B" shows the renewal
                // heading followed by "A、B".
                if (chargeType == PropFeeChargeType.Renew) {
                    title = "可续费费用项包含：";
                }
                binding.feeNamesText.setVisibility(View.VISIBLE);
                binding.feeNamesText.setText(title + feeNames);
            } else {
                binding.feeNamesText.setVisibility(View.INVISIBLE);
                binding.feeNamesText.setText("");
            }
        }
    }

    @Override
    public void showPrepayChargeError(String code, final String message) {
        // The error layout is shown first. Its message_text is then set to the reply's message
        // through a ConvertCallback.
        loadService.showCallback(PropFeeErrorCallback.class);
        loadService.setCallback(PropFeeErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                ((TextView) view.findViewById(R.id.message_text)).setText(message);
            }
        });
        // Cleared on error as well, so a later loadTemplates call can retry. Both replies end by
        // asking the activity to refresh its page scroll and by re-evaluating the pay button.
        loading = false;
        ((PropFee3Activity) getActivity()).refreshPageScroll();
        updatePayButton();
    }

    @Override
    public void showPrepayChargeInfo(PrepayChargeInfo info) {
        loading = false;
        // A null info, a null template list and an empty list all show the empty state. The
        // adapter is not touched in that case.
        if (info == null || info.getTemplateList() == null || info.getTemplateList().size() <= 0) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            for (PrepayChargeInfo.Template template : info.getTemplateList()) {
                // Each template is tagged with this fragment's charge type value before the
                // adapter receives the list.
                template.setReChargeType(chargeType.getVal());
            }
            adapter.setNewData(info.getTemplateList());
            loadService.showSuccess();
        }
        ((PropFee3Activity) getActivity()).refreshPageScroll();
        updatePayButton();
    }

    public void loadTemplates() {
        // Returns early while a request is pending or when no house is selected. It uses the
        // presenter created in loadData, so it must run after loadData.
        if (loading) return;
        PrepayInfo.House house = getSelectedHouse();
        if (house == null) return;
        // Set before the list and the fee-names line are cleared, so no earlier selection stays
        // visible while the request runs.
        loading = true;
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>());
        }
        updateFeeNames();
        presenter.loadPrepayChargeInfo(getSelectedPunitId(), house.getBurId(), chargeType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing type falls back to Recharge.
            chargeType = PropFeeChargeType.getOfVal(getArguments().getInt("type", PropFeeChargeType.Recharge.getVal()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Reset so that loadTemplates on a newly created view is not blocked by a request left
        // pending from the old view.
        loading = false;
    }

    @Override
    public void showPrepayChargeLoading() {
        // Relies on the loadService registered in initStatusView during loadData.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void loadData() {
        // initAdapter runs before initPayButton, so the button's first state is computed against
        // the bound adapter.
        presenter = new ChargeInfoPresenterImpl(this);
        initStatusView();
        initAdapter();
        initPayButton();
    }
}
