/*
 * Completes a cancellable continuation from a Retrofit callback: failures resume it with the
 * throwable, 2xx responses with their body, and other status codes with an HttpException.
 */
package retrofit2

import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class r_2<T: Any>(
  private val continuation: CancellableContinuation<T>
) : Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    if (response.raw().isSuccessful) {
      val body = response.body()
      if (body == null) {
        // A 2xx response with no body needs the Invocation tag on the request to name the method
        // in the error; a missing tag throws from the non-null assertion.
        val method = call.request().tag(Invocation::class.java)!!.method()
        continuation.resumeWithException(
            KotlinNullPointerException(
                "Response from ${method.declaringClass.name}.${method.name} was null but response body " +
                    "type was declared as non-null"
            )
        )
        return
      }
      continuation.resume(body)
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

}
