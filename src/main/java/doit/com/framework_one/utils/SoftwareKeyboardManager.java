package doit.com.framework_one.utils;

import android.content.Context;
import android.view.View;

import doit.com.servicesky.utils.Utils;

/**
 * Hides the soft keyboard shown for a view's window.
 */
public class SoftwareKeyboardManager {

    public static void hide(Context context, View view) {
        Utils.hideKeyboardFrom(context, view);
    }
}
