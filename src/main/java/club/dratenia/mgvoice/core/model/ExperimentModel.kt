/*
 * Holds the variant string for each experiment. Every field is nullable and defaults to an empty
 * string. The companion keeps one private supported list per experiment, shared by all instances,
 * and exposes default types through getters. Each isCurrent...Supported method reads its own field
 * and asks whether the matching list or array contains it. getEmojiABTest turns the emoji
 * experiment string into a CustomEmojiABTest value.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class ExperimentModel(
        /**
         * @see [SignPopupType]
         */
        val signPopup: String? = "",
        /**
         * @see [SignPopupType]
         */
        val signPopupStyle: String? = "",

        /**
         * @see [MinePageType]
         */
        val mineListMerge: String? = "",
        /**
         * 推荐-探索页面布局优化
         * @see [RecommendExploreType]
         */
        val recomExploreLayoutOptimize: String? = "",
        /**
         * 退关注房主类型
         * @see [QuitFollowOwnerType]
         */
        val quitFollowHostPopup: String? = "",
        /**
         * 第三方获取信息
         * @see [ThirdPartyGetInfoType]
         */
        val thirdPartyGetInfo: String? = "",
        /**
         * 首冲弹窗
         * @see [FirstRechargeType]
         */
        var firstPayPopupStyle: String? = "",
        /**
         * 发送emoji表情引导上麦
         * @see [CustomEmojiABTest]
         */
        var sendEmojiGuideUpMic: String? = "") {

    /**
     * Each public ...Support getter returns the same ArrayList object that the matching
     * isCurrent...Supported method reads, not a copy, so adding or removing an element through it
     * changes what every instance accepts.
     */
    companion object {

        /**
         * 新老用户签到
         */
        // 签到支持的实验类型
        private val signPopupSupportList: ArrayList<String> = arrayListOf(
                // 自动弹Dialog
                SignPopupType.AutoShow.type,
                // 不自动弹Dialog
                SignPopupType.NotAutoShow.type
        )

        // 签到默认类型
        val signPopupDefaultType: String
            get() = SignPopupType.NotAutoShow.type

        // 签到弹窗样式默认类型
        val signPopupDefaultStyleType: String
            get() = SignPopupType.PopBean.type

        // 签到弹窗支持的类型
        val signPopupSupport: ArrayList<String>
            get() = signPopupSupportList

        /**
         * “我的”页面版式
         */
        // “我的”页面版式支持的类型
        private val minePageSupportList: ArrayList<String> = arrayListOf(
                MinePageType.OneList.type,
                MinePageType.ThreeList.type
        )

        // “我的”页面版式默认类型
        val minePageDefaultType: String
            get() = MinePageType.ThreeList.type

        // “我的”页面版式支持的类型
        val minePageSupport: ArrayList<String>
            get() = minePageSupportList

        /**
         * 推荐-探索页面布局优化
         */
        // 推荐-探索页面布局优化支持的类型
        private val recommendExploreLayoutSupportList: ArrayList<String> = arrayListOf(
                //第一种布局
                RecommendExploreType.LayoutFirst.type,
                //第二种布局
                RecommendExploreType.LayoutSecond.type,
                //第三种布局
                RecommendExploreType.LayoutThird.type
        )

        // 推荐-探索页面布局优化 默认类型
        val recommendExploreLayoutDefaultType: String
            get() = RecommendExploreType.LayoutThird.type

        // 推荐-探索页面布局优化 支持的类型
        val recommendExploreLayoutSupport: ArrayList<String>
            get() = recommendExploreLayoutSupportList

        /**
         * 退关注房主类型
         */
        private val quitFollowOwnerSupportList: ArrayList<String> = arrayListOf(
                //显示退关注房主类型
                QuitFollowOwnerType.ShowFollowOwner.type,
                //不显示退关注房主类型
                QuitFollowOwnerType.NotShowFollowOwner.type
        )

        // 退关注房主 默认类型
        val quitFollowOwnerDefaultType: String
            get() = QuitFollowOwnerType.NotShowFollowOwner.type

        // 退关注房主 支持的类型
        val quitFollowOwnerSupport: ArrayList<String>
            get() = quitFollowOwnerSupportList

        /**
         * 第三方获取少量信息
         */
        // 第三方获取少量信息 默认类型
        val thirdPartyGetInfoDefaultType: String
            get() = ThirdPartyGetInfoType.ThirdPartyLessInfo.type

        /**
         * 发送emoji表情引导上麦
         */
        fun getEmojiABTest(abTestType: String?): CustomEmojiABTest {
            // Compares the string with each type value in turn. A null or unmatched string ends in
            // EmojiNotUpMic, so the result is never null.
            return when(abTestType) {
                CustomEmojiABTest.EmojiBtUpMic.type -> CustomEmojiABTest.EmojiBtUpMic
                CustomEmojiABTest.EmojiUpMic.type -> CustomEmojiABTest.EmojiUpMic
                CustomEmojiABTest.EmojiNotUpMic.type -> CustomEmojiABTest.EmojiNotUpMic
                else -> CustomEmojiABTest.EmojiNotUpMic
            }
        }

    }

    /**
     * “我的”页面版式
     */
    fun isCurrentMinePageSupported(): Boolean {
        // A null mineListMerge never matches because the list holds non-null strings, so the
        // method returns false. A match needs exactly OneList.type or ThreeList.type.
        return minePageSupportList.contains(mineListMerge)
    }

    /**
     * 新老用户签到 - 新签到
     */
    fun isCurrentNewSignPopupSupported(): Boolean {
        // Checks signPopupStyle against the sign popup style types.
        return signPopupStyle in arrayOf(SignPopupType.PopBean.type, SignPopupType.PopFrame.type,
                SignPopupType.PopGame.type, SignPopupType.PopGift.type)
    }

    /**
     * 退关注房主
     */
    fun isCurrentQuitFollowOwnerSupported(): Boolean {
        // Accepts only ShowFollowOwner.type or NotShowFollowOwner.type. The exposed default,
        // NotShowFollowOwner, is itself in the list.
        return quitFollowOwnerSupportList.contains(quitFollowHostPopup)
    }

    /**
     * 新老用户签到
     */
    fun isCurrentSignPopupSupported(): Boolean {
        // Checks signPopup, not signPopupStyle: only AutoShow.type and NotAutoShow.type pass. The
        // style values are checked separately by isCurrentNewSignPopupSupported against its own
        // array.
        return signPopupSupportList.contains(signPopup)
    }

    /**
     * 推荐-探索页面布局优化
     */
    fun isCurrentRecommendExploreLayoutSupported(): Boolean {
        // All three layout types pass, so false means the value is null or lies outside
        // RecommendExploreType's first, second and third layouts.
        return recommendExploreLayoutSupportList.contains(recomExploreLayoutOptimize)
    }

    /**
     * Overrides the data-class toString with the same eight properties in declaration order. A
     * newly added property will not appear here unless this string is extended.
     */
    override fun toString(): String {
        return "ExperimentModel(signPopup=$signPopup, signPopupStyle=$signPopupStyle, mineListMerge=$mineListMerge, recomExploreLayoutOptimize=$recomExploreLayoutOptimize, quitFollowHostPopup=$quitFollowHostPopup, thirdPartyGetInfo=$thirdPartyGetInfo, firstPayPopupStyle=$firstPayPopupStyle, sendEmojiGuideUpMic=$sendEmojiGuideUpMic)"
    }
}
