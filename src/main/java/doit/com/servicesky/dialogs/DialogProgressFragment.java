/*
 * Shows a modal progress dialog with a title and message taken from its arguments, plus a bar and
 * a percentage label. updateProgressPercentage may be called from any thread: it posts the value
 * through UiHandler, and setProgress then updates the views on the main thread. The handler exists
 * only after onCreate, and the views only after onCreateView. Back and outside touches don't close
 * the dialog; only the cancel button does, after calling the optional listener.
 */
package doit.com.servicesky.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;

import java.lang.ref.WeakReference;

public class DialogProgressFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = DialogProgressFragment.class.getSimpleName();

    private UiHandler uiHandler;
    private OnProgressDialogClickListener listener;

    private Button btnCancel;
    private ProgressBar progressBar;
    private TextView tvProgress;

    /**
     * Argument keys written by getInstance and read back in onCreateView.
     */
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    //============================================================================================== get
    public static DialogProgressFragment getInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);

        DialogProgressFragment fragment = new DialogProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //============================================================================================== setter
    public void setOnProgressDialogClickListener(OnProgressDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call off the main thread because the value is delivered as a handler message rather
     * than written straight into the views.
     */
    public void updateProgressPercentage(int progress) {
        uiHandler.setProgress(progress);
    }

    private void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The doubled percent sign prints a literal %, so 42 is shown as "42%".
        tvProgress.setText(String.format("%d%%", progress));
    }

    //============================================================================================== override
    @Override
    public void onClick(View view) {
        // The listener is optional and is notified before the dialog is dismissed.
        if (R.id.btn_cancel == view.getId()) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }
    }

    //============================================================================================== life cycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uiHandler = new UiHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With the dialog not cancelable, Back and outside touches are ignored, so the cancel
        // button is the only way for the user to close it.
        setCancelable(false);

        View view = inflater.inflate(R.layout.dialogfragment_progress, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        // Assumes the fragment was made with getInstance, which is what puts both keys into the
        // arguments.
        tvTitle.setText(getArguments().getString(KEY_TITLE));
        tvContent.setText(getArguments().getString(KEY_MESSAGE));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cancel listener is attached only while resumed and cleared in onPause.
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        btnCancel.setOnClickListener(null);
        super.onPause();
    }

    //============================================================================================== inner class
    private static class UiHandler extends Handler {
        private WeakReference<DialogFragment> reference;

        private static final String KEY_PROGRESS = "KEY_PROGRESS";
        private static final int SET_PROGRESS = 1;

        private UiHandler(DialogFragment context) {
            this.reference = new WeakReference<DialogFragment>(context);
        }

        private void setProgress(int progress) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_PROGRESS, progress);
            setMessage(SET_PROGRESS, bundle);
        }

        private void setMessage(int what, Bundle data) {
            Message msg = obtainMessage();
            msg.what = what;
            if (data != null) {
                msg.setData(data);
            }
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            DialogProgressFragment context = (DialogProgressFragment) reference.get();
            if (context == null) {
                return;
            }

            if (SET_PROGRESS == msg.what) {
                // getInt returns 0 when the key is missing.
                int progress = msg.getData().getInt(KEY_PROGRESS);
                context.setProgress(progress);
            }
        }
    }

    //============================================================================================== callback
    public interface OnProgressDialogClickListener {
        void onCancelClick();
    }
}
