/*
 * getInstance builds the fragment and stores the listener directly on it. onCreateView inflates
 * the layout with a translated cancel label, and the button's click handler is attached only while
 * the fragment is resumed.
 */
package doit.com.servicesky.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

/**
 * Non-cancelable spinning progress dialog with a cancel button. The button notifies the listener
 * and then dismisses.
 */
public class DialogProgressWithCancelFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = DialogProgressWithCancelFragment.class.getSimpleName();

    private OnProgressDialogClickListener listener;

    private Button btnCancel;

    //============================================================================================== get
    public static DialogProgressWithCancelFragment getInstance(OnProgressDialogClickListener listener) {
        DialogProgressWithCancelFragment fragment = new DialogProgressWithCancelFragment();
        // The listener lives only in this field, not in the arguments, so a fragment re-created by
        // the system has none and its button only dismisses.
        fragment.listener = listener;
        return fragment;
    }

    //============================================================================================== override
    @Override
    public void onClick(View view) {
        // The listener is notified before dismiss, so it runs while the dialog is still attached.
        if (R.id.btn_cancel == view.getId()) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }
    }

    //============================================================================================== life cycle
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the content is set, which is why this comes
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do nothing, so the cancel button is the user's way out.
        setCancelable(false);

        View view = inflater.inflate(R.layout.dialogfragment_progress_with_cancel, container, false);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setText(TranslationV1.getTranslation(TranslationV1.Key.Cancel_55));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached in onResume and removed in onPause, so a tap while paused never reaches the
        // listener.
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        btnCancel.setOnClickListener(null);
        super.onPause();
    }

    //============================================================================================== callback
    public interface OnProgressDialogClickListener {
        void onCancelClick();
    }
}
