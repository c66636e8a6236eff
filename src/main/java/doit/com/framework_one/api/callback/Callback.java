/*
 * Receives a request's outcome: an IOException on failure, decoded data on success, and upload or
 * download progress counts.
 */
package doit.com.framework_one.api.callback;

import java.io.IOException;

public interface Callback<T> {
    void onFail(IOException e);

    void onSuccess(T data);

    void uploadProgress(long totalSize, long progress);

    void downloadProgress(long totalSize, long progress);
}
