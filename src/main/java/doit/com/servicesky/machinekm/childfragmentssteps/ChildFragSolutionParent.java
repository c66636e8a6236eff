/*
 * Base class for the step viewers. setArguments packs the step's id, the position and the
 * isDefault flag into a Bundle, and onCreate reads them back, reloading the step by its id.
 * updateStep replaces these values on a live fragment and calls refreshData, which each subclass
 * implements to redraw from step, position and isDefault.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.os.Bundle;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.api.model.Step;

public abstract class ChildFragSolutionParent extends ParentFragment {
    private static final String STEP_ID_TAG = "jktg98234ndnmsjdn21jnIJSDNgtsa,nr$JTki12";
    private static final String POSISTION_TAG = "GZR[,8QBmt=Xq<uR/]^TP;cP5B2BPd^KGN&cJk";
    private static final String IS_DEFAULT_TAG = "*(GFdsafWER234%$#^saaschUgasda31i12";
    boolean isDefault;
    Step step;
    int position;

    public void setArguments(Step step, int position, boolean isDefault) {
        Bundle args = new Bundle();
        args.putLong(STEP_ID_TAG, step.getId());
        args.putInt(POSISTION_TAG, position);
        args.putBoolean(IS_DEFAULT_TAG, isDefault);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        step = Step.getStepByID(getArguments().getLong(STEP_ID_TAG));
        position = getArguments().getInt(POSISTION_TAG);
        // isDefault falls back to false when the bundle lacks the key.
        isDefault = getArguments().getBoolean(IS_DEFAULT_TAG, false);
    }

    public void updateStep(Step newData, int position) {
        this.position = position;
        // An updated step is never treated as default, so a video viewer starts it playing rather
        // than only cueing it.
        isDefault = false;
        step = newData;
        refreshData();
    }

    abstract void refreshData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        step = null;
    }
}
