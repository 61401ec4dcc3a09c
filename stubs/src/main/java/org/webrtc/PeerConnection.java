/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A peer connection of the stand-in engine: it negotiates as WebRTC does (a remote offer, an
 * answer with each media section's direction turned round, one loopback host candidate per local
 * section) and reports the ICE connection connected once both descriptions are set and a remote
 * candidate is known. No media flows.
 */
public class PeerConnection {

    /**
     * Unlike WebRTC, whose native engine answers, gathers candidates and reports state
     * asynchronously on its own threads, this stub calls its observers back synchronously inside
     * the calling method, builds the answer from the text of the remote offer and gathers only
     * loopback host candidates; its state enum also lacks the library's COMPLETED and FAILED
     * states.
     */
    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        DISCONNECTED,
        CLOSED
    }

    /** Events of the connection. */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState state);
    }

    private final List<IceServer> iceServers;
    private final Observer observer;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription local;
    private SessionDescription remote;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = iceServers;
        this.observer = observer;
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remote = sdp;
        sdpObserver.onSetSuccess();
        checkConnected();
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remote == null || remote.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("no remote offer to answer");
            return;
        }
        StringBuilder sb = new StringBuilder("v=0\r\no=- " + Math.abs(System.nanoTime()) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        boolean inMedia = false;
        for (String line : remote.description.split("\r?\n")) {
            if (line.startsWith("m=")) inMedia = true;
            if (line.startsWith("a=group:") || (inMedia && (line.startsWith("m=") || line.startsWith("c=")
                    || line.startsWith("a=mid:") || line.startsWith("a=rtpmap:")))) {
                sb.append(line).append("\r\n");
            } else if (inMedia && (line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=sendrecv"))) {
                sb.append(line.equals("a=sendonly") ? "a=recvonly" : line.equals("a=recvonly") ? "a=sendonly" : line).append("\r\n");
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sb.toString()));
    }

    /** Sets the local description, then gathers a host candidate for each of its media sections. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        local = sdp;
        sdpObserver.onSetSuccess();
        int index = 0;
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("a=mid:")) {
                observer.onIceCandidate(new IceCandidate(line.substring(6), index, "candidate:1 1 udp 2122260223 127.0.0.1 " + (50000 + index) + " typ host"));
                index++;
            }
        }
        checkConnected();
    }

    /**
     * WebRTC refuses a candidate added before a remote description is set, but this stub accepts
     * it and holds it until both descriptions are present.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (state == IceConnectionState.CLOSED) return false;
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    public void close() {
        if (state == IceConnectionState.CLOSED) return;
        state = IceConnectionState.CLOSED;
        observer.onIceConnectionChange(state);
    }

    private void checkConnected() {
        if (state == IceConnectionState.NEW && local != null && remote != null && !remoteCandidates.isEmpty()) {
            state = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(state);
            state = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(state);
        }
    }

    /** A STUN or TURN server with its credentials. */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }
}
