/*
 * Shows incoming gift messages in up to five stacked child item views and queues the rest.
 * showGift first looks for a child already showing a matching gift with findShowingItem. If there
 * is none, it looks for a free child with getFreeGiftInfo, and otherwise files the message under
 * its giftKey in pendingGifts. The slots map, keyed by child index, records which children are
 * busy. releaseSlot frees one and passes the first queued message whose key is not on screen back
 * to showGift.
 */
package club.dratenia.mgvoice.gift.widget.small_v2

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2
import club.dratenia.mgvoice.m_room.room.RoomActivity
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import app.image.EventBus as UiThread
import app.chat.view.isMainThread
import app.chat.view.setInvisible
import app.chat.view.showView

class SmallGiftLayoutV2 : LinearLayout {

    /**
     * Busy children by child index. getFreeGiftInfo never hands out an index that is present here
     * until releaseSlot removes it.
     */
    val slots: ConcurrentHashMap<Int, GiftSlot> = ConcurrentHashMap()
    private val mThreadHandler by lazy { HandlerThread("SmallGiftLayoutV2") }
    /**
     * Waiting messages grouped by giftKey, each list in arrival order. releaseSlot removes a list
     * once it has drained.
     */
    val pendingGifts: ConcurrentHashMap<String, LinkedList<GiftMessage>> =
        ConcurrentHashMap()
    var messageHandler: RoomMessageHandler? = null
    var roomActivityRef: RoomActivity.SmallGiftListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.gift_small_layout_v2, this, true)
        slots.clear()
    }

    /**
     * Returns the first child that has no slot entry, no message and is not visible, and stamps it
     * with its index as tag and this layout as owner. Returns null once indexes reach childCount
     * or all five children are taken.
     */
    private fun getFreeGiftInfo(): SmallGiftItemLayoutV2? {
        for (i in 0 until SMALL_GIFT_MAX) {
            if (i >= childCount) return null
            val gs = slots[i]
            // 跳过有进行中 slot 的位置，不能把正在合并的格子拿来接收新礼物
            if (gs != null) continue
            val info = getChildAt(i) as? SmallGiftItemLayoutV2
            if (info != null && info.message == null && info.visibility != View.VISIBLE) {
                info.tag = i
                info.layout = this
                return info
            }
        }
        return null
    }

    private fun getRoomMessageThreadHandler(): RoomMessageHandler? {
        // HandlerThread.getLooper returns null while the thread is not alive, so the handler is
        // created only after onAttachedToWindow has started the thread, and it is reused after
        // that.
        if (messageHandler == null && mThreadHandler.looper != null) {
            val looper = mThreadHandler.looper
            messageHandler = RoomMessageHandler(looper)
        }
        return messageHandler
    }

    class RoomMessageHandler(looper: Looper) : Handler(looper)

    /**
     * Collects the keys of children whose canCombo is false, and releaseSlot holds back queued
     * messages with these keys. A child with no message gives a blank key and is skipped.
     */
    private fun getShowingKeys(): List<String> {
        val list = ArrayList<String>()
        for (i in 0 until childCount) {
            val info = getChildAt(i) as SmallGiftItemLayoutV2
            if (!info.canCombo) {
                val key: String = giftKey(info.message)
                if (key.isNotBlank()) list.add(key)
            }
        }
        return list
    }

    fun showGift(message: GiftMessage) {
        if (isMainThread()) this.showView()
        else UiThread.post(Runnable { this@SmallGiftLayoutV2.showView() })

        try {
            // A child showing the same gift, sender, send type, receiver and combo sequence takes
            // the message as a combo only when its stored slot allows it. Otherwise the message is
            // queued instead of opening a second child.
            val showingView = findShowingItem(message)
            if (showingView != null) {
                val tagIndex = showingView.index
                val slot = slots[tagIndex]
                if (slot != null && slot.canCombo) {
                    slots[tagIndex] = GiftSlot(tagIndex, message, canCombo = false)
                    if (isMainThread()) showingView.showMessage(message, true)
                    else UiThread.post(Runnable { showingView.showMessage(message, true) })
                } else {
                    enqueueGift(message)
                }
                return
            }

            val freeView = getFreeGiftInfo()
            if (freeView == null) {
                enqueueGift(message)
                return
            }
            val tagIndex = freeView.index
            // The slot is recorded before the view update is posted, so a call that arrives sooner
            // already sees this child as busy.
            slots[tagIndex] = GiftSlot(tagIndex, message, canCombo = false)

            if (isMainThread()) freeView.showMessage(message, false)
            else UiThread.post(Runnable { freeView.showMessage(message, false) })

        } catch (e: java.lang.Exception) {
            // Recovery drops every queued message and slot and hides the layout.
            clearAll()
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            clearAll()
            e.printStackTrace()
        }
    }

    fun enqueueGift(message: GiftMessage) {
        // The cap counts distinct keys, not messages. Once 10000 keys are waiting, every new
        // message is dropped, even one whose key already has a list.
        if (pendingGifts.size >= 10000) return
        val key = giftKey(message)
        // compute runs atomically per key, so concurrent callers append to one shared list.
        pendingGifts.compute(key) { _, list ->
            (list ?: LinkedList()).apply { add(message) }
        }
    }

    fun findShowingItem(message: GiftMessage): SmallGiftItemLayoutV2? {
        for (i in 0 until SMALL_GIFT_MAX) {
            if (i >= childCount) return null
            val slot = slots[i] ?: continue
            // Only children with a slot are compared, and the comparison uses the slot's message
            // rather than what the child view holds.
            if (slot.data.isSameGiftAnim(
                    message.getGiftId(),
                    message.getUserId(),
                    message.getSendType(),
                    message.getReceiverUserId(),
                    message.getSendComboSeq()
                )
            ) {
                val item = getChildAt(i) as? SmallGiftItemLayoutV2
                if (item != null) return item
            }
        }
        return null
    }

    fun releaseSlot(tagIndex: Int) {
        slots.remove(tagIndex)

        if (pendingGifts.isEmpty()) return
        val showingKeys = getShowingKeys()
        var next: GiftMessage? = null
        val iterator = pendingGifts.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            // The iteration order of ConcurrentHashMap, not arrival time, decides which waiting
            // key is served first.
            if (showingKeys.contains(key)) continue
            val queue = entry.value
            if (queue.isEmpty()) continue
            try {
                var head: GiftMessage? = null
                // The head is polled inside computeIfPresent, so a concurrent enqueue for the same
                // key cannot slip in between the poll and the removal. Returning null deletes a
                // list that has become empty.
                pendingGifts.computeIfPresent(key) { _, q ->
                    head = q.pollFirst()
                    if (q.isEmpty()) null else q
                }
                next = head
                if (next != null) break
            } catch (_: Throwable) {
            }
        }
        // showGift may queue the message again if no child counts as free, for example when the
        // released child is still visible or still holds a message.
        if (next != null) showGift(next)
    }

    fun showInSlot(tagIndex: Int, message: GiftMessage) {
        // Only the slot is recorded here; the child view is not updated, and only fly animations
        // start.
        slots[tagIndex] = GiftSlot(tagIndex, message, canCombo = false)

        roomActivityRef?.let { dll ->
            val giftFlyView: GiftFlyViewV2? = dll.getActivity()?.giftFlyView
            if (giftFlyView != null) {
                if (giftFlyView.visibility != VISIBLE) {
                    giftFlyView.visibility = VISIBLE
                }
                val giftResBean = message.getGiftResData()
                val from = message.getFromUser()
                val to: User? = message.getReceiverUser()
                // Nothing flies when the message lacks gift resource data or a main receiver,
                // although the slot above is already taken.
                if (giftResBean != null && to != null) {
                    // biz type 19: one fly animation per receiver
                    if (giftResBean.biz_type == 19) {
                        message.getReceiverUsers()?.forEach { user ->
                            giftFlyView.showGift(
                                GiftFlyViewV2.GiftFlyItem(
                                    from,
                                    user,
                                    giftResBean,
                                    false
                                ), message
                            )
                        }
                    } else if (giftResBean.isLuckyGift()) {
                        // Lucky gifts add one extra fly item with an empty User and the flag set,
                        // so n receivers give n+1 animations.
                        giftFlyView.showGift(
                            GiftFlyViewV2.GiftFlyItem(
                                from,
                                User(),
                                giftResBean,
                                true
                            ), message
                        )
                        message.getReceiverUsers()?.forEach { user ->
                            giftFlyView.showGift(
                                GiftFlyViewV2.GiftFlyItem(
                                    from,
                                    user,
                                    giftResBean,
                                    false
                                ), message
                            )
                        }
                    } else {
                        // Other gifts fly once from the sender to the main receiver, and this is
                        // the only branch that passes no message.
                        giftFlyView.showGift(
                            GiftFlyViewV2.GiftFlyItem(
                                from,
                                to,
                                giftResBean,
                                false
                            ), null
                        )
                    }
                }
            }
        }
    }

    fun clearAll() {
        pendingGifts.clear()
        slots.clear()
        // getChildAt returns null past childCount, so the safe cast skips children that are not
        // there.
        for (i in 0 until SMALL_GIFT_MAX) {
            (getChildAt(i) as? SmallGiftItemLayoutV2)?.reset()
        }
        this.setInvisible()
    }

    public override fun onDetachedFromWindow() {
        mThreadHandler.quit()
        messageHandler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!mThreadHandler.isAlive) {
            // Thread.start throws IllegalThreadStateException on a thread that was started before,
            // as after a detach has quit it. The catch absorbs that, and the thread stays stopped.
            try {
                mThreadHandler.start()
            } catch (_: Exception) {
            }
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    class GiftSlot(
        val index: Int,
        val data: GiftMessage,
        val canCombo: Boolean
    ) {
        override fun toString(): String {
            return "[($index)" +
                    "isCanCombo=$canCombo, " +
                    "data=${data.getGiftId()}]"
        }

        /**
         * Equality and hashCode both use index, message and canCombo, so equal slots hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GiftSlot) return false
            return index == other.index
                    && data == other.data
                    && canCombo == other.canCombo
        }

        override fun hashCode(): Int {
            var result = index
            result = 31 * result + data.hashCode()
            result = 31 * result + canCombo.hashCode()
            return result
        }

    }

    companion object {

        const val DEFAULT_INDEX: Int = 0

        private const val SMALL_GIFT_MAX = 5

        @JvmStatic
        fun giftKey(message: GiftMessage?): String {
            if (message == null) return ""
            val comboSeq = message.getSendComboSeq()
            val giftId: Long = message.getGiftId()
            val receiver: User? = message.getReceiverUser()
            val receiverId = receiver?.id ?: ""
            // The combo sequence is prefixed with its length and the receiver id follows a '|',
            // so different field values never join into the same key. A null message gives a
            // blank key, which getShowingKeys skips.
            val seq = comboSeq.toString()
            // For example, combo sequence 12, gift 305 and receiver u7 give 2:12305|u7, while
            // sequence 1 with gift 2305 gives 1:12305|u7. The sender is not part of the key, so
            // different senders of the same gift and sequence to one receiver share a queue.
            return "${seq.length}:$seq$giftId|$receiverId"
        }
    }
}
