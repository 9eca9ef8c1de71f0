package pool

import androidx.core.util.Pools.Pool

/**
 * 一个简单的、非线程安全的对象池实现。
 * 通过内部数组来缓存对象，避免频繁创建和销毁实例，从而提升性能。
 * @param T 池中对象的类型。
 * @param maxPoolSize 池中能容纳的最大对象数量。必须是一个正数。
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    /**
     * 用于存储池中对象的内部数组。
     */
    @JvmField
    val items: Array<Any?>

    /**
     * 当前池中的对象数量。
     */
    @JvmField
    var size = 0

    init {
        // 确保最大池容量是一个正数。
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        // Capacity is fixed at maxPoolSize; releases beyond it return false and the instance is
        // not kept.
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * 将一个对象实例释放回池中。
     * 如果池未满，则将对象添加到内部数组中。
     * 如果实例已在池中，则会抛出异常以防止重复释放。
     *
     * @param instance 要放回池中的对象实例。
     * @return Boolean 如果对象成功被存入池中则返回 true；
     *                 如果池已满，则返回 false。
     * @throws IllegalStateException 如果实例已经在池中，则抛出此异常。
     */
    override fun release(instance: T): Boolean {
        // 安全检查：防止同一个对象被重复放回池中。
        for (i in 0 until size) {
            // This compares identity, not equals, so equal but distinct objects can both be
            // pooled. The scan costs one pass over size entries.
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        // 检查当前池的大小是否小于内部数组的容量。
        if (size < items.size) {
            // 如果有空间，将对象存入数组，并增加计数器。
            items[size] = instance
            // size stays within 0..items.size, and slots at or above size are always null.
            size++
            return true
        }
        // 如果池已满，返回 false，表示对象未被池化。
        return false
    }

    /**
     * 从池中获取一个对象实例。
     * 如果池不为空，则取出最后一个对象并将其从池中移除（后进先出）。
     * 如果池为空，则返回 null。
     *
     * @return T? 返回一个可用的对象实例，或者在池为空时返回 null。
     */
    @Suppress("UNCHECKED_CAST") // 抑制因强制类型转换产生的 unchecked cast 警告。
    override fun acquire(): T? {
        // 如果池中还有对象。
        if (size > 0) {
            // 减少计数器以定位到最后一个元素。
            size--
            // 从数组中取出对象。
            val item = items[size]
            // 清空数组中的引用，帮助垃圾回收。
            items[size] = null
            // 将类型转换回 T 并返回。
            return item as T
        }
        // 如果池为空，返回 null。
        return null
    }
}
