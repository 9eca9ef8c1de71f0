/*
 * Routes each observed value by flag. With flag 0 it treats the target as the chat bubble fragment
 * and the value as a user, and shows a clone of the user's chat box preview on the bubble view,
 * flipped for right-to-left locales. With any other flag it treats the target as the greet update
 * activity, dismisses its loading and, for a non-empty list, returns the list as the activity
 * result and finishes.
 */
package app.store.listing

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Observer

import app.chat.view.isRtlLocale
import org.parceler.Parcels

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity
import club.dratenia.mgvoice.store.list.StoreGoodsListChatBubbleBoxFragment

/**
 * Shared observer: flag 0 refreshes the chat bubble preview of [StoreGoodsListChatBubbleBoxFragment],
 * any other flag hands the updated greet list back from [UserGreetUpdateActivity].
 */
class ResultObserver(val target: Any, val flag: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (flag) {
            0 -> {
                val fragment = target as StoreGoodsListChatBubbleBoxFragment
                val user = result as User?
                fragment.bubbleView?.apply {
                    val userChatBox = user?.chatBox
                    // needFlip is set on the object that clone() returns, not on the user's own
                    // preview picture; a user without a chat box gives null, which is passed on to
                    // setBubble.
                    setBubble(userChatBox?.previewPic?.clone()?.apply {
                        needFlip = isRtlLocale()
                    })
                }
            }
            else -> {
                val activity = target as UserGreetUpdateActivity
                val resultList = result as List<*>?
                activity.dismissLoading()
                // An empty list only dismisses loading, so the activity stays open with no result
                // set.
                resultList!!.takeUnless { it.isEmpty() }?.run {
                    val data = Intent()
                    data.putExtra("data", Parcels.wrap(this))
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
            }
        }
    }
}
