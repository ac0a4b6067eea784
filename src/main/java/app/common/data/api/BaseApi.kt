/*
 * Builds, signs and sends a network request for a typed result, then routes the outcome back to a
 * caller's RequestCallback. enqueue stores the callback and asks the subclass for a call. The
 * first read of response lazily runs newRequest, which gathers the subclass's config, body and
 * cache extras, adds common parameters when enabled, and signs the sorted parameters into the
 * config headers. Results pass through wrappedCallback, where a shared ResponseInterceptor may
 * consume them before the caller sees them. Headers are filled in the background at construction
 * and later folded into the signed base parameters.
 */
package app.common.data.api

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import app.common.net.NetManager
import app.common.net.ResponseInterceptor
import app.ads.net.call.Call as ApiCall
import app.net.request.Callback
import app.net.request.Request2
import app.ads.net.request.base.BaseRequest as DefaultRequest
import app.net.request.Request2.RequestClient
import app.net.request.Request2.RequestConfig
import app.net.request.Request2.Message as RequestMessage
import app.net.request.Request2.RequestParams
import app.common.security.SignHelper
import sdk.common.base.AppContextHolder as ContextHolder
import app.ads.text.base.StringTable
import sdk.common.base.AppContextHolder as AppGlobals
import app.base.data.request.DownloadCallback as Api
import app.core.net.request.RequestCallback
import sdk.core.base.util.CryptoUtil
import lib.base.core.util.DeviceIdProvider
import sdk.core.base.util.HashStrings
import app.cache.config.SdkInitializer
import lib.stats.core.params.ParamsProvider
import lib.stats.core.params.sign.BundleSigner
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Subclasses must supply createParams and createCall, and may override createBody, createExtras,
 * setParams, fillCommonParams and signRequest.
 */
abstract class BaseApi<T> : Api<T> {

    private lateinit var callback: RequestCallback<T>
    private lateinit var call: ApiCall<T>
    /**
     * This is read once at construction and cleared by cancel, so callbacks after cancel go
     * straight to the caller.
     */
    private var interceptor: ResponseInterceptor? = NetManager.Companion.getInstance().getInterceptor()
    private lateinit var paramMap: ArrayMap<String, Any>
    private lateinit var request: RequestParams

