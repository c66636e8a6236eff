/*
 * Binds the shared OkHttp repository base to java.io.File by passing the client, the Gson instance
 * and File.class to the superclass constructor.
 */
package doit.com.framework_one.server.d_server.okhttp.model.file;

import com.google.gson.Gson;

import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import java.io.File;

import okhttp3.OkHttpClient;

public class FileOkhttpRepository extends OkhttpRepository<File> {
    public FileOkhttpRepository(OkHttpClient okHttpClient, Gson gson) {
        super(okHttpClient, gson, File.class);
    }
}
