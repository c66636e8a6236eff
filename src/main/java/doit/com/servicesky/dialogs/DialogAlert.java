/*
 * Shows a one-button message dialog whose title, body and button text travel in the fragment
 * arguments, so getInstance must be used to build it. onCreateDialog inflates the custom layout
 * into an AlertDialog and fills it from those arguments. onCreateView then makes the window
 * background transparent and applies the cancelable flag. Pressing the button dismisses the dialog
 * and then calls the optional OnDialogAlert listener, which is a plain field set through
 * setOnDialogAlert.
 */
package doit.com.servicesky.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;

public class DialogAlert extends DialogFragment {
    public static final String TAG = "DIALOG_ALERT";
    private OnDialogAlert onDialogAlert;
    public enum ALERT_TYPE{
        SESSION_EXPIRED,
        OTHERS
    }
    /**
     * Starts as OTHERS; nothing in this class changes it, and getAlertType only reports it.
     */
    ALERT_TYPE alert_type = ALERT_TYPE.OTHERS;

    public DialogAlert() {

    }

    /**
     * Shorthand that builds a cancelable dialog.
     */
    public static DialogAlert getInstance(String title, String content, String btText) {
        return getInstance(title, content, btText, true);
    }

    /**
     * The strings go into the Bundle under fixed keys that onCreateDialog and onCreateView read
     * back; fragment arguments outlive recreation, unlike the listener field.
     */
    public static DialogAlert getInstance(String title, String content, String btText, boolean isCancelable) {
        Bundle arg = new Bundle();
        arg.putString("DIALOG_ALERT_TITLE", title);
        arg.putString("DIALOG_ALERT_CONTENT", content);
        arg.putString("DIALOG_ALERT_BTTEXT", btText);
        arg.putBoolean("CANCELABLE", isCancelable);

        DialogAlert fragment = new DialogAlert();
        fragment.setArguments(arg);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog, not a container, hosts the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert, null);
        builder.setView(view);
        String title = getArguments().getString("DIALOG_ALERT_TITLE");
        String content = getArguments().getString("DIALOG_ALERT_CONTENT");
        String bText = getArguments().getString("DIALOG_ALERT_BTTEXT");

        Button btOK = (Button) view.findViewById(R.id.btOK);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);

        tvTitle.setText(title);
        tvContent.setText(content);
        btOK.setText(bText);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies; the null check lets the button still close the
                // dialog when no listener was set, as on an instance the framework rebuilt.
                DialogAlert.this.dismiss();
                if (onDialogAlert != null)
                    onDialogAlert.onDismiss();
            }
        });

        return builder.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A missing CANCELABLE key reads as false, which makes the dialog non-cancelable.
        setCancelable(getArguments().getBoolean("CANCELABLE"));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public interface OnDialogAlert{
        void onDismiss();
    }

    public ALERT_TYPE getAlertType() {
        return alert_type;
    }

    public void setOnDialogAlert(OnDialogAlert onDialogAlert) {
        this.onDialogAlert = onDialogAlert;
    }
}
