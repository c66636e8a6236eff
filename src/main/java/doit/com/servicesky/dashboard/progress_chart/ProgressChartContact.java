package doit.com.servicesky.dashboard.progress_chart;

import java.util.Calendar;

/**
 * Contract between the progress chart screen and its presenter. View receives display updates, and
 * Presenter receives lifecycle calls and user actions.
 */
public interface ProgressChartContact {
    interface View {
        /**
         * 更新時間字串
         * @param msg
         */
        void updateDateText(String msg);

        /**
         * 顯示選擇時間的介面
         * @param startDate
         * @param endDate
         */
        void showDatesPicker(Calendar startDate, Calendar endDate);

        /**
         * 顯示未完成案件列表
         * @param startDate
         * @param endDate
         */
        void showUndoneListDialog(Calendar startDate, Calendar endDate);

        /**
         * 顯示延遲案件列表
         * @param startDate
         * @param endDate
         */
        void showDelayListDialog(Calendar startDate, Calendar endDate);

        /**
         * 顯示保固案件列表
         * @param startDate
         * @param endDate
         */
        void showWarrantyListDialog(Calendar startDate, Calendar endDate);

        /**
         * 顯示全部案件列表
         * @param startDate
         * @param endDate
         */
        void showTotalListDialog(Calendar startDate, Calendar endDate);

        /**
         * 更新進度條最大值
         * @param progress1
         * @param progress2
         */
        void updateProgressMax(int progress1, int progress2);

        /**
         * 更新進度條百分比
         * @param progress1
         * @param progress2
         */
        void updateProgress(int progress1, int progress2);

        /**
         * 更新第二條進度條百分比
         * @param progress2
         */
        void updateProgress2(int progress2);

        /**
         * 更新進度條數字
         * @param msg1
         * @param msg2
         */
        void updateProgressNumber(String msg1, String msg2);

        /**
         * 更新數字
         * @param msg2
         */
        void updateProgressNumber2(String msg2);

        /**
         * 更新label
         * @param msg2
         */
        void updateProgressLabel2(String msg2);

        /**
         * 更新開關狀態
         * @param spoiler
         * @param delay
         * @param warranty
         */
        void updateSwitchChecked(boolean spoiler, boolean delay, boolean warranty);
    }

    /**
     * clickSwitch1 to clickSwitch3 carry no checked value, so the presenter must track each
     * switch's state itself.
     */
    interface Presenter {
        void attachView(View view);

        void detachView();

        void onActivityCreated();

        void clickProgress1();

        void clickProgress2();

        void clickDate();

        /**
         * Both ends arrive as Calendar objects; any time-of-day part is the caller's concern.
         */
        void selectDate(Calendar startDate, Calendar endDate);

        void clickSwitch1();

        void clickSwitch2();

        void clickSwitch3();
    }
}