    /**
     * The getter looks up the id only when the field is null or empty and then keeps it, so an
     * empty lookup result is retried on the next read.
     */
    var deviceId: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = DeviceIdProvider.getInstance()
                    .getDeviceId(AppGlobals.getContext(), AppGlobals.getContext().packageName, AppGlobals.getChannel(), "")
            }
            return field
        }
        private set
    /**
     * This is a concurrent map because the background coroutine in init writes to it while
     * signParams may read it on another thread. A read before that coroutine finishes sees fewer
     * entries.
     */
    val headers = ConcurrentHashMap<String, String>()

    init {
        // Fills the shared headers from the SDK config in the background.
        GlobalScope.launch {
            try {
                val config = SdkInitializer.getConfig()
                val primary = config?.first
                val secondary = config?.second
                headers[StringTable.decode("")] = primary?.limit?.toString() ?: StringTable.decode("")
                headers[StringTable.decode("")] = primary?.interval?.toString() ?: StringTable.decode("")
                headers[StringTable.decode("")] = secondary?.limit?.toString() ?: StringTable.decode("")
                headers[StringTable.decode("")] = secondary?.interval?.toString() ?: StringTable.decode("")
                val set = primary?.items
                val builder = StringBuilder()
                if (set != null) {
                    // Each item appends name, separator and count, and the second separator goes
                    // only between items, so three items get two of them.
                    set.forEachIndexed { index, item ->
                        builder.append(item.name)
                            .append(StringTable.decode(""))
                            .append(item.count)
                            .apply {
                                if (index + 1 < set.size) {
                                    builder.append(StringTable.decode(""))
                                }
                            }
                    }
                }
                // A null or empty item set leaves the text empty, so this header is then never
                // added.
                if (!TextUtils.isEmpty(builder.toString())) {
                    headers[StringTable.decode("")] = builder.toString()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Being lazy, newRequest runs once, on the first read of response from getRequest, enqueue or
     * wrappedCallback.
     */
    private val lazyResponse = lazy {
        val request = newRequest()
        object :
            DefaultRequest<T>(request) {

        }
    }

    val response: Request2<T>
        get() = lazyResponse.value

    override fun getRequest(): Request2<T> {
        return response
    }

    private val wrappedCallback = object : Callback<T> {
        override fun onError(o: T?, code: Int, msg: String?) {
            val interceptor = this@BaseApi.interceptor
            // An interceptor returning true has consumed the error, and the caller gets nothing.
            if (interceptor == null || !interceptor.interceptError(response, code, msg)) {
                callback.onError(o, code, msg)
            }
        }

        override fun onResult(o: T?) {
            val interceptor = this@BaseApi.interceptor
            // The lambda lets the interceptor turn a result into an error delivered to the caller.
            if (interceptor == null || !interceptor.interceptResult(response, o) { t, i, s ->
                    callback.onError(t, i, s)
                }) {
                val extras = response.params.cacheConfig
                // With caching enabled, the result is stored in the cache config before it is
                // forwarded. Both branches forward the same value.
                if (extras != null && extras.isEnabled == true) {
                    extras.data = o
                    callback.onResult(o)
                } else {
                    callback.onResult(o)
                }
            }
        }
    }

    open fun createBody(): RequestClient? {
        return null
    }

    open fun createExtras(): RequestMessage? {
        return null
    }

    /**
     * setParams must run before fillCommonParams and signRequest, because getParams reads the
     * lateinit map and would throw otherwise. Signing comes after the common parameters, so they
     * are covered by the signature. The URL is rebuilt before they are added.
     */
    fun newRequest(): RequestParams {
        val request = RequestParams()
        val config = createParams()
        val client = createBody()
        val extras = createExtras()
        request.setConfig(config)
        setParams(config.getParams2())
        config.setUrl(config.buildUrl())
        if (config.isEnabled == true) {
            fillCommonParams(getParams())
        }
        signRequest(config.getHeaders())
        request.setClient(client)
        request.setCacheConfig(extras)
        this.request = request
        return request
    }

    /**
     * Joins the device id and the current millis, encrypts them with the HashStrings key, encodes
     * the result, then URL-encodes it. It returns an empty string if URL encoding throws.
     */
    fun generateNonce(): String {
        val plainText = deviceId + StringTable.decode("") + System.currentTimeMillis()
        val key = CryptoUtil.encode(CryptoUtil.encrypt(plainText, HashStrings.getKey()))
        var e = ""
        try {
            e = URLEncoder.encode(key, StringTable.decode(""))
        } catch (ex: Exception) {
        }
        return e
    }

    fun getParams(): ArrayMap<String, Any> {
        return paramMap
    }

    open fun setParams(paramMap: ArrayMap<String, Any>) {
        this.paramMap = paramMap
    }

    /**
     * The signed base parameters are added only when non-empty. The nonce and two fixed entries
     * always overwrite any same-named keys.
     */
    open fun fillCommonParams(map: ArrayMap<String, Any>) {
        val signParams = signParams()
        if (!TextUtils.isEmpty(signParams)) {
            map[StringTable.decode("")] = signParams
        }
        map[StringTable.decode("")] = generateNonce()
        map[StringTable.decode("")] = StringTable.decode("")
        map[StringTable.decode("")] = StringTable.decode("")
    }

    /**
     * Starts from the provider's base bundle, or a new one when that is null. It copies every
     * current header, adds one key with an empty value and signs the bundle. It returns empty when
     * no provider instance exists.
     */
    fun signParams(): String {
        if (ParamsProvider.getInstance() != null) {
            val headers =
                ParamsProvider.getInstance().getBaseParams() ?: Bundle()
            headers.run {
                for (entry in this@BaseApi.headers.entries) {
                    putString(
                        entry.key,
                        entry.value
                    )
                }
                putString(
                    StringTable.decode(""),
                    ""
                )
            }
            return BundleSigner.sign(AppGlobals.getContext(), headers)
        }
        return ""
    }

    @Suppress("UNCHECKED_CAST")
    open fun signRequest(headers: ArrayMap<String, String>) {
        val paramMap = getParams()
        val keySet = paramMap.keys
        val keys = ArrayList(keySet)
        keys.sort()

        val builder = StringBuilder()

        for (key in keys) {
            builder.append(key)
                .append(StringTable.decode(""))
                .append(paramMap[key])
                .append(StringTable.decode(""))
        }
        val encodedParams = builder.removeSuffix(StringTable.decode(""))
        // This throws if no context has been set.
        val context = ContextHolder.getContext()!!
        val signParamString = SignHelper.getInstance().sign(context, encodedParams.toString())
        if (!signParamString.isNullOrEmpty()) {
            (headers as MutableMap<String, CharSequence>)[StringTable.decode("")] = signParamString
        }
    }

    abstract fun createParams(): RequestConfig

    abstract fun createCall(): ApiCall<T>

    /**
     * The callback must be stored before response.enqueue, because wrappedCallback reads it.
     */
    override fun enqueue(callback: RequestCallback<T>) {
        this.callback = callback
        this.call = createCall()
        response.enqueue(wrappedCallback)
        call.enqueue(response)
    }

    override fun cancel() {
        // The call exists only after enqueue, so cancel before enqueue just clears the
        // interceptor.
        if (this::call.isInitialized) call.cancel()
        interceptor = null
    }

}
