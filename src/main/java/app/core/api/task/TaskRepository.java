/*
 * Keeps one repository per process, created lazily through Companion.getInstance. It hands a
 * promotion home request to that request's own enqueue, together with the caller's callback. The
 * repository keeps no state besides the application context, so every caller shares it.
 */
package app.core.api.task;

import android.content.Context;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.TaskInfoEntity;

import app.core.net.request.RequestCallback;
import app.lifecycle.promotion.PromotionHomeRequest;

/** The home page's task info from the promotion server (POST /promotion/home), for the home channel. */
public final class TaskRepository {
    public static final Companion Companion = new Companion();
    private static volatile TaskRepository instance;

    private final Context context;

    private TaskRepository(Context context) {
        // It keeps the application context, so the long-lived single instance does not hold on to
        // whichever activity first asked for it.
        this.context = context.getApplicationContext();
    }

    /** Sends the request; the reply (or the failure) reaches the callback. */
    public void getTaskInfo(PromotionHomeRequest request, RequestCallback<BaseResponse<TaskInfoEntity>> callback) {
        request.enqueue(callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public TaskRepository getInstance(Context context) {
            TaskRepository repository = instance;
            // This is double-checked locking. The volatile field is read again under the lock, so
            // two threads racing here build only one instance, and later calls skip the lock.
            if (repository == null) {
                synchronized (TaskRepository.class) {
                    repository = instance;
                    if (repository == null) {
                        repository = new TaskRepository(context);
                        instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
