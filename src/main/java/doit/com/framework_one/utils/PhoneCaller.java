/*
 * Opens the dialer prefilled with a number through ACTION_DIAL and a tel: URI, returning false
 * when no app handles it.
 */
package doit.com.framework_one.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class PhoneCaller {

    public static boolean call(Activity activity, String number){
        try {
            Uri exp = Uri.parse(String.format("%s:%s", "tel", number));

            Intent intent = new Intent(Intent.ACTION_DIAL, exp);
            // setFlags replaces any flags already on the intent and starts the dialer in a task of
            // its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
