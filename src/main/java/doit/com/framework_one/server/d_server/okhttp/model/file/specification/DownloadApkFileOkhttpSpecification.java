/*
 * Describes one APK download. toRequest builds a GET for the file named by the ApkInfo under the
 * APK base URL, and getDest gives the local target path in the download folder of external
 * storage. The listener is only stored and handed out by its getter, so whoever runs the download
 * is the one who reports progress through it.
 */
package doit.com.framework_one.server.d_server.okhttp.model.file.specification;

import android.os.Environment;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DownloadApkFileOkhttpSpecification implements OkhttpSpecification {
    private ApkInfo apkInfo;
    private OnDownloadApkFileProgressListener onDownloadApkFileProgressListener;

    public interface OnDownloadApkFileProgressListener {
        void onDownloadApkFileProgress(long currentOctesByte, long totalOctesByte);
    }

    public DownloadApkFileOkhttpSpecification(ApkInfo apkInfo, OnDownloadApkFileProgressListener onDownloadApkFileProgressListener) {
        this.apkInfo = apkInfo;
        this.onDownloadApkFileProgressListener = onDownloadApkFileProgressListener;
    }

    /**
     * The canonical path must stay inside the download folder: a name like "../x.apk" resolves to
     * the storage root, fails the prefix test and throws IllegalArgumentException, while "app.apk"
     * passes.
     */
    public String getDest() {
        String dest = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + apkInfo.getName();
        File base = new File(Environment.getExternalStorageDirectory() + File.separator + "download");
        try {
            // The trailing separator stops a sibling folder such as "download2" from matching the
            // prefix.
            String basePath = base.getCanonicalPath() + File.separator;
            if (!new File(dest).getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid apk file name: " + apkInfo.getName());
            }
        } catch (IOException e) {
            // Canonicalizing reads the file system, so an I/O failure is rethrown as the same
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException("Invalid apk file name: " + apkInfo.getName(), e);
        }
        return dest;
    }

    public OnDownloadApkFileProgressListener getOnDownloadApkFileProgressListener() {
        return onDownloadApkFileProgressListener;
    }

    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getApkUrl() + "/" + apkInfo.getName()).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
