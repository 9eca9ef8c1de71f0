/*
 * Keeps binder registrations in an ordered list whose positions serve as view types, and resolves
 * an item's class to a position.
 */
package app.multitype.adapter

class TypePool(size: Int = 0) : TypeRegistry {

    private val types = ArrayList<TypeKey<*>>(size)

    // Drops every earlier registration of the class; true if any was removed.
    override fun hasType(clazz: Class<*>): Boolean {
        return types.removeAll { it.clazz == clazz }
    }

    override fun <T> registerType(type: TypeKey<T>) {
        types.add(type)
    }

    /**
     * An exact class match wins, and otherwise the first registered supertype in list order. For
     * example, with [CharSequence, String], String gives 1, StringBuilder gives 0 and Integer
     * gives -1.
     */
    override fun getTypeIndex(clazz: Class<*>): Int {
        val index = types.indexOfFirst { it.clazz == clazz }
        return if (index != -1) {
            index
        } else {
            var position = 0
            types.forEach {
                if (it.clazz.isAssignableFrom(clazz)) {
                    return position
                }

                position++
            }

            -1
        }

    }


    override fun <T> getType(index: Int): TypeKey<T> {
        return types[index] as TypeKey<T>
    }

}
