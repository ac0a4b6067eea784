/*
 * Grid item decoration that, when edges are included, gives the last adapter item a 16 dp bottom
 * offset in place of the base spacing; every other item, and every item when edges are excluded,
 * gets the base decoration's offsets.
 */
package app.makemoney.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.bridge.ConversionUtils;
import app.common.core.ui.widget.GridSpacingItemDecoration;

public final class GridBottomSpacing extends GridSpacingItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // With an empty adapter this is -1, which matches no position.
        int lastPosition = state.getItemCount() - 1;
        // with edges included, the last item only gets a bottom offset
        if(this.isIncludeEdge() && position == lastPosition) {
            outRect.bottom = ConversionUtils.dpToPx(16);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }

    }

    public GridBottomSpacing(int spacing, int heightSpacing) {
        super(spacing, heightSpacing, 0, false);
    }
}
