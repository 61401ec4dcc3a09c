/*
 * Presenter for resubmitting an existing visitor record. updateVisitor first loads the record's
 * face image with Glide, saves the bitmap as a PNG in the cache image directory, and then hands
 * the file, or null, to submitRecord, which posts it with addVisitor. loadDefaults and
 * loadChannelAuth fetch the visitor configuration and the door-channel list in the same callback
 * style. onDestroy sets the view to null, and each callback checks for that before touching the
 * screen.
 */
package com.eltenor.owner.visitor.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecord;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.dialog.BitmapSaver;
import com.eltenor.owner.visitor.contract.VisitorEditPresenter;
import com.eltenor.owner.visitor.contract.VisitorEditView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VisitorApi;

import java.io.File;
import java.util.List;

public class VisitorEntryPresenter implements VisitorEditPresenter {
    private VisitorEditView view;
    private VisitorApi apiService;
    private HttpApi requestExecutor;
    private Context context;

    public VisitorEntryPresenter(Activity context, VisitorEditView view) {
        this.context = context;
        this.view = view;
        apiService = VisitorApi.getInstance();
        requestExecutor = HttpApi.getInstance();
    }

    /**
     * Plate, name, mobile, people count and visitor type come from source_record. House, remark,
     * visit time, flags and channels come from the arguments. faceImg may be null. It is called
     * only from updateVisitor, after that method has found a logged-in user.
     */
    private void submitRecord(File faceImg, final VisitorRecord source_record, String houseId, String houseName, String remark, String visitTime, int complete, boolean push, List<DoorChannelAuth> channels) {
        User user = UserManager.getInstance().getUser();
        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        apiService.addVisitor(ruid, punitId, source_record.getVplateNum(), source_record.getVname(), source_record.getVmobile(), source_record.getPeopleNum(), houseId, houseName, source_record.getVtId(), remark, visitTime, complete, push, channels, faceImg, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }

                // Status 88 is handled like a success: the data is parsed as a VisitorRecordResult
                // and shown. Every other non-success status shows the server message as a commit
                // error.
                if (response.isSuccess() || response.getStatusCode() == 88) {
                    VisitorRecordResult recordResult = JSON.parseObject(response.getData(), VisitorRecordResult.class);
                    view.showRecordResult(recordResult);
                } else {
                    view.showCommitError(response.getMessage());
                }
                view.onHideProgress();
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                // The failure text comes from the Activity context given to the constructor, not
                // from view.getViewContext(). The message is always the generic commit_failure.
                view.showCommitError(context.getString(R.string.commit_failure));
                view.onHideProgress();
            }
        });
    }

    @Override
    public void updateVisitor(final VisitorRecord record, final String houseId, final String houseName, final String remark, final String visitTime, final int complete, final boolean push, final List<DoorChannelAuth> channels) {
        User userEntity = UserManager.getInstance().getUser();
        if (null == userEntity) return;
        // A non-empty face image reference is loaded asynchronously, and submitting waits for the
        // Glide listener. An empty one submits at once with no image.
        if (!FormatUtils.isEmptyText(record.getFaceImg())) {
            Glide.with(context).asBitmap().load(record.getFaceImg()).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed image load still submits the record, just without a face file.
                    // Returning false leaves Glide's own failure handling in place.
                    submitRecord(null, record, houseId, houseName, remark, visitTime, complete, push, channels);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (null != resource) {
                        // The file name is the current time in milliseconds, for example
                        // <imageDir>/12345.png, so successive saves get different names.
                        String savePath = CacheManager.getImageDir(context) + "/" + System.currentTimeMillis() + ".png";
                        File file = BitmapSaver.saveBitmap(context, resource, savePath);
                        // If the bitmap cannot be saved, the record is submitted without the
                        // face image.
                        if (null != file && file.exists()) {
                            submitRecord(file, record, houseId, houseName, remark, visitTime, complete, push, channels);
                        } else {
                            submitRecord(null, record, houseId, houseName, remark, visitTime, complete, push, channels);
                        }
                    }
                    return false;
                }
            }).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        } else {
            submitRecord(null, record, houseId, houseName, remark, visitTime, complete, push, channels);
        }
    }

    @Override
    public void loadDefaults() {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        apiService.getVisitorConfig(user.getRuid(), user.getPunitId(), new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    VisitorConfig response_data = JSON.parseObject(response.getData(), VisitorConfig.class);
                    view.showVisitorConfig(response_data);
                } else {
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showConfigError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void loadChannelAuth(Long target_id, String type) {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long ruid = user.getRuid();
        requestExecutor.getDoorChannelAuth(ruid, target_id, type, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    // Null data is replaced with an empty string before parsing, so parseArray
                    // gets text rather than null.
                    if (response.getData() == null)
                        response.setData("");
                    List<DoorChannel> datas = JSON.parseArray(response.getData(), DoorChannel.class);
                    view.showDoorChannels(datas);
                } else {
                    // A non-success response shows the server message directly as a load error,
                    // without going through onFailure.
                    view.showLoadError(response.getMessage());
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showLoadError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Callbacks that are still pending, including the Glide listener's submitRecord calls,
        // check this field and do nothing once it is null.
        view = null;
    }
}
