/*
 * Handles a click on a gift guide. It needs a non-empty id for the other user and a positive gift
 * id, and otherwise does nothing. It logs a stat event, then builds a send-gift call that runs on
 * the io scheduler and reports on the main thread to a GiftGuideSendCallback. The subscription is
 * tied to the gift view model's lifecycle owner.
 */
package app.ui.actions2

import app.gift.panel2.GiftUtils
import app.chat.handlers2.ChatLazyInitializer
import app.ovo.call.GiftPresenter
import app.ovo.call.GiftGuideSendCallback
import app.util3.ServerClock
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ovo.call.flow.OvoSession
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose

class GiftGuideClickHandler(
    private val viewModel: OvoSession,
    private val fragment: OvoFragment
) : (OvoGiftGuide) -> Unit {

    override fun invoke(guide: OvoGiftGuide) {
        val roomId = guide.roomId
        // A guide without a gift gets id 0 and price 0. An id of 0 fails the check below, so
        // nothing is logged or sent.
        val giftPrice = guide.gift?.giftPrice ?: 0
        val giftId = guide.gift?.giftId ?: 0
        val freeTag = guide.freeId
        val receiverId = viewModel.otherUser?.id
        
        if (receiverId != null && receiverId.isNotEmpty() && giftId > 0) {
            val typeStr = guide.typeStr()
            val copyIdStr = guide.toastId ?: ""
            val giftIdStr = guide.gift?.giftId.toString()
            SalamStatManager.getInstance().statEvent(
                "torririx_zenleVexClick", 
                mapOf(
                    "torririx_guideType_var" to typeStr,
                    "torririx_copyId_var" to copyIdStr,
                    "torririx_giftId_var" to giftIdStr
                )
            )
            
            // Reading value creates the gift view model if it does not exist yet. Inside run,
            // lifecycleOwner and this refer to that view model.
            fragment.lazyGiftViewModel.value.run {
                
                val giftIdVal = giftId.toLong()
                val giftPriceVal = giftPrice.toLong()
                val guideTypeStr = guide.typeStr()
                val giftSendAction = ChatLazyInitializer(fragment, 1)
                
                // The tag is built from the gift id and the server clock's elapsed milliseconds at
                // the time of the click.
                val tag = GiftPresenter.buildHashedKey(giftIdVal.toString(), ServerClock.getInstance().elapsedMillis.toString())
                
                // Without a lifecycle owner the gift is not sent, but the stat event above has
                // already been logged.
                val lifecycleOwner = lifecycleOwner ?: return
                
                val giftGuideSendCallback = GiftGuideSendCallback(giftSendAction, giftIdVal, giftPriceVal, guideTypeStr, receiverId, this)
                
                giftGuideSendCallback.let {
                    
                    val createSendGiftCall =
                        GiftUtils.createSendGiftCall("ovo", tag, giftPriceVal, giftIdVal, receiverId, 1, roomId, freeTag)
                    val io = Schedulers.io()
                    // AutoDispose ends the subscription when the owner's lifecycle reaches its
                    // matching end event, and the unsubscribe runs on io as well.
                    createSendGiftCall.subscribeOn(io)
                        .unsubscribeOn(io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                        .subscribe(
                            giftGuideSendCallback
                        )
                }
            }
        }
    }

}
