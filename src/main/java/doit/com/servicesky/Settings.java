/*
 * Realm-stored record of the chosen UI language and data language, each kept as an enum constant
 * name and turned back into CUSTOM_UI_LOCALE or CUSTOM_DATA_LOCALE by the getters. The static
 * loaders read the first Settings row, create an empty one in a transaction when none exists, and
 * then close their Realm; two of them return a detached copy. refreshUILocale applies the stored
 * UI locale to the JVM default and to the context's resources.
 */
package doit.com.servicesky;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.SettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

public class Settings extends RealmObject implements SettingsRealmProxyInterface {

    /**
     * Holds a CUSTOM_UI_LOCALE constant name, or null until one is saved.
     */
    private String currentUILocale;

    /**
     * Holds a CUSTOM_DATA_LOCALE constant name, or null until one is saved.
     */
    private String currentDataLocale;

    public Settings() {
        // When the instance is a Realm-generated proxy subclass, this links it to its Realm
        // context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CUSTOM_UI_LOCALE getCurrentUILocale() {
        // valueOf throws IllegalArgumentException if the stored string is not a constant name.
        return realmGet$currentUILocale() != null ? CUSTOM_UI_LOCALE.valueOf(realmGet$currentUILocale()) : null;
    }

    public String getCurrentUILocaleString() {
        CUSTOM_UI_LOCALE currentLocale = getCurrentUILocale();
        String supportLocale;
        // SPANISH, ENGLISH and an unset locale all fall through to "en". For example,
        // CHINESE_TRADITIONAL gives "zh-tw", while SPANISH gives "en".
        if (currentLocale == CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
            supportLocale = "zh-cn";
        } else if (currentLocale == CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
            supportLocale = "zh-tw";
        } else if (currentLocale == CUSTOM_UI_LOCALE.JAPANESE) {
            supportLocale = "ja";
        } else {
            supportLocale = "en";
        }
        return supportLocale;
    }

    public Settings saveNewUILocale(CUSTOM_UI_LOCALE uiLocale) {
        // Stores the constant name, such as JAPANESE, not the locale. On a managed object this
        // must run inside a write transaction, and it returns this for chaining.
        realmSet$currentUILocale(uiLocale.name());
        return this;
    }

    public CUSTOM_DATA_LOCALE getCurrentDataLocale() {
        return realmGet$currentDataLocale() != null ? CUSTOM_DATA_LOCALE.valueOf(realmGet$currentDataLocale()) : null;
    }

    public Settings saveNewDataLocale(CUSTOM_DATA_LOCALE dataLocale) {
        realmSet$currentDataLocale(dataLocale.name());
        return this;
    }

    public void refreshUILocale(Context context) {
        // Requires a saved UI locale, since a null getter result is dereferenced here.
        Locale locale = getCurrentUILocale().locale;
        Locale.setDefault(locale);
        Configuration configBackup = new Configuration();
        // API 24 and later use setLocale, while older versions assign the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configBackup.setLocale(locale);
        } else {
            configBackup.locale = locale;
        }
        context.getResources().updateConfiguration(configBackup, context.getResources().getDisplayMetrics());
    }

    public static Settings getSettings() {
        Realm realm = Realm.getDefaultInstance();

        // Unlike the other two loaders, this returns the row itself rather than a copyFromRealm
        // copy.
        Settings mSetting = realm.where(Settings.class).findFirst();

        if (mSetting == null) {
            realm.beginTransaction();
            mSetting = realm.createObject(Settings.class);
            realm.commitTransaction();
        }

        realm.close();
        return mSetting;
    }

    public static Settings getUnSettings() {
        Realm realm = Realm.getDefaultInstance();

        Settings mSetting = realm.where(Settings.class).findFirst();

        if (mSetting == null) {
            realm.beginTransaction();
            mSetting = realm.createObject(Settings.class);
            realm.commitTransaction();
        }

        // copyFromRealm yields an unmanaged object whose fields stay readable after the Realm is
        // closed.
        Settings s = realm.copyFromRealm(mSetting);
        realm.close();
        return s;
    }

    /**
     * Follows the same steps as getUnSettings.
     */
    public static Settings getCurrentSetting() {
        Realm realm = Realm.getDefaultInstance();
        Settings settings = realm.where(Settings.class).findFirst();

        if (settings == null) {
            realm.beginTransaction();
            settings = realm.createObject(Settings.class);
            realm.commitTransaction();
        }

        Settings unSettings = realm.copyFromRealm(settings);

        realm.close();

        return unSettings;
    }

    @Override
    public String realmGet$currentDataLocale() {
        return currentDataLocale;
    }

    @Override
    public String realmGet$currentUILocale() {
        return currentUILocale;
    }

    @Override
    public void realmSet$currentDataLocale(String currentDataLocale) {
        this.currentDataLocale = currentDataLocale;
    }

    @Override
    public void realmSet$currentUILocale(String currentUILocale) {
        this.currentUILocale = currentUILocale;
    }

    /**
     * Each constant carries a lowercase language code such as "zh-tw"; only the constant name is
     * persisted.
     */
    public enum CUSTOM_DATA_LOCALE {
        ENGLISH("en"),
        JAPANESE("ja"),
        SPANISH("es"),
        CHINESE_TRADITIONAL("zh-tw"),
        CHINESE_SIMPLIFIED("zh-cn");

        public final String locale;

        CUSTOM_DATA_LOCALE(String locale) {
            this.locale = locale;
        }
    }

    /**
     * Each constant carries the java.util.Locale that refreshUILocale applies; Spanish is built
     * from the "es" tag.
     */
    public enum CUSTOM_UI_LOCALE {
        ENGLISH(Locale.ENGLISH),
        JAPANESE(Locale.JAPANESE),
        SPANISH(new Locale("es")),
        CHINESE_TRADITIONAL(Locale.TRADITIONAL_CHINESE),
        CHINESE_SIMPLIFIED(Locale.SIMPLIFIED_CHINESE);

        public final Locale locale;

        CUSTOM_UI_LOCALE(Locale locale) {
            this.locale = locale;
        }
    }
}
