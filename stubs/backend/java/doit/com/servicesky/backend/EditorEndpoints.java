/*
 * Back-end stand-in (test source root): the endpoints the repair form editor calls that no other area answers:
 * product categories and their product relation, the product list of a repair form (get/post/update), and a
 * company's detail with its account type. Data: seed-editor.json (product_categories, product_category_relations,
 * product_lists) and seed.json's companies.
 */
package doit.com.servicesky.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static doit.com.servicesky.backend.BackendServer.fail;
import static doit.com.servicesky.backend.BackendServer.find;
import static doit.com.servicesky.backend.BackendServer.lang;
import static doit.com.servicesky.backend.BackendServer.ok;
import static doit.com.servicesky.backend.BackendServer.str;

final class EditorEndpoints {
    private EditorEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/api/W_Product_Category_Salesky_Lang_Get.php", false, r -> categories(s, r));
        s.route("/api/W_Product_Category_Relation_Salesky_Comp_Get.php", false, r -> relation(s, r));
        s.route("/api/SF_Repair_Sky_Product_List_Get.php", false, r -> ok(s.table("product_lists")));
        s.route("/api/SF_Repair_Sky_Product_List_Post.php", false, r -> postProductList(s, r));
        s.route("/api/SF_Repair_Sky_Product_List_Update.php", false, r -> updateProductList(s, r));
        s.route("/api/SF_System_Customer_Get.php", false, r -> customer(s, r));
    }

    /** Product categories, their names in lang_code. */
    private static BackendServer.Reply categories(BackendServer s, BackendServer.Req r) {
        String lang = lang(r);
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("product_categories")) {
            JsonObject c = new JsonObject();
            c.addProperty("category_id", str(e, "category_id"));
            c.addProperty("category_name", str(e.getAsJsonObject().getAsJsonObject("names"), lang));
            result.add(c);
        }
        return ok(result);
    }

    /** parent_id = a category: the ids of its products, comma separated. */
    private static BackendServer.Reply relation(BackendServer s, BackendServer.Req r) {
        JsonObject relation = find(s.table("product_category_relations"), "parent_id", r.param("parent_id"));
        if (relation == null) return fail(404, "No relation");
        JsonArray result = new JsonArray();
        result.add(relation);
        return ok(result);
    }

    private static BackendServer.Reply postProductList(BackendServer s, BackendServer.Req r) {
        JsonArray rows = s.table("product_lists");
        int id = 0;
        for (JsonElement e : rows) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id + 1));
        fill(row, r);
        rows.add(row);
        JsonArray result = new JsonArray();
        result.add(row);
        return ok(result);
    }

    private static BackendServer.Reply updateProductList(BackendServer s, BackendServer.Req r) {
        JsonObject row = find(s.table("product_lists"), "id", r.param("id"));
        if (row == null) return fail(404, "Product list not found");
        fill(row, r);
        JsonArray result = new JsonArray();
        result.add(row);
        return ok(result);
    }

    private static void fill(JsonObject row, BackendServer.Req r) {
        for (String field : new String[]{"repair_id", "product_id", "product_name", "path_id_list"})
            row.addProperty(field, r.param(field) == null ? "" : r.param(field));
    }

    /** One company (id) with its account type, or all companies. */
    private static BackendServer.Reply customer(BackendServer s, BackendServer.Req r) {
        if (r.param("id") == null) return ok(s.table("companies"));
        JsonObject company = find(s.table("companies"), "id", r.param("id"));
        if (company == null) return fail(404, "Company not found");
        JsonArray result = new JsonArray();
        result.add(company);
        return ok(result);
    }
}
