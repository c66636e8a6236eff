/*
 * Keeps the device's latest coordinates for its caller. The constructor starts tracking only when
 * the GPS or network provider is enabled. Without location permission, it asks the Activity for it
 * and flags the request. Otherwise, when GPS is enabled, it registers for GPS updates and also for
 * network updates if GPS has no last fix, and seeds the coordinates from a last known fix.
 * Listener callbacks then overwrite latitude and longitude, which the getters expose as JSON, a
 * "lat,lng" string or separate strings. remove() stops the updates.
 */
package doit.com.servicesky.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsObject implements LocationListener {

    /**
     * Passed to requestPermissions, so the Activity's permission result callback can recognise
     * this request by the value.
     */
    private static final int LOCATION_REQUEST_CODE = 245;
    FragmentManager fragmentManager;
    private static final int STORAGE_REQUEST_CODE = 206;
    private LocationManager lm;
    private String provider = LocationManager.GPS_PROVIDER;
    private String bestProvider = LocationManager.NETWORK_PROVIDER;
    private Context context;
    /**
     * Set to 1 when the permission prompt is shown, and read back through getRequestedStatus.
     */
    private int requested = 0;

    /**
     * -1 marks "no fix yet". getLocDataString returns an empty string while either coordinate
     * still holds -1.
     */
    private double longitude = -1;
    private double latitude = -1;

    public GpsObject(Context context) {
        this.context = context;
        // Registration happens in the constructor. When permission is missing, the context is cast
        // to Activity, so it must be one.
        checkLoc();
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void checkLoc() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager
                .isProviderEnabled(LocationManager
                        .NETWORK_PROVIDER)) {
            initLoc();
        }
    }

    private void initLoc() {
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.selectProvider();
        // Once the prompt is shown, this instance registers no listener. Tracking starts only when
        // initLoc runs again, which happens through a new GpsObject built after the grant.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST_CODE);
            requested = 1;
            return;
        }
        // Listeners are registered only when GPS is enabled. If only the network provider is on,
        // no updates are requested and the coordinates stay at -1.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // A minimum time and distance of 0 delivers every fix the provider produces.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The last GPS fix is used whenever one exists. Otherwise network
            // updates are added too, and the network's last fix, possibly null, is applied.
            if (loc != null) {
                this.updateLoc(loc);
            } else {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                this.updateLoc(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));

            }
        }
    }

    /**
     * Picks the best enabled provider for low accuracy and low power. This needs lm, which initLoc
     * sets; lm stays null when no provider was enabled at construction. The result may be null and
     * is only returned by getProvider; it is not used for registration.
     */
    public void selectProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        bestProvider = lm.getBestProvider(criteria, true);
    }

    public String getProvider() {
        return bestProvider;
    }

    /**
     * A null fix leaves the previous coordinates unchanged.
     */
    private void updateLoc(Location loc) {
        if (loc != null) {
            this.longitude = loc.getLongitude();
            this.latitude = loc.getLatitude();
        }
    }


    /**
     * Always returns both keys, with -1 values while there is no fix.
     */
    public JSONObject getLocData() {
        JSONObject coords = new JSONObject();
        try {
            coords.put("lng", this.longitude).put("lat", this.latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coords;
    }

    public String getLocDataString() {
        // Example: latitude 52.1 and longitude 4.3 give "52.1,4.3".
        if (latitude == -1 || longitude == -1)
            return "";
        return this.latitude + "," + this.longitude;
    }

    public boolean getRequestedStatus() {
        return this.requested == 1 ? true : false;
    }

    /**
     * Returns "-1.0" while there is no fix, unlike getLocDataString, which returns an empty
     * string.
     */
    public String getLng() {
        return this.longitude + "";
    }

    public String getLat() {
        return this.latitude + "";
    }

    @Override
    public void onLocationChanged(Location location) {
        this.updateLoc(location);
    }

    /**
     * Any status report replaces bestProvider with the provider that sent it.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

        System.out.println("GPS Provider ::::::: " + provider);
        this.bestProvider = provider;
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Skips removal when neither permission is held, since no listener can have been registered
     * then. lm is null when providers were disabled at construction.
     */
    public void remove() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (lm != null) lm.removeUpdates(this);
    }
}
