/*
 * Runs one intercom video call for the call screen: it fetches call info over HTTP, opens a
 * signaling WebSocket, and drives a WebRTC peer connection through offer, answer and ICE exchange.
 * requestCall starts the chain, and startCall creates the session id, EGL context and video sink
 * proxy, then runs connectWebSocket and initPeerClient in that order. Server events routed by
 * onMessage and peer callbacks such as onLocalDescription and onIceCandidate use the shared
 * sessionId, userId, peerId and iceServersJson to build each signaling message, mostly on the UI
 * thread. Once connected, a one-second timer shows the elapsed time and hangs up at three minutes.
 * hangUp, a remote hang-up and onDestroy all end in releaseResources.
 */
package com.eltenor.owner.platform.call.rh.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.platform.call.rh.api.WebRTCApi;
import com.eltenor.owner.platform.call.rh.bean.WebRTCInfo;
import com.eltenor.owner.platform.call.rh.em.WebRTCOperateType;
import com.eltenor.owner.platform.call.rh.contract.CallPresenter;
import com.eltenor.owner.platform.call.rh.contract.CallView;
import com.eltenor.owner.platform.call.rh.service.CallRhService;
import com.eltenor.owner.platform.call.rh.webrtc.AppRTCAudioManager;
import com.eltenor.owner.platform.call.rh.webrtc.JWebSocketClient;
import com.eltenor.owner.platform.call.rh.webrtc.PeerConnectionClient;
import com.eltenor.owner.platform.call.rh.webrtc.PeerConnectionClient.PeerConnectionParams;
import com.eltenor.owner.platform.call.rh.webrtc.PeerConnectionClient.SessionInfo;
import com.eltenor.owner.platform.door.api.RemoteOpenDoor;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.LogUtils;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.core.ObservableSource;

public class CallPresenterImpl implements CallPresenter, PeerConnectionClient.PeerConnectionEvents {
    private static final String TAG = "CallPresenterImpl";
    private CallView view;

    /**
     * Sink handed to both the view and the peer connection. releaseResources detaches its target
     * so no frame reaches the view after teardown.
     */
    private VideoSinkProxy videoSink;
    private PeerConnectionParams peerParams;
    private PeerConnectionClient peerClient;
    private AppRTCAudioManager audioManager;
    /**
     * A random UUID created by each startCall. Incoming messages with a different sessionId are
     * dropped, and every outgoing message and operate report carries it.
     */
    private String sessionId;
    /**
     * Session id from the call service. It is used as the "from" field and appended to the
     * WebSocket URL, and incoming messages must be addressed "to" it.
     */
    private String userId;
    private String peerId;
    /**
     * Built once in the constructor and reused by every connectWebSocket.
     */
    private String wsUrl;
    private SessionInfo sessionInfo;
    /**
     * Set once handleSessionReady has created the peer connection. releaseResources closes the
     * client only when this is true.
     */
    private boolean peerStarted;
    private boolean audioStarted;
    /**
     * Starts true, so initPeerClient routes audio to the speakerphone until the user toggles it.
     */
    private boolean speakerOn = true;
    private boolean videoMuted;
    /**
     * Wall-clock millis when the __call or __offer message was sent. onConnected logs the connect
     * delay from it.
     */
    private long callStartTime;
    /**
     * Seconds counted by ElapsedTimer, one per run; formatDuration renders it as the status text.
     */
    private long elapsedSeconds = 0;
    private EglBase eglBase;
    private JWebSocketClient webSocket;
    /**
     * Raw JSON string from the server's _create event. buildIceServers parses it, and the __call
     * and __offer messages forward it unchanged.
     */
    private String iceServersJson;
    private WebRTCInfo callInfo;
    private String callerId;

    /**
     * Null until onConnected first creates it. releaseResources removes its pending runs and
     * clears it.
     */
    private ElapsedTimer timerTask;
    private CallRhService callService;

    /**
     * Re-posts itself on the main handler every 1000 ms, so each run adds one second. At 180
     * seconds (3 * 60) it stops re-posting and hangs up instead. Example: the run that raises
     * elapsedSeconds from 179 to 180 shows "03:00" and calls hangUp.
     */
    private class ElapsedTimer implements Runnable {

