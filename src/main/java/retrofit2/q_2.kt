/*
 * Cancels the wrapped call when invoked, whatever the cause, including null.
 */
package retrofit2

internal class q_2(private val call: Call<*>) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }

}
