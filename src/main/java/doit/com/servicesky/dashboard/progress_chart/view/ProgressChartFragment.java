/*
 * Acts as the Android view for the progress chart presenter. onCreate builds and attaches the
 * presenter, and onCreateView binds the widgets and sets fixed labels, fonts and listeners.
 * onActivityCreated then asks the presenter to load its state, so the widgets exist before the
 * presenter's first update. Presenter updates arrive through the view interface methods, which
 * forward to a ProgressChartHandler built with this fragment, while the public set methods are
 * what change the widgets. User input comes through listener objects that also hold this fragment,
 * and the click methods hand it to the presenter. Dates are picked in a dialog, and case lists
 * open as a fragment added into the activity's content container.
 */
package doit.com.servicesky.dashboard.progress_chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kyleduo.switchbutton.SwitchButton;

import doit.com.framework_one.mvp.dates_picker.DatesPickerDialog;
import doit.com.framework_one.mvp.repair_list.RepairListDialog;
import doit.com.framework_one.utils.TypeFaceProvider;
import doit.com.framework_one.widget.CircleProgressBar;
import doit.com.framework_one.widget.NumberAnimTextView;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dashboard.progress_chart.ProgressChartContact;
import doit.com.servicesky.dashboard.progress_chart.handler.ProgressChartHandler;
import doit.com.servicesky.dashboard.progress_chart.listener.OnCheckedChangeListener;
import doit.com.servicesky.dashboard.progress_chart.listener.OnClickListener;
import doit.com.servicesky.dashboard.progress_chart.presenter.ProgressChartPresenter;

import java.util.Calendar;

public class ProgressChartFragment extends Fragment implements ProgressChartContact.View{

    public final static String TAG ="ProgressChartFragment";
    private ProgressChartContact.Presenter presenter;
    /**
     * Receives every view-interface call from the presenter in place of direct widget updates.
     */
    private ProgressChartHandler handler;

    private TextView tvDate;
    private TextView tvSwitchLabel1;
    private TextView tvSwitchLabel2;
    private TextView tvSwitchLabel3;
    private TextView tvProgressLabel1;
    private TextView tvProgressLabel2;
    private SwitchButton switch1;
    private SwitchButton switch2;
    private SwitchButton switch3;
    private CircleProgressBar progress1;
    private CircleProgressBar progress2;
    private NumberAnimTextView tvProgressNumber1;
    private NumberAnimTextView tvProgressNumber2;

    /**
     * The arguments bundle is empty; nothing here reads arguments back.
     */
    public static ProgressChartFragment getInstance() {
        Bundle args = new Bundle();
        ProgressChartFragment fragment = new ProgressChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before any widget exists. It only reaches the view once
        // onActivityCreated calls into it.
        presenter = new ProgressChartPresenter(getContext());
        presenter.attachView(this);

        handler = new ProgressChartHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_chart, container, false);

        tvDate = view.findViewById(R.id.tv_date);
        switch1 = view.findViewById(R.id.switch_1);
        switch2 = view.findViewById(R.id.switch_2);
        switch3 = view.findViewById(R.id.switch_3);
        tvSwitchLabel1 = view.findViewById(R.id.tv_1);
        tvSwitchLabel2 = view.findViewById(R.id.tv_2);
        tvSwitchLabel3 = view.findViewById(R.id.tv_3);
        progress1 = view.findViewById(R.id.pb_1);
        progress2 = view.findViewById(R.id.pb_2);
        tvProgressNumber1 = view.findViewById(R.id.tv_p_11);
        tvProgressNumber2 = view.findViewById(R.id.tv_p_21);
        tvProgressLabel1 = view.findViewById(R.id.tv_p_12);
        tvProgressLabel2 = view.findViewById(R.id.tv_p_22);

        // set text
        tvProgressLabel1.setText(TranslationV1.getTranslation(TranslationV1.Key.Repair_Case));
        tvSwitchLabel1.setText(TranslationV1.getTranslation(TranslationV1.Key.Case_Display));
        tvSwitchLabel2.setText(TranslationV1.getTranslation(TranslationV1.Key.Warranty_Display));
        tvSwitchLabel3.setText(TranslationV1.getTranslation(TranslationV1.Key.Delay_Display));

