/*
 * Shows one house as a card and offers its actions: delete, call info, password and open-door
 * records. newInstance packs a position and a PunitHouse into the arguments, onCreate reads them
 * back, onCreateView inflates the layout and binds the views with ButterKnife, and onActivityReady
 * fills them. Clicks arrive through onViewClicked, which either calls into House2MainActivity,
 * opens a DialogX dialog whose binders read the house field, or navigates with ARouter. A house
 * code edited elsewhere comes back through onActivityResult and is written into both the house and
 * the activity.
 */
package com.eltenor.owner.module.house2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.module.house2.activity.House2MainActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;

public class HouseCardFragment extends BaseFragment {

    private View rootView;
    Unbinder unbinder;

    /**
     * Index given to newInstance; passed back to House2MainActivity.updateHouseCode along with the
     * new code.
     */
    private int position;
    /**
     * May be null, which updateViews and most handlers check. It is package-private, so the dialog
     * binders and SetPasswordListener in this package read it directly.
     */
    PunitHouse house;

    @BindView(R.id.cardView)
    View mCardView;

    @BindView(R.id.unitName)
    TextView mUnitNameText;

    @BindView(R.id.delete)
    ImageView mDelete;

    @BindView(R.id.roomName)
    TextView mRoomNameText;

    @BindView(R.id.applyForRecord)
    LinearLayout applyForRecordLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance or given
        // arguments some other way. position defaults to 0 and house to null when their keys are
        // absent.
        position = getArguments().getInt("position");
        house = (PunitHouse) getArguments().getSerializable("house");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_house_card, container, false);
        // The returned Unbinder must be kept, because onDestroyView releases the bound views
        // through it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; a second call throws
        // IllegalStateException from the binding's unbind.
        unbinder.unbind();
    }

    @Override
    public void onActivityReady() {
        updateViews();
    }

    private void updateViews() {
        // With no house the card text is blanked and the delete icon is hidden but still takes its
        // space, since INVISIBLE keeps layout; the apply-for-record row keeps its previous
        // visibility.
        if(house == null) {
            mUnitNameText.setText("");
            mRoomNameText.setText("");
            mDelete.setVisibility(View.INVISIBLE);
        } else {
            mUnitNameText.setText(house.getPunitName());
            mRoomNameText.setText(house.getHouseInfo());
            // The open-door record entry shows only when the house allows it, and GONE removes its
            // space otherwise.
            applyForRecordLayout.setVisibility(house.isShowDoorRecord() ? View.VISIBLE : View.GONE);
        }
    }

    public View getCardView() {
        return mCardView;
    }

    /**
     * One handler serves four views. The binding class routes each through a debouncing listener,
     * and then this switch picks the action by view id.
     */
    @OnClick({R.id.delete, R.id.callRecord, R.id.password, R.id.applyForRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if(house == null) {
                    return;
                }
                // Deletion is handed to the hosting activity and happens only when that host is a
                // House2MainActivity; under any other host the click does nothing.
                if(getActivity() instanceof House2MainActivity) {
                    ((House2MainActivity)getActivity()).confirmDeleteHouse(house);
                }
                break;
            case R.id.callRecord:
                showCallInfoDialog();
                break;
            case R.id.password:
                showPasswordDialog();
                break;
            case R.id.applyForRecord:
                // Opens the open-door record list through ARouter, passing the house's punit id,
                // type and bur id; the bur id is narrowed with an int cast before it is sent.
                ARouter.getInstance().build("/App/ActivityHouse2OpenDoorRecordList")
                        .withLong("punitId", house.getPunitId())
                        .withInt("type", house.getType())
                        .withInt("burId", (int)house.getBurId())
                        .navigation(getActivity());
                break;
        }
    }

    private void showCallInfoDialog() {
        if(house == null) {
            return;
        }
        // Shows the call info dialog centred over a mask. setCancelable(false) keeps cancel
        // actions from closing it, so the close control's listener is what dismisses it.
        com.kongzue.dialogx.dialogs.CustomDialog.show(new CallInfoDialog(this,
                R.layout.dialog_house_call_info))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK) {
            // Request code 100 is the one SetPasswordListener uses when it opens the house code
            // edit screen, and the edited code comes back in the "code" extra.
            if(requestCode == 100) {
                String code = intent.getStringExtra("code");
                if(house == null) {
                    return;
                }
                // The local house is updated first, so a reopened password dialog shows the new
                // code; then the activity is told which position changed.
                house.setHouseCode(code);
                if(getActivity() instanceof House2MainActivity) {
                    ((House2MainActivity)getActivity()).updateHouseCode(position, code);
                }
            }
        }
    }

    private void showPasswordDialog() {
        if(house == null) {
            return;
        }
        com.kongzue.dialogx.dialogs.CustomDialog.show(new PasswordDialog(this,
                R.layout.dialog_house_password))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
    }

    /**
     * Stores position and house in the arguments bundle, and onCreate restores them, including
     * after the fragment is recreated. The house is stored as a Serializable.
     */
    public static HouseCardFragment newInstance(int position, PunitHouse house) {
        HouseCardFragment fragment = new HouseCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("house", house);
        fragment.setArguments(bundle);
        return fragment;
    }
}
