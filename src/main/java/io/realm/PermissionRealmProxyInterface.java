/*
 * Declares get/set pairs for a stored permission set. It holds one String deleteToken and eleven
 * int fields whose names start with servicesky_.
 */
package io.realm;

public interface PermissionRealmProxyInterface {
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    /**
     * Every permission value here is an int rather than a boolean, so callers read it as a number.
     * The login record reaches these values through its permission link.
     */
    public void realmSet$servicesky_report(int value);
    public int realmGet$servicesky_report();
    public void realmSet$servicesky_km(int value);
    public int realmGet$servicesky_km();
    public void realmSet$servicesky_calendar(int value);
    public int realmGet$servicesky_calendar();
    public void realmSet$servicesky_warranty(int value);
    public int realmGet$servicesky_warranty();
    public void realmSet$servicesky_change_password(int value);
    public int realmGet$servicesky_change_password();
    public void realmSet$servicesky_repair_search(int value);
    public int realmGet$servicesky_repair_search();
    public void realmSet$servicesky_repair(int value);
    public int realmGet$servicesky_repair();
    public void realmSet$servicesky_repair_part(int value);
    public int realmGet$servicesky_repair_part();
    public void realmSet$servicesky_repair_assign(int value);
    public int realmGet$servicesky_repair_assign();
    public void realmSet$servicesky_repair_close(int value);
    public int realmGet$servicesky_repair_close();
    public void realmSet$servicesky_cost_view(int value);
    public int realmGet$servicesky_cost_view();
}
