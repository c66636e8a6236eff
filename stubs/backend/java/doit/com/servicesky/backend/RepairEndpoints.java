/*
 * Stand-in for the repair-form endpoints of the ServiceSky PHP back end (part of the back-end stand-in, see
 * BackendServer). Data in seed-repair.json: repair_forms (stored with the ids the app posts; names are looked up
 * per request in lang_code), repair_discuss, user_company_info, the forms' product rows (product_lists, whose
 * endpoints are EditorEndpoints') and the forms' seed files (rows of BackendServer's uploads table, file_id = the
 * form's id, as SF_FileUpload_Post stores them).
 */
package doit.com.servicesky.backend;

import static doit.com.servicesky.backend.BackendServer.fail;
import static doit.com.servicesky.backend.BackendServer.find;
import static doit.com.servicesky.backend.BackendServer.ok;
import static doit.com.servicesky.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import doit.com.servicesky.backend.BackendServer.Reply;
import doit.com.servicesky.backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class RepairEndpoints {
    /** The languages of a list-of-values row's texts, in seed order (as in BackendServer). */
    private static final List<String> LANGS = Arrays.asList("zh-tw", "zh-cn", "en", "ja");
    /** The text fields of a form the app posts (SF_RepairSky_Post / _Update) and reads back. */
    static final String[] FIELDS = {"status", "type_id", "request_date", "area_type_id", "job_number", "company_id",
            "company_name", "factory_id", "factory_name", "address", "contact_id", "contact_name", "work_phone",
            "cell_phone", "email", "product_type_id", "model_name", "model_id", "serial_number", "warranty_type_id",
            "shpping_description", "service_type_id", "fix_user_id", "teamworker", "teamworker_internal", "repair_date",
            "start_date", "check_in", "check_out", "arrival_time", "leave_time", "issue_type", "judge_id",
            "issue_description", "solution_description", "work_cost", "tech_cost", "discount", "sub_total_cost", "tax",
            "total_cost", "currency", "invoice_number", "invoice_title", "remark", "supervisor_review",
            "satisfaction_id", "create_user", "shipping_rate", "product_type", "tax_number"};
    /** The ids of a form that the app leaves out when none is picked. */
    private static final String[] IDS = {"company_id", "factory_id", "contact_id"};
    private static final String[] SIGNATURES = {"repair_signature", "repair_signature_manager", "repair_signature_approver"};
    /** Upload type -> the form's file lists (images, pdfs, videos; signatures keep only their last file). */
    private static final String[][] FILE_LISTS = {
            {"RepairIssue", "issue_images", "issue_pdfs", "issue_videos"},
            {"RepairSolution", "solution_images", "solution_pdfs", "solution_videos"},
            {"RepairSignature", "signature_images"},
            {"RepairSignatureApprover", "signatureapprover_images"},
            {"RepairSignatureManager", "signaturemanager_images"}};

    private RepairEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/api/SF_RepairSky_Search_Get.php", false, r -> search(s, r));
        s.route("/api/SF_RepairSky_Get.php", false, r -> get(s, r));
        s.route("/api/SF_ServiceSky_RepairSky_Get.php", false, r -> get(s, r));
        s.route("/api/SF_RepairSky_Post.php", false, r -> post(s, r));
        s.route("/api/SF_RepairSky_Update.php", false, r -> update(s, r));
        s.route("/api/M_SaleSky_UserCompanyInfo.php", false, r -> userCompanyInfo(s, r));
        s.route("/api/M_ServiceSky_Repair_Sky_Discuss_Get.php", false, r -> discussions(s));
        s.route("/api/M_ServiceSky_Repair_Sky_Discuss_Post.php", false, r -> discuss(s, r));
    }

    // ------------------------------------------------------------------ forms

    /** request_start_date..request_end_date (yyyy-MM-dd, by request date), newest first, rows startCount..endCount. */
    private static Reply search(BackendServer s, Req r) {
        LocalDate from = LocalDate.parse(r.param("request_start_date")), to = LocalDate.parse(r.param("request_end_date"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("repair_forms")) {
            String date = str(e, "request_date");
            if (date.length() < 10) continue;
            LocalDate day = LocalDate.parse(date.substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing((JsonObject f) -> str(f, "request_date")).reversed());
        int first = r.param("startCount") == null ? 1 : Integer.parseInt(r.param("startCount"));
        int last = r.param("endCount") == null ? found.size() : Integer.parseInt(r.param("endCount"));
        JsonArray result = new JsonArray();
        for (int i = Math.max(first, 1) - 1; i < Math.min(last, found.size()); i++) result.add(answer(s, found.get(i), BackendServer.lang(r)));
        return ok(result);
    }

    /** By repair_id (one, or several separated by commas, in that order) or by id. */
    private static Reply get(BackendServer s, Req r) {
        JsonArray result = new JsonArray();
        if (r.param("repair_id") != null) {
            for (String repairId : r.param("repair_id").split(",")) {
                JsonObject form = find(s.table("repair_forms"), "repair_id", repairId.trim());
                if (form != null) result.add(answer(s, form, BackendServer.lang(r)));
            }
        } else {
            JsonObject form = find(s.table("repair_forms"), "id", r.param("id"));
            if (form != null) result.add(answer(s, form, BackendServer.lang(r)));
        }
        return result.size() == 0 ? fail(404, "Repair form not found") : ok(result);
    }

    /** A new form: the next id, repair_id 10000 + id (a number, as the app expects); answers the stored form. */
    private static Reply post(BackendServer s, Req r) {
        JsonArray forms = s.table("repair_forms");
        long next = 0;
        for (JsonElement e : forms) next = Math.max(next, e.getAsJsonObject().get("id").getAsLong());
        next++;
        JsonObject form = new JsonObject();
        form.addProperty("id", String.valueOf(next));
        form.addProperty("repair_id", String.valueOf(10000 + next));
        for (String field : FIELDS) form.addProperty(field, "");
        for (String field : SIGNATURES) form.addProperty(field, 0);
        form.add("parts_list", new JsonArray());
        form.addProperty("create_time", LocalDateTime.now().format(BackendServer.TIME));
        store(form, r);
        forms.add(form);
        JsonArray result = new JsonArray();
        result.add(answer(s, form, BackendServer.lang(r)));
        return ok(result);
    }

    /** The form of repair_id gets each field the request carries; answers the stored form. */
    private static Reply update(BackendServer s, Req r) {
        JsonObject form = find(s.table("repair_forms"), "repair_id", r.param("repair_id"));
        if (form == null) return fail(404, "Repair form not found");
        store(form, r);
        form.addProperty("update_time", LocalDateTime.now().format(BackendServer.TIME));
        JsonArray result = new JsonArray();
        result.add(answer(s, form, BackendServer.lang(r)));
        return ok(result);
    }

    private static void store(JsonObject form, Req r) {
        for (String field : FIELDS) if (r.param(field) != null) form.addProperty(field, r.param(field));
        // the app leaves out an id of none ("0" or empty): stored as the seed's rows hold none
        for (String field : IDS) if (r.param(field) == null) form.addProperty(field, "0");
        for (String field : SIGNATURES) if (r.param(field) != null) form.addProperty(field, Integer.parseInt(r.param(field)));
        String parts = r.param("parts_list");
        if (parts != null) form.add("parts_list", parts.isEmpty() ? new JsonArray() : JsonParser.parseString(parts).getAsJsonArray());
    }

    /** The stored form with its names in lang, its files (uploads with file_id = the form's id) and discussion count. */
    private static JsonObject answer(BackendServer s, JsonObject form, String lang) {
        JsonObject out = form.deepCopy();
        out.addProperty("type_name", lov(s, "5", "1", str(form, "type_id"), lang));
        out.addProperty("area_type_name", lov(s, "6", "1", str(form, "area_type_id"), lang));
        out.addProperty("warranty_type_name", lov(s, "5", "4", str(form, "warranty_type_id"), lang));
        out.addProperty("service_type_name", lov(s, "5", "5", str(form, "service_type_id"), lang));
        out.addProperty("issue_type_name", lov(s, "5", "6", str(form, "issue_type"), lang));
        out.addProperty("satisfaction_name", lov(s, "5", "7", str(form, "satisfaction_id"), lang));
        out.addProperty("judge_name", lov(s, "5", "9", str(form, "judge_id"), lang));
        out.addProperty("currency_name", lov(s, "6", "2", str(form, "currency"), lang));
        out.addProperty("fix_user_name", userNames(s, str(form, "fix_user_id")));
        out.addProperty("teamworker_internal_name", userNames(s, str(form, "teamworker_internal")));
        JsonObject category = find(s.table("product_categories"), "category_id", str(form, "product_type_id"));
        if (category != null) out.addProperty("product_type", str(category.getAsJsonObject("names"), lang));
        JsonObject company = find(s.table("companies"), "id", str(form, "company_id"));
        out.addProperty("account_type_id", company == null ? "0" : str(company, "account_type_id"));
        long discuss = 0;
        for (JsonElement m : s.table("repair_discuss")) if (str(m, "repair_id").equals(str(form, "repair_id"))) discuss++;
        out.addProperty("repair_discuss_count", String.valueOf(discuss));
        for (String[] lists : FILE_LISTS) for (int i = 1; i < lists.length; i++) out.add(lists[i], new JsonArray());
        for (JsonElement e : s.table("uploads")) {
            if (!str(e, "file_id").equals(str(form, "id"))) continue;
            for (String[] lists : FILE_LISTS) {
                if (!lists[0].equals(str(e, "type"))) continue;
                String url = str(e, "url"), name = url.toLowerCase();
                int kind = lists.length == 2 ? 1 : name.endsWith(".pdf") ? 2
                        : name.matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)$") ? 3 : 1;
                JsonObject file = new JsonObject();
                file.addProperty("file_name", url);
                file.addProperty("thumbnail", kind == 1 ? url : "");
                JsonArray list = out.getAsJsonArray(lists[kind]);
                if (lists.length == 2) while (list.size() > 0) list.remove(0);
                list.add(file);
            }
        }
        return out;
    }

    /** The texts in lang of the list-of-values keys in ids (comma-separated), joined by commas. */
    private static String lov(BackendServer s, String master, String item, String ids, String lang) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.table("lovs")) {
            if (!str(e, "master_id").equals(master) || !str(e, "item_id").equals(item)) continue;
            for (String id : ids.split(","))
                for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows"))
                    if (row.getAsJsonArray().get(0).getAsString().equals(id.trim()))
                        names.add(row.getAsJsonArray().get(2 + LANGS.indexOf(lang)).getAsString());
        }
        return String.join(",", names);
    }

    private static String userNames(BackendServer s, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject account = find(s.table("accounts"), "user_id", id.trim());
            if (account != null) names.add(str(account, "name"));
        }
        return String.join(",", names);
    }

    // ------------------------------------------------------------------ company info, discussion

    /** The PDF heading of the user's company in lang_code. */
    private static Reply userCompanyInfo(BackendServer s, Req r) {
        String corp = str(s.account(s.user(r)), "corp"), lang = BackendServer.lang(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("user_company_info"))
            if (str(e, "corp").equals(corp) && str(e, "lang_code").equals(lang)) result.add(e);
        return ok(result);
    }

    /** Every form's messages, with the writer's name and photo. */
    private static Reply discussions(BackendServer s) {
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("repair_discuss")) result.add(message(s, e.getAsJsonObject()));
        return ok(result);
    }

    private static JsonObject message(BackendServer s, JsonObject stored) {
        JsonObject out = stored.deepCopy();
        JsonObject account = s.account(stored.get("user_id").getAsLong());
        out.addProperty("user_name", account == null ? "" : str(account, "name"));
        out.addProperty("photo", account == null ? "" : str(account, "photo"));
        return out;
    }

    /** repair_id, discuss_content, user_id: stores the message, answers it. */
    private static Reply discuss(BackendServer s, Req r) {
        if (find(s.table("repair_forms"), "repair_id", r.param("repair_id")) == null) return fail(404, "Repair form not found");
        JsonArray messages = s.table("repair_discuss");
        long next = 0;
        for (JsonElement e : messages) next = Math.max(next, e.getAsJsonObject().get("id").getAsLong());
        JsonObject message = new JsonObject();
        message.addProperty("id", next + 1);
        message.addProperty("repair_id", r.param("repair_id"));
        message.addProperty("user_id", Long.parseLong(r.param("user_id")));
        message.addProperty("discuss_content", r.param("discuss_content"));
        message.addProperty("create_time", LocalDateTime.now().format(BackendServer.TIME));
        message.addProperty("is_display", 1);
        messages.add(message);
        JsonArray result = new JsonArray();
        result.add(message(s, message));
        return ok(result);
    }
}
