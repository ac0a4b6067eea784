package kotlinx.coroutines.channels

// Pairs the two given values.
object ZipPairFunction : (Any?, Any?) -> Pair<Any?, Any?> {
	 override fun invoke(value1: Any?, value2: Any?): Pair<Any?, Any?> =
        value1 to value2
}
