/*
 * Streams an OkHttp response body into a file, reporting cumulative progress to the optional
 * callback after each chunk of up to 2048 bytes. With no target file, one is created in the temp
 * directory with a suffix taken from the request URL. The created file is stored in the field, so
 * later calls on the same converter write into that same file again.
 */
package doit.com.framework_one.api.converter.okhttp;

import doit.com.framework_one.api.callback.Callback;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class FileConverter implements OkhttpConverter<File> {


    private Callback<File> callback;
    private File file;

    public FileConverter(File file) {
        this.file = file;
    }


    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }

    @Override
    public File convertResponse(Response response) {
        FileOutputStream fileOutputStream = null;
        InputStream is = null;

        try {
            // Example: path /docs/report.pdf gives name report.pdf, dot at 6 and suffix .pdf; a
            // name with no dot passes a null suffix, for which createTempFile uses .tmp.
            if (file == null) {
                String filePath = response.request().url().encodedPath();
                String fineName = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
                int dot = fineName.lastIndexOf('.');
                String fileFirst = dot >= 0 ? fineName.substring(0, dot) : fineName;
                file = File.createTempFile("jandh_temp_", dot >= 0 ? fineName.substring(dot, fineName.length()) : null);
            }
            fileOutputStream = new FileOutputStream(file);
            is = response.body().byteStream();
            // OkHttp reports -1 here when the length is unknown, and that value goes to
            // downloadProgress unchanged.
            long total = response.body().contentLength();
            long sum = 0;
            int len = 0;
            byte[] buf = new byte[2048];
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fileOutputStream.write(buf, 0, len);
                if (callback != null) {
                    callback.downloadProgress(total, sum);
                }
            }
            fileOutputStream.flush();
            is.close();
            fileOutputStream.close();
        } catch (IOException e) {
            // A dropped connection or a failed write leaves the file partly written, so null is
            // returned, which the callers take as a failed download.
            return null;
        } finally {
            // Runs on success and failure alike so both streams are released even when a read or
            // write throws; close errors are swallowed by closeQuietly.
            closeQuietly(is);
            closeQuietly(fileOutputStream);
        }
        return file;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
