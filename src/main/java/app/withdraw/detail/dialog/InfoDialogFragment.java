/*
 * Shows an info dialog that is full width, centered, on a transparent background, with a close
 * button and text from a format string resource. onCreateView sets up the dialog window and key
 * handling, then inflates the layout. onViewCreated finds its views through a per-id cache.
 * onDestroyView empties that cache, so views from a destroyed layout are not reused. show catches
 * and ignores any exception from the fragment transaction.
 */
package app.withdraw.detail.dialog;

import app.res.ResIdsCore;
import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.ads.text.base.StringTable;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InfoDialogFragment extends DialogFragment {
    /**
     * Cache of views by id; getCachedView fills it lazily and onDestroyView clears it.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * Returns the cached view, or else searches the current root view and caches a hit. It returns
     * null when there is no root yet or the id is not found. Misses are not cached, so later calls
     * search again.
     */
    public View getCachedView(int id) {
        View view = views.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearViews() {
        views.clear();
    }

    public final void dismissDialog() {
        // Uses the state-loss variant, so closing works even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Called here because requestWindowFeature has to run before the dialog's content view
            // is set, which happens after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog windowDialog = getDialog();
        if (windowDialog != null) {
            Window window = windowDialog.getWindow();
            if (window != null) {
                // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
                // The transparent background lets the layout's own shape show instead of the
                // default dialog frame.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog keyDialog = getDialog();
        if (keyDialog != null) {
            // Every key event is consumed; back closes the dialog
            keyDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                }
                return true;
            });
        }
        return inflater.inflate(ResIdsNav.dialog_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeView = (ImageView) getCachedView(ResIdsExtra.iv_close);
        if (closeView != null) {
            closeView.setOnClickListener(clicked -> dismissDialog());
        }

        TextView contentView = (TextView) getCachedView(ResIdsExtra.tv_content);
        if (contentView != null) {
            // The resource format takes a single string argument.
            String string = String.format(view.getContext().getString(ResIdsCore.info_content_format),
                    StringTable.decode(""));
            contentView.setText(string);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from super.show is dropped. A failed show then just leaves no dialog
            // instead of crashing the caller.
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }
}
