/*
 * Day cell layout whose two public methods switch its background drawable and day-number color
 * between the in-month and out-of-month looks. The fragment's updateCellState casts each grid
 * child to this class and calls one of them per cell.
 */
package doit.com.servicesky.gridcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import doit.com.servicesky.R;

public class GridCalendarCell extends RelativeLayout {
    TextView tvDay;

    public GridCalendarCell(Context context) {
        super(context);
        initializeViews(context);
    }

    public GridCalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public GridCalendarCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public GridCalendarCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // tvDay is found only after inflation from XML, so the two setters rely on the cell having
        // been inflated with that child.
        tvDay = (TextView) findViewById(R.id.tvDay);
    }

    public void setViewAsThisMonth(){
        int fcColor = getContext().getResources().getColor(R.color.mediumJungleGreen);
        setBackgroundResource(R.drawable.cell_background);
        tvDay.setTextColor(fcColor);
    }

    public void setViewAsNotThisMonth(){
        int fcColor = getContext().getResources().getColor(R.color.lavanderGray);
        setBackgroundResource(R.drawable.cell_background_not_this_month);
        tvDay.setTextColor(fcColor);
    }
}
