/*
 * Wraps a BossSeatSitDownErrorHandler as a plain CustomHttpException callback and passes each
 * error straight through.
 */
package app.room.api

import app.boss.BossSeatSitDownErrorHandler
import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorConsumer(private val newValue: BossSeatSitDownErrorHandler) :
  (CustomHttpException) -> Unit {
  override fun invoke(t: CustomHttpException) {
    newValue.invoke(t)
  }
}
