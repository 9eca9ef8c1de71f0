/*
 * Lottie failure listener: casts the result to Throwable and logs it at warning level with a fixed
 * message.
 */
package app.match.animation;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

public final class ErrorLoggingCallback implements LottieListener {
   @Override
   public final void onResult(Object result) {
      Throwable error = (Throwable)result;
      Log.w("ErrorLoggingCallback", "Animation failed to load", error);
   }
}
