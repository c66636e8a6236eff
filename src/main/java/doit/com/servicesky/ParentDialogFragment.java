package doit.com.servicesky;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.realm.Realm;

/**
 * Base for dialogs that read and write Realm. Each instance opens its own Realm in onCreate, before
 * the subclass's own onCreate code, and closes it in onDestroy.
 */
public abstract class ParentDialogFragment extends DialogFragment {

    protected Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.removeAllChangeListeners();
        realm.close();
    }
}
