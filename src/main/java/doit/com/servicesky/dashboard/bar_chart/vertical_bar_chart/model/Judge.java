package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model;

/**
 * Repair count of one warranty judgement, filled by Gson from the dashboard judge statistics.
 */
public class Judge {
    private int judge_id;
    private String judge_name;
    private int count;

    public int getJudge_id() {
        return judge_id;
    }

    public void setJudge_id(int judge_id) {
        this.judge_id = judge_id;
    }

    public String getJudge_name() {
        return judge_name;
    }

    public void setJudge_name(String judge_name) {
        this.judge_name = judge_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
