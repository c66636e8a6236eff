package doit.com.servicesky.utils.animations;

/**
 * An enter and exit animation pair for fragment transactions. Popping the back stack plays the
 * same pair: the screen that comes back enters and the one that leaves exits.
 */
public class CustomAnimations {

    private int enter;
    private int exit;

    public CustomAnimations(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return enter;
    }

    public int getPopExit() {
        return exit;
    }
}
