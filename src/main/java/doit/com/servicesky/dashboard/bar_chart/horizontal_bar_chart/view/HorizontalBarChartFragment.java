/*
 * Draws up to six ranked entries as a horizontal bar chart, with a six-slot color legend, a date
 * label and a title, as the view side of the presenter in this package. onCreate builds and
 * attaches the presenter. onCreateView binds and styles the widgets, and only then does
 * onActivityCreated ask the presenter to load, so the widgets exist before the first update. Date
 * text, legend contents and chart refreshes go to the handler built from this fragment, while the
 * public setDataText, setLegendData and notifyUpdateChartData apply such updates to the widgets.
 * Taps on a bar or the date label go back through the presenter, which opens the repair list or
 * date picker dialog.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import doit.com.framework_one.mvp.dates_picker.DatesPickerDialog;
import doit.com.framework_one.mvp.repair_list.RepairListDialog;
import doit.com.framework_one.utils.TypeFaceProvider;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.HorizontalBarChartContact;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.handler.HorizontalBarBarChartHandler;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.listener.OnClickListener;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.Model;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.presenter.HorizontalBarChartPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class HorizontalBarChartFragment extends Fragment
        implements HorizontalBarChartContact.View, OnChartValueSelectedListener {
    public static final String TAG = "HorizontalBarChartFragment";
    private HorizontalBarChartContact.Presenter presenter;
    private HorizontalBarBarChartHandler handler;

    /**
     * Returns a fragment with an empty arguments bundle; no state is passed in.
     */
    public static HorizontalBarChartFragment getInstance() {
        Bundle args = new Bundle();
        HorizontalBarChartFragment fragment = new HorizontalBarChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Created once per fragment instance; onDestroy detaches and drops it.
        presenter = new HorizontalBarChartPresenter(getContext());
        presenter.attachView(this);
        handler = new HorizontalBarBarChartHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View root = inflater.inflate(R.layout.fragment_horizontal_chart, container, false);

        tvDate = root.findViewById(R.id.tv_date);
        chart = root.findViewById(R.id.chart);
        tvTitle = root.findViewById(R.id.tv_title);

        // The six legend slots each pair a View with a TextView at the same index; colors,
        // updateLegend and setLegendData all assume six.
        viewArr[0] = root.findViewById(R.id.view_1);
        viewArr[1] = root.findViewById(R.id.view_2);
        viewArr[2] = root.findViewById(R.id.view_3);
        viewArr[3] = root.findViewById(R.id.view_4);
        viewArr[4] = root.findViewById(R.id.view_5);
        viewArr[5] = root.findViewById(R.id.view_6);

        tvArr[0] = root.findViewById(R.id.tv_1);
        tvArr[1] = root.findViewById(R.id.tv_2);
        tvArr[2] = root.findViewById(R.id.tv_3);
        tvArr[3] = root.findViewById(R.id.tv_4);
        tvArr[4] = root.findViewById(R.id.tv_5);
        tvArr[5] = root.findViewById(R.id.tv_6);

        tvTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Machine_Malfunction_Rank));

        chart.setScaleEnabled(false); // 取消 Chart 縮放功能
        chart.getDescription().setEnabled(false); // 取消 Description
        chart.getLegend().setEnabled(false); // 取消 Legend
        chart.getXAxis().setEnabled(false); // 取消 x 軸
        chart.setDrawBorders(true); // 繪製 chart 外框
        chart.setMinOffset(0); // chart 最小邊界
        // 設定 chart 左、上、右、下邊界
        // getDimension 回傳 px，除以密度轉成 dp
        chart.setExtraOffsets(
                getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_MarginLeft) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_MarginTop) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_MarginRight) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_MarginBottom) / getResources().getDisplayMetrics().density);
        chart.setBorderWidth(getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_BorderWidth) / getResources().getDisplayMetrics().density);
        chart.setBorderColor(ColorTemplate.rgb("#C8C8C8"));
        chart.setOnChartValueSelectedListener(this);

        // 第一個 y 軸 (左軸)
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false); // 不繪製第一個 y 軸
        yAxis.setDrawGridLines(true); // 繪製第一個 y 軸 grid
        yAxis.setDrawLabels(false); // 不繪製第一個 y 軸數字
        yAxis.setAxisMinimum(0); // 設定第一個 y 軸最小值
        // Forcing exactly six labels from 0 to the axis maximum gives five equal steps;
        // updateChartYAxisMaximum rounds the maximum to a multiple of five so each step is a whole
        // number.
        yAxis.setLabelCount(6, true); // 設定第一個 y 軸數字格式量
        yAxis.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density); // 設定第一個 y 軸 grid 線寬
        yAxis.enableGridDashedLine(
                getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , 0); // 設定第一個 y 軸 grid 虛實線
        yAxis.setGridColor(ColorTemplate.rgb("#C8C8C8")); // 設定第一個 y 軸 grid 顏色

        // 第二個 y 軸 (右軸)
        yAxis = chart.getAxisRight();
        yAxis.setDrawAxisLine(false); // 不繪製第二個 y 軸
        yAxis.setDrawGridLines(true); // 繪製第二個 y 軸 grid
        yAxis.setDrawLabels(true); // 繪製第二個 y 軸數字
        yAxis.setAxisMinimum(0); // 設定第二個 y 軸最小值
        yAxis.setLabelCount(6, true); // 設定第二個 y 軸數字格式量
        yAxis.setGridLineWidth(getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridLineWidth) / getResources().getDisplayMetrics().density); // 設定第二個 y 軸 grid 線寬
        yAxis.enableGridDashedLine(
                getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_GridDashedLineLength) / getResources().getDisplayMetrics().density
                , 0); // 設定第二個 y 軸 grid 虛實線
        yAxis.setGridColor(ColorTemplate.rgb("#C8C8C8")); // 設定第二個 y 軸 grid 顏色
        yAxis.setTextSize(getResources().getDimension(R.dimen.Dimens_Fragment_HorizontalChart_Chart_YAxis_TextSize) / getResources().getDisplayMetrics().density); // 設定第二個 y 軸字形大小
        yAxis.setTextColor(ColorTemplate.rgb("#7D7D7D")); // 設定第二個 y 軸字顏色
        yAxis.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf")); // 設定第二個 y 軸字形
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Shows labels with no decimal places; the steps are whole numbers because of the
                // rounding in updateChartYAxisMaximum.
                return new DecimalFormat("#").format(value); // 設定第二個 y 軸數字格式
            }
        });

        setFont();
        registerListener();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
        // Runs after onCreateView, so the date label and chart are bound before the presenter's
        // first updates arrive.
        presenter.onActivityCreated();
    }

    @Override
    public void onDestroy() {
        // Detaching first lets the presenter drop late data responses instead of reaching this
        // destroyed fragment.
        presenter.detachView();
        presenter = null;
        handler = null;
        unregisterListener();
        super.onDestroy();
    }

    @Override
    public void updateDateText(String dateText) {
        handler.setDateText(dateText);
    }

    @Override
    public void updateChartData(Model[] models) {
        // All three steps use the same array, so legend slot k names models[k] while that model is
        // drawn as bar length-1-k.
        updateLegend(models);
        updateChartYAxisMaximum(models);
        updateChart(models);
    }

    @Override
    public void clearChartData() {
        updateLegend(null);
        // Removing the data makes the next updateChart build a new data set instead of reusing the
        // old one.
        chart.clear();
    }

    @Override
    public void showDatePicker(Calendar date1, Calendar date2) {
        DatesPickerDialog datesPickerDialog = DatesPickerDialog.getInstances(date1, date2);
        datesPickerDialog.setOnDatesPickerListener(new DatesPickerDialog.OnDatesPickerListener() {
            @Override
            public void onDatesSelected(Calendar date1, Calendar date2) {
                presenter.selectDate(date1, date2);
            }
        });
        // The picker result is forwarded to presenter.selectDate, which stores the dates and
        // reloads the chart.
        datesPickerDialog.show(getActivity().getSupportFragmentManager(), "DatesPickerDialog");
    }

    @Override
    public void showModelListDialog(Model model, Calendar date1, Calendar date2) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The tag check keeps repeated bar taps from stacking several repair list dialogs.
        if (manager.findFragmentByTag("RepairListDialog") == null) {
            RepairListDialog dialog = RepairListDialog.getModelListInstance(model, date1, date2);
            FragmentTransaction ft = manager.beginTransaction();
            // Added to the back stack so that Back removes the dialog from fragmentContent1.
            ft.addToBackStack(null);
            ft.add(R.id.fragmentContent1, dialog, "RepairListDialog");
            ft.commit();
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // The entry's x is the bar index set in updateChart; the presenter reverses it to find the
        // model.
        presenter.clickBar((int) entry.getX());
    }

    @Override
    public void onNothingSelected() {

    }

    public void setDataText(String dateText) {
        tvDate.setText(dateText);
    }

    public void setLegendData(int[] visibility, String[] legendText) {
        // Both arrays must hold at least six elements, one per legend slot; updateLegend builds
        // them that way.
        for (int i = 0, j = viewArr.length; i < j; i++) {
            viewArr[i].setVisibility(visibility[i]);
            tvArr[i].setVisibility(visibility[i]);
            tvArr[i].setText(legendText[i]);
        }
    }

    public void notifyUpdateChartData() {
        // The data object recomputes its ranges before the chart recalculates its layout, and then
        // the bars grow over 1000 ms.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.animateY(1000); // 執行動畫
    }

    public void clickDate() {
        presenter.clickDate();
    }

    private void setFont() {
        tvDate.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf")); // 設定日期字形
        tvTitle.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Semibold.ttf")); // 設定標題字形

        for (TextView textview : tvArr) {
            textview.setTypeface(TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Regular.ttf")); // 設定 Legend 字形
        }
    }

    private void registerListener() {
        tvDate.setOnClickListener(new OnClickListener(this));
    }

    private void unregisterListener() {
        tvDate.setOnClickListener(null);
    }

    /**
     * 更新 Legend
     *
     * @param models 車型
     */
    private void updateLegend(Model[] models) {
        int[] visibility = new int[viewArr.length];
        String[] legendText = new String[viewArr.length];

        // Each slot is marked visible first; if models is null or shorter than the slot index, the
        // exception resets it to invisible with empty text. With four models, slots 0 to 3 show
        // names and slots 4 and 5 are hidden.
        for (int i = 0, j = visibility.length; i < j; i++) {
            try {
                visibility[i] = View.VISIBLE;
                legendText[i] = models[i].getModel_name();
            } catch (Exception e) {
                visibility[i] = View.INVISIBLE;
                legendText[i] = "";
            }
        }
        handler.setLegendData(visibility, legendText);
    }

    /**
     * 設定 Y 軸最大刻度
     *
     * @param models 車型
     */
    private void updateChartYAxisMaximum(Model[] models) {
        // Rounds the highest count up to a multiple of five: a maximum of 12 gives ceil(2.4) * 5 =
        // 15, labelled 0, 3, 6, 9, 12, 15. A maximum of 0 gives 0.
        int maximum = (int) Math.ceil(getMax(models) / 5.0f) * 5;
        chart.getAxisLeft().setAxisMaximum(maximum);
        chart.getAxisRight().setAxisMaximum(maximum);
    }

    /**
     * 更新 Chart
     *
     * @param models 車型
     */
    private void updateChart(Model[] models) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < models.length; i++) {
            // Bar i takes the count of models[length-1-i], so the last model sits at x 0 and
            // models[0] at the highest x.
            barEntries.add(new BarEntry(i, models[models.length - 1 - i].getCount()));
        }

        // Once the chart holds a data set, only its values and colors are replaced, keeping the
        // bar width and value settings made in the else branch.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            // Colors are reversed along with the bars so each model keeps the color at its own
            // index: with four models, bar 0 shows models[3] in colors[3].
            set.setColors(getReverseColors(models.length));
            set.setValues(barEntries);
        } else {
            BarDataSet set = new BarDataSet(barEntries, null);
            set.setColors(getReverseColors(models.length));

            ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
            iBarDataSets.add(set);
            BarData barData = new BarData(iBarDataSets);
            // Width is in x units, and bars sit one unit apart, so 0.45 leaves a gap wider than
            // each bar.
            barData.setBarWidth(0.45f);
            barData.setDrawValues(false);
            chart.setData(barData);
        }

        handler.notifyUpdateChartData();
    }

    private int getMax(Model[] models) {
        // Starting at 0 means an empty array, or one holding only non-positive counts, yields 0.
        int max = 0;
        for (Model model : models) {
            if (model.getCount() > max) {
                max = model.getCount();
            }
        }
        return max;
    }

    private int[] getReverseColors(int j) {
        // Takes the first j colors; j comes from the model count, which the presenter caps at six.
        int colors[] = Arrays.copyOfRange(this.colors, 0, j);
        // 反轉陣列
        for (int i = 0, h = colors.length / 2; i < h; i++) {
            // Swaps the pair with three XORs. The two indices always differ because i stays below
            // half the length, so no value is zeroed, and the middle element of an odd length
            // stays in place.
            colors[i] = colors[i] ^ colors[colors.length - i - 1];
            colors[colors.length - i - 1] = colors[i] ^ colors[colors.length - i - 1];
            colors[i] = colors[i] ^ colors[colors.length - i - 1];
        }

        return colors;
    }

    /**
     * One color per legend slot, in model index order.
     */
    private int[] colors = new int[]{
            ColorTemplate.rgb("#CE6D4A"),
            ColorTemplate.rgb("#669CDA"),
            ColorTemplate.rgb("#5FCECA"),
            ColorTemplate.rgb("#F6CC57"),
            ColorTemplate.rgb("#60C569"),
            ColorTemplate.rgb("#FF4C3A")
    };
    /**
     * Filled in onCreateView; index k is the legend slot for models[k].
     */
    private View[] viewArr = new View[6];
    private TextView[] tvArr = new TextView[6];
    private TextView tvDate;
    private HorizontalBarChart chart;
    private TextView tvTitle;
}
