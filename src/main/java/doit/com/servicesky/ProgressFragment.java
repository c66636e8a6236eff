/*
 * Shows the fragment_progress layout as an overlay and installs itself as the root view's touch
 * listener, so the onTouch handling below applies to every touch that lands on the overlay.
 */
package doit.com.servicesky;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ProgressFragment extends Fragment implements View.OnTouchListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        view.setOnTouchListener(this);
        return view;
    }

    // Consumes all touches so views underneath the progress overlay stay inactive.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
