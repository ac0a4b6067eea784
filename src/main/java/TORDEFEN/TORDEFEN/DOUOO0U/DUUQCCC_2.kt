package TORDEFEN.TORDEFEN.DOUOO0U

import com.drakeet.multitype.Type

open class DUUQCCC_2(
    initialCapacity: Int = 0,
    open val types: MutableList<Type<*>> = ArrayList(initialCapacity)
) : O0QUQQ_2 {

    // An exact class match wins over a registered supertype.
    override fun DOUOO0U(clazz: Class<*>): Int {
        val index = types.indexOfFirst { it.DOUOO0U() == clazz }
        if (index != -1) return index
        // Otherwise the first entry, in registration order, whose class is a supertype of clazz;
        // -1 if none.
        return types.indexOfFirst { it.DOUOO0U().isAssignableFrom(clazz) }
    }

    /**
     * Appends without a duplicate check.
     */
    override fun <T> DOUOO0U(type: Type<T>) {
        types.add(type)
    }

    // Removes every type registered for exactly this class.
    override fun UCDQ(clazz: Class<*>): Boolean = types.removeAll { it.DOUOO0U() == clazz }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(index: Int): Type<T> = types[index] as Type<T>
}
