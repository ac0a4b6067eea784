/*
 * Binds items of type T through a plain ViewHolderBase whose view is inflated from one layout
 * resource fixed at construction, so subclasses supply only the layout id and their binding code.
 */
package common.ui.adapter.layout;

import app.calendar.almanac.adapter.ViewHolderBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * <pre>
 *  desc : 带有布局文件的ViewHolder的Adapter
 * </pre>
 */
public abstract class LayoutAdapter<T> extends ViewHolderAdapter<T, ViewHolderBase<T>> {

    @LayoutRes
    public final int layoutRes;

    public LayoutAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public ViewHolderBase<T> createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the item view itself; the parent is
        // passed so the layout's params are resolved against it.
        View view = inflater.inflate(layoutRes, parent, false);
        return new ViewHolderBase<>(view);
    }
}
