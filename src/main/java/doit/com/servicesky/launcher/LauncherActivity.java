/*
 * Runs app start-up: a worker thread fetches the newest APK info, and if it is newer a delayed
 * main-thread post shows an update prompt. Accepting shows a progress dialog, downloads the APK on
 * another thread and hands the file to an installer through ACTION_VIEW. Declining, cancelling, a
 * dialog that cannot be shown, a failed download or no newer version all lead to init, which sets
 * a default locale on first run, refreshes two translation tables and opens the login screen. The
 * isClose and isDownloadCanceled flags, apkInfo and repository are shared between the UI thread
 * and these worker threads.
 */
package doit.com.servicesky.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.github.rx1226.appupdater.AppUpdater;
import com.github.rx1226.appupdater.Update;
import com.google.gson.Gson;

import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.server.ServerRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.FileOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadApkFileOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.translationV1.TranslationV1OkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.translationV1.specification.GetAllTranslationV1OkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dialogs.DialogAlert;
import doit.com.servicesky.dialogs.DialogProgressFragment;
import doit.com.servicesky.loginold.LoginActivityOld;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

public class LauncherActivity extends AppCompatActivity {
    public static final String TAG = LauncherActivity.class.getSimpleName();
    /**
     * Set in onDestroy and read by the version-check thread after its blocking server call, so a
     * destroyed activity goes on to neither the update dialog nor init.
     */
    private boolean isClose = false;
    /**
     * Set by the progress dialog's cancel button; the download thread reads it once its request
     * returns and then posts no result handling, because cancel has already called init.
     */
    private boolean isDownloadCanceled = false;

