package doit.com.servicesky.gridcalendar.listener;

import org.joda.time.YearMonth;

/**
 * 表示月の変更リスナー
 */
public interface VisibleMonthChangedListener {
    /**
     * 表示月が変更されたときに呼び出される
     * @param yearMonth 年月
     */
    void onMonthChanged(YearMonth yearMonth);
}
