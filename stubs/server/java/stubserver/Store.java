// Stand-in for the unavailable backend (stubs/server): the data it serves.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, loaded from seed.json and then changed in memory only (a restart starts
 * from the seed again).
 * <p>
 * seed.json sections: "accounts" (see {@link Account}), "subjects" (the home/menuList tree, sent
 * as is) and "onePass". Other API groups add their own sections and read them with
 * {@link #section(String)}, keeping their mutable state in fields or maps here or in their
 * handler class. Every call runs under this object's lock (StubServer), so plain collections do.
 */
public final class Store {
    public static final String SEED_PROPERTY = "stub.seed";
    static final String SEED_RELATIVE = "stubs/server/seed.json";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new LinkedHashMap<>();
    private final JsonArray subjects;
    /** Watch history per userID, most recent first; see {@link #videoHistory(int)}. */
    private final Map<Integer, List<JsonObject>> videoHistories = new LinkedHashMap<>();
    private int nextUserID = 20001;
    /** The web pages' address, http://127.0.0.1:PORT/h5/ (StubServer sets it when it listens). */
    volatile String webBase = StubServer.WEB_PREFIX;

    public Store(JsonObject seed) {
        this.seed = seed;
        JsonArray seededAccounts = seed.has("accounts") ? seed.getAsJsonArray("accounts") : new JsonArray();
        for (JsonElement element : seededAccounts) {
            Account account = gson.fromJson(element, Account.class);
            if (account.passWord != null) account.passWord = account.passWord.toLowerCase();
            if (account.payList == null) account.payList = new JsonArray();
            accounts.put(account.userID, account);
            nextUserID = Math.max(nextUserID, account.userID + 1);
        }
        subjects = seed.has("subjects") ? seed.getAsJsonArray("subjects") : new JsonArray();
        if (seed.has("videoHistory")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("videoHistory").entrySet()) {
                if (!e.getValue().isJsonArray()) continue; // "_comment"
                List<JsonObject> list = videoHistory(Integer.parseInt(e.getKey()));
                for (JsonElement entry : e.getValue().getAsJsonArray()) list.add(entry.getAsJsonObject().deepCopy());
            }
        }
    }

    /** Loads the seed from {@link #findSeed()}. */
    public static Store load() {
        return load(findSeed());
    }

    public static Store load(Path seedFile) {
        try {
            String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile, e);
        }
    }

    /**
     * The system property stub.seed if set, else stubs/server/seed.json in the working directory
     * or the nearest parent that has it.
     */
    public static Path findSeed() {
        String configured = System.getProperty(SEED_PROPERTY);
        if (configured != null && !configured.isEmpty()) return Paths.get(configured);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve(SEED_RELATIVE);
            if (Files.isRegularFile(candidate)) return candidate;
            dir = dir.getParent();
        }
        throw new IllegalStateException("seed not found: set -D" + SEED_PROPERTY + " or run from the project root");
    }

    /** A seed section for other API groups ("content", "orders", …); null when absent. */
    public JsonElement section(String name) {
        return seed.get(name);
    }

    public Gson gson() {
        return gson;
    }

    // ---- accounts ----

    public Account accountById(int userID) {
        return accounts.get(userID);
    }

    public Account accountByPhone(String phone) {
        if (phone == null) return null;
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone) || phone.equals(account.userName)) return account;
        }
        return null;
    }

    public Account visitorBySoleCode(String soleCode) {
        if (soleCode == null) return null;
        for (Account account : accounts.values()) {
            if (account.visitor && soleCode.equals(account.soleCode)) return account;
        }
        return null;
    }

    public List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** A new registered account for a phone (code or one-pass login of an unknown number). */
    public Account createAccount(String phone) {
        Account account = new Account();
        account.userID = nextUserID++;
        account.userName = phone;
        account.phone = phone;
        account.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        accounts.put(account.userID, account);
        return account;
    }

    public Account createVisitor(String soleCode) {
        Account account = new Account();
        account.userID = nextUserID++;
        account.visitor = true;
        account.soleCode = soleCode;
        account.nickName = "游客" + account.userID;
        accounts.put(account.userID, account);
        return account;
    }

    // ---- sessions ----

    /** A new session (guid) for the account; earlier sessions stay valid. */
    public Session openSession(Account account) {
        String guid = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(guid, account);
        sessions.put(guid, session);
        return session;
    }

    /** The live session of a guid, or null. */
    public Session session(String guid) {
        return guid == null ? null : sessions.get(guid);
    }

    public void closeSession(String guid) {
        sessions.remove(guid);
    }

    public void closeSessionsOf(Account account) {
        sessions.values().removeIf(s -> s.account == account);
    }

    /** Deletes the account (myPage/logoutUser) with its sessions. */
    public void removeAccount(Account account) {
        accounts.remove(account.userID);
        closeSessionsOf(account);
    }

    // ---- verification codes (valid until used; a new request replaces the old code) ----

    public String issueVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        verifyCodes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone and not used yet, or null. */
    public String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    /** True, and the code is used up, when it matches the one issued for the phone. */
    public boolean consumeVerifyCode(String phone, String code) {
        String issued = verifyCodes.get(phone);
        if (issued == null || code == null || !issued.equals(code.trim())) return false;
        verifyCodes.remove(phone);
        return true;
    }

    // ---- watch history (lesson/getVideoHistory reads it, lesson/saveVideoHistoryLog adds to it) ----

    /**
     * The user's watch history, most recent first, as a live list: one JsonObject per video with
     * the keys saveVideoHistoryLog sends (appEName, type, videoID, bookID, title, durationSee,
     * durationSum). seed.json "videoHistory" fills it by userID.
     */
    public List<JsonObject> videoHistory(int userID) {
        return videoHistories.computeIfAbsent(userID, id -> new ArrayList<>());
    }

    // ---- subjects ----

    /** The subject tree (ClassListMo objects), as in the seed. */
    public JsonArray subjects() {
        return subjects;
    }

    /** The app (leaf) node with this AppID anywhere in the tree, or null. */
    public JsonObject findApp(int appID) {
        return findApp(subjects, appID);
    }

    private static JsonObject findApp(JsonArray nodes, int appID) {
        if (nodes == null) return null;
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (node.has("AppID") && node.get("AppID").getAsInt() == appID && appID != 0) return node;
            for (String children : new String[]{"Childs", "applist"}) {
                if (node.has(children) && node.get(children).isJsonArray()) {
                    JsonObject found = findApp(node.getAsJsonArray(children), appID);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }
}
