/*
 * Binds the shared OkHttp repository base to RepairForm by passing the client, the Gson instance
 * and RepairForm.class to the superclass constructor.
 */
package doit.com.framework_one.server.d_server.okhttp.model.repair_form;

import com.google.gson.Gson;

import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.server.d_server.okhttp.OkhttpRepository;

import okhttp3.OkHttpClient;

public class RepairFomOkhttpRepository extends OkhttpRepository<RepairForm> {
    public RepairFomOkhttpRepository(OkHttpClient okHttpClient, Gson gson) {
        super(okHttpClient, gson, RepairForm.class);
    }
}
