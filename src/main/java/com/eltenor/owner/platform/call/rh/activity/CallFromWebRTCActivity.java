/*
 * Runs the WebRTC video call screen, where the user can open the door for the launch device id,
 * toggle the speaker and camera, or hang up. The launch extras carry the session key, call token
 * and device id. Once the call permissions are granted, these go to the presenter, which reports
 * back through the CallView methods. The LoadService wraps the content layout and switches between
 * loading, error and live video, so it must exist before any presenter callback arrives. The
 * shared CallState in-call flag is set when the views are initialised and cleared on destroy.
 */
package com.eltenor.owner.platform.call.rh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.platform.call.core.CallState;
import com.eltenor.owner.platform.call.rh.R;
import com.eltenor.owner.platform.call.rh.databinding.CallActivityWebRtcBinding;
import com.eltenor.owner.platform.call.rh.load.CallRhInitErrorCallback;
import com.eltenor.owner.platform.call.rh.load.CallRhInitLoadingCallback;
import com.eltenor.owner.platform.call.rh.contract.CallPresenter;
import com.eltenor.owner.platform.call.rh.contract.CallView;
import com.eltenor.owner.platform.call.rh.presenter.CallPresenterImpl;
import com.eltenor.owner.platform.call.ry.util.PermissionUtil;
import com.eltenor.owner.platform.call.ry.util.CallPermissionHelper;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.util.WindowUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;


/**
 * Other code reaches this screen through this ARouter path rather than the class name, so changing
 * the string breaks navigation to it.
 */
@Route(path = "/CallRh/ActivityCallFromWebRTC")
public class CallFromWebRTCActivity extends BaseActivity2<CallActivityWebRtcBinding> implements CallView {

