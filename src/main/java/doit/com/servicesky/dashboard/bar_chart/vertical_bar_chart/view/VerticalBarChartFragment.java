/*
 * Shows per-judge counts as a vertical bar chart under a tappable date label, acting as the view
 * half of a presenter contract. onCreate builds the presenter and the handler, onCreateView styles
 * the chart and wires the date click, and onActivityCreated then starts the presenter. Presenter
 * callbacks send date text and chart refreshes through the handler, while setChartData fills or
 * reuses a single bar data set whose x values are judge indexes. Those same indexes flow back out
 * through the x-axis label formatter and bar selection into presenter lookups, and onDestroy
 * detaches the presenter and drops the date listener.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import doit.com.framework_one.mvp.dates_picker.DatesPickerDialog;
import doit.com.framework_one.mvp.repair_list.RepairListDialog;
import doit.com.framework_one.utils.TypeFaceProvider;
import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.VerticalBarChartContact;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.handler.VerticalBarChartHandler;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.listener.OnClickListener;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.Judge;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.presenter.VerticalBarChartPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 垂直長條圖。
 */
public class VerticalBarChartFragment extends Fragment implements VerticalBarChartContact.View,
        OnChartValueSelectedListener {
    //--------------------------------------Class Private Members
    public static final String TAG = "VerticalBarChartFragment";

    //--------------------------------------Members
    private VerticalBarChartContact.Presenter presenter;

    //--------------------------------------Components
    private TextView tvDate;
    private BarChart chart;

    //--------------------------------------Utilities
    private VerticalBarChartHandler handler;

    //--------------------------------------Class Methods
    /**
     * 取得 VerticalBarChartFragment 的實例。
     * @return verticalBarChartFragment
     */
    public static VerticalBarChartFragment getInstance() {
        // The bundle stays empty, so the fragment takes no arguments and gets all its data from
        // presenter callbacks.
        Bundle bundle = new Bundle();

        VerticalBarChartFragment verticalBarChartFragment = new VerticalBarChartFragment();
        verticalBarChartFragment.setArguments(bundle);
        return verticalBarChartFragment;
    }

    //--------------------------------------Override Methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tvDate and chart are still null at this point; the presenter is attached now but only
        // started later, in onActivityCreated.
        presenter = new VerticalBarChartPresenter(getContext());
        presenter.attachView(this);

        // Date text and chart refreshes requested by presenter callbacks go through this handler
        // rather than straight to the widgets.
        handler = new VerticalBarChartHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vertical_chart, container, false);

        tvDate = view.findViewById(R.id.tv_date);

        chart = view.findViewById(R.id.chart);
        // Zooming is off, values are drawn inside the bars (white text is set in setChartData),
        // and legend and description are hidden since there is only one data set.
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setOnChartValueSelectedListener(this);
        // Min offset 0 removes the chart's own padding, so the extra offsets below alone set the
        // margins; getDimension gives pixels and dividing by density turns them into the dp values
        // the chart expects, e.g. 24 px at density 2.0 becomes 12 dp, which the chart scales back
        // to 24 px.
        chart.setMinOffset(0.0f);
        chart.setExtraOffsets(
                getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_MarginLeft) / getResources().getDisplayMetrics().density,
                getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_MarginTop) / getResources().getDisplayMetrics().density,
                getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_MarginRight) / getResources().getDisplayMetrics().density,
                getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_MarginBottom) / getResources().getDisplayMetrics().density);

        XAxis XAxisChart = chart.getXAxis();
        XAxisChart.setPosition(XAxis.XAxisPosition.BOTTOM);
        XAxisChart.setDrawAxisLine(false);
        XAxisChart.setDrawGridLines(false);
        XAxisChart.setDrawLabels(true);
        XAxisChart.setTextSize(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_XAxis_TextSize) / getResources().getDisplayMetrics().density);
        XAxisChart.setTextColor(ColorTemplate.rgb("#7D7D7D"));
        XAxisChart.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
        // Granularity 1 keeps axis labels on whole numbers, so each label sits under one bar; the
        // formatter casts the x value to an int index, e.g. 2.0 becomes 2 and shows the name of
        // the judge at index 2.
        XAxisChart.setGranularity(1f);
        XAxisChart.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return presenter.getJudgeNameByIndex((int) value);
            }
        });

        YAxis yAxisAxisLeftChart = chart.getAxisLeft();
        yAxisAxisLeftChart.setDrawAxisLine(false);
        yAxisAxisLeftChart.setDrawGridLines(true);
        yAxisAxisLeftChart.setDrawLabels(false);
        yAxisAxisLeftChart.setDrawZeroLine(true);
        // The axis starts at 0 so bars rise from the zero line; labels are hidden, and
        // setLabelCount(5, true) forces exactly five evenly spaced grid lines.
        yAxisAxisLeftChart.setAxisMinimum(0f);
        yAxisAxisLeftChart.setLabelCount(5, true);
        yAxisAxisLeftChart.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density);
        yAxisAxisLeftChart.setGridColor(ColorTemplate.rgb("#F0F0F0"));
        yAxisAxisLeftChart.setZeroLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_YAxis_ZeroLineWidth) / getResources().getDisplayMetrics().density);
        yAxisAxisLeftChart.setZeroLineColor(ColorTemplate.rgb("#C8C8C8"));

        // The right axis gets the same settings as the left, so its grid and zero lines look the
        // same.
        YAxis yAxisRightChart = chart.getAxisRight();
        yAxisRightChart.setDrawAxisLine(false);
        yAxisRightChart.setDrawGridLines(true);
        yAxisRightChart.setDrawLabels(false);
        yAxisRightChart.setDrawZeroLine(true);
        yAxisRightChart.setAxisMinimum(0f);
        yAxisRightChart.setLabelCount(5, true);
        yAxisRightChart.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density);
        yAxisRightChart.setGridColor(ColorTemplate.rgb("#F0F0F0"));
        yAxisRightChart.setZeroLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_YAxis_ZeroLineWidth) / getResources().getDisplayMetrics().density);
        yAxisRightChart.setZeroLineColor(ColorTemplate.rgb("#C8C8C8"));

        setFont();

        // The click listener is added only after tvDate has been found above.
        registerListener();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so once the presenter starts, tvDate and chart are already
        // assigned.
        presenter.onActivityCreated();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before its reference is dropped, and the date click listener
        // is removed before the fragment itself is destroyed.
        presenter.detachView();
        presenter = null;
        handler = null;

        unregisterListener();

        super.onDestroy();
    }

    //--------------------------------------Interface Methods
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's x value is the array index given in setChartData, so the cast yields the
        // index of the tapped judge; e.g. the third bar has x 2.0 and passes 2.
        presenter.clickBar((int) e.getX());
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void updateDateText(String dateText) {
        handler.setDateText(dateText);
    }

    @Override
    public void updateChartData(Judge[] judgeArray) {
        // Data is written into the chart first, so the refresh requested through the handler
        // recomputes from the new entries.
        setChartData(judgeArray);
        handler.notifyUpdateChartData();
    }

    @Override
    public void clearChartData() {
        // clear() drops the chart's data, so the refresh finds getData() null and the next
        // setChartData builds a fresh styled data set.
        chart.clear();
        handler.notifyUpdateChartData();
    }

    @Override
    public void showDatePicker(Calendar minCalendar, Calendar maxCalendar) {
        // The picker opens on the given min and max dates and passes the chosen range back to the
        // presenter.
        DatesPickerDialog dialog = DatesPickerDialog.getInstances(minCalendar, maxCalendar);
        dialog.setOnDatesPickerListener(new DatesPickerDialog.OnDatesPickerListener() {
            @Override
            public void onDatesSelected(Calendar minCalendar, Calendar maxCalendar) {
                presenter.selectDate(minCalendar, maxCalendar);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "DatesPickerDialog");
    }

    @Override
    public void showJudgeListDialog(Judge judge, Calendar startDate, Calendar endDate) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The tag check stops repeated bar taps from stacking a second list dialog while one is
        // showing; the dialog goes into the activity's fragmentContent1 container and onto the
        // back stack, so Back removes it.
        if (fragmentManager.findFragmentByTag("RepairListDialog") == null) {
            RepairListDialog repairListDialog = RepairListDialog.getJudgeListInstance(judge, startDate, endDate);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.fragmentContent1, repairListDialog, "RepairListDialog");
            fragmentTransaction.commit();
        }
    }

    //--------------------------------------Public Methods
    public void setDataText(String dateText) {
        tvDate.setText(dateText);
    }

    public void notifyUpdateChartData() {
        //更新圖表數據。
        BarData barData = chart.getData();
        // barData is null after clearChartData or before any data is set; notifyDataChanged
        // recomputes its min and max after setValues swapped entries, the chart then recalculates
        // its axes, and animateY replays the bars rising over 1000 ms.
        if (barData != null) {
            barData.notifyDataChanged();
        }
        chart.notifyDataSetChanged();
        chart.animateY(1000);
    }

    //--------------------------------------Listeners
    public void clickDate() {
        // Forwards a tap on the date label to the presenter.
        presenter.clickDate();
    }

    //--------------------------------------Private Methods
    /**
     * 設置字型。
     */
    private void setFont() {
        // Uses the same font file as the x-axis labels.
        tvDate.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf"));
    }

    /**
     *  註冊監聽。
     */
    private void registerListener() {
        // OnClickListener here is the package's own class, given this fragment, not
        // android.view.View.OnClickListener.
        tvDate.setOnClickListener(new OnClickListener(this));
    }

    /**
     * 解除註冊監聽。
     */
    private void unregisterListener() {
        // Removes the listener set in registerListener.
        tvDate.setOnClickListener(null);
    }

    /**
     * 設置圖表數據。
     * @param judgeArray
     */
    private void setChartData(Judge[] judgeArray) {
        ArrayList<BarEntry> barEntryList = new ArrayList<>();
        // Each judge becomes one bar at x = its index and y = its count, e.g. counts {4, 0, 7}
        // give bars at 0, 1 and 2 with heights 4, 0 and 7; an empty array gives no entries.
        for (int i = 0; i < judgeArray.length; i++) {
            barEntryList.add(new BarEntry(i, judgeArray[i].getCount()));
        }

        // When a data set already exists, only its entries are swapped, keeping the colour, width
        // and formatter set on first build; notifyUpdateChartData then recomputes the ranges.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            //圖表有數據。
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(barEntryList);
        } else {
            //圖表沒有數據。
            BarDataSet barDataSet = new BarDataSet(barEntryList, null);
            //設置顏色。
            barDataSet.setColor(ColorTemplate.rgb("#669CDA"));
            //設置數據。
            ArrayList<IBarDataSet> iBarDataSetList = new ArrayList<>();
            iBarDataSetList.add(barDataSet);
            BarData barData = new BarData(iBarDataSetList);
            barData.setValueTextColor(ColorTemplate.rgb("#FFFFFF"));
            barData.setValueTextSize(getResources().getDimension(R.dimen.Dimens_Fragment_VerticalChart_Chart_Value_TextSize) / getResources().getDisplayMetrics().density);
            // Each bar takes 0.55 of the one-unit x step, leaving a 0.45 gap between neighbours.
            barData.setBarWidth(0.55f);
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Pattern "#" prints values with no decimals, e.g. 7.0 becomes 7.
                    return new DecimalFormat("#").format(value);
                }
            });
            chart.setData(barData);
        }
    }
}
