package doit.com.servicesky.service_fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Class: 監聽 FCM Token 變化。
 */

public class FcmTokenService extends FirebaseInstanceIdService {

@Override
public void onTokenRefresh() {

}
}
