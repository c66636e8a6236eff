/*
 * Requests Android runtime permissions for an Activity and turns the system's answer into one
 * callback per permission. Every request goes through _requestPermissions. On API 23 and above it
 * keeps only dangerous permissions that are not yet granted, and hands them to
 * ActivityCompat.requestPermissions with the caller's request code. requestAllPermissions feeds it
 * every permission the app's manifest asks for. The arrays the system reports back are passed to
 * onRequestPermissionsResult, which reports each permission as SUCCESS_CODE, FAIL_CODE or
 * REJEST_CODE. The class keeps no state between calls.
 */
package doit.com.servicesky.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Result codes given to PermissionCallback: granted, denied while the system would still show
     * a rationale, and denied with no rationale to show.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int FAIL_CODE = 1;
    public static final int REJEST_CODE = 2;

    /**
     * Called once per permission, with the result code, the request code of the original request
     * and the permission name.
     */
    public interface PermissionCallback{
        void permissionCallback(int permissionCode, int reqCode, String perimissionName);
    }

    /**
     * A null activity is ignored silently, so no request is made and no callback will follow.
     */
    public static void requestPermissions(Activity activity, int rev_code, String... permissions) {
        if (activity == null) {
            return;
        }
        _requestPermissions(activity, rev_code, permissions);
    }

    /**
     *   request all permission in manifest
     */
    public static void requestAllPermissions(Activity act, int rev_code) {
        if (act == null) {
            return;
        }
        //get all permission from manifest-xml
        String[] rst = loadAllPermissions(act);
        // Both null cases end here with nothing requested: loadAllPermissions returns null when
        // the package lookup fails, and requestedPermissions is null when the manifest asks for no
        // permissions.
        if (rst != null) {
            _requestPermissions(act, rev_code, rst);

        }
    }

    /**
     * load all permission in manifest xml file
     */
    private static String[] loadAllPermissions(Activity cxt){
        if (cxt == null) return  null;
        PackageManager pm = cxt.getPackageManager();
        PackageInfo packageInfo;
        try {
            // GET_PERMISSIONS is needed, or requestedPermissions is not filled in.
            packageInfo = pm.getPackageInfo(cxt.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return  null;
        }
        String[] requested = packageInfo.requestedPermissions;
        return requested;
    }

    /**
     * check whether a dangerous permission still has to be requested
     * @param perm string of permission
     * @return true if the permission is dangerous and not yet granted
     */
    private static boolean checkPermission(Context cxt, String perm){
        PackageManager pm = cxt.getPackageManager();
        try{
            PermissionInfo permInfo = pm.getPermissionInfo(perm, PackageManager.GET_META_DATA);
            // PROTECTION_MASK_BASE strips the flag bits, so a level that is dangerous plus extra
            // flags still matches PROTECTION_DANGEROUS. Normal and signature permissions return
            // false, so they are never put in a runtime request.
            if ((permInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                    && ContextCompat.checkSelfPermission(cxt, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.d("PermissionUtil", "add permission info  ");
                return true;
            }
        }catch (PackageManager.NameNotFoundException ex){
            ex.printStackTrace();
            Log.d("PermissionUtil", "Failed to get permission info for " + perm + ", manifest likely missing custom permission declaration");
        }
        return false;
    }
    private static void _requestPermissions(Activity activity, int rev_code, String... perms) {
        if (activity == null) {
            return;
        }

        // Below API 23, permissions are granted at install time and there is no runtime dialog, so
        // nothing is requested.
        if (!isOverMarshmallow()) {
            return;
        }
        List<String> permList = new ArrayList<>();
        for(int i = 0; i < perms.length; ++i) {
            if (checkPermission(activity, perms[i])){
                permList.add(perms[i]);
            }
        }
        //needed permission, we already check

        String[] allReqList = new String[permList.size()];
        permList.toArray(allReqList);
        // An empty filtered list skips the system call, so no dialog appears and no result
        // callback arrives when everything is already granted.
        if(allReqList.length > 0){
            for(int i =0; i< allReqList.length; ++i){
                Log.d("PermissionUtil", allReqList[i]);
            }
            Log.d("PermissionUtil", "requestPermissions");
            // rev_code comes back unchanged in the activity's result callback, which lets the
            // caller tell requests apart.
            ActivityCompat.requestPermissions(activity, allReqList, rev_code);
        }
    }
    private static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * A null callback makes result handling a no-op.
     */
    private static void doExecuteCallBack(int rst_code, int rqc, String permission, PermissionCallback callback){
        if(callback != null){
            callback.permissionCallback(rst_code, rqc, permission);
        }
    }

    /**
     *  request permission call back
     * @param activity activity context
     * @param requestCode request code
     * @param perms all request permission
     * @param grantResults grant results
     * @param callback callback interface
     */
    public static void onRequestPermissionsResult(Activity activity , int requestCode, String[] perms, int[] grantResults, PermissionCallback callback) {
        requestResult(activity, requestCode, perms, grantResults, callback);
    }
    /**
     *  request result handler function
     * @param activity activity context
     * @param requestCode request code
     * @param perms all request permission
     * @param grantResults grant results
     * @param callback callback interface
     */
    private static void requestResult(Activity activity, int requestCode, String[] perms, int[] grantResults, PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        // The loop runs over grantResults, so perms must be at least as long. An empty result, as
        // when a request is interrupted, produces no callbacks.
        for(int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                doExecuteCallBack(SUCCESS_CODE, requestCode, perms[i], callback);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perms[i])) {
                doExecuteCallBack(FAIL_CODE, requestCode, perms[i], callback);
            } else {
                doExecuteCallBack(REJEST_CODE, requestCode, perms[i], callback);
            }
        }

    }


}
