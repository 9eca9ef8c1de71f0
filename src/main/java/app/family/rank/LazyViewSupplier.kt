/*
 * Works like LazyValueSupplier but with three branches: index 0 returns the fragment's baseUrl
 * argument, 1 looks up the send view of a GiftWithTextView, and any other index fetches the
 * wheel's circle image through findImageView. The target must be of the type its index casts to,
 * or invoke throws ClassCastException.
 */
package app.family.rank

import android.view.View
import app.brivovio.findImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView

class LazyViewSupplier(private val target: Any, private val index: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val fragment = target as FamilyMemberRankFragment
                val arguments = fragment.arguments
                // Missing arguments and a missing baseUrl key both yield an empty string instead
                // of null.
                var baseUrl = if (arguments != null) arguments.getString("baseUrl") else null
                if (baseUrl == null) {
                    baseUrl = ""
                }
                baseUrl
            }
            1 -> {
                val view = target as GiftWithTextView
                view.findViewById<View>(R.id.tv_send_it)
            }
            else -> {
                val wheel = target as SuperWheelView
                findImageView(wheel, R.id.swv_circle, R.drawable.super_wheel_bg)!!
            }
        }
    }
}
