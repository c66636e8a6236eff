/*
 * Reads the whole response body as a string; a read failure yields the empty string instead of an
 * exception.
 */
package doit.com.framework_one.api.converter.okhttp;

import java.io.IOException;

import okhttp3.Response;

public class StringConverter implements OkhttpConverter<String> {
    @Override
    public String convertResponse(Response response) {
        String result = "";
        try {
            result = response.body().string();
        } catch (IOException e) {
        }
        return result;
    }

}
