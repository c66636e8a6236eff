/*
 * Shows a date-range label, four translated stage captions and three animated number fields, each
 * followed by an "Hour" caption, as the view side of an MVP pair. onCreate builds the presenter
 * and a StepChartHandler, and onCreateView binds and styles the widgets. onActivityCreated then
 * lets the presenter start supplying data. Presenter updates arrive through the View interface
 * methods, which pass them on to the handler rather than touching widgets directly. Tapping the
 * date label leads to a DatesPickerDialog, whose chosen range goes back to the presenter.
 */
package doit.com.servicesky.dashboard.step_chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import doit.com.framework_one.mvp.dates_picker.DatesPickerDialog;
import doit.com.framework_one.utils.TypeFaceProvider;
import doit.com.framework_one.widget.NumberAnimTextView;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dashboard.step_chart.StepChartContact;
import doit.com.servicesky.dashboard.step_chart.handler.StepChartHandler;
import doit.com.servicesky.dashboard.step_chart.listener.OnClickListener;
import doit.com.servicesky.dashboard.step_chart.presenter.StepChartPresenter;

import java.util.Calendar;

public class StepChartFragment extends Fragment implements StepChartContact.View {
    public final static String TAG = "StepChartFragment";

    /**
     * Animated number fields for the three time differences; tv12, tv22 and tv32 hold the unit
     * caption shown beside each.
     */
    private NumberAnimTextView tv11;
    private NumberAnimTextView tv21;
    private NumberAnimTextView tv31;

    /**
     * Captions for the four stages, filled from the Repair, Assigned, Arrival and Repair_Finish
     * translation keys.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv12;
    private TextView tv22;
    private TextView tv32;

    private TextView tvDate;
    private StepChartContact.Presenter presenter;
    private StepChartHandler handler;

    /**
     * Factory that attaches an empty argument Bundle, so the fragment carries no creation
     * parameters.
     */
    public static StepChartFragment getInstance() {
        Bundle bundle = new Bundle();
        StepChartFragment fragment = new StepChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public StepChartFragment() {
        // empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any view exists, so it must not push UI
        // updates until onActivityCreated calls it.
        presenter = new StepChartPresenter(getContext());
        presenter.attachView(this);

        // The handler keeps a reference to this fragment; presenter-driven updates are funnelled
        // through it instead of going straight to the widgets.
        handler = new StepChartHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_chart, container, false);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tv1 = (TextView) view.findViewById(R.id.tv_1);
        tv2 = (TextView) view.findViewById(R.id.tv_2);
        tv3 = (TextView) view.findViewById(R.id.tv_3);
        tv4 = (TextView) view.findViewById(R.id.tv_4);
        tv11 = (NumberAnimTextView) view.findViewById(R.id.tv_11);
        tv21 = (NumberAnimTextView) view.findViewById(R.id.tv_21);
        tv31 = (NumberAnimTextView) view.findViewById(R.id.tv_31);
        tv12 = ((TextView) view.findViewById(R.id.tv_12));
        tv22 = ((TextView) view.findViewById(R.id.tv_22));
        tv32 = ((TextView) view.findViewById(R.id.tv_32));

        tv12.setText(TranslationV1.getTranslation(TranslationV1.Key.Hour));
        tv22.setText(TranslationV1.getTranslation(TranslationV1.Key.Hour));
        tv32.setText(TranslationV1.getTranslation(TranslationV1.Key.Hour));

        tv1.setText(TranslationV1.getTranslation(TranslationV1.Key.Repair));
        tv2.setText(TranslationV1.getTranslation(TranslationV1.Key.Assigned));
        tv3.setText(TranslationV1.getTranslation(TranslationV1.Key.Arrival));
        tv4.setText(TranslationV1.getTranslation(TranslationV1.Key.Repair_Finish));

        // Fonts and animation duration can only be set once every widget above has been looked up;
        // otherwise these calls would hit null fields.
        setFont();
        setNumberAnimTextView();

        registerListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so the widgets the presenter will update are already bound.
        presenter.onActivityCreated();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the references are cleared before the listener is removed,
        // which drops the fragment's links to presenter and handler.
        presenter.detachView();
        presenter = null;
        handler = null;
        unregisterListener();
        super.onDestroy();
    }

    @Override
    public void updateDateText(String dateString) {
        // Date text from the presenter is passed to the handler rather than set on tvDate here.
        handler.setDateText(dateString);
    }

    @Override
    public void updateDifferenceTime(String differenceOne, String differenceTwo, String differenceThree) {
        handler.setDifferenceTime(differenceOne, differenceTwo, differenceThree);
    }

    @Override
    public void showDatePicker(Calendar startDate, Calendar endDate) {
        // 顯示 Custom 模組 Dates picker dialog
        DatesPickerDialog instances = DatesPickerDialog.getInstances(startDate, endDate);
        instances.setOnDatesPickerListener(new DatesPickerDialog.OnDatesPickerListener() {
            @Override
            public void onDatesSelected(Calendar startDate, Calendar endDate) {
                // The range the user picks goes back to the presenter, which decides what to
                // display next.
                presenter.selectDate(startDate, endDate);
            }
        });
        instances.show(getActivity().getSupportFragmentManager(), "DatesPickerDialog");
    }

    /**
     * Feeds the three difference strings to the animated fields in order: first to tv11, second to
     * tv21, third to tv31.
     */
    public void setDifferenceTime(String differenceOne, String differenceTwo, String differenceThree) {
        tv11.setNumberString(differenceOne);
        tv21.setNumberString(differenceTwo);
        tv31.setNumberString(differenceThree);
    }

    public void setDateText(String dateString) {
        tvDate.setText(dateString);
    }

    /**
     * Public entry for a tap on the date label; the presenter decides whether to show the picker.
     */
    public void clickDate() {
        presenter.clickDate();
    }

    /**
     * Captions and the date use the regular weight; numbers and their unit captions use the
     * semibold weight.
     */
    private void setFont() {
        tvDate.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));

        tv1.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
        tv2.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
        tv3.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
        tv4.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));

        tv11.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tv21.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tv31.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));

        tv12.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tv22.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
        tv32.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf"));
    }

    /**
     * All three number fields share one animation duration, so their counts run in step.
     */
    private void setNumberAnimTextView() {
        tv11.setDuration(1500);
        tv21.setDuration(1500);
        tv31.setDuration(1500);
    }

    private void registerListener() {
        // The listener is given this fragment, so it can call back into clickDate.
        tvDate.setOnClickListener(new OnClickListener(this));
    }

    private void unregisterListener() {
        tvDate.setOnClickListener(null);
    }

}
