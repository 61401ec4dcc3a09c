/*
 * Shows the face-management screen for one house member on top of the inherited face info screen,
 * and adds member deletion and a temporary-pass shortcut. Intent extras read in onBeforeInitView
 * decide, during onInitView, whether the delete area and the title-bar pass action are shown. A
 * delete goes through a confirm dialog to the presenter. The presenter's showOwnerError callback
 * toasts, posts a member-list refresh event and closes the screen, while showOwnerSuccess only
 * toasts.
 */
package com.eltenor.owner.module.house2.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.HouseOwnerPresenter;
import com.eltenor.owner.module.house.contract.HouseOwnerView;
import com.eltenor.owner.house.member.presenter.MemberDeletePresenter;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.face.activity.PeopleFaceInfoActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.dialog.DialogFactory;

import org.greenrobot.eventbus.EventBus;

public class House2MemberUpdateFaceActivity extends PeopleFaceInfoActivity implements HouseOwnerView {

    /**
     * Passed unchanged as a serializable extra to the temporary-pass screen opened from the title
     * bar.
     */
    private String houseInfo;
    private boolean modifyPermission;//是否具备修改权限
    private boolean modifyMyInfo;//是否修改自身信息
    private boolean showTempPass;//是否显示临时通行配置
    /**
     * Created in updateFaceView during onInitView, so it is still null if the activity is
     * destroyed before that; hence the null check in onDestroy.
     */
    HouseOwnerPresenter presenter2;


    @Override
    protected boolean extendsActivity(){
        return true;
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        houseInfo = getIntent().getStringExtra("houseInfo");
        modifyPermission = getIntent().getBooleanExtra("modifyPermission",false);
        modifyMyInfo = getIntent().getBooleanExtra("modifyMyInfo",false);
        showTempPass = getIntent().getBooleanExtra("showTempPass",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the presenter cleanup when onInitView never ran.
        if(presenter2!=null)
            presenter2.onDestroy();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        updatePicState();
        bindClickListeners();
        updateFaceView();
    }
    private void updateFaceView(){
        // Built after the click listeners are bound, which works because the delete listener reads
        // presenter2 only when the dialog is confirmed.
        presenter2 = new MemberDeletePresenter(this);
    }

    /**
     * 绑定事件
     */
    private void bindClickListeners(){
        // The two blocks show the limit toast exactly once whenever modifyPermission is false. For
        // example, modifyPermission=false with modifyMyInfo=true toasts in the first block and not
        // in the second, and false/false toasts only in the second. The delete area stays visible
        // only for modifyPermission=true with modifyMyInfo=false.
        if(modifyPermission){
            viewBinding.deleteLayout.setVisibility(View.VISIBLE);
        }else{
            if(modifyMyInfo)
                showToast("当前仅能更新人脸信息，如需修改其他信息，请联系户主或物业管理处");
            viewBinding.deleteLayout.setVisibility(View.GONE);
        }
        if(modifyMyInfo){
            viewBinding.deleteLayout.setVisibility(View.GONE);
        }else{
            if(!modifyPermission)
                showToast("当前仅能更新人脸信息，如需修改其他信息，请联系户主或物业管理处");
        }
        viewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.showConfirmDialog(getAppCompat(),AppConfig.AppName,String.format("确定要删除%s？",getHouseMember().getPname()),getString(R.string.confirm),getString(R.string.text_cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The bur id goes as a string, and the result comes back through
                        // showOwnerError or showOwnerSuccess.
                        presenter2.deleteHouseMember(getHouseMember().getId(), getHouseMember().getPunitId(), String.valueOf(getHouseMember().getBurId()));
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // member.getId() must be a decimal integer string, or Integer.parseInt below throws
        // NumberFormatException.
        HouseMember member = getHouseMember();
        ARouter.getInstance().build("/App/ActivityTempPassEdit")
                .withSerializable("houseInfo",houseInfo)
                .withString("peopleName",member.getPname())
                .withString("burId",String.valueOf(member.getBurId()))
                .withInt("peopleId",Integer.parseInt(member.getId()))
                .withLong("punitId",member.getPunitId()).navigation(getActivity());
    }

    private void updatePicState(){
        getTitleBar().setTitle("人脸管理");
        getTitleBar().setRightText("申请临时通行");
        // The "apply for temporary pass" action is reachable only when the showTempPass extra was
        // true.
        getTitleBar().getRightView().setVisibility(showTempPass ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOwnerError(String error) {
        showToast(error);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        finish();
    }

    @Override
    public void showOwnerSuccess(String message) {
        showToast(message);

    }
}
