package doit.com.servicesky.dashboard.progress_chart.model;

/**
 * Case counts of a date range, filled by Gson: count is the total, count1 the undone cases,
 * count2 the warranty cases and count3 the delayed cases.
 */
public class CaseStatistics {
    private int count;
    private int count1;
    private int count2;
    private int count3;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }
}
