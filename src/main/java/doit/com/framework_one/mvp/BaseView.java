/*
 * Empty marker type bounding the views BasePresenter accepts.
 */
package doit.com.framework_one.mvp;

public interface BaseView {
}
