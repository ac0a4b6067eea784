// Stand-in for the app's servers (not the real service): a small HTTP server on 127.0.0.1 (JDK HttpServer) that
// answers the coin/promotion API (POST /promotion/...), the account login (a form POST) and the encoded upload
// frames (deflate + XOR + CRC32) and hot-fix patch downloads (GET /MD5), keeping the state its replies are computed from.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

/**
 * Replies come in the envelope the app's beans read: {"code": 1 (done) or 0 (refused), "message", "data"}; the
 * login replies in the account server's form: {"result": 0 or an error code, "message", "user": {...}}.
 *
 * <p>State (one user, as the app has one): coin balance, coins earned today, sign-in days and the day of the last
 * sign-in, reward videos watched today, withdraw tiers, withdraw records (with the tiers already taken), accounts,
 * received upload frames. A new day starts the daily counts again.
 *
 * <p>What the requests carry: the app's request keys are hidden strings (all ""), so its parameter maps reach the
 * server as {"": last value}. The server reads values, not keys: a value holding the task content JSON
 * (amount / withdraw / reward) makes a relation_task a withdraw or a reward; a submission without withdraw or reward
 * content is the day's sign-in.
 *
 * <p>Start: {@link #start()} (a free port), {@link #useAsEndpoint()} points the app's endpoint setting
 * (system property app.endpoint) at it; {@code main} runs it alone.
 */
public final class StandInServer {
    public static final String ENDPOINT_PROPERTY = "app.endpoint";

    /** Coins per 1 yuan. */
    static final int RATE = 10000;
    /** Coins for sign-in day 1..7 (then day 7 again). */
    static final int[] SIGN_COINS = {100, 200, 300, 400, 500, 600, 1000};
    static final int SIGN_QUOTA = 7;
    static final int REWARD_QUOTA = 10;
    /** The make-money tab's hourly tasks: one slot every SLOT_HOURS hours of the day. */
    static final int SLOT_HOURS = 3;

    private final Gson gson = new Gson();
    private final HttpServer http;

    // ---- state ----
    private final long createdAt = System.currentTimeMillis();
    private long coins;
    private long grandTotal;
    private long todayCoins;
    private LocalDate today = LocalDate.now();
    private int signDays;
    private LocalDate lastSignDate;
    private int rewardsToday;
    /** The hourly slots (of {@link #SLOT_HOURS} hours) of today in which a submission was accepted. */
    private final java.util.Set<Integer> slotsDone = new java.util.HashSet<>();
    private final List<Tier> tiers = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<Integer, Integer> withdrawn = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Frame> frames = new ArrayList<>();
    /** Hot-fix patches by the MD5 of their bytes (lower-case hex): GET /MD5 downloads one. */
    private final Map<String, byte[]> patches = new LinkedHashMap<>();
    private int patchDownloads;
    private int requestCount;
    private final List<String> crashReports = new ArrayList<>();
    /** Phrase quiz pages handed out so far (content/v2): each reply is the next page of the idiom list. */
    private int phrasePages;

