package doit.com.servicesky.activity_preview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup that drops down under its anchor. Subclasses build the content and may shift
 * it from the anchor; a null offset shows it right under the anchor's left edge. An outside tap or
 * Back closes it.
 */
public abstract class PopupWindowTemplate {

    private Activity activity;
    private PopupWindow popupWindow;

    public PopupWindowTemplate(Activity activity) {
        this.activity = activity;
    }

    protected abstract View createView(LayoutInflater inflater);

    /**
     * @param position the anchor's place and size on screen, in pixels
     * @param density  the screen's density, to turn dp into pixels
     * @return the shift from the anchor's bottom-left corner, or null for none
     */
    protected abstract Offset setOffset(Position position, Density density);

    protected Activity getActivity() {
        return activity;
    }

    public void show(View anchor) {
        View view = createView(LayoutInflater.from(activity));

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets the focusable popup close on an outside tap or Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Offset offset = setOffset(new Position(location[0], location[1], anchor.getWidth(), anchor.getHeight()),
                new Density(activity.getResources().getDisplayMetrics().density));

        if (offset == null) {
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAsDropDown(anchor, offset.getX(), offset.getY());
        }
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static class Offset {
        private int x;
        private int y;

        public Offset(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    public static class Position {
        private int x;
        private int y;
        private int width;
        private int height;

        public Position(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Density {
        private float density;

        public Density(float density) {
            this.density = density;
        }

        public float getDensity() {
            return density;
        }
    }
}
