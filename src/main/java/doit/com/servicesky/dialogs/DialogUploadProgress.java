/*
 * Shows a non-cancelable progress dialog for a multi-file upload, with two overlaid layouts: one
 * for progress and one for failure. The caller creates it with byte and file totals through
 * getInstance. It then drives it with setUploadFileSize for each packet, setUploadFileNum as files
 * finish, showUploadFailLayout or showUploadSuccess to switch layouts, and reinit to replace the
 * counters. All text builders share the byte and file counters, so each text reflects whatever the
 * fields hold when its builder runs. Methods that touch views work only after onCreateView has
 * found them.
 */
package doit.com.servicesky.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import doit.com.framework_one.widget.CircleProgressBar;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

public class DialogUploadProgress extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "DialogUploadProgress";
    private OnProgressDialogClickListener mListener;
    /**
     * mCurrentUploadSize counts only bytes of finished packets; progress within the current packet
     * is added on the fly in setUploadFileSize.
     */
    private Long mCurrentUploadSize = 0L, mTotalSize = 0L;
    /**
     * mCurrentFileUploadNum is the number of files already uploaded; the failure text treats the
     * rest of mTotalFileNum as failed.
     */
    private int mTotalFileNum = 0, mCurrentFileUploadNum = 0;


    private ConstraintLayout cl_upload, cl_uploadFail;
    private TextView tv_upload_fileSize, tv_upload_fileNum;
    private TextView tv_uploadFail_fileNum, tv_uploadFail_fileSize;
    private TextView tv_upload_progress;

    private Button btn_upload_confirm, btn_upload_cancel;
    private Button btn_uploadFail_reupload, btn_uploadFail_cancel;
    private CircleProgressBar cpb_upload_progress;


    /**
     * Sets the counters and the listener directly on a new instance; they are held only in fields.
     */
    public static DialogUploadProgress getInstance(Long current, Long total, int currentNum, int totalNum, OnProgressDialogClickListener listener) {
        DialogUploadProgress dialog = new DialogUploadProgress();
        dialog.mCurrentUploadSize = current;
        dialog.mTotalSize = total;
        dialog.mCurrentFileUploadNum = currentNum;
        dialog.mTotalFileNum = totalNum;
        dialog.mListener = listener;
        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // buttons or a dismiss by the caller.
        this.setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_upload_progress, container, false);

        // initView must run before the progress reset below, because it assigns tv_upload_progress
        // and cpb_upload_progress.
        initView(view);
        tv_upload_progress.setText("0%");
        cpb_upload_progress.setProgress(0.0F);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Button labels and the count and size texts are reapplied on every resume, so they
        // reflect the fields at that moment, including after reinit.
        btn_upload_cancel.setText(TranslationV1.getTranslation(TranslationV1.Key.Cancel_55));
        btn_upload_confirm.setText(TranslationV1.getTranslation(TranslationV1.Key.Upload_Complete_195));

        btn_uploadFail_cancel.setText(TranslationV1.getTranslation(TranslationV1.Key.Cancel_55));
        btn_uploadFail_reupload.setText(TranslationV1.getTranslation(TranslationV1.Key.Reupload_761));

        tv_upload_fileNum.setText(getUploadFileNumString());
        tv_upload_fileSize.setText(getUploadSizeString());
    }

    private void initView(View view) {
        cl_upload = view.findViewById(R.id.cl_upload);
        cl_uploadFail = view.findViewById(R.id.cl_uploadFail);
        tv_upload_fileSize = view.findViewById(R.id.tv_upload_fileSize);
        tv_upload_fileNum = view.findViewById(R.id.tv_upload_fileNum);
        tv_uploadFail_fileNum = view.findViewById(R.id.tv_uploadFail_fileNum);
        tv_uploadFail_fileSize = view.findViewById(R.id.tv_uploadFail_fileSize);
        tv_upload_progress = view.findViewById(R.id.tv_upload_progress);
        btn_upload_cancel = view.findViewById(R.id.btn_upload_cancel);
        btn_upload_confirm = view.findViewById(R.id.btn_upload_confirm);
        btn_uploadFail_cancel = view.findViewById(R.id.btn_uploadFail_cancel);
        btn_uploadFail_reupload = view.findViewById(R.id.btn_uploadFail_reupload);
        cpb_upload_progress = view.findViewById(R.id.cpb_upload_progress);

        // All four buttons share this fragment's onClick, which tells them apart by view id.
        btn_upload_cancel.setOnClickListener(this);
        btn_upload_confirm.setOnClickListener(this);
        btn_uploadFail_cancel.setOnClickListener(this);
        btn_uploadFail_reupload.setOnClickListener(this);

    }

    /**
     * Shows the total byte count in megabytes of 1024×1024 with one decimal, so 5,767,168 bytes
     * gives 5.5 MB. String.format uses the default locale, so the decimal separator can vary.
     */
    private String getUploadSizeString() {

        double usedSpace = mTotalSize;
        String usedSpaceString = TranslationV1.getTranslation(TranslationV1.Key.Upload_Data_Size_757) + " : ";

        usedSpaceString += String.format("%.1f", usedSpace / 1024 / 1024);
        usedSpaceString += " MB";
        return usedSpaceString;
    }

    private String getUploadFileNumString() {

        String uploadFileNumString = "";

        uploadFileNumString += mCurrentFileUploadNum + " of " + mTotalFileNum;
        uploadFileNumString += " " + TranslationV1.getTranslation(TranslationV1.Key.Uploaded_759);
        return uploadFileNumString;
    }

    /**
     * The division is done in double so the fraction is not truncated before scaling; 524,288 of
     * 10,485,760 bytes gives 5. A zero total yields 0 when current is also zero and
     * Integer.MAX_VALUE otherwise, from casting NaN and infinity to int.
     */
    private int getUploadPercent(Long total, Long current) {

        int percent = (int) ((double) current / total * 100);
        return percent;
    }

    private String getUploadFailFileNumString() {

        String uploadFileNumString = "";
        // Every file not yet counted as uploaded counts as failed, so 7 uploaded out of 10 gives
        // "3 of 10".
        int failFileCount = mTotalFileNum - mCurrentFileUploadNum;
        uploadFileNumString += failFileCount + " of " + mTotalFileNum;
        uploadFileNumString += " " + TranslationV1.getTranslation(TranslationV1.Key.Upload_Failed_194);
        return uploadFileNumString;
    }


    private String getUploadFailFileSizeString() {
        // Remaining bytes are the total minus finished packets, so the partial bytes of an
        // interrupted packet count as remaining.
        double leftSpaceSize = mTotalSize - mCurrentUploadSize;
        String leftSpaceString = TranslationV1.getTranslation(TranslationV1.Key.Data_Size_758) + " : ";

        leftSpaceString += String.format("%.1f", leftSpaceSize / 1024 / 1024);
        leftSpaceString += " MB";
        return leftSpaceString;

    }

    public int getUploadFileNum() {

        return mCurrentFileUploadNum;
    }

    @Override
    public void onClick(View v) {

        Log.i(TAG, "onClick " + v.getId());

        // Every button except reupload dismisses the dialog before notifying; reupload leaves it
        // open and only notifies.
        switch (v.getId()) {
            case R.id.btn_upload_confirm:
                dismiss();
                mListener.onUploadConfirm();
                break;
            case R.id.btn_upload_cancel:
                dismiss();
                mListener.onUploadCancel();
                break;
            case R.id.btn_uploadFail_reupload:
                mListener.onReUpload();
                break;
            case R.id.btn_uploadFail_cancel:
                dismiss();
                mListener.onReUploadDeny();
                break;
        }

    }

    private void setProgress(int progress) {

        cpb_upload_progress.setProgress(progress);
        tv_upload_progress.setText(progress + "%");
    }

    /**
     * Updates the counter and the visible text together, so the view must already exist.
     */
    public void setUploadFileNum(int uploadFileNum) {

        mCurrentFileUploadNum = uploadFileNum;
        tv_upload_fileNum.setText(getUploadFileNumString());
    }

    /**
     * uploadSize is the number of bytes sent so far within the current packet of packetSize bytes.
     * The percent uses finished packets plus this partial amount. Only when the packet is
     * complete, checked with equals on Long values, is packetSize added to the finished total.
     * With a total of 10,485,760 and a packet of 1,048,576, an uploadSize of 524,288 shows 5%; at
     * 1,048,576 it shows 10% and the finished total becomes 1,048,576.
     */
    public void setUploadFileSize(Long packetSize, Long uploadSize) {

        int percent = getUploadPercent(mTotalSize, mCurrentUploadSize + uploadSize);
        setProgress(percent);

        if (uploadSize.equals(packetSize)) {
            mCurrentUploadSize += packetSize;

        }
    }

    /**
     * Switches layouts with INVISIBLE rather than GONE, so the hidden layout still takes up space;
     * each branch refreshes the texts of the layout it shows.
     */
    public void showUploadFailLayout(boolean isFail) {
        if (isFail) {
            cl_upload.setVisibility(View.INVISIBLE);
            cl_uploadFail.setVisibility(View.VISIBLE);
            tv_uploadFail_fileNum.setText(getUploadFailFileNumString());
            tv_uploadFail_fileSize.setText(getUploadFailFileSizeString());
        } else {
            cl_upload.setVisibility(View.VISIBLE);
            cl_uploadFail.setVisibility(View.INVISIBLE);
            tv_upload_fileNum.setText(getUploadFileNumString());
            tv_upload_fileSize.setText(getUploadSizeString());

        }

    }

    /**
     * Replaces all four counters without touching the views; the texts change on the next
     * onResume, showUploadFailLayout or setUploadFileNum.
     */
    public void reinit(Long current, Long total, int currentNum, int totalNum) {

        mCurrentUploadSize = current;
        mTotalSize = total;
        mCurrentFileUploadNum = currentNum;
        mTotalFileNum = totalNum;
    }

    /**
     * Shows the progress layout with the file count and the cancel button hidden and the confirm
     * button visible; clicking confirm dismisses the dialog and calls onUploadConfirm.
     */
    public void showUploadSuccess() {
        cl_upload.setVisibility(View.VISIBLE);
        cl_uploadFail.setVisibility(View.INVISIBLE);
        tv_upload_fileNum.setVisibility(View.INVISIBLE);
        btn_upload_confirm.setVisibility(View.VISIBLE);
        btn_upload_cancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Callbacks for the four buttons; every one except onReUpload arrives after dismiss has been
     * called.
     */
    public interface OnProgressDialogClickListener {
        void onUploadConfirm();

        void onUploadCancel();

        void onReUpload();

        void onReUploadDeny();


    }
}
