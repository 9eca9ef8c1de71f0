/*
 * Shows a full-screen anniversary gift dialog, with the screen behind it dimmed at half strength,
 * using a hand-built view binding. getViewBinding inflates the layout, checks that each required
 * child exists and stores the resulting ItemBinding. initViews then wires that binding to click
 * handlers, resource-download callbacks and a fetch coroutine, so the binding must exist before
 * initViews runs. onDestroyView releases the two dynamic image views and clears the binding, and
 * each dismissal is reported to DialogController.
 */
package club.dratenia.mgvoice.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.chat.helper.NoOpClickListener
import app.common.resource.DialogController
import app.common.resource.DismissActionProvider
import app.dialog2.AnniversaryGiftAction
import app.dialog2.AnniversaryGiftFetchCoroutine
import app.dialog2.AnniversaryGiftShowAction
import app.dialog2.DialogGiftAction
import app.binding.ItemBinding
import app.party.create.SwitchClickListener
import androidx.viewbinding.ViewBindings

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.m_room.room.settings.ClickDispatcher

import androidx.viewbinding.ViewBinding

/**
 * @class: DialogAnniversaryGift
 * @package: club.dratenia.mgvoice.dialog
 */
class DialogAnniversaryGift : BaseDialogFragment(), DismissActionProvider {

    override fun priority() = 1

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0.5f

    override fun getLayoutId() = R.layout.dialog_anniversary_gift

    @JvmField
    var hasReceived: Boolean? = null

    /**
     * Set by getViewBinding and cleared in onDestroyView; every other access goes through safe
     * calls, so code that runs outside that window does nothing.
     */
    var binding: ItemBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with attachToRoot false so the caller decides where the root goes; the root
        // must be a ConstraintLayout, or the cast below throws.
        val rootView = inflater.inflate(R.layout.dialog_anniversary_gift, container, false)
        val clRoot = rootView as ConstraintLayout

        // Fails for the first required child view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val ivBg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_bg) ?: missing(R.id.iv_bg)
        // The description images and gift frames must exist in the layout, but they are not passed
        // into the binding.
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_desc1) ?: missing(R.id.iv_desc1)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_desc2) ?: missing(R.id.iv_desc2)
        val ivGift1Static = ViewBindings.findChildViewById<BaseImageView>(rootView, R.id.iv_gift1Static)
            ?: missing(R.id.iv_gift1Static)
        val ivGift2Static = ViewBindings.findChildViewById<BaseImageView>(rootView, R.id.iv_gift2Static)
            ?: missing(R.id.iv_gift2Static)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_giftFrame1) ?: missing(R.id.iv_giftFrame1)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_giftFrame2) ?: missing(R.id.iv_giftFrame2)
        val tvBtn = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_btn) ?: missing(R.id.tv_btn)
        val tvDesc1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_desc1) ?: missing(R.id.tv_desc1)
        val tvDesc2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_desc2) ?: missing(R.id.tv_desc2)
        val tvTip = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_tip) ?: missing(R.id.tv_tip)
        val vGift1 = ViewBindings.findChildViewById<CommonDynamicImageView>(rootView, R.id.v_gift1)
            ?: missing(R.id.v_gift1)
        val vGift2 = ViewBindings.findChildViewById<CommonDynamicImageView>(rootView, R.id.v_gift2)
            ?: missing(R.id.v_gift2)

        // The root layout is passed twice, once as the binding root and once as a view of its own,
        // and the new binding is stored before it is returned.
        return ItemBinding(
            clRoot, clRoot, ivBg, ivGift1Static, ivGift2Static,
            tvBtn, tvDesc1, tvDesc2, tvTip, vGift1, vGift2
        ).also { binding = it }
    }

    override fun createDismissAction(listener: FragmentActivity): () -> Unit {
        // Builds an action tied to this dialog and the given activity and returns it as a
        // no-argument function.
        @Suppress("UNCHECKED_CAST")
        return AnniversaryGiftShowAction(this, listener) as () -> Unit
    }

    override fun initViews(view: View) {
        binding?.contentLayout?.setOnClickListener(ClickDispatcher(this, 1))

        binding?.iconImage?.setOnClickListener(NoOpClickListener())
        binding?.effectImage?.onDownloadResComplete = AnniversaryGiftAction(this)
        binding?.animImage?.onDownloadResComplete = DialogGiftAction(this, 0) as () -> Unit
        binding?.nameText?.setOnClickListener(SwitchClickListener(this, 1))
        // launchWhenCreated starts the fetch once the fragment's lifecycle reaches at least
        // CREATED, and lifecycleScope cancels it when the fragment is destroyed.
        lifecycleScope.launchWhenCreated { AnniversaryGiftFetchCoroutine(this@DialogAnniversaryGift) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dynamic image views are released before the binding is dropped, because afterwards
        // they can no longer be reached.
        binding?.effectImage?.release()
        binding?.animImage?.release()
        binding = null
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Called after the base handling, so DialogController is told each time this dialog is
        // dismissed.
        DialogController.onDialogDismissed()
    }

}
