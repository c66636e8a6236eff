/*
 * Presenter contract: attach a view of type V, later detach it.
 */
package doit.com.framework_one.mvp;

public interface BasePresenter<V extends BaseView> {
    void onAttachView(V view);
    void onDetachView();
}
