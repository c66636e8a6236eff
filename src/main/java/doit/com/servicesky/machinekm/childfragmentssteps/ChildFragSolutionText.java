/*
 * Shows a step's description as text. The text is prefixed with the step's 1-based number when
 * position is 0 or more. onCreateView posts refreshData instead of calling it directly, because
 * refreshData finds its widgets through getView(), which is set only after onCreateView returns.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import doit.com.servicesky.R;

public class ChildFragSolutionText extends ChildFragSolutionParent {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfrag_solutions_textview, container, false);
        view.post(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        });
        return view;
    }

    void refreshData() {
        String prefix = "";
        // Position 2 gives "Step 3: "; the -1 passed by the full-screen activity gives no prefix.
        if (position >= 0)
            prefix = "Step " + (position + 1) + ": ";
        ((TextView) getView().findViewById(R.id.tvText)).setText(prefix + step.getDescription());
        // Scrolling to the top is posted so it runs after the new text is laid out, which resets
        // the scroll position when updateStep swaps steps.
        getView().findViewById(R.id.svSolutionDescription).post(new Runnable() {
            @Override
            public void run() {
                ((NestedScrollView) getView().findViewById(R.id.svSolutionDescription)).fullScroll(View.FOCUS_UP);
            }
        });
    }

    @Override
    public String getCustomTag() {
        return ChildFragSolutionText.class.getName();
    }
}
