/*
 * Turns an OkHttp Response into a value of type T.
 */
package doit.com.framework_one.api.converter.okhttp;

import doit.com.framework_one.api.converter.Converter;

import okhttp3.Response;

public interface OkhttpConverter<T> extends Converter {
    T convertResponse(Response response);
}
