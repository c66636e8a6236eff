/*
 * Holds system-wide settings as a Realm-stored object. Most values are strings, and two warranty
 * values are ints. Each public getter or setter goes through the matching realmGet$/realmSet$
 * method. On a plain instance those methods read and write the backing field directly, while
 * Realm's generated proxy subclass overrides them to use database storage. The constructor injects
 * the proxy's context first and then zeroes both warranty values through the setters. toString
 * reports five of the values.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;
import io.realm.SystemEnvironmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SystemEnvironment extends RealmObject implements SystemEnvironmentRealmProxyInterface {
    /**
     * Both constants hold the same text, so comparing Check_In or Check_Out against either one
     * gives the same result.
     */
    public static final String CHECK_IN_ENABLE_PERMISSION = "yes";
    public static final String CHECK_OUT_ENABLE_PERMISSION = "yes";
    /**
     * Go through the accessors rather than these fields directly, because a managed proxy routes
     * reads and writes to Realm storage instead of these instance fields.
     */
    String Calendar_Invite;
    String Check_In;
    String Check_Out;
    String Google_Map_Display;
    String Integer_Display;
    String Lang;
    String Product_Display;
    String Repair_Request_Time_Display;
    String Self_Company_Id;
    /**
     * The search-day limits are stored as text, so callers must parse them. A value that has never
     * been set stays null, since only realmSet$ can assign it here.
     */
    String Skyrepair_Search_Default_Days;
    String Skyrepair_Search_Max_Days;
    String deleteToken;
    String repair_sky_product_source;
    String repair_sky_pdf_output;
    String repair_sky_sn_from_delivery_mode;
    String repair_signature_check_require;
    /**
     * These are primitives, so they are never null, and the constructor starts both at 0.
     */
    private int Warranty_In;
    private int Warranty_Out;

    public SystemEnvironment() {
        // Managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The zeroing goes through realmSet$ rather than field assignment so that on a proxy the
        // write reaches Realm storage. It comes after context injection because the proxy's
        // setters depend on that context.
        realmSet$Warranty_In(0);
        realmSet$Warranty_Out(0);
    }

    public String getProduct_Display() {
        return realmGet$Product_Display();
    }

    /**
     * Lang, Product_Display, Self_Company_Id and Calendar_Invite have no public setter, so only
     * realmSet$ callers can assign them.
     */
    public String getLang() {
        return realmGet$Lang();
    }

    public String getSelf_Company_Id() {
        return realmGet$Self_Company_Id();
    }

    public String getCalendar_Invite() {
        return realmGet$Calendar_Invite();
    }

    public String getCheck_In() {
        return realmGet$Check_In();
    }

    public String getCheck_Out() {
        return realmGet$Check_Out();
    }

    public String getSkyrepair_Search_Default_Days() {
        return realmGet$Skyrepair_Search_Default_Days();
    }

    public String getSkyrepair_Search_Max_Days() {
        return realmGet$Skyrepair_Search_Max_Days();
    }

    /**
     * The value is stored as given, with no check against CHECK_IN_ENABLE_PERMISSION or any other
     * value.
     */
    public void setCheck_In(String str) {
        realmSet$Check_In(str);
    }

    public void setCheck_Out(String str) {
        realmSet$Check_Out(str);
    }

    /**
     * On a fresh unmanaged instance this returns 0 until setWarranty_In assigns another value.
     */
    public int getWarranty_In() {
        return realmGet$Warranty_In();
    }

    public void setWarranty_In(int i) {
        realmSet$Warranty_In(i);
    }

    public int getWarranty_Out() {
        return realmGet$Warranty_Out();
    }

    public void setWarranty_Out(int i) {
        realmSet$Warranty_Out(i);
    }

    public String getRepair_signature_check_require() {
        return realmGet$repair_signature_check_require();
    }

    public void setRepair_signature_check_require(String str) {
        realmSet$repair_signature_check_require(str);
    }

    public String getGoogle_Map_Display() {
        return realmGet$Google_Map_Display();
    }

    public void setGoogle_Map_Display(String str) {
        realmSet$Google_Map_Display(str);
    }

    public String getInteger_Display() {
        return realmGet$Integer_Display();
    }

    public void setInteger_Display(String str) {
        realmSet$Integer_Display(str);
    }

    public String getRepair_sky_product_source() {
        return realmGet$repair_sky_product_source();
    }

    public void setRepair_sky_product_source(String str) {
        realmSet$repair_sky_product_source(str);
    }

    public String getRepair_sky_pdf_output() {
        return realmGet$repair_sky_pdf_output();
    }

    public void setRepair_sky_pdf_output(String str) {
        realmSet$repair_sky_pdf_output(str);
    }

    public String getRepair_sky_sn_from_delivery_mode() {
        return realmGet$repair_sky_sn_from_delivery_mode();
    }

    public void setRepair_sky_sn_from_delivery_mode(String str) {
        realmSet$repair_sky_sn_from_delivery_mode(str);
    }

    /**
     * Repair_Request_Time_Display has a public getter but no public setter.
     */
    public String getRepair_Request_Time_Display() {
        return realmGet$Repair_Request_Time_Display();
    }

    /**
     * deleteToken has no public getter, so it is read back only by toString and
     * realmGet$deleteToken.
     */
    public void setDeleteToken(String str) {
        realmSet$deleteToken(str);
    }

    /**
     * Only Product_Display, Lang, Self_Company_Id, Calendar_Invite and deleteToken appear in the
     * output. A null field prints as the text null through string concatenation. For example, with
     * Lang set to "en" and every other field unset, the output reads
     * SystemEnvironment{Product_Display='null', Lang='en', Self_Company_Id='null',
     * Calendar_Invite='null', deleteToken='null'}.
     */
    public String toString() {
        return "SystemEnvironment{Product_Display='" + realmGet$Product_Display() + '\'' + ", Lang='" + realmGet$Lang() + '\'' + ", Self_Company_Id='" + realmGet$Self_Company_Id() + '\'' + ", Calendar_Invite='" + realmGet$Calendar_Invite() + '\'' + ", deleteToken='" + realmGet$deleteToken() + '\'' + '}';
    }

    /**
     * On an unmanaged instance each realmGet$ method just returns its backing field, so a value is
     * visible as soon as the matching realmSet$ call returns.
     */
    public String realmGet$Calendar_Invite() {
        return this.Calendar_Invite;
    }

    public String realmGet$Check_In() {
        return this.Check_In;
    }

    public String realmGet$Check_Out() {
        return this.Check_Out;
    }

    public String realmGet$Google_Map_Display() {
        return this.Google_Map_Display;
    }

    public String realmGet$Integer_Display() {
        return this.Integer_Display;
    }

    public String realmGet$Lang() {
        return this.Lang;
    }

    public String realmGet$Product_Display() {
        return this.Product_Display;
    }

    public String realmGet$Repair_Request_Time_Display() {
        return this.Repair_Request_Time_Display;
    }

    public String realmGet$Self_Company_Id() {
        return this.Self_Company_Id;
    }

    public String realmGet$Skyrepair_Search_Default_Days() {
        return this.Skyrepair_Search_Default_Days;
    }

    public String realmGet$Skyrepair_Search_Max_Days() {
        return this.Skyrepair_Search_Max_Days;
    }

    /**
     * This returns a primitive, so an unset value reads as the constructor's 0 rather than null.
     */
    public int realmGet$Warranty_In() {
        return this.Warranty_In;
    }

    public int realmGet$Warranty_Out() {
        return this.Warranty_Out;
    }

    public String realmGet$deleteToken() {
        return this.deleteToken;
    }

    public String realmGet$repair_signature_check_require() {
        return this.repair_signature_check_require;
    }

    public String realmGet$repair_sky_pdf_output() {
        return this.repair_sky_pdf_output;
    }

    public String realmGet$repair_sky_product_source() {
        return this.repair_sky_product_source;
    }

    public String realmGet$repair_sky_sn_from_delivery_mode() {
        return this.repair_sky_sn_from_delivery_mode;
    }

    /**
     * Each realmSet$ method stores its argument as given, with no validation, and accepts null for
     * the string fields.
     */
    public void realmSet$Calendar_Invite(String str) {
        this.Calendar_Invite = str;
    }

    public void realmSet$Check_In(String str) {
        this.Check_In = str;
    }

    public void realmSet$Check_Out(String str) {
        this.Check_Out = str;
    }

    public void realmSet$Google_Map_Display(String str) {
        this.Google_Map_Display = str;
    }

    public void realmSet$Integer_Display(String str) {
        this.Integer_Display = str;
    }

    public void realmSet$Lang(String str) {
        this.Lang = str;
    }

    public void realmSet$Product_Display(String str) {
        this.Product_Display = str;
    }

    public void realmSet$Repair_Request_Time_Display(String str) {
        this.Repair_Request_Time_Display = str;
    }

    public void realmSet$Self_Company_Id(String str) {
        this.Self_Company_Id = str;
    }

    public void realmSet$Skyrepair_Search_Default_Days(String str) {
        this.Skyrepair_Search_Default_Days = str;
    }

    public void realmSet$Skyrepair_Search_Max_Days(String str) {
        this.Skyrepair_Search_Max_Days = str;
    }

    /**
     * The constructor calls this setter, so a proxy that overrides it sees the initial 0 write as
     * well.
     */
    public void realmSet$Warranty_In(int i) {
        this.Warranty_In = i;
    }

    public void realmSet$Warranty_Out(int i) {
        this.Warranty_Out = i;
    }

    /**
     * This is the only write path for deleteToken besides setDeleteToken, which delegates here.
     */
    public void realmSet$deleteToken(String str) {
        this.deleteToken = str;
    }

    public void realmSet$repair_signature_check_require(String str) {
        this.repair_signature_check_require = str;
    }

    public void realmSet$repair_sky_pdf_output(String str) {
        this.repair_sky_pdf_output = str;
    }

    public void realmSet$repair_sky_product_source(String str) {
        this.repair_sky_product_source = str;
    }

    public void realmSet$repair_sky_sn_from_delivery_mode(String str) {
        this.repair_sky_sn_from_delivery_mode = str;
    }
}
