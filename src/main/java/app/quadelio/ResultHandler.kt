/*
 * Handles a result according to the integer type. Type 0 treats the result as a GiftPageContent
 * and passes the GiftResBean target to its onGiftSelected. Any other type logs the
 * CoroutineHttpResult's error message, if there is one, and then dismisses the BecomeInviterDialog
 * target.
 */
package app.quadelio

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import logging.Logger

class ResultHandler<T, R>(private val target: T, private val type: Int) :(R)->Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(result: R): Any? {
        return when (type) {
            0 -> {
                (result as GiftPageContent).onGiftSelected(target as GiftResBean)
            }
            else -> {
                with(target as BecomeInviterDialog){
                    (result as CoroutineHttpResult<*>).errMsg?.let {
                        Logger.log(it)
                    }
                    // The dialog is dismissed whether or not an error message was present.
                    dismiss()
                }
            }
        }

    }
}
