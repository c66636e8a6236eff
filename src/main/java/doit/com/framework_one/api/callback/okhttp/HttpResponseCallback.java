/*
 * Callback whose result is an HttpResponse envelope; decoding is delegated to an
 * HttpResponseConverter built from the element class and Gson instance passed to the constructor.
 */
package doit.com.framework_one.api.callback.okhttp;

import com.google.gson.Gson;

import doit.com.framework_one.api.converter.okhttp.HttpResponseConverter;
import doit.com.framework_one.model.HttpResponse;

import okhttp3.Response;

public abstract class HttpResponseCallback<T> extends AbsCallback<HttpResponse<T>> {
    private HttpResponseConverter<T> converter;

    public HttpResponseCallback(Class cls, Gson gson) {
        this.converter = new HttpResponseConverter<>(cls, gson);
    }

    @Override
    public HttpResponse<T> convertResponse(Response response) {
        return converter.convertResponse(response);
    }

}