        // Fonts, animation duration and listeners need the widgets bound above, so these calls
        // must stay after the findViewById block.
        setFont();
        setNumberAnimTextView();
        registerListener();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound widgets are ready when the presenter loads the
        // saved dates and switch and pushes its first updates.
        presenter.onActivityCreated();
    }

    @Override
    public void onDestroy() {
        // Detaching first means later presenter updates find no view, and the presenter then skips
        // them in its NullPointerException handling.
        presenter.detachView();
        presenter = null;
        handler = null;
        unregisterListener();
        super.onDestroy();
    }

    @Override
    public void updateDateText(String dateText) {
        // Each view-interface method passes its arguments unchanged to the handler.
        handler.setDateText(dateText);
    }

    @Override
    public void updateProgressMax(int progressMax1 , int progressMax2) {
        handler.setProgressMax(progressMax1, progressMax2);
    }

    @Override
    public void updateProgress(int progress1, int progress2) {
        handler.setProgress(progress1, progress2);
    }

    @Override
    public void updateProgress2(int progress2) {
        handler.setProgress2(progress2);
    }

    @Override
    public void updateProgressNumber(String value1, String value2) {
        handler.setProgressNumber(value1, value2);
    }

    @Override
    public void updateProgressNumber2(String value2) {
        handler.setProgressNumber2(value2);
    }

    @Override
    public void updateProgressLabel2(String label2) {
        handler.setProgressLabel2(label2);
    }

    @Override
    public void updateSwitchChecked(boolean checked1, boolean checked2, boolean checked3) {
        handler.setSwitchChecked(checked1, checked2, checked3);
    }

    @Override
    public void showDatesPicker(Calendar startCalendar, Calendar endCalendar) {
        // The chosen range goes back to presenter.selectDate, which saves it and starts a new
        // request. Showing the dialog needs the fragment to be attached to an activity.
        DatesPickerDialog dialog = DatesPickerDialog.getInstances(startCalendar, endCalendar);
        dialog.setOnDatesPickerListener(new DatesPickerDialog.OnDatesPickerListener() {
            @Override
            public void onDatesSelected(Calendar startDate, Calendar endDate) {
                presenter.selectDate(startDate, endDate);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "DatesPickerDialog");
    }

    @Override
    public void showTotalListDialog(Calendar startDate, Calendar endDate) {
        // Each list comes from a RepairListDialog factory for one category and the current range,
        // and is shown through showRepairListDialog.
        showRepairListDialog(RepairListDialog.getTotalListInstance(startDate, endDate));
    }

    @Override
    public void showUndoneListDialog(Calendar startDate, Calendar endDate) {
        showRepairListDialog(RepairListDialog.getUndoneListInstance(startDate, endDate));
    }

    @Override
    public void showWarrantyListDialog(Calendar startDate, Calendar endDate) {
        showRepairListDialog(RepairListDialog.getWarrantyListInstance(startDate, endDate));
    }

    @Override
    public void showDelayListDialog(Calendar startDate, Calendar endDate) {
        showRepairListDialog(RepairListDialog.getDelayListInstance(startDate, endDate));
    }

    /**
     * The set methods are the widget-level counterparts of the view methods above. They are public
     * so they can be called from outside the fragment.
     */
    public void setDateText(String dateText) {
        tvDate.setText(dateText);
    }

    public void setProgressMax(int progressMax1 , int progressMax2) {
        // The presenter passes the same total for both maxima, so the two rings share one scale.
        progress1.setMax(progressMax1);
        progress2.setMax(progressMax2);
    }

    public void setProgress(int progress1, int progress2) {
        // Resetting to 0 before setProgressWithAnimation makes each animated change start from
        // zero rather than from the previous value.
        this.progress1.setProgress(0f);
        this.progress2.setProgress(0f);
        this.progress1.setProgressWithAnimation(progress1);
        this.progress2.setProgressWithAnimation(progress2);
    }

    public void setProgress2(int progress2) {
        // Same reset for the second ring alone. Its maximum is left unchanged, so the new value is
        // drawn against the last total.
        this.progress2.setProgress(0f);
        this.progress2.setProgressWithAnimation(progress2);
    }

    public void setProgressNumber(String value1, String value2) {
        // NumberAnimTextView takes strings. The animation length comes from setNumberAnimTextView.
        tvProgressNumber1.setNumberString(value1);
        tvProgressNumber2.setNumberString(value2);
    }

    public void setProgressNumber2(String value2) {
        tvProgressNumber2.setNumberString(value2);
    }

    public void setProgressLabel2(String label2) {
        tvProgressLabel2.setText(label2);
    }

    public void setSwitchChecked(boolean checked1, boolean checked2, boolean checked3) {
        // The check listeners are removed while the three states are set, so these changes are not
        // delivered to them. Fresh listener instances are registered afterwards.
        unregisterOnCheckChangeListener();
        switch1.setChecked(checked1);
        switch2.setChecked(checked2);
        switch3.setChecked(checked3);
        registerOnCheckChangedListener();
    }

    /**
     * The click methods are entry points for the listener objects, and each forwards straight to
     * the presenter.
     */
    public void clickDate() {
        presenter.clickDate();
    }

    public void clickSwitch1() {
        presenter.clickSwitch1();
    }

    public void clickSwitch2() {
        presenter.clickSwitch2();
    }

    public void clickSwitch3() {
        presenter.clickSwitch3();
    }

    public void clickProgress1() {
        presenter.clickProgress1();
    }

    public void clickProgress2() {
        presenter.clickProgress2();
    }

    private void setFont() {
        // The date uses the regular face, and every label and number uses the semibold face, both
        // loaded from asset paths through TypeFaceProvider.
        tvDate.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
        tvSwitchLabel1.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvSwitchLabel2.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvSwitchLabel3.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvProgressNumber1.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvProgressNumber2.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvProgressLabel1.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tvProgressLabel2.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
    }

    private void setNumberAnimTextView() {
        // Both numbers get the same count-animation duration.
        tvProgressNumber1.setDuration(1500L);
        tvProgressNumber2.setDuration(1500L);
    }

    private void registerListener() {
        registerOnClickListener();
        registerOnCheckChangedListener();
    }

    private void unregisterListener() {
        unregisterOnClickListener();
        unregisterOnCheckChangeListener();
    }

    private void registerOnClickListener() {
        // Each widget gets its own OnClickListener instance holding this fragment. The ring,
        // number and label of each progress all accept clicks.
        tvDate.setOnClickListener(new OnClickListener(this));
        progress1.setOnClickListener(new OnClickListener(this));
        progress2.setOnClickListener(new OnClickListener(this));
        tvProgressNumber1.setOnClickListener(new OnClickListener(this));
        tvProgressNumber2.setOnClickListener(new OnClickListener(this));
        tvProgressLabel1.setOnClickListener(new OnClickListener(this));
        tvProgressLabel2.setOnClickListener(new OnClickListener(this));
    }

    private void unregisterOnClickListener() {
        // Setting null drops each listener, along with its reference to this fragment.
        tvDate.setOnClickListener(null);
        progress1.setOnClickListener(null);
        progress2.setOnClickListener(null);
        tvProgressNumber1.setOnClickListener(null);
        tvProgressNumber2.setOnClickListener(null);
        tvProgressLabel1.setOnClickListener(null);
        tvProgressLabel2.setOnClickListener(null);
    }

    private void registerOnCheckChangedListener(){
        // Called from onCreateView, and again after every setSwitchChecked, which removes these
        // listeners first.
        switch1.setOnCheckedChangeListener(new OnCheckedChangeListener(this));
        switch2.setOnCheckedChangeListener(new OnCheckedChangeListener(this));
        switch3.setOnCheckedChangeListener(new OnCheckedChangeListener(this));
    }

    private void unregisterOnCheckChangeListener() {
        switch1.setOnCheckedChangeListener(null);
        switch2.setOnCheckedChangeListener(null);
        switch3.setOnCheckedChangeListener(null);
    }

    private void showRepairListDialog(RepairListDialog dialog) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The tag lookup keeps at most one list fragment added at a time, so a second tap while
        // one is shown does nothing.
        if (fm.findFragmentByTag("RepairListDialog") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The list is added into the fragmentContent1 container as an ordinary fragment, and
            // the back-stack entry lets Back remove it.
            ft.addToBackStack(null);
            ft.add(R.id.fragmentContent1, dialog, "RepairListDialog");
            ft.commit();
        }
    }

}
