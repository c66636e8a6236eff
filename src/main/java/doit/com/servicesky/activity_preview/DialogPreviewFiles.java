/*
 * Shows a full-screen dialog that pages through a list of repair form files and lets the user
 * remove them one by one. The static show() commits the dialog and copies the list into a static
 * field. onCreate later moves that list into the instance and clears the static field. Removed
 * items are collected in arrDeleted, and on any dismissal the registered listener receives that
 * list, which may be empty.
 */
package doit.com.servicesky.activity_preview;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.RepairFormFile;

import java.util.ArrayList;
import java.util.List;

public class DialogPreviewFiles extends DialogFragment {

    public static final String TAG = "doit.com.servicesky.repair.DialogAssignedTo";

    ViewPager pagerFiles;
    ImageButton btClose;
    Button btDelete;
    int startPosition;
    DialogPreviewFilesAdapter adapter;

    DialogPreviewFilesListener listener;

    /**
     * Hand-off slot between the static show() and onCreate; it holds the list only in between.
     */
    private static ArrayList<Object> arrObjAux;
    private ArrayList<Object> arrObj;
    private ArrayList<Object> arrDeleted;

    public static DialogPreviewFiles show(FragmentManager fm, List<RepairFormFile> listRepairFile, int position) {
        Bundle bundle = new Bundle();
        // The start page travels through the arguments, unlike the list.
        bundle.putInt("position", position);

        DialogPreviewFiles assignedToDialog = new DialogPreviewFiles();
        assignedToDialog.setArguments(bundle);
        assignedToDialog.show(fm, TAG);

        // Filled after show() returns; this works because show() only commits a transaction, so
        // onCreate runs later, when it executes.
        arrObjAux = new ArrayList<>();

        for (Object obj : listRepairFile) {
            arrObjAux.add(obj);
        }

        return assignedToDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taking the list and clearing the static field gives the list to this one instance.
        arrObj = arrObjAux;
        arrObjAux = null;
        startPosition = getArguments().getInt("position");

        arrDeleted = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.dialog_preview_files, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        pagerFiles = (ViewPager) layout.findViewById(R.id.pagerFiles);
        btClose = (ImageButton) layout.findViewById(R.id.btClose);
        btDelete = (Button) layout.findViewById(R.id.btDelete);

        // The adapter shares arrObj itself, so removals here change what it counts.
        adapter = new DialogPreviewFilesAdapter(getChildFragmentManager(), arrObj);
        pagerFiles.setAdapter(adapter);
        pagerFiles.setCurrentItem(startPosition);

        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the page on screen and records it; deleting page 1 of three leaves two,
                // and the adapter's POSITION_NONE makes the pager rebuild its pages.
                arrDeleted.add(arrObj.remove(pagerFiles.getCurrentItem()));
                adapter.notifyDataSetChanged();

                // Removing the last file closes the dialog, which then reports every deletion.
                if(arrObj.size()==0){
                    dismiss();
                }

            }
        });

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taps outside the dialog do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Deletions are reported only if setListener was called before dismissal; closing without
        // deleting passes an empty list.
        if(listener !=null){
            listener.onFilesDeleted(arrDeleted);
        }
    }

    public void setListener(DialogPreviewFilesListener listener) {
        this.listener = listener;
    }

    public interface DialogPreviewFilesListener {
        void onFilesDeleted(ArrayList<Object> arrDeleted);
    }

    @Override
    public void onStart() {
        // Makes the dialog window fill the screen over a transparent background each time the
        // dialog starts.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onStart();
    }
}
