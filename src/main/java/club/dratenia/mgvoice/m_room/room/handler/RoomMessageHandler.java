/*
 * Routes room gift events to a UI listener and to the shared GiftWareHouse animation queue. The
 * constructor subscribes five EventBus listeners, and the self-send one feeds handleGiftMessage.
 * handleGiftMessage reports a parse stat, may split the message, and passes each piece to
 * dispatchGift. dispatchGift picks a path by gift kind: blind box and box gifts go straight to the
 * queue, other gifts go through dispatchComboGift, which tracks combo steps in comboMessages, and
 * self-sent lucky gifts also raise a win-status stat event. The combo map, the subscriptions and
 * the main-thread handler are all released together in onDestroy.
 */
package club.dratenia.mgvoice.m_room.room.handler;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage;

import fenvavo.GiftCombo;

import io.reactivex.disposables.CompositeDisposable;

import app.common.context.AppContextHolder;
import app.common.context.MillisDateFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.CollectionUtils;

import app.image.EventBus;

import kotlin.collections.MapsKt;

import eventbus.EventListener;

import app.room.contract.RoomMessageListener;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.chat.view.UiUtilsKt;

import kotlin.Pair;

/**
 * Its onCreate and onDestroy callbacks handle setup and teardown; the other four lifecycle
 * callbacks do nothing.
 */
