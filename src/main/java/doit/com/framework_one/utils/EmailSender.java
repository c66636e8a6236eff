/*
 * Opens a mail composer addressed to one recipient through a mailto URI with an empty cc, subject
 * and body, and reports whether any app took the intent.
 */
package doit.com.framework_one.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class EmailSender {

    public static boolean send(Activity activity, String email){
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The URI takes the form mailto:<email>?cc=&subject=&body=, with the address inserted
            // exactly as given.
            stringBuilder.append(String.format("mailto:%s?", email));
            stringBuilder.append(String.format("cc=%s&", ""));
            stringBuilder.append(String.format("subject=%s&", ""));
            stringBuilder.append(String.format("body=%s", ""));

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(stringBuilder.toString()));
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