    /**
     * Created in onInitView and null before then, which is why onDestroy checks it.
     */
    private CallPresenter presenter;
    /**
     * Built in initLoadingHelper; every show callback dereferences it, so it is set up before the
     * presenter exists.
     */
    private LoadService loadService;
    /**
     * Read from the launch intent in onBeforeInitView; a missing extra stays null and is passed to
     * the presenter as is.
     */
    private String sessionKey;
    private String callToken;
    private String deviceId;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // The session key travels under the extra name "w", the same name getWebrtcInfo uses for
        // its request parameter.
        sessionKey = getIntent().getStringExtra("w");
        callToken = getIntent().getStringExtra("callToken");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate because Android requires
        // requestWindowFeature to be called before content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets the call screen appear over the lock screen and wakes the display when it opens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarDarkMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the in-call flag set in onInitView and frees the renderer that startCallView
        // initialises.
        CallState.getInstance().setInCall(false);
        viewBinding.videoView.release();
        if (presenter != null) presenter.onDestroy();
    }

    /**
     * The empty body swallows the back key, so it does not close the call screen; the screen
     * closes through the finish() calls in the other callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //init views
        initLoadingHelper();
        //bind events
        bindClickListeners();
        //init presenter
        initPresenter();
        // The loading service and presenter must exist before this point, because a granted
        // permission starts the call at once and its callbacks use both. If permissions are
        // missing, the call starts later from onRequestPermissionsResult with request code 100.
        CallState.getInstance().setInCall(true);
        if (requestCallPermissions(100))
            startCall();
    }

    private void initPresenter() {
        presenter = new CallPresenterImpl(this);
    }

    private void bindClickListeners() {
        // The listeners read presenter when tapped, not when bound, so binding them before
        // initPresenter runs works.
        viewBinding.btnOpenDoor.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.openDoor(deviceId);
            }
        });
        viewBinding.btnSpeaker.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.toggleSpeaker();
            }
        });
        viewBinding.btnHangUp.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.hangUp();
            }
        });
        viewBinding.btnCamera.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.toggleCamera();
            }
        });
    }

    private void initLoadingHelper() {
        StatusBarUtil.applyStatusBarPadding(getContext(), viewBinding.topBar);
        // Registers the error and loading callbacks over contentLayout; showSuccess in
        // startCallView later reveals the layout itself.
        loadService = new LoadServiceManager()
                .addCallback(new CallRhInitErrorCallback())
                .addCallback(new CallRhInitLoadingCallback())
                .build()
                .register(viewBinding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {

                    }
                });
    }

    private void startCall() {
        // The three launch extras go to the presenter unchanged.
        presenter.requestCall(sessionKey, callToken, deviceId);
    }


    @Override
    public void showCallError(String code, String message) {
        // The binder must be attached before showCallback so the error view shows this message and
        // gets its close handler; the code argument is not displayed.
        loadService.convertCallback(CallRhInitErrorCallback.class, new InitErrorViewBinder(this, message));
        loadService.showCallback(CallRhInitErrorCallback.class);
    }

    @Override
    public void showLoading() {
        loadService.showCallback(CallRhInitLoadingCallback.class);
    }

    @Override
    public void showStatus(String status) {
        viewBinding.tvStatus.setText(status);
    }

    @Override
    public void onDoorOpened() {
        showToast(R.string.open_door_success);
    }

    @Override
    public void onCallEnded() {
        finish();
    }

    @Override
    public void setVideoEnabled(boolean enabled) {
        // The pressed mute icon is shown when enabled is true, the normal one otherwise.
        viewBinding.ivMute.setImageResource(enabled ? R.mipmap.ic_call_mute_pressd : R.mipmap.ic_call_mute_normal);
    }

    @Override
    public void setSpeakerphoneOn(boolean enabled) {
        viewBinding.ivSpeaker.setImageResource(enabled ? R.mipmap.ic_call_speaker_pressd : R.mipmap.ic_call_speaker_normal);
    }

    @Override
    public void startCallView(EglBase rootEglBase, CallPresenterImpl.VideoSinkProxy master, String callerName, String einName) {
        viewBinding.tvEinName.setText(einName);
        viewBinding.tvCallerName.setText(callerName);
        // The renderer must be initialised with the shared EGL context before the sink proxy
        // targets it, so frames sent to master can be drawn. SCALE_ASPECT_FIT keeps the whole
        // frame visible at its own aspect ratio.
        viewBinding.videoView.init(rootEglBase.getEglBaseContext(), null);
        viewBinding.videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        master.setTarget(viewBinding.videoView);
        // Replaces the loading or error overlay with the call content.
        loadService.showSuccess();
    }

    /**
     * Returns true only when every permission from CallPermissionHelper is already held. Otherwise
     * it asks for them and returns false, and the answer arrives in onRequestPermissionsResult
     * with the given request code. If the helper returns null, nothing is requested and false is
     * returned, so onInitView does not start the call.
     */
    protected boolean requestCallPermissions(int requestCode) {
        String[] permissions = CallPermissionHelper.getCallPermissions();
        String log = "BaseActivity requestCallPermissions requestCode=" + requestCode;
        if (permissions != null) {
            boolean granted = CallPermissionHelper.hasPermissions(this, permissions);
            log = "BaseActivity requestCallPermissions granted=" + granted;
            if (granted)
                return true;
            PermissionUtil.requestPermissions(this, permissions, requestCode);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only RECORD_AUDIO is rechecked here, so the call starts once audio is granted even if
        // other requested permissions were refused; without audio the screen closes.
        if (requestCode == 100) {
            if (PermissionUtil.checkPermissions(this, new String[]{"android.permission.RECORD_AUDIO"})) {
                startCall();
            } else {
                finish();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result returned with request code 100 gets the same audio check as the permission
        // callback.
        if (requestCode == 100) {
            if (PermissionUtil.checkPermissions(this, new String[]{"android.permission.RECORD_AUDIO"})) {
                startCall();
            } else {
                finish();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showRequestError(String errorCode, String errorMessage) {
        // Request failures only show a toast and leave the current view as it is.
        showToast(errorMessage);
    }

}
