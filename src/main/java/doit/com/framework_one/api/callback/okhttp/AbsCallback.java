/*
 * Gives every Callback method an empty body so subclasses override only the events they need,
 * while convertResponse stays abstract.
 */
package doit.com.framework_one.api.callback.okhttp;

import java.io.IOException;

public abstract class AbsCallback<T> implements OkhttpCallback<T> {

    @Override
    public void onFail(IOException e) {

    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void uploadProgress(long totalSize, long progress) {

    }

    @Override
    public void downloadProgress(long totalSize, long progress) {

    }


}
