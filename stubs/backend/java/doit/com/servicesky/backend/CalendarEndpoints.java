/*
 * Stand-in for the calendar part of the ServiceSky PHP back end (see BackendServer): calendar events (by range or
 * id, create, update, delete), user groups, users, company contacts, factories of a company with their contacts,
 * company create and contact create (the company list itself is EditorEndpoints' SF_System_Customer_Get.php).
 * Events live in the seed's table "events" (seed-calendar.json adds more); each answer is computed from the stored
 * rows: the creator's name and group, and the names of the company, factory, contact and work nature (list of
 * values master 4 / item 1 in lang_code) come from their tables.
 */
package doit.com.servicesky.backend;

import static doit.com.servicesky.backend.BackendServer.envelope;
import static doit.com.servicesky.backend.BackendServer.fail;
import static doit.com.servicesky.backend.BackendServer.find;
import static doit.com.servicesky.backend.BackendServer.lang;
import static doit.com.servicesky.backend.BackendServer.ok;
import static doit.com.servicesky.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer.Reply;
import doit.com.servicesky.backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class CalendarEndpoints {
    /** The list of values of the work natures (Api.getListOfValue("WorkNature", "4", "1", ...)). */
    private static final String WORK_NATURE_MASTER = "4", WORK_NATURE_ITEM = "1";
    private static final List<String> LANGS = Arrays.asList("zh-tw", "zh-cn", "en", "ja");

    private final BackendServer s;

    private CalendarEndpoints(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        CalendarEndpoints c = new CalendarEndpoints(s);
        s.route("/api/SF_Calendar_Get.php", false, c::events);
        s.route("/api/SF_Calendar_Post.php", false, c::createEvent);
        s.route("/api/SF_Calendar_Update.php", false, c::updateEvent);
        s.route("/api/SF_Calendar_Delete.php", false, c::deleteEvent);
        s.route("/api/M_SaleSky_UserGroup.php", false, r -> ok(s.table("user_groups")));
        s.route("/api/M_SaleSky_Users.php", false, c::users);
        s.route("/api/M_SaleSky_Company.php", false, c::createCompany);
        s.route("/api/M_SaleSky_Contacts.php", false, c::contacts);
        s.route("/api/M_ServiceSky_System_Customer_Factory_Get.php", false, c::factories);
        s.route("/api/M_ServiceSky_Factory_Contacts_Post.php", false, c::createFactoryContact);
    }

    // ------------------------------------------------------------------ events

    /** id: that event; else the events that overlap [from_time, to_time] ("yyyy-MM-dd HH:mm"), by start. */
    private Reply events(Req r) {
        List<JsonObject> found = new ArrayList<>();
        if (r.param("id") != null) {
            JsonObject event = find(s.table("events"), "id", r.param("id"));
            if (event == null) return fail(404, "Event not found");
            found.add(event);
        } else {
            String from = time(r.param("from_time")), to = time(r.param("to_time"));
            for (JsonElement e : s.table("events")) {
                JsonObject date = e.getAsJsonObject().getAsJsonObject("date");
                if ((to == null || str(date, "from_time").compareTo(to) <= 0)
                        && (from == null || str(date, "to_time").compareTo(from) >= 0)) found.add(e.getAsJsonObject());
            }
            found.sort(Comparator.comparing(e -> str(e.getAsJsonObject("date"), "from_time")));
        }
        JsonArray result = new JsonArray();
        for (JsonObject event : found) result.add(answer(event, lang(r)));
        return ok(result);
    }

    private Reply createEvent(Req r) {
        long id = 1;
        for (JsonElement e : s.table("events")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("creator_id", s.user(r));
        event.add("date", new JsonObject());
        event.add("invited", new JsonArray());
        fill(event, r);
        s.table("events").add(event);
        return one(answer(event, lang(r)));
    }

    /**
     * id + the editor's fields (a full edit: optional fields left out are cleared), or id + check_in + arrival_time
     * (a check-in: only those change).
     */
    private Reply updateEvent(Req r) {
        JsonObject event = find(s.table("events"), "id", r.param("id"));
        if (event == null) return fail(404, "Event not found");
        if (r.param("from_time") != null) fill(event, r);
        else {
            event.addProperty("check_in", r.param("check_in"));
            event.addProperty("arrival_time", r.param("arrival_time"));
        }
        return one(answer(event, lang(r)));
    }

    /** The app reads this reply as a table (json=false): the result is no array, so no table is touched. */
    private Reply deleteEvent(Req r) {
        JsonArray events = s.table("events");
        for (int i = 0; i < events.size(); i++) {
            if (str(events.get(i), "id").equals(r.param("id"))) {
                events.remove(i);
                return envelope(0, "success", new JsonObject());
            }
        }
        return envelope(404, "Event not found", new JsonObject());
    }

    /** The posted fields of SF_Calendar_Post / SF_Calendar_Update into the stored event. */
    private static void fill(JsonObject event, Req r) {
        JsonObject date = event.getAsJsonObject("date");
        date.addProperty("all_day", number(r.param("all_day")));
        date.addProperty("from_time", time(r.param("from_time")));
        date.addProperty("to_time", time(r.param("to_time")));
        event.addProperty("subject", r.param("subject") == null ? "" : r.param("subject"));
        event.addProperty("note", r.param("notes") == null ? "" : r.param("notes"));
        event.addProperty("work_nature_id", number(r.param("work_nature")));
        event.addProperty("company_id", id(r.param("company_id")));
        event.addProperty("contact_id", id(r.param("contact_id")));
        event.addProperty("factory_id", id(r.param("factory_id")));
        JsonArray invited = new JsonArray();
        if (r.param("invite_userids") != null)
            for (String uid : r.param("invite_userids").split(",")) if (!uid.trim().isEmpty()) invited.add(uid.trim());
        event.add("invited", invited);
        event.addProperty("check_in", r.param("check_in") == null ? "" : r.param("check_in"));
        event.addProperty("arrival_time", r.param("arrival_time"));
    }

    /** The event as CalendarEvent reads it: the stored row plus the names and group looked up from the ids. */
    private JsonObject answer(JsonObject event, String lang) {
        JsonObject out = event.deepCopy();
        JsonObject creator = s.account(event.get("creator_id").getAsLong());
        out.addProperty("user_name", creator == null ? "" : str(creator, "name"));
        JsonObject group = creator == null ? null : find(s.table("user_groups"), "id", str(creator, "user_group"));
        out.add("group", group == null ? JsonNull.INSTANCE : group.get("id"));
        out.addProperty("group_name", group == null ? "" : str(group, "name"));
        out.addProperty("group_color_code", group == null ? "" : str(group, "color_code"));
        JsonObject company = find(s.table("companies"), "id", str(event, "company_id"));
        out.addProperty("company_name", company == null ? "" : str(company, "name"));
        JsonObject factory = find(s.table("factories"), "factory_id", str(event, "factory_id"));
        out.addProperty("factory_name", factory == null ? "" : str(factory, "factory_name"));
        JsonObject contact = company == null ? null : find(company.getAsJsonArray("contacts"), "id", str(event, "contact_id"));
        if (contact == null && factory != null) {
            JsonObject fc = find(factory.getAsJsonArray("contacts"), "contact_id", str(event, "contact_id"));
            if (fc != null) contact = contact(fc.get("contact_id").getAsLong(), str(fc, "contact_name"));
        }
        out.addProperty("contact_name", contact == null ? "" : str(contact, "name"));
        out.addProperty("work_nature_name", workNature(str(event, "work_nature_id"), lang));
        for (String field : new String[]{"subject", "note", "check_in", "work_logs"})
            if (!out.has(field) || out.get(field).isJsonNull()) out.addProperty(field, "");
        return out;
    }

    private String workNature(String key, String lang) {
        for (JsonElement e : s.table("lovs")) {
            if (!str(e, "master_id").equals(WORK_NATURE_MASTER) || !str(e, "item_id").equals(WORK_NATURE_ITEM)) continue;
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows"))
                if (row.getAsJsonArray().get(0).getAsString().equals(key))
                    return row.getAsJsonArray().get(2 + LANGS.indexOf(lang)).getAsString();
        }
        return "";
    }

    // ------------------------------------------------------------------ users

    /** The enabled accounts as ServiceUser rows, with their group's name. */
    private Reply users(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (!account.get("enabled").getAsBoolean()) continue;
            JsonObject user = new JsonObject();
            user.add("id", account.get("user_id"));
            user.addProperty("name", str(account, "name"));
            user.addProperty("photo", str(account, "photo"));
            JsonObject group = find(s.table("user_groups"), "id", str(account, "user_group"));
            user.addProperty("group_name", group == null ? str(account, "group_name") : str(group, "name"));
            user.add("user_group", account.get("user_group"));
            user.addProperty("job_title", str(account, "job_title"));
            result.add(user);
        }
        return ok(result);
    }

    // ------------------------------------------------------------------ companies and contacts

    /** name, tax_number, address_street; a name already stored: 402. */
    private Reply createCompany(Req r) {
        String name = r.param("name") == null ? "" : r.param("name").trim();
        for (JsonElement e : s.table("companies"))
            if (str(e, "name").equalsIgnoreCase(name)) return fail(402, "Company already exists");
        long id = 1;
        for (JsonElement e : s.table("companies")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        JsonObject company = new JsonObject();
        company.addProperty("id", id);
        company.addProperty("name", name);
        company.addProperty("tax_number", r.param("tax_number"));
        company.addProperty("customer_permission", "1");
        company.addProperty("account_type_id", 1);
        company.addProperty("alert_status", 0);
        JsonObject address = new JsonObject();
        for (String field : new String[]{"city", "state", "zone", "zip"}) address.addProperty(field, "");
        address.addProperty("street", r.param("address_street"));
        company.add("address", address);
        company.add("contacts", new JsonArray());
        s.table("companies").add(company);
        JsonObject out = company.deepCopy();
        out.remove("contacts");
        return one(out);
    }

    /** GET: every company's contacts (ServiceContact rows); POST: a new contact of company_id, 402 when its name exists. */
    private Reply contacts(Req r) {
        if (r.method.equals("POST")) {
            JsonObject company = find(s.table("companies"), "id", r.param("company_id"));
            if (company == null) return fail(404, "Company not found");
            String name = r.param("name") == null ? "" : r.param("name").trim();
            JsonArray contacts = company.getAsJsonArray("contacts");
            for (JsonElement c : contacts)
                if (str(c, "name").equalsIgnoreCase(name)) return fail(402, "Contact already exists");
            JsonObject contact = contact(nextContactId(), name);
            phones(contact, r);
            contacts.add(contact);
            return one(serviceContact(company, contact));
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("companies"))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contacts"))
                result.add(serviceContact(e.getAsJsonObject(), c.getAsJsonObject()));
        return ok(result);
    }

    private static JsonObject serviceContact(JsonObject company, JsonObject contact) {
        JsonObject out = contact.deepCopy();
        out.add("company_id", company.get("id"));
        for (String field : new String[]{"job_title", "unit", "work_phone", "cell_phone", "fax", "email", "notes"})
            if (!out.has(field)) out.addProperty(field, "");
        return out;
    }

    /** The factories of company_id with their contacts (CalendarFactory / the framework's Factory rows). */
    private Reply factories(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : s.table("factories"))
            if (str(e, "company_id").equals(r.param("company_id"))) result.add(e.deepCopy());
        return ok(result);
    }

    /** contact_name, company_id, factory_id: a new contact of that factory, 402 when its name exists there. */
    private Reply createFactoryContact(Req r) {
        JsonObject factory = null;
        for (JsonElement e : s.table("factories"))
            if (str(e, "factory_id").equals(r.param("factory_id")) && str(e, "company_id").equals(r.param("company_id")))
                factory = e.getAsJsonObject();
        if (factory == null) return fail(404, "Factory not found");
        String name = r.param("contact_name") == null ? "" : r.param("contact_name").trim();
        JsonArray contacts = factory.getAsJsonArray("contacts");
        for (JsonElement c : contacts)
            if (str(c, "contact_name").equalsIgnoreCase(name)) return fail(402, "Contact already exists");
        JsonObject contact = new JsonObject();
        contact.addProperty("contact_id", nextContactId());
        contact.addProperty("contact_name", name);
        contact.addProperty("job_title", "");
        contact.addProperty("unit", "");
        phones(contact, r);
        contact.addProperty("fax", "");
        contact.addProperty("notes", "");
        contact.addProperty("status", "0");
        contact.addProperty("ext", "");
        contacts.add(contact);
        return one(contact.deepCopy());
    }

    /** Contact ids are one sequence over the companies' and the factories' contacts (an event's contact_id is either). */
    private long nextContactId() {
        long id = 1;
        for (JsonElement e : s.table("companies"))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contacts")) id = Math.max(id, c.getAsJsonObject().get("id").getAsLong() + 1);
        for (JsonElement e : s.table("factories"))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contacts"))
                id = Math.max(id, c.getAsJsonObject().get("contact_id").getAsLong() + 1);
        return id;
    }

    private static JsonObject contact(long id, String name) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("name", name);
        contact.addProperty("status", "0");
        return contact;
    }

    private static void phones(JsonObject contact, Req r) {
        for (String field : new String[]{"work_phone", "cell_phone", "email"})
            contact.addProperty(field, r.param(field) == null ? "" : r.param(field));
    }

    // ------------------------------------------------------------------ helpers

    private static Reply one(JsonObject row) {
        JsonArray result = new JsonArray();
        result.add(row);
        return ok(result);
    }

    /** "yyyy-MM-dd HH:mm" (as the app sends) or "yyyy-MM-dd HH:mm:ss" -> the stored "yyyy-MM-dd HH:mm:ss"; null stays null. */
    private static String time(String value) {
        if (value == null || value.isEmpty()) return null;
        String t = value.length() == 16 ? value + ":00" : value;
        return LocalDateTime.parse(t, BackendServer.TIME).format(BackendServer.TIME);
    }

    private static Long number(String value) {
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    /** An id the app leaves out (no company, contact or factory picked) is stored as the seed's rows hold none: 0. */
    private static long id(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
