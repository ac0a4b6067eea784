package app.component.store

import android.content.Context
import app.component.net.request.RequestCallback
import app.component.store.task.DownloadCallback
import app.ads.text.base.StringTable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TasksRepository(
    private val context: Context,
    private val localSource: KeyValueStore,
    private val remoteSource: KeyValueStore
) : KeyValueStore {

    private var isRunning = false

    private val repositoryName = StringTable.decode("")

    private val supervisorJob = SupervisorJob()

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
    override suspend fun cancelTask() {
        localSource.cancelTask()
        remoteSource.cancelTask()
    }

    /**
     * 保存任务
     */
    override suspend fun saveTask(key: String, value: String, data: Any) {
        localSource.saveTask(key, value, data)
        remoteSource.saveTask(key, value, data)
    }

    /**
     * 异常捕获
     */
    private fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        /* 取消任务 */
        scope.launch { cancelTask() }
    }

    /**
     * 获取任务
     */
    override fun <T> execTask(downloadCallback: DownloadCallback<T>, callback: RequestCallback<T>) {
        if (TaskUtils.isCancelled(downloadCallback)) {
            callback.onError(null, -2, StringTable.decode(""))
        } else scope.launch {
            /* options */
            val options = downloadCallback.request.params.options

            if (!TaskUtils.isOffline(context) && TaskUtils.shouldRefresh(options, isRunning)) {
                withContext(Dispatchers.Main) {
                    getTasksFromCache(downloadCallback, callback)
                }
            } else if (options != null) {
                withContext(Dispatchers.IO) {
                    getTasksFromLocal(downloadCallback, callback)
                }
            } else {
                withContext(Dispatchers.Main) {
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
                    if (data != null)
                        callback.onResult(data)
                    else if(TaskUtils.isOffline(context))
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
        val options = downloadCallback.request.params.options

        /* local */
        localSource.execTask(downloadCallback, object : RequestCallback<T> {
            /* onError */
            override fun onError(data: T?, code: Int, message: String) {
                callback.onError(data, code, message)
            }

            /* onResult */
            override fun onResult(data: T?) {
                /* 缓存 (IO) */
                if (options != null && options.isEnabled)
                    scope.launch(Dispatchers.IO) { saveTask(options.message ?: "", options.url ?: "", options.data ?: "") }
                /* callback.onResult */
                callback.onResult(data)
            }
        })
    }

    companion object {
        @Volatile /* 写操作对所有的线程都是可见的 */
        private var instance: TasksRepository? = null

        fun getInstance(context: Context, localSource: KeyValueStore, remoteSource: KeyValueStore) =
            instance ?: synchronized(this) {
                instance ?: TasksRepository(context, localSource, remoteSource).also { instance = it }
            }
    }
}
