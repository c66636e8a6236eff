/*
 * Request description that builds the OkHttp Request which OkhttpRepository executes.
 */
package doit.com.framework_one.server.d_server.okhttp;

import doit.com.framework_one.server.ServerSpecification;

import okhttp3.Request;

public interface OkhttpSpecification extends ServerSpecification {

    Request toRequest();

}
