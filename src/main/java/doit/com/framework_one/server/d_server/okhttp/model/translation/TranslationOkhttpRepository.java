/*
 * Ties the shared OkHttp repository base to the Translation model by passing the client, the Gson
 * instance and Translation.class as the type the base receives.
 */
package doit.com.framework_one.server.d_server.okhttp.model.translation;

import com.google.gson.Gson;

import doit.com.framework_one.model.Translation;
import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import okhttp3.OkHttpClient;

public class TranslationOkhttpRepository extends OkhttpRepository<Translation> {

    public TranslationOkhttpRepository(OkHttpClient okHttpClient, Gson gson){
        super(okHttpClient, gson, Translation.class);
    }
}
