/*
 * Shows the super wheel's winning result: the reward coin count, a horizontal list of won gifts, a
 * close button and a send button. The data comes from the fragment arguments. onCreate unwraps
 * "gifts" into the lazy adapter, and initViews attaches that same adapter and reads "reward_coin"
 * for the label. The layout id is supplied to SuperWheelRewardDialogFragment, whose startCountDown
 * drives the send button.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivovio.SuperWheelViewModel
import app.brivovio.SuperWheelWinDismissListener
import app.brivovio.findImageView
import app.chat.view.getContextLocale
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGift
import org.parceler.Parcels
import store.ui.StoreClickHandler

@SuppressLint("NotifyDataSetChanged")
class SuperWheelWinDialogFragment : SuperWheelRewardDialogFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    val viewModelProvider: SuperWheelViewModel by activityViewModels()

    var isResultShown = false
    private lateinit var sendBtn: TextView
    override fun getLayoutId() = R.layout.room_super_wheel_dialog_win_result

    /**
     * isResultShown is cleared only after the base dismiss has run, so it reads false once the
     * dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        isResultShown = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(view: View?) {
        // With no view nothing is bound, and sendBtn stays uninitialised.
        if (view == null) return
        findImageView(view, R.id.swwrd_img, R.drawable.super_wheel_bg_result_win)
        findImageView(view, R.id.swwrd_close, R.drawable.super_wheel_ic_close)
            ?.setOnClickListener(SuperWheelWinDismissListener(this))
        val rewardCoinTv = view.findViewById<TextView>(R.id.swwrd_coin)
        // Only the language code is checked, so a reward of 500 shows "500+" for any ar locale,
        // with or without region, and "+500" otherwise.
        val isRtl =
            view.context.getContextLocale().language.startsWith("ar")
        // Arabic locales get the raw number with "+" after it. Others get it before.
        rewardCoinTv.text = if (!isRtl) {
            "+$rewardCoinValue"
        } else {
            rewardCoinValue.toString() + "+"
        }
        lateinit var giftRecyclerView: RecyclerView
        giftRecyclerView = view.findViewById(R.id.swwrd_rv_gift)
        giftRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        giftRecyclerView.adapter = adapter
        sendBtn = view.findViewById(R.id.swwrd_send)
        sendBtn.setOnClickListener(StoreClickHandler(this, 1))
        startCountDown(sendBtn, R.string.game_super_wheel_gift_send)
    }

    /**
     * Kept as a Lazy so the adapter is created on first use, whether by onCreate filling it or by
     * initViews attaching it; both get the same instance.
     */
    val giftAdapterLazy = lazy {
        SuperWheelGiftAdapter()
    }
    private val adapter by giftAdapterLazy
    /**
     * Holds what onCreate unwrapped, and stays empty when the argument is missing or empty.
     */
    private val gifts = ArrayList<Any>()

    /** The room owner, who receives the won gift. */
    val lazyHolder = lazy { arguments?.getParcelable<User>("room_owner") }

    /** The room the gift is sent in. */
    val ownerLazy = lazy { arguments?.getString("room_id") }

    /**
     * 0 when there are no arguments or no "reward_coin" key.
     */
    private val rewardCoinValue by lazy {
        arguments?.getInt("reward_coin", 0) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val giftProducts =
                Parcels.unwrap<List<SuperWheelGift>?>(it.getParcelable<Parcelable?>("gifts"))
            // A null or empty list adds nothing, and setNewData is then skipped, leaving the
            // adapter untouched.
            if (!giftProducts.isNullOrEmpty()) {
                gifts.addAll(giftProducts)
            }
            if (gifts.isNotEmpty()) {
                adapter.setNewData(gifts)
            }
        }
    }
}
