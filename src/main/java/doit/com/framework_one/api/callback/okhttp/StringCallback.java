/*
 * Callback whose result is the response body as text, decoded by a StringConverter that each
 * instance creates for itself.
 */
package doit.com.framework_one.api.callback.okhttp;

import doit.com.framework_one.api.converter.okhttp.StringConverter;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    private StringConverter converter;

    public StringCallback() {
        converter = new StringConverter();
    }

    @Override
    public String convertResponse(Response response) {
        return converter.convertResponse(response);
    }
}
