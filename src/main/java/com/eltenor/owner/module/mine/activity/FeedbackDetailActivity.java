/*
 * Shows one stored feedback record that arrives as the route extra "data": its type label,
 * creation date, content, an optional voice clip, an optional attachment image grid, and an
 * optional reply. Injection fills feedbackRecord, onInitView sets up the title bar and closes the
 * screen if no record arrived, and bindFeedbackDetail fills each section and hides the empty ones.
 * Tapping an attachment opens a full-screen preview of all attachments.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.feedback.FeedbackRecord;
import com.eltenor.owner.databinding.FeedbackActivityDetailBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityCommonFeedbackDetail")
public class FeedbackDetailActivity extends BaseActivity2<FeedbackActivityDetailBinding> {

    private TitleBarBuilder titleBar;

    /**
     * Filled by the ARouter injector from the Parcelable extra "data". It stays null when the
     * extra is missing.
     */
    @Autowired(name = "data")
    public FeedbackRecord feedbackRecord;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);

        // The title bar gets a back icon that finishes the screen and a fixed centre title.
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("反馈详情")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        // With no record there is nothing to show. The return stops bindFeedbackDetail from
        // reading a null record.
        if (feedbackRecord == null) {
            finish();
            return;
        }

        bindFeedbackDetail();
    }

    private void bindFeedbackDetail() {
        // busiType 0 and 1 each pick their own label. Any other value, for example 2 or -1, falls
        // to the third label.
        if (feedbackRecord.getBusiType() == 0) {
            viewBinding.tvType.setText("产品缺陷反馈");
        } else if (feedbackRecord.getBusiType() == 1) {
            viewBinding.tvType.setText("物业服务反馈");
        } else {
            viewBinding.tvType.setText("投诉建议");
        }
        viewBinding.tvCreateDate.setText(feedbackRecord.getCreateDateStr());
        viewBinding.tvContent.setText(feedbackRecord.getContent());

        // The voice player is shown only for a non-empty URL, and is otherwise removed from the
        // layout.
        if (!StringUtils.isEmpty(feedbackRecord.getVoiceUrl())) {
            viewBinding.voiceView.setVisibility(View.VISIBLE);
            viewBinding.voiceView.setVoiceUrl(feedbackRecord.getVoiceUrl());
        } else {
            viewBinding.voiceView.setVisibility(View.GONE);
        }

        // The attachment section is built only for a non-null, non-empty list. Otherwise it is
        // hidden and showAttachments never runs.
        if (feedbackRecord.getAttachs() != null && feedbackRecord.getAttachs().size() > 0) {
            viewBinding.llAttach.setVisibility(View.VISIBLE);
            showAttachments(feedbackRecord.getAttachs());
        } else {
            viewBinding.llAttach.setVisibility(View.GONE);
        }

        // The reply date and message are filled only when isReply is true. Otherwise the whole
        // reply block is hidden.
        if (feedbackRecord.isReply()) {
            viewBinding.llReply.setVisibility(View.VISIBLE);
            viewBinding.tvReplyDate.setText(feedbackRecord.getReplyDateStr());
            viewBinding.tvReplyMsg.setText(feedbackRecord.getReplyMsg());
        } else {
            viewBinding.llReply.setVisibility(View.GONE);
        }
    }

    /**
     * Each attachment string becomes a LocalMedia whose path is that string. For example, 5 URLs
     * give 5 items in the 4-column grid, which makes two rows.
     */
    private void showAttachments(List<String> attachs) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        viewBinding.rvAttach.setLayoutManager(manager);
        // Decorations add up on each call. This method runs once per bind, so there is one 8dp
        // spacing layer.
        viewBinding.rvAttach.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0F), false));

        GridImagePreviewAdapter adapter = new GridImagePreviewAdapter(this);
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String item : attachs) {
            LocalMedia media = new LocalMedia();
            media.setPath(item);
            medias.add(media);
        }
        adapter.setList(medias);
        viewBinding.rvAttach.setAdapter(adapter);

        // The adapter is passed into the lambda so that the preview reads the same list the grid
        // shows.
        adapter.setOnItemClickListener((v, position) -> previewAttachment(adapter, v, position));
    }

    private void previewAttachment(GridImagePreviewAdapter adapter, View v, int position) {
        ArrayList<LocalMedia> selectedList = adapter.getData();
        // An empty adapter list skips the preview.
        if (selectedList.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectedList);
        }
    }
}
