/*
 * A RecyclerView holder that carries a bound item and memoizes child views by id. findViewCached
 * checks the cache first, then falls back to findViewById and stores any hit. requireView adds a
 * non-null check on top of that.
 */
package app.calendar.almanac.adapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 ViewHolder 基类, 缓存已查找到的 View, 避免重复调用 View 的 findViewById
 */
public class ViewHolderBase<T> extends RecyclerView.ViewHolder {

  public T item;
  public final Lazy<SparseArray<View>> viewCache;

  public ViewHolderBase(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    // The SparseArray is created lazily, on the first lookup, so holders that never look up views
    // do not allocate it.
    this.viewCache = LazyKt.lazy(() -> new SparseArray<View>());
  }

  public Context getContext() {
    Context context = this.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
    return context;
  }

  public final SparseArray<View> getViewCache() {
    return (SparseArray) this.viewCache.getValue();
  }

  /**
   * 查找 View 控件
   *
   * @param id View id
   */
  public final <T extends View> T findViewCached(@IdRes int id) {
    View view = (View) this.getViewCache().get(id);
    view = view != null ? view : this.itemView.findViewById(id);
    // Misses are not stored, so an id absent from the layout is searched again on every call.
    if (view != null) {
      this.getViewCache().put(id, view);
    }

    // The cast is unchecked, so asking for the wrong View subtype fails with ClassCastException
    // where the caller assigns the result.
    return (T) view;
  }

  /**
   * 返回 View 控件
   *
   * @param id View id
   */
  public final <T extends View> T requireView(@IdRes int id) {
    View view = this.findViewCached(id);
    // Throws when the id is not found under itemView, instead of returning null.
    Intrinsics.checkNotNull(view);
    return (T) view;
  }

  public void setItem(T item) {
    this.item = item;
  }
}
