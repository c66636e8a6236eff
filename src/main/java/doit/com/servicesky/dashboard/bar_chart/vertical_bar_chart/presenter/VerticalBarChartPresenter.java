/*
 * Connects the chart view, the saved date range and the network model. onActivityCreated must run
 * before clickDate, selectDate or clickBar: it loads selectDate1 and selectDate2, which those
 * methods use, then shows the range and requests data. The model answers through onGetChartData or
 * onNotChartData, possibly on a worker thread. The presenter keeps up to four judges in tempJudges
 * for later bar clicks and name lookups. onActivityCreated and selectDate need an attached view,
 * while the two model callbacks ignore a null view after detach.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.presenter;

import android.content.Context;

import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.VerticalBarChartContact;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.IVerticalBarChartModel;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.IVerticalBarChartPreference;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.Judge;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.VerticalBarChartModelOkhttp;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.VerticalBarChartPreferenceSp;

import java.util.Arrays;
import java.util.Calendar;

public class VerticalBarChartPresenter implements VerticalBarChartContact.Presenter, IVerticalBarChartModel.OnVerticalBarChartModelListener {
    private VerticalBarChartContact.View view;
    private IVerticalBarChartPreference iVerticalBarChartPreference;
    private IVerticalBarChartModel iVerticalBarChartModel;
    /**
     * selectDate copies new times into these same objects instead of replacing them, so any
     * reference already handed to the view sees the new range.
     */
    private Calendar selectDate1, selectDate2;
    /**
     * Null until the first successful fetch, then holds at most four judges.
     */
    private Judge[] tempJudges;

    public VerticalBarChartPresenter(Context context) {
        iVerticalBarChartPreference = new VerticalBarChartPreferenceSp(context);
        iVerticalBarChartModel = new VerticalBarChartModelOkhttp();
    }

    @Override
    public void attachView(VerticalBarChartContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated() {
        selectDate1 = iVerticalBarChartPreference.loadSelectDate1();
        selectDate2 = iVerticalBarChartPreference.loadSelectDate2();
        updateChartData();
    }

    @Override
    public void clickDate() {
        view.showDatePicker(selectDate1, selectDate2);
    }

    @Override
    public void selectDate(Calendar selectDate1, Calendar selectDate2) {
        // Copying the time instead of keeping the caller's calendars means later changes to the
        // picker's objects do not alter the stored range.
        this.selectDate1.setTime(selectDate1.getTime());
        this.selectDate2.setTime(selectDate2.getTime());
        this.iVerticalBarChartPreference.saveSelectDate1(this.selectDate1);
        this.iVerticalBarChartPreference.saveSelectDate2(this.selectDate2);
        updateChartData();
    }

    @Override
    public String getJudgeNameByIndex(int position) {
        // An index outside tempJudges, for example 5 when three judges are stored, gives an empty
        // name instead of throwing.
        try {
            return tempJudges[position].getJudge_name();
        } catch (ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    @Override
    public void clickBar(int index) {
        // index must fall within tempJudges; the chosen judge and the current range are passed to
        // the dialog.
        view.showJudgeListDialog(tempJudges[index], selectDate1, selectDate2);
    }

    @Override
    public void onGetChartData(Judge[] judges) {
        // Show at most the first four judges
        int DATA_COUNT = judges.length < 4 ? judges.length : 4;
        // For example, six judges give DATA_COUNT 4 and keep indexes 0 to 3, while two judges keep
        // both. tempJudges is a new array, separate from the model's.
        tempJudges = Arrays.copyOf(judges, DATA_COUNT);
        try {
            // The view may have been detached while the request ran; the NullPointerException from
            // the null view is ignored.
            view.updateChartData(tempJudges);
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void onNotChartData() {
        try {
            view.clearChartData();
        } catch (NullPointerException ignored) {
        }
    }

    private void updateChartData() {
        view.updateDateText(String.format("%tF \u3000 %tF",
                selectDate1.getTime(),
                selectDate2.getTime()));
        iVerticalBarChartModel.getChartData(selectDate1, selectDate2, this);
    }
}
