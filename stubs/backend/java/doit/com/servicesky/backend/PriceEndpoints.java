/*
 * Back-end stand-in (test source root): the part price search, the delivery order (warranty) search, a delivery
 * order's parts, and the delivered products found by serial number (the repair form's serial search, both product
 * sources). Data: seed-price.json (part_prices, delivery_orders, delivery_order_details and the attachments they
 * list under files), joined with seed.json's companies, products and lovs and seed-editor.json's
 * product_category_relations. Text filters match a part of the field, ignoring case; nothing found answers 204,
 * except the part search, whose callers (price search, repair form parts) take 404 as "not found".
 */
package doit.com.servicesky.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static doit.com.servicesky.backend.BackendServer.fail;
import static doit.com.servicesky.backend.BackendServer.find;
import static doit.com.servicesky.backend.BackendServer.ok;
import static doit.com.servicesky.backend.BackendServer.str;

final class PriceEndpoints {
    private static final List<String> LANGS = Arrays.asList("zh-tw", "zh-cn", "en", "ja");

    private PriceEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/api/SF_Part_List_Search_Get.php", false, r -> parts(s, r));
        s.route("/api/M_ServiceSky_Delivery_Order_Search_Get.php", false, r -> deliveryOrders(s, r));
        s.route("/api/M_ServiceSky_Delivery_Order_Detail_Search_Get.php", false, r -> deliveryOrderDetails(s, r));
        s.route("/api/M_ServiceSky_Delivery_Order_Get.php", false, r -> deliveriesBySerial(s, r, false));
        s.route("/api/SF_Delivery_Order_Product_List_SN_Search.php", false, r -> deliveriesBySerial(s, r, true));
    }

    /** part_id, part_name, part_spec, supplier_name: the parts with their price, stock and attachments. */
    private static BackendServer.Reply parts(BackendServer s, BackendServer.Req r) {
        String lang = lang(s, r);
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("part_prices")) {
            if (!matches(e, r, "part_id", "part_name", "part_spec", "supplier_name")) continue;
            JsonObject part = e.getAsJsonObject().deepCopy();
            part.addProperty("location_name", lov(s, "7", "2", str(e, "location"), lang));
            part.addProperty("currency_name", lov(s, "6", "2", str(e, "currency_id"), lang));
            result.add(part);
        }
        return result.size() == 0 ? fail(404, "Data Not Found") : ok(result);
    }

    /** delivery_number, serial_number, company_name, model_name, delivery_start_date, delivery_end_date (by day). */
    private static BackendServer.Reply deliveryOrders(BackendServer s, BackendServer.Req r) {
        String from = day(r.param("delivery_start_date")), to = day(r.param("delivery_end_date"));
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("delivery_orders")) {
            JsonObject order = deliveryOrder(s, e.getAsJsonObject());
            String day = day(str(order, "delivery_date"));
            if (!matches(order, r, "delivery_number", "serial_number", "company_name", "model_name")) continue;
            if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
            result.add(order);
        }
        return result.size() == 0 ? fail(204, "No results") : ok(result);
    }

    /** delivery_number (the order's parts), then part_id, part_name, part_spec, supplier_name. */
    private static BackendServer.Reply deliveryOrderDetails(BackendServer s, BackendServer.Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("delivery_order_details")) {
            if (!str(e, "delivery_number").equals(r.param("delivery_number"))) continue;
            if (matches(e, r, "part_id", "part_name", "part_spec", "supplier_name")) result.add(e.deepCopy());
        }
        return result.size() == 0 ? fail(204, "No results") : ok(result);
    }

    /** serial_number: the delivered products whose serial contains it, as Delivery (products) or DeliveryPart (parts). */
    private static BackendServer.Reply deliveriesBySerial(BackendServer s, BackendServer.Req r, boolean asPart) {
        String serial = r.param("serial_number");
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("delivery_orders")) {
            if (serial == null || serial.isEmpty() || !contains(str(e, "serial_number"), serial)) continue;
            JsonObject order = deliveryOrder(s, e.getAsJsonObject());
            JsonObject item = new JsonObject();
            for (String field : new String[]{"company_id", "company_name", "factory_id", "factory_name", "address", "tel",
                    "contact_id", "contact_name", "serial_number", "warranty_date"})
                item.add(field, order.get(field));
            String category = category(s, str(order, "model_id"));
            if (asPart) {
                item.add("product_id", order.get("model_id"));
                item.add("product_name", order.get("model_name"));
                item.addProperty("path_id_list", category);
            } else {
                item.add("model_id", order.get("model_id"));
                item.add("model_name", order.get("model_name"));
                item.add("customer_permission", order.get("customer_permission"));
                JsonObject product = new JsonObject();
                product.addProperty("product_id", str(order, "model_id"));
                product.addProperty("path_id_list", category);
                JsonArray products = new JsonArray();
                products.add(product);
                item.add("product_list", products);
            }
            result.add(item);
        }
        return result.size() == 0 ? fail(204, "No results") : ok(result);
    }

    /** A delivery order row joined with its company (name, area, address), contact (name, phone) and product name. */
    private static JsonObject deliveryOrder(BackendServer s, JsonObject row) {
        JsonObject order = row.deepCopy();
        JsonObject company = find(s.table("companies"), "id", str(row, "company_id"));
        JsonObject product = find(s.table("products"), "id", str(row, "model_id"));
        JsonObject contact = company == null ? null : find(company.getAsJsonArray("contacts"), "id", str(row, "contact_id"));
        order.addProperty("company_name", company == null ? "" : str(company, "name"));
        order.addProperty("customer_permission", company == null ? "" : str(company, "customer_permission"));
        order.addProperty("address", company == null ? "" : address(company.getAsJsonObject("address")));
        order.addProperty("contact_name", contact == null ? "" : str(contact, "name"));
        order.addProperty("tel", contact == null ? "" : str(contact, "work_phone"));
        order.addProperty("model_name", product == null ? "" : str(product, "name"));
        return order;
    }

    private static String address(JsonObject a) {
        return str(a, "zip") + str(a, "city") + str(a, "zone") + str(a, "street");
    }

    /** The repair product category (seed-editor.json) whose product list holds the product; "" when none. */
    private static String category(BackendServer s, String productId) {
        for (JsonElement e : s.table("product_category_relations"))
            if (Arrays.asList(str(e, "product_list").split(",")).contains(productId)) return str(e, "parent_id");
        return "";
    }

    /** Every filter the request carries is found, ignoring case, in the row's field of the same name. */
    private static boolean matches(JsonElement row, BackendServer.Req r, String... fields) {
        for (String field : fields) {
            String value = r.param(field);
            if (value != null && !value.isEmpty() && !contains(str(row, field), value)) return false;
        }
        return true;
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** "yyyy-MM-dd" of a "yyyy-MM-dd HH:mm:ss" time; null for none. */
    private static String day(String time) {
        return time == null || time.length() < 10 ? null : time.substring(0, 10);
    }

    /** lang_code when sent, else the user's language (system_environment.Lang). */
    private static String lang(BackendServer s, BackendServer.Req r) {
        if (r.param("lang_code") != null) return BackendServer.lang(r);
        JsonObject account = s.account(s.user(r));
        String lang = account == null ? "" : str(account.getAsJsonObject("system_environment"), "Lang");
        return LANGS.contains(lang) ? lang : "en";
    }

    /** The text of a list-of-values key in the language; "" when the key is unknown. */
    private static String lov(BackendServer s, String master, String item, String key, String lang) {
        for (JsonElement e : s.table("lovs")) {
            if (!str(e, "master_id").equals(master) || !str(e, "item_id").equals(item)) continue;
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows"))
                if (row.getAsJsonArray().get(0).getAsString().equals(key))
                    return row.getAsJsonArray().get(2 + LANGS.indexOf(lang)).getAsString();
        }
        return "";
    }
}
