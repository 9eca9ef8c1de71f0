/*
 * Routes room gift events to the room view and to GiftWareHouse for animation. The init block
 * subscribes five listeners to event-bus tags and adds each to one composite, which onDestroy
 * disposes while also clearing the combo cache and the main handler's callbacks. parseGiftMessage
 * is the entry point: it handles a message unless the current user sent it and it is not local,
 * blind-box or box. It reports a parse stat, splits the message where allowed and passes each part
 * to handleGiftMessage, which picks among queueing, view callbacks and combo handling by gift
 * kind. comboCache carries the last combo per send sequence and receiver across messages.
 */
package app.room.dialogs

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse
import app.gift8.GiftStatsReporter
import com.blankj.utilcode.util.CollectionUtils
import app.image.EventBus as MainThreadExecutor
import app.chat.view.cancelActiveJob
import app.chat.view.isMainThread
import app.room.contract.RoomMessageListener
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage
import fenvavo.GiftCombo
import eventbus.EventBus
import eventbus.EventListener
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class RoomGiftPresenter(
    private val view: RoomMessageListener,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {
	/**
	 * Every listener registered in init is added here so that onDestroy can dispose all of them
	 * with one call.
	 */
	private val disposables = io.reactivex.disposables.CompositeDisposable()
	/**
	 * Key is the send combo sequence joined with the receiver id, or with an empty string when
	 * there is no receiver; the value is the last GiftCombo recorded for that pair.
	 */
	private val comboCache = ConcurrentHashMap<String, GiftCombo>()
	private var mainHandler: Handler? = null

	init {
		val mediumAnimListener = object : EventListener<Any?>() {
			override fun onEvent(result: Any?) {
				// The cast throws ClassCastException if this tag ever carries a payload that is
				// not a GiftMessage.
				val gift = result as GiftMessage
				view.onGiftMessage(gift)
				// For gift id 12 named Rose the key is "12(Rose)".
				val giftKey = "${gift.getGiftId()}(${gift.getGiftName()})"
				// Reports stage 3.2 with the gift log, or "null" when there is no bean, plus a
				// formatted time; gift types 1 to 4 map to a label and any other value maps to
				// "unknown".
				TorririxStatReporter.report(
					AppContextHolder.context, "gift_anim_play", "rcv_start_medium_gift_rx", giftKey,
					String.format(
						Locale.ENGLISH,
						"3.2.%s time:%s",
						gift.giftMessageBean?.getGiftLog() ?: "null",
						MillisDateFormatter.format("")
					),
					when (gift.getGiftype()) {
						1 -> "small"
						2 -> "medium"
						3 -> "large"
						4 -> "crystalAnim"
						else -> "unknown"
					}
				)
			}
		}
		EventBus.instance.observe("tag_gift_load_medium_anim", mediumAnimListener)
		disposables.add(mediumAnimListener)
		val smallAnimListener = object : EventListener<Any?>() {
			override fun onEvent(result: Any?) {
				view.onGiftDisplay(result as GiftMessage)
			}
		}
		EventBus.instance.observe("tag_gift_load_small_anim", smallAnimListener)
		disposables.add(smallAnimListener)
		val selfSendGiftListener = object : EventListener<Any?>() {
			override fun onEvent(result: Any?) {
				parseGiftMessage(result as RoomGiftMessage)
			}
		}
		EventBus.instance.observe("tag_self_send_gift", selfSendGiftListener)
		disposables.add(selfSendGiftListener)
		// Unlike the other four listeners, this one is a named nested class, and it queues the
		// gift without calling the view.
		val blindBoxAnimListener = BlindBoxAnimListener()
		EventBus.instance.observe("tag_play_blind_box_anim", blindBoxAnimListener)
		disposables.add(blindBoxAnimListener)
		val romanticListener = object : EventListener<Any?>() {
			override fun onEvent(result: Any?) {
				view.onRomanticBox(result as RomanticBoxModel)
			}
		}
		EventBus.instance.observe("tag_update_room_romantic", romanticListener)
		disposables.add(romanticListener)
	}

	private fun handleGiftMessage(
		giftMessage: RoomGiftMessage,
	) {
		// Branch order decides the path: blind box is tested before box and lucky V2 before the
		// older lucky info, so a message matching several conditions only takes the first one.
		if (giftMessage.isBlindBoxMessage()) {
			val gift = RoomGiftMessage.convertToGiftData(giftMessage)
			GiftWareHouse.enqueue(gift)
			view.onGiftDisplay(gift)
		} else if (giftMessage.isBoxMessage()) {
			val originalMessageBean = giftMessage.mGiftMessageBean
			// A box message is queued twice, both times at priority 10: a copy with mGiftResBean
			// cleared, then the original with mBoxGiftResBean cleared. The copy is taken before
			// the original's box resource is nulled further down.
			val messageBox = GiftMessageBean.copy(originalMessageBean)
			messageBox.mGiftResBean = null
			val gift = RoomGiftMessage.convertToGiftData(messageBox).also {
				it.setPriority(10)
			}
			GiftWareHouse.enqueue(gift)
			originalMessageBean?.mBoxGiftResBean = null
			RoomGiftMessage.convertToGiftData(originalMessageBean).also {
				it.setPriority(10)
			}.apply {
				GiftWareHouse.enqueue(this)
			}
		} else if (giftMessage.hasLuckyGiftInfoV2()) {
			// 有幸运连击
			if (giftMessage.isSendFromMe()) playReturnCoins(giftMessage)
			// A lucky V2 gift goes through combo handling for every receiver; only the sender's
			// own gift first starts the return-coin animation.
			handleComboGift(giftMessage)
		} else {
			if (giftMessage.hasLuckyGiftInfo()) {// 有幸运礼物
				// The return-coin URL goes to the view only when the lucky gift is valid and the
				// sender is the current user; a blank URL is skipped.
				if (giftMessage.isLuckyGiftValid() && UserCenterManager.isMe(giftMessage.getFromUser()?.id)) {
					// 仅当前用户
					giftMessage.mGiftMessageBean?.let { bean ->
						bean.luckyGift?.returnCoinAnimUrl?.let { url ->
							if (!url.isBlank()) {
								// The view call always runs on the main thread, either directly or
								// posted.
								if (isMainThread()) {
									view.onTextMessage(url)
								} else {
									MainThreadExecutor.post {
										view.onTextMessage(url)
									}
								}
							}
						}
					}

				}
				handleComboGift(giftMessage)
			} else {
				// 普通礼物
				handleComboGift(giftMessage)
			}
		}
		// 自己发送的幸运礼物上报中奖情况
		if (giftMessage.isSendFromMe() && giftMessage.isLuckyGiftMessage()) {
			// Win stats cover only the current user's own lucky gifts; an invalid lucky gift
			// reports multiple 0 and coinTotal 0, so it is marked as not won.
			val luckyGiftMultiple: Int
			val coinTotal: Int
			if (giftMessage.mGiftMessageBean?.isLuckyGiftValid() == true) {
				luckyGiftMultiple = giftMessage.mGiftMessageBean?.luckyGiftMultiple() ?: 0
				// luckyGiftV2.coinTotal wins when present; otherwise bizPrice times the multiple
				// is used, so price "50" and multiple 3 give 150, and a price that is missing or
				// not numeric gives 0.
				coinTotal = giftMessage.mGiftMessageBean?.luckyGiftV2?.coinTotal
					?: ((giftMessage.getGiftData()?.getBizPrice()?.toIntOrNull() ?: 0) * luckyGiftMultiple)
			} else {
				luckyGiftMultiple = 0
				coinTotal = 0
			}
			// isWin is "Y" only when coinTotal is above zero, and the unit price becomes the text
			// "null" when there is no gift data.
			val statMap = hashMapOf(
				"torririx_giftId_var" to giftMessage.getGiftId().toString(),
				"torririx_isWin_var" to if (coinTotal > 0) "Y" else "N",
				"torririx_giftUnitPrice_var" to giftMessage.getGiftData()?.price.toString(),
				"torririx_winMultiple_var" to luckyGiftMultiple.toString(),
				"torririx_currencyType_var" to if (giftMessage.getGiftData()?.isBeanGift() == true) "bean" else "coin",
				"torririx_coinNum_var" to (giftMessage.getGiftData()?.getBizPrice()?.toIntOrNull() ?: 0),
				"torririx_allCoin_int" to coinTotal
			)
			SalamStatManager.getInstance().statEvent("torririx_luckyGiftWinStatus", statMap)
		}
	}

	/**
	 * The sender's lucky gift plays its returned coins, three wins a group; once no lucky gift has
	 * followed for the room's open time, the groups still waiting give way to one ending rain.
	 */
	private fun playReturnCoins(giftMessage: RoomGiftMessage) {
		// Returns silently unless the view is a RoomActivity with a handler and the bean carries
		// luckyGiftV2.
		val handler = (view as? RoomActivity)?.luckyGiftReturnCoinsHandler ?: return
		val bean = giftMessage.mGiftMessageBean ?: return
		val luckyV2 = bean.luckyGiftV2 ?: return
		val giftId = giftMessage.getGiftId()
		// rainJob is replaced without cancelling the previous job, while animJob is cancelled and
		// relaunched, so each new lucky gift restarts the end countdown.
		handler.rainJob = lifecycleOwner.lifecycleScope.launch { handleLuckyGiftAnimV2(handler, bean, luckyV2, giftId) }
		handler.animJob.cancelActiveJob()
		handler.animJob = lifecycleOwner.lifecycleScope.launch {
			// toUsers[0] throws if the bean has no receivers.
			continueSendEnd(handler, LuckyGiftReturnCoinsHandler.GiftSession(bean.toUsers[0].id, giftId))
		}
	}

	private fun handleComboGift(giftMessage: RoomGiftMessage) {
		giftMessage.let { msg ->
			when (msg.getGiftype()) {
				// checkComboStep returns a nullable Boolean. Null drops the message: nothing is
				// queued and the cache is not updated. True means it continues the cached combo,
				// and false means it does not.
				2 -> { //中礼物
					val comboKey = msg.getSendComboSeq()
					val receiveId = msg.getReceiverUser()?.id ?: ""
					val giftId = msg.getGiftId()
					val giftName = msg.getGiftName()
					val sendSingleGiftCount = msg.getGiftAmount()
					val giftTotalCount = msg.getGiftTotalCount()
					val sendMsgOrderId = (msg.getSendMsgOrderId() ?: 0L).toLong()
					val currentCombo = GiftCombo(
						giftId, giftName.orEmpty(),
						sendSingleGiftCount,
						giftTotalCount,
						sendMsgOrderId,
						comboKey.orEmpty()
					)
					val lastCombo = comboCache[msg.getSendComboSeq() + receiveId]
					val checkResult = currentCombo.checkComboStep(lastCombo)
					checkResult?.let {
						comboCache[comboKey + receiveId] = currentCombo
						if (it) {
							//如果是连击
							val splitGifts = RoomGiftMessage.splitGiftMessage(
								msg,
								lastCombo?.comboCount ?: 1,
								giftTotalCount
							)
							// Enqueueing of the split gifts waits until the lifecycle is at least
							// STARTED, so it can run after later messages have been handled.
							lifecycleOwner.lifecycleScope.launchWhenStarted {
								for (gift in splitGifts) {
									GiftWareHouse.enqueue(gift)
								}
							}
						} else {
							//如果不是
							val displayGift = RoomGiftMessage.convertToGiftData(msg)
							GiftWareHouse.enqueue(displayGift)
						}
					}
				}
				1 -> { //小礼物

					val comboKey = msg.getSendComboSeq()
					val receiveId = msg.getReceiverUser()?.id ?: ""
					val giftId = msg.getGiftId()
					val giftName = msg.getGiftName()
					val sendSingleGiftCount = msg.getGiftAmount()
					val giftTotalCount = msg.getGiftTotalCount()
					val sendMsgOrderId = (msg.getSendMsgOrderId() ?: 0L).toLong()
					val currentCombo = GiftCombo(
						giftId, giftName.orEmpty(),
						sendSingleGiftCount,
						giftTotalCount,
						sendMsgOrderId,
						comboKey.orEmpty()
					)
					val lastCombo = comboCache[msg.getSendComboSeq() + receiveId]
					val checkResult = currentCombo.checkComboStep(lastCombo)
					// Small lucky and blind-box gifts are never cached or split and are always
					// shown one at a time, yet a null check result still drops them.
					checkResult?.let {
						//小礼物需要区分是否是盲盒和幸运礼物
						if (!(msg.isLuckyGiftMessage() || msg.isBlindBoxMessage())) {
							//不是幸运礼物和盲盒的小礼物才记录连击
							comboCache[comboKey + receiveId] = currentCombo
						}
						if (it && !msg.isLuckyGiftMessage() && !msg.isBlindBoxMessage()) {
							//如果和上一个礼物连上了的话
							val splitGifts = RoomGiftMessage.splitGiftMessage(
								msg,
								lastCombo?.comboCount ?: 1,
								giftTotalCount
							)
							// The receive stat is reported only on the combo path, and that path
							// hands the whole list to the view at once.
							val statLog = msg.statLog()
							TorririxStatReporter.report(AppContextHolder.appContext, "event_rcv_gift", statLog)
							view.onGiftMessages(splitGifts)
						} else {
							//如果没有连上或者是幸运礼物、盲盒
							val displayGift = RoomGiftMessage.convertToGiftData(msg)
							view.onGiftDisplay(displayGift)
						}
					}
				}
			}
		}
	}

	fun parseGiftMessage(giftMessage: RoomGiftMessage) {
		// A missing bean or resource counts as not lucky.
		val isLuckyGift = giftMessage.mGiftMessageBean?.mGiftResBean?.isLuckyGift() ?: false
		val isBlindBox = giftMessage.isBlindBoxMessage()
		if (!giftMessage.isSendFromMe() || giftMessage.isLocal || isBlindBox || giftMessage.isBoxMessage()) {
			val giftKey = "${giftMessage.getGiftId()}(${giftMessage.getGiftName()})"
			TorririxStatReporter.report(
				AppContextHolder.context, "gift_anim_msg", "parse_gift_msg", giftKey,
				String.format(
					Locale.ENGLISH,
					"2.%s time:%s",
					giftMessage.mGiftMessageBean?.getGiftLog() ?: "null",
					MillisDateFormatter.format("")
				),
				when (giftMessage.getGiftype()) {
					1 -> "small"
					2 -> "medium"
					3 -> "large"
					4 -> "crystalAnim"
					else -> "unknown"
				}
			)
			// Lucky gifts, blind boxes and messages that cannot be split are handled whole.
			if (isLuckyGift || isBlindBox || !giftMessage.canSplitMessage()) {
				// 幸运礼物和盲盒消息不分割
				handleGiftMessage(giftMessage)
			} else {
				val splitMessages = giftMessage.splitMessages()
				// CollectionUtils.size returns 0 for null, so a null or empty split list makes no
				// calls.
				for (index in 0 until CollectionUtils.size(splitMessages)) {
					val gift = splitMessages[index]
					handleGiftMessage(gift)
				}
			}
		}
	}

	override fun onCreate(owner: LifecycleOwner) {
		// The handler is created once, even if onCreate runs again.
		if (mainHandler == null) {
			mainHandler = Handler(Looper.getMainLooper())
		}
	}

	override fun onStart(owner: LifecycleOwner) {

	}

	override fun onResume(owner: LifecycleOwner) {

	}

	override fun onPause(owner: LifecycleOwner) {

	}

	override fun onStop(owner: LifecycleOwner) {
	}

	/**
	 * Clearing the cache keeps combos from carrying into a later presenter, and
	 * removeCallbacksAndMessages(null) drops every pending callback on the handler.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		comboCache.clear()
		disposables.dispose()
		mainHandler?.removeCallbacksAndMessages(null)
	}

	class BlindBoxAnimListener() : EventListener<Any?>() {
		override fun onEvent(result: Any?) {
			// The gift is queued straight into GiftWareHouse without calling the view.
			var giftMessage = result as GiftMessage
			GiftWareHouse.enqueue(giftMessage)
		}
	}
}
