package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding
import club.dratenia.mgvoice.m_room.model.MoneyOption
import club.dratenia.mgvoice.m_room.model.RedPacketOptionHistory
import club.dratenia.mgvoice.m_room.model.RspRoomRedPacketConfig
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import gift.effect.SvgaLoader
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import app.common.formatCompact
import app.util3.AvatarBitmapUtils
import app.util3.buildUserKey
import app.util3.putPreferenceValue
import app.image.DpConverter as DimensionUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.paging.NumberOptionClickListener
import app.paging.RedPacketInsetsListener
import app.ui.handlers.ActionClickListener
import app.ui.handlers.DialogClickListener
import app.ui.handlers.OptionClickListener
import app.ui.handlers.RoomDialogClickListener
import app.ui.dialog.ClickHandler
import app.chat.handlers.ChatClickListener
import app.family3.BackOrRedPacketClickListener
import app.setting.actions.PrivacyOrRedPacketClickListener
import app.redpacket.ErrorConsumer
import app.redpacket.RedPacketBannerCallback
import app.redpacket.RedPacketCloseListener
import app.redpacket.RedPacketCoinOptionClickListener
import app.redpacket.fetchRedPacketConfig
import app.redpacket.RedPacketSendClickListener
import app.chat.view.isRtl
import app.chat.view.isRtlLocale
import app.image.DpConverter as DensityUtils
import storage.KeyValueStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ─── 主 Dialog ─────────────────────────────────────────────────────────────

class RoomRedPacketDialog : BaseDialogFragment() {

    @JvmField var binding: DialogRoomRedPacketBinding? = null
    var rulesFragment: RoomRedPacketRulesFragment? = null
    var coinAdapter: RoomRedPacketCoinOptionAdapter? = null
    var numberAdapter: RoomRedPacketNumberOptionAdapter? = null

    var config: RspRoomRedPacketConfig? = null
    @JvmField var amount: Int = 0
    var isReady = false
    var global = false
    var roomId: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_room_red_packet
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The inflated binding is kept so other methods and onDestroyView can reach it.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        DialogRoomRedPacketBinding.inflate(inflater, container, false).also { binding = it }

    override fun initViews(view: View) {
        // A missing argument leaves roomId as an empty string.
        roomId = arguments?.getString(ARG_ROOM_ID) ?: ""
        val resources = requireContext().resources

        binding?.run {
            // The room tab starts selected.
            tvTabRoom.isSelected = true
            tvTabRoom.setOnClickListener(RedPacketCloseListener(this@RoomRedPacketDialog))
            tvTabGlobal.setOnClickListener(RoomDialogClickListener(this@RoomRedPacketDialog, 2))

            rvMoneyOption.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                coinAdapter = RoomRedPacketCoinOptionAdapter()
                coinAdapter?.setOnItemClickListener(RedPacketCoinOptionClickListener(this@RoomRedPacketDialog))
                adapter = coinAdapter
                addItemDecoration(CoinOptionDecoration())
            }

            rvRedPacketNumber.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                numberAdapter = RoomRedPacketNumberOptionAdapter()
                numberAdapter?.setOnItemClickListener(NumberOptionClickListener(this@RoomRedPacketDialog))
                adapter = numberAdapter
                addItemDecoration(NumberOptionDecoration())
            }

