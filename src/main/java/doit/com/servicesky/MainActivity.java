package doit.com.servicesky;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.home.FragmentHome;
import doit.com.servicesky.utils.animations.CustomAnimations;

/**
 * The main screen after login. Every screen is a ParentFragment in R.id.fragmentContent1 under its
 * custom tag, with FragmentHome at the root; a right-side background logo sits behind them. At
 * start the daily greeting (DialogHello) is shown over the home menu.
 */
public class MainActivity extends AppCompatActivity {

    private ImageView ivRightBackgroundLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ivRightBackgroundLogo = findViewById(R.id.ivRightBackgroundLogo);
        setRightBackgroundLogo(R.drawable.bg_login);

        // Back to the root menu: the root's logo again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setRightBackgroundLogo(R.drawable.bg_login);
                }
            }
        });

        // A re-created activity gets its fragments and dialog back from the saved state.
        if (savedInstanceState == null) {
            FragmentHome fragmentHome = new FragmentHome();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContent1, fragmentHome, fragmentHome.getCustomTag())
                    .commit();

            DialogHello.getInstance().show(getSupportFragmentManager(), DialogHello.TAG);
        }
    }

    /**
     * Puts fragment in place of the screen shown, under its custom tag. customAnimations may be
     * null for no animation.
     */
    public void replaceFragment(ParentFragment fragment, boolean addToBackStack, CustomAnimations customAnimations) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (customAnimations != null) {
            ft.setCustomAnimations(customAnimations.getEnter(), customAnimations.getExit(),
                    customAnimations.getPopEnter(), customAnimations.getPopExit());
        }
        ft.replace(R.id.fragmentContent1, fragment, fragment.getCustomTag());
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * Hides the screen shown and adds fragment over it, under its custom tag; Back removes it and
     * shows the hidden screen again with its state.
     */
    public void addFragmentAndHideCurrent(ParentFragment fragment, CustomAnimations customAnimations) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (customAnimations != null) {
            ft.setCustomAnimations(customAnimations.getEnter(), customAnimations.getExit(),
                    customAnimations.getPopEnter(), customAnimations.getPopExit());
        }
        ft.hide(fm.findFragmentById(R.id.fragmentContent1));
        ft.add(R.id.fragmentContent1, fragment, fragment.getCustomTag());
        ft.addToBackStack(null);
        ft.commit();
    }

    public void setRightBackgroundLogo(int drawableResId) {
        ivRightBackgroundLogo.setImageResource(drawableResId);
    }
}
