// Stand-in for the estate's server: everything it keeps, in memory, plus the estate office's seed data.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The server's state. Callers hold the store's lock (synchronized on it) while they read or
 * change it; EstateServer takes it around every call.
 */
final class Store {

    /** A registered user. */
    static final class Account {
        final long ruid;
        String mobile;
        String salt;
        String passwordHash;
        String nickName;
        String realName;
        Integer gender;
        String headUrl;
        /** The community the user last made current (updateCurPunit); null until one is chosen. */
        Long curPunitId;
        final Set<Integer> readMessages = new HashSet<>();
        final Set<Integer> deletedMessages = new HashSet<>();
        /** Survey id to the answer's JSON. */
        final Map<Long, JsonObject> surveyAnswers = new HashMap<>();
        /** The user's cars (JSON as getCarList answers them). */
        final List<JsonObject> cars = new ArrayList<>();

        Account(long ruid) {
            this.ruid = ruid;
        }
    }

    /** A token handed out at login or refresh. */
    static final class Session {
        final String token;
        final long ruid;
        final long issuedAt;
        final long expireAt;
        final long updateCycle;
        boolean revoked;

        Session(String token, long ruid, long issuedAt, long expireAt, long updateCycle) {
            this.token = token;
            this.ruid = ruid;
            this.issuedAt = issuedAt;
            this.expireAt = expireAt;
            this.updateCycle = updateCycle;
        }
    }

    /** A captcha or SMS code and when it was made. */
    static final class Code {
        final String code;
        final long createdAt;

        Code(String code, long createdAt) {
            this.code = code;
            this.createdAt = createdAt;
        }
    }

    /** A person's house as the estate office registered it: type 1 owner, 2 family, 3 tenant. */
    static final class Resident {
        String mobile;
        final long punitId;
        final long burId;
        final int type;

        Resident(String mobile, long punitId, long burId, int type) {
            this.mobile = mobile;
            this.punitId = punitId;
            this.burId = burId;
            this.type = type;
        }
    }

    /** How long a captcha and an SMS code stay valid, in seconds. */
    static final long CODE_LIFETIME = 300;

    final JsonObject seed;
    final Map<Long, JsonObject> punits = new LinkedHashMap<>();
    final List<Resident> residents = new ArrayList<>();
    final Map<String, Account> accountsByMobile = new HashMap<>();
    final Map<Long, Account> accountsByRuid = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();
    /** Key "mobile:type". */
    final Map<String, Code> smsCodes = new HashMap<>();
    /** Key "type:punitId:id" (setReadStatus types; 1 = notice) to the readers' ruids. */
    final Map<String, Set<Long>> readers = new HashMap<>();
    /** Last reported app version per device owner (ruid, or 0 before login). */
    final Map<Long, JsonObject> appVersions = new HashMap<>();

    long tokenLifetime = 30L * 24 * 3600;
    long tokenUpdateCycle = 24L * 3600;
    long clockOffset;
    private long nextRuid = 10001;

    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Consumer<String> echo;

    Store(InputStream seedJson, Consumer<String> echo) {
        this.echo = echo;
        this.seed = JsonParser.parseReader(new InputStreamReader(seedJson, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : seed.getAsJsonArray("punits")) {
            punits.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject());
        }
        for (JsonElement r : seed.getAsJsonArray("residents")) {
            JsonObject o = r.getAsJsonObject();
            residents.add(new Resident(o.get("mobile").getAsString(), o.get("punitId").getAsLong(),
                    o.get("burId").getAsLong(), o.get("type").getAsInt()));
        }
    }

    /** The server's clock in epoch seconds (the real clock plus what advanceClock added). */
    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    void log(String line) {
        log.add(line);
        if (echo != null) {
            echo.accept(line);
        }
    }

    List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and tokens

    Account createAccount(String mobile, String password) {
        Account a = new Account(nextRuid++);
        a.mobile = mobile;
        a.nickName = "用户" + mobile.substring(mobile.length() - 4);
        setPassword(a, password);
        accountsByMobile.put(mobile, a);
        accountsByRuid.put(a.ruid, a);
        return a;
    }

    void setPassword(Account a, String password) {
        a.salt = hex(8);
        a.passwordHash = hash(a.salt, password);
    }

    boolean passwordMatches(Account a, String password) {
        return MessageDigest.isEqual(a.passwordHash.getBytes(StandardCharsets.US_ASCII),
                hash(a.salt, password).getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Session newSession(Account a) {
        long now = now();
        Session s = new Session(hex(16), a.ruid, now, now + tokenLifetime, tokenUpdateCycle);
        sessions.put(s.token, s);
        return s;
    }

    void revokeSessions(long ruid) {
        for (Session s : sessions.values()) {
            if (s.ruid == ruid) s.revoked = true;
        }
    }

    // ---------------------------------------------------------------- the estate's data

    JsonObject punit(Long id) {
        return id == null ? null : punits.get(id);
    }

    List<Resident> housesOf(Account a) {
        List<Resident> list = new ArrayList<>();
        for (Resident r : residents) {
            if (r.mobile.equals(a.mobile)) list.add(r);
        }
        return list;
    }

    boolean livesIn(Account a, long punitId) {
        for (Resident r : housesOf(a)) {
            if (r.punitId == punitId) return true;
        }
        return false;
    }

    /** The current community: the one last chosen while the user still lives there, else the first house's. */
    Long currentPunitId(Account a) {
        if (a.curPunitId != null && livesIn(a, a.curPunitId)) {
            return a.curPunitId;
        }
        List<Resident> houses = housesOf(a);
        return houses.isEmpty() ? null : houses.get(0).punitId;
    }

    /** The building of a room, or null. */
    static JsonObject buildingOf(JsonObject punit, long burId) {
        for (JsonElement b : punit.getAsJsonArray("buildings")) {
            for (JsonElement r : b.getAsJsonObject().getAsJsonArray("rooms")) {
                if (r.getAsJsonObject().get("id").getAsLong() == burId) return b.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject roomOf(JsonObject punit, long burId) {
        JsonObject b = buildingOf(punit, burId);
        if (b == null) return null;
        for (JsonElement r : b.getAsJsonArray("rooms")) {
            if (r.getAsJsonObject().get("id").getAsLong() == burId) return r.getAsJsonObject();
        }
        return null;
    }

    /** "1栋1单元101": the building's and the room's names. */
    static String houseInfo(JsonObject punit, long burId) {
        JsonObject b = buildingOf(punit, burId);
        JsonObject r = roomOf(punit, burId);
        return b == null || r == null ? "" : b.get("name").getAsString() + r.get("name").getAsString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** Epoch seconds of an ISO date such as "2026-01-05T09:00:00+08:00". */
    static long seconds(String isoDate) {
        return OffsetDateTime.parse(isoDate).toEpochSecond();
    }

    /** A deep copy with "{base}" in every string replaced by the server's address. */
    static JsonElement resolve(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), resolve(entry.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                copy.add(resolve(x, base));
            }
            return copy;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() ? new JsonPrimitive(p.getAsString().replace("{base}", base)) : p;
    }

    int readerCount(int type, long punitId, long id) {
        Set<Long> set = readers.get(type + ":" + punitId + ":" + id);
        return set == null ? 0 : set.size();
    }

    void markRead(int type, long punitId, long id, long ruid) {
        readers.computeIfAbsent(type + ":" + punitId + ":" + id, k -> new HashSet<>()).add(ruid);
    }
}
