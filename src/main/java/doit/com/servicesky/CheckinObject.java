/*
 * Instances hold no state, so each call only sets the visibility and tap handler of the icons it
 * is given. The editor overloads first check cbEdit and then defer to the plain setters. A tap on
 * the not-located icon runs a confirm dialog, then checkIn: one GPS read, the Api call, a Realm
 * upsert of the answered event, and finally the icon swap and the optional listener.
 */
package doit.com.servicesky;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.utils.GoogleMapNavigator;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.GpsObject;
import doit.com.servicesky.utils.Utils;
import doit.com.servicesky.utils.dateMethod;

import io.realm.Realm;

/**
 * Check-in icons of a calendar event. An event with a check-in ("lat,lng") shows the located
 * icon, whose tap offers to open the place in Google Maps. An event without one shows the
 * not-located icon, whose tap asks to check in: the current position is sent as the event's
 * check-in with the arrival time now, and the icons swap.
 */
public class CheckinObject {
    private static final String TAG = "CheckinObject";

    public interface OnClickListener {
        void onReturn(String checkin);
    }

    public CheckinObject() {
    }

    /**
     * Shows ivLocation only for a non-blank checkIn. A blank or null one hides it and drops any
     * earlier handler, so a reused view keeps no tap from another event.
     */
    public void setLocationObjectEvent(Context context, ImageView ivLocation, String checkIn) {
        final Context ctx = context;
        final String location = checkIn;
        if (isEmpty(location)) {
            ivLocation.setVisibility(View.GONE);
            ivLocation.setOnClickListener(null);
            return;
        }
        ivLocation.setVisibility(View.VISIBLE);
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenMap(ctx, location);
            }
        });
    }

    /**
     * In the event editor the icons belong to a stored event only, which is when cbEdit shows.
     */
    public void setLocationObjectEvent(Context context, CheckBox cbEdit, ImageView ivLocation, String checkIn) {
        if (cbEdit.getVisibility() != View.VISIBLE) {
            ivLocation.setVisibility(View.GONE);
            return;
        }
        setLocationObjectEvent(context, ivLocation, checkIn);
    }

    public void setUnlocationObjectEvent(Context context, FragmentManager fragmentManager, ImageView ivLocation,
                                         ImageView ivUnlocation, long eventId, String checkIn) {
        setUnlocation(context, fragmentManager, ivLocation, ivUnlocation, eventId, checkIn, null);
    }

    public void setUnlocationObjectEvent(Context context, FragmentManager fragmentManager, CheckBox cbEdit, ImageView ivLocation,
                                         ImageView ivUnlocation, long eventId, String checkIn, OnClickListener listener) {
        // This is the same editor gate as for the located icon; only this overload passes a
        // listener on.
        if (cbEdit.getVisibility() != View.VISIBLE) {
            ivUnlocation.setVisibility(View.GONE);
            return;
        }
        setUnlocation(context, fragmentManager, ivLocation, ivUnlocation, eventId, checkIn, listener);
    }

    private void setUnlocation(final Context context, final FragmentManager fragmentManager, final ImageView ivLocation,
                               final ImageView ivUnlocation, final long eventId, String checkIn, final OnClickListener listener) {
        // This mirrors setLocationObjectEvent: the not-located icon shows only for a blank
        // checkIn, so for the same string at most one of the two icons is visible.
        if (!isEmpty(checkIn)) {
            ivUnlocation.setVisibility(View.GONE);
            ivUnlocation.setOnClickListener(null);
            return;
        }
        ivUnlocation.setVisibility(View.VISIBLE);
        ivUnlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialogFragment dialog = MessageDialogFragment.getInstance("使用打卡功能-到達", "是否打卡", "否", "是");
                dialog.setListener(new OnMessageDialogListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    // Cancel does nothing; only confirm goes on to read the position and send it.
                    @Override
                    public void onConfirmClick() {
                        checkIn(context, ivLocation, ivUnlocation, eventId, listener);
                    }
                });
                dialog.show(fragmentManager, MessageDialogFragment.TAG);
            }
        });
    }

    private void checkIn(final Context context, final ImageView ivLocation, final ImageView ivUnlocation,
                         long eventId, final OnClickListener listener) {
        // The position is read once and the GpsObject removed right away. Without a fix nothing is
        // sent, the icons stay, and the user must tap again.
        GpsObject gpsObject = new GpsObject(context);
        final String location = gpsObject.getLocDataString();
        gpsObject.remove();
        if (isEmpty(location)) {
            Log.w(TAG, "no location fix, check-in not sent");
            return;
        }

        // The arrival time sent is the device's current date-time from dateMethod, taken when the
        // call is made.
        Api.setCalendarLocation(eventId, location, dateMethod.getDateTime(), new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object tag, Api.REQUEST request, String response) {
                // The answered event replaces the local one, as after the editor's own saves.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // The response is parsed as a CalendarEvent array, and its first element is
                // upserted by primary key inside the transaction.
                realm.copyToRealmOrUpdate((CalendarEvent) Utils.fromGson(response, CalendarEvent[].class).get(0));
                realm.commitTransaction();
                realm.close();
                // The icons swap only after the server accepts, using the position just sent as
                // the new check-in, so the located tap opens that same place.
                ivUnlocation.setVisibility(View.GONE);
                ivUnlocation.setOnClickListener(null);
                setLocationObjectEvent(context, ivLocation, location);
                if (listener != null) {
                    listener.onReturn(location);
                }
            }

            @Override
            public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
                // On failure the icons stay as they were, so the not-located icon can be tapped
                // again.
                Log.w(TAG, "check-in failed: " + error);
            }
        });
    }

    private void showOpenMap(final Context context, final String coordinate) {
        new AlertDialog.Builder(context)
                .setMessage(TranslationV1.getTranslation(TranslationV1.Key.ServiceSky_Wants_To_Open_Google_Maps))
                .setNegativeButton(TranslationV1.getTranslation(TranslationV1.Key.No_67), null)
                .setPositiveButton(TranslationV1.getTranslation(TranslationV1.Key.Yes_81), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps opens only from an Activity context; with any other context, Yes
                        // just closes the dialog.
                        if (context instanceof Activity) {
                            GoogleMapNavigator.locationByCoordinate((Activity) context, coordinate);
                        }
                    }
                })
                .show();
    }

    /**
     * Blank means null, empty or whitespace only, so " " counts as no check-in.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
