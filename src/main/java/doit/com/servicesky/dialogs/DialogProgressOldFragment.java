/*
 * Shows a fixed progress layout in a dialog with no title bar. It takes no arguments and exposes
 * no way to update its contents. Because it is not cancelable, Back and outside touches don't
 * close it, so the code that shows it must dismiss it.
 */
package doit.com.servicesky.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;

public class DialogProgressOldFragment extends DialogFragment {
    public static final String TAG = DialogProgressOldFragment.class.getSimpleName();

    //============================================================================================== get
    public static DialogProgressOldFragment getInstance() {
        return new DialogProgressOldFragment();
    }

    //============================================================================================== life cycle
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.dialogfragment_progress_old, container, false);
    }
}
