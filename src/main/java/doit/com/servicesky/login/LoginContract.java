/*
 * Interfaces that pair the login presenter with its view.
 */
package doit.com.servicesky.login;

public interface LoginContract {

    interface Presenter {
        void release();
    }

    interface View {
        void setPresenter(Presenter presenter);
    }
}
