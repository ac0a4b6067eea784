/*
 * Adds a 10 dp gap, converted to pixels by ConversionUtils, above every list row except the first;
 * WithdrawFragment attaches it to the withdraw list.
 */
package app.ui.loadingfooter;

import app.ads.bridge.ConversionUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 keeps only the offsets from super, so the first row sits flush with
        // the top.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = ConversionUtils.dpToPx(10);
        }
    }
}
