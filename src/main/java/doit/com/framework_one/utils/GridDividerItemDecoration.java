/*
 * Draws dividers between the cells of a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets reserves space: each cell gives up part of one divider width on its left and
 * right, so all columns narrow equally. Every row except the last also gets a divider height below
 * it. onDraw then paints a horizontal bar under each attached child and a vertical bar right of
 * each child outside the last column.
 */
package doit.com.framework_one.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public GridDividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both counts are read on every call; getSpanCount returns -1 for any layout manager other
        // than GridLayoutManager.
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A view not yet bound to a position reports a negative value and keeps the zero offsets
        // set by super.
        if (position < 0) {
            return;
        }

        int column = position % spanCount;

        // With divider width 6 and 3 columns, column 0 gets left 0 and right 4, column 1 gets 2
        // and 2, and column 2 gets 4 and 0. Every cell loses 4 px, and each gap between columns is
        // 6.
        outRect.set(
                (divider.getIntrinsicWidth() * column) / spanCount,
                0,
                divider.getIntrinsicWidth() - ((divider.getIntrinsicWidth() * (column + 1)) / spanCount),
                (isLastRow(parent, position, spanCount, childCount))? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - params.leftMargin;
            // The bar starts just past the bottom margin and is one intrinsic height tall, which
            // fills the bottom offset reserved in getItemOffsets.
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

    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // This skips the last column: adapter position p is in it when p+1 is a multiple of
            // spanCount, for example positions 2, 5 and 8 with 3 columns.
            if(((parent.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(parent) != 0)) {

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getTop() - params.topMargin;
                // Extending the bottom by one divider height lets the vertical bar reach across
                // the horizontal gap below the cell.
                int bottom = child.getBottom() + params.bottomMargin + divider.getIntrinsicHeight();

                int left = child.getRight() + params.rightMargin;
                int right = left + divider.getIntrinsicWidth();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // A full last row holds spanCount items, a partial one the remainder
            int remainder = childCount % spanCount;
            // For example, 7 items in 3 columns give remainder 1 and a last row from position 6; 6
            // items give remainder 0 and a last row from position 3.
            childCount = childCount - (remainder == 0 ? spanCount : remainder);
            if (position >= childCount) {
                return true;
            }
        }

        // Other layout managers never report a last row, so every item gets a bottom offset.
        return false;
    }
}