public final class RoomMessageHandler implements DefaultLifecycleObserver {
    /**
     * Holds the latest GiftCombo for each key (send combo sequence plus receiver id).
     * dispatchComboGift reads it to find the previous combo count and overwrites it on each
     * accepted step. It is a concurrent map, and dispatchGift can run off the main thread, which
     * its isMainThread check shows.
     */
    public final ConcurrentHashMap<String, GiftCombo> comboMessages;
    /**
     * May be null; every call site checks it before using it.
     */
    public final RoomMessageListener listener;
    /**
     * Supplies the lifecycle scope in which split medium combo pieces are enqueued.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Created lazily in onCreate on the main looper; onDestroy removes all of its pending
     * callbacks and messages.
     */
    public Handler mHandler;
    /**
     * Collects every EventBus listener registered in the constructor, so onDestroy can dispose
     * them all with one call.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public RoomMessageHandler(RoomMessageListener roomGiftListener, LifecycleOwner lifecycleOwner) {
        this.listener = roomGiftListener;
        this.lifecycleOwner = lifecycleOwner;
        this.comboMessages = new ConcurrentHashMap<>();
        // Each listener below is observed under its own tag and added to subscriptions. Each cast
        // in onEvent assumes the payload type posted for that tag and throws ClassCastException
        // for any other type.
        eventbus.EventBus rxBus = eventbus.EventBus.instance;
        EventListener<Object> mediumAnimSubscriber = new EventListener<Object>() {
            @Override
            public final void onEvent(Object obj) {
                GiftMessage giftMessage = (GiftMessage) obj;
                // Medium animation events go to onGiftMessage first, and a gift_anim_play stat
                // then records them.
                RoomMessageListener roomGiftListener = RoomMessageHandler.this.listener;
                if (roomGiftListener != null) {
                    roomGiftListener.onGiftMessage(giftMessage);
                }
                // Gift label built from the id and name, for example 123(Rose) for gift id 123
                // named Rose.
                String str = giftMessage.getGiftId() + "(" + giftMessage.getGiftName() + ")";
                StringBuilder sb = new StringBuilder();
                sb.append("3.2.");
                GiftMessageBean giftMessageBean = giftMessage.getGiftMessageBean();
                String str2;
                // A message without a bean logs the literal text null in place of a gift log.
                if (giftMessageBean == null) {
                    str2 = "null";
                } else {
                    str2 = giftMessageBean.getGiftLog();
                }
                sb.append(str2);
                sb.append(" time:");
                Locale locale = Locale.ENGLISH;
                sb.append(MillisDateFormatter.format(""));
                String sb3 = sb.toString();
                int giftype = giftMessage.getGiftype();
                String str3;
                // The gift type names the animation size in the stat: 1 small, 2 medium, 3 large,
                // 4 crystalAnim, anything else unknown.
                if (giftype != 1) {
                    if (giftype != 2) {
                        if (giftype != 3) {
                            str3 = giftype != 4 ? "unknown" : "crystalAnim";
                        } else {
                            str3 = "large";
                        }
                    } else {
                        str3 = "medium";
                    }
                } else {
                    str3 = "small";
                }
                TorririxStatReporter.report(AppContextHolder.INSTANCE.getContext(), "gift_anim_play", "rcv_start_medium_gift_rx", str, sb3, str3);
            }
        };
        rxBus.observe("tag_gift_load_medium_anim", mediumAnimSubscriber);
        this.subscriptions.add(mediumAnimSubscriber);
        EventListener<Object> smallAnimSubscriber = new EventListener<Object>() {
            @Override
            public final void onEvent(Object obj) {
                GiftMessage giftMessage = (GiftMessage) obj;
                // Small animation events are only shown through onGiftDisplay, and no stat is
                // reported for them.
                RoomMessageListener roomGiftListener = RoomMessageHandler.this.listener;
                if (roomGiftListener != null) {
                    roomGiftListener.onGiftDisplay(giftMessage);
                }
            }
        };
        rxBus.observe("tag_gift_load_small_anim", smallAnimSubscriber);
        this.subscriptions.add(smallAnimSubscriber);
        EventListener<Object> selfSendSubscriber = new EventListener<Object>() {
            @Override
            public final void onEvent(Object obj) {
                RoomGiftMessage roomGiftMessage = (RoomGiftMessage) obj;
                // Self-send events take the same split-and-dispatch path through
                // handleGiftMessage.
                RoomMessageHandler.this.handleGiftMessage(roomGiftMessage);
            }
        };
        rxBus.observe("tag_self_send_gift", selfSendSubscriber);
        this.subscriptions.add(selfSendSubscriber);
        // Blind box animation events skip the listener and go straight to the GiftWareHouse queue.
        BlindBoxAnimSubscriber blindBoxAnimSubscriber = new BlindBoxAnimSubscriber();
        rxBus.observe("tag_play_blind_box_anim", blindBoxAnimSubscriber);
        this.subscriptions.add(blindBoxAnimSubscriber);
        EventListener<Object> romanticSubscriber = new EventListener<Object>() {
            @Override
            public final void onEvent(Object obj) {
                RomanticBoxModel romanticBoxModel = (RomanticBoxModel) obj;
                // Romantic box updates are passed unchanged to onRomanticBox.
                RoomMessageListener roomGiftListener = RoomMessageHandler.this.listener;
                if (roomGiftListener != null) {
                    roomGiftListener.onRomanticBox(romanticBoxModel);
                }
            }
        };
        rxBus.observe("tag_update_room_romantic", romanticSubscriber);
        this.subscriptions.add(romanticSubscriber);
    }

    /**
     * Routes one message for the given handler. Any message not sent by the current user passes
     * the guard. A self-sent message passes only if it is flagged isLocal or is a blind box or box
     * message.
     */
    public static void dispatchGift(RoomMessageHandler roomMessageHandler, RoomGiftMessage roomGiftMessage) {
        // Local messages sent by the current user are skipped unless they are (blind) box gifts.
        if (!roomGiftMessage.isSendFromMe() || roomGiftMessage.isLocal || roomGiftMessage.isBlindBoxMessage()
                || roomGiftMessage.isBoxMessage()) {
            // Blind box gifts are both queued for animation and shown through onGiftDisplay, with
            // no combo tracking.
            if (roomGiftMessage.isBlindBoxMessage()) {
                GiftMessage convertToGiftData = RoomGiftMessage.convertToGiftData(roomGiftMessage);
                GiftWareHouse.INSTANCE.enqueue(convertToGiftData);
                RoomMessageListener roomGiftListener = roomMessageHandler.listener;
                if (roomGiftListener != null) {
                    roomGiftListener.onGiftDisplay(convertToGiftData);
                }
            } else if (roomGiftMessage.isBoxMessage()) {
                // The box and the gift inside it are queued as two separate animations.
                GiftMessageBean rawGiftMessageBean = roomGiftMessage.mGiftMessageBean;
                // The copy is taken before mBoxGiftResBean is cleared on the raw bean, so the copy
                // still carries the box resource while its gift resource is dropped. The raw bean
                // then keeps only the gift resource.
                GiftMessageBean copyGiftMessageBean = GiftMessageBean.copy(rawGiftMessageBean);
                copyGiftMessageBean.mGiftResBean = null;
                GiftMessage boxGiftData = RoomGiftMessage.convertToGiftData(copyGiftMessageBean);
                // Both halves get priority 10 and are queued in order, the box first and then the
                // gift inside it.
                Integer priority = 10;
                boxGiftData.setPriority(priority);
                GiftWareHouse giftWareHouse = GiftWareHouse.INSTANCE;
                giftWareHouse.enqueue(boxGiftData);
                if (rawGiftMessageBean != null) {
                    // This clears the field on the message's own bean, so the message no longer
                    // carries the box resource after dispatch.
                    rawGiftMessageBean.mBoxGiftResBean = null;
                }
                GiftMessage rawGiftData = RoomGiftMessage.convertToGiftData(rawGiftMessageBean);
                rawGiftData.setPriority(priority);
                giftWareHouse.enqueue(rawGiftData);
            } else if (roomGiftMessage.hasLuckyGiftInfoV2()) {
                roomMessageHandler.dispatchComboGift(roomGiftMessage);
            } else if (roomGiftMessage.hasLuckyGiftInfo()) {
                if (roomGiftMessage.isLuckyGiftValid()) {
                    User fromUser = roomGiftMessage.getFromUser();
                    // Only a sender who is the current user gets the return-coin animation; a
                    // missing sender passes a null id to isMe.
                    if (UserCenterManager.isMe(fromUser != null ? fromUser.id : null)) {
                        GiftMessageBean giftMessageBean = roomGiftMessage.mGiftMessageBean;
                        GiftMessageBean.LuckyGift luckyGift;
                        String returnCoinAnimUrl;
                        if (giftMessageBean != null && (luckyGift = giftMessageBean.luckyGift) != null) {
                            returnCoinAnimUrl = luckyGift.getReturnCoinAnimUrl();
                        } else {
                            returnCoinAnimUrl = null;
                        }
                        // A null or blank URL shows nothing, but combo handling still follows.
                        if (returnCoinAnimUrl != null && !StringsKt.isBlank(returnCoinAnimUrl)) {
                            // On the main thread the listener is called directly; off it, the call
                            // is wrapped in a lambda and handed to EventBus.post, with the
                            // listener captured at this point.
                            if (UiUtilsKt.isMainThread()) {
                                RoomMessageListener roomGiftListener = roomMessageHandler.listener;
                                if (roomGiftListener != null) {
                                    roomGiftListener.onTextMessage(returnCoinAnimUrl);
                                }
                            } else {
                                RoomMessageListener listener = roomMessageHandler.listener;
                                EventBus.post(() -> {
                                    if (listener != null) {
                                        listener.onTextMessage(returnCoinAnimUrl);
                                    }
                                });
                            }
                        }
                    }
                }
                // Combo handling runs whether or not the lucky gift was valid.
                roomMessageHandler.dispatchComboGift(roomGiftMessage);
            } else {
                roomMessageHandler.dispatchComboGift(roomGiftMessage);
            }
            // Win-status stat for lucky gifts sent by the current user; it runs only for messages
            // that passed the guard above.
            if (roomGiftMessage.isSendFromMe() && roomGiftMessage.isLuckyGiftMessage()) {
                GiftMessageBean giftMessageBean = roomGiftMessage.mGiftMessageBean;
                int luckyGiftMultiple;
                int coinTotal;
                // An invalid lucky gift reports a multiple of 0 and a total of 0, so isWin is N.
                if (giftMessageBean != null && giftMessageBean.isLuckyGiftValid()) {
                    GiftMessageBean multipleBean = roomGiftMessage.mGiftMessageBean;
                    if (multipleBean != null) {
                        luckyGiftMultiple = multipleBean.luckyGiftMultiple();
                    } else {
                        luckyGiftMultiple = 0;
                    }
                    GiftMessageBean coinBean = roomGiftMessage.mGiftMessageBean;
                    GiftMessageBean.LuckyGiftV2 luckyGiftV2;
                    boolean hasCoinTotal;
                    // A V2 total is used as it is, even when it is zero.
                    if (coinBean != null && (luckyGiftV2 = coinBean.luckyGiftV2) != null) {
                        coinTotal = luckyGiftV2.coinTotal;
                        hasCoinTotal = true;
                    } else {
                        hasCoinTotal = false;
                        coinTotal = 0;
                    }
                    // Without a V2 total, the coins are the unit price times the win multiple.
                    if (!hasCoinTotal) {
                        GiftResBean giftData = roomGiftMessage.getGiftData();
                        String bizPrice;
                        Integer price;
                        int priceValue;
                        if (giftData != null && (bizPrice = giftData.getBizPrice()) != null
                                && (price = StringsKt.toIntOrNull(bizPrice)) != null) {
                            priceValue = price;
                        } else {
                            priceValue = 0;
                        }
                        // Example: a bizPrice of 50 and a multiple of 3 give a coinTotal of 150. A
                        // missing or non-numeric bizPrice gives 0, so no win is reported.
                        coinTotal = priceValue * luckyGiftMultiple;
                    }
                } else {
                    luckyGiftMultiple = 0;
                    coinTotal = 0;
                }
                String giftIdValue = String.valueOf(roomGiftMessage.getGiftId());
                // A win is judged only by a positive coin total.
                boolean isWin = coinTotal > 0;
                GiftResBean giftData = roomGiftMessage.getGiftData();
                // The unit price comes from getPrice, while coinNum below parses bizPrice. With no
                // gift data, the unit price is the string null.
                String unitPrice = String.valueOf(giftData != null ? Long.valueOf(giftData.getPrice()) : null);
                String winMultiple = String.valueOf(luckyGiftMultiple);
                GiftResBean currencyGiftData = roomGiftMessage.getGiftData();
                // The currency is coin unless the gift data marks a bean gift, and that includes
                // the case with no gift data at all.
                boolean isCoin = !(currencyGiftData != null ? currencyGiftData.isBeanGift() : false);
                GiftResBean priceGiftData = roomGiftMessage.getGiftData();
                String bizPrice;
                Integer price;
                int coinNum;
                if (priceGiftData != null && (bizPrice = priceGiftData.getBizPrice()) != null
                        && (price = StringsKt.toIntOrNull(bizPrice)) != null) {
                    coinNum = price;
                } else {
                    coinNum = 0;
                }
                // String and Integer values sit in one map, keyed by the stat variable names.
                Pair[] pairs = new Pair[7];
                pairs[0] = new Pair<>("torririx_giftId_var", giftIdValue);
                pairs[1] = new Pair<>("torririx_isWin_var", isWin ? "Y" : "N");
                pairs[2] = new Pair<>("torririx_giftUnitPrice_var", unitPrice);
                pairs[3] = new Pair<>("torririx_winMultiple_var", winMultiple);
                pairs[4] = new Pair<>("torririx_currencyType_var", isCoin ? "coin" : "bean");
                Integer coinNumValue = coinNum;
                pairs[5] = new Pair<>("torririx_coinNum_var", coinNumValue);
                Integer coinTotalValue = coinTotal;
                pairs[6] = new Pair<>("torririx_allCoin_int", coinTotalValue);
                HashMap map = MapsKt.hashMapOf(pairs);
                SalamStatManager.getInstance().statEvent("torririx_luckyGiftWinStatus", map);
            }
        }
    }

