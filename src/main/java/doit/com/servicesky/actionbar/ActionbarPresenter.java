/*
 * Registers itself as the view's presenter on construction and holds the default Realm instance,
 * closing it when the view calls release.
 */
package doit.com.servicesky.actionbar;

import io.realm.Realm;

public class ActionbarPresenter implements ActionbarContract.Presenter {

    public static final String TAG = ActionbarPresenter.class.getName();

    private final ActionbarContract.View view;
    private Realm realm;

    public ActionbarPresenter(ActionbarContract.View actionbarView) {
        actionbarView.setPresenter(this);
        view = actionbarView;

        realm = Realm.getDefaultInstance();

    }

    @Override
    public void release() {
        realm.close();
    }
}