            clTask.setOnClickListener(ActionClickListener(this@RoomRedPacketDialog, 3))
            tvRecharge.setOnClickListener(PrivacyOrRedPacketClickListener(this@RoomRedPacketDialog, 1))
            tvSend.setOnClickListener(OptionClickListener(this@RoomRedPacketDialog, 3))
            ivQuestion.setOnClickListener(ClickHandler(this@RoomRedPacketDialog, 1))
            includeTask.llNoTask.setOnClickListener(ChatClickListener(this@RoomRedPacketDialog, 1, resources))
            includeTask.llTaskMsg.setOnClickListener(BackOrRedPacketClickListener(this@RoomRedPacketDialog, 1))
            // The hint displays 80 as the word limit.
            includeInput.etMsg.hint = resources.getString(R.string.max_input_words_format, 80)
            includeInput.vSend.setOnClickListener(RedPacketSendClickListener(this@RoomRedPacketDialog, resources))
            vTopField.setOnClickListener(DialogClickListener(this@RoomRedPacketDialog, 3))
        }

        val metrics = resources.displayMetrics
        // heightPixels / density is the screen height in dp. For example, 2400 px at density 3.0
        // is 800 dp, so the banner shows; 2000 px at 2.75 is about 727 dp, so it is hidden.
        if (metrics.heightPixels / metrics.density >= 743f) {
            binding?.svgaTopBannerPreview?.visibility = View.VISIBLE
        } else {
            binding?.svgaTopBannerPreview?.visibility = View.GONE
        }

        binding?.clContainer?.run {
            val listener = RedPacketInsetsListener(this@RoomRedPacketDialog)
            ViewCompat.setOnApplyWindowInsetsListener(this, listener)
        }

        // The config load is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { fetchRedPacketConfig() }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    fun hideMessageInput() {
        // This only acts while the message input is shown, then hides the keyboard for the text
        // field.
        if (binding?.includeInput?.clTaskMsgInput?.isVisible == true) {
            (binding?.vTopField?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomToTop = R.id.cl_container
                bottomMargin = 0
            }
            binding?.includeInput?.clTaskMsgInput?.visibility = View.GONE

            binding?.includeInput?.etMsg?.let { KeyboardUtils.hideSoftInput(it) }
        }
    }

    fun bindOptions(isGlobal: Boolean) {
        // This does nothing until the config has been loaded.
        val config = config ?: return
        selectTab(isGlobal)

        val coinOptions: List<MoneyOption>?
        val countOptions: List<Int>?
        if (!isGlobal) {
            coinOptions = config.roomMoneyOptions
            countOptions = config.roomCountOptions
        } else {
            coinOptions = config.globalMoneyOptions
            countOptions = config.globalCountOptions
        }

        coinAdapter?.let {
            // Switching tabs resets both selections to the first option.
            it.selectedPosition = 0
            // A null option list from the config is shown as an empty list.
            it.setNewData(coinOptions ?: kotlin.collections.emptyList())
        }

        numberAdapter?.let {
            it.selectedPosition = 0
            it.setNewData(countOptions ?: kotlin.collections.emptyList())
        }
        // The selected coin and the tab both feed the banner, so it is rebuilt after rebinding.
        updatePreview()
    }

    fun selectTab(isGlobal: Boolean) {
        // The global flag also decides the preview asset and the history type saved on dismiss.
        this.global = isGlobal

        if (isGlobal) {
            binding?.run {
                tvTabRoom.isSelected = false
                tvTabGlobal.isSelected = true
                ivBgFrame.setImageResource(R.drawable.bg_global_red_packet_frame)
            }
        } else {
            binding?.run {
                tvTabRoom.isSelected = true
                tvTabGlobal.isSelected = false
                ivBgFrame.setImageResource(R.drawable.bg_room_red_packet_frame)
            }
        }
    }

    fun showMainPanel() {
        rulesFragment?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        (binding?.vTopField?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomToTop = R.id.cl_container
            bottomMargin = 0
        }
        binding?.run {
            flRulesContainer.visibility = View.GONE
            clContainer.visibility = View.VISIBLE
            ivQuestion.visibility = View.VISIBLE
            // The banner is made visible here regardless of the height check in initViews.
            svgaTopBannerPreview.visibility = View.VISIBLE
            ivBgFrame.visibility = View.VISIBLE
        }
    }

    fun hideTaskPanel() {
        (binding?.vTopField?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomToTop = R.id.cl_container
            bottomMargin = 0
        }
        binding?.includeTask?.clTask?.visibility = View.GONE
    }

    fun updatePreview() {
        val banner = binding?.svgaTopBannerPreview
        // This returns without work when the fragment is no longer attached to an activity.
        val context = activity ?: return
        // The preview only plays when the banner survived the screen-height check or was shown
        // again by showMainPanel.
        if (banner?.isVisible == true) {
            banner.stopAnimation(true)
            val coin = coinAdapter?.getSelectedOption()?.coin ?: 0
            // The RTL check picks the Arabic asset, otherwise the English one; the global flag
            // picks the global or room variant.
            val source: String = if (isRtl(context, this)) {
                if (global) "svga/global_red_packet_top_banner_ar.svga" else "svga/room_red_packet_top_banner_ar.svga"
            } else {
                if (global) "svga/global_red_packet_top_banner_en.svga" else "svga/room_red_packet_top_banner_en.svga"
            }

            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        SvgaLoader.playAssetSvga(source, object : SVGAParser.ParseCompletion {
                            override fun onError() {
                            }

                            override fun onComplete(svgaSource: SVGAVideoEntity) {
                                // The SVGA callback can arrive after the dialog has been detached,
                                // so it stops before touching the context or views.
                                if (!isAdded || this@RoomRedPacketDialog.context == null) {
                                    return
                                }
                                if (!isAdded || this@RoomRedPacketDialog.context == null) {
                                    return
                                }
                                val avatarLoader = SVGADynamicEntity()

                                // With no current user or no avatar, an empty URL is passed to the
                                // loader.
                                val avatarUrl = UserCenterManager.getUser()?.avatar ?: ""
                                val avatarFuture = AvatarBitmapUtils.TextBitmapFactory.loadImage(
                                    AppContextHolder.getAppContext(),
                                    avatarUrl,
                                    DensityUtils.dpToPx(40f),
                                    0,
                                    0,
                                    120
                                ).subscribeOn(Schedulers.io())

                                // With no selected option the coin falls back to 0, so the label
                                // still renders as "x" followed by the formatted zero.
                                val numberText = "x" + coin.toDouble().formatCompact(false)
                                val textColor = ContextCompat.getColor(
                                    AppContextHolder.getAppContext(),
                                    R.color.remix_color_yellow
                                )
                                val textBitmapFactory = AvatarBitmapUtils.TextBitmapFactory.createTextBitmap(
                                    DimensionUtils.dpToPx(52),
                                    DimensionUtils.dpToPx(16),
                                    textColor,
                                    DimensionUtils.dpToPxFloat(14f),
                                    numberText
                                )
                                // The avatar loads on the io scheduler, and the result is
                                // delivered on the main thread before the banner is updated.
                                avatarFuture.observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    RedPacketBannerCallback(
                                        this@RoomRedPacketDialog,
                                        avatarLoader,
                                        textBitmapFactory,
                                        svgaSource
                                    )::invoke,
                                    ErrorConsumer()::accept
                                )
                            }
                        })
                    }
                } catch (e: Exception) {
                    // The banner preview is optional; failures are ignored.
                } catch (e: OutOfMemoryError) {
                    // The banner preview is optional; failures are ignored.
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is released while binding still references it; nulling binding first would
        // leave it unreachable.
        binding?.svgaTopBannerPreview?.stopAnimation(true)
        // After this, every binding?. call in this class becomes a no-op until the view is
        // recreated.
        binding = null
    }

    /**
     * Every dismiss overwrites the saved choice under a per-user key. The type is 1 for global and
     * 0 for room, and -1 marks a missing adapter.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        val historyType = if (global) 1 else 0
        val selectedCoinId = coinAdapter?.getSelectedOption()?.coinId ?: -1
        val selectedCount = numberAdapter?.let { it.getSelectedNumber() } ?: -1
        val message = binding?.tvMessage?.text?.toString() ?: ""
        val option = RedPacketOptionHistory(
            historyType,
            selectedCount,
            selectedCoinId,
            amount,
            message
        )
        val json = JsonUtils.toJson(option)
        // The JSON is written before super.onDismiss so the binding and adapters are still
        // readable.
        KeyValueStore.getInstance("").putPreferenceValue(buildUserKey(KEY_ROOM_RED_PACKET_OPTION_HISTORY), json)
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_ROOM_ID = "room_id"
        private const val KEY_ROOM_RED_PACKET_OPTION_HISTORY = "key_room_red_packet_option_history"
    }

    private class CoinOptionDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only items after the first get spacing, on the start side; in RTL that side is the
            // right.
            if (parent.getChildAdapterPosition(view) > 0) {
                if (this.isRtlLocale()) {
                    outRect.right = DimensionUtils.dpToPx(8)
                } else {
                    outRect.left = DimensionUtils.dpToPx(8)
                }
            }
        }
    }

    private class NumberOptionDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // This uses the same rule as the coin list, with a 45 dp gap instead of 8 dp.
            if (parent.getChildAdapterPosition(view) > 0) {
                if (this.isRtlLocale()) {
                    outRect.right = DimensionUtils.dpToPx(45)
                } else {
                    outRect.left = DimensionUtils.dpToPx(45)
                }
            }
        }
    }
}
