/*
 * Sends clicks on the date text view to the vertical bar chart fragment, holding the fragment only
 * through a weak reference so the listener does not keep it alive.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.listener;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.view.VerticalBarChartFragment;

import java.lang.ref.WeakReference;

public class OnClickListener implements View.OnClickListener {
    private static final String TAG = "OnClickListener";
    private final WeakReference<Fragment> FRAGMENT;

    public OnClickListener(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void onClick(View v) {
        VerticalBarChartFragment fragment = (VerticalBarChartFragment) FRAGMENT.get();
        try {
            // Only R.id.tv_date is handled, and clicks on any other view do nothing. If the
            // fragment was collected, the call on null throws and is logged.
            switch (v.getId()) {
                case R.id.tv_date:
                    fragment.clickDate();
                    break;
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
