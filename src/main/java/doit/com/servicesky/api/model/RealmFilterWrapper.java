/*
 * Pairs a position with display text. toString returns the text, so anything that renders items
 * through toString shows the text while the position stays available.
 */
package doit.com.servicesky.api.model;

public class RealmFilterWrapper {
    int position;
    String textToDisplay;

    public RealmFilterWrapper (int position, String textToDisplay) {
        this.position = position;
        this.textToDisplay = textToDisplay;
    }

    public int getPosition() {
        return position;
    }

    public String getTextToDisplay() {
        return textToDisplay;
    }

    @Override
    public String toString() {
        return getTextToDisplay();
    }
}
