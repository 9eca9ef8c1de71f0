package pool

/**
 * SimplePool 的线程安全版本。
 * 通过在 acquire() 和 release() 方法上使用同步锁，确保在并发环境下多线程访问时数据的一致性。
 * @param T 池中对象的类型。
 * @param maxPoolSize 池中能容纳的最大对象数量。
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    /**
     * 用于同步访问的锁对象。所有对父类方法的调用都将在此对象上进行同步。
     */
    @JvmField
    val lock = Any()

    /**
     * 线程安全地将一个对象实例释放回池中。
     * 在调用父类的 release 方法前，会获取 `lock` 对象的锁。
     *
     * @param instance 要放回池中的对象实例。
     * @return Boolean 如果对象成功被存入池中则返回 true，否则返回 false。
     */
    override fun release(instance: T): Boolean {
        // Both methods hold the same lock, so the duplicate check and the insert happen together.
        // Direct reads of items or size bypass it.
        synchronized(lock) {
            return super.release(instance)
        }
    }

    /**
     * 线程安全地从池中获取一个对象实例。
     * 在调用父类的 acquire 方法前，会获取 `lock` 对象的锁。
     *
     * @return T? 返回一个可用的对象实例，或者在池为空时返回 null。
     */
    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
