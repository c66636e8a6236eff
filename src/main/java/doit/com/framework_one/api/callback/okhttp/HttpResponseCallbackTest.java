/*
 * Decodes the same way as HttpResponseCallback, but first writes the raw response body to the
 * Android log under TAG at error level.
 */
package doit.com.framework_one.api.callback.okhttp;

import android.util.Log;

import com.google.gson.Gson;

import doit.com.framework_one.api.converter.okhttp.HttpResponseConverter;
import doit.com.framework_one.model.HttpResponse;

import java.io.IOException;

import okhttp3.Response;

public class HttpResponseCallbackTest<T> extends AbsCallback<HttpResponse<T>> {

    private static final String TAG = "HttpResponseCallbackTes";
    private HttpResponseConverter<T> converter;

    public HttpResponseCallbackTest(Class cls, Gson gson) {
        converter = new HttpResponseConverter<>(cls, gson);
    }

    @Override
    public HttpResponse<T> convertResponse(Response response) {
        try {
            // peekBody copies the body into a separate buffer without consuming it, so the
            // converter below can still read the full stream; Long.MAX_VALUE puts no limit on the
            // copy.
            Log.e(TAG, "response: "+response.peekBody(Long.MAX_VALUE).string());
        } catch (IOException e) {
            e.printStackTrace();
            // A failed peek is only logged, and conversion still goes ahead.
            Log.e(TAG, "convertResponse error" );
        }
        return converter.convertResponse(response);
    }
}
