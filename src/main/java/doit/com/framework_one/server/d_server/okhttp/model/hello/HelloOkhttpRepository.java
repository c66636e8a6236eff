/*
 * Binds the shared OkHttp repository base to Hello by passing the client, the Gson instance and
 * Hello.class to the superclass constructor.
 */
package doit.com.framework_one.server.d_server.okhttp.model.hello;

import com.google.gson.Gson;

import doit.com.framework_one.model.Hello;
import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import okhttp3.OkHttpClient;

public class HelloOkhttpRepository extends OkhttpRepository<Hello> {
    public HelloOkhttpRepository(OkHttpClient okHttpClient, Gson gson) {
        super(okHttpClient, gson, Hello.class);
    }
}
