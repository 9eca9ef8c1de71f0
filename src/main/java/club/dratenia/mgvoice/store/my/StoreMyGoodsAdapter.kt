/*
 * Binds each owned store goods row, picking which child views to fill from the item's categoryType
 * string. convert first sets the shared label and dressed-up mark. One branch per known category
 * then sets the title, the expiry or renew area, the selection background and the picture request.
 * A categoryType that matches no branch gets only the label and the mark. The payload overload of
 * onBindViewHolder refreshes just the selection background or the mark without a full rebind, and
 * bindSelectionBackground is shared by both paths.
 */
package club.dratenia.mgvoice.store.my

import app.store.listing.EmptyLoadCallback
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.BubbleTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

import app.common.resource.ResourceHelper

import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest

import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView

/**
 * The list goes to BaseQuickAdapter as is. Each row's visible state comes only from the
 * StoreGoodsDetail flags, so callers change a flag and notify, with or without a payload, to
 * update a row.
 */
class StoreMyGoodsAdapter(list: MutableList<StoreGoodsDetail>?) :
        BaseQuickAdapter<StoreGoodsDetail, BaseViewHolder>(list) {

    companion object {
        /**
         * 把选中状态交给修改背景完成
         */
        fun bindSelectionBackground(helper: BaseViewHolder, item: StoreGoodsDetail) {
            val container = helper.getView<View>(R.id.cl_content_container)
            if (item.isSelected) {
                container.setBackgroundResource(R.drawable.store_item_selected_shape)
            } else {

                // Example: an unselected vehicle row has its background set to null rather than to
                // the normal shape, while an unselected chat_box row gets store_item_normal_shape.
                if (item.categoryType == "room_theme" || item.categoryType == "vehicle") {
                    container.background = null
                } else {
                    container.setBackgroundResource(R.drawable.store_item_normal_shape)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: StoreGoodsDetail?) {
        // A null item returns before anything is set, so the holder keeps whatever its previous
        // binding left.
        val myGoodsItem = item ?: return

        val listViewLabel = helper.getView<TextView>(R.id.tv_goods_label)
        listViewLabel?.run {
            // isMySign is checked before isFree, so an item that is both shows the sign text. An
            // item that is neither hides the label.
            if (myGoodsItem.isMySign) {
                showView()
                text = ResourceHelper.getString(R.string.sign)
            } else if (myGoodsItem.isFree) {
                showView()
                text = ResourceHelper.getString(R.string.goods_label_free)
            } else {
                setGone()
            }
        }

        //拥有的商品右下角有已装扮标识
        val ownAndUpMark = helper.getView<AppCompatImageView>(R.id.iv_goods_dress_up)
        // Visibility is set both ways on every bind because recycled holders keep the state of the
        // item they showed last.
        ownAndUpMark?.run {
            if (myGoodsItem.isOwnAndDressedUp) {
                showView()
            } else {
                setGone()
            }
        }


        // Categories not named below get no branch, so their title, date and picture views are not
        // touched here.
        when (myGoodsItem.categoryType) {
            "others" -> {

                val textOthersDate = helper.getView<TextView>(R.id.tv_others_date)

                helper.setText(R.id.tv_others_title, myGoodsItem.title)

                bindSelectionBackground(helper, myGoodsItem)

                // Only a positive expireTo shows the formatted date. A value of 0 or less hides
                // the date view.
                if (myGoodsItem.expireTo > 0) {
                    textOthersDate.showView()?.run {
                        text = myGoodsItem.expireToDateFormat
                    }
                } else {
                    textOthersDate.setGone()
                }

                // Reads the row's current size. Before the first layout pass both are 0, so
                // setSize is skipped and the request loads without an explicit size.
                val w = helper.itemView.width;
                val h = helper.itemView.height;

                // All options are set inside apply before load() is called, so the request starts
                // with the radius, placeholder, failure scaling and callback already in place.
                createViewUrlRequest(helper.getView(R.id.image_others), myGoodsItem.samplePicUrl)
                        .apply {
                            setRadiusPx(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10))
                            placeholderResId = R.drawable.ic_placeholder
                            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                            callback = EmptyLoadCallback()
                            if (w > 0 && h > 0) {
                                setSize(w, h)
                            }
                            load()
                        }
            }
            "room_theme" -> {

                val textThemeDate = helper.getView<TextView>(R.id.tv_theme_date)
                val textThemeReNew = helper.getView<TextView>(R.id.tv_theme_renew)
                val layoutContainer = helper.getView<View>(R.id.fl_renew_container)
                // layoutContainer and layoutThemeContainer both come from fl_renew_container, so
                // every call below on either one acts on the same view.
                val layoutThemeContainer = helper.getView<View>(R.id.fl_renew_container)
                helper.setText(R.id.tv_theme_title, myGoodsItem.title)

                // There are three states. A forever-owned item hides the date, the renew text and
                // the renew area. An item needing renewal shows the renew text and an enabled,
                // clickable renew area. Otherwise the formatted expiry date shows and the renew
                // area is disabled.
                if (myGoodsItem.isOwnForeverNoExpiredGoods) {
                    textThemeDate.setGone()
                    textThemeReNew.setGone()
                    layoutContainer.setGone()
                    layoutThemeContainer.setGone()
                } else {
                    if (myGoodsItem.isNeedRenewal) {
                        textThemeDate.setGone()
                        textThemeReNew.showView()
                        layoutContainer.showView()
                        layoutThemeContainer.showView()?.enableView()
                        // BaseQuickAdapter reports this child view's clicks through the adapter's
                        // item child click listener.
                        helper.addOnClickListener(R.id.fl_renew_container)
                    } else {
                        textThemeReNew.setGone()
                        layoutContainer.showView()
                        textThemeDate.showView()?.run {
                            text = myGoodsItem.expireToDateFormat
                        }

                        layoutThemeContainer.showView()?.disableView()
                    }
                }
                bindSelectionBackground(helper, myGoodsItem)
                val w = helper.itemView.width;
                val h = helper.itemView.height;

                createViewUrlRequest(helper.getView(R.id.image_theme), myGoodsItem.samplePicUrl)
                        .apply {
                            setRadiusPx(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10))
                            placeholderResId = R.drawable.ic_placeholder
                            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                            callback = EmptyLoadCallback()
                            if (w > 0 && h > 0) {
                                setSize(w, h)
                            }
                            load()
                        }

                // image_expand is registered as a child click in every state of this branch.
                helper.addOnClickListener(R.id.image_expand)
            }
            "vehicle" -> {

                // Follows the same three states as room_theme, but this branch never calls
                // enableView or disableView on the renew area.
                val textThemeDate = helper.getView<TextView>(R.id.tv_vehicle_date)
                val textThemeReNew = helper.getView<TextView>(R.id.tv_vehicle_renew)
                val layoutContainer = helper.getView<View>(R.id.fl_renew_container)
                helper.setText(R.id.tv_vehicle_title, myGoodsItem.title)

                if (myGoodsItem.isOwnForeverNoExpiredGoods) {
                    textThemeDate.setGone()
                    textThemeReNew.setGone()
                    layoutContainer.setGone()
                } else {
                    if (myGoodsItem.isNeedRenewal) {
                        textThemeDate.setGone()
                        textThemeReNew.showView()
                        layoutContainer.showView()
                        helper.addOnClickListener(R.id.fl_renew_container)
                    } else {
                        textThemeReNew.setGone()
                        layoutContainer.showView()
                        textThemeDate.showView()?.run {
                            text = myGoodsItem.expireToDateFormat
                        }
                    }
                }


                bindSelectionBackground(helper, myGoodsItem)
                val w = helper.itemView.width;
                val h = helper.itemView.height;

                createViewUrlRequest(helper.getView(R.id.image_vehicle), myGoodsItem.samplePicUrl)
                        .apply {
                            setRadiusPx(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10))
                            placeholderResId = R.drawable.ic_placeholder
                            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                            callback = EmptyLoadCallback()
                            if (w > 0 && h > 0) {
                                setSize(w, h)
                            }
                            load()
                        }

                helper.addOnClickListener(R.id.image_expand)

            }
            "chat_box" -> {
                val chatBoxView = helper.getView<BubbleTextView>(R.id.iv_goods_list_chat_box)
                if (null != chatBoxView) {
                    // needFlip is set from isRtlLocale on the item's own previewPic object, not on
                    // a clone as the chat bubble fragment does. A null previewPic is passed to
                    // setBubble unchanged.
                    val previewPic = myGoodsItem.previewPic
                    previewPic?.run {
                        this.needFlip = this.isRtlLocale()
                    }
                    chatBoxView.setBubble(previewPic)
                }


                val textChatBoxData = helper.getView<TextView>(R.id.tv_chat_box_date)
                val tvChatBoxRenew = helper.getView<TextView>(R.id.tv_chat_box_renew)
                val layoutContainer = helper.getView<View>(R.id.fl_renew_container)

                helper.setText(R.id.tv_goods_list_chat_box_title, myGoodsItem.title)
                if (myGoodsItem.isOwnForeverNoExpiredGoods) {
                    textChatBoxData.setGone()
                    tvChatBoxRenew.setGone()
                    layoutContainer.setGone()
                } else {

                    // Same three states as room_theme, with enableView or disableView applied
                    // directly to fl_renew_container.
                    if (myGoodsItem.isNeedRenewal) {
                        textChatBoxData.setGone()
                        tvChatBoxRenew.showView()
                        layoutContainer.showView()?.enableView()
                        helper.addOnClickListener(R.id.fl_renew_container)
                    } else {
                        layoutContainer.showView()?.disableView()
                        tvChatBoxRenew.setGone()
                        textChatBoxData.showView()?.run {
                            text = myGoodsItem.expireToDateFormat
                        }
                    }
                }

                bindSelectionBackground(helper, myGoodsItem)
            }
            "avatar_box" -> {

                val avatarBoxDate = helper.getView<TextView>(R.id.tv_my_goods_avatar_box_expire)
                val avatarBoxRenew = helper.getView<TextView>(R.id.tv_renew)
                val layoutTextContainer = helper.getView<View>(R.id.fl_renew_container)

                helper.setText(R.id.tv_my_goods_avatar_box_title, myGoodsItem.title)

                if (myGoodsItem.isOwnForeverNoExpiredGoods) {
                    avatarBoxDate.setGone()
                    avatarBoxRenew.setGone()
                    layoutTextContainer.setGone()
                } else {
                    if (myGoodsItem.isNeedRenewal) {
                        avatarBoxDate.setGone()
                        avatarBoxRenew.showView()
                        layoutTextContainer.showView()?.enableView()
                        helper.addOnClickListener(R.id.fl_renew_container)
                    } else {
                        layoutTextContainer.showView()?.disableView()
                        avatarBoxRenew.setGone()
                        avatarBoxDate.showView()?.run {
                            text = myGoodsItem.expireToDateFormat
                        }
                    }
                }

                bindSelectionBackground(helper, myGoodsItem)

                // The ?.run skips loading when the lookup yields null. No radius, size or failure
                // scale type is set for this picture.
                helper.getView<BaseImageView>(R.id.iv_my_goods_avatar_box)?.run {

                    createViewUrlRequest(this, myGoodsItem.samplePicUrl).run {
                        placeholderResId = R.drawable.ic_placeholder
                        callback = EmptyLoadCallback()
                        load()
                    }
                }

            }
            "data_card" -> {

                val dataBdDate = helper.getView<TextView>(R.id.tv_data_bg_date)

                helper.setText(R.id.tv_data_bg_title, myGoodsItem.title)
                // The date is always shown here. There is no expireTo check and no renew state for
                // data cards.
                dataBdDate.showView()?.run {
                    text = myGoodsItem.expireToDateFormat
                }

                bindSelectionBackground(helper, myGoodsItem)
                createViewUrlRequest(helper.getView(R.id.image_data_bg), myGoodsItem.samplePicUrl)
                        .apply {
                            placeholderResId = R.drawable.ic_placeholder
                            // Uses CENTER_CROP for the failure image and an 8 dp radius, where the
                            // other branches use CENTER_INSIDE and the qb_px_10 dimension.
                            failureScaleType = ImageView.ScaleType.CENTER_CROP
                            setRadiusDp(8)
                            callback = EmptyLoadCallback()
                            load()
                        }

                helper.addOnClickListener(R.id.image_expand)

            }
            "enter_effect" -> {


                val entryEFDate = helper.getView<TextView>(R.id.tv_date)
                val entryEFRenew = helper.getView<TextView>(R.id.tv_renew)

                val layoutTextContainer = helper.getView<View>(R.id.fl_renew_container)

                helper.setText(R.id.tv_title, myGoodsItem.title)

                if (myGoodsItem.isOwnForeverNoExpiredGoods) {
                    entryEFDate.setGone()
                    entryEFRenew.setGone()
                    layoutTextContainer.setGone()
                } else {

                    if (myGoodsItem.isNeedRenewal) {
                        entryEFDate.setGone()
                        entryEFRenew.showView()
                        layoutTextContainer.showView()?.enableView()
                        helper.addOnClickListener(R.id.fl_renew_container)
                    } else {
                        entryEFRenew.setGone()
                        layoutTextContainer.showView()?.disableView()
                        entryEFDate.showView()?.run {
                            text = myGoodsItem.expireToDateFormat
                        }
                    }
                }

                bindSelectionBackground(helper, myGoodsItem)

                helper.getView<BaseImageView>(R.id.iv_come).run {

                    createViewUrlRequest(this, myGoodsItem.samplePicUrl).run {
                        failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                        placeholderResId = R.drawable.ic_placeholder
                        callback = EmptyLoadCallback()

                        load()
                    }
                }

                // fl_renew_container is registered here whichever of the three states was chosen
                // above, including the forever-owned state that hides it.
                helper.addOnClickListener(R.id.fl_renew_container)

            }
        }


    }

    /**
     * 更新 特定元素状态
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which goes through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // 17：选中状态，18：装扮状态
        if (payloads.contains(17)) {
            // The adapter position counts header rows, so headerLayoutCount is subtracted to get
            // the data index. For example, with one header, position 3 maps to item 2. A null item
            // skips the update.
            val item = getItem(position - headerLayoutCount)
            item?.run {
                bindSelectionBackground(holder, this)
            }
        }
        // Each payload is checked on its own, so a single call carrying both 17 and 18 updates the
        // background and the mark together. Title, dates and picture are left as they were.
        if (payloads.contains(18)) {
            val item = getItem(position - headerLayoutCount)
            item?.run {
                //拥有的商品右下角有已装扮标识
                val ownAndUpMark = holder.getView<AppCompatImageView>(R.id.iv_goods_dress_up)
                ownAndUpMark?.run {
                    if (isOwnAndDressedUp) {
                        showView()
                    } else {
                        setGone()
                    }
                }
            }
        }
    }
}
