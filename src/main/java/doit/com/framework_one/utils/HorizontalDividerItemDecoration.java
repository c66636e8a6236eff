/*
 * Draws horizontal dividers in a RecyclerView list. getItemOffsets reserves the divider's
 * intrinsic height below every item except the adapter's final one. onDraw paints the drawable
 * below each attached child.
 */
package doit.com.framework_one.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public HorizontalDividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childCount = parent.getAdapter().getItemCount();

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position < 0) {
            return;
        }

        // Pre-decrementing makes the flag true for every position before the final one: with 5
        // items, positions 0 to 3 get the offset and position 4 gets none.
        boolean isLast = (position < --childCount);

        outRect.set(
                0,
                0,
                0,
                (isLast)? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - params.leftMargin;
            // The bar begins just past the child's bottom margin and is painted for every attached
            // child, the final item included.
            int top = child.getBottom() + params.bottomMargin;

            int right = child.getRight() + params.rightMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(
                    left,
                    top,
                    right,
                    bottom);

            divider.draw(c);
        }
    }
}
