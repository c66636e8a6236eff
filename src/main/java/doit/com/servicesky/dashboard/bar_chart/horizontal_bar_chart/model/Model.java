package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model;

/**
 * Repair count of one product model, filled by Gson from the dashboard model statistics.
 */
public class Model implements Comparable<Model> {
    private int model_id;
    private String model_name;
    private int count;

    /**
     * Orders by count, largest first, so the most repaired model comes first in the rank.
     */
    @Override
    public int compareTo(Model o) {
        return Integer.compare(o.getCount(), this.count);
    }

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
