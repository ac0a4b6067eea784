/*
 * Supplies the ViewModelStore of a given ComponentActivity as a Kotlin zero-argument function,
 * which DetailActivity hands to ViewModelLazy so the store is fetched only when the view model is
 * first requested.
 */
package app.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity activity;

   public ActivityStoreSupplier(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      return store;
   }
}
