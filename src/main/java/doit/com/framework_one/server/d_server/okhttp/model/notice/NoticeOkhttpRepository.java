/*
 * Binds the shared OkHttp repository base to Notice by passing the client, the Gson instance and
 * Notice.class to the superclass constructor.
 */
package doit.com.framework_one.server.d_server.okhttp.model.notice;

import com.google.gson.Gson;

import doit.com.framework_one.model.Notice;
import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import okhttp3.OkHttpClient;

public class NoticeOkhttpRepository extends OkhttpRepository<Notice> {
    public NoticeOkhttpRepository(OkHttpClient okHttpClient, Gson gson) {
        super(okHttpClient, gson, Notice.class);
    }
}