        @Override
        public void run() {
            elapsedSeconds += 1;
            // The status update is posted to the UI thread and re-checks view, which onDestroy may
            // have cleared in the meantime.
            ThreadUtils.runOnUiThread(() -> {
                if (view != null) {
                    view.showStatus(formatDuration(elapsedSeconds));
                }
            });
            if (elapsedSeconds < 3 * 60) {
                ThreadUtils.getMainHandler().postDelayed(this, 1000);
            } else {
                hangUp();
            }
        }
    }

    /**
     * Looks up the call service by router path. The WebSocket URL is taken from a system property,
     * or a built-in default, with the user's session id appended.
     */
    public CallPresenterImpl(CallView view) {
        this.view = view;
        callService = (CallRhService) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/CallRh/ServiceMain")
                .navigation();
        userId = callService.getSessionId();
        wsUrl = System.getProperty(com.eltenor.owner.base.architecture.http.ApiConfig.INTERCOM_WS_PROPERTY,
                "wss://web-intercom.example/wswebclient/") + userId;
    }

    /**
     * Proceeds only while a view is attached. The view gets the EGL context and sink before any
     * frame can arrive, then the socket connects and registers, then initPeerClient builds the
     * peer client and audio manager that handleSessionReady uses when the server replies with
     * _create.
     */
    private void startCall(WebRTCInfo info) throws Throwable {
        if (view == null) {
            return;
        }

        callInfo = info;
        // A fresh UUID per call, so onMessage filters out messages from an earlier session.
        sessionId = UUID.randomUUID().toString();
        peerId = callInfo.getPeerId();

        // One EGL context per call, passed both to the view's renderer and to the peer client.
        eglBase = EglBase.create();
        sessionInfo = new SessionInfo(new ArrayList<>(), false, peerId, null, new ArrayList<>());
        videoSink = new VideoSinkProxy();
        view.showStatus("通话连接中");
        view.startCallView(eglBase,
                videoSink,
                callInfo.getPunitName(),
                callInfo.getChannelName());
        connectWebSocket();
        initPeerClient();
    }

    /**
     * Chains two requests: checkWebRtc, then buildCallInfoRequest, which fetches the call info;
     * the check result itself is not used. RxLife ties the subscription to the view's lifecycle
     * and delivers on the main thread, where startCall runs. A failure in either step goes to
     * reportCallError.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestCall(String sn, String punitId, String callerId) {
        if (view == null) {
            return;
        }
        // Kept for reportOperate, which sends it with each ACCEPT or HANGUP report.
        this.callerId = callerId;
        view.showStatus("正在获取通话信息");
        view.showLoading();

        WebRTCApi.checkWebRtc(punitId, callerId)
                .flatMap(checkResult -> {
                    return buildCallInfoRequest(sn, checkResult);
                })
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(info -> {
                    startCall(info);
                }, err
                        -> reportCallError(err));
    }

    /**
     * Ignores checkResult; only sn selects the call info.
     */
    private ObservableSource<WebRTCInfo> buildCallInfoRequest(String sn,
                                           String checkResult) throws Throwable {
        return WebRTCApi.getWebrtcInfo(view.getLifecycleOwner(), sn);
    }


    /**
     * Maps the throwable to an error code and message through ErrorMessages for the view. Does
     * nothing once the view is gone.
     */
    private void reportCallError(Throwable err) throws Throwable {
        if (view == null) {
            return;
        }
        view.showCallError(
                ErrorMessages.getErrorCode(err),
                ErrorMessages.getErrorMessage(err));
    }

    /**
     * Sends the remote-open request with the logged-in user's mobile number. Success leads to
     * onDoorOpened and failure to reportRequestError.
     */
    @SuppressLint("CheckResult")
    @Override
    public void openDoor(String sn) {
        if (view == null) {
            return;
        }
        String mobile = UserManager.getInstance().getMobile();
        RemoteOpenDoor.requestOpenDoor(
                view.getLifecycleOwner(), sn, mobile)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(b -> {
                    handleDoorOpened(b);
                }, err -> {
                    reportRequestError(err);
                });
    }

    /**
     * The emitted value is not inspected, so any success counts as opened.
     */
    private void handleDoorOpened(String sn) throws Throwable {
        if (view == null) {
            return;
        }
        view.onDoorOpened();
    }

