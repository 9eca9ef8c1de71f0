/*
 * Handles a failed request to join a family. It first closes the apply dialog. For the three
 * listed error codes it shows a single-button confirm dialog with the server message and records a
 * stat event naming the family and the kind of failure. Any other code passes the message to the
 * dialog's join listener, or is dropped if no listener is set.
 */
package family.home.ui

import android.os.Bundle
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog

class FamilyApplyErrorHandler(private val dialog: FamilyApplyToJoinDialog): (CustomHttpException) -> Unit {

    override fun invoke(t: CustomHttpException) {

        dialog.dismiss()

        when(t.code){

            9601/*已经达到当日家族加入上限*/,9602/*距离下次加入未到时间*/,9603/*已在该家族*/->{

                val message = t.localizedMessage

                val confirm = ConfirmDialog().apply { arguments = Bundle().apply {
                    putString("message", message)
                    putBoolean("more_lines", true)
                } }
                confirm.showCancel = false
                confirm.show(dialog.activity)


                val familyName = dialog.familyName ?:"unknown"
                // The outer branch admits only three codes, so the else arm here always stands for
                // 9603.
                val operateName = when(t.code){
                    9601->"dayLimit"
                    9602->"timeLimit"
                    else->"alreadyJoin"
                }
                val map = hashMapOf(Pair("torririx_familyName_var", familyName), Pair("torririx_operateResult_var", operateName))
                SalamStatManager.getInstance().statEvent("torririx_applyJoinFamily", map)

            }else->{

                dialog.joinListener?.onMessage(t.localizedMessage)

            }
        }

    }
}
