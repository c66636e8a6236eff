/*
 * Decodes a JSON envelope into an HttpResponse by streaming the body with a JsonReader. status and
 * msg go to their setters, result is decoded by Gson into a list of the element class, and other
 * keys are skipped. An IOException or JsonSyntaxException is printed, and the HttpResponse is
 * returned with whatever fields were set before it.
 */
package doit.com.framework_one.api.converter.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import doit.com.framework_one.api.utils.ClassTypeParser;
import doit.com.framework_one.model.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;

public class HttpResponseConverter<T> implements OkhttpConverter<HttpResponse<T>> {

    private static final String TAG = "HttpResponseConverter";
    private Class cls;
    private Gson gson;

    public HttpResponseConverter(Class cls, Gson gson) {
        this.cls = cls;
        this.gson = gson;
    }

    @Override
    public HttpResponse<T> convertResponse(Response response) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            InputStream inputStream = response.body().byteStream();

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            JsonReader jsonReader = new JsonReader(inputStreamReader);
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("status")) {
                    httpResponse.setStatus(jsonReader.nextInt());
                } else if (name.equals("msg")) {
                    httpResponse.setMsg(jsonReader.nextString());
                } else if (name.equals("result") && jsonReader.peek() == JsonToken.BEGIN_OBJECT){
                    ClassTypeParser classTypeParser = new ClassTypeParser(cls,false);
                    httpResponse.setResult(Collections.singletonList(gson.fromJson(jsonReader, classTypeParser)));
                } else if (name.equals("result") && jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                    ClassTypeParser classTypeParser = new ClassTypeParser(cls,true);
                    httpResponse.setResult((List<T>) gson.fromJson(jsonReader, classTypeParser));
                } else {
                    jsonReader.skipValue();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return httpResponse;
    }


}
