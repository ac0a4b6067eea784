/*
 * Wraps the multitype item binder so a subclass builds each holder, gets a one-time setup callback
 * on the main thread, and has the model stored on the holder before normal binding. Creation runs
 * createViewHolder and then onHolderCreated. Binding sets the item first and then hands over to
 * the superclass.
 */
package common.ui.adapter.layout;

import com.drakeet.multitype.ItemViewBinder;
import app.calendar.almanac.adapter.ViewHolderBase;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * <pre>
 *  desc : ViewHolder与Adapter的封装
 * </pre>
 */
public abstract class ViewHolderAdapter<T, VH extends ViewHolderBase<T>>
        extends ItemViewBinder<T, VH> {

    /**
     * 用户自定义ViewHolder
     */
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * 用于ViewHolder做初始化操作，在主线程调用
     */
    public void onHolderCreated(@NonNull VH holder) {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, T model, @NonNull List<?> payloads) {
        // Done before the superclass call so any binding reached through it can already read the
        // model from the holder.
        holder.setItem(model);
        super.onBindViewHolder(holder, model, payloads);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        VH holder = createViewHolder(inflater, parent);
        // Off the main thread the setup is posted instead, so the holder is returned before
        // onHolderCreated has run and callers must not assume setup is finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onHolderCreated(holder);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> onHolderCreated(holder));
        }
        return holder;
    }
}
