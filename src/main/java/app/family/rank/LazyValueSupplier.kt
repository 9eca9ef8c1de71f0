/*
 * Supplies one of several unrelated, lazily computed values, chosen by index, from a target whose
 * type must match that index. Index 0 reads the fragment's family_id argument, 1 finds a price
 * TextView, 2 fetches a wheel image through findImageView, and every other index builds a
 * GiftCategoryObserver for a gift panel.
 */
package app.family.rank

import android.widget.TextView
import app.gift8.GiftCategoryObserver
import app.brivovio.findImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView

class LazyValueSupplier(private val target: Any, private val index: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // If the target and index do not match, the cast throws ClassCastException; for example,
        // index 1 with a SuperWheelView target.
        return when (index) {
            0 -> {
                val fragment = target as FamilyMemberRankFragment
                val arguments = fragment.arguments
                // Missing arguments and a missing key both end as an empty string, so index 0
                // never yields null.
                var familyId = if (arguments != null) arguments.getString("family_id") else null
                if (familyId == null) {
                    familyId = ""
                }
                familyId
            }
            1 -> {
                val view = target as GiftWithTextView
                view.findViewById<TextView>(R.id.tv_price)
            }
            2 -> {
                val wheel = target as SuperWheelView
                findImageView(wheel, R.id.swv_light, R.drawable.super_wheel_bg_light1)!!
            }
            else -> {
                val panel = target as GiftPanel
                GiftCategoryObserver(panel)
            }
        }
    }
}
