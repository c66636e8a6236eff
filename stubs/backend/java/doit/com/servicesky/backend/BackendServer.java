/*
 * Stand-in for the ServiceSky PHP back end (hosts *.service-portal.example, *.service.example and the APK host
 * apk.service.example), which can't be had. Compiled for the tests and the start only (test source root).
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver): it keeps its data in memory, loaded from the
 * classpath resource seed.json at start, answers each endpoint with the envelope the app parses
 * ({"status":int,"msg":string,"result":[...]}), computes every answer from its data and the request, stores what
 * is posted or uploaded and hands out file URLs that point at itself. Endpoints are a map path -> handler
 * (see register()); a path ending in "/*" matches every file below it.
 * The licence check stays in force: M_ServiceSky_Login.php never lets anybody in (always -3 at the end).
 */
package doit.com.servicesky.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final String SESSION_COOKIE = "PHPSESSID";
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The languages of the seed, in the order of a list-of-values row's texts. */
    private static final List<String> LANGS = Arrays.asList("zh-tw", "zh-cn", "en", "ja");
    /** The areas whose endpoints stand in their own classes, each with its data in seed-<area>.json. */
    private static final List<String> AREAS = Arrays.asList("dashboard", "calendar", "km", "price", "repair", "editor");
    private static final Pattern RELATIVE_TIME = Pattern.compile("([+-]\\d+) (\\d\\d:\\d\\d)");

    /** One endpoint: computes the reply to a request. */
    public interface Endpoint {
        Reply handle(Req req) throws Exception;
    }

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer http;
    private JsonObject db;
    private boolean sessionRequired;
    private long defaultUser;
    private volatile long latency;

    // ------------------------------------------------------------------ life cycle

    /** Starts on 127.0.0.1:port (0 = any free port) and loads the seed. */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        load();
        register();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void load() throws IOException {
        db = seed("/seed.json");
        // each area's endpoints keep their data in seed-<area>.json: its tables and files join the seed's
        for (String area : AREAS) {
            if (BackendServer.class.getResource("/seed-" + area + ".json") == null) continue;
            for (Map.Entry<String, JsonElement> t : seed("/seed-" + area + ".json").entrySet()) {
                if (!db.has(t.getKey())) db.add(t.getKey(), t.getValue());
                else if (t.getValue().isJsonArray()) db.getAsJsonArray(t.getKey()).addAll(t.getValue().getAsJsonArray());
                else for (Map.Entry<String, JsonElement> m : t.getValue().getAsJsonObject().entrySet())
                    db.getAsJsonObject(t.getKey()).add(m.getKey(), m.getValue());
            }
        }
        resolveTimes(db, LocalDate.now());
        for (Map.Entry<String, JsonElement> f : db.getAsJsonObject("files").entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        defaultUser = firstEnabledAccount();
    }

    private JsonObject seed(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException(name + " not on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", url());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** Seed times written "+N HH:mm" become "yyyy-MM-dd HH:mm:ss", N days from the start day. */
    private static void resolveTimes(JsonElement e, LocalDate today) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                Matcher t = m.getValue().isJsonPrimitive() ? RELATIVE_TIME.matcher(m.getValue().getAsString()) : null;
                if (t != null && t.matches())
                    m.setValue(new JsonPrimitive(today.plusDays(Integer.parseInt(t.group(1))) + " " + t.group(2) + ":00"));
                else resolveTimes(m.getValue(), today);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) resolveTimes(c, today);
        }
    }

    // ------------------------------------------------------------------ endpoints

    /** Adds an endpoint; open ones answer without a session even when a session is required. */
    public synchronized void route(String path, boolean open, Endpoint endpoint) {
        routes.put(path, endpoint);
        if (open) openRoutes.add(path);
    }

    private void register() {
        route("/ServiceSky", true, this::apkList);
        route("/ServiceSky/", true, this::apkList);
        route("/ServiceSky/*", true, this::apkFile);
        route("/files/*", true, this::file);
        route("/api/GetAllTranslation.php", true, r -> ok(table("translations")));
        route("/api/M_ServiceSky_Login.php", true, this::login);
        route("/api/SF_Device_Code_Email_Post.php", true, this::deviceRequest);
        route("/api/M_Logout.php", true, this::logout);
        route("/api/M_ServiceSky_PasswordChange.php", false, this::changePassword);
        route("/api/SF_Today_Notice_Get.php", false, this::hello);
        route("/api/M_Servicesky_Notice_Get.php", false, this::notices);
        route("/api/M_Servicesky_Notice_Delete.php", false, this::deleteNotice);
        route("/api/M_Servicesky_Notice_AllDelete.php", false, this::deleteAllNotices);
        route("/api/Lov_Get.php", false, this::lov);
        route("/api/SF_Product_Get.php", false, r -> ok(table("products")));
        route("/api/SF_Fix_User_Get.php", false, this::fixUsers);
        route("/api/SF_Company.php", false, this::companies);
        route("/api/SF_FileUpload_Post.php", false, this::upload);
        route("/api/SF_FileDelete_Post.php", false, this::deleteFile);
        EditorEndpoints.register(this);
        KmEndpoints.register(this);
        RepairEndpoints.register(this);
        CalendarEndpoints.register(this);
        PriceEndpoints.register(this);
        DashboardEndpoints.register(this);
    }

    /** GET ApiUrl.getApkUrl(): bare array of {name,size}, not the envelope. */
    private Reply apkList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("apks")) {
            JsonObject apk = new JsonObject();
            apk.addProperty("name", str(e, "name"));
            apk.addProperty("size", Base64.getDecoder().decode(str(e, "data")).length);
            out.add(apk);
        }
        return Reply.json(out);
    }

    private Reply apkFile(Req r) {
        String name = r.path.substring("/ServiceSky/".length());
        JsonObject apk = find(table("apks"), "name", name);
        return apk == null ? Reply.notFound()
                : new Reply(200, "application/vnd.android.package-archive", Base64.getDecoder().decode(str(apk, "data")));
    }

    private Reply file(Req r) {
        String name = r.path.substring("/files/".length());
        byte[] bytes = files.get(name);
        if (bytes == null) return Reply.notFound();
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, type != null ? type : "application/octet-stream", bytes);
    }

    /** Account and password, disabled account (-2), device code (101/102), then always the licence: -3. */
    private Reply login(Req r) {
        JsonObject account = find(table("accounts"), "account", r.param("user_account"));
        JsonObject attempt = new JsonObject();
        attempt.addProperty("account", r.param("user_account"));
        attempt.addProperty("device_code", r.param("device_code"));
        attempt.addProperty("token", r.param("token"));
        attempt.addProperty("time", LocalDateTime.now().format(TIME));
        table("login_attempts").add(attempt);
        Reply reply;
        if (account == null || !str(account, "password").equals(r.param("user_passwd"))) {
            reply = fail(404, "Account or password incorrect");
        } else if (!account.get("enabled").getAsBoolean()) {
            reply = fail(-2, "Account disabled for ServiceSky");
        } else {
            String code = r.param("device_code") == null ? "" : r.param("device_code");
            JsonObject device = find(account.getAsJsonArray("devices"), "code", code);
            if (device != null && device.get("enabled").getAsBoolean()) {
                reply = fail(-3, "License expired");
            } else if (device != null || findRequest(str(account, "account"), code) != null) {
                reply = fail(102, "Device application not approved");
            } else {
                reply = fail(101, "Device code must be enabled");
            }
        }
        attempt.addProperty("status", reply.status);
        return reply;
    }

    private JsonObject findRequest(String account, String code) {
        for (JsonElement e : table("device_requests"))
            if (str(e, "account").equals(account) && str(e, "device_code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    private Reply deviceRequest(Req r) {
        JsonObject account = find(table("accounts"), "account", r.param("user_account"));
        if (account == null) return fail(404, "Account not found");
        String code = r.param("device_code") == null ? "" : r.param("device_code");
        if (findRequest(str(account, "account"), code) == null) {
            JsonObject request = new JsonObject();
            request.addProperty("account", str(account, "account"));
            request.addProperty("user_id", account.get("user_id").getAsLong());
            request.addProperty("device_code", code);
            request.addProperty("time", LocalDateTime.now().format(TIME));
            table("device_requests").add(request);
        }
        return ok(new JsonArray());
    }

    private Reply logout(Req r) {
        if (r.cookies.containsKey(SESSION_COOKIE)) sessions.remove(r.cookies.get(SESSION_COOKIE));
        Reply reply = ok(new JsonArray());
        reply.setCookie = SESSION_COOKIE + "=deleted; Max-Age=0; Path=/";
        return reply;
    }

    private Reply changePassword(Req r) {
        JsonObject account = account(user(r));
        if (!str(account, "password").equals(r.param("current_password"))) return fail(1, "Current password is incorrect");
        String newPassword = r.param("new_password");
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(r.param("new_password_check")))
            return fail(2, "New passwords do not match");
        account.addProperty("password", newPassword);
        return ok(new JsonArray());
    }

    /** The user's name, group, job and calendar events of today and the next two days. */
    private Reply hello(Req r) {
        long uid = user(r);
        JsonObject account = account(uid);
        LocalDateTime from = LocalDate.now().atStartOfDay(), to = from.plusDays(3);
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : table("events")) {
            JsonObject event = e.getAsJsonObject();
            JsonObject date = event.getAsJsonObject("date");
            LocalDateTime start = LocalDateTime.parse(str(date, "from_time"), TIME);
            LocalDateTime end = LocalDateTime.parse(str(date, "to_time"), TIME);
            if (involves(event, uid) && start.isBefore(to) && !end.isBefore(from)) events.add(event);
        }
        events.sort(Comparator.comparing(e -> str(e.getAsJsonObject("date"), "from_time")));
        JsonArray list = new JsonArray();
        for (JsonObject event : events) {
            JsonObject item = new JsonObject();
            item.addProperty("calendar_id", event.get("id").getAsLong());
            item.addProperty("subject", str(event, "subject"));
            item.addProperty("start_time", str(event.getAsJsonObject("date"), "from_time"));
            item.addProperty("end_time", str(event.getAsJsonObject("date"), "to_time"));
            item.addProperty("check_in", str(event, "check_in"));
            list.add(item);
        }
        JsonObject hello = new JsonObject();
        hello.addProperty("user_name", str(account, "name"));
        hello.addProperty("group_name", str(account, "group_name"));
        hello.addProperty("job_title", str(account, "job_title"));
        hello.add("list", list);
        JsonArray result = new JsonArray();
        result.add(hello);
        return ok(result);
    }

    private static boolean involves(JsonObject event, long uid) {
        if (event.get("creator_id").getAsLong() == uid) return true;
        for (JsonElement i : event.getAsJsonArray("invited")) if (i.getAsString().equals(String.valueOf(uid))) return true;
        return false;
    }

    /** The user's notices, newest first. */
    private Reply notices(Req r) {
        long uid = user(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : table("notices"))
            if (e.getAsJsonObject().get("user_id").getAsLong() == uid) mine.add(e.getAsJsonObject());
        mine.sort(Comparator.comparing((JsonObject n) -> str(n, "create_time")).reversed());
        JsonArray result = new JsonArray();
        mine.forEach(result::add);
        return ok(result);
    }

    private Reply deleteNotice(Req r) {
        long uid = user(r);
        JsonArray notices = table("notices");
        for (int i = 0; i < notices.size(); i++) {
            JsonObject n = notices.get(i).getAsJsonObject();
            if (str(n, "id").equals(r.param("id")) && n.get("user_id").getAsLong() == uid) {
                notices.remove(i);
                return ok(new JsonArray());
            }
        }
        return fail(404, "Notice not found");
    }

    private Reply deleteAllNotices(Req r) {
        long uid = user(r);
        JsonArray notices = table("notices");
        for (int i = notices.size() - 1; i >= 0; i--)
            if (notices.get(i).getAsJsonObject().get("user_id").getAsLong() == uid) notices.remove(i);
        return ok(new JsonArray());
    }

    /** List of values: master_id, optional item_id, the value in lang_code. */
    private Reply lov(Req r) {
        String lang = lang(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : table("lovs")) {
            JsonObject list = e.getAsJsonObject();
            if (!str(list, "master_id").equals(r.param("master_id"))) continue;
            if (r.param("item_id") != null && !str(list, "item_id").equals(r.param("item_id"))) continue;
            JsonArray rows = list.getAsJsonArray("rows");
            for (int i = 0; i < rows.size(); i++) {
                JsonArray row = rows.get(i).getAsJsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("key", row.get(0).getAsString());
                item.addProperty("value", row.get(2 + LANGS.indexOf(lang)).getAsString());
                item.addProperty("master_id", str(list, "master_id"));
                item.addProperty("item_id", str(list, "item_id"));
                item.addProperty("lang_code", lang);
                item.addProperty("color_code", row.get(1).getAsString());
                item.addProperty("sort", String.valueOf(i + 1));
                item.addProperty("remark", "");
                item.addProperty("is_enable", "1");
                result.add(item);
            }
        }
        return ok(result);
    }

    /** Fix users and internal teamworkers: the enabled accounts. */
    private Reply fixUsers(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : table("accounts")) {
            if (!e.getAsJsonObject().get("enabled").getAsBoolean()) continue;
            JsonObject user = new JsonObject();
            user.addProperty("user_id", e.getAsJsonObject().get("user_id").getAsLong());
            user.addProperty("user_name", str(e, "name"));
            result.add(user);
        }
        return ok(result);
    }

    private Reply companies(Req r) {
        if (r.param("id") == null) return ok(table("companies"));
        JsonObject company = find(table("companies"), "id", r.param("id"));
        if (company == null) return fail(404, "Company not found");
        JsonArray result = new JsonArray();
        result.add(company);
        return ok(result);
    }

    /** Multipart type, file_id, FILES: stores the file, answers its URL on this server. */
    private Reply upload(Req r) {
        Part part = r.files.get("FILES");
        if (part == null) return fail(1, "No file");
        String name = part.filename == null ? "" : part.filename;
        String uid = UUID.randomUUID().toString().replace("-", "");
        String stored = uid + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "");
        files.put(stored, part.bytes);
        JsonObject record = new JsonObject();
        record.addProperty("id", uid);
        record.addProperty("type", r.param("type"));
        record.addProperty("file_id", r.param("file_id"));
        record.addProperty("name", name);
        record.addProperty("content_type", part.contentType);
        record.addProperty("size", part.bytes.length);
        record.addProperty("url", url() + "/files/" + stored);
        table("uploads").add(record);
        JsonArray result = new JsonArray();
        result.add(str(record, "url"));
        return ok(result);
    }

    /** id = the file's name before its first dot, type = the upload type. */
    private Reply deleteFile(Req r) {
        JsonArray uploads = table("uploads");
        for (int i = 0; i < uploads.size(); i++) {
            JsonObject u = uploads.get(i).getAsJsonObject();
            if (str(u, "id").equals(r.param("id")) && str(u, "type").equals(r.param("type"))) {
                uploads.remove(i);
                String url = str(u, "url");
                files.remove(url.substring(url.lastIndexOf('/') + 1));
                return ok(new JsonArray());
            }
        }
        return fail(404, "File not found");
    }

    // ------------------------------------------------------------------ helpers for endpoints

    /** The session's user; without a session (allowed unless a session is required) the default user. */
    public long user(Req r) {
        Long uid = sessions.get(r.cookies.get(SESSION_COOKIE));
        return uid != null ? uid : defaultUser;
    }

    /** lang_code as the app sends it (zh-tw, zh-cn, en, ja); anything else falls back to en. */
    public static String lang(Req r) {
        String lang = r.param("lang_code") == null ? "" : r.param("lang_code").toLowerCase();
        return LANGS.contains(lang) ? lang : "en";
    }

    /** A top-level array of the data, created empty when missing. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject account(long userId) {
        return find(table("accounts"), "user_id", String.valueOf(userId));
    }

    /** First object whose field, as text, equals value; null when none. */
    public static JsonObject find(JsonArray rows, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : rows)
            if (e.getAsJsonObject().has(field) && value.equals(str(e, field))) return e.getAsJsonObject();
        return null;
    }

    /** A field as text ("" when missing or null). */
    public static String str(JsonElement object, String field) {
        JsonElement v = object.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static Reply ok(JsonElement result) {
        return envelope(0, "success", result);
    }

    public static Reply fail(int status, String msg) {
        return envelope(status, msg, new JsonArray());
    }

    public static Reply envelope(int status, String msg, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        body.add("result", result);
        Reply reply = Reply.json(body);
        reply.status = status;
        return reply;
    }

    private long firstEnabledAccount() {
        for (JsonElement e : table("accounts"))
            if (e.getAsJsonObject().get("enabled").getAsBoolean()) return e.getAsJsonObject().get("user_id").getAsLong();
        return 0;
    }

    // ------------------------------------------------------------------ accessors for tests

    /** When true, endpoints behind the login answer 403 without a session cookie and 405 for an unknown one. */
    public synchronized void setSessionRequired(boolean required) {
        sessionRequired = required;
    }

    /** A slow network: every answer waits this long before it starts (default 0). */
    public void setLatency(long millis) {
        latency = millis;
    }

    /** The user answered for requests that carry no session (default: the first enabled account). */
    public synchronized void setDefaultUser(long userId) {
        defaultUser = userId;
    }

    /** Opens a session for the user the way a passed login would; returns the value of the SESSION_COOKIE cookie. */
    public synchronized String openSession(long userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, userId);
        return sid;
    }

    /** The Login result the back end would send for this account once past the licence: the account minus its secrets. */
    public synchronized String loginResult(String account) {
        JsonObject login = find(table("accounts"), "account", account).deepCopy();
        for (String secret : new String[]{"password", "enabled", "devices", "account"}) login.remove(secret);
        return gson.toJson(login);
    }

    public synchronized String password(String account) {
        return str(find(table("accounts"), "account", account), "password");
    }

    /** Copies of the stored rows of a table (device_requests, login_attempts, notices, uploads, events, ...). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    public synchronized List<JsonObject> notices(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows("notices")) if (n.get("user_id").getAsLong() == userId) out.add(n);
        return out;
    }

    public synchronized byte[] fileBytes(String name) {
        return files.get(name);
    }

    /** Adds an APK to the list (e.g. a newer version to see the update dialog). */
    public synchronized void addApk(String name, byte[] data) {
        JsonObject apk = new JsonObject();
        apk.addProperty("name", name);
        apk.addProperty("data", Base64.getEncoder().encodeToString(data));
        table("apks").add(apk);
    }

    /** Requests served so far, as "METHOD path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if (latency > 0) Thread.sleep(latency);
            Req req = Req.parse(ex);
            synchronized (this) {
                requestLog.add(req.method + " " + ex.getRequestURI());
                String key = routes.containsKey(req.path) ? req.path : req.path.substring(0, req.path.lastIndexOf('/') + 1) + "*";
                Endpoint endpoint = routes.get(key);
                if (endpoint == null) reply = Reply.notFound();
                else if (sessionRequired && !openRoutes.contains(key) && !sessions.containsKey(req.cookies.get(SESSION_COOKIE)))
                    reply = req.cookies.containsKey(SESSION_COOKIE) ? fail(405, "Session expired") : fail(403, "Not logged in");
                else reply = endpoint.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, String.valueOf(e));
        }
        if (reply.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", reply.setCookie);
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** What an endpoint answers. */
    public static class Reply {
        final int http;
        final String type;
        final byte[] body;
        int status;
        String setCookie;

        public Reply(int http, String type, byte[] body) {
            this.http = http;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            Reply reply = new Reply(404, "application/json; charset=UTF-8",
                    "{\"status\":404,\"msg\":\"Not found\",\"result\":[]}".getBytes(StandardCharsets.UTF_8));
            reply.status = 404;
            return reply;
        }
    }

    /** One uploaded file of a multipart request. */
    public static class Part {
        public String filename, contentType;
        public byte[] bytes;
    }

    /** A request: method, path, query + form + multipart text fields (the last value of a name wins, as in PHP), files, cookies. */
    public static class Req {
        public String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Part> files = new HashMap<>();
        public final Map<String, String> cookies = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.urlEncoded(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                r.urlEncoded(new String(body, StandardCharsets.UTF_8));
            else if (type != null && type.startsWith("multipart/form-data"))
                r.multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()))
                for (String c : header.split(";"))
                    if (c.contains("=")) r.cookies.put(c.substring(0, c.indexOf('=')).trim(), c.substring(c.indexOf('=') + 1).trim());
            return r;
        }

        private void urlEncoded(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headersEnd < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = attribute(headers, "name"), filename = attribute(headers, "filename");
                if (filename == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    Part part = new Part();
                    part.filename = filename;
                    Matcher ct = Pattern.compile("(?im)^Content-Type:\\s*(.+?)\\s*$").matcher(headers);
                    part.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                    part.bytes = content;
                    files.put(name, part);
                }
                at = next;
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
