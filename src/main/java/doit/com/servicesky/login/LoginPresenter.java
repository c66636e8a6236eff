/*
 * Presenter that registers itself with its view on construction; release does nothing.
 */
package doit.com.servicesky.login;

public class LoginPresenter implements LoginContract.Presenter {
    public static final String TAG = LoginPresenter.class.getName();

    private final LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        view.setPresenter(this);
        this.view = view;
    }

    @Override
    public void release() {
    }
}
