package app.cache.config

/**
 * The ad SDK's request-frequency settings as the SDK was set up with them: a primary and a secondary rule (how
 * many requests per interval, and per-slot counts). Requests copy them into their shared headers.
 */
object SdkInitializer {

    data class Item(val name: String, val count: Int)

    data class Rule(val limit: Int, val interval: Long, val items: List<Item>?)

    @Volatile
    private var config: Pair<Rule?, Rule?>? = null

    @JvmStatic
    fun init(primary: Rule?, secondary: Rule?) {
        config = Pair(primary, secondary)
    }

    @JvmStatic
    fun getConfig(): Pair<Rule?, Rule?>? = config
}
