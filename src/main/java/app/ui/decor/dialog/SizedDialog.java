/*
 * Base dialog that puts a given content view in a title-less window sized to the stored width and
 * height. The constructor sets the content at once. show proceeds only for an Activity context
 * that is neither finishing nor destroyed. It then makes the window background transparent, dims
 * what is behind it at 0.7, and applies the size before showing.
 */
package app.ui.decor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

import com.pandroid.rllccts.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SizedDialog extends Dialog {
    public final Context context;
    public final View contentView;
    /**
     * Window layout sizes, either pixels or a ViewGroup.LayoutParams constant. They are read only
     * inside show, so a change takes effect on the next show.
     */
    public int width;
    public int height;

    /**
     * Instantiates a new Sized Dialog.
     *
     * @param context            the context
     * @param contentView        the content view
     * @param width              the width
     * @param height             the height
     * @param style              the style
     */
    public SizedDialog(
            @NotNull Context context,
            @NotNull View contentView,
            int width,
            int height,
            int style)
    {
        super(context, style);
        this.context = context;
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        initDialog();
    }

    // Kotlin's default-argument constructor (callers pass mask 24): bit 8 gives height WRAP_CONTENT, bit 16 the
    // dialog style.
    public SizedDialog(Context context, View contentView, int width, int height, int style, int mask, DefaultConstructorMarker marker) {
        this(context, contentView, width, (mask & 8) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, (mask & 16) != 0 ? R.style.SizedDialogStyle : style);
    }

    /**
     * The title feature must be requested before setContentView, or the framework throws, so this
     * order must stay.
     */
    public final void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }

    @Override public void dismiss()
    {
        // Dismisses only a showing dialog, and any exception from the framework dismiss is
        // discarded, so a repeated call does nothing.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    @Override public void show()
    {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // With a context that is not an Activity, nothing is shown.
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Dismisses first when the dialog is already showing, so the new attributes apply to a
            // fresh show.
            if (isShowing()) {
                dismiss();
            }
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            super.show();
        }
    }
}
