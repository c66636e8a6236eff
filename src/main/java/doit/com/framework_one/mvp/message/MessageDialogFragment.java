/*
 * Confirmation dialog fragment: a static factory packs the title, message, both button labels and
 * a cancelable flag into the fragment arguments, and onCreateView reads them back to fill a custom
 * layout in a bundled font. Either button reports to an optional OnMessageDialogListener set
 * through setListener and then dismisses the dialog. Because the texts live in the arguments they
 * are read again whenever the view is created, while the listener is held only in a field.
 */
package doit.com.framework_one.mvp.message;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.doit.servicesky.R;

import doit.com.framework_one.utils.TypeFaceProvider;

/**
 * 顯示標題、訊息與取消/確認按鈕的對話視窗
 */
public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by getInstance, which writes them, and by onCreateView and
     * setCancelable, which read them.
     */
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_CANCEL_BUTTON_TEXT = "KEY_CANCEL_BUTTON_TEXT";
    private static final String KEY_CONFIRM_BUTTON_TEXT = "KEY_CONFIRM_BUTTON_TEXT";
    private static final String KAY_CANCELABLE = "KEY_CANCELABLE";

    public static final String TAG = "MessageDialogFragment";

    private OnMessageDialogListener listener;

    /**
     * 建立 Dialog
     *
     * @param title             標題
     * @param message           內容訊息
     * @param cancelButtonText  取消文字
     * @param confirmButtonText 確認文字
     * @return 此 Dialog
     */
    public static MessageDialogFragment getInstance(String title,
                                               String message,
                                               String cancelButtonText,
                                               String confirmButtonText) {
        // Without the flag the dialog is cancelable.
        return getInstance(title, message, cancelButtonText, confirmButtonText, true);
    }

    /**
     * 建立 Dialog
     *
     * @param title             標題
     * @param message           內容訊息
     * @param cancelButtonText  取消文字
     * @param confirmButtonText 確認文字
     * @param cancelable        是否能被取消
     * @return 此 Dialog
     */
    public static MessageDialogFragment getInstance(String title,
                                                    String message,
                                                    String cancelButtonText,
                                                    String confirmButtonText,
                                                    boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_CANCEL_BUTTON_TEXT, cancelButtonText);
        bundle.putString(KEY_CONFIRM_BUTTON_TEXT, confirmButtonText);
        bundle.putBoolean(KAY_CANCELABLE, cancelable);

        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called again on an instance rebuilt from its arguments, since the listener is not
     * saved with them.
     */
    public void setListener(OnMessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation because a window feature has to be requested before the dialog's
        // content is set.
        hideSystemDefaultTitleBar();
        setCancelable();
        View view = inflater.inflate(R.layout.dialogfragment_message, container, false);

        TextView titleText = view.findViewById(R.id.tv_title);
        TextView messageText = view.findViewById(R.id.tv_message);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button confirmButton = view.findViewById(R.id.btn_confirm);

        Bundle bundle = getArguments();
        // Missing texts fall back to an empty string rather than null.
        titleText.setText(bundle.getString(KEY_TITLE, ""));
        messageText.setText(bundle.getString(KEY_MESSAGE, ""));
        cancelButton.setText(bundle.getString(KEY_CANCEL_BUTTON_TEXT, ""));
        confirmButton.setText(bundle.getString(KEY_CONFIRM_BUTTON_TEXT, ""));

        // 使用自訂字型
        Typeface typeface = TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Light.ttf");
        titleText.setTypeface(typeface);
        messageText.setTypeface(typeface);
        cancelButton.setTypeface(typeface);
        confirmButton.setTypeface(typeface);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click still closes the dialog; only the callback is skipped.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    listener.onCancelClick();
                    break;

                case R.id.btn_confirm:
                    listener.onConfirmClick();
                    break;

                default:
                    break;
            }
        }
        // Runs for both buttons, so the dialog never stays open after a click.
        dismiss();
    }

    /**
     * 隱藏系統內建的標題列
     */
    private void hideSystemDefaultTitleBar() {
        // getDialog can be null, for example when the fragment is shown as an embedded view rather
        // than as a dialog, so both it and its window are checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    /**
     * 設定是否能被取消
     */
    private void setCancelable() {
        // Reads the flag that getInstance always stores and applies it through DialogFragment's
        // setCancelable(boolean), which this no-argument method overloads; a missing flag would
        // read as false.
        Bundle bundle = getArguments();
        setCancelable(bundle.getBoolean(KAY_CANCELABLE));
    }
}
