// Stand-in for the estate's server: the intercom's signalling socket, with the door stations' side of it.
package estate.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * A WebSocket server at {@code ws://host:port/wswebclient/<userId>}; messages are JSON
 * {eventName, data{sessionId, from, to, ...}}. The app sends events with two underscores, the door
 * station answers with one: __connectto gets _create with the ICE servers, __call gets the
 * station's _offer and its _ice_candidate, __answer, __ice_candidate and __disconnected are taken
 * in. Only a station with a call waiting or answered ({@code ringing}) answers. Each event is logged
 * ("INTERCOM ws ...").
 */
final class IntercomSignalling extends WebSocketServer {

    private static final String PATH = "/wswebclient/";

    private final Store store;
    private final Predicate<String> ringing;
    private final CountDownLatch started = new CountDownLatch(1);
    /** sessionId to the station's offer, to check the app's answer against. */
    private final Map<String, String> offers = new HashMap<>();

    IntercomSignalling(Store store, String host, Predicate<String> ringing) {
        super(new InetSocketAddress(host, 0));
        this.store = store;
        this.ringing = ringing;
        setReuseAddr(true);
        setConnectionLostTimeout(0);
        // Daemon threads: the socket must not keep a test's JVM alive.
        for (Thread worker : decoders) {
            worker.setDaemon(true);
        }
        Thread selector = new Thread(this, "intercom-signalling");
        selector.setDaemon(true);
        selector.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The address the app's owner.intercom.ws names, the user id follows it. */
    String url() {
        return "ws://" + getAddress().getHostString() + ":" + getPort() + PATH;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith(PATH) || path.length() == PATH.length()) {
            conn.close(1008, "no such path");
            return;
        }
        conn.setAttachment(path.substring(PATH.length()));
        log("INTERCOM ws open user=" + conn.getAttachment());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        String event = m.get("eventName").getAsString();
        JsonObject data = m.getAsJsonObject("data");
        String session = data.get("sessionId").getAsString();
        String from = data.get("from").getAsString();
        String station = data.get("to").getAsString();
        if (!from.equals(conn.getAttachment())) {
            log("INTERCOM ws " + event + " from=" + from + " not this socket's user, dropped");
            return;
        }
        boolean known;
        synchronized (store) {
            known = ringing.test(station);
        }
        if (!known) {
            log("INTERCOM ws " + event + " to=" + station + ": no call from this station");
            return;
        }
        switch (event) {
            case "__connectto":
                JsonObject create = reply(data);
                create.addProperty("iceServers", "{\"iceServers\":[{\"urls\":[\"stun:" + getAddress().getHostString()
                        + ":3478\"],\"username\":\"\",\"credential\":\"\"}]}");
                send(conn, "_create", create);
                log("INTERCOM ws __connectto session=" + session + " user=" + from + " station=" + station);
                break;
            case "__call":
                String offer = offer();
                synchronized (offers) {
                    offers.put(session, offer);
                }
                JsonObject o = reply(data);
                o.addProperty("sdp", offer);
                send(conn, "_offer", o);
                JsonObject c = reply(data);
                JsonObject candidate = new JsonObject();
                candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 " + getAddress().getHostString() + " 40000 typ host");
                candidate.addProperty("sdpMid", "0");
                candidate.addProperty("sdpMLineIndex", 0);
                c.addProperty("candidate", candidate.toString());
                send(conn, "_ice_candidate", c);
                log("INTERCOM ws __call session=" + session + " audio=" + data.get("audio").getAsString()
                        + " video=" + data.get("video").getAsString());
                break;
            case "__answer":
                String sent;
                synchronized (offers) {
                    sent = offers.get(session);
                }
                String sdp = data.get("sdp").getAsString();
                boolean matches = sent != null && media(sent).equals(media(sdp));
                log("INTERCOM ws __answer session=" + session + " media=" + media(sdp) + (matches ? "" : " (does not match the offer)"));
                break;
            case "__ice_candidate":
                log("INTERCOM ws __ice_candidate session=" + session + " " + data.get("candidate").getAsString());
                break;
            case "__disconnected":
                synchronized (offers) {
                    offers.remove(session);
                }
                log("INTERCOM ws __disconnected session=" + session);
                break;
            default:
                log("INTERCOM ws " + event + " session=" + session + ": unknown event");
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        log("INTERCOM ws close user=" + conn.getAttachment() + " code=" + code);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("INTERCOM ws error: " + ex);
    }

    /** The station's answer to a message: same session, from and to swapped. */
    private static JsonObject reply(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("sessionId", data.get("sessionId").getAsString());
        r.addProperty("from", data.get("to").getAsString());
        r.addProperty("to", data.get("from").getAsString());
        return r;
    }

    private static void send(WebSocket conn, String event, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("eventName", event);
        m.add("data", data);
        conn.send(m.toString());
    }

    /** The station's offer: its audio both ways, its camera's video sent only. */
    private String offer() {
        String id;
        synchronized (store) {
            id = store.digits(10);
        }
        return "v=0\r\no=- " + id + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sendonly\r\na=rtpmap:96 H264/90000\r\n";
    }

    /** The media sections of an SDP, e.g. "audio,video". */
    private static String media(String sdp) {
        StringBuilder sb = new StringBuilder();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (sb.length() > 0) sb.append(',');
                sb.append(line.substring(2, line.indexOf(' ')));
            }
        }
        return sb.toString();
    }

    private void log(String line) {
        synchronized (store) {
            store.log(line);
        }
    }
}
