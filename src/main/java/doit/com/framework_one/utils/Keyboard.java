package doit.com.framework_one.utils;

import android.app.Activity;
import android.view.View;

/**
 * Hides the soft keyboard of an activity, shown for the view that has the focus.
 */
public class Keyboard {

    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        SoftwareKeyboardManager.hide(activity, view);
    }
}
