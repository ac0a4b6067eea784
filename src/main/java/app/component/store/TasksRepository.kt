/*
 * A repository that answers task requests from two KeyValueStore sources and reports the outcome
 * through a RequestCallback. execTask picks a path: on an immediate shouldRetry it reports error
 * -2. Online with shouldRefresh, it queries localSource through getTasksFromCache. Otherwise, when
 * a cacheConfig exists, it queries remoteSource through getTasksFromLocal and falls back to
 * localSource when that returns null data while online. Successful localSource results are written
 * back to both stores when caching is enabled. Any uncaught coroutine failure cancels both stores,
 * and getInstance keeps a single shared repository.
 */
package app.component.store

import android.content.Context
import app.core.net.request.RequestCallback
import app.base.data.request.DownloadCallback
import app.ads.text.base.StringTable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements KeyValueStore itself, so put and cancelAll fan out to both sources, localSource
 * first.
 */
class TasksRepository(
    private val context: Context,
    private val localSource: KeyValueStore,
    private val remoteSource: KeyValueStore
) : KeyValueStore {

    /**
     * Fed to shouldRefresh and reset to false at the end of every coroutine that execTask
     * launches.
     */
    private var isRunning = false

    private val repositoryName = StringTable.decode("")

    private val supervisorJob = SupervisorJob()

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and the handler receives
     * every uncaught exception from coroutines launched here.
     */
    private val scope = CoroutineScope(
        supervisorJob + CoroutineName(repositoryName) +
                /* CoroutineExceptionHandler 异常捕获处理 */
                CoroutineExceptionHandler { coroutineContext, throwable ->
                    handleException(coroutineContext, throwable)
                }
    )

    /**
     * 取消任务
     */
    override suspend fun cancelAll() {
        // If localSource.cancelAll throws, the exception propagates and remoteSource is not
        // cancelled.
        localSource.cancelAll()
        remoteSource.cancelAll()
    }

    /**
     * 保存任务
     */
    override suspend fun put(key: String, value: String, data: Any) {
        // Same order as cancelAll: a failing local write skips the remote write.
        localSource.put(key, value, data)
        remoteSource.put(key, value, data)
    }

    /**
     * 异常捕获
     */
    private fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        /* 取消任务 */
        scope.launch { cancelAll() }
    }

    /**
     * 获取任务
     */
    override fun <T> execTask(downloadCallback: DownloadCallback<T>, callback: RequestCallback<T>) {
        // Reported synchronously on the caller's thread, without launching a coroutine.
        if (RetryPolicies.Companion().shouldRetry(downloadCallback)) {
            callback.onError(null, -2, StringTable.decode(""))
        } else scope.launch {
            /* options */
            val options = downloadCallback.request.params.cacheConfig

            // isOffline is checked first, so shouldRefresh is never consulted while offline.
            if (!RetryPolicies.Companion().isOffline(context) && RetryPolicies.Companion().shouldRefresh(options, isRunning)) {
                withContext(Dispatchers.Main) {
                    getTasksFromCache(downloadCallback, callback)
                }
            } else if (options != null) {
                // Runs on IO; the remote callbacks switch themselves back to Main.
                withContext(Dispatchers.IO) {
                    getTasksFromLocal(downloadCallback, callback)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Error -3 when neither refresh nor a cache config applies.
                    callback.onError(null, -3, StringTable.decode(""))
                }
            }
            isRunning = false
        }
    }

    /**
     * 通过 remoteSource 获取任务，回调切回主线程；结果为空时改用 getTasksFromCache
     */
    private suspend fun <T> getTasksFromLocal(downloadCallback: DownloadCallback<T>, callback: RequestCallback<T>) {
        // Each remote callback is re-dispatched to Main through scope, so failures there reach
        // handleException.
        remoteSource.execTask(downloadCallback, object : RequestCallback<T> {
            /* onError */
            override fun onError(data: T?, code: Int, message: String) {
                scope.launch(Dispatchers.Main) {
                    callback.onError(data, code, message)
                }
            }
            /* onResult */
            override fun onResult(data: T?) {
                scope.launch(Dispatchers.Main) {
                    // Null data: offline gives error -3, online falls back to a localSource query.
                    if (data != null)
                        callback.onResult(data)
                    else if(RetryPolicies.Companion().isOffline(context))
                        callback.onError(null, -3, StringTable.decode(""))
                    else getTasksFromCache(downloadCallback, callback)
                }
            }
        })
    }

    /**
     * 通过 localSource 获取任务，成功时按 options 保存
     */
    private suspend fun <T> getTasksFromCache(downloadCallback: DownloadCallback<T>, callback: RequestCallback<T>) {
        /* options */
        val options = downloadCallback.request.params.cacheConfig

        /* local */
        localSource.execTask(downloadCallback, object : RequestCallback<T> {
            /* onError */
            override fun onError(data: T?, code: Int, message: String) {
                // Errors pass through unchanged, on whatever thread localSource calls back.
                callback.onError(data, code, message)
            }

            /* onResult */
            override fun onResult(data: T?) {
                /* 缓存 (IO) */
                if (options != null && options.isEnabled)
                    // The write is launched on IO, so callback.onResult fires without waiting for
                    // it; null config fields become "".
                    scope.launch(Dispatchers.IO) { put(options.message ?: "", options.url ?: "", options.data ?: "") }
                /* callback.onResult */
                callback.onResult(data)
            }
        })
    }

    /**
     * Double-checked locking: the volatile field plus the synchronized recheck yield one instance.
     */
    companion object {
        @Volatile /* 写操作对所有的线程都是可见的 */
        private var instance: TasksRepository? = null

        /**
         * Later calls return the first instance and ignore the arguments they pass.
         */
        fun getInstance(context: Context, localSource: KeyValueStore, remoteSource: KeyValueStore) =
            instance ?: synchronized(this) {
                instance ?: TasksRepository(context, localSource, remoteSource).also { instance = it }
            }
    }
}
