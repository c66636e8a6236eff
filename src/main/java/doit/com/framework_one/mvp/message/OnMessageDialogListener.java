/*
 * Callbacks through which MessageDialogFragment reports which of its two buttons was tapped.
 */
package doit.com.framework_one.mvp.message;

public interface OnMessageDialogListener {

    /**
     * 使用者點選取消按鈕
     */
    void onCancelClick();

    /**
     * 使用者點選確認按鈕
     */
    void onConfirmClick();
}
