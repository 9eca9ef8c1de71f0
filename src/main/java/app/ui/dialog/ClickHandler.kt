/*
 * Handles clicks for two unrelated targets, chosen by kind. Kind 0 opens the feedback screen and
 * hides a tips container. Any other kind switches a red packet dialog to its rules page: it hides
 * the main content, shows or creates the rules fragment, registers back handling once and
 * re-anchors the top field. The target is cast without a check, so each kind must be paired with
 * its matching type or a ClassCastException follows.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout

import app.chat.view.setGone
import app.image.DpConverter as DimensionUtils
import app.redpacket.RedPacketBackPressedCallback

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketRulesFragment

import com.alibaba.android.arouter.launcher.ARouter

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = target as TipsCntainerView
                ARouter.getInstance().build("/me/feedback")
                    .withString("feedbackUserId", "0")
                    .navigation()
                target.setGone()
            }

            else -> {
                val target = target as RoomRedPacketDialog
                // Missing config or rules become an empty string, so the fragment always receives
                // a non-null rules argument.
                val out = target.config?.rules ?: ""

                val binding = target.binding

                // INVISIBLE rather than GONE keeps these views' space in the layout while the
                // rules container is shown.
                target.binding?.clContainer?.visibility = View.INVISIBLE
                target.binding?.ivQuestion?.visibility = View.INVISIBLE
                target.binding?.svgaTopBannerPreview?.visibility = View.INVISIBLE
                target.binding?.ivBgFrame?.visibility = View.INVISIBLE
                target.binding?.flRulesContainer?.visibility = View.VISIBLE

                // Reusing the stored fragment keeps repeated clicks from adding a second one, and
                // only the first click creates and stores it.
                target.rulesFragment?.let {
                    val transaction1 = target.childFragmentManager.beginTransaction()
                    transaction1.show(it)
                    transaction1.commitAllowingStateLoss()
                } ?: run {
                    val fragment = RoomRedPacketRulesFragment();

                    val args = Bundle();
                    args.putString("rules", out);
                    fragment.arguments = args;

                    target.rulesFragment = fragment

                    val transaction = target.childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_rulesContainer, fragment)
                    transaction.commitAllowingStateLoss();
                }


                // The isReady flag ensures the back callback is added at most once, bound to the
                // dialog's view lifecycle owner.
                if (!target.isReady) {
                    target.isReady = true
                    (target.dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
                        target.viewLifecycleOwner, RedPacketBackPressedCallback(target)
                    )
                }


                // Pins the top field's bottom to the rules container with a -10 dp margin,
                // converted to pixels.
                binding?.vTopField?.let { topFieldView ->
                    (topFieldView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        bottomToTop = R.id.fl_rulesContainer
                        bottomMargin = DimensionUtils.dp2px(-10)
                    }
                }

            }
        }
    }

}
