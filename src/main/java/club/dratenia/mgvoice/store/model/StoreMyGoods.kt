/*
 * Holds one category of owned store goods, parsed by Gson from category_id, type and title, and
 * passed between Android components as a Parcelable. Its goods list is changed in place: buy adds
 * or refreshes an item, expire marks and drops one, and the dress and select methods set marks on
 * items matched by goodsId. copy gives a separate list holding the same item objects.
 */
package club.dratenia.mgvoice.store.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.resource.ResourceHelper
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail

@Keep
data class StoreMyGoods(

    @SerializedName("category_id")
    val categoryId: Int = 0,

    @SerializedName("type")
    val categoryType: String = "",

    @SerializedName("title")
    val categoryTitle: String = "",

    var goods: MutableList<StoreGoodsDetail>? = null

): Parcelable {

    /**
     * Placeholder categories with id 0 and a null goods list; their titles come from string
     * resources when the companion is initialized.
     */
    companion object {

        @JvmField
        val EMPTY_AVATAR_BOX = StoreMyGoods(0, "avatar_box", ResourceHelper.getStr(R.string.store_goods_avatar_box_title))
        @JvmField
        val EMPTY_ROOM_THEME = StoreMyGoods(0, "room_theme", ResourceHelper.getStr(R.string.store_goods_room_theme_title))
        @JvmField
        val EMPTY_CHAT_BUBBLE_BOX = StoreMyGoods(0, "chat_box", ResourceHelper.getStr(R.string.store_goods_chat_bubble_box_title))
        @JvmField
        val EMPTY_ENTER_EFFECT = StoreMyGoods(0, "enter_effect", ResourceHelper.getStr(R.string.store_goods_enter_effect_title))
        @JvmField
        val EMPTY_ROOM_VEHICLE = StoreMyGoods(0, "vehicle", ResourceHelper.getStr(R.string.store_goods_room_vehicle_title))
        @JvmField
        val EMPTY_ROOM_OTHERS = StoreMyGoods(0, "others", ResourceHelper.getStr(R.string.store_goods_others_title))
        @JvmField
        val EMPTY_USER_CARD_BACKGROUND = StoreMyGoods(0, "data_card", ResourceHelper.getStr(R.string.store_goods_user_card_bg_title))

        /**
         * Reads in writeToParcel's order: id, type, title, then a flag. Flag 0 gives a null list;
         * otherwise a size and that many items follow, so flag 1 and size 2 give two items.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreMyGoods> {
            override fun createFromParcel(parcel: Parcel): StoreMyGoods {
                val categoryId = parcel.readInt()
                val categoryType = parcel.readString()!!
                val categoryTitle = parcel.readString()!!
                // 0 marks a null list, otherwise the size and the items follow
                val goodsList: MutableList<StoreGoodsDetail>?
                if (parcel.readInt() == 0) {
                    goodsList = null
                } else {
                    val size = parcel.readInt()
                    goodsList = ArrayList(size)
                    repeat(size) {
                        goodsList.add(parcel.readParcelable<StoreGoodsDetail>(StoreMyGoods::class.java.classLoader)!!)
                    }
                }
                return StoreMyGoods(categoryId, categoryType, categoryTitle, goodsList)
            }

            override fun newArray(size: Int): Array<StoreMyGoods?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Clears the dressed mark on every item, then dresses the matching items when up is true, so
     * dressing one item up takes off the rest; returns true if any goodsId matched.
     */
    private fun dress(goodsId:Int,up:Boolean = true):Boolean{
        var bool = false
        goods?.forEach { goodsDetail->
            goodsDetail.dressOutMark()
            if (goodsId==goodsDetail.goodsId){
                if (up)goodsDetail.dressUpMark() else goodsDetail.dressOutMark()
                bool = true
            }
        }
        return bool
    }
    /**
     * Marks only the first item with goodsId and returns true; other items keep their state, and
     * no match gives false.
     */
    private fun select(goodsId:Int,isSelected:Boolean = true):Boolean{
        goods!!.forEach { goodsDetail ->
            if (goodsId == goodsDetail.goodsId) {
                if (isSelected)goodsDetail.selectedMark() else goodsDetail.unselectedMark()
                return true
            }
        }
        return false
    }

    /**
     * With no owned item of d's goodsId, appends a copy of d marked bought for d.duration;
     * otherwise updates that item from d and marks it bought again. A null list is created first.
     */
    fun buy(d:StoreGoodsDetail):Boolean{

        val new = d.copy().buyMark(d.duration)
        if (goods==null)goods = mutableListOf()
        goods?.let { goodsList->
            when{
                goodsList.isEmpty() -> {
                    goodsList.add(new)
                }
                else -> {
                    val goods =  goodsList.find { stGoods->
                        stGoods.goodsId == d.goodsId
                    }
                    if (goods == null) {
                        goodsList.add(new)
                    } else {
                        goods.update(d).buyMark(d.duration)
                    }
                }
            }
            return true
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is new, so adding or removing items in the copy leaves this one alone, but its
     * items are the same objects, so marks are shared between both.
     */
    fun copy(): StoreMyGoods {
        val new = mutableListOf<StoreGoodsDetail>()
        goods?.let {
            new.addAll(it)
        }
        return StoreMyGoods(
            categoryId,
            categoryType,
            categoryTitle,
            new
        )
    }

    fun dressOut(goodsId:Int):Boolean{
        return dress(goodsId,false)
    }

    fun dressUp(goodsId:Int):Boolean{
        return dress(goodsId,true)
    }

    /**
     * Marks the first match expired and removes it through the iterator while looping; returns
     * false for a null or empty list or no match.
     */
    fun expire(goodsId: Int): Boolean {
        goods?.let {
            if (it.isEmpty()){
                return false
            }
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val goodsDetail = iterator.next()
                if (goodsId == goodsDetail.goodsId) {
                    goodsDetail.expiredMark()
                    iterator.remove()
                    return true
                }
            }
        }
        return false
    }

    fun selected(goodsId:Int):Boolean{
        return select(goodsId,true)
    }

    fun unselected(goodsId:Int):Boolean{
        return select(goodsId,false)
    }

    /**
     * A null list is written as a lone 0 so createFromParcel restores null, not an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryType)
        parcel.writeString(categoryTitle)
        val goodsList = goods
        if (goodsList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(goodsList.size)
        for (goodsDetail in goodsList) {
            parcel.writeParcelable(goodsDetail, flags)
        }
    }
}
