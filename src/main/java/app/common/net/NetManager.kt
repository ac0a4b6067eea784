package app.common.net

/** The network layer's shared settings: the [ResponseInterceptor] every request passes its replies through. */
class NetManager private constructor() {

    @Volatile
    private var interceptor: ResponseInterceptor? = null

    fun getInterceptor(): ResponseInterceptor? = interceptor

    fun setInterceptor(value: ResponseInterceptor?) {
        interceptor = value
    }

    companion object {
        private val instance = NetManager()

        fun getInstance(): NetManager = instance
    }
}
