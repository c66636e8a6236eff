/*
 * Forwards switch toggles to the weakly held ProgressChartFragment. The id of the toggled button
 * selects clickSwitch1, clickSwitch2 or clickSwitch3, and other ids are ignored.
 */
package doit.com.servicesky.dashboard.progress_chart.listener;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.progress_chart.view.ProgressChartFragment;

import java.lang.ref.WeakReference;

public class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "OnCheckedChangeListener";

    private final WeakReference<Fragment> FRAGMENT;

    public OnCheckedChangeListener(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This is null after the fragment is collected; the NullPointerException that follows is
        // caught and logged.
        ProgressChartFragment fragment = (ProgressChartFragment) FRAGMENT.get();
        try {
            switch (compoundButton.getId()) {
                case R.id.switch_1: {
                    fragment.clickSwitch1();
                    break;
                }
                case R.id.switch_2: {
                    fragment.clickSwitch2();
                    break;
                }
                case R.id.switch_3: {
                    fragment.clickSwitch3();
                    break;
                }
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
