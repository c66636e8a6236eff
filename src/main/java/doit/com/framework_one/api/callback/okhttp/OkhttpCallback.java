/*
 * Combines the callback events with OkHttp response conversion in one type.
 */
package doit.com.framework_one.api.callback.okhttp;

import doit.com.framework_one.api.callback.Callback;
import doit.com.framework_one.api.converter.okhttp.OkhttpConverter;

public interface OkhttpCallback<T> extends Callback<T>, OkhttpConverter<T> {


}
