/*
 * Turns one of two stored targets into a Throwable callback, where exceptionSource decides how
 * drawSource is cast and used.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView

class ErrorDispatcher(private val drawSource: Any, private val exceptionSource: Int) :
  (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
    // Mode 0 needs a CustomHttpException callback and exception; any other mode ignores t and
    // calls loadImages with nulls.
    when (exceptionSource) {

      0 -> {
        (drawSource as (CustomHttpException) -> Unit).invoke(t as CustomHttpException)
      }

      else -> {
        (drawSource as ExplodeCrystallCDView).loadImages(
          null,
          null
        )
      }

    }
  }
}
