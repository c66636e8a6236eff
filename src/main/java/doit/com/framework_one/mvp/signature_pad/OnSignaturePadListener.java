/*
 * Callback that receives the bitmap once a signature pad has saved it.
 */
package doit.com.framework_one.mvp.signature_pad;

import android.graphics.Bitmap;

public interface OnSignaturePadListener {
    void onSaved(Bitmap bitmap);
}