    /**
     * Handles only small (type 1) and medium (type 2) gifts and drops every other type. Builds a
     * GiftCombo from the message and compares it with the last record stored under the same key.
     */
    public final void dispatchComboGift(RoomGiftMessage roomGiftMessage) {
        String str = "";
        if (roomGiftMessage.getGiftype() == 1 || roomGiftMessage.getGiftype() == 2) {
            String sendComboSeq = roomGiftMessage.getSendComboSeq();
            User receiverUser = roomGiftMessage.getReceiverUser();
            // Without a receiver id the key suffix is empty, so all receiverless combos share one
            // key for each sequence.
            if (receiverUser != null && receiverUser.id != null) {
                str = receiverUser.id;
            }
            long giftId = roomGiftMessage.getGiftId();
            String giftName = roomGiftMessage.getGiftName();
            GiftCombo comboRecord = new GiftCombo(giftId, giftName, roomGiftMessage.getGiftAmount(), roomGiftMessage.getGiftTotalCount(), roomGiftMessage.getSendMsgOrderId().longValue(), sendComboSeq);
            // Combos are keyed by the combo sequence plus the receiver id.
            GiftCombo lastRecord = this.comboMessages.get(roomGiftMessage.getSendComboSeq() + str);
            // Start of the split range: the previous combo count, or 1 when no record was stored.
            int i = 1;
            // Medium gifts are queued on GiftWareHouse, while small gifts are shown through the
            // listener instead.
            if (roomGiftMessage.getGiftype() == 2) {
                // A null result means the message is ignored.
                Boolean shouldSplit = comboRecord.checkComboStep(lastRecord);
                if (shouldSplit != null) {
                    ConcurrentHashMap<String, GiftCombo> concurrentHashMap = this.comboMessages;
                    // The new record replaces the previous one whether or not the step is split.
                    concurrentHashMap.put(sendComboSeq + str, comboRecord);
                    boolean booleanValue = shouldSplit.booleanValue();
                    if (booleanValue) {
                        if (lastRecord != null) {
                            i = lastRecord.getComboCount();
                        }
                        // Example: a stored count of 3 and a new count of 5 split the message over
                        // the range 3 to 5.
                        List<GiftMessage> splitGiftMessage = RoomGiftMessage.splitGiftMessage(roomGiftMessage, i, comboRecord.getComboCount());
                        // The split pieces are enqueued in list order inside a coroutine on the
                        // owner's lifecycle scope. Nothing is queued once that scope is cancelled.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                            for (GiftMessage giftMessage : splitGiftMessage) {
                                GiftWareHouse.INSTANCE.enqueue(giftMessage);
                            }
                            return Unit.INSTANCE;
                        });
                        return;
                    }
                    // A step that is not split queues the message as a single animation.
                    GiftMessage convertToGiftData = RoomGiftMessage.convertToGiftData(roomGiftMessage);
                    GiftWareHouse.INSTANCE.enqueue(convertToGiftData);
                }
            } else {
                Boolean shouldSplit = comboRecord.checkComboStep(lastRecord);
                if (shouldSplit != null) {
                    // Lucky and blind box small gifts are never stored. Each is compared against
                    // whatever record the key already holds and is never split.
                    if (!(roomGiftMessage.isLuckyGiftMessage() || roomGiftMessage.isBlindBoxMessage())) {
                        ConcurrentHashMap<String, GiftCombo> concurrentHashMap2 = this.comboMessages;
                        concurrentHashMap2.put(sendComboSeq + str, comboRecord);
                    }
                    boolean booleanValue2 = shouldSplit.booleanValue();
                    RoomMessageListener roomGiftListener = this.listener;
                    if (booleanValue2 && !roomGiftMessage.isLuckyGiftMessage() && !roomGiftMessage.isBlindBoxMessage()) {
                        if (lastRecord != null) {
                            i = lastRecord.getComboCount();
                        }
                        for (GiftMessage giftMessage : RoomGiftMessage.splitGiftMessage(roomGiftMessage, i, comboRecord.getComboCount())) {
                            if (roomGiftListener != null) {
                                roomGiftListener.onGiftDisplay(giftMessage);
                            }
                        }
                        return;
                    } else if (roomGiftListener != null) {
                        GiftMessage convertToGiftData2 = RoomGiftMessage.convertToGiftData(roomGiftMessage);
                        roomGiftListener.onGiftDisplay(convertToGiftData2);
                    }
                }
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // Creates the main-looper handler only once; a repeated onCreate keeps the existing one.
        if (this.mHandler == null) {
            this.mHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Teardown clears combo state, disposes the constructor's listeners through the composite,
        // and then drops any pending handler work.
        this.comboMessages.clear();
        this.subscriptions.dispose();
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Entry point for self-send events: reports a parse_gift_msg stat, then dispatches the message
     * whole or in pieces.
     */
    public final void handleGiftMessage(RoomGiftMessage roomGiftMessage) {
        boolean z;
        boolean z2;
        String str = roomGiftMessage.getGiftId() + "(" + roomGiftMessage.getGiftName() + ")";
        StringBuilder sb = new StringBuilder();
        // The log line is built the same way as in the medium listener, but with the prefix 2.
        sb.append("2.");
        String str2;
        GiftMessageBean giftMessageBean = roomGiftMessage.mGiftMessageBean;
        if (giftMessageBean == null) {
            str2 = "null";
        } else {
            str2 = giftMessageBean.getGiftLog();
        }
        sb.append(str2);
        sb.append(" time:");
        Locale locale = Locale.ENGLISH;
        sb.append(MillisDateFormatter.format(""));
        String sb3 = sb.toString();
        int giftype = roomGiftMessage.getGiftype();
        String str3;
        if (giftype != 1) {
            if (giftype != 2) {
                if (giftype != 3) {
                    if (giftype != 4) {
                        str3 = "unknown";
                    } else {
                        str3 = "crystalAnim";
                    }
                } else {
                    str3 = "large";
                }
            } else {
                str3 = "medium";
            }
        } else {
            str3 = "small";
        }
        TorririxStatReporter.report(AppContextHolder.INSTANCE.getContext(), "gift_anim_msg", "parse_gift_msg", str, sb3, str3);
        GiftMessageBean giftMessageBean2 = roomGiftMessage.mGiftMessageBean;
        GiftResBean giftResBean;
        // Lucky gifts are detected here from the resource bean, not from the message's lucky info.
        if (giftMessageBean2 != null && (giftResBean = giftMessageBean2.mGiftResBean) != null && giftResBean.isLuckyGift()) {
            z = true;
        } else {
            z = false;
        }
        if (roomGiftMessage.isBlindBoxMessage()) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Lucky, blind box and unsplittable messages are dispatched whole. Others are split, and
        // each piece is dispatched in list order.
        if (z || z2 || !roomGiftMessage.canSplitMessage()) {
            dispatchGift(this, roomGiftMessage);
            return;
        }
        List<RoomGiftMessage> splitMessages = roomGiftMessage.splitMessages();
        int i = 0;
        // CollectionUtils.size treats a null list as empty, so a null split result dispatches
        // nothing.
        for (int bound = CollectionUtils.size(splitMessages); i < bound; i++) {
            RoomGiftMessage roomGiftMessage2 = splitMessages.get(i);
            dispatchGift(this, roomGiftMessage2);
        }
    }
}
