/*
 * Wraps a CustomHttpException callback in a class and forwards every error to it unchanged.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorForwarder(private val forward: (CustomHttpException) -> Unit) :
  (CustomHttpException) -> Unit {
  override fun invoke(t: CustomHttpException) {
    forward.invoke(t)
  }
}
