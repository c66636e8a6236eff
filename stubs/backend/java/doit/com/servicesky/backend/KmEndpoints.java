/*
 * Part of the stand-in for the ServiceSky PHP back end (see BackendServer): the machine knowledge base (KM) endpoints
 * that Api calls (product categories, products, KM products, parts, solution categories, solutions, steps, product
 * details, shipments and their parts, the two solution view logs). Data: seed-km.json. Texts stored as {lang: text}
 * are answered in the request's lang_code; file URLs point at this server's /files/.
 */
package doit.com.servicesky.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class KmEndpoints {
    private KmEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/api/M_ServiceSky_ProductCategories_Lang_Get.php", false,
                r -> BackendServer.ok(localized(s.table("km_product_categories"), r, "id", "sort", "name", "product_ids_sorts", "product_category_ids_sorts")));
        s.route("/api/M_ServiceSky_Products.php", false,
                r -> BackendServer.ok(localized(s.table("km_products"), r, "id", "name", "file_path", "part_ids")));
        s.route("/api/M_Product_Km_Get.php", false, r -> kmProducts(s, r));
        s.route("/api/M_ServiceSky_Parts_Lang.php", false,
                r -> BackendServer.ok(localized(s.table("km_parts"), r, "id", "name", "solution_category_ids")));
        s.route("/api/M_ServiceSky_SolutionCategories_Lang.php", false,
                r -> BackendServer.ok(localized(s.table("km_solution_categories"), r, "id", "name", "solution_ids", "solution_category_ids")));
        s.route("/api/M_ServiceSky_Solutions_Lang.php", false,
                r -> BackendServer.ok(localized(s.table("km_solutions"), r, "id", "name", "step_ids")));
        s.route("/api/M_ServiceSky_Steps_Lang.php", false,
                r -> BackendServer.ok(localized(s.table("km_steps"), r, "id", "description", "file_path", "thumnail", "sort")));
        s.route("/api/M_ServiceSky_ProductData_Km_GetAll.php", false, r -> productDetails(s, r));
        s.route("/api/M_ServiceSky_Shipments_List_Get.php", false,
                r -> BackendServer.ok(localized(s.table("km_shipments"), r, "order_number", "customer_name", "shipments_date", "thumbnail", "file_path")));
        s.route("/api/M_ServiceSky_Shipments_List_Detail_Get.php", false,
                r -> BackendServer.ok(localized(s.table("km_shipment_details"), r, "id", "order_number", "part_number", "part_name", "storage_capacity", "units", "supplier_name", "remark")));
        s.route("/api/M_SolutionViewLog.php", false, r -> solutionViewLog(s, r));
        s.route("/api/M_System_View_Log_Post.php", false, r -> systemViewLog(s, r));
    }

    /** The products listed for the KM (field km), as KmProduct rows. */
    private static BackendServer.Reply kmProducts(BackendServer s, BackendServer.Req r) {
        JsonArray km = new JsonArray();
        for (JsonElement e : s.table("km_products")) if (e.getAsJsonObject().get("km").getAsBoolean()) km.add(e);
        return BackendServer.ok(localized(km, r, "id", "name", "part_ids", "file_path"));
    }

    /** id = the product: its detail object, lang_data only in the request's language. */
    private static BackendServer.Reply productDetails(BackendServer s, BackendServer.Req r) {
        JsonObject detail = BackendServer.find(s.table("km_product_details"), "id", r.param("id"));
        if (detail == null) return BackendServer.fail(404, "Product details not found");
        String lang = BackendServer.lang(r);
        JsonObject out = localize(detail, lang);
        JsonArray langData = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("lang_data"))
            if (BackendServer.str(e, "lang_code").equals(lang)) langData.add(e.deepCopy());
        out.add("lang_data", langData);
        return BackendServer.ok(out);
    }

    /** Form date_time, solution_id, is_viewed, is_help (left out when unanswered): stored with the user. */
    private static BackendServer.Reply solutionViewLog(BackendServer s, BackendServer.Req r) {
        if (r.param("solution_id") == null || BackendServer.find(s.table("km_solutions"), "id", r.param("solution_id")) == null)
            return BackendServer.fail(404, "Solution not found");
        JsonObject log = new JsonObject();
        log.addProperty("user_id", s.user(r));
        log.addProperty("solution_id", Integer.parseInt(r.param("solution_id")));
        log.addProperty("date_time", r.param("date_time"));
        log.addProperty("is_viewed", r.param("is_viewed"));
        log.addProperty("is_help", r.param("is_help"));
        s.table("km_solution_view_logs").add(log);
        // result null: Api hands this answer to RealmManager, which would store a result array as ServiceProduct rows
        return BackendServer.envelope(0, "success", JsonNull.INSTANCE);
    }

    /** Form function_name, view_item: stored with the user and the time. */
    private static BackendServer.Reply systemViewLog(BackendServer s, BackendServer.Req r) {
        if (r.param("function_name") == null || r.param("view_item") == null) return BackendServer.fail(1, "function_name and view_item are required");
        JsonObject log = new JsonObject();
        log.addProperty("user_id", s.user(r));
        log.addProperty("function_name", r.param("function_name"));
        log.addProperty("view_item", r.param("view_item"));
        log.addProperty("time", LocalDateTime.now().format(BackendServer.TIME));
        s.table("km_system_view_logs").add(log);
        return BackendServer.envelope(0, "success", JsonNull.INSTANCE);
    }

    /** The rows with only the given fields, texts in the request's language. */
    private static JsonArray localized(JsonArray rows, BackendServer.Req r, String... fields) {
        List<String> keep = Arrays.asList(fields);
        String lang = BackendServer.lang(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = localize(e.getAsJsonObject(), lang);
            for (String f : row.keySet().toArray(new String[0])) if (!keep.contains(f)) row.remove(f);
            out.add(row);
        }
        return out;
    }

    /** A copy in which every {lang: text} object (at any depth) becomes the text in lang, or in en. */
    private static JsonObject localize(JsonObject row, String lang) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : row.entrySet()) out.add(m.getKey(), localize(m.getValue(), lang));
        return out;
    }

    private static JsonElement localize(JsonElement e, String lang) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("en") && o.get("en").isJsonPrimitive()) return o.has(lang) ? o.get(lang) : o.get("en");
            return localize(o, lang);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) out.add(localize(c, lang));
            return out;
        }
        return e;
    }
}
