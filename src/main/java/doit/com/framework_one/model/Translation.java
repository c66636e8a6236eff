/*
 * Realm-persisted translation entry: one integer id holding the same text in four languages
 * (zh-tw, zh-cn, en, ja). getAllTranslationFromServer fetches the list through the OkHttp
 * repository. overwriteTranslationToDatabase replaces the stored table with a given list.
 * getTranslationByIdFromDatabase reads one row and returns the column that matches the current UI
 * locale in Settings. Every public getter and setter goes through the realmGet$/realmSet$
 * accessors, so a managed proxy can redirect field access to the database.
 */
package doit.com.framework_one.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import doit.com.framework_one.database.DatabaseRepository;
import doit.com.framework_one.database.realm.RealmConfigurationProvider;
import doit.com.framework_one.database.realm.RealmRepository;
import doit.com.framework_one.database.realm.translation_specification.DeleteAllTranslationRealmSpecification;
import doit.com.framework_one.database.realm.translation_specification.ReadTranslationByIdRealmSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.translation.TranslationOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.translation.specification.GetAllTranslationOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;

import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.TranslationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import okhttp3.OkHttpClient;

public class Translation extends RealmObject implements TranslationRealmProxyInterface {

    //--------------------------------------------------------Constants--------------------------------------------------------//
    public static final String FIELD_ID = "id";

    /**
     * Fixed int values exposed to callers. They share the int type of the id primary key, so any
     * of them can be passed to getTranslationByIdFromDatabase.
     */
    public static final int CODE_67 = 67;
    public static final int CODE_81 = 81;
    public static final int CODE_282 = 282;
    public static final int CODE_CANCEL = 55;

    public static final int CODE_STATUS = 264;

    public static final int CODE_CUSTOMER = 168;
    public static final int CODE_ISSUE_DESCRIPTION = 165;

    public static final int CODE_ASSIGNED_TO = 274;
    public static final int CODE_ASSIGNED_DATE = 275;
    public static final int CODE_SOLUTION_DESCRIPTION = 276;
    public static final int CODE_COMPANY = 21;
    public static final int CODE_CONTACT = 33;
    public static final int CODE_PROBLEM_TYPE = 267;
    public static final int CODE_496 = 496;
    public static final int CODE_497 = 497;
    public static final int CODE_PRODUCT = 114;

    public static final int CODE_REPAIR_DATE = 164;
    public static final int CODE_REPAIR_ID = 400;
    public static final int CODE_RESPONSIBILITY = 374;
    public static final int CODE_SERIAL = 401;
    public static final int CODE_SERVICE_TYPE = 371;
    public static final int CODE_SHARE_FORM = 410;

    public static final int CODE_411 = 411;
    public static final int CODE_MANAGER = 398;

    public static final int CODE_JOB_NUMBER = 414;

    public static final int CODE_418 = 418;
    public static final int CODE_419 = 419;
    public static final int CODE_420 = 420;
    public static final int CODE_421 = 421;
    public static final int CODE_685 = 685;

    public static final int CODE_ARRIVED_TIME = 296;
    public static final int CODE_LEAVE_TIME = 297;
    public static final int CODE_SATISFACTION = 383;
    public static final int CODE_SUB_TOTAL = 379;
    public static final int CODE_START_TIME = 373;
    public static final int CODE_COUNT = 433;
    public static final int CODE_REPORT_DATES = 432;
    public static final int CODE_AREA = 366;
    public static final int CODE_WARRANTY = 367;
    public static final int CODE_PAGES = 434;
    public static final int CODE_REPORT_MAKER = 435;
    public static final int CODE_APPROVAL = 397;

    public static final int CODE_515 = 515;
    public static final int CODE_516 = 516;
    public static final int CODE_517 = 517;
    public static final int CODE_518 = 518;
    public static final int CODE_519 = 519;
    public static final int CODE_520 = 520;
    public static final int CODE_521 = 521;
    public static final int CODE_522 = 522;
    public static final int CODE_523 = 523;
    public static final int CODE_524 = 524;
    public static final int CODE_525 = 525;
    public static final int CODE_526 = 526;

    public static final int CODE_731 = 731;

    //--------------------------------------------------------Schema---------------------------------------------------------//
    @PrimaryKey
    private int id;
    @SerializedName("zh-tw")
    private String zh_tw;
    @SerializedName("zh-cn")
    private String zh_cn;
    private String en;
    private String ja;

