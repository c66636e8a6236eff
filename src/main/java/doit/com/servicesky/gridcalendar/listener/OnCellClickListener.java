package doit.com.servicesky.gridcalendar.listener;

import org.joda.time.LocalDate;

/**
 * 日付のクリックイベントリスナー
 */
public interface OnCellClickListener {
    /**
     * セルクリック
     * @param date 日付
     */
    void onCellClickListener(LocalDate date);
}
