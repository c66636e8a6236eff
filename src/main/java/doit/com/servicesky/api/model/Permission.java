/*
 * Persists, as a Realm object, one integer access level for each app feature (calendar, km,
 * repair, report and so on), together with integer constants those levels can be compared with.
 * Each feature field has a plain getter and setter, and nothing here interprets the levels.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class Permission extends RealmObject {
    /**
     * The constants do not form one strict ladder: SHOW_PERMISSION and READ_EDIT share the value
     * 3, and READ (2) sits above NO_PERMISSION (1). A stored 3 therefore matches both names, and a
     * check such as level >= READ_EDIT also accepts a SHOW_PERMISSION value.
     */
    public static final int NO_PERMISSION = 1;
    public static final int SHOW_PERMISSION = 3;
    public static final int READ = 2;
    public static final int READ_EDIT = 3;
    public static final int READ_EDIT_CREATE = 4;
    public static final int READ_EDIT_SERVICE = 5;
    public static final int READ_EDIT_CREATE_SERVICE = 6;

    /**
     * Fields stay package-private and are read through the getters, because on a managed Realm
     * object the values live in the database and are reached through the generated accessors. An
     * unset field reads as 0, which is below every constant.
     */
    int servicesky_calendar;
    int servicesky_km;
    int servicesky_repair;
    int servicesky_report;
    int servicesky_repair_search;
    int servicesky_repair_part;
    int servicesky_warranty;
    int servicesky_repair_assign;
    int servicesky_change_password;
    int servicesky_cost_view;
    int servicesky_repair_close;

    /**
     * This class can only write this field; it declares no getter for it.
     */
    String deleteToken;

    public int getServicesky_calendar() {
        return servicesky_calendar;
    }

    public void setServicesky_calendar(int servicesky_calendar) {
        this.servicesky_calendar = servicesky_calendar;
    }

    public int getServicesky_km() {
        return servicesky_km;
    }

    public void setServicesky_km(int servicesky_km) {
        this.servicesky_km = servicesky_km;
    }

    public int getServicesky_repair() {
        return servicesky_repair;
    }

    public void setServicesky_repair(int servicesky_repair) {
        this.servicesky_repair = servicesky_repair;
    }

    public int getServicesky_report() {
        return servicesky_report;
    }

    public void setServicesky_report(int servicesky_report) {
        this.servicesky_report = servicesky_report;
    }

    public int getServicesky_repair_search() {
        return servicesky_repair_search;
    }

    public void setServicesky_repair_search(int servicesky_repair_search) {
        this.servicesky_repair_search = servicesky_repair_search;
    }

    public int getServicesky_repair_part() {
        return servicesky_repair_part;
    }

    public void setServicesky_repair_part(int servicesky_repair_part) {
        this.servicesky_repair_part = servicesky_repair_part;
    }

    public int getServicesky_warranty() {
        return servicesky_warranty;
    }

    public void setServicesky_warranty(int servicesky_warranty) {
        this.servicesky_warranty = servicesky_warranty;
    }

    public int getServicesky_repair_assign() {
        return servicesky_repair_assign;
    }

    public void setServicesky_repair_assign(int servicesky_repair_assign) {
        this.servicesky_repair_assign = servicesky_repair_assign;
    }

    public int getServicesky_change_password() {
        return servicesky_change_password;
    }

    public void setServicesky_change_password(int servicesky_change_password) {
        this.servicesky_change_password = servicesky_change_password;
    }

    public int getServicesky_cost_view() {
        return servicesky_cost_view;
    }

    public void setServicesky_cost_view(int servicesky_cost_view) {
        this.servicesky_cost_view = servicesky_cost_view;
    }

    public int getServicesky_repair_close() {
        return servicesky_repair_close;
    }

    public void setServicesky_repair_close(int servicesky_repair_close) {
        this.servicesky_repair_close = servicesky_repair_close;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }
}
