/*
 * The three A/B test groups are singleton subclasses, each carrying its type string, and the two
 * checks below compare the current instance against a single group.
 */
package club.dratenia.mgvoice.core.model

/**
 * 发送表情AB测试
 * type：emojiBtUpMic|emojiNotUpMic|emojiUpMic
 */
sealed class CustomEmojiABTest(val type:String) {

    /**
     * Each group is an object, so equals only matches that same instance.
     */
    object EmojiBtUpMic:CustomEmojiABTest("emojiBtUpMic")

    object EmojiNotUpMic: CustomEmojiABTest("emojiNotUpMic")

    object EmojiUpMic:CustomEmojiABTest("emojiUpMic")

    /**
     * 点击表情前是否需要上麦
     * 实际数据：emojiUpMic
     */
    fun upMicBeforeEmojiClick():Boolean=equals(EmojiUpMic)

    /**
     * 展示表情面板前是否需要上麦 emojiBtUpMic
     */
    fun upMicBeforeShowEmojiPanel():Boolean= equals(EmojiBtUpMic)

}
