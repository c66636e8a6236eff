/*
 * Coordinates the step chart screen. On activity creation it loads the saved date range, shows it
 * and asks the model for totals. A picked range is copied into the same Calendar objects, saved,
 * and then shown and fetched the same way. Totals come back through onGetDifferenceTime, which
 * formats them and pushes them to the view if one is attached.
 */
package doit.com.servicesky.dashboard.step_chart.presenter;

import android.content.Context;

import doit.com.framework_one.utils.DataFormatter;
import doit.com.framework_one.utils.DataTypeTranslator;
import doit.com.servicesky.dashboard.step_chart.StepChartContact;
import doit.com.servicesky.dashboard.step_chart.model.IStepChartModel;
import doit.com.servicesky.dashboard.step_chart.model.IStepChartPreference;
import doit.com.servicesky.dashboard.step_chart.model.StepChartModelOkhttp;
import doit.com.servicesky.dashboard.step_chart.model.StepChartPreferenceSp;

import java.util.Calendar;

public class StepChartPresenter implements StepChartContact.Presenter, IStepChartModel.OnStepChartModelListener {
    private StepChartContact.View view;
    private IStepChartPreference iStepChartPreference;
    private IStepChartModel iStepChartModel;
    private Calendar startDate, endDate;

    public StepChartPresenter(Context context) {
        this.iStepChartPreference = new StepChartPreferenceSp(context);
        this.iStepChartModel = new StepChartModelOkhttp();
    }

    @Override
    public void attachView(StepChartContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated() {
        startDate = iStepChartPreference.loadSelectDate1();
        endDate = iStepChartPreference.loadSelectDate2();
        updateChart();
    }

    @Override
    public void clickDate() {
        view.showDatePicker(startDate, endDate);
    }

    @Override
    public void selectDate(Calendar startCalendar, Calendar endCalendar) {
        // setTime copies into the existing Calendars rather than replacing them, so startDate and
        // endDate must already have been set by onActivityCreated.
        startDate.setTime(startCalendar.getTime());
        endDate.setTime(endCalendar.getTime());
        iStepChartPreference.saveSelectDate1(startDate);
        iStepChartPreference.saveSelectDate2(endDate);
        updateChart();
    }

    @Override
    public void onGetDifferenceTime(String steps, String kcal, String mins) {
        // An empty string becomes "0"; any other value is parsed as a double and reformatted by
        // DataFormatter.formatInt.
        steps = !steps.equals("") ? DataFormatter.formatInt(DataTypeTranslator.toDouble(steps)) : "0";
        kcal = !kcal.equals("") ? DataFormatter.formatInt(DataTypeTranslator.toDouble(kcal)) : "0";
        mins = !mins.equals("") ? DataFormatter.formatInt(DataTypeTranslator.toDouble(mins)) : "0";
        // The model calls this from a worker thread, possibly after detachView has cleared the
        // view, in which case the NullPointerException is swallowed.
        try {
            view.updateDifferenceTime(steps, kcal, mins);
        } catch(NullPointerException e) {}
    }

    public void updateChart() {
        view.updateDateText(String.format("%tF", startDate.getTime())
                + " \u3000 " + String.format("%tF", endDate.getTime()));
        // Totals show zero until the model answers; the model never answers on failure or on an
        // empty reply.
        view.updateDifferenceTime("0", "0", "0");
        iStepChartModel.getDifferenceTime(startDate, endDate, this);
    }
}
