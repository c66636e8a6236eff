package doit.com.servicesky;

import android.app.Application;

import doit.com.servicesky.api.Api;

import io.realm.Realm;

/**
 * The manifest's application. Realm keeps its default configuration ("default.realm"), apart from
 * DatabaseManager's "Default.realm".
 */
public class MainApplication extends Application {
    /**
     * Login corp code whose repair-form PDFs use the Moldmax layout.
     */
    private static final String MOLDMAX_CORP = "moldmax";

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Api.init(this);
    }

    public static String getMoldmaxCorp() {
        return MOLDMAX_CORP;
    }
}
