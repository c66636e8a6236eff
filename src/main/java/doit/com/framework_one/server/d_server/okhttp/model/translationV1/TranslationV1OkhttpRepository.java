/*
 * Ties the shared OkHttp repository base to the TranslationV1 model by passing the client, the
 * Gson instance and TranslationV1.class as the type the base receives.
 */
package doit.com.framework_one.server.d_server.okhttp.model.translationV1;

import com.google.gson.Gson;

import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;
import doit.com.servicesky.api.model.TranslationV1;

import okhttp3.OkHttpClient;

public class TranslationV1OkhttpRepository extends OkhttpRepository<TranslationV1> {

    public TranslationV1OkhttpRepository(OkHttpClient okHttpClient, Gson gson){
        super(okHttpClient, gson, TranslationV1.class);
    }
}
