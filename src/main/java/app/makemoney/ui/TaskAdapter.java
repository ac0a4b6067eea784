/*
 * Binds TaskItem rows into the LAYOUT_TASK_HEADER layout. Each new holder gets its icon sized from
 * the screen width once, and convert picks the icon and title color from the status and checked
 * flag.
 */
package app.makemoney.ui;

import app.core.data.model.TaskItem;
import com.blankj.utilcode.util.ScreenUtils;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TaskAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {

    public TaskAdapter() {
        super(TaskLayoutIds.LAYOUT_TASK_HEADER);
    }

    public final void bindIconSize(BaseViewHolder viewHolder) {
        ImageView iconView = viewHolder.getView(ViewIds.iconView);
        // Width is 18.6% of the screen width, and height keeps a 0.8375 ratio to the unrounded
        // width. A 1080 px screen gives 200.88, so the icon is 200 wide and 239 high after
        // truncation.
        float width = ScreenUtils.getScreenWidth() * 0.186F;
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width / 0.8375); // 原始宽高
        iconView.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskItem taskEntiyt) {
        ImageView iconView = holder.getView(ViewIds.iconView);
        TextView titleView = holder.getView(ViewIds.titleView);

        ((TextView) holder.getView(ViewIds.titleView)).setText(taskEntiyt.getTime());
        boolean isChecked = taskEntiyt.isChecked();
        // Status 0 shows the checked or unchecked icon in the normal color. Any positive status
        // shows the positive icon and any negative status the negative icon, both with the
        // highlight color.
        if (taskEntiyt.getStatus() == 0) {
            iconView.setImageResource(isChecked ?
                    DrawableIds.iconChecked :
                    DrawableIds.iconUnchecked);
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textNormal));
        } else {
            iconView.setImageResource(taskEntiyt.getStatus() > 0 ?
                    DrawableIds.iconPositive :
                    DrawableIds.iconNegative);
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textHighlight));
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder  baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Sizing here rather than in convert runs it once per created holder, not on every rebind.
        bindIconSize(baseViewHolder);
        return baseViewHolder;
    }
}
