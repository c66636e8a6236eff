/*
 * Adds horizontal dividers between RecyclerView items using one drawable. getItemOffsets reserves
 * the drawable's intrinsic height above every item except the one at adapter position 0. onDraw
 * paints the drawable below each visible child across the padded width.
 */
package doit.com.framework_one.mvp.repair_list.recycler_view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;

    public DividerItemDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The first item gets no top gap, so no space opens above the list.
        if (position == 0) {
            return;
        }
        else {
            outRect.top = drawable.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin and spans the drawable's
            // intrinsic height, e.g. a child ending at 300 with margin 0 and a 2px drawable gets
            // 300 to 302.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }


}
