/*
 * Binds each HouseMember to a row of a caller-supplied layout. Each row shows an avatar loaded
 * through Glide, the name, a type badge whose background marks the master, a face-collection
 * status icon and label, and a follow toggle. Clicks on the container, the avatar and the follow
 * area are registered as child clicks. The host's item child click listener tells them apart by
 * view id.
 */
package com.eltenor.owner.module.house2.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

/**
 * 题目：成员列表
 */
public class House2MemberAdapter extends BaseQuickAdapter<HouseMember, BaseViewHolder> {

  /**
   * The caller's layout must contain image, name, type, faceStatusImage, faceStatusLabel,
   * llFollow and llContainer.
   */
  public House2MemberAdapter(int layoutResId, @Nullable List<HouseMember> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, HouseMember item) {
    // Placeholder and error both use the default face, so a missing or failing face image looks
    // the same as one that is still loading.
    Glide.with(mContext).asBitmap().load(item.getFaceImg()).placeholder(R.mipmap.ic_house_default_face).error(R.mipmap.ic_house_default_face)
       .centerCrop().into((ImageView) helper.getView(R.id.image));
    helper.setText(R.id.name, item.getPname());

    TextView type = helper.getView(R.id.type);
    type.setText(item.getTypeStr());
    type.setBackgroundResource(
        item.isMaster() ? R.drawable.bg_house_member_master : R.drawable.bg_house_member_normal);

    ImageView faceStatusImage = helper.getView(R.id.faceStatusImage);
    TextView faceStatusLabel = helper.getView(R.id.faceStatusLabel);
    // The face checks run in this order and the first one that holds wins. When none of the four
    // holds, nothing here sets the icon, the colour or the text.
    if (item.isFaceNoEntry()) {
      faceStatusImage.setImageResource(R.mipmap.face_icon_1);
      faceStatusLabel.setTextColor(ContextCompat.getColor(mContext, R.color.face_no));
      faceStatusLabel.setText("未采集人脸信息");
    } else if (item.isFaceSuccess()) {
      faceStatusImage.setImageResource(R.mipmap.face_icon_3);
      faceStatusLabel.setTextColor(ContextCompat.getColor(mContext, R.color.face_success));
      faceStatusLabel.setText("人脸采集正常");
    } else if (item.isFaceInvalid()) {
      faceStatusImage.setImageResource(R.mipmap.face_icon_2);
      faceStatusLabel.setTextColor(ContextCompat.getColor(mContext, R.color.face_failure));
      faceStatusLabel.setText("人脸不合格");
    } else if (item.isFaceOverdue()) {
      faceStatusImage.setImageResource(R.mipmap.face_icon_2);
      faceStatusLabel.setTextColor(ContextCompat.getColor(mContext, R.color.face_failure));
      faceStatusLabel.setText("人脸已过期");
    }

    helper.addOnClickListener(R.id.llContainer);
    helper.addOnClickListener(R.id.image);
    // The door-entry push flag, which a tap on it toggles (House2MainActivity).
    helper.getView(R.id.llFollow).setSelected(item.isOpenDoorPush());
    helper.addOnClickListener(R.id.llFollow);
  }
}
