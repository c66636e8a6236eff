/*
 * Lets the user pick images, videos or PDFs through the system content picker and turns each pick
 * into a File the app can read. showMediaPicker first checks the storage read permission. When the
 * permission is missing, the fragment is kept in pendingFragment, and the picker starts only once
 * onRequestPermissionsResult sees the grant. startPicker sets isPicking before launching, and
 * onActivityResult handles a result only while that flag is set, then clears it, so each launch is
 * handled at most once. The returned uris are copied one by one by copyToCache, and the listener
 * gets either the whole list or a single error.
 */
package com.github.brirebex.filepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.github.brirebex.capture.utils.PermissionResult;
import com.github.brirebex.capture.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos, videos or PDF files by intent (several at once where the picker allows it). Each
 * chosen document is copied into the app's cache folder, and the copies are handed to the
 * listener. The host fragment forwards onRequestPermissionsResult and onActivityResult.
 */
public class FilePicker {
    /**
     * Request code that ties the picker's result back to this class in onActivityResult; it must
     * differ from any other request code the host fragment uses.
     */
    private static final int REQUEST_PICK_FILE = 0x1C03;
    private static final String[] MEDIA_TYPES = {"image/*", "video/*", "application/pdf"};

    private OnFilePickerListener listener;
    /**
     * Fragment waiting for the permission answer. It is null when no request is pending, and then
     * onRequestPermissionsResult does nothing.
     */
    private Fragment pendingFragment;
    /**
     * True only between launching the picker and handling its result; results that arrive while it
     * is false are ignored.
     */
    private boolean isPicking = false;

    public void setOnFilePickerListener(OnFilePickerListener listener) {
        this.listener = listener;
    }

    public void showMediaPicker(Fragment fragment) {
        if (!PermissionUtils.checkPermission(fragment, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pendingFragment = fragment;
            PermissionUtils.requestPermission(fragment, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        startPicker(fragment);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = pendingFragment;
        if (fragment == null) return;
        List<PermissionResult> results = PermissionUtils.getPermissionResults(fragment, requestCode, permissions, grantResults);
        for (PermissionResult result : results) {
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(result.getPermission())) {
                // Cleared before branching, so a later permission callback cannot start the picker
                // a second time.
                pendingFragment = null;
                if (result.isGranted()) {
                    startPicker(fragment);
                } else {
                    onError(Error.PERMISSION_DENIED);
                }
                return;
            }
        }
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FILE || !isPicking) return;
        isPicking = false;
        // Both a cancelled pick and a result without an intent are reported as CANCELED.
        if (resultCode != Activity.RESULT_OK || data == null) {
            onError(Error.CANCELED);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several picks arrive as ClipData and a single pick as getData; ClipData wins when both
        // are set.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            onError(Error.CANCELED);
            return;
        }
        Context context = fragment.getContext();
        // Without a context nothing is copied and no listener callback fires.
        if (context == null) return;
        List<File> files = new ArrayList<>();
        // Copying stops at the first failure. Files already copied are not passed on, and the
        // listener sees only FILE_READ_FAILED.
        try {
            for (Uri uri : uris) {
                files.add(copyToCache(context, uri));
            }
        } catch (IOException e) {
            onError(Error.FILE_READ_FAILED);
            return;
        }
        if (listener != null) listener.onFileChoose(files);
    }

    private void startPicker(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, MEDIA_TYPES);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Checks that some app can handle the intent before launching it; otherwise NO_PICKER_APP
        // is reported.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            onError(Error.NO_PICKER_APP);
            return;
        }
        // Set just before the launch so that onActivityResult accepts the answer.
        isPicking = true;
        fragment.startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    /**
     * A file:// uri is used as it is; any other uri is copied into cacheDir under its display name
     * (a number is put before the name when that name is already taken).
     */
    private File copyToCache(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String name = getDisplayName(context, uri);
        File file = new File(context.getCacheDir(), name);
        // For example, if "a.pdf" is taken, this tries "1_a.pdf", then "2_a.pdf", and so on until
        // a name is free.
        for (int i = 1; file.exists(); i++) {
            file = new File(context.getCacheDir(), i + "_" + name);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null; this is thrown as an IOException so the caller reports
        // FILE_READ_FAILED.
        if (in == null) throw new IOException("Cannot open " + uri);
        // The nested finally blocks close the output before the input, even when the copy throws.
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    private String getDisplayName(Context context, Uri uri) {
        String name = null;
        // Queries only the display name column; the cursor may be null or have no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0);
            } finally {
                cursor.close();
            }
        }
        // Falls back to the uri's last path segment, then to a name built from the current time in
        // milliseconds.
        if (name == null || name.isEmpty()) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "file_" + System.currentTimeMillis();
        // Slashes are replaced so the name stays a single file directly inside cacheDir rather
        // than becoming a sub-path.
        return name.replace('/', '_');
    }

    private void onError(Error error) {
        if (listener != null) listener.onFilePickerError(error);
    }
}
