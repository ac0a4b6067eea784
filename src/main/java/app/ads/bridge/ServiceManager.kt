package app.ads.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

/**
 * Named coroutine scopes for background work of the app's services: one scope a name, made on first use, running
 * on the IO dispatcher; a failing job does not cancel the others of its scope.
 */
class ServiceManager private constructor() {
    private val scopes = ConcurrentHashMap<String, CoroutineScope>()

    fun scope(name: String): CoroutineScope =
        scopes.getOrPut(name) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    companion object {
        @JvmStatic
        val instance: ServiceManager by lazy { ServiceManager() }
    }
}
