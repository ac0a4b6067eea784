/*
 * Spaces the cells of a grid-style RecyclerView and can paint the gaps between them.
 * getItemOffsets skips the first headerCount positions, splits horizontalSpacing across the
 * columns, and adds verticalSpacing below each cell. With includeEdge, one final cell gets no
 * bottom gap. onDraw calls drawDividers, which fills the same gaps with dividerPaint. Both paths
 * get the column count from spanCount and the last-row test from isLastRow.
 */
package app.common.core.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean includeEdge;
    public final int headerCount;
    /**
     * Paint for the gap rectangles. While it is null, drawDividers still runs but draws nothing,
     * so the spacing stays transparent.
     */
    public Paint dividerPaint;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int headerCount, boolean includeEdge) {
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * Reads the span count from a GridLayoutManager or StaggeredGridLayoutManager. Any other
     * layout manager, or none, yields -1.
     */
    public final int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            // Takes the child index and the attached child count, not adapter positions, so the
            // result depends on which views are currently laid out.
            boolean isLastRow = isLastRow(parent, i, spanCount(parent), childCount);
            // divider below the item
            left = view.getLeft();
            right = view.getRight();
            top = view.getBottom() + layoutParams.bottomMargin;
            bottom = top + verticalSpacing;
            // On the last row the rectangle collapses to zero height, so no divider appears under
            // it.
            if (isLastRow) {
                bottom = top;
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
            // divider right of the item; the variables hold the swapped coordinates here
            left = view.getTop();
            right = view.getBottom() + verticalSpacing;
            top = view.getRight() + layoutParams.rightMargin;
            bottom = top + horizontalSpacing;
            // On the last row the vertical strip stops at the item's bottom instead of running
            // into the gap below.
            if (isLastRow) {
                right = view.getBottom();
            }
            if (dividerPaint != null) {
                canvas.drawRect(top, left, bottom, right, dividerPaint);
            }
        }
    }

    public final boolean isIncludeEdge() {
        return includeEdge;
    }

    /**
     * For a GridLayoutManager, counts rows by ceiling division and compares that count with the
     * row of pos. With includeEdge, the final item is last on its own and is left out of the
     * count. Example: count 7, gridColumn 3, includeEdge false gives 3 rows, so pos 6 is last and
     * pos 5 is not. In a horizontal staggered grid, every gridColumn-th position counts as last.
     * Any other layout manager gives false.
     */
    public final boolean isLastRow(RecyclerView parent, int pos, int gridColumn, int count) {
        int rowItemCount = includeEdge ? count - 1 : count;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (includeEdge && pos == count - 1) {
                return true;
            }
            int curRow;
            int oldRaw = rowItemCount % gridColumn;
            int bottomIndex = rowItemCount / gridColumn;
            if (oldRaw != 0) {
                bottomIndex++;
            }
            curRow = pos / gridColumn + 1;
            return bottomIndex == curRow;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int oldRaw = count % gridColumn;
                return pos >= count;
            } else {
                return (pos + 1) % gridColumn == 0;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout positions include headers. Header cells keep a zero offset, and the rest are
        // renumbered from 0 so the column math starts at the first grid cell.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position < headerCount) {
            return;
        }
        position -= headerCount;
        int gridColumn = spanCount(parent);
        int column = position % gridColumn;
        int itemCount = parent.getAdapter().getItemCount();
        isLastRow(parent, position, gridColumn, itemCount);
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        // Each cell gives up eachWidth in total, split into left and right, so the two sides
        // facing each other across an inner gap add up to horizontalSpacing. Example: spacing 30
        // with 3 columns gives eachWidth 20, and left/right of 0/20, 10/10 and 20/0, with no outer
        // margin.
        int eachWidth = horizontalSpacing * (gridColumn - 1) / gridColumn;
        left = column * (horizontalSpacing - eachWidth);
        right = eachWidth - left;
        top = 0;
        bottom = verticalSpacing;
        // With includeEdge, the cell whose header-adjusted position equals the adapter count minus
        // one gets no bottom gap.
        if (isIncludeEdge()) {
            itemCount--;
            if (itemCount == position) {
                bottom = top;
            }
        }
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }
}
