/*
 * Builds the data layer by hand: a TasksRepository wired to the TrackingStore singleton and the
 * PrefsStore singleton, and a ViewModelFactory around that repository.
 */
package app.core.feature.injection;

import kotlin.jvm.internal.Intrinsics;

import app.component.store.TasksRepository;
import app.core.feature.injection.repository.local.PrefsStore;
import TORDEFEN.QODDD0C0O.CD.UCDQ.UCDQ.DC0QCCQ.TrackingStore;
import app.viewmodel.factory.ViewModelFactory;
import app.ads.text.base.StringTable;

import android.content.Context;

public final class Injection {
    public static final Injection INSTANCE = new Injection();

    public final TasksRepository createRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        TasksRepository.Companion repositoryCompanion = TasksRepository.Companion;
        // Only the application context goes to the getInstance calls, so singletons created here
        // keep no shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringTable.decode(""));
        TrackingStore instance = TrackingStore.Companion.getInstance();
        PrefsStore.Companion companion = PrefsStore.Companion;
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, StringTable.decode(""));
        // TrackingStore, which enqueues tasks, is passed before PrefsStore, which reads from the
        // cache.
        return repositoryCompanion.getInstance(applicationContext, instance, companion.getInstance(applicationContext2));
    }

    public final ViewModelFactory createViewModelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        // Each call makes a new factory, but the repository comes from
        // TasksRepository.getInstance.
        return new ViewModelFactory(createRepository(context));
    }
}
