/*
 * A callback whose mode picks the job: mode 0 passes the value to ShowErrorMessage as an error.
 * Any other mode treats the value as a User and fills the phone views of a PartyCreateActivity.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity

class UserPhoneHandler(
  private val target: Any,
  private val mode: Int,
) : (Any?) -> Unit {

  override fun invoke(i: Any?) {
    when (mode) {
      0 -> {
        (target as ShowErrorMessage).invoke(i as CustomHttpException)
      }

      else -> {
        val dialogFragment = target as PartyCreateActivity
        val user = i as User
        val phone = user.phone
        // Views update only when both phone and nation code are non-empty; a missing country icon
        // becomes "".
        if (!phone.isNullOrEmpty()) {
          val nationCode = user.nationCode
          if (!nationCode.isNullOrEmpty()) {
            val countryIcon = user.countryIcon
            dialogFragment.updatePhoneViews(phone, nationCode, countryIcon ?: "")
          }
        }
      }
    }
  }
}
