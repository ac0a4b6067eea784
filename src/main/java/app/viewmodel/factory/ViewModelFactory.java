/*
 * Creates ViewModels by reflection and hands each the shared TasksRepository, accepting only
 * BaseViewModel subclasses.
 */
package app.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;
import com.weldeza.common_data.viewmodel.BaseViewModel;

import app.component.store.TasksRepository;
import app.ads.text.base.StringTable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final TasksRepository repository;

    public ViewModelFactory(TasksRepository tasksRepository) {
        Intrinsics.checkNotNullParameter(tasksRepository, StringTable.decode(""));
        this.repository = tasksRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            Intrinsics.checkNotNullParameter(cls, StringTable.decode(""));
            // newInstance needs an accessible no-argument constructor; its checked exceptions
            // reach the catch and are rethrown unchanged.
            T t = (T) cls.newInstance();
            // Only a BaseViewModel gets the repository, injected through initManager after its
            // constructor has run.
            if (t instanceof BaseViewModel) {
                ((BaseViewModel) t).initManager(this.repository);
                return t;
            }
            // Any ViewModel that is not a BaseViewModel is created and then rejected with
            // IllegalStateException, which also passes through the catch unwrapped.
            throw new IllegalStateException(StringTable.decode(""));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
