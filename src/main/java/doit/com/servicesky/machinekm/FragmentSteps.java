/*
 * Shows the steps of one solution as a list and, when the layout has a preview container, previews
 * the selected step's file in a child fragment next to it. newInstance stores only the solution
 * id; onCreate looks the solution up again and takes its step list, which onCreateView hands to
 * the adapter. Selecting a step (a tap, or the automatic selection of the first step posted after
 * layout) picks a preview fragment and icon by file type, then replaces or updates the child
 * fragment and rebinds the fullscreen, external-app and touch listeners to that step. onPause
 * pauses a video preview, and onDestroy posts view logs carrying the useful-button state before
 * dropping its view references.
 */
package doit.com.servicesky.machinekm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.custom_views.LayoutInterceptTouch;
import doit.com.servicesky.custom_views.UsefulButton;
import doit.com.servicesky.machinekm.adapters.AdapterSteps;
import doit.com.servicesky.machinekm.childfragmentssteps.ActivityFullscreen;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionImage;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionParent;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionPdf;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionText;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionVideo;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionWebview;
import doit.com.servicesky.utils.FileManagerHelper;
import doit.com.servicesky.utils.FileTypes;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class FragmentSteps extends ParentFragment {

    // VARIABLES
    private static final String SOLUTION_ID_TAG = "uMWqEY94gh6YaroZjn3zSNuV6glClczL1lYRYYaX";

    // UI Variables
    ImageButton btBack;
    /**
     * Its state is read in onDestroy: 0 means useful, 2 means not useful, and any other value is
     * sent as unknown.
     */
    UsefulButton btUseful;
    ListView listView;
    TextView tvDescription;
    ImageButton btFullScreen, btExternalApp;
    ImageView ivFileType;
    /**
     * Null when the inflated layout has no preview container; selecting a step then opens the
     * fullscreen activity instead of previewing.
     */
    LayoutInterceptTouch solutionContainer;
    View layoutLeftPanel;

    // Listview adapter
    AdapterSteps adapter;

    // Data
    Solution selectedSolution;
    /**
     * The adapter and the click listener share this list, so a list position indexes straight into
     * it.
     */
    ArrayList<Step> arrSteps;

    /**
     * Only the id goes into the arguments, not the Solution object, so onCreate must be able to
     * resolve it again through Solution.getSolutionByID.
     */
    public static FragmentSteps newInstance(Solution solution) {
        FragmentSteps fragment = new FragmentSteps();
        Bundle args = new Bundle();
        args.putInt(SOLUTION_ID_TAG, solution.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; a fragment created another way has no arguments
        // here.
        selectedSolution = Solution.getSolutionByID(getArguments().getInt(SOLUTION_ID_TAG));
        arrSteps = selectedSolution.getSteps();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_solution_steps, container, false);

        btBack = v.findViewById(R.id.btBack);
        btUseful = v.findViewById(R.id.btUseful);
        listView = v.findViewById(R.id.lvSolutions);
        tvDescription = v.findViewById(R.id.tvSolutionDescription);
        btFullScreen = v.findViewById(R.id.btFullscreen);
        btExternalApp = v.findViewById(R.id.btExternalApp);
        ivFileType = v.findViewById(R.id.ivFileType);
        solutionContainer = v.findViewById(R.id.solutionContainer);
        layoutLeftPanel = v.findViewById(R.id.layoutLeftPanel);

        adapter = new AdapterSteps(this, arrSteps);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // State 1 shows the two extra views and every other state hides them; INVISIBLE keeps
        // their space in the layout.
        btUseful.setStateChangedListener(new UsefulButton.StateChangedListener() {
            @Override
            public void stateChanged(int state) {
                if (state == 1) {
                    getView().findViewById(R.id.btUsefulHack1).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.btUsefulHack2).setVisibility(View.VISIBLE);
                } else {
                    getView().findViewById(R.id.btUsefulHack1).setVisibility(View.INVISIBLE);
                    getView().findViewById(R.id.btUsefulHack2).setVisibility(View.INVISIBLE);
                }
            }
        });


        // When layout is laid out, trigger the click on first item
        v.post(new Runnable() {
            @Override
            public void run() {
                // With no steps there is nothing to select. Without a container the first step is
                // not opened, so entering the screen does not launch the fullscreen activity. The
                // listener reads only the position, so null views and id -1 are passed.
                if (arrSteps.size() > 0 && solutionContainer != null) {
                    itemClickListener.onItemClick(null, null, 0, -1);
                }
            }
        });

        return v;
    }


    //region EVENTS AND LISTENERS

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Position i comes from the list, or 0 from the posted first selection.
            final Step step = arrSteps.get(i);

            // Determine new fragment and iconResourceID based on file type
            ChildFragSolutionParent newFragment;
            final int iconResourceID;
            // Any file type other than the four checked here falls to the text branch.
            if (step.getFileType() == FileTypes.VIDEO) {
                newFragment = new ChildFragSolutionVideo();
                iconResourceID = R.drawable.km_icon_filmplay_white;
            } else if (step.getFileType() == FileTypes.IMAGE) {
                newFragment = new ChildFragSolutionImage();
                iconResourceID = R.drawable.km_icon_picture;
            } else if (step.getFileType() == FileTypes.PDF) {
                newFragment = new ChildFragSolutionPdf();
                iconResourceID = R.drawable.km_icon_pdf_normal_white;
            } else if (step.getFileType() == FileTypes.OTHERS) {
                newFragment = new ChildFragSolutionWebview();
                iconResourceID = R.drawable.km_icon_sexcel_black;
            } else { // FileTypes.TEXT
                newFragment = new ChildFragSolutionText();
                iconResourceID = R.drawable.km_icon_text_white;
            }

            // No preview container in this layout => start Activity for fullscreen view
            if (solutionContainer == null) {
                // Returns before the preview views are touched, since this layout has no preview
                // area.
                startFullScreen(step);
                return;
            }

            // Preview inside the container
            //adjust layout
            if (newFragment instanceof ChildFragSolutionText) {
                tvDescription.setText(null);
                solutionContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                tvDescription.setText("Step "+ (i+1) + ": " + step.getDescription());
                ViewGroup.LayoutParams lp = solutionContainer.getLayoutParams();
                lp.height = (int) (layoutLeftPanel.getHeight() * 0.75);
                solutionContainer.setLayoutParams(lp);
            }
            //replace or send arguments
            ChildFragSolutionParent oldFragment = (ChildFragSolutionParent) getChildFragmentManager().findFragmentById(solutionContainer.getId());
            if (oldFragment == null || !newFragment.getCustomTag().equals(oldFragment.getCustomTag())) {
                //If no old fragment in the container OR if old file type != new file type
                newFragment.setArguments(step, i, oldFragment == null);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.solutionContainer, newFragment);
                transaction.commit();
            } else {
                //If old fragment existed, just update the arguments
                oldFragment.updateStep(step, i);
            }


            btFullScreen.setVisibility(View.VISIBLE);
            ivFileType.setImageResource(iconResourceID);

            // Button fullscreen click
            btFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFullScreen(step);
                }
            });
            // Button external app click
            btExternalApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The file is downloaded first and opened only on success; a failed download
                    // does nothing.
                    FileManagerHelper.DownloadFile(getActivity(), step.getFile_path(), new FileManagerHelper.FileManagerHelperDownloadListener() {
                        @Override
                        public void onDownloadSucces(File file) {
                            openFileExternalApp(file);
                        }

                        @Override
                        public void onDownloadFail() {
                        }
                    });
                }
            });
            tvDescription.setText("Step "+ (i+1) + ": " + step.getDescription());

            // Scroll to top
            getView().findViewById(R.id.scrollView).post(new Runnable() {
                @Override
                public void run() {
                    ((ScrollView) getView().findViewById(R.id.scrollView)).fullScroll(ScrollView.FOCUS_UP);
                }
            });
            // Set listener for button hide/show
            solutionContainer.setOnDispatchTouchEventListener(new LayoutInterceptTouch.CustomOnDispatchTouchEventListener() {
                @Override
                public boolean onDispatchTouchevent(MotionEvent motionEvent) {
                    // Show the buttons again, then hide them after a delay
                    btFullScreen.animate().setStartDelay(0).translationX(0);
                    btExternalApp.animate().setStartDelay(0).translationX(0);
                    ivFileType.animate().setStartDelay(0).translationX(0)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    hidePreviewButtons();
                                }
                            });

                    return false;
                }
            });

            // Starts the delayed hide for the newly selected step.
            hidePreviewButtons();
        }


    };

    /**
     * Buttons slide right by the fullscreen button's width and the icon slides left by that width
     * plus its left margin. For example, a width of 48 and a margin of 16 give +48 and -64. Both
     * moves wait 2000 ms. The null check skips the animation once onDestroy has cleared the views.
     */
    private void hidePreviewButtons() {
        if (btFullScreen != null) {
            btFullScreen.animate().setStartDelay(2000).translationX(btFullScreen.getWidth());
            btExternalApp.animate().setStartDelay(2000).translationX(btFullScreen.getWidth());
            ivFileType.animate().setStartDelay(2000).translationX(-btFullScreen.getWidth() - ((ViewGroup.MarginLayoutParams) ivFileType.getLayoutParams()).leftMargin);
        }
    }

    /**
     * Used both when there is no preview container and from the fullscreen button.
     */
    private void startFullScreen(final Step step) {
        startActivity(ActivityFullscreen.newActivityIntent(getContext(), step));
    }

    /**
     * The MIME type is guessed from the file name; when no type can be guessed, nothing happens
     * and the user gets no message.
     */
    private void openFileExternalApp(File objectFile) {
        String type = URLConnection.guessContentTypeFromName(objectFile.getAbsolutePath());
        if (type != null) {
            // Another app may read the file only through the app's FileProvider and the granted
            // read permission.
            Uri objectFileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", objectFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(objectFileUri, type);
            // The read grant lets the chosen app open the content URI of this private file.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intentChooser = Intent.createChooser(intent, "Choose an app");
            // The raw intent, not the chooser, is resolved, so the toast shows only when no
            // installed app handles this type.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intentChooser);
            } else {
                Toast.makeText(getContext(), "No external app to open file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends both view logs for the solution, passing null for usefulness when the button is in
     * neither state 0 nor 2. Both results are ignored by the shared empty listener. Afterwards it
     * asks FileManagerHelper to delete data and clears the view fields.
     */
    @Override
    public void onDestroy() {

        // State 0 => useful, state 2 => not useful, otherwise unknown
        Boolean isSolutionUseful = null;
        if (btUseful.getState() == 0) {
            isSolutionUseful = true;
        } else if (btUseful.getState() == 2) {
            isSolutionUseful = false;
        }

        Api.OnApiRequestListener onPostLogsListener = new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object sender, Api.REQUEST request, String rawResult) {

            }
            @Override
            public void onFail(Object sender, Api.REQUEST request, Api.Error error) {

            }
        };
        // Post user view solution to server
        Api.postSolutionViewLog(selectedSolution.getId(), true, isSolutionUseful, onPostLogsListener);
        // POST USER VIEW KM SOLUTION TO SERVER
        Api.postKmSolutionViewLog(selectedSolution.getId(), onPostLogsListener);

        // DELETE FILE IF NEED
        FileManagerHelper.deleteSkySaleData();

        // helper release garbage resource
        btBack = null;
        btUseful = null;
        listView = null;
        adapter = null;
        tvDescription = null;
        btFullScreen = null;
        btExternalApp = null;
        solutionContainer = null;
        layoutLeftPanel = null;

        // Called last so the logs and cleanup run while the fragment is still attached.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title comes back after another screen has changed it.
        setTitle(selectedSolution.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a video preview is paused; the other preview types are left as they are.
        if (solutionContainer != null) {
            ChildFragSolutionParent oldFragment = (ChildFragSolutionParent) getChildFragmentManager().findFragmentById(solutionContainer.getId());
            if (oldFragment != null) {
                if (oldFragment instanceof ChildFragSolutionVideo) {
                    ((ChildFragSolutionVideo) oldFragment).pauseVideo();
                }
            }
        }
    }

    @Override
    public String getCustomTag() {
        // Fixed tag that identifies this fragment type.
        return "P6r5p2qfqPgqVs6iUEVORYs2f0VemyBFVpCq6c8r";
    }



}
