/*
 * Draws a line chart of per-user counts over a series of dates, with a six-slot legend, a title
 * and a date label that opens a month-range picker. The fragment is the view side of a presenter:
 * it creates and attaches the presenter in onCreate, asks it to begin in onActivityCreated and
 * detaches it in onDestroy. The presenter drives the screen through the contract methods. Date
 * text, legend entries and the chart redraw are handed to a LineChartHandler rather than applied
 * to the widgets directly. Chart data passes from updateChartData through the legend, the y-axis
 * range and the building of the data sets, and ends in an animated redraw.
 */
package doit.com.servicesky.dashboard.line_chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.months_picker.MonthsPickerDialog;
import doit.com.framework_one.utils.TypeFaceProvider;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dashboard.line_chart.LineBarChartContact;
import doit.com.servicesky.dashboard.line_chart.handler.LineChartHandler;
import doit.com.servicesky.dashboard.line_chart.listener.OnClickListener;
import doit.com.servicesky.dashboard.line_chart.model.DashboardFixUserStatistics;
import doit.com.servicesky.dashboard.line_chart.presenter.LineChartPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LineChartFragment extends Fragment implements LineBarChartContact.View {

    public static final String TAG = "LineChartFragment";

    private TextView tvDate, tvTitle;
    private LineChart chart;
    /**
     * Six legend slots, each a marker view and a name label at the same index. Index i matches
     * data[i] in updateLegend, so users past the sixth are still drawn but get no legend slot.
     */
    private View[] viewArr = new View[6];
    private TextView[] tvArr = new TextView[6];

    /**
     * Line colors are picked by data-set index modulo the array length, so the seventh user reuses
     * the first color.
     */
    private String[] mColors = {
            "#60C569",
            "#FF4C3A",
            "#5FCECA",
            "#F6CC57",
            "#CE6D4A",
            "669CDA"
    };

    private LineBarChartContact.Presenter presenter;
    private LineChartHandler handler;

    /**
     * Builds the fragment with an empty arguments bundle; no arguments are read anywhere in this
     * class.
     */
    public static LineChartFragment getInstance() {

        Bundle args = new Bundle();

        LineChartFragment fragment = new LineChartFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is attached before any view exists. It must not call back into the view
        // methods until onActivityCreated, after onCreateView has bound the widgets.
        presenter = new LineChartPresenter(getContext());
        presenter.attachView(this);

        // The handler is given this fragment; updateDateText, updateLegend and setData pass their
        // results through it.
        handler = new LineChartHandler(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_line_chart, container, false);

        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        chart = (LineChart) rootView.findViewById(R.id.chart);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        // The order of these lookups fixes the legend order: view_1 and tv_1 are slot 0.
        viewArr[0] = rootView.findViewById(R.id.view_1);
        viewArr[1] = rootView.findViewById(R.id.view_2);
        viewArr[2] = rootView.findViewById(R.id.view_3);
        viewArr[3] = rootView.findViewById(R.id.view_4);
        viewArr[4] = rootView.findViewById(R.id.view_5);
        viewArr[5] = rootView.findViewById(R.id.view_6);

        tvArr[0] = (TextView) rootView.findViewById(R.id.tv_1);
        tvArr[1] = (TextView) rootView.findViewById(R.id.tv_2);
        tvArr[2] = (TextView) rootView.findViewById(R.id.tv_3);
        tvArr[3] = (TextView) rootView.findViewById(R.id.tv_4);
        tvArr[4] = (TextView) rootView.findViewById(R.id.tv_5);
        tvArr[5] = (TextView) rootView.findViewById(R.id.tv_6);

        tvTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Sale_Performance_Analysis));

        // With scaling and touch off, the chart is a static picture with no highlighting or
        // dragging.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawBorders(true);
        chart.setMinOffset(0);
        // Dimension resources come back in pixels. Dividing by display density turns them back
        // into dp, which these chart setters expect because the chart converts to pixels itself.
        // For example, a 16dp margin on a density-3 screen is 48px and is passed as 16.
        chart.setExtraOffsets(
                getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_MarginLeft) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_MarginTop) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_MarginRight) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_MarginBottom) / getResources().getDisplayMetrics().density
        );
        chart.setBorderWidth(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_BorderWidth) / getResources().getDisplayMetrics().density);
        chart.setBorderColor(ColorTemplate.rgb("#C8C8C8"));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        // Forcing four labels spaces them evenly across the x range, whatever the number of data
        // points. Each label position is turned into a month name by the formatter below.
        xAxis.setLabelCount(4, true);
        xAxis.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_XAxis_GridLineWidth) / getResources().getDisplayMetrics().density);
        xAxis.enableGridDashedLine(
                getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_XAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_XAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , 0f);
        xAxis.setGridColor(ColorTemplate.rgb("#C8C8C8"));
        xAxis.setTextSize(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_XAxis_TextSize) / getResources().getDisplayMetrics().density);
        xAxis.setTextColor(ColorTemplate.rgb("#7D7D7D"));
        xAxis.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/" + "PingFang-TC-Regular.ttf"));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are whole hours since the epoch (see setData). Converting back to
                // milliseconds gives a Date whose month, in the default time zone, picks the
                // label. Calendar.MONTH counts from 0, hence the +1 to reach the 1 to 12 range
                // that getMonthString accepts.
                long timeStamp = TimeUnit.HOURS.toMillis((long) value);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(timeStamp));
                return getMonthString(calendar.get(Calendar.MONTH) + 1);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        // A minimum of 0, the maximum set in updateChartYAxisMaximum and five forced labels
        // together give four equal steps.
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(5, true);
        leftAxis.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density);
        leftAxis.enableGridDashedLine(
                getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , 0f);
        leftAxis.setGridColor(ColorTemplate.rgb("#C8C8C8"));
        leftAxis.setTextSize(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_TextSize) / getResources().getDisplayMetrics().density);
        leftAxis.setTextColor(ColorTemplate.rgb("#7D7D7D"));
        leftAxis.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/" + "PingFang-TC-Regular.ttf"));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The "#" pattern prints whole numbers only, rounding any fraction half-even.
                return new DecimalFormat("#").format(value);
            }
        });

        // The right axis draws no labels but repeats the left axis grid style and range, so both
        // sides show the same dashed lines.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setLabelCount(5, true);
        rightAxis.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density);
        rightAxis.enableGridDashedLine(
                getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , 0f);
        rightAxis.setGridColor(ColorTemplate.rgb("#C8C8C8"));

        // Fonts and the click listener need the views bound above, so they come last.
        setFont();
        registerListener();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the presenter to begin, now that the view hierarchy exists.
        presenter.onActivityCreated();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the reference is dropped. The date listener is then
        // removed so taps no longer reach this fragment.
        presenter.detachView();
        presenter = null;
        handler = null;
        unregisterListener();
        super.onDestroy();
    }

    @Override
    public void updateDateText(String dateText) {
        // Routed through the handler instead of setting tvDate here.
        handler.setDateText(dateText);
    }

    @Override
    public void updateChartData(Date[] dates, DashboardFixUserStatistics[] data) {

        // Order matters: the legend and the y-axis maximum are set before setData, whose last step
        // redraws and animates the chart with that range.
        updateLegend(data);

        updateChartYAxisMaximum(data);

        setData(dates, data);
    }

    @Override
    public void clearChartData() {
        // A null array makes every legend slot fail its lookup and be hidden, as traced in
        // updateLegend.
        updateLegend(null);
        chart.clear();
    }

    @Override
    public void showDatePicker(Calendar start, Calendar end) {

        // The dialog is built from the given range, and a chosen range goes straight back to the
        // presenter through selectDate.
        MonthsPickerDialog dialog = MonthsPickerDialog.getInstances(start, end);
        dialog.setOnMonthsPickerListener(new MonthsPickerDialog.OnMonthsPickerListener() {
            @Override
            public void onMonthsSelected(Calendar start, Calendar end) {
                presenter.selectDate(start, end);
            }
        });
        // getActivity() is non-null only while the fragment is attached, so this must be called
        // while it is.
        dialog.show(getActivity().getSupportFragmentManager(), "MonthsPickerDialog");

    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Public callbacks to update UI
    /////////////////////////////////////////////////////////////////////////////////////////////

    public void setDataText(String dataText) {
        // Puts the text on the same label that opens the date picker when tapped.
        tvDate.setText(dataText);
    }

    /**
     * Both arrays need at least six entries, one per slot. The visibility values are View
     * constants: updateLegend supplies 0 (VISIBLE) or 4 (INVISIBLE).
     */
    public void setLegendData(int[] visibility, String[] names) {
        int length = viewArr.length;
        for(int i = 0 ; i < length; i++){
            viewArr[i].setVisibility(visibility[i]);
            tvArr[i].setVisibility(visibility[i]);
            tvArr[i].setText(names[i]);
        }

    }

    public void notifyUpdateChartData() {
        // Refreshes the data's cached bounds, then the chart's axes and layout, then reveals the
        // lines left to right over 1000 ms. getData() must be non-null, so this only works after
        // chart.setData, as in setData.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.animateX(1000);
    }

    public void clickDate() {
        // Forwards a date tap to the presenter, which is only set between onCreate and onDestroy.
        presenter.clickDate();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // private functions
    /////////////////////////////////////////////////////////////////////////////////////////////

    private void setFont() {
        // The title uses the semibold face; the date, the legend labels and the axes use the
        // regular one.
        tvDate.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/" + "PingFang-TC-Regular.ttf"));
        tvTitle.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/" + "PingFang-TC-Semibold.ttf"));
        for (TextView tvIgnore : tvArr) {
            tvIgnore.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/" + "PingFang-TC-Regular.ttf"));
        }
    }

    private void registerListener(){
        // The listener is built with this fragment, and unregisterListener removes it in
        // onDestroy.
        tvDate.setOnClickListener(new OnClickListener(this));
    }

    private void unregisterListener(){
        tvDate.setOnClickListener(null);
    }

    private void updateLegend(DashboardFixUserStatistics[] data) {
        // Builds one visibility flag and one name per slot. Any exception while reading data[i] (a
        // null array, an index past the end or a null element) leaves an empty name and visibility
        // 4; otherwise the flag stays 0. For example, with three users, slots 0 to 2 show names
        // and slots 3 to 5 are hidden but keep their space.
        int[] visibility = new int[viewArr.length];
        String[] names = new String[viewArr.length];

        int length = visibility.length;
        for (int i = 0; i < length; i++) {
            int visible = 0;
            String name = "";
            try {
                name = data[i].getFix_user_name();
            } catch (Exception e) {
                visible = 4;
            }
            visibility[i] = visible;
            names[i] = name;
        }
        handler.setLegendData(visibility, names);

    }

    private void updateChartYAxisMaximum(DashboardFixUserStatistics[] data) {
        int max = getMax(data);
        // Rounds the largest count up to a multiple of 4 so that the five forced y labels land on
        // whole numbers. A max of 13 gives ceil(13 / 4) = 4, times 4 = 16, so the labels read 0,
        // 4, 8, 12, 16. An exact multiple is kept, so 12 stays 12, and all-zero data gives 0.
        int maxTidyUp = (int) (Math.ceil((float) max / 4f) * 4);

        float maxRounding = maxTidyUp;

        YAxis leftAxis = chart.getAxisLeft();
        // Both axes get the same maximum so the right grid lines up with the left.
        leftAxis.setAxisMaximum(maxRounding);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(maxRounding);
    }

    private void setData(Date[] times, DashboardFixUserStatistics[] data) {

        chart.resetTracking();

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            DashboardFixUserStatistics user = data[i];

            ArrayList<Entry> values = new ArrayList<>();
            // count_list is a comma-separated list of integers. Value j is plotted at times[j], so
            // times needs at least as many entries as each list. Every piece must parse with
            // Integer.valueOf, or the call throws.
            String[] list = user.getCount_list().split(",");
            for (int j = 0; j < list.length; j++) {
                // X is whole hours since the epoch rather than milliseconds. A float cannot hold
                // current millisecond timestamps exactly, while an hour count fits well inside its
                // 24-bit precision. The x-axis formatter reverses this conversion.
                values.add(new Entry(
                        TimeUnit.MILLISECONDS.toHours(times[j].getTime())
                        , Integer.valueOf(list[j])
                ));
            }

            LineDataSet lineDataSet = new LineDataSet(values, user.getFix_user_name());
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_Value_LineWidth) / getResources().getDisplayMetrics().density);
            lineDataSet.setCircleRadius(getResources().getDimension(R.dimen.Dimens_Fragment_LineChart_Chart_Value_CircleRadius) / getResources().getDisplayMetrics().density);
            // The color index wraps, so the user at index 6 gets mColors[0]. The same color is
            // used for the line and its point circles.
            String color = mColors[i % mColors.length];
            lineDataSet.setColor(ColorTemplate.rgb(color));
            lineDataSet.setCircleColor(ColorTemplate.rgb(color));

            lineDataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(lineDataSets);
        chart.setData(lineData);

        // The redraw goes through the handler rather than calling notifyUpdateChartData directly.
        handler.notifyUpdateChartData();
    }

    private int getMax(DashboardFixUserStatistics[] data) {
        // Starting at 0 means an empty array or all-negative counts give 0. Values are parsed the
        // same way as in setData, so malformed text throws here, before the chart data is rebuilt.
        int max = 0;

        for (DashboardFixUserStatistics user : data) {
            String[] count_list = user.getCount_list().split(",");
            if (count_list != null && count_list.length > 0) {
                for (String tempStr : count_list) {
                    if (Integer.valueOf(tempStr) > max) {
                        max = Integer.valueOf(tempStr);
                    }
                }
            }
        }
        return max;
    }

    private String getMonthString(int month) {
        String monthString = "";
        // Months 1 to 12 map to consecutive fixed translation ids looked up from the database. Any
        // other month returns the literal "error".
        switch (month) {
            case 1:
                monthString = Translation.getTranslationByIdFromDatabase(515);
                break;
            case 2:
                monthString = Translation.getTranslationByIdFromDatabase(516);
                break;
            case 3:
                monthString = Translation.getTranslationByIdFromDatabase(517);
                break;
            case 4:
                monthString = Translation.getTranslationByIdFromDatabase(518);
                break;
            case 5:
                monthString = Translation.getTranslationByIdFromDatabase(519);
                break;
            case 6:
                monthString = Translation.getTranslationByIdFromDatabase(520);
                break;
            case 7:
                monthString = Translation.getTranslationByIdFromDatabase(521);
                break;
            case 8:
                monthString = Translation.getTranslationByIdFromDatabase(522);
                break;
            case 9:
                monthString = Translation.getTranslationByIdFromDatabase(523);
                break;
            case 10:
                monthString = Translation.getTranslationByIdFromDatabase(524);
                break;
            case 11:
                monthString = Translation.getTranslationByIdFromDatabase(525);
                break;
            case 12:
                monthString = Translation.getTranslationByIdFromDatabase(526);
                break;
            default:
                return "error";
        }
        return monthString;
    }

}
