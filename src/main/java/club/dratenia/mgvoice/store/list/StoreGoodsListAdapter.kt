/*
 * Binds store goods items of several categories (chat box, avatar box, room theme, vehicle, enter
 * effect, room lock, custom background) into one multi-layout list. A full bind runs convert,
 * which sets the buy/sign buttons, the label, the price line and then the category-specific
 * preview and background. A partial bind routes list payloads to the same three companion helpers
 * (background, label, buttons), so a change to one aspect does not rebind the whole row. The
 * helpers are static and share no adapter state; each reads only the holder and the
 * StoreGoodsDetail passed in. Views are looked up nullably where some layouts lack them.
 */
package club.dratenia.mgvoice.store.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.core.widget.DrawableButton
import color.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import app.common.context.AppContextHolder
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.isRtlLocale
import app.chat.view.secondsToDays
import app.chat.view.setGone
import app.chat.view.showView
import app.binding2.ImagePipelineInitializer
import app.store.listing.EmptyLoadCallback
import app.store.listing.GoodsItemTypeDelegate
import app.store.listing.IgnoredLoadCallback
import app.store.listing.SilentLoadCallback
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The constructor takes a list of StoreGoodsDetail, but the adapter is typed on Any, so every bind
 * path casts the item back to StoreGoodsDetail before use.
 */
class StoreGoodsListAdapter(list: ArrayList<StoreGoodsDetail>?) : BaseQuickAdapter<Any, BaseViewHolder>(list) {
    init {
        // The delegate is cast to the Any-typed interface the base adapter expects; item types 0
        // to 7 each get one layout, with 0 being the empty horizontal placeholder.
        @Suppress("UNCHECKED_CAST")
        multiTypeDelegate = GoodsItemTypeDelegate() as MultiTypeDelegate<Any>?
        multiTypeDelegate.registerItemType(0, R.layout.item_empty_horizontal)
        multiTypeDelegate.registerItemType(1, R.layout.store_item_goods_list_avatar_box)
        multiTypeDelegate.registerItemType(2, R.layout.store_item_goods_list_room_theme)
        multiTypeDelegate.registerItemType(3, R.layout.store_item_goods_list_chat_box)
        multiTypeDelegate.registerItemType(4, R.layout.store_item_goods_list_enter_effect)
        multiTypeDelegate.registerItemType(5, R.layout.store_item_goods_list_room_vehicle)
        multiTypeDelegate.registerItemType(6, R.layout.store_item_goods_list_room_lock)
        multiTypeDelegate.registerItemType(7, R.layout.store_item_goods_list_custom)
    }

    /**
     * Partial-bind entry point: with no payloads it falls back to the full bind, otherwise it
     * rebinds only the pieces named in the payload.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: List<Any?>) {
        // Subtracting headerLayoutCount turns the adapter position into an index into the data
        // list, since header rows are counted in positions but not in the data.
        val item = getItem(i - headerLayoutCount)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
            return
        }

        // Only the first payload is read, and only when it is itself a list of codes. For example,
        // a payload of mutableListOf(17, 19) rebinds the background and then the buttons, leaving
        // the label and price untouched.
        val payload = payloads[0]
        if (payload is MutableList<*>) {
            for (p in payload) {
                when (p) {
                    17 -> {
                        (item as StoreGoodsDetail?)?.let { detail ->
                            bindBackground(holder, detail)
                        }
                    }
                    18 -> {
                        (item as StoreGoodsDetail?)?.let { detail ->
                            bindLabel(holder, detail)
                        }
                    }
                    19 -> {
                        (item as StoreGoodsDetail?)?.let { detail ->
                            bindButtons(holder, detail)
                        }
                    }
                    20 -> {
                        (item as StoreGoodsDetail?)?.let { detail ->
                        }
                    }
                    32 -> {
                        (item as StoreGoodsDetail?)?.let { detail ->
                            val ctx = AppContextHolder.context
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind: buttons and label first, then the price line, then the preview and background
     * chosen by categoryType. Unknown categories get only buttons, label and price.
     */
    public override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null or missing item leaves the row as the recycled holder had it.
        val detail = item as StoreGoodsDetail? ?: return
        bindButtons(helper, detail)
        bindLabel(helper, detail)

