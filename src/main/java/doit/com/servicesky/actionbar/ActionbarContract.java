/*
 * Pairs an action bar view with a presenter it can release.
 */
package doit.com.servicesky.actionbar;

public interface ActionbarContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void release();
    }
}
