/*
 * Builds the signature dialog in code without a layout file: a title, a grey drawing pad of fixed
 * height, and a row of Clear, Cancel and Save buttons, with all texts taken from TranslationV1.
 * The fragment itself is the click listener for the three buttons and tells them apart by
 * reference in onClick. The nested SignaturePadView records touches into a Path and keeps an empty
 * flag. Save checks that flag, renders the path onto a new bitmap, passes it to the listener and
 * then dismisses.
 */
package doit.com.framework_one.mvp.signature_pad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.api.model.TranslationV1;

/**
 * 簽名板: draws a signature with the finger; Save hands the drawing (white background, black
 * strokes) to the listener as a Bitmap and closes the dialog, Clear wipes the pad, Cancel closes
 * without a result. Save with an empty pad does nothing.
 */
public class SignaturePadDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Pad height in dp, converted to pixels through dp() so it keeps the same physical size at any
     * screen density.
     */
    private static final int PAD_HEIGHT_DP = 240;

    /**
     * Optional; without it Save still closes the dialog, but the bitmap is not handed anywhere.
     */
    private OnSignaturePadListener listener;
    private SignaturePadView padView;
    private Button clearButton, cancelButton, saveButton;

    public static SignaturePadDialogFragment getInstance() {
        return new SignaturePadDialogFragment();
    }

    public void setOnSignaturePadListener(OnSignaturePadListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it is called
        // here. getDialog is null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        Context context = getContext();
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView titleText = new TextView(context);
        titleText.setText(TranslationV1.getTranslation(TranslationV1.Key.Sign_Please_800));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTextColor(Color.BLACK);
        root.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        padView = new SignaturePadView(context);
        // The grey pad on the white dialog shows where to draw; the saved bitmap is white instead,
        // because getSignatureBitmap does not draw this background.
        padView.setBackgroundColor(Color.rgb(240, 240, 240));
        LinearLayout.LayoutParams padParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(PAD_HEIGHT_DP));
        padParams.topMargin = padding / 2;
        padParams.bottomMargin = padding / 2;
        root.addView(padView, padParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons are added in the order Clear, Cancel, Save and packed against the end side.
        buttons.setGravity(Gravity.END);
        clearButton = addButton(buttons, TranslationV1.getTranslation(TranslationV1.Key.Clear_801));
        cancelButton = addButton(buttons, TranslationV1.getTranslation(TranslationV1.Key.Cancel_55));
        saveButton = addButton(buttons, TranslationV1.getTranslation(TranslationV1.Key.Save_76));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onClick(View view) {
        if (view == clearButton) {
            padView.clear();
        } else if (view == cancelButton) {
            dismiss();
        } else if (view == saveButton) {
            // empty changes only on a touch-down or on clear, so a single tap is enough to count
            // as a signature.
            if (padView.isEmpty()) return;
            Bitmap bitmap = padView.getSignatureBitmap();
            if (listener != null) {
                listener.onSaved(bitmap);
            }
            // Dismisses only after the listener has received the bitmap.
            dismiss();
        }
    }

    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Multiplies by the screen density; for example, 16 dp is 32 px at density 2.0, and the cast
     * drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Keeps the strokes as one path; a touch that does not move leaves a dot.
     */
    private static class SignaturePadView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean empty = true;

        SignaturePadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps parent views, such as a scrolling container, from taking over the
                    // gesture while the user draws.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    path.moveTo(x, y);
                    // The 0.1 px segment gives the round stroke cap something to draw, which is
                    // what makes the dot visible.
                    path.lineTo(x + 0.1f, y + 0.1f);
                    empty = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Historical points are the samples batched into this move event; adding them
                    // follows fast strokes closely instead of joining only the last positions with
                    // straight lines.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    break;
                // Other actions, such as cancel, are not consumed and leave the path unchanged.
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        void clear() {
            // reset drops every stroke, and empty goes back to true, so Save is refused until the
            // next touch.
            path.reset();
            empty = true;
            invalidate();
        }

        boolean isEmpty() {
            return empty;
        }

        Bitmap getSignatureBitmap() {
            // Clamped to at least 1x1 because createBitmap throws for a zero size, as it would for
            // a view not yet laid out.
            int width = Math.max(getWidth(), 1);
            int height = Math.max(getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White is drawn first because a new ARGB_8888 bitmap starts transparent and the
            // view's grey background is not part of it.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