    public Translation() {
        // On a managed proxy the Realm object context is injected first, so the setter calls that
        // follow act on a set-up proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are id 0 and empty strings, so a new object holds no null text unless a setter
        // later stores null.
        setId(0);
        setZh_tw("");
        setZh_cn("");
        setEn("");
        setJa("");
    }

    /**
     * Each public accessor delegates to its realmGet$/realmSet$ counterpart instead of the field.
     * A managed proxy overriding those accessors then reads and writes the database, while an
     * unmanaged instance uses the plain fields.
     */
    public int getId() { return realmGet$id(); }

    public void setId(int id) { this.realmSet$id(id); }

    public String getZh_tw() {
        return realmGet$zh_tw();
    }

    public void setZh_tw(String zh_tw) {
        this.realmSet$zh_tw(zh_tw);
    }

    public String getZh_cn() { return realmGet$zh_cn(); }

    public void setZh_cn(String zh_cn) { this.realmSet$zh_cn(zh_cn); }

    public String getEn() { return realmGet$en(); }

    public void setEn(String en) { this.realmSet$en(en); }

    public String getJa() { return realmGet$ja(); }

    public void setJa(String ja) { this.realmSet$ja(ja); }

    //--------------------------------------------------------Realm database relative--------------------------------------------------------//
    public static List<Translation> getAllTranslationFromServer() {
        // Uses the shared client from Api and the Gson from GsonUtils, so the @SerializedName
        // mappings apply when the server's zh-tw/zh-cn keys are parsed.
        OkHttpClient client = Api.getClient();
        Gson gson = GsonUtils.getGson();
        return new TranslationOkhttpRepository(client, gson)
                .request(new GetAllTranslationOkhttpSpecification())
                .getResult();
    }

    /**
     * 1.delete old data
     * 2.insert new data
     */
    public static void overwriteTranslationToDatabase(List<Translation> translations) {
        RealmConfiguration databaseConfiguration = RealmConfigurationProvider.getDefault();
        DatabaseRepository<Translation> repository = new RealmRepository<>(databaseConfiguration);
        // Afterwards the table holds exactly the given list. Deleting every row first means ids
        // absent from the new list don't survive, and creating afterwards keeps the new rows out
        // of that delete. An empty list leaves the table empty.
        repository.delete(new DeleteAllTranslationRealmSpecification());
        repository.create(translations);
    }

    public static String getTranslationByIdFromDatabase(int id) {
        RealmConfiguration databaseConfiguration = RealmConfigurationProvider.getDefault();
        DatabaseRepository<Translation> repository = new RealmRepository<>(databaseConfiguration);
        // Because id is the primary key, this list has at most one element, which is why only
        // index 0 is read below.
        List<Translation> translations = repository.read(new ReadTranslationByIdRealmSpecification(id));

        // A null or empty result, meaning the id isn't stored, yields "" rather than null.
        if (translations != null &&
                translations.size() > 0) {
            // The locale picks the column. For example, if id 5 is stored with en "Save", locale
            // ENGLISH returns "Save", while JAPANESE returns that row's ja value. A locale not
            // listed here returns "".
            Settings.CUSTOM_UI_LOCALE currentUILocale = Settings.getCurrentSetting().getCurrentUILocale();
            if (currentUILocale == Settings.CUSTOM_UI_LOCALE.ENGLISH) {
                return translations.get(0).getEn();
            } else if (currentUILocale == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
                return translations.get(0).getZh_cn();
            } else if (currentUILocale == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
                return translations.get(0).getZh_tw();
            } else if (currentUILocale == Settings.CUSTOM_UI_LOCALE.JAPANESE) {
                return translations.get(0).getJa();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Field accessors required by TranslationRealmProxyInterface; on an unmanaged object they are
     * the real storage behind the public getters and setters.
     */
    @Override
    public String realmGet$en() {
        return en;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$ja() {
        return ja;
    }

    @Override
    public String realmGet$zh_cn() {
        return zh_cn;
    }

    @Override
    public String realmGet$zh_tw() {
        return zh_tw;
    }

    @Override
    public void realmSet$en(String en) {
        this.en = en;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$ja(String ja) {
        this.ja = ja;
    }

    @Override
    public void realmSet$zh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    @Override
    public void realmSet$zh_tw(String zh_tw) {
        this.zh_tw = zh_tw;
    }
}
