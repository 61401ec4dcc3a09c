/*
 * Shows one prepaid account balance as a card, reading the balance object from the fragment
 * arguments in onCreate. The views are bound with Butter Knife in onCreateView and released in
 * onDestroyView. updateViews fills the money and fee-name views when onActivityReady is called.
 * getCardView exposes the card view to the host.
 */
package com.eltenor.owner.module.property.fragment.prepay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.RechargeBalance;

/**
 * 预付款账户余额
 */
public class PrepayRechargeBalanceFragment extends BaseFragment {


    /**
     * Holds the binding created in onCreateView so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.cardView)
    View mCardView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    private RechargeBalance balance;
    private int position;
    private View rootView;

    private void updateViews() {
        // With no balance, both texts are blanked so a reused view shows nothing stale.
        if (balance == null) {
            tvMoney.setText("");
            tvLabel.setText("");
            return;
        }
        // The amount is formatted by MediaUtils.formatMoney with its flag set to true.
        tvMoney.setText(MediaUtils.formatMoney(balance.getBalance(), true));
        tvLabel.setText(balance.getFeeName());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present. The balance is read as a Serializable under the key
        // "balance", and a missing key leaves it null.
        position = getArguments().getInt("position");
        balance = (RechargeBalance) getArguments().getSerializable("balance");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepay_banner_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Returns null once the views are unbound or before they are bound.
     */
    public View getCardView() {
        return mCardView;
    }

    @Override
    public void onActivityReady() {
        updateViews();
    }
}
