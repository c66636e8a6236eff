/*
 * Binds the shared OkHttp repository base to ApkInfo by handing the client, the Gson instance and
 * ApkInfo.class to the superclass constructor.
 */
package doit.com.framework_one.server.d_server.okhttp.model.apk_info;

import com.google.gson.Gson;

import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import okhttp3.OkHttpClient;

public class ApkInfoRepository extends OkhttpRepository<ApkInfo> {
    public ApkInfoRepository(OkHttpClient okHttpClient, Gson gson) {
        super(okHttpClient, gson, ApkInfo.class);
    }
}
