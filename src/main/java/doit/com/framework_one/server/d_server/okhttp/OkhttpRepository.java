/*
 * Runs a blocking OkHttp request from a specification and turns the response into an HttpResponse
 * with a list result. The resultType given at construction picks the parsing. File saves the body
 * to disk, ApkInfo reads a bare JSON array, and any other type reads a status/msg/result envelope,
 * with TypeParser giving Gson the element or list type. The call field acts as a busy flag shared
 * by request and cancel, and it is cleared when a request ends.
 */
package doit.com.framework_one.server.d_server.okhttp;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.server.ServerRepository;
import doit.com.framework_one.server.ServerSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadApkFileOkhttpSpecification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class OkhttpRepository<T> implements ServerRepository<T> {
    private OkHttpClient client;
    private Gson gson;
    /**
     * Compared by identity against File.class and ApkInfo.class to choose the parsing branch;
     * otherwise it is the element type of the envelope's result.
     */
    private Type resultType;

    /**
     * Non-null while a request runs; cancel clears it.
     */
    private Call call;

    public OkhttpRepository(OkHttpClient client, Gson gson, Type resultType) {
        this.client = client;
        this.gson = gson;
        this.resultType = resultType;
    }

    @Override
    public HttpResponse<T> request(ServerSpecification specification) {
        HttpResponse<T> body = new HttpResponse<>();
        // Starts with an empty list, so a skipped request, an unsuccessful download or an envelope
        // without an object or array result still returns a non-null result.
        body.setResult(new ArrayList<T>());

        // A second request on the same instance while one runs returns the empty body without
        // contacting the server.
        if (this.call == null) {
            OkhttpSpecification okSpecification = (OkhttpSpecification) specification;
            this.call = client.newCall(okSpecification.toRequest());
            Response response = null;

            try {
                response = this.call.execute();

                if (resultType == File.class) {
                    // A non-successful HTTP status leaves the body's status and message untouched
                    // and the result empty.
                    if (response.isSuccessful()) {
                        if (okSpecification instanceof DownloadApkFileOkhttpSpecification) {
                            DownloadApkFileOkhttpSpecification spec = (DownloadApkFileOkhttpSpecification) okSpecification;
                            File file = new File(spec.getDest());
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                InputStream is = response.body().byteStream();
                                byte[] buf = new byte[2048];
                                int len;
                                // contentLength is -1 when the server sends no length, so
                                // listeners must allow total to be below current.
                                long total = response.body().contentLength();
                                long current = 0;
                                DownloadApkFileOkhttpSpecification.OnDownloadApkFileProgressListener listener = spec.getOnDownloadApkFileProgressListener();

                                // Copies in chunks of up to 2048 bytes and reports the cumulative
                                // count after each, e.g. a 5000-byte body reports 2048, 4096 then
                                // 5000 when reads fill the buffer.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    current += len;

                                    if (listener != null) {
                                        listener.onDownloadApkFileProgress(total, current);
                                    }
                                }

                                is.close();
                                fos.flush();
                            }
                            finally {
                                fos.close();
                            }

                            List<File> result = new ArrayList<>();
                            result.add(file);

                            body.setStatus(0);
                            body.setResult((List<T>) result);
                        }
                        else {
                            // %tF formats the date as year-month-day, so files downloaded on the
                            // same day share one name and the later one overwrites the earlier.
                            String path = Environment.getExternalStorageDirectory() + File.separator +
                                    "download" + File.separator +
                                    String.format("FILE_%tF", new Date());
                            File file = new File(path);
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                fos.write(response.body().bytes());
                            }
                            finally {
                                fos.close();
                            }

                            List<File> result = new ArrayList<>();
                            result.add(file);

                            body.setStatus(0);
                            body.setResult((List<T>) result);
                        }
                    }
                }
                else if (resultType == ApkInfo.class) {
                    // Here the whole body must be a bare JSON array of ApkInfo, not the status
                    // envelope.
                    List<ApkInfo> result = gson.fromJson(
                            response.body().string(),
                            new TypeToken<List<ApkInfo>>() {
                            }.getType()
                    );

                    if (result != null && result.size() > 0) {
                        body.setStatus(0);
                        body.setResult((List<T>) result);
                    }
                    else {
                        body.setStatus(999);
                        body.setMsg("No Data");
                    }
                }
                else {
                    // Streams the envelope object field by field; status and msg are copied
                    // through, and result is parsed according to whether it is an object or an
                    // array.
                    JsonReader reader = new JsonReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
                    reader.beginObject();

                    while (reader.hasNext()) {
                        String name = reader.nextName();

                        if (name.equals("status")) {
                            body.setStatus(reader.nextInt());
                        }
                        else if (name.equals("msg")) {
                            body.setMsg(reader.nextString());
                        }
                        else if (name.equals("result") && reader.peek() == JsonToken.BEGIN_OBJECT) {
                            TypeParser type = new TypeParser(resultType, false);
                            T gsonObj = gson.fromJson(reader, type);
                            body.setResult(Collections.singletonList(gsonObj));
                        }
                        else if (name.equals("result") && reader.peek() == JsonToken.BEGIN_ARRAY) {
                            TypeParser type = new TypeParser(resultType, true);
                            List<T> gsonObj = gson.fromJson(reader, type);
                            body.setResult(gsonObj);
                        }
                        else {
                            // Unknown fields, and a result that is neither an object nor an array,
                            // such as null, are skipped, leaving the result empty.
                            reader.skipValue();
                        }
                    }
                }

            }
            catch (JsonSyntaxException e) {
                body.setStatus(999);
                body.setMsg(e.getMessage());
            }
            catch (NullPointerException e) {
                body.setStatus(999);
                body.setMsg(e.getMessage());
            }
            catch (IOException e) {
                // Host-resolution failures get status 998; they are told apart from other I/O
                // errors (999) only by the exception message text.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    body.setStatus(998);
                }
                else {
                    body.setStatus(999);
                }
                body.setMsg(e.getMessage());
            }
            finally {
                // Clearing call here lets the same repository run another request afterwards; the
                // response is closed to release its connection.
                cancel();
                if (response != null) {
                    response.close();
                }
            }
        }

        return body;
    }

    @Override
    public void cancel() {
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.call = null;
        }
    }

    /**
     * ParameterizedType handed to Gson. With isList it describes List<type>; without it, the raw
     * type is type itself. For example, resultType Foo gives List<Foo> or a type whose raw type
     * Foo decides how Gson reads it.
     */
    private class TypeParser implements ParameterizedType {
        private Type type;
        private boolean isList;

        public TypeParser(Type type, boolean isList) {
            this.type = type;
            this.isList = isList;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{ this.type};
        }

        @Override
        public Type getRawType() {
            return this.isList ? List.class : this.type;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