    /**
     * Only a ParseException carries a server error code. Other failures are shown with an empty
     * code and their message.
     */
    private void reportRequestError(Throwable err) throws Throwable {
        if (view == null) {
            return;
        }
        if (err instanceof ParseException) {
            view.showRequestError(((ParseException) err).getErrorCode(),
                    err.getMessage());
        } else {
            view.showRequestError("", err.getMessage());
        }
    }

    //End of network request

    //========================
    // 以下的webrtc的实现
    //========================


    private void addRemoteIceCandidate(final IceCandidate candidate) {
        LogUtils.debug(TAG, "peer event remote ice candidate...");
        // Applies the candidate on the UI thread. A candidate that arrives before initPeerClient
        // has set peerClient, or after release, is logged and dropped.
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (peerClient == null) {
                    Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                peerClient.addRemoteIceCandidate(candidate);
            }
        });
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Teardown runs in this order: the timer is removed first so it cannot post status or call
        // hangUp again, the disconnect message goes out while the socket is still set, the sink
        // stops forwarding frames, and then the peer client, audio manager and socket are
        // released. Null checks let a repeated call skip parts that are already released.
        if (timerTask != null) {
            ThreadUtils.getMainHandler().removeCallbacks(timerTask);
            timerTask = null;
        }
        sendDisconnectMessage();

        if (videoSink != null) {
            videoSink.setTarget(null);
        }

        if (peerClient != null) {
            // The client is stopped only while running and closed only after handleSessionReady
            // created the connection, so a partly started call skips steps that never applied.
            if (peerClient.isRunning()) {
                peerClient.stop();
            }
            if (peerStarted) {
                peerClient.close();
            }
            peerClient = null;
        }

        if (audioManager != null) {
            if (audioStarted) {
                audioManager.stop();
            }
            audioManager = null;
        }
        audioStarted = false;
        sessionInfo = null;

        if (webSocket != null) {
            // Closing is skipped when the socket is already closed or closing, for example after
            // the server dropped it.
            if (!webSocket.isClosed()
                    && !webSocket.isClosing()) {
                webSocket.close();
            }
            webSocket = null;
        }

    }

    /**
     * 向服务器报告操作状态
     */
    @SuppressLint("CheckResult")
    private void reportOperate(WebRTCOperateType type) {
        // Reports ACCEPT or HANGUP with sessionId and callerId and ignores both result and error.
        // The subscription ends with the view's lifecycle.
        WebRTCApi.callWebRtc(sessionId, callerId, type)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(r -> {

                }, throwable -> { });
    }

    /**
     * 扬声器设置
     */
    private void applySpeakerphone(boolean useSpeaker) {
        // Does nothing before initPeerClient has created the audio manager. Otherwise it switches
        // between speakerphone and earpiece and mirrors the choice on the view.
        if (audioManager == null) {
            return;
        }
        if (useSpeaker) {
            audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
        } else {
            audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE);
        }
        if (view != null) {
            view.setSpeakerphoneOn(useSpeaker);
        }
    }

    private void sendConnectMessage() {
        // Registers this session with the server as __connectto from userId to peerId. It is sent
        // from onOpen, and only while the socket is open. The JSON is built on the UI thread, and
        // a build failure is only logged.
        if (webSocket != null && webSocket.isOpen()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    JSONObject ext = new JSONObject();

                    // Each message gets its own UUID messageId, separate from sessionId.
                    String messageId = UUID.randomUUID().toString();
                    try {
                        ext.put("eventName", "__connectto");

                        JSONObject data = new JSONObject();
                        data.put("sessionId", sessionId);
                        data.put("sessionType", "app");
                        data.put("messageId", messageId);
                        data.put("from", userId);
                        data.put("to", peerId);

                        ext.put("data", data);
                        sendSocketMessage(ext.toJSONString());
                    } catch (Exception e) {
                        LogUtils.error(TAG, "WebSocket register json error, message: " + e.getMessage());
                    }

                }
            });
        }
    }

    private void sendDisconnectMessage() {
        // Uses the same envelope as the connect message, with the event __disconnected. It is
        // skipped when there is no open socket, such as after releaseResources or before
        // connecting.
        if (webSocket == null || !webSocket.isOpen()) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                JSONObject ext = new JSONObject();

                String messageId = UUID.randomUUID().toString();
                try {
                    ext.put("eventName", "__disconnected");

                    JSONObject data = new JSONObject();
                    data.put("sessionId", sessionId);
                    data.put("sessionType", "app");
                    data.put("messageId", messageId);
                    data.put("from", userId);
                    data.put("to", peerId);

                    ext.put("data", data);
                    sendSocketMessage(ext.toJSONString());

                } catch (Exception e) {
                    LogUtils.error(TAG, "WebSocket register json error, message: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Sent from handleSessionReady when this side is not the initiator and no offer is held. It
     * asks the peer to start a live main-stream session that sends and receives audio, only
     * receives video, and opens a data channel. The send time becomes callStartTime.
     */
    private void sendCallMessage() {
        if (webSocket != null && webSocket.isOpen()) {
            callStartTime = System.currentTimeMillis();

            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    JSONObject ext = new JSONObject();

                    String messageId = UUID.randomUUID().toString();
                    try {
                        ext.put("eventName", "__call");

                        JSONObject data = new JSONObject();
                        data.put("sessionId", sessionId);
                        data.put("sessionType", "app");
                        data.put("messageId", messageId);
                        data.put("from", userId);
                        data.put("to", peerId);


                        data.put("mode", "live");
                        data.put("source", "MainStream");

                        // The ICE server JSON from the _create event is passed back as received.
                        data.put("iceservers", iceServersJson);
                        data.put("user", "admin");
                        data.put("pwd", "YOUR_PASSWORD");

                        data.put("audio", "sendrecv");
                        data.put("video", "recvonly");
                        data.put("datachannel", "true");

                        ext.put("data", data);
                        sendSocketMessage(ext.toJSONString());

                    } catch (Exception e) {
                        LogUtils.error(TAG, "WebSocket register json error, message: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The candidate field is itself a JSON string, and only its inner "candidate" text is used,
     * with the media id fixed to "0" and line index 0. For malformed JSON the stack trace is
     * printed and null is returned, which onMessage skips.
     */
    private IceCandidate parseIceCandidate(String json) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            return new IceCandidate(
                    // sdpMid
                    "0",
                    0,
                    jsonObject.getString("candidate")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送socket消息
     *
     * @param message msg
     */
    private void sendSocketMessage(String message) {
        // Drops the message without notice unless the socket exists and is open.
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.send(message);
        }
    }

    /**
     * Creates the peer client on the application context with the call's EGL context and this
     * presenter as its event listener, then the factory, then the audio manager. Speaker routing
     * is applied before the audio manager starts. audioStarted is set only after start, so
     * releaseResources stops the manager only when it was started.
     */
    private void initPeerClient() {
        // Create peer connection client.
        PeerConnectionClient.SocketOptions socketOptions = new PeerConnectionClient.SocketOptions(
                true,
                -1,
                30,
                "",
                false,
                0
        );
        peerParams = new PeerConnectionParams(
                false,
                false,
                1024,
                768,
                30,
                1024 * 1024,
                "H264 Baseline",
                true,
                false,
                0,
                "OPUS",
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                socketOptions);

        peerClient = new PeerConnectionClient(view.getViewContext().getApplicationContext(),
                eglBase, peerParams, this);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        peerClient.createPeerConnectionFactory(options);

        // Create a new AppRTCAudioManager instance
        audioManager = AppRTCAudioManager.create(view.getViewContext());

        applySpeakerphone(speakerOn);

        // Device changes are ignored; routing changes only through applySpeakerphone.
        audioManager.start(new AppRTCAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice device, Set<AppRTCAudioManager.AudioDevice> availableDevices) {

            }
        });

        audioStarted = true;
    }

    /**
     * 用于获取通话流连接
     */
    private void connectWebSocket() {
        // Anonymous client: onOpen registers the session and onMessage dispatches server events.
        webSocket = new JWebSocketClient(URI.create(wsUrl)) {
            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                LogUtils.info(TAG, "websocket client message: " + message);
                // Filters before dispatch: unparsable messages, messages addressed to another user
                // and messages for another session are ignored. _create stores the ICE server JSON
                // and creates the peer connection, _offer and _answer become remote descriptions,
                // and _ice_candidate is parsed and added.
                JSONObject json = JSON.parseObject(message);
                if (json == null) {
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                String to = data.getString("to");
                // The "to" check runs before the session check, and both must match this
                // presenter's values.
                if (!StringUtils2.equals(userId, to)) {
                    return;
                }
                String eventName = json.getString("eventName");
                String sid = data.getString("sessionId");
                if (!StringUtils2.equals(sid, sessionId)) {
                    return;
                }
                if (StringUtils2.equals(eventName, "_create")) {
                    // handleSessionReady runs right here in onMessage, while the SDP and candidate paths
                    // switch to the UI thread.
                    iceServersJson = data.getString("iceServers");
                    handleSessionReady();
                } else if (StringUtils2.equals(eventName, "_offer")) {
                    final SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm("offer"), data.getString("sdp"));
                    onRemoteSdpReceived(sdp);
                } else if (StringUtils2.equals(eventName, "_answer")) {
                    final SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm("answer"), data.getString("sdp"));
                    onRemoteSdpReceived(sdp);
                } else if (StringUtils2.equals(eventName, "_ice_candidate")) {
                    String candidate = data.getString("candidate");
                    // Empty candidates are skipped, and parse failures come back as null.
                    if (!StringUtils2.isEmpty(candidate)) {
                        final IceCandidate iceCandidate = parseIceCandidate(candidate);
                        if (iceCandidate != null)
                            addRemoteIceCandidate(iceCandidate);
                    }
                }
            }

            @Override
            public void onOpen(ServerHandshake handshake) {
                super.onOpen(handshake);
                // Registration goes out only after super.onOpen has run.
                sendConnectMessage();
            }
        };

        // If connectBlocking() throws InterruptedException it is only logged, and startCall still goes on to
        // initPeerClient.
        try {
            // Blocks the calling thread, the main thread when reached through startCall, until the
            // connection attempt ends.
            webSocket.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtils.error(TAG, "JWebSocketClient connectBlocking error, message: " + e.getMessage());
        }
    }

    /**
     * Releases everything before telling the view the call ended, so the view is notified only
     * after teardown.
     */
    private void finishCall() {
        releaseResources();
        view.onCallEnded();
    }

    /**
     * Reads the "iceServers" array from the stored JSON. Each entry's urls may be a single string
     * or an array, and every string URL becomes its own server with that entry's username and
     * credential. Example: one entry with a two-element urls array yields two servers that share
     * the same credentials; non-string array items are skipped.
     */
    private List<PeerConnection.IceServer> buildIceServers() {
        List<PeerConnection.IceServer> result = new ArrayList<>();
        JSONObject json = JSON.parseObject(iceServersJson);
        JSONArray array = json.getJSONArray("iceServers");

        for (int i = 0; i < array.size(); i++) {
            json = array.getJSONObject(i);
            String credential = json.getString("credential");
            String userName = json.getString("username");
            Object urls = json.get("urls");
            if (urls instanceof String) {
                String url = json.getString("urls");
                PeerConnection.IceServer item = PeerConnection.IceServer.builder(url)
                        .setUsername(userName)
                        .setPassword(credential)
                        .createIceServer();
                result.add(item);
            } else if (urls instanceof JSONArray) {
                JSONArray objArr = (JSONArray) urls;
                if (!objArr.isEmpty()) {
                    for (int j = 0; j < objArr.size(); j++) {
                        Object obj = objArr.get(j);
                        if (obj instanceof String) {
                            PeerConnection.IceServer item = PeerConnection.IceServer.builder(obj.toString())
                                    .setUsername(userName)
                                    .setPassword(credential)
                                    .createIceServer();
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Hours appear only from 3600 seconds up. Example: 75 gives "01:15", and 3725 gives "1:02:05"
     * (3725 / 3600 = 1, 125 / 60 = 2, 3725 % 60 = 5).
     */
    private String formatDuration(long totalSeconds) {
        if (totalSeconds >= 3600) {
            // 格式化为 H:mm:ss
            long hours = totalSeconds / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            long seconds = totalSeconds % 60;
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            // 格式化为 mm:ss
            long minutes = (totalSeconds % 3600) / 60;
            long seconds = totalSeconds % 60;
            return String.format("%02d:%02d", minutes, seconds);
        }
    }


    /**
     * Runs when the server's _create event arrives. It attaches the parsed ICE servers to
     * sessionInfo and creates the peer connection that renders into videoSink. An initiator
     * creates an offer. Otherwise a held offer is answered, or if there is none the __call message
     * asks the peer for one, and any queued remote candidates are applied. peerStarted then lets
     * releaseResources close the connection.
     */
    private void handleSessionReady() {
        List<PeerConnection.IceServer> iceServers = buildIceServers();
        sessionInfo.iceServers = iceServers;

        peerClient.createPeerConnection(null, videoSink,
                null, sessionInfo);
        if (sessionInfo.initiator) {
            peerClient.createOffer();
        } else {
            if (sessionInfo.offerSdp != null) {
                peerClient.setRemoteDescription(sessionInfo.offerSdp);
                peerClient.createAnswer();
            } else {
                sendCallMessage();
            }
            if (sessionInfo.iceCandidates != null) {
                for (IceCandidate iceCandidate : sessionInfo.iceCandidates) {
                    peerClient.addRemoteIceCandidate(iceCandidate);
                }
            }
        }

        peerStarted = true;
    }

    //========================
    // 以下的webrtc的回调实现
    //========================
    @Override
    public void onConnected() {
        // On the UI thread it logs the delay since callStartTime, turns on stats every 1000 ms,
        // reports ACCEPT and starts the elapsed timer. If release has already cleared peerClient,
        // nothing happens.
        LogUtils.debug(TAG, "peer event connected...");
        ThreadUtils.runOnUiThread(() -> {
            long delta = System.currentTimeMillis() - callStartTime;
            LogUtils.info(TAG, "Call connected, delay: " + delta);
            if (peerClient == null) {
                return;
            }
            peerClient.enableStatsEvents(true, 1000);
            reportOperate(WebRTCOperateType.ACCEPT);
            if (timerTask == null) {
                timerTask = new ElapsedTimer();
            }
            ThreadUtils.getMainHandler().post(timerTask);
        });
    }

    /**
     * 将收到的远端SDP设置到本地连接
     *
     * @param sessionDescription sessions
     */
    private void onRemoteSdpReceived(final SessionDescription sessionDescription) {
        // Called from onMessage for _offer and _answer. The description is set on the UI thread,
        // and a non-initiator answers right away. SDP arriving before the peer client exists is
        // logged and dropped.
        LogUtils.info(TAG, "webrtc Received remote SDP, sdp: " + sessionDescription.type.toString());
        long delta = System.currentTimeMillis();
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (peerClient == null) {
                    LogUtils.error(TAG, "Received remote SDP for non-initialized peer connection.");
                    return;
                }
                peerClient.setRemoteDescription(sessionDescription);
                if (!sessionInfo.initiator) {
                    peerClient.createAnswer();
                }
            }
        });
    }

    @Override
    public void onLocalDescription(SessionDescription localDescription) {
        // Sends the new local SDP. An initiator sends an __offer carrying login, stream mode and
        // the ICE server JSON, and resets callStartTime; otherwise it sends an __answer.
        // Afterwards the configured video bitrate cap is applied when positive.
        LogUtils.debug(TAG, "peer event local description...");
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                JSONObject ext = new JSONObject();

                String messageId = UUID.randomUUID().toString();
                JSONObject data = new JSONObject();
                data.put("sessionId", sessionId);
                data.put("sessionType", "app");
                data.put("messageId", messageId);
                data.put("from", userId);
                data.put("to", peerId);
                data.put("sdp", localDescription.description);

                if (sessionInfo.initiator) {
                    callStartTime = System.currentTimeMillis();
                    ext.put("eventName", "__offer");
                    data.put("user", "admin");
                    data.put("pwd", "YOUR_PASSWORD");
                    data.put("mode", "live");
                    data.put("source", "MainStream");
                    data.put("type", "offer");
                    data.put("iceservers", iceServersJson);
                } else {
                    ext.put("eventName", "__answer");
                    data.put("user", "admin");
                    data.put("type", "answer");
                }

                ext.put("data", data);
                sendSocketMessage(ext.toJSONString());

                if (peerParams.videoMaxBitrate > 0) {
                    String msg = " Set video maximum bitrate: " + peerParams.videoMaxBitrate;
                    peerClient.setVideoMaxBitrate(peerParams.videoMaxBitrate);
                }
            }
        });
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // Forwards each local candidate as __ice_candidate, with its line index as "label", its
        // media id as "id" and its SDP text.
        LogUtils.debug(TAG, "peer event ice candidates...");
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                JSONObject ext = new JSONObject();

                String messageId = UUID.randomUUID().toString();

                ext.put("eventName", "__ice_candidate");

                JSONObject data = new JSONObject();
                data.put("sessionId", sessionId);
                data.put("sessionType", "app");
                data.put("messageId", messageId);
                data.put("from", userId);
                data.put("to", peerId);
                data.put("label", candidate.sdpMLineIndex);
                data.put("id", candidate.sdpMid);
                data.put("candidate", candidate.sdp);


                ext.put("data", data);
                sendSocketMessage(ext.toJSONString());
            }
        });

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        // Removed candidates are only logged; nothing is sent.
        LogUtils.debug(TAG, "peer event ice candidates removed...");
    }

    @Override
    public void toggleSpeaker() {

        // Flips speakerOn even before audio exists. In that case applySpeakerphone does nothing,
        // and initPeerClient applies the stored choice later.
        if (view == null) {
            return;
        }
        speakerOn = !speakerOn;
        applySpeakerphone(speakerOn);
    }

    @Override
    public void toggleCamera() {
        // Requires a peer client. The peer client gets enabled = !videoMuted, while the view is
        // passed videoMuted itself.
        if (view == null) {
            return;
        }

        if (peerClient == null) {
            return;
        }
        videoMuted = !videoMuted;
        peerClient.setVideoEnabled(!videoMuted);
        view.setVideoEnabled(videoMuted);
    }

    @Override
    public void onDestroy() {
        // Releases the call, then drops the view so later async callbacks see null and return
        // early.
        releaseResources();
        view = null;
    }

    @Override
    public void onIceConnected() {
        LogUtils.debug(TAG, "peer event ice connected...");
    }

    @Override
    public void hangUp() {
        // Reports HANGUP to the server and over the peer data channel, then tears down through
        // finishCall. ElapsedTimer also calls this at the time limit.
        view.showStatus("通话已结束");
        reportOperate(WebRTCOperateType.HANGUP);
        if (peerClient != null) {
            peerClient.sendOperate(WebRTCOperateType.HANGUP.getValue());
        }
        finishCall();
    }

    @Override
    public void onIceDisconnected() {
        LogUtils.debug(TAG, "peer event ice disconnected...");
    }

    @Override
    public void onDisconnected() {
        // Only signals __disconnected to the server. The peer connection and timer stay until
        // hangUp, a remote hang-up or onDestroy.
        sendDisconnectMessage();
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
    }

    /**
     * Peer errors are ignored here and do not end the call.
     */
    @Override
    public void onPeerConnectionError(String error) {
    }

    @Override
    public void onVideoFrame(ByteBuffer byteBuffer, int width, int height) {

    }

    @Override
    public void onPeerConnectionClosed() {

    }

    @Override
    public void onDataAvailable(int type, String message) {

    }

    @Override
    public void onBinaryDataAvailable(int type, byte[] message) {

    }

    @Override
    public void onOperateMessageAvailable(int type, String operation) {
        // A HANGUP operation from the peer ends the call on the UI thread without reporting HANGUP
        // to the server. Other operations are ignored.
        if (StringUtils2.equals(operation, WebRTCOperateType.HANGUP.getValue())) {
            ThreadUtils.runOnUiThread(() -> finishCall());
        }

    }


    /**
     * Fixed sink handed to the peer connection while the real renderer can be swapped. Both
     * methods hold the same lock, so onFrame never runs while the target is being replaced, and
     * frames that arrive with no target are dropped.
     */
    public static class VideoSinkProxy implements VideoSink {
        private VideoSink target;

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                return;
            }
            target.onFrame(frame);
        }
    }
}
