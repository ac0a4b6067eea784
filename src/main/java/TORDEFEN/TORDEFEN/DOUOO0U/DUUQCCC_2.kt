package TORDEFEN.TORDEFEN.DOUOO0U

import com.drakeet.multitype.Type
import com.drakeet.multitype.Types

open class DUUQCCC_2(
    initialCapacity: Int = 0,
    open val types: MutableList<Type<*>> = ArrayList(initialCapacity)
) : Types {

    override val size: Int get() = types.size

    // An exact class match wins over a registered supertype.
    override fun firstIndexOf(clazz: Class<*>): Int {
        val index = types.indexOfFirst { it.clazz == clazz }
        if (index != -1) return index
        // Otherwise the first entry, in registration order, whose class is a supertype of clazz;
        // -1 if none.
        return types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
    }

    /**
     * Appends without a duplicate check.
     */
    override fun <T> register(type: Type<T>) {
        types.add(type)
    }

    // Removes every type registered for exactly this class.
    override fun unregister(clazz: Class<*>): Boolean = types.removeAll { it.clazz == clazz }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(index: Int): Type<T> = types[index] as Type<T>
}
