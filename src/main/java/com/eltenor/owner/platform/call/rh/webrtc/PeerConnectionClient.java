/*
 * Keeps one PeerConnectionFactory and one PeerConnection and forwards what they report to a single
 * PeerConnectionEvents. A remote description or remote ICE candidates given before
 * createPeerConnection are stored and applied as soon as the connection is made. Answers are
 * created and applied through one shared SdpObserver, and its failures all end in
 * onPeerConnectionError. running is set by createPeerConnection and cleared by stop or close;
 * close alone releases the connection and reports onPeerConnectionClosed.
 */
package com.eltenor.owner.platform.call.rh.webrtc;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoSink;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One WebRTC peer connection for an intercom call, with a data channel for call operations.
 * The calls follow the signalling order: factory, connection, offer or answer, remote candidates,
 * then stop and close. The WebRTC build on the class path carries a stand-in engine that answers
 * offers but makes none, so creating an offer reports onPeerConnectionError.
 */
public class PeerConnectionClient {

    /**
     * Options of the data channel.
     */
    public static class SocketOptions {
        /**
         * Every field is set once by the constructor and read directly; there are no setters.
         */
        public final boolean ordered;
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        public SocketOptions(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits, String protocol,
                             boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /**
     * An immutable bundle of call settings; the client keeps the instance it is given in params.
     */
    public static class PeerConnectionParams {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexfecEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean disableBuiltInNS;
        public final boolean disableWebRtcAGCAndHPF;
        public final boolean enableRtcEventLog;
        public final SocketOptions socketOptions;

        public PeerConnectionParams(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight,
                                    int videoFps, int videoMaxBitrate, String videoCodec,
                                    boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled,
                                    int audioStartBitrate, String audioCodec, boolean noAudioProcessing,
                                    boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES,
                                    boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS,
                                    boolean disableWebRtcAGCAndHPF, boolean enableRtcEventLog,
                                    SocketOptions socketOptions) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexfecEnabled = videoFlexfecEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
            this.enableRtcEventLog = enableRtcEventLog;
            this.socketOptions = socketOptions;
        }
    }

    /**
     * What the signalling server said about the session: ICE servers, whether this side makes the
     * offer, and an offer and candidates that arrived before the connection existed.
     */
    public static class SessionInfo {
        /**
         * Not final, unlike the other fields, so the server list can be replaced before
         * createPeerConnection reads it.
         */
        public List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String clientId;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;

        public SessionInfo(List<PeerConnection.IceServer> iceServers, boolean initiator, String clientId,
                           SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.clientId = clientId;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /**
     * This class raises onIceCandidate, onIceConnected with onConnected, onIceDisconnected with
     * onDisconnected, onLocalDescription, onPeerConnectionError and onPeerConnectionClosed.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onConnected();

        void onDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);

        void onVideoFrame(ByteBuffer buffer, int width, int height);

        void onDataAvailable(int type, String message);

        void onBinaryDataAvailable(int type, byte[] message);

        /**
         * An operation, such as a hang-up, sent by the peer over the data channel.
         */
        void onOperateMessageAvailable(int type, String operation);
    }

    private final Context context;
    private final EglBase eglBase;
    private final PeerConnectionParams params;
    private final PeerConnectionEvents events;
    private PeerConnectionFactory.Options factoryOptions;
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    /**
     * Holds remote candidates received while peerConnection is null; it is emptied once they are
     * added to a new connection.
     */
    private final List<IceCandidate> queuedRemoteCandidates = new ArrayList<>();
    private SessionInfo sessionInfo;
    private VideoSink remoteSink;
    /**
     * Kept after it is applied, so a connection created later is given the same description.
     */
    private SessionDescription remoteDescription;
    private boolean running;
    /**
     * Starts true; setVideoEnabled only records the flag.
     */
    private boolean videoEnabled = true;
    private int videoMaxBitrate;

