/*
 * Holds the user's owned store goods for each category in process-wide state. It keeps one
 * serialized publish relay per category to tell subscribers when an item is dressed up.
 * updateCategories resets every slot to its empty placeholder and then fills slots from the given
 * list, recording category types and titles in input order. dressUpGoods marks an item as worn,
 * pushes a copy of its detail to UserCenterManager for some categories, and emits it on the
 * matching relay. Category strings outside the seven known ones give null from both lookups.
 */
package store.goods

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.model.StoreMyGoods

object MyGoodsManager {

    /**
     * Each slot starts as its category's empty placeholder and is replaced only by
     * updateCategories.
     */
    var avatarBoxGoods = StoreMyGoods.EMPTY_AVATAR_BOX

    var roomThemeGoods = StoreMyGoods.EMPTY_ROOM_THEME

    var chatBoxGoods = StoreMyGoods.EMPTY_CHAT_BUBBLE_BOX

    var enterEffectGoods = StoreMyGoods.EMPTY_ENTER_EFFECT

    var vehicleGoods = StoreMyGoods.EMPTY_ROOM_VEHICLE

    var roomOthersGoods = StoreMyGoods.EMPTY_ROOM_OTHERS

    var dataCardGoods = StoreMyGoods.EMPTY_USER_CARD_BACKGROUND

    /**
     * Filled by updateCategories in step with categoryTitles, so index i of one matches index i of
     * the other; empty until the first load.
     */
    val categoryTypes = arrayListOf<String>()

    val categoryTitles = arrayListOf<String>()
    fun goodsByCategory(categoryType:String?) = when(categoryType){
        "avatar_box" -> avatarBoxGoods
        "room_theme" -> roomThemeGoods
        "chat_box" -> chatBoxGoods
        "enter_effect" -> enterEffectGoods
        "vehicle" -> vehicleGoods
        "others" -> roomOthersGoods
        "data_card" -> dataCardGoods
        else -> null
    }

    fun findGoodsDetail(goodsId:Int,
                        categoryType: String):StoreGoodsDetail?{
        val goods = goodsByCategory(categoryType)
        // Scans in order; the first matching id wins, and a copy is returned instead of the stored
        // object.
        goods?.goods?.forEach {
            if(it.goodsId == goodsId){
                return it.copy()
            }
        }
        return null
    }

    /**
     * 穿戴物品
     */
    fun dressUpGoods(goodsId: Int,
                     categoryType: String):Boolean{
        // Success is decided by dressUp on the category's goods; an unknown category or a false
        // result returns false with no other effect.
        val goods = goodsByCategory(categoryType)
        if(goods?.dressUp(goodsId) == true) {
            val relay = relayByCategory(categoryType)
            // Looked up after dressUp, so the copy is taken from the goods as dressUp left them.
            var goodsDetail = findGoodsDetail(goodsId, categoryType)
            goodsDetail?.run {
                // Only these four categories update UserCenterManager; room_theme, others and
                // data_card still emit on their relays below.
                when (categoryType) {
                    "enter_effect" -> UserCenterManager.updateEnterEffect(
                        this
                    )
                    "avatar_box" -> UserCenterManager.updateAvatarBox(
                        this
                    )
                    "vehicle" -> UserCenterManager.updateRoomVehicle(
                        this
                    )
                    "chat_box" -> UserCenterManager.updateChatBox(
                        this
                    )
                }
            }
            // With no subscriber the detail is not emitted; a PublishRelay would not replay it to
            // later subscribers anyway.
            if(goodsDetail != null && relay != null && relay.hasObservers()){
                relay.accept(goodsDetail)
            }
            // Returns true once dressUp succeeds, even if no detail was found and nothing was
            // emitted.
            return true
        }

        return false
    }

    /**
     * toSerialized lets accept be called from several threads without overlapping emissions.
     */
    val avatarBoxRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val roomThemeRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val chatBoxRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val enterEffectRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val vehicleRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val othersRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    val dataCardRelay = com.jakewharton.rxrelay2.PublishRelay.create<StoreGoodsDetail>().toSerialized()

    fun relayByCategory(categoryType:String?) = when(categoryType){
        "avatar_box" -> avatarBoxRelay
        "room_theme" -> roomThemeRelay
        "chat_box" -> chatBoxRelay
        "enter_effect" -> enterEffectRelay
        "vehicle" -> vehicleRelay
        "others" -> othersRelay
        "data_card" -> dataCardRelay
        else -> null
    }

    fun getCategoryTypes():List<String>{
        // Before any categories are loaded, falls back to six types taken from the empty
        // placeholders; data_card is not among them.
        if(categoryTypes.isEmpty()){
            return listOf(
                avatarBoxGoods.categoryType,
                roomThemeGoods.categoryType,
                vehicleGoods.categoryType,
                chatBoxGoods.categoryType,
                enterEffectGoods.categoryType,
                roomOthersGoods.categoryType
            )
        }
        // Returns a snapshot, so later clears by updateCategories do not change what the caller
        // holds.
        return categoryTypes.toList()
    }

    fun updateCategories(categoryList:List<StoreMyGoods>?){
        // Everything is reset first, so a null or empty list leaves all slots at their
        // placeholders and both lists empty.
        categoryTypes.clear()
        categoryTitles.clear()
        avatarBoxGoods = StoreMyGoods.EMPTY_AVATAR_BOX
        roomThemeGoods = StoreMyGoods.EMPTY_ROOM_THEME
        chatBoxGoods = StoreMyGoods.EMPTY_CHAT_BUBBLE_BOX
        enterEffectGoods = StoreMyGoods.EMPTY_ENTER_EFFECT
        vehicleGoods = StoreMyGoods.EMPTY_ROOM_VEHICLE
        roomOthersGoods = StoreMyGoods.EMPTY_ROOM_OTHERS
        dataCardGoods = StoreMyGoods.EMPTY_USER_CARD_BACKGROUND

        if(categoryList.isNullOrEmpty()){
            return
        }
        categoryList.forEach {
            // Entries with an unknown type are skipped and add no type or title. A repeated type
            // appends again, and the later entry replaces the slot: two "vehicle" entries give two
            // "vehicle" types, but vehicleGoods holds the second entry.
            when(it.categoryType){
                "avatar_box" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)

                    avatarBoxGoods = it.copy()
                }
                "room_theme" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    roomThemeGoods = it.copy()
                }
                "chat_box" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    chatBoxGoods = it.copy()
                }
                "enter_effect" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    enterEffectGoods = it.copy()
                }
                "vehicle" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    vehicleGoods = it.copy()
                }
                "others" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    roomOthersGoods = it.copy()
                }
                "data_card" -> {
                    this.categoryTitles.add(it.categoryTitle)
                    this.categoryTypes.add(it.categoryType)
                    dataCardGoods = it.copy()
                }
            }
        }
    }
}