    private StandInServer(HttpServer http) {
        this.http = http;
        // withdraw tiers: id, amount in cents (the app reads levels in cents), how often a user may take it
        tiers.add(new Tier(1, 30, 1, "new users, once"));
        tiers.add(new Tier(2, 500, 3, "daily"));
        tiers.add(new Tier(3, 2000, 0, "any time"));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on 127.0.0.1 with a free port. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInServer server = new StandInServer(http);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String getEndpoint() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Points the app's endpoint setting at this server. */
    public StandInServer useAsEndpoint() {
        System.setProperty(ENDPOINT_PROPERTY, getEndpoint());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start().useAsEndpoint();
        System.out.println("stand-in server at " + server.getEndpoint());
        Thread.currentThread().join();
    }

    // ---- read access for the start command and tests ----

    public synchronized long getCoins() {
        return coins;
    }

    public synchronized int getSignDays() {
        return signDays;
    }

    public synchronized int getRecordCount() {
        return records.size();
    }

    public synchronized int getFrameCount() {
        return frames.size();
    }

    /** The decoded content of the last upload frame, or null. */
    public synchronized byte[] getLastFrameContent() {
        return frames.isEmpty() ? null : frames.get(frames.size() - 1).content.clone();
    }

    /** Publishes a hot-fix patch; the app finds it by the MD5 this returns (its name on the server). */
    public synchronized String publishPatch(byte[] patch) {
        String md5 = md5Hex(patch);
        patches.put(md5, patch.clone());
        return md5;
    }

    /** Publishes any file under a name: GET /NAME downloads it (plain file downloads, pictures). */
    public synchronized void publish(String name, byte[] bytes) {
        patches.put(name, bytes.clone());
    }

    public synchronized int getPatchDownloads() {
        return patchDownloads;
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /NAME: the patch published under that name, or 404. */
    private void servePatch(HttpExchange exchange) throws IOException {
        byte[] patch;
        synchronized (this) {
            requestCount++;
            patch = patches.get(exchange.getRequestURI().getPath().substring(1));
            if (patch != null) {
                patchDownloads++;
            }
        }
        if (patch == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, patch.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(patch);
        }
    }

    /** The crash reports received, as sent (Base64 text). */
    public synchronized List<String> getCrashReports() {
        return new ArrayList<>(crashReports);
    }

    public synchronized int getRequestCount() {
        return requestCount;
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                servePatch(exchange);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Reply reply;
            synchronized (this) {
                requestCount++;
                rollDay();
                if (!"POST".equals(exchange.getRequestMethod())) {
                    reply = Reply.envelope(405, 0, "POST only", null);
                } else if (path.startsWith("/promotion/")) {
                    reply = promotion(path, values(body));
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    reply = login(new String(body, StandardCharsets.UTF_8), exchange);
                } else if (type == null && body.length > 0 && new String(body, StandardCharsets.ISO_8859_1).matches("[A-Za-z0-9_-]+")) {
                    // a crash report (app.crash.model.ReportUploader): Base64 (URL-safe, unpadded) text, no content type
                    crashReports.add(new String(body, StandardCharsets.ISO_8859_1));
                    reply = Reply.ok(null);
                } else {
                    Frame frame = Frame.decode(body);
                    reply = frame != null ? upload(path, frame) : Reply.envelope(404, 0, "unknown request " + path, null);
                }
            }
            byte[] out = gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            byte[] out = ("{\"code\":0,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private Reply promotion(String path, List<JsonElement> values) {
        switch (path) {
            case "/promotion/home":
                return Reply.ok(home());
            case "/promotion/basic":
                return Reply.ok(basic());
            case "/promotion/task/relation_status":
                return Reply.ok(relationStatus());
            case "/promotion/withdraw/infos":
                return Reply.ok(withdrawInfos());
            case "/promotion/relation_task":
                return relationTask(values);
            case "/promotion/content/v2":
                return Reply.ok(content());
            default:
                return Reply.envelope(404, 0, "unknown path " + path, null);
        }
    }

    // ---- state changes ----

    private void rollDay() {
        LocalDate now = LocalDate.now();
        if (!now.equals(today)) {
            today = now;
            todayCoins = 0;
            rewardsToday = 0;
            slotsDone.clear();
        }
    }

    private void earn(long amount) {
        coins += amount;
        grandTotal += amount;
        todayCoins += amount;
    }

    private boolean signedToday() {
        return today.equals(lastSignDate);
    }

    /** relation_task: a withdraw, a reward or the day's sign-in, as the content says. */
    private Reply relationTask(List<JsonElement> values) {
        JsonObject content = findContent(values);
        JsonObject withdraw = content != null && content.has("withdraw") && content.get("withdraw").isJsonObject()
                ? content.getAsJsonObject("withdraw") : null;
        JsonObject reward = content != null && content.has("reward") && content.get("reward").isJsonObject()
                ? content.getAsJsonObject("reward") : null;
        boolean accepted;
        String message;
        if (withdraw != null) {
            int levelId = withdraw.has("levelId") ? withdraw.get("levelId").getAsInt() : 0;
            Tier tier = null;
            for (Tier t : tiers) {
                if (t.id == levelId) {
                    tier = t;
                }
            }
            int taken = withdrawn.getOrDefault(levelId, 0);
            if (tier == null) {
                accepted = false;
                message = "no withdraw tier " + levelId;
            } else if (tier.limit > 0 && taken >= tier.limit) {
                accepted = false;
                message = "tier " + levelId + " already taken " + taken + " times";
            } else if (coins < (long) tier.cents * RATE / 100) {
                accepted = false;
                message = "not enough coins: " + coins + " < " + (long) tier.cents * RATE / 100;
            } else {
                coins -= (long) tier.cents * RATE / 100;
                withdrawn.put(levelId, taken + 1);
                records.add(0, new Record(tier.cents, 0, System.currentTimeMillis()));
                accepted = true;
                message = "withdraw of " + tier.cents + " cents submitted";
            }
        } else if (reward != null) {
            int value = reward.has("value") ? reward.get("value").getAsInt() : 0;
            if (rewardsToday >= REWARD_QUOTA) {
                accepted = false;
                message = "reward quota of the day used";
            } else if (value <= 0) {
                accepted = false;
                message = "reward without value";
            } else {
                rewardsToday++;
                earn(value);
                accepted = true;
                message = "reward of " + value + " coins added";
            }
        } else {
            if (signedToday()) {
                accepted = false;
                message = "already signed in today";
            } else {
                boolean continued = lastSignDate != null && lastSignDate.plusDays(1).equals(today);
                signDays = continued ? signDays + 1 : 1;
                lastSignDate = today;
                double amount = content != null && content.has("amount") ? content.get("amount").getAsDouble() : 0;
                long gain = amount > 0 ? Math.round(amount) : SIGN_COINS[Math.min(signDays, SIGN_COINS.length) - 1];
                earn(gain);
                accepted = true;
                message = "signed in, day " + signDays + ", " + gain + " coins";
            }
        }
        if (accepted) {
            slotsDone.add(java.time.LocalTime.now().getHour() / SLOT_HOURS);
        }
        JsonObject data = new JsonObject();
        data.addProperty("submitTaskCode", accepted ? "1" : "0");
        data.addProperty("submitTaskMessage", message);
        data.add("promotion", promotionBean());
        data.add("userInfo", userInfo());
        return Reply.envelope(200, accepted ? 1 : 0, message, data);
    }

    /** The first value that is (or holds as text) a JSON object with task content. */
    private static JsonObject findContent(List<JsonElement> values) {
        for (JsonElement value : values) {
            JsonElement element = value;
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                try {
                    element = JsonParser.parseString(element.getAsString());
                } catch (RuntimeException e) {
                    continue;
                }
            }
            if (element != null && element.isJsonObject()) {
                JsonObject o = element.getAsJsonObject();
                if (o.has("amount") || o.has("withdraw") || o.has("reward")) {
                    return o;
                }
            }
        }
        return null;
    }

    private Reply login(String body, HttpExchange exchange) {
        Map<String, String> form = parseForm(body);
        JsonObject reply = new JsonObject();
        String token = form.get("token");
        String authName = form.get("authName");
        boolean hidden = !form.containsKey("token") && form.containsKey("");
        if (hidden) {
            // the account SDK's field names are hidden (""): its form comes in a fixed order (RequestBodyFactory):
            // appId, deviceId, channelId, package, type, URI, authName, token, ssoKey, lastLoginTime, channel,
            // isControl. A login without a token names its account by authName (a sign-in code, a phone).
            List<String> values = new ArrayList<>();
            for (String pair : body.split("&")) {
                values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            authName = values.size() > 6 ? values.get(6) : "";
            token = values.size() > 7 && !values.get(7).isEmpty() ? values.get(7) : authName;
            form.put("channel", values.size() > 10 ? values.get(10) : "");
        }
        if (token == null || token.isEmpty()) {
            reply.addProperty("result", -101);
            if (hidden) {
                reply.addProperty("", -101);
            }
            reply.addProperty("message", "login failed: no token");
            return new Reply(200, reply);
        }
        Account account = accounts.get(token);
        if (account == null) {
            account = new Account("u" + (100000 + accounts.size() + 1),
                    authName != null && !authName.isEmpty() ? authName : "user" + (accounts.size() + 1), token);
            accounts.put(token, account);
        }
        account.lastLogin = System.currentTimeMillis();
        account.logins++;
        JsonObject user = new JsonObject();
        user.addProperty("accountName", account.name);
        user.addProperty("token", account.token);
        user.addProperty("userId", account.userId);
        user.addProperty("channel", form.getOrDefault("channel", ""));
        reply.addProperty("result", 0);
        reply.addProperty("message", "ok");
        reply.add("user", user);
        exchange.getResponseHeaders().set("X-Session-Ticket", account.userId + "-" + account.logins);
        exchange.getResponseHeaders().set("X-Last-Login-Time", String.valueOf(account.lastLogin));
        if (hidden) {
            // the client reads the user object, its fields and the reply headers under hidden names (""): one value
            // each, the account's number in the body (the client parses it as a number) and the last login time
            JsonObject hiddenUser = new JsonObject();
            hiddenUser.addProperty("", account.userId.substring(1));
            reply.add("", hiddenUser);
            exchange.getResponseHeaders().set("", String.valueOf(account.lastLogin));
        }
        return new Reply(200, reply);
    }

    private Reply upload(String path, Frame frame) {
        frames.add(frame);
        JsonObject data = new JsonObject();
        data.addProperty("path", path);
        data.addProperty("format", frame.format);
        data.addProperty("key", frame.key);
        data.addProperty("size", frame.content.length);
        data.addProperty("crc", frame.crc);
        data.addProperty("count", frames.size());
        data.addProperty("text", new String(frame.content, StandardCharsets.UTF_8));
        // the user-tag answer (a tag sync reads it): the user's segments as this server's state has them
        JsonObject tags = new JsonObject();
        tags.addProperty("signDays", String.valueOf(signDays));
        tags.addProperty("coins", String.valueOf(coins));
        tags.addProperty("uploads", String.valueOf(frames.size()));
        data.add("tags", tags);
        data.addProperty("tagHash", tags.toString().hashCode());
        data.addProperty("tagId", accounts.isEmpty() ? "guest" : accounts.values().iterator().next().userId);
        System.out.println("stand-in: frame " + frames.size() + " on " + path + ": format " + frame.format + ", key "
                + frame.key + ", " + frame.content.length + " bytes: " + new String(frame.content, StandardCharsets.UTF_8));
        return Reply.envelope(200, 1, "frame received", data);
    }

    // ---- replies computed from the state ----

    private JsonObject userInfo() {
        JsonObject u = new JsonObject();
        u.addProperty("ctime", createdAt / 1000);
        u.addProperty("intraDayCoinEarnings", todayCoins);
        JsonObject level = new JsonObject();
        int lv = 1 + (int) (grandTotal / 5000);
        level.addProperty("id", lv);
        level.addProperty("name", "Lv" + lv);
        level.addProperty("desc", grandTotal + " coins earned");
        level.addProperty("url", "");
        u.add("level", level);
        u.addProperty("isWthdrawed", !records.isEmpty());
        u.add("panels", panels());
        return u;
    }

    private JsonArray panels() {
        JsonArray panels = new JsonArray();
        panels.add(panel("coins", 1, String.valueOf(coins)));
        panels.add(panel("balance", 3, yuan(coins)));
        panels.add(panel("today", 2, String.valueOf(todayCoins)));
        return panels;
    }

    private static JsonObject panel(String name, int type, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("type", type);
        p.addProperty("value", value);
        return p;
    }

    private static String yuan(long coinCount) {
        return String.format(java.util.Locale.ROOT, "%.2f", coinCount / (double) RATE);
    }

    private JsonObject withdrawInfo() {
        JsonArray daily = new JsonArray();
        for (Tier t : tiers) {
            int taken = withdrawn.getOrDefault(t.id, 0);
            if (t.limit == 0 || taken < t.limit) {
                JsonObject w = new JsonObject();
                w.addProperty("desc", t.desc);
                w.addProperty("level_id", t.id);
                w.addProperty("level", t.cents);
                daily.add(w);
            }
        }
        JsonObject info = new JsonObject();
        info.add("daily", daily);
        return info;
    }

    private JsonObject withdrawnJson() {
        JsonObject o = new JsonObject();
        for (Map.Entry<Integer, Integer> e : withdrawn.entrySet()) {
            o.addProperty(String.valueOf(e.getKey()), e.getValue());
        }
        return o;
    }

    private JsonObject status(String button, int count, int quota, int completed, long total, String tip) {
        JsonObject s = new JsonObject();
        s.addProperty("button", button);
        s.addProperty("count", count);
        s.addProperty("quota", quota);
        s.addProperty("rate", RATE);
        s.addProperty("leftCount", Math.max(0, quota - count));
        s.addProperty("total", total);
        s.addProperty("tip", tip);
        s.addProperty("completed", completed);
        s.addProperty("done", completed);
        s.addProperty("now_time", System.currentTimeMillis() / 1000);
        s.addProperty("double_flag", false);
        s.addProperty("start_hour", "");
        s.addProperty("wait_seconds", 0);
        JsonObject rewards = new JsonObject();
        rewards.addProperty("expire", 0);
        rewards.addProperty("type", "coin");
        s.add("rewards", rewards);
        s.add("withdrawInfo", withdrawInfo());
        s.add("withdrawn", withdrawnJson());
        return s;
    }

    private static JsonObject task(int id, String name, String title, String desc, JsonObject status) {
        JsonObject t = new JsonObject();
        t.addProperty("icon", "");
        t.addProperty("id", id);
        t.addProperty("title", title);
        t.addProperty("url", "");
        t.addProperty("open", true);
        t.addProperty("desc", desc);
        t.addProperty("taskName", name);
        t.add("status", status);
        return t;
    }

    private JsonObject home() {
        int signed = signedToday() ? 1 : 0;
        int nextSign = SIGN_COINS[Math.min(signed == 1 ? signDays : signDays + 1, SIGN_COINS.length) - 1];
        JsonArray tasks = new JsonArray();
        tasks.add(task(1, "sign", "Daily sign-in", "day " + signDays + " of " + SIGN_QUOTA,
                status(signed == 1 ? "signed" : "sign", signDays, SIGN_QUOTA, signed, coins, "next: " + nextSign + " coins")));
        tasks.add(task(2, "reward", "Watch a video", rewardsToday + " of " + REWARD_QUOTA + " today",
                status(rewardsToday >= REWARD_QUOTA ? "done" : "watch", rewardsToday, REWARD_QUOTA,
                        rewardsToday >= REWARD_QUOTA ? 1 : 0, coins, "")));
        tasks.add(task(3, "withdraw", "Withdraw", yuan(coins) + " yuan available",
                status("withdraw", records.size(), tiers.size(), records.isEmpty() ? 0 : 1, coins, "")));
        JsonObject group = new JsonObject();
        group.addProperty("id", 1);
        group.add("tasks", tasks);
        group.addProperty("desc", "daily tasks");
        JsonArray taskInfo = new JsonArray();
        taskInfo.add(group);
        taskInfo.add(hourlyTasks());
        JsonObject data = new JsonObject();
        data.add("userInfo", userInfo());
        data.add("taskInfo", taskInfo);
        return data;
    }

    /**
     * The hourly tasks: a slot opens at its start hour (wait_seconds until then, -1 once it is over); done = 0 for
     * the open slot, 1 for a later one, -1 for an earlier one; completed once a submission was accepted in it.
     */
    private JsonObject hourlyTasks() {
        long now = System.currentTimeMillis();
        java.time.LocalTime time = java.time.LocalTime.now();
        int current = time.getHour() / SLOT_HOURS;
        JsonArray tasks = new JsonArray();
        for (int slot = 0; slot < 24 / SLOT_HOURS; slot++) {
            int wait = slot > current ? slot * SLOT_HOURS * 3600 - time.toSecondOfDay() : slot == current ? 0 : -1;
            JsonObject status = status(slotsDone.contains(slot) ? "done" : "open", 0, 1,
                    slotsDone.contains(slot) ? 1 : 0, coins, "");
            status.addProperty("start_hour", String.format(java.util.Locale.ROOT, "%02d:00", slot * SLOT_HOURS));
            status.addProperty("wait_seconds", wait);
            status.addProperty("done", Integer.compare(slot, current));
            status.addProperty("now_time", now / 1000);
            status.addProperty("double_flag", true);
            tasks.add(task(100 + slot, "hourly", "Hourly reward", "", status));
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", 2);
        group.add("tasks", tasks);
        group.addProperty("desc", "hourly tasks");
        return group;
    }

    private JsonObject basic() {
        JsonObject data = new JsonObject();
        Account account = accounts.isEmpty() ? null : accounts.values().iterator().next();
        data.addProperty("uid", account != null ? account.userId : "guest");
        data.addProperty("supaNo", account != null ? account.userId : "");
        data.addProperty("nickName", account != null ? account.name : "guest");
        data.addProperty("mobile", "");
        data.addProperty("openId", account != null ? account.token : "");
        data.addProperty("upic", "");
        data.addProperty("isCheat", false);
        long withdrawnCoins = 0;
        for (Record r : records) {
            withdrawnCoins += (long) r.cents * RATE / 100;
        }
        JsonArray currencies = new JsonArray();
        currencies.add(currency(1, coins, grandTotal, coins, 0));
        // type 3: the change (cents): what the coins are worth, and what went out in withdrawals
        currencies.add(currency(3, coins * 100 / RATE, (grandTotal) * 100 / RATE, coins * 100 / RATE, withdrawnCoins * 100 / RATE));
        data.add("currencies", currencies);
        return data;
    }

    private static JsonObject currency(int type, long total, long grandTotal, long useful, long frozen) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("total", total);
        c.addProperty("grandTotal", grandTotal);
        c.addProperty("useful", useful);
        c.addProperty("frozen", frozen);
        return c;
    }

    private JsonObject relationStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("rate", RATE);
        status.add("withdrawInfo", withdrawInfo());
        status.add("withdrawn", withdrawnJson());
        JsonObject data = new JsonObject();
        data.add("panels", panels());
        data.add("status", status);
        return data;
    }

    private JsonObject withdrawInfos() {
        JsonArray list = new JsonArray();
        for (Record r : records) {
            JsonObject o = new JsonObject();
            o.addProperty("amount", r.cents);
            o.addProperty("state", r.state);
            o.addProperty("createTimestamp", r.time);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return data;
    }

    private JsonObject promotionBean() {
        JsonObject p = new JsonObject();
        p.addProperty("total", coins);
        p.addProperty("today", String.valueOf(todayCoins));
        p.addProperty("quota", SIGN_QUOTA);
        p.addProperty("count", signDays);
        p.addProperty("completed", signedToday() ? 1 : 0);
        JsonArray incent = new JsonArray();
        for (int day = 1; day <= SIGN_QUOTA; day++) {
            JsonObject i = new JsonObject();
            i.addProperty("total", day);
            i.addProperty("expire", 0);
            i.addProperty("incentType", 1);
            i.addProperty("value", SIGN_COINS[day - 1]);
            i.addProperty("status", day <= signDays ? 1 : 0);
            incent.add(i);
        }
        p.add("incentContents", incent);
        p.addProperty("done", signedToday() ? 1 : 0);
        p.addProperty("nextDate", Integer.parseInt(today.plusDays(1).toString().replace("-", "")));
        p.addProperty("hvcMultiple", 1);
        p.addProperty("type", 1);
        p.addProperty("title", "Sign in " + SIGN_QUOTA + " days");
        p.addProperty("url", "");
        p.addProperty("doubleRewards", 2.0);
        p.addProperty("showInterval", 0);
        p.addProperty("doubleContent", "");
        p.addProperty("interval", 0);
        p.addProperty("showRewards", true);
        p.addProperty("location", 0);
        p.addProperty("serverTime", System.currentTimeMillis());
        p.addProperty("id", 1);
        return p;
    }

    /** content/v2: what the promotion shows now: the sign-in plan and the open withdraw tiers. */
    private JsonObject content() {
        JsonObject data = new JsonObject();
        data.add("promotion", promotionBean());
        data.add("withdrawInfo", withdrawInfo());
        data.addProperty("serverTime", System.currentTimeMillis());
        data.add("phrases", phrasePage());
        return data;
    }

    /** Idioms of the phrase quiz, each with a wrong character to offer beside the right one. */
    static final String[][] IDIOMS = {{"一心一意", "二"}, {"画龙点睛", "虎"}, {"守株待兔", "等"}, {"亡羊补牢", "马"},
            {"对牛弹琴", "马"}, {"井底之蛙", "鱼"}, {"半途而废", "中"}, {"胸有成竹", "林"}};
    static final String[] ROBOTS = {"小明", "小红", "阿强", "小美"};
    static final int PHRASE_PAGE = 4;

    /**
     * The next page of quiz items: an idiom with one character blanked (blank_index), two answers (right_index:
     * where the right one is), posted by a robot user; itemType 1 (a quiz item).
     */
    private JsonArray phrasePage() {
        JsonArray page = new JsonArray();
        for (int i = 0; i < PHRASE_PAGE; i++) {
            int n = phrasePages * PHRASE_PAGE + i;
            String idiom = IDIOMS[n % IDIOMS.length][0];
            int blank = n % 4;
            int right = n % 2;
            JsonArray question = new JsonArray();
            for (int c = 0; c < idiom.length(); c++) {
                question.add(idiom.substring(c, c + 1));
            }
            JsonArray answers = new JsonArray();
            String correct = idiom.substring(blank, blank + 1);
            String wrong = IDIOMS[n % IDIOMS.length][1];
            answers.add(right == 0 ? correct : wrong);
            answers.add(right == 0 ? wrong : correct);
            JsonArray blankIndex = new JsonArray();
            blankIndex.add(blank);
            JsonObject user = new JsonObject();
            user.addProperty("nickName", ROBOTS[n % ROBOTS.length]);
            user.addProperty("pic", "");
            JsonObject item = new JsonObject();
            item.add("question", question);
            item.add("answers", answers);
            item.addProperty("right_index", right);
            item.addProperty("type", 1);
            item.add("blank_index", blankIndex);
            item.addProperty("itemType", 1);
            item.add("user", user);
            page.add(item);
        }
        phrasePages++;
        return page;
    }

    // ---- request parsing ----

    /** The values of a JSON object body (keys are hidden strings in the app), or of a JSON array. */
    private static List<JsonElement> values(byte[] body) {
        List<JsonElement> values = new ArrayList<>();
        if (body.length == 0) {
            return values;
        }
        try {
            JsonElement root = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (root.isJsonObject()) {
                values.add(root);
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                    values.add(e.getValue());
                }
            } else if (root.isJsonArray()) {
                root.getAsJsonArray().forEach(values::add);
            }
        } catch (RuntimeException e) {
            // not JSON: no values
        }
        return values;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- state types ----

    private static final class Tier {
        final int id;
        final int cents;
        final int limit;
        final String desc;

        Tier(int id, int cents, int limit, String desc) {
            this.id = id;
            this.cents = cents;
            this.limit = limit;
            this.desc = desc;
        }
    }

    private static final class Record {
        final int cents;
        final int state;
        final long time;

        Record(int cents, int state, long time) {
            this.cents = cents;
            this.state = state;
            this.time = time;
        }
    }

    private static final class Account {
        final String userId;
        final String name;
        final String token;
        long lastLogin;
        int logins;

        Account(String userId, String name, String token) {
            this.userId = userId;
            this.name = name;
            this.token = token;
        }
    }

    /**
     * An upload frame: [format byte] [optional 0 byte] [int length] [int CRC32 of the encoded bytes] [optional
     * CRC32(package) + version code, extras] [encoded]; encoded = raw deflate, every byte XORed with one key byte.
     * The encoded part is the last {@code length} bytes; the key is the one byte that makes it inflate completely.
     */
    static final class Frame {
        final int format;
        final int key;
        final long crc;
        final byte[] content;

        private Frame(int format, int key, long crc, byte[] content) {
            this.format = format;
            this.key = key;
            this.crc = crc;
            this.content = content;
        }

        static Frame decode(byte[] body) {
            for (int offset = 1; offset <= 2; offset++) {
                if (body.length < offset + 8) {
                    return null;
                }
                ByteBuffer buf = ByteBuffer.wrap(body, offset, 8);
                int length = buf.getInt();
                int crc = buf.getInt();
                if (length <= 0 || length > body.length - offset - 8) {
                    continue;
                }
                int start = body.length - length;
                CRC32 check = new CRC32();
                check.update(body, start, length);
                if ((int) check.getValue() != crc) {
                    continue;
                }
                for (int key = 0; key < 256; key++) {
                    byte[] plain = inflate(body, start, length, (byte) key);
                    if (plain != null) {
                        return new Frame(body[0] & 0xFF, key, check.getValue(), plain);
                    }
                }
            }
            return null;
        }

        private static byte[] inflate(byte[] body, int start, int length, byte key) {
            byte[] encoded = new byte[length];
            for (int i = 0; i < length; i++) {
                encoded[i] = (byte) (body[start + i] ^ key);
            }
            Inflater inflater = new Inflater(true);
            try {
                inflater.setInput(encoded);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null;
                    }
                    out.write(buf, 0, n);
                }
                return inflater.getRemaining() == 0 ? out.toByteArray() : null;
            } catch (Exception e) {
                return null;
            } finally {
                inflater.end();
            }
        }
    }

    private static final class Reply {
        final int status;
        final JsonObject json;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json;
        }

        static Reply ok(JsonObject data) {
            return envelope(200, 1, "ok", data);
        }

        static Reply envelope(int status, int code, String message, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            if (data != null) {
                o.add("data", data);
            }
            return new Reply(status, o);
        }
    }
}
