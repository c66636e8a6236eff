/*
 * Part of the stand-in for the ServiceSky PHP back end (see BackendServer): the dashboard's endpoints, computed from
 * the repair forms of the data (table repair_forms, shared with RepairEndpoints; the dashboard's own forms are in
 * seed-dashboard.json). A form counts for a range by the day of its request_date (start_time..end_time, both
 * included). Undone: status is not 3 (closed). Warranty: warranty_type_id 1 (in warranty). Delay: a scheduled
 * repair_date, and the work finished (leave_time) on a later day, or not finished by now on a later day.
 * Stage times: request_date -> repair_date (assigned) -> arrival_time -> leave_time (finished), average hours of the
 * forms that have both times. Engineers: the users of fix_user_id (comma-separated), per request_date month.
 * Names: judgements from the responsibility list (lovs 5/9) in the user's language, engineers from the accounts.
 */
package doit.com.servicesky.backend;

import static doit.com.servicesky.backend.BackendServer.find;
import static doit.com.servicesky.backend.BackendServer.ok;
import static doit.com.servicesky.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer.Reply;
import doit.com.servicesky.backend.BackendServer.Req;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class DashboardEndpoints {
    private static final List<String> LANGS = Arrays.asList("zh-tw", "zh-cn", "en", "ja");
    private static final String[][] STAGES = {{"request_date", "repair_date"}, {"repair_date", "arrival_time"},
            {"arrival_time", "leave_time"}};

    private DashboardEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/api/M_ServiceSky_DashBoard_Get.php", false, r -> dashboard(s, r));
        s.route("/api/M_ServiceSky_DashBoard_FixUser_Get.php", false, r -> fixUsers(s, r));
        s.route("/api/M_ServiceSky_DashBoard_Case_Get.php", false,
                r -> list(s, r, "2".equals(r.param("action_type")) ? DashboardEndpoints::undone : f -> true));
        s.route("/api/M_ServiceSky_DashBoard_Warranty_Get.php", false, r -> list(s, r, DashboardEndpoints::warranty));
        s.route("/api/M_ServiceSky_DashBoard_Delay_Get.php", false, r -> list(s, r, DashboardEndpoints::delayed));
        s.route("/api/M_ServiceSky_DashBoard_Judge_Get.php", false,
                r -> list(s, r, f -> str(f, "judge_id").equals(r.param("judge_id"))));
        s.route("/api/M_ServiceSky_DashBoard_Model_Get.php", false,
                r -> list(s, r, f -> str(f, "model_id").equals(r.param("model_id"))));
    }

    /** action_type 9: case counts, 5: judgements, 6: stage times, 7: models. */
    private static Reply dashboard(BackendServer s, Req r) {
        List<JsonObject> forms = inRange(s, r);
        JsonArray result = new JsonArray();
        switch (r.param("action_type") == null ? "" : r.param("action_type")) {
            case "9": {
                JsonObject counts = new JsonObject();
                counts.addProperty("count", forms.size());
                counts.addProperty("count1", forms.stream().filter(DashboardEndpoints::undone).count());
                counts.addProperty("count2", forms.stream().filter(DashboardEndpoints::warranty).count());
                counts.addProperty("count3", forms.stream().filter(DashboardEndpoints::delayed).count());
                result.add(counts);
                break;
            }
            case "5": {
                Map<Integer, Integer> judges = new TreeMap<>();
                for (JsonObject f : forms)
                    if (!str(f, "judge_id").isEmpty() && !str(f, "judge_id").equals("0"))
                        judges.merge(Integer.parseInt(str(f, "judge_id")), 1, Integer::sum);
                String lang = userLang(s, r);
                for (Map.Entry<Integer, Integer> j : judges.entrySet()) {
                    JsonObject judge = new JsonObject();
                    judge.addProperty("judge_id", j.getKey());
                    judge.addProperty("judge_name", judgeName(s, String.valueOf(j.getKey()), lang));
                    judge.addProperty("count", j.getValue());
                    result.add(judge);
                }
                break;
            }
            case "6": {
                JsonObject times = new JsonObject();
                for (int i = 0; i < STAGES.length; i++) {
                    double hours = 0;
                    int n = 0;
                    for (JsonObject f : forms) {
                        LocalDateTime from = time(f, STAGES[i][0]), to = time(f, STAGES[i][1]);
                        if (from == null || to == null) continue;
                        hours += Duration.between(from, to).toMinutes() / 60.0;
                        n++;
                    }
                    times.addProperty("data" + (i + 1), n == 0 ? "0" : String.format(Locale.US, "%.1f", hours / n));
                }
                result.add(times);
                break;
            }
            case "7": {
                Map<Integer, JsonObject> models = new TreeMap<>();
                for (JsonObject f : forms) {
                    if (str(f, "model_id").isEmpty()) continue;
                    JsonObject model = models.computeIfAbsent(Integer.parseInt(str(f, "model_id")), id -> {
                        JsonObject m = new JsonObject();
                        m.addProperty("model_id", id);
                        m.addProperty("model_name", str(f, "model_name"));
                        m.addProperty("count", 0);
                        return m;
                    });
                    model.addProperty("count", model.get("count").getAsInt() + 1);
                }
                models.values().forEach(result::add);
                break;
            }
            default:
                return BackendServer.fail(1, "Unknown action_type");
        }
        return ok(result);
    }

    /** year_month1..4 (yyyyMM): per engineer the forms requested in each month, "n1,n2,n3,n4"; engineers with none left out. */
    private static Reply fixUsers(BackendServer s, Req r) {
        String[] months = new String[4];
        for (int i = 0; i < 4; i++) months[i] = r.param("year_month" + (i + 1));
        Map<Long, int[]> counts = new TreeMap<>();
        for (JsonElement e : s.table("repair_forms")) {
            String date = str(e, "request_date");
            if (date.length() < 7) continue;
            int month = Arrays.asList(months).indexOf(date.substring(0, 4) + date.substring(5, 7));
            if (month < 0) continue;
            for (String id : str(e, "fix_user_id").split(","))
                if (!id.trim().isEmpty()) counts.computeIfAbsent(Long.parseLong(id.trim()), k -> new int[4])[month]++;
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Long, int[]> c : counts.entrySet()) {
            JsonObject account = s.account(c.getKey());
            JsonObject user = new JsonObject();
            user.addProperty("fix_user_id", c.getKey());
            user.addProperty("fix_user_name", account == null ? "" : str(account, "name"));
            int[] n = c.getValue();
            user.addProperty("count_list", n[0] + "," + n[1] + "," + n[2] + "," + n[3]);
            result.add(user);
        }
        return ok(result);
    }

    /** The forms of the range that match, newest request first, with their engineers' and judgement's names. */
    private static Reply list(BackendServer s, Req r, Predicate<JsonObject> match) {
        String lang = userLang(s, r);
        List<JsonObject> forms = inRange(s, r);
        forms.sort((a, b) -> str(b, "request_date").compareTo(str(a, "request_date")));
        JsonArray result = new JsonArray();
        for (JsonObject f : forms) {
            if (!match.test(f)) continue;
            JsonObject row = f.deepCopy();
            List<String> names = new ArrayList<>();
            for (String id : str(f, "fix_user_id").split(",")) {
                JsonObject account = find(s.table("accounts"), "user_id", id.trim());
                if (account != null) names.add(str(account, "name"));
            }
            row.addProperty("fix_user_name", String.join(",", names));
            row.addProperty("judge_name", judgeName(s, str(f, "judge_id"), lang));
            result.add(row);
        }
        return ok(result);
    }

    private static List<JsonObject> inRange(BackendServer s, Req r) {
        LocalDate from = LocalDate.parse(r.param("start_time")), to = LocalDate.parse(r.param("end_time"));
        List<JsonObject> forms = new ArrayList<>();
        for (JsonElement e : s.table("repair_forms")) {
            LocalDateTime requested = time(e.getAsJsonObject(), "request_date");
            if (requested != null && !requested.toLocalDate().isBefore(from) && !requested.toLocalDate().isAfter(to))
                forms.add(e.getAsJsonObject());
        }
        return forms;
    }

    private static boolean undone(JsonObject form) {
        return !str(form, "status").equals("3");
    }

    private static boolean warranty(JsonObject form) {
        return str(form, "warranty_type_id").equals("1");
    }

    private static boolean delayed(JsonObject form) {
        LocalDateTime scheduled = time(form, "repair_date"), finished = time(form, "leave_time");
        if (scheduled == null) return false;
        if (finished == null) finished = undone(form) ? LocalDateTime.now() : scheduled;
        return finished.toLocalDate().isAfter(scheduled.toLocalDate());
    }

    /** "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss"; null when empty. */
    private static LocalDateTime time(JsonObject form, String field) {
        String t = str(form, field);
        if (t.length() < 10) return null;
        return LocalDateTime.parse((t + " 00:00:00".substring(Math.min(t.length() - 10, 9))).substring(0, 19), BackendServer.TIME);
    }

    /** The language of the session's user (the dashboard requests carry no lang_code). */
    private static String userLang(BackendServer s, Req r) {
        JsonObject account = s.account(s.user(r));
        String lang = account == null || !account.has("system_environment") ? ""
                : str(account.getAsJsonObject("system_environment"), "Lang").toLowerCase();
        return LANGS.contains(lang) ? lang : "en";
    }

    private static String judgeName(BackendServer s, String judgeId, String lang) {
        for (JsonElement e : s.table("lovs")) {
            if (!str(e, "master_id").equals("5") || !str(e, "item_id").equals("9")) continue;
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows"))
                if (row.getAsJsonArray().get(0).getAsString().equals(judgeId))
                    return row.getAsJsonArray().get(2 + LANGS.indexOf(lang)).getAsString();
        }
        return "";
    }
}