    /**
     * Written by the version-check thread; the download only starts from the update prompt, which
     * is shown only when this value is non-null and newer.
     */
    private ApkInfo apkInfo;
    /**
     * Assigned on the download thread, so a cancel tap that comes before the assignment finds null
     * and relies on isDownloadCanceled alone.
     */
    private ServerRepository<File> repository;
    private DownloadApkFileOkhttpSpecification specification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // 開始階段
        checkApkVersionAsync();
    }

    @Override
    protected void onDestroy() {
        // Flag is raised before super.onDestroy so the worker threads see the activity as closed
        // as early as possible.
        isClose = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 返回鍵禁用
    }

    /**
     * The prompt is shown from a delayed main-thread post, so the activity may already have saved
     * its state by then.
     */
    private void showUpdateNotificationDialog() {
        // 實例化 Dialog
        MessageDialogFragment dialog = MessageDialogFragment.getInstance("更新提示","發現新版本，建議升級到最新版本","稍後更新","立即更新", false);
        dialog.setListener(new OnMessageDialogListener() {
            @Override
            public void onConfirmClick() {
                // 立即更新
                showApkDownLoadDialog();
                // The progress dialog is shown first so the download's progress callback can find
                // it by its tag.
                downloadApkAsync();
            }

            @Override
            public void onCancelClick() {
                // 不用處理，繼續往下
                init();
            }
        });
        // Showing a dialog after state has been saved throws IllegalStateException; the error is
        // logged with isClose and start-up continues through init instead of waiting on a prompt
        // nobody can see.
        try {
            dialog.show(getSupportFragmentManager(), "MessageDialogFragment");
        } catch (IllegalStateException e) {
            // crashlytics
            Crashlytics.log("Is Close ? " + isClose);
            Crashlytics.logException(e);
            // 無法顯示 Dialog，繼續往下
            init();
        }
    }

    private void showApkDownLoadDialog() {
        DialogProgressFragment dialogProgressFragment = DialogProgressFragment.getInstance("下載提示", "APP 安裝檔下載中...");
        dialogProgressFragment.show(getSupportFragmentManager(), "DialogProgressFragment");
        // The flag is set before repository.cancel so that a request returning because of the
        // cancel is discarded rather than reported as a failure.
        dialogProgressFragment.setOnProgressDialogClickListener(new DialogProgressFragment.OnProgressDialogClickListener() {
            @Override
            public void onCancelClick() {
                // 停止 download apk 動作
                isDownloadCanceled = true;
                if (repository != null) {
                    repository.cancel();
                }
                // 不用處理，繼續往下
                init();
            }
        });
    }

    private void showLoginPage() {
        // finish removes the launcher, so pressing back on the login screen does not return here.
        startActivity(new Intent(LauncherActivity.this, LoginActivityOld.class));
        overridePendingTransition(R.anim.anim_fragmentlauncher_alpha_in, R.anim.anim_fragmentlauncher_alpha_out);
        finish();
    }

    private void checkAppStore() {
        // Logs the store version details on success; on failure it falls back to the server-based
        // version check.
        AppUpdater.getLatestAppVersion(LauncherActivity.this, new AppUpdater.OnFinishListener() {
            @Override
            public void onSuccess(Update update) {
                Log.d(TAG, "getLatestVersion " + update.getLatestVersion());
                Log.d(TAG, "getReleaseNotes " + update.getReleaseNotes());
                Log.d(TAG, "getUrlToDownload " + update.getStoreUrl());
            }

            @Override
            public void onFailed(String errorMessage) {
                Log.d(TAG, "ErrorMessage =  " + errorMessage);
                checkApkVersionAsync();
            }
        });
    }

    /**
     * The server call runs on a new thread; when no newer version is found, or the info is null,
     * init is called directly on that worker thread.
     */
    private void checkApkVersionAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                apkInfo = ApkInfo.getNewestApkInfoFromServer();
                if (isClose) {
                    return;
                }
                if (apkInfo != null && apkInfo.isNewerAppVersion()) {
                    // The 200 ms delayed post moves the prompt onto the main thread.
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateNotificationDialog();
                        }
                    }, 200);
                } else {
                    init();
                }
            }
        }).start();
    }

    private void downloadApkAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Repository and specification are created on the worker thread, and the request
                // below blocks it until the download ends or is cancelled.
                repository = new FileOkhttpRepository(Api.getClient(), GsonUtils.getGson());
                specification = new DownloadApkFileOkhttpSpecification(apkInfo, new DownloadApkFileOkhttpSpecification.OnDownloadApkFileProgressListener() {
                    @Override
                    public void onDownloadApkFileProgress(long contentLength, long processBytes) {
                        // The dialog is looked up by the tag used in showApkDownLoadDialog and
                        // skipped if it is gone.
                        DialogProgressFragment dialog = (DialogProgressFragment) getSupportFragmentManager().findFragmentByTag("DialogProgressFragment");
                        if (dialog != null) {
                            // Float division avoids integer truncation: 512 of 2048 bytes gives
                            // 0.25 * 100 = 25; with contentLength 0 the result is Infinity or NaN,
                            // which the int cast turns into Integer.MAX_VALUE or 0.
                            int percentage = (int) ((processBytes / (float) contentLength) * 100);
                            dialog.updateProgressPercentage(percentage);
                        }
                    }
                });
                final HttpResponse<File> response = repository.request(specification);
                if (!isDownloadCanceled) {
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "download: getStatus" + response.getStatus());
                            Log.d(TAG, "download: getMsg" + response.getMsg());
                            Log.d(TAG, "download: getResult" + response.getResult());

                            // A status of 0 means success, the same rule the translation request
                            // uses.
                            if (response.getStatus() != 0) {
                                DialogAlert dialogAlert = DialogAlert.getInstance("下載失敗", "APP 安裝檔下載失敗，請確認網路連線狀況或是 SD 容量空間是否足夠", "確定", false);
                                dialogAlert.show(getSupportFragmentManager(), "DIALOG_ALERT");
                                // Dismissing the alert also closes the progress dialog and
                                // continues start-up through init.
                                dialogAlert.setOnDialogAlert(new DialogAlert.OnDialogAlert() {
                                    @Override
                                    public void onDismiss() {
                                        DialogProgressFragment dialog = (DialogProgressFragment) getSupportFragmentManager().findFragmentByTag("DialogProgressFragment");
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        init();
                                    }
                                });
                            } else {
                                // The first file in the result list is taken as the downloaded
                                // APK.
                                File file = response.getResult().get(0).getAbsoluteFile();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The grant flags let the installer read the content URI built
                                // below.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                Uri data;
                                // From API 23 a FileProvider content URI is used, with the
                                // authority formed as the package name plus ".fileProvider"; older
                                // versions use a plain file URI.
                                if (Build.VERSION.SDK_INT >= 23) {//如果 SDK 版本大於等於 23
                                    String packageName = getPackageName();
                                    data = FileProvider.getUriForFile(LauncherActivity.this, packageName + ".fileProvider", file);
                                } else {
                                    //找出檔案 Uri 路徑
                                    data = Uri.fromFile(file);
                                }
                                // 設定資料和類型
                                intent.setDataAndType(data, "application/vnd.android.package-archive");
                                // If no app can handle the install intent, only a toast is shown
                                // and the launcher stays open with its progress dialog.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(LauncherActivity.this, "沒有可以使用的 APK 安裝工具！！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, 200);
                }
            }
        }).start();
    }

    /**
     * The locale is set before the translations load, and the load ends by opening the login page.
     */
    private void init() {
        setLanguage();
        loadTranslationAsync();
    }

    /**
     * A null data locale marks the first launch; both locales are saved to Traditional Chinese in
     * one Realm transaction, then the UI locale is applied to this activity, and later launches
     * keep what is stored.
     */
    private void setLanguage() {
        Settings settings = Settings.getUnSettings();
        if (settings.getCurrentDataLocale() == null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // 第一次進入 app，預設語系為繁體中文
            settings.saveNewDataLocale(Settings.CUSTOM_DATA_LOCALE.CHINESE_TRADITIONAL);
            settings.saveNewUILocale(Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL);
            realm.commitTransaction();
            realm.close();
            settings.refreshUILocale(LauncherActivity.this);
        }
    }

    /**
     * Both translation sources load one after the other on one thread, and the login page opens
     * whatever the V1 request returns.
     */
    private void loadTranslationAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 取得 translation
                Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());

                // 取得 translation V1
                OkHttpClient client = Api.getClient();
                Gson gson = GsonUtils.getGson();
                HttpResponse<TranslationV1> response = new TranslationV1OkhttpRepository(client, gson).request(new GetAllTranslationV1OkhttpSpecification());
                // A non-zero status leaves the stored V1 translations unchanged.
                if (response.getStatus() == 0) {
                    List<TranslationV1> translationV1List = response.getResult();
                    overWriteTranslationToRealm(translationV1List);
                }
                showLoginPage();
            }
        }).start();
    }

    private void overWriteTranslationToRealm(List<TranslationV1> translationList) {
        // A null or empty list is ignored, so a bad response does not wipe the stored
        // translations.
        if (translationList != null && translationList.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            // Delete and copy run in one transaction, so readers see either the old set or the new
            // one.
            realm.beginTransaction();
            realm.delete(TranslationV1.class);
            realm.copyToRealm(translationList);
            realm.commitTransaction();
            realm.close();
        }
    }
}
