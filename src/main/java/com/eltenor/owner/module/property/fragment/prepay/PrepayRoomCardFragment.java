/*
 * Shows one prepaid house as a card with its room text, read from the fragment arguments under the
 * key "house" in onCreate. Butter Knife binds the views in onCreateView and releases them in
 * onDestroyView. updateViews runs from onActivityReady, and getCardView exposes the card to the
 * host.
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
import com.eltenor.owner.bean.property.PrepayInfo;

public class PrepayRoomCardFragment extends BaseFragment {


    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.cardView)
    View mCardView;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    private PrepayInfo.House house;
    private int position;
    private View rootView;

    private void updateViews() {
        // A missing house blanks the room text instead of leaving earlier content.
        if (house == null) {
            tvRoomName.setText("");
            return;
        }
        tvRoomName.setText(house.getHinfo());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        // Arguments must be set before onCreate. A missing "house" entry leaves house null, which
        // updateViews handles.
        house = (PrepayInfo.House) getArguments().getSerializable("house");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepay_fragment_room_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Returns null before binding or after onDestroyView.
     */
    public View getCardView() {
        return mCardView;
    }

    @Override
    public void onActivityReady() {
        updateViews();
    }
}
