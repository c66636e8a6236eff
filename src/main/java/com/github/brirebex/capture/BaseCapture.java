/*
 * Runs a camera capture as a chain of steps whose tail can be delayed. capture checks the camera
 * and its permission, and startCapture creates the output file and launches the camera app. When
 * the permission must first be asked for, pendingFragment carries the fragment until
 * onRequestPermissionsResult resumes the chain. outputFile links startCapture to onActivityResult,
 * so a result is only acted on after a launch. Each failure reaches the listener through onError.
 */
package com.github.brirebex.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.brirebex.capture.utils.HardwareUtils;
import com.github.brirebex.capture.utils.PermissionResult;
import com.github.brirebex.capture.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Capture by intent: checks the camera and its permission, asks the camera app to write into a
 * new file of the app (shared through the app's FileProvider, authority
 * "&lt;package&gt;.fileProvider"), and hands the file to the listener when the app returns. The host
 * fragment forwards onRequestPermissionsResult and onActivityResult; each capture only answers
 * its own request.
 */
abstract class BaseCapture {

    private OnCaptureListener listener;
    /**
     * Set only while a camera permission request is outstanding, and cleared once a CAMERA result
     * is seen.
     */
    private Fragment pendingFragment;
    /**
     * Set just before the camera app starts and cleared by the first matching result, so one
     * launch yields at most one callback.
     */
    private File outputFile;

    /** Intent action of the camera app. */
    protected abstract String getAction();

    /** Request code of this capture's activity result. */
    protected abstract int getRequestCode();

    /** Name prefix and extension of the output file. */
    protected abstract String getFilePrefix();

    /**
     * Passed as the suffix to File.createTempFile.
     */
    protected abstract String getFileExtension();

    /** Shared storage folder type under the app's external files folder. */
    protected abstract String getFolderType();

    public void setOnCaptureListener(OnCaptureListener listener) {
        this.listener = listener;
    }

    public void capture(Fragment fragment) {
        if (!HardwareUtils.checkHardware(fragment, PackageManager.FEATURE_CAMERA_ANY)) {
            onError(Error.NO_CAMERA);
            return;
        }
        if (!PermissionUtils.checkPermission(fragment, Manifest.permission.CAMERA)) {
            // Kept so that the capture can continue on the same fragment once the answer arrives.
            pendingFragment = fragment;
            PermissionUtils.requestPermission(fragment, Manifest.permission.CAMERA);
            return;
        }
        startCapture(fragment);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = pendingFragment;
        if (fragment == null) return;
        List<PermissionResult> results = PermissionUtils.getPermissionResults(fragment, requestCode, permissions, grantResults);
        // Results for other permissions are skipped; with no CAMERA entry, pendingFragment stays
        // set and nothing is reported.
        for (PermissionResult result : results) {
            if (Manifest.permission.CAMERA.equals(result.getPermission())) {
                pendingFragment = null;
                if (result.isGranted()) {
                    startCapture(fragment);
                } else {
                    onError(Error.PERMISSION_DENIED);
                }
                return;
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for another capture's request code, or with no launch pending, are left for
        // others.
        if (requestCode != getRequestCode() || outputFile == null) return;
        File file = outputFile;
        // Cleared before the listener runs, so a repeated result cannot deliver the same file
        // twice.
        outputFile = null;
        // RESULT_OK alone is not enough: an empty file counts as a cancel and is deleted.
        if (resultCode == Activity.RESULT_OK && file.exists() && file.length() > 0) {
            if (listener != null) listener.onCaptured(file);
        } else {
            if (file.exists()) file.delete();
            onError(Error.CANCELED);
        }
    }

    private void startCapture(Fragment fragment) {
        Context context = fragment.getContext();
        // A fragment that has no context ends the capture without any callback.
        if (context == null) return;
        Intent intent = new Intent(getAction());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            onError(Error.NO_CAPTURE_APP);
            return;
        }
        File file;
        try {
            file = createOutputFile(context);
        } catch (IOException e) {
            onError(Error.FILE_CREATE_FAILED);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write through the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        outputFile = file;
        fragment.startActivityForResult(intent, getRequestCode());
    }

    private File createOutputFile(Context context) throws IOException {
        // Null when external storage is unavailable, in which case the internal files folder is
        // used.
        File folder = context.getExternalFilesDir(getFolderType());
        if (folder == null) folder = context.getFilesDir();
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        String name = getFilePrefix() + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile adds random digits, giving names like IMG_yyyyMMdd_HHmmss_<digits>.jpg
        // that stay unique within the same second.
        return File.createTempFile(name + "_", getFileExtension(), folder);
    }

    private void onError(Error error) {
        if (listener != null) listener.onCaptureError(error);
    }
}