        helper.getView<TextView>(R.id.tv_avatar_coin_balance)?.let { tv ->
            val priceText = if (detail.categoryType == "room_lock") detail.priceInt.toString() else detail.priceFormat
            val spanStr = SpannableString(priceText)
            // This applies only to custom_background prices containing a slash. For "30/7" in
            // left-to-right locales, "30" (0 until the slash) turns yellow. In right-to-left
            // locales, the span runs from just after the slash to the end of the first
            // digits/digits match, so "30/7" colours "7".
            if (priceText.contains("/") && detail.categoryType == "custom_background") {
                // Position of the first slash, used as the split point for the coloured part.
                val index = priceText.indexOf("/")
                if (tv.isRtlLocale()) {
                    val pattern: Pattern = Pattern.compile("\\d+/\\d+")
                    val matcher: Matcher = pattern.matcher(priceText)
                    if (matcher.find()) {
                        spanStr.setSpan(ForegroundColorSpan(ColorResolver.getColor(AppContextHolder.context, R.color.remix_color_yellow)),
                                index + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    spanStr.setSpan(ForegroundColorSpan(ColorResolver.getColor(AppContextHolder.context, R.color.remix_color_yellow)),
                            0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tv.text = spanStr
            // Bean-priced goods show the bean icon, others the coin icon. Using the relative
            // variant keeps the icon on the start side in both text directions.
            val assetsRes = if (detail.isUseBean) R.drawable.ic_bean else R.drawable.ic_balance_coin
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(assetsRes, 0, 0, 0)
        }

        val ctx = AppContextHolder.context
        when (detail.categoryType) {
            "chat_box" -> {
                // The flip flag is set directly on the detail's own previewPic object, with no
                // copy taken, so the model item itself carries the current direction.
                helper.getView<BubbleTextView>(R.id.iv_goods_list_chat_box)?.let {
                    it.setBubble(detail.previewPic?.apply {
                        needFlip = isRtlLocale()
                    })
                }
                helper.setText(R.id.tv_goods_list_chat_box_title, detail.title)
                bindBackground(helper, detail)
            }
            "avatar_box" -> {
                helper.setText(R.id.tv_goods_list_avatar_box_title, detail.title)
                helper.getView<BaseImageView>(R.id.iv_goods_list_avatar_box)?.let {
                    ImagePipelineInitializer.createViewUrlRequest(it, detail.samplePicUrl)
                        .apply {
                            failureResId = R.drawable.ic_placeholder
                            callback = EmptyLoadCallback()
                        }
                        .load()
                }
                bindBackground(helper, detail)
            }
            "room_theme" -> {
                helper.setText(R.id.tv_theme_title, detail.title)
                // Both the expand icon and the theme image report child clicks, so either one can
                // open the theme.
                helper.addOnClickListener(R.id.image_expand)
                helper.addOnClickListener(R.id.image_theme)
                // Recycled holders keep the size from their previous layout, while a fresh holder
                // reports 0 until it is laid out; the check below then skips the size hint.
                val width = helper.itemView.width
                val height = helper.itemView.height
                ImagePipelineInitializer.createViewUrlRequest(helper.getView<View>(R.id.image_theme), detail.samplePicUrl)
                    .apply {
                        radiusPx = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10)
                        failureResId = R.drawable.ic_placeholder
                        // Only the failure placeholder is centred here; the vehicle branch instead
                        // centres the loaded image itself via scaleType.
                        failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                        callback = IgnoredLoadCallback()
                        // only pass a size once the item has been laid out
                        if (width > 0 && height > 0) {
                            setSize(width, height)
                        }
                    }
                    .load()
                bindBackground(helper, detail)
            }
            "vehicle" -> {
                helper.setText(R.id.tv_vehicle_title, detail.title)

                helper.addOnClickListener(R.id.image_expand)
                val width = helper.itemView.width
                val height = helper.itemView.height

                ImagePipelineInitializer.createViewUrlRequest(helper.getView<View>(R.id.image_vehicle), detail.samplePicUrl)
                    .apply {
                        radiusPx = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10)
                        failureResId = R.drawable.ic_placeholder
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        callback = SilentLoadCallback()
                        // only pass a size once the item has been laid out
                        if (width > 0 && height > 0) {
                            setSize(width, height)
                        }
                    }
                    .load()
                bindBackground(helper, detail)
            }
            "enter_effect" -> {
                helper.setText(R.id.tv_title, detail.title)
                ImagePipelineInitializer.createViewUrlRequest(helper.getView<BaseImageView>(R.id.iv_come), detail.samplePicUrl)
                    .apply {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        failureResId = R.drawable.ic_placeholder
                        callback = EmptyLoadCallback()
                    }
                    .load()
                bindBackground(helper, detail)
            }
            "room_lock" -> {
                // A negative duration means the lock never expires. A duration of 0 or more goes
                // through secondsToDays into the days format string, so 0 still shows a formatted
                // value.
                if (detail.duration < 0) {
                    helper.setText(R.id.tv_goods_list_room_lock_title, ResourceHelper.getString(R.string.never_expired))
                } else {
                    helper.setText(
                        R.id.tv_goods_list_room_lock_title,
                        StringFormatter.format(
                            ResourceHelper.getString(R.string.days_fmt),
                            detail.duration.secondsToDays()
                        )
                    )
                }
                bindBackground(helper, detail)
            }
            "custom_background" -> {
                // Custom background rows bind no preview or background here; they only register
                // the buy button for clicks, on top of the shared buttons, label and price bound
                // above.
                helper.addOnClickListener(R.id.btn_buy)
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindButtons(holder: BaseViewHolder, detail: StoreGoodsDetail) {
            // Deep link goods swap the normal button group for a full-width container holding a
            // title and one button.
            if (detail.isDeepLink) {
                holder.getView<Group?>(R.id.normal_type_group)?.apply { setGone() }
                holder.getView<View?>(R.id.full_container)?.apply { showView() }
                holder.setText(R.id.full_title,detail.extra?.deeplinkTitle)
                //设置文案
                holder.setText(R.id.full_btn,detail.extra?.deeplinkBtn?.text)
                // The button is disabled whenever extra or deeplinkBtn is null, because the elvis
                // falls back to false.
                holder.getView<View>(R.id.full_btn).isEnabled = detail.extra?.deeplinkBtn?.clickable()?:false
                holder.addOnClickListener(R.id.full_btn)

            } else {
                holder.getView<Group?>(R.id.normal_type_group)?.apply { showView() }
                holder.getView<View?>(R.id.full_container)?.apply { setGone() }
            }

            // The view is looked up nullably, so layouts without this button skip the block. Owned
            // goods are disabled only when they are also marked forever non-expiring, so owned
            // goods that can expire stay buyable.
            holder.getView<DrawableButton?>(R.id.btn_good_buy)?.apply {
                if (detail.isListSign) {
                    setText(ResourceHelper.getString(R.string.get))
                } else {
                    setText(ResourceHelper.getString(R.string.buy))
                }
                holder.addOnClickListener(R.id.btn_good_buy)
                if (detail.isOwn && detail.isOwnForeverNoExpiredGoods) {
                    disableView()
                } else {
                    enableView()
                }
            }

            holder.getView<DrawableButton?>(R.id.btn_good_buy_sign)?.apply {
                // The text reads "get" for sign-listed goods and "buy" in every other case.
                if (detail.isListSign) {
                    setText(ResourceHelper.getString(R.string.get))
                } else if (detail.isRoomLockType) {
                    setText(ResourceHelper.getString(R.string.buy))
                } else if (detail.isUseBean) {
                    setText(ResourceHelper.getString(R.string.buy))
                } else {
                    setText(ResourceHelper.getString(R.string.buy))
                }

                // This button shows only for sign, room lock or bean goods. INVISIBLE rather than
                // GONE keeps its space in the layout, so neighbouring views don't shift.
                visibility = if (detail.isListSign || detail.isRoomLockType || detail.isUseBean) View.VISIBLE else View.INVISIBLE

                if (detail.isOwn && detail.isOwnForeverNoExpiredGoods) {
                    disableView()
                } else {
                    enableView()
                }
            }

            // These three click registrations run on every bind, whatever the deep link or sign
            // state.
            holder.addOnClickListener(R.id.btn_good_buy_sign)
            holder.addOnClickListener(R.id.btn_good_give)
            holder.addOnClickListener(R.id.btn_good_ask)

            holder.getView<Group?>(R.id.not_sign_group)?.apply {
                // This group is the complement of the sign button: for example, a coin-priced,
                // non-deep-link theme hides btn_good_buy_sign and shows this group. Deep link
                // goods additionally hide it, alongside the normal group.
                if (detail.isListSign || detail.isRoomLockType || detail.isUseBean || detail.isDeepLink) {
                    setGone()
                } else {
                    showView()
                }
            }
        }

        @JvmStatic
        fun bindLabel(holder: BaseViewHolder, detail: StoreGoodsDetail) {
            holder.getView<TextView?>(R.id.tv_goods_label)?.apply {
                // The sign label takes precedence over owned, so an owned sign item shows "sign".
                // Bean and all other unowned goods hide the label.
                if (detail.isListSign) {
                    showView()
                    text = ResourceHelper.getString(R.string.sign)
                } else if (detail.isOwn) {
                    showView()
                    text = ResourceHelper.getString(R.string.goods_label_owned)
                } else if (detail.isUseBean) {
                    setGone()
                } else {
                    setGone()
                }
            }
        }

        @JvmStatic
        fun bindBackground(holder: BaseViewHolder, detail: StoreGoodsDetail) {
            val content = holder.getView<View>(R.id.cl_content_container)
            // Selection is tested first, so a selected theme or vehicle still gets the selected
            // shape. Unselected themes and vehicles get no background at all, and every other
            // category gets the normal shape.
            when {
                detail.isSelected -> {
                    content.setBackgroundResource(R.drawable.store_item_selected_shape)
                }
                detail.categoryType == "room_theme" || detail.categoryType == "vehicle" -> {
                    content.background = null
                }
                else -> {
                    content.setBackgroundResource(R.drawable.store_item_normal_shape)
                }
            }
        }
    }
}
