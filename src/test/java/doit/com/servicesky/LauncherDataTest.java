/*
 * Checks the three server fetches done before login against the test back end. These are the
 * newest-APK lookup with its version comparison, the APK download with its progress callback, and
 * the replacement of both translation stores in Realm. Each test adds or reads rows through the
 * inherited server and then calls the production models and repositories directly. Each call
 * returns its answer, so no callbacks need waiting for. The seed is expected to hold one APK named
 * after the app's own version and a translations table.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.server.d_server.okhttp.model.file.FileOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadApkFileOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.translationV1.TranslationV1OkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.translationV1.specification.GetAllTranslationV1OkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.TranslationV1;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What LauncherActivity fetches before the login screen: the newest APK, its download, the translations. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDataTest extends BackendTestBase {
    /** checkApkVersionAsync: the seed's APK is the app's own version (no update); a newer one in the list is offered. */
    @Test
    public void newestApkIsComparedWithTheAppVersion() {
        // With only the seed's APK listed, the newest is the one matching the app version, so
        // isNewerAppVersion is false.
        ApkInfo same = ApkInfo.getNewestApkInfoFromServer();
        assertEquals("ServiceSky-1.0.213.apk", same.getName());
        assertFalse(same.isNewerAppVersion());

        // Two APKs are added so the pick must compare version numbers: as text "1.0.99" sorts
        // after "1.0.214" because '9' follows '2', yet 214 must win.
        server.addApk("ServiceSky-1.0.214.apk", new byte[10]);
        server.addApk("ServiceSky-1.0.99.apk", new byte[10]);
        ApkInfo newest = ApkInfo.getNewestApkInfoFromServer();
        assertEquals("ServiceSky-1.0.214.apk", newest.getName());
        // getSize reports the ten bytes registered for that APK.
        assertEquals(10, newest.getSize());
        assertTrue(newest.isNewerAppVersion());
    }

    /** downloadApkAsync: the APK is written to download/NAME with progress up to 100 %. */
    @Test
    public void apkIsDownloadedToAFileWithProgress() throws Exception {
        byte[] apk = new byte[5000];
        // The cast wraps every 256 values, giving a repeating pattern that a truncated or shifted
        // download would not reproduce.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.addApk("ServiceSky-1.0.214.apk", apk);
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();   // present on a device
        ApkInfo apkInfo = ApkInfo.getNewestApkInfoFromServer();

        List<Integer> percentages = new ArrayList<>();
        List<Long> totals = new ArrayList<>();
        DownloadApkFileOkhttpSpecification specification = new DownloadApkFileOkhttpSpecification(apkInfo,
                (contentLength, processBytes) -> {      // as LauncherActivity's listener reads them
                    totals.add(contentLength);
                    // Dividing as float before scaling matters: 2500 of 5000 bytes gives 0.5 × 100
                    // = 50, while integer division would give 0 until the last chunk.
                    percentages.add((int) ((processBytes / (float) contentLength) * 100));
                });
        HttpResponse<File> response = new FileOkhttpRepository(Api.getClient(), GsonUtils.getGson()).request(specification);

        // Status 0 is the success code the repository reports.
        assertEquals(0, response.getStatus());
        File file = response.getResult().get(0);
        assertEquals(specification.getDest(), file.getPath());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // More than one progress call shows the body was reported as it was read, not once at the
        // end.
        assertTrue(percentages.size() > 1);
        assertEquals(Integer.valueOf(100), percentages.get(percentages.size() - 1));
        // Every callback receives the same content length, the full 5000 bytes.
        assertEquals(Collections.nCopies(totals.size(), 5000L), totals);
    }

    /** loadTranslationAsync: both translation tables are replaced by the server's and read back per UI locale. */
    @Test
    public void translationsAreWrittenToRealmAndReadBack() {
        // Puts the settings in their first-start locale before the lookups below read translations
        // for the UI locale.
        BackendTestSupport.firstStartLocale();
        Translation stale = new Translation();
        stale.setId(9999);
        stale.setEn("stale");
        // A row whose id the server does not have is stored first, so the next overwrite can be
        // shown to delete it.
        Translation.overwriteTranslationToDatabase(Collections.singletonList(stale));

        // After overwriting with the server's list, id 9999 must no longer be found.
        Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());
        HttpResponse<TranslationV1> response = new TranslationV1OkhttpRepository(Api.getClient(), GsonUtils.getGson())
                .request(new GetAllTranslationV1OkhttpSpecification());
        assertEquals(0, response.getStatus());
        // LauncherActivity.overWriteTranslationToRealm
        Realm realm = Realm.getDefaultInstance();
        // The delete and the copy run in one transaction, so other Realm instances see either the
        // old table or the new one, never an empty one.
        realm.beginTransaction();
        realm.delete(TranslationV1.class);
        realm.copyToRealm(response.getResult());
        realm.commitTransaction();
        realm.close();

        assertEquals("登入", Translation.getTranslationByIdFromDatabase(45));
        // An id that is no longer stored yields an empty string, not null.
        assertEquals("", Translation.getTranslationByIdFromDatabase(9999));
        assertEquals("登入", TranslationV1.getTranslation(TranslationV1.Key.Login_45));
        // The stored count equals the server's translations rows, so no leftover or duplicated
        // rows remain.
        assertEquals(server.rows("translations").size(), TranslationV1.getAllTranslations().size());
    }
}