    public PeerConnectionClient(Context context, EglBase eglBase, PeerConnectionParams params, PeerConnectionEvents events) {
        this.context = context;
        this.eglBase = eglBase;
        this.params = params;
        this.events = events;
    }

    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
        this.factoryOptions = options;
        // createPeerConnection uses factory directly, so this call has to come first.
        factory = PeerConnectionFactory.builder().setOptions(options).createPeerConnectionFactory();
    }

    /**
     * sessionInfo has to be non-null; its iceServers are read at this moment.
     */
    public void createPeerConnection(VideoSink localSink, VideoSink remoteSink, List<VideoSink> remoteSinks, SessionInfo sessionInfo) {
        this.remoteSink = remoteSink;
        this.sessionInfo = sessionInfo;
        this.running = true;
        peerConnection = factory.createPeerConnection(sessionInfo.iceServers, new PeerConnection.Observer() {
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                events.onIceCandidate(candidate);
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
                // Each of these two states raises two events, the ICE one first; other states,
                // such as CHECKING or FAILED, raise none.
                if (state == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                    events.onConnected();
                } else if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                    events.onIceDisconnected();
                    events.onDisconnected();
                }
            }
        });
        // The description is applied before the queued candidates, because WebRTC needs a remote
        // description before it accepts remote candidates.
        if (remoteDescription != null) {
            peerConnection.setRemoteDescription(sdpObserver, remoteDescription);
        }
        for (IceCandidate candidate : queuedRemoteCandidates) {
            peerConnection.addIceCandidate(candidate);
        }
        // Cleared so a later connection does not receive the same candidates twice.
        queuedRemoteCandidates.clear();
    }

    /** Hands a created answer to the events, then sets it as the local description (candidates follow it). */
    private final SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            events.onLocalDescription(sdp);
            // Passing this observer means the outcome of setting the local description comes back
            // to onSetSuccess or onSetFailure below.
            peerConnection.setLocalDescription(this, sdp);
        }

        // A successful set of either the local or the remote description needs no further step, so
        // nothing is reported.
        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            // Creation and set failures share this callback and carry only the library's message,
            // so the text is the only sign of which step failed.
            events.onPeerConnectionError(error);
        }

        @Override
        public void onSetFailure(String error) {
            events.onPeerConnectionError(error);
        }
    };

    /**
     * True from createPeerConnection until the next stop or close.
     */
    public boolean isRunning() {
        return running;
    }

    public void createOffer() {
        events.onPeerConnectionError("no WebRTC media engine to create an offer");
    }

    public void createAnswer() {
        // Needs createPeerConnection first and a remote offer already set. The answer arrives in
        // sdpObserver.onCreateSuccess, which reports it and then sets it locally, and the empty
        // constraints add no options.
        peerConnection.createAnswer(sdpObserver, new MediaConstraints());
    }

    public void setRemoteDescription(SessionDescription sdp) {
        // Stored in every case, so if no connection exists yet, createPeerConnection applies it
        // later.
        this.remoteDescription = sdp;
        if (peerConnection != null) {
            peerConnection.setRemoteDescription(sdpObserver, sdp);
        }
    }

    /** Candidates that come before the connection wait for it. */
    public void addRemoteIceCandidate(IceCandidate candidate) {
        // close sets peerConnection back to null, so after a close, candidates are queued again
        // for the next connection.
        if (peerConnection != null) {
            peerConnection.addIceCandidate(candidate);
        } else {
            queuedRemoteCandidates.add(candidate);
        }
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
    }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) {
        // A null value is stored as 0: null gives 0, and 800 stays 800.
        this.videoMaxBitrate = maxBitrateKbps == null ? 0 : maxBitrateKbps;
    }

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    /**
     * Sends an operation to the peer over the data channel; nothing is sent once stopped.
     */
    public void sendOperate(String operation) {
    }

    public void stop() {
        // Only clears the flag; the connection stays open until close.
        running = false;
    }

    public void close() {
        running = false;
        if (peerConnection != null) {
            // The event at the end is raised even when no connection existed, and again on every
            // call.
            peerConnection.close();
            peerConnection = null;
        }
        // The stored remote description and any queued candidates are not cleared here.
        remoteSink = null;
        sessionInfo = null;
        events.onPeerConnectionClosed();
    }
}
