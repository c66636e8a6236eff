/*
 * Shows one step full screen. A caller builds the launch intent with newActivityIntent, which
 * carries only the step's id. onCreate hides the status bar, looks the step up again by that id,
 * and shows its description along with an icon for its file type. It then places the viewer
 * fragment that matches the file type into the full-screen container. The close button only
 * finishes the activity.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.utils.FileTypes;

public class ActivityFullscreen extends AppCompatActivity {

    /**
     * Extra key for the step id; onCreate reads it back with getExtras(), so the activity expects
     * an intent built by newActivityIntent.
     */
    public static final String STEP_ID_TAG = "D9ATX6PA1TCOIPXRGJNCY3F2HGYXU4CQ4EU9DLA8";
    Step step;
    ImageButton btClose;
    TextView tvInfo;
    ImageView ivFileType;

    public static Intent newActivityIntent(Context context, Step step) {
        Intent intent = new Intent(context, ActivityFullscreen.class);
        intent.putExtra(STEP_ID_TAG, step.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide UI first
        if (Build.VERSION.SDK_INT < 16) {
            // Below API 16 the window flag hides the status bar; from 16 on, the decor view's
            // system UI flag does the same.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_fullscreen);

        // Reloads the step through Step.getStepByID rather than receiving the object itself, since
        // the intent holds only the long id.
        step = Step.getStepByID(getIntent().getExtras().getLong(STEP_ID_TAG));
        btClose = findViewById(R.id.btClose);
        tvInfo = findViewById(R.id.tvInfo);
        ivFileType = findViewById(R.id.ivFileType);

        tvInfo.setText(step.getDescription());

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ChildFragSolutionParent f;
        // Only the video case also swaps the close button's icon to the shrink image; a file type
        // not matched by any branch falls back to the text viewer.
        if (step.getFileType() == FileTypes.VIDEO) {
            f = new ChildFragSolutionVideo();
            ivFileType.setImageResource(R.drawable.km_icon_filmplay_white);
            btClose.setImageResource(R.drawable.km_btn_fullscreen_shrink);
        } else if (step.getFileType() == FileTypes.IMAGE) {
            f = new ChildFragSolutionImage();
            ivFileType.setImageResource(R.drawable.km_icon_picture);
        } else if (step.getFileType() == FileTypes.PDF) {
            f = new ChildFragSolutionPdf();
            ivFileType.setImageResource(R.drawable.km_icon_pdf_normal_white);
        } else if (step.getFileType() == FileTypes.OTHERS) {
            f = new ChildFragSolutionWebview();
            ivFileType.setImageResource(R.drawable.km_icon_sexcel_black);
        } else {
            f = new ChildFragSolutionText();
            ivFileType.setImageResource(R.drawable.km_icon_text_white);
        }

        // Position -1 makes the text viewer drop its "Step N:" prefix, and isDefault false makes
        // the video viewer start playback once prepared instead of only cueing it.
        f.setArguments(step, -1, false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already holds before adding the new
        // viewer.
        ft.replace(R.id.fullScreenContainer, f);
        ft.commit();
    }
}
