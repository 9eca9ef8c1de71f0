/*
 * Resumes the suspended sign-config check by calling checkAndShowSignPopup again with this object
 * as its continuation.
 */
package app.sign;

import club.dratenia.mgvoice.core.sign.SignManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "club.dratenia.mgvoice.core.sign.AppConfigAggrController",
    f = "AppConfigAggrController.kt",
    l = 243,
    m = "handleSignConfig"
)
public final class HandleSignConfigContinuation extends ContinuationImpl {
  public final SignManager controller;

  /**
   * savedResult and savedController hold state between suspensions; invokeSuspend sets only
   * savedResult.
   */
  public Object savedResult;
  public SignManager savedController;

  public int continuationFlags;

  public HandleSignConfigContinuation(SignManager controller,
      ContinuationImpl completion) {
    super(completion);
    this.controller = controller;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.savedResult = result;
    // OR with Integer.MIN_VALUE sets only the top bit and leaves the other flag bits as they were.
    this.continuationFlags |= Integer.MIN_VALUE;
    // null is passed as the first argument on resumption.
    return controller.checkAndShowSignPopup(null, this);
  }
}
