/*
 * Coordinates a date-range bar chart between a view, a preference store and a data model.
 * onActivityCreated must run first: it loads both dates from the preference store, and every later
 * method reads or mutates them. It then requests data through updateChartData. The model answers
 * on this same object through onGetChartData or onNotChartData, which keep at most six sorted
 * entries and push them to the view.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.presenter;

import android.content.Context;

import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.HorizontalBarChartContact;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.HorizontalBarChartModelOkhttp;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.HorizontalBarChartPreferenceSp;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.IHorizontalBarChartModel;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.IHorizontalBarChartPreference;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.Model;

import java.util.Arrays;
import java.util.Calendar;

public class HorizontalBarChartPresenter implements HorizontalBarChartContact.Presenter
        , IHorizontalBarChartModel.OnHorizontalBarChartModelListener {
    /**
     * Loaded in onActivityCreated; selectDate copies into these instances instead of replacing
     * them, so they must already be non-null.
     */
    private Calendar selectDate1, selectDate2;

    private IHorizontalBarChartPreference iHorizontalBarChartPreference;
    private IHorizontalBarChartModel iHorizontalBarChartModel;
    private HorizontalBarChartContact.View view;

    /**
     * Sorted, truncated copy of the last response; its index order is the reverse of the chart's
     * bar positions.
     */
    private Model[] tempModels;

    public HorizontalBarChartPresenter(Context context) {
        iHorizontalBarChartPreference = new HorizontalBarChartPreferenceSp(context);
        iHorizontalBarChartModel = new HorizontalBarChartModelOkhttp();
    }

    @Override
    public void attachView(HorizontalBarChartContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated() {
        // 為了 recovery from destroy
        selectDate1 = iHorizontalBarChartPreference.loadSelectDate1();
        selectDate2 = iHorizontalBarChartPreference.loadSelectDate2();
        updateChartData();
    }

    @Override
    public void clickDate() {
        view.showDatePicker(selectDate1, selectDate2);
    }

    @Override
    public void selectDate(Calendar c1, Calendar c2) {
        selectDate1.setTime(c1.getTime());
        selectDate2.setTime(c2.getTime());
        iHorizontalBarChartPreference.saveSelectDate1(selectDate1);
        iHorizontalBarChartPreference.saveSelectDate2(selectDate2);
        updateChartData();
    }

    @Override
    public void clickBar(int position) {
        // Bars are plotted in reverse, so position p maps to index length-1-p: with six models,
        // bar 0 is tempModels[5].
        view.showModelListDialog(tempModels[tempModels.length - 1 - position], selectDate1, selectDate2);
    }

    @Override
    public void onGetChartData(Model[] models) {
        if (models == null) {
            onNotChartData();
            return;
        }
        Arrays.sort(models);
        // Keeps at most the first six sorted models: nine received gives six, three gives three.
        tempModels = Arrays.copyOf(models, models.length < 6 ? models.length : 6);
        // 為了 recovery from destroy
        try {
            // The view is null after detachView, so a late response is dropped by catching the
            // exception.
            view.updateChartData(tempModels);
        } catch (NullPointerException npe) {
        }
    }

    @Override
    public void onNotChartData() {
        // 為了 recovery from destroy
        try {
            view.clearChartData();
        } catch (NullPointerException npe) {
        }
    }

    private void updateChartData() {
        // %tF renders each date as year-month-day, and the two dates are joined by an ideographic
        // space.
        view.updateDateText(String.format("%tF \u3000 %tF", selectDate1.getTime(), selectDate2.getTime()));
        iHorizontalBarChartModel.getChartData(selectDate1, selectDate2, this);
    }
}
