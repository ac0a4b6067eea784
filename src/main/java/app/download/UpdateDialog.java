/*
 * Shows a cache entry in a dialog with a confirm button and a close image. The constructor
 * inflates the layout into a new FrameLayout. onCreate makes the dialog non-cancelable and routes
 * both buttons to onClick. showEntry fills in the entry's text and shows the dialog. A confirm
 * click calls the Callback2 stored by setCallback with the application context, then dismisses the
 * dialog.
 */
package app.download;

import app.cache.Callback2;
import app.cache.DownloadCallback;
import app.cache.entry.CacheEntry;

import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.ui.decor.dialog.SizedDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class UpdateDialog extends SizedDialog implements DownloadCallback, View.OnClickListener {

    public Callback2<Context> callback;
    /**
     * Wall-clock milliseconds at construction, reported through getCreatedAt.
     */
    public final long createdAt;

    public UpdateDialog(Context context) {
        super(context, createView(context), -1, 0, 0, 24, null);
        createdAt = System.currentTimeMillis();
    }

    private static View createView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final FrameLayout frame = new FrameLayout(context);
        // With a non-null root, inflate attaches the layout to frame and returns frame itself, so
        // the dialog view is the FrameLayout.
        final View root = inflater.inflate(ResIdsNav.dialogLayout, frame);
        return root;
    }

    @Override
    public void setCallback(Callback2<Context> callback2) {
        this.callback = callback2;
    }

    @Override
    public void onBind(Callback2<Context> callback2) {
    }

    @Override
    public void onUnbind(Callback2<Context> callback2) {
    }

    @Override
    public void onRetain(Callback2<Context> callback2) {
    }

    @Override
    public Dialog showEntry(Activity activity, CacheEntry entry) {
        // The same content view is looked up twice: first to make it scrollable, then to set the
        // description.
        final TextView tv1 = (TextView) findViewById(ResIdsExtra.contentText);
        if (tv1 != null) {
            tv1.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        final TextView tv2 = (TextView) findViewById(ResIdsExtra.contentText);
        if (tv2 != null) {
            tv2.setText(entry.description);
        }
        // The confirm button's label comes from entry.author.
        final TextView tv3 = (TextView) findViewById(ResIdsExtra.confirmButton);
        if (tv3 != null) {
            tv3.setText(entry.author);
        }
        // On the first show, Dialog runs onCreate, which attaches the click listeners.
        show();
        return this;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public void onClick(View view) {
        final int cid = view.getId();
        switch (cid) {
            case ResIdsExtra.confirmButton:
                if (callback != null) {
                    // The callback gets the application context rather than the view's own
                    // context.
                    final Context context = view.getContext().getApplicationContext();
                    callback.call(context);
                }
                // Confirming also closes the dialog.
            case ResIdsExtra.closeButton:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next line, this means neither an outside touch nor the back key closes
        // the dialog; only the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final TextView tv1 = (TextView) findViewById(ResIdsExtra.confirmButton);
        if (tv1 != null) {
            tv1.setOnClickListener(this);
        }
        final ImageView im1 = (ImageView) findViewById(ResIdsExtra.closeButton);
        if (im1 != null) {
            im1.setOnClickListener(this);
        }
    }
}
