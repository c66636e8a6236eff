/*
 * Contract for running one server request described by a specification, and cancelling it.
 */
package doit.com.framework_one.server;

import doit.com.framework_one.model.HttpResponse;

public interface ServerRepository<T> {
    HttpResponse<T> request(ServerSpecification specification);
    void cancel();
}
