/*
 * Cancels the wrapped call when invoked; the cause must be non-null and is ignored.
 */
package retrofit2

internal class s_2(private val call: Call<*>) : Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        call.cancel()
    }

}
