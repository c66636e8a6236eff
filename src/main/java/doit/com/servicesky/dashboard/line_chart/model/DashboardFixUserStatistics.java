/*
 * Holds one user's statistics row as parsed from JSON, with its counts kept as a comma-separated
 * string, and orders rows by the sum of those counts, largest first.
 */
package doit.com.servicesky.dashboard.line_chart.model;

public class DashboardFixUserStatistics implements Comparable<DashboardFixUserStatistics> {
    private int fix_user_id;
    private String fix_user_name;
    private String count_list;

    /**
     * Sums both rows' comma-separated counts and returns the other row's total minus this one's.
     * For example, "1,2,3" (6) against "4,0,0" (4) gives 4 - 6 = -2, which places this row first.
     */
    @Override
    public int compareTo(DashboardFixUserStatistics o) {
        String[] countListStr1 = this.count_list.split(",");
        String[] countListStr2 = o.getCount_list().split(",");

        int countList1 = 0;
        int countList2 = 0;

        for (int i=0; i<countListStr1.length; i++) {
            countList1 += Integer.valueOf(countListStr1[i]);
            countList2 += Integer.valueOf(countListStr2[i]);
        }

        return (countList2 - countList1);
    }

    public int getFix_user_id() {
        return fix_user_id;
    }

    public void setFix_user_id(int fix_user_id) {
        this.fix_user_id = fix_user_id;
    }

    public String getFix_user_name() {
        return fix_user_name;
    }

    public void setFix_user_name(String fix_user_name) {
        this.fix_user_name = fix_user_name;
    }

    public String getCount_list() {
        return count_list;
    }

    public void setCount_list(String count_list) {
        this.count_list = count_list;
    }
}
