/*
 * Hosts the login screen. On create it puts the login actionbar fragment into layout_actionbar and
 * the login fragment into layout_content, each through its own replace transaction. It then makes
 * a presenter for each fragment, which the fragment receives through its constructor.
 */
package doit.com.servicesky.login;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.R;
import doit.com.servicesky.actionbar.ActionbarFragment;
import doit.com.servicesky.actionbar.ActionbarPresenter;

public class LoginActivity extends AppCompatActivity {
    public static final String TAG = LoginActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Log.d(TAG, "onCreate");
        showActionbarFragment();
        showLoginFragment();
    }

    private void showActionbarFragment() {
        //get the ActionbarFragment instance
        ActionbarFragment actionbarFragment = ActionbarFragment.getLoginInstance();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged so it can be found again by ActionbarFragment.TAG.
        t.replace(R.id.layout_actionbar, actionbarFragment, ActionbarFragment.TAG);
        t.commit();
        new ActionbarPresenter(actionbarFragment);
    }

    private void showLoginFragment() {
        // get the LoginFragment instance
        LoginFragment loginFragment = LoginFragment.getInstance();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.anim_activitylogin_alpha_in, R.anim.anim_activitylogin_alpha_out);
        t.replace(R.id.layout_content, loginFragment, LoginFragment.TAG);
        t.commit();
        // The presenter is not stored here; LoginPresenter passes itself to the fragment, whose
        // field keeps the reference.
        new LoginPresenter(loginFragment);
    }
}
