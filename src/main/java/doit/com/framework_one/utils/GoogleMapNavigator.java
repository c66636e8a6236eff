/*
 * Launches the Google Maps app to show a place or to start navigation. The public methods build a
 * geo: or google.navigation: URI and wrap it in an ACTION_VIEW intent pinned to the Maps package.
 * The intent starts only if some activity resolves it and the active login's system environment
 * has Google map display set to yes. Each method returns whether it launched the activity.
 */
package doit.com.framework_one.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import doit.com.servicesky.api.model.Login;

import io.realm.Realm;

public class GoogleMapNavigator {

    private static final String GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps";
    private static final int DEFAULT_ZOOM = 16;

    public static boolean locationByAddress(Activity activity, String address){
        // The coordinates stay at 0,0, so the place comes from the q text alone.
        double latitude = 0d;
        double longitude = 0d;

        Intent intent = getGoogleMapIntent(getLocationQueryString(latitude, longitude, address, DEFAULT_ZOOM));

        return startActivity(activity, intent);
    }

    public static boolean locationByCoordinate(Activity activity, String coordinate){
        double latitude = 0d;
        double longitude = 0d;

        // The coordinate string is sent as q search text and is not split into latitude and
        // longitude.
        Intent intent = getGoogleMapIntent(getLocationQueryString(latitude, longitude, coordinate, DEFAULT_ZOOM));

        return startActivity(activity, intent);
    }

    public static boolean navigationByAddress(Activity activity, String address){
        Intent intent = getGoogleMapIntent(getNavigationQueryString(address));

        return startActivity(activity, intent);
    }

    //------------------------------------------------------------------------------------------
    // Static Methods
    //------------------------------------------------------------------------------------------
    private static String getLocationQueryString(double latitude, double longitude, String label, int zoom){
        StringBuilder builder = new StringBuilder();
        // For example, label "x y" with zoom 16 gives geo:0.0,0.0?q=x%20y&z=16, since the doubles
        // append as 0.0 and Uri.encode escapes the space.
        builder.append("geo:").append(latitude).append(",").append(longitude);
        builder.append("?q=").append(Uri.encode(label));
        builder.append("&z=").append(zoom);
        return builder.toString();
    }

    private static String getNavigationQueryString(String label){
        StringBuilder builder = new StringBuilder();
        builder.append("google.navigation:q=").append(Uri.encode(label));
        return builder.toString();
    }

    private static Intent getGoogleMapIntent(String queryString){
        Uri intentUri = Uri.parse(queryString);
        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
        // Pinning the package means only Google Maps can receive the intent, so no chooser appears
        // and resolution fails when Maps is absent.
        intent.setPackage(GOOGLE_MAP_PACKAGE);
        return intent;
    }

    private static boolean startActivity(Activity activity, Intent intent){
        // The && short-circuits, so the Realm is not opened when no activity resolves the intent.
        boolean isSupportGoogleMapApp = (isSupportIntent(activity, intent) && isGoogleMapDisplay());
        if(isSupportGoogleMapApp){
            activity.startActivity(intent);
        }
        return isSupportGoogleMapApp;
    }

    private static boolean isSupportIntent(Activity activity, Intent intent){
        // resolveActivity returns null when nothing installed matches, which lets the caller skip
        // startActivity instead of catching ActivityNotFoundException.
        return (intent.resolveActivity(activity.getPackageManager()) != null);
    }

    private static boolean isGoogleMapDisplay(){
        // Each check opens the default Realm and closes it in finally, even when the lookup
        // throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            // equals is case-sensitive, so only the exact lowercase "yes" allows launching.
            return (Login.getByIsActivity(realm).getSystem_environment().getGoogle_Map_Display().equals("yes"));
        } finally {
            realm.close();
        }
    }
}
