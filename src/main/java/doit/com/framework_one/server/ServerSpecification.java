/*
 * Empty marker type; sub-interfaces such as OkhttpSpecification add how to build the request.
 */
package doit.com.framework_one.server;

public interface ServerSpecification {
}
