package app.image

object ReflectUtils {
    /**
     * Value of the named field, declared on the object's class or one of its superclasses; null
     * when there is no such field or it cannot be read.
     */
    @JvmStatic
    fun getFieldValue(name: String, obj: Any): Any? {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            try {
                val field = cls.getDeclaredField(name)
                field.isAccessible = true
                return field.get(obj)
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }
}
