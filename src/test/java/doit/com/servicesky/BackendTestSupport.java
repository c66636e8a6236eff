package doit.com.servicesky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings.Secure;

import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.backend.BackendServer;

import io.realm.Realm;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the network tests: a fresh back-end stand-in per test with the backend.url setting pointed at it,
 * the device's ANDROID_ID, the locale a first start stores, and waiting for the app's background work.
 */
final class BackendTestSupport {
    /** Account 1's enabled device in seed.json is the device code LoginActivityOld derives from this ANDROID_ID. */
    static final String ANDROID_ID = "5e1b2c3d4a596877";

    private BackendTestSupport() {
    }

    /**
     * Starts the stand-in, sets backend.url and runs Api.init again: Robolectric has already run
     * MainApplication.onCreate (and so Api.init) before a test's @Before.
     */
    static BackendServer start() throws IOException {
        freshProcess();
        BackendServer server = new BackendServer().start(0);
        point(server.url());
        return server;
    }

    /**
     * Each test is a fresh start of the app, but Robolectric keeps static state between the tests of one JVM: what
     * the app keeps for the life of its process is dropped. FileProvider's roots (read in an earlier test, for that
     * test's storage), Api's list of requests under way (a request type still listed there is not sent again) and
     * HttpRequester's client (with the cookie jar of an earlier Api.init).
     */
    static void freshProcess() {
        try {
            clear(androidx.core.content.FileProvider.class, "sCache");
            clear(Api.class, "arrRequest");
            java.lang.reflect.Field client = doit.com.framework_one.api.HttpRequester.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof java.util.Map) ((java.util.Map<?, ?>) value).clear();
        else ((java.util.Collection<?>) value).clear();
    }

    /** Points the app at url (null: the setting unset) the way a start with that setting would. */
    static void point(String url) {
        if (url == null) System.clearProperty("backend.url");
        else System.setProperty("backend.url", url);
        Api.init(RuntimeEnvironment.getApplication());
    }

    static void stop(BackendServer server) {
        finishRequests();
        if (server != null) server.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Ends a test with none of the app's requests under way: the calls still running are cancelled and waited for
     * (OkHttp's and AsyncTask's threads, at most 10 s), so what they post reaches this test's main looper (cleared at
     * its end), not the next test's.
     */
    private static void finishRequests() {
        okhttp3.OkHttpClient client = Api.getClient();
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        if (client != null) client.dispatcher().cancelAll();
        long end = System.currentTimeMillis() + 10_000;
        while ((client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** Sets the device's ANDROID_ID and returns the device code LoginActivityOld.getDeviceUUid sends for it. */
    static String deviceCode() {
        Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID, ANDROID_ID);
        String androidId = Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID);
        return new UUID(androidId.hashCode(), ((long) androidId.hashCode() << 32)).toString();
    }

    /** Stores the Traditional Chinese data and UI locale the way LoginActivityOld.onCreate does on a first start. */
    static void firstStartLocale() {
        Realm realm = Realm.getDefaultInstance();
        Settings settings = Settings.getSettings();
        if (settings.getCurrentDataLocale() == null) {
            realm.beginTransaction();
            settings.saveNewDataLocale(Settings.CUSTOM_DATA_LOCALE.CHINESE_TRADITIONAL);
            settings.saveNewUILocale(Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Begins a test behind the login, where the stand-in's licence check lets nobody pass: fetches the translations
     * as the launcher does, then stores the account's Login the way LoginActivityOld.onSuccess does after a login.
     */
    static Login storeLogin(BackendServer server, String account) {
        firstStartLocale();
        Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());
        ApiAnswer translations = new ApiAnswer();
        Api.getAllTranslations(translations);
        translations.await();
        Login login = GsonUtils.getGson().fromJson(server.loginResult(account), Login.class);
        login.setAccount(account);
        login.setPassword(server.password(account));
        login.setOffline(false);
        login.setRemember(false);
        login.setActivity(true);
        Login.resetAllRememberAndActivity(Realm.getDefaultInstance());
        Login.update(Realm.getDefaultInstance(), login);
        return login;
    }

    /** Starts the main screen as LoginActivityOld does after the login, and lets its first work run. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the main looper until done holds (AsyncTask results and posts arrive there), for at most 15 s. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out waiting for the background work", done.getAsBoolean());
    }

    /** Records what an Api call hands its listener. */
    static final class ApiAnswer implements Api.OnApiRequestListener {
        volatile boolean done;
        Object tag;
        Api.REQUEST request;
        String result;
        Api.Error error;

        @Override
        public void onSuccess(Object tag, Api.REQUEST reqType, String result) {
            this.tag = tag;
            this.request = reqType;
            this.result = result;
            done = true;
        }

        @Override
        public void onFail(Object tag, Api.REQUEST reqType, Api.Error error) {
            this.tag = tag;
            this.request = reqType;
            this.error = error;
            done = true;
        }

        /** Waits for the answer; null error means onSuccess. */
        ApiAnswer await() {
            BackendTestSupport.await(() -> done);
            return this;
        }
    }
}
