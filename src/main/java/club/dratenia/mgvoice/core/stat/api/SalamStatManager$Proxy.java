/*
 * Routes analytics events to a fixed set of reporter back ends chosen per event id, and creates
 * each back end by reflection the first time it is needed. The constructor fills three tables:
 * reporter names to class names, event ids to the reporter names that should get them, and event
 * ids to parameter markers. It builds them as one long chain in which each helper call files a
 * list under an event id and hands back a fresh list that the next step completes and files.
 * statEvent fills marked parameters into the caller's map, picks the route or every known reporter
 * when the id has none, makes sure DebugStat is on it, and forwards the event to each reporter
 * that could be created and reports itself enabled. statUserEvent does the same without the
 * parameter step, and both methods share one cache of created reporters.
 */
package club.dratenia.mgvoice.core.stat.api;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.SendAskGoodMessageContinuation;

import stats.StatReporter;
import stats.MapListUtil;
import stats.ListAdder;

import app.common.context.NetworkState;

/**
 * Kept through code shrinking because SalamStatManager reaches this class only through a
 * class-name string and its no-argument constructor.
 */
@Keep
public class SalamStatManager$Proxy extends DefaultIStat {

    /**
     * Only the "torririx_networkType_var" marker has any effect; other names in a parameter list are
     * ignored. The current connection type overwrites any value the caller already put under that
     * key, so the caller's map must accept puts.
     */
    private void handleNetWorkTypeVar(Map<String, Object> map, String key) {
        // Called by statEvent once per stored marker. The comparison runs on key, so a null entry
        // in a marker list would throw NullPointerException, while every list built here holds
        // only this one literal.
        if (key.equals("torririx_networkType_var")) {
            // Read from NetworkState at send time, so two sends of the same event can carry
            // different connection types. A null map throws NullPointerException here, before any
            // reporter is reached.
            map.put("torririx_networkType_var", NetworkState.getInstance().getConnectionType());
        }
    }

    /**
     * Reporters created so far, keyed by the same short names as platformClassNameMap. Both send
     * methods fill it lazily and nothing clears it, so each reporter instance is reused for every
     * later event.
     */
    private HashMap<String, StatReporter> platformInstanceMap = new HashMap<>();

    /**
     * Maps an event id to reporter names. Ids are matched exactly, including case and underscores.
     * Callers must therefore send "torririxTrtcExitRoom" or "torririx_familyBattleCLick" spelled exactly
     * that way, or the event falls back to all reporters.
     */
    private HashMap<String, List<String>> eventIdMap = new HashMap<>();

    /**
     * Maps an event id to the parameter markers that statEvent fills in before sending. Every
     * entry built in the constructor holds only "torririx_networkType_var". These entries are never
     * read for statUserEvent.
     */
    private HashMap<String, List<String>> eventIdParamMap = new HashMap<>();

    /**
     * Maps a short reporter name to a fully qualified class name. It is both the class to load in
     * the send loops and, through its key set, the fallback route for an event id with no stored
     * route. A name missing here gives a null class name, so Class.forName throws inside the send
     * loop's try and that reporter is only logged and skipped.
     */
    private HashMap<String, String> platformClassNameMap = new HashMap();

    /**
     * Builds the routing tables as one chain: the list each helper call returns becomes the route
     * of a later event, often after more names are added. Inserting or removing a step therefore
     * shifts the routes of every event after it. Local variable names mostly match the event that
     * list is filed under next. The send methods only read these tables, apart from the DebugStat
     * append, so every route must exist when construction ends.
     */
    public SalamStatManager$Proxy() {
        // There are five keys in all, DebugStat included, so the fallback route already names
        // DebugStat and the append in the send methods adds nothing to it.
        platformClassNameMap.put("FirebaseStat", "club.dratenia.mgvoice.core.stat.firebase.FirebaseStat");
        platformClassNameMap.put("DebugStat", "club.dratenia.mgvoice.core.stat_help.DebugStat");
        platformClassNameMap.put("FacebookStat", "club.dratenia.mgvoice.core.stat.facebook.FacebookStat");
        platformClassNameMap.put("GrowingIOStat", "club.dratenia.mgvoice.core.stat.growingio.GrowingIOStat");
        platformClassNameMap.put("TorririxStat", "club.dratenia.mgvoice.core.stat.torririx.TorririxStat");
        // Each helper call stores the given list under the event id and returns a new list for the next event
        ArrayList joinClubPlatforms = new ArrayList<>();
        // This is the only route started from a new ArrayList. Every later route starts from the
        // list the previous helper call returned.
        joinClubPlatforms.add("FirebaseStat");
        joinClubPlatforms.add("DebugStat");
        // Adds the remaining three names, so torririx_joinClub reaches all five reporters. Most steps
        // below repeat this two-name seed plus addThree.
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", joinClubPlatforms);
        // Files the completed five-name list as the torririx_joinClub route and gets back a new
        // list already holding the two trailing names, FirebaseStat then DebugStat.
        ArrayList followNumPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_joinClub", joinClubPlatforms, "FirebaseStat", "DebugStat");
        // Example: [FirebaseStat, DebugStat] plus these three gives the five-name route that
        // torririx_followNum is filed with on the next line.
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", followNumPlatforms);
        // Here the trailing pair is FirebaseStat and FacebookStat instead of FirebaseStat and
        // DebugStat, and that is what keeps GrowingIOStat off the next route.
        ArrayList channelPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_followNum", followNumPlatforms, "FirebaseStat", "FacebookStat");
        // The "channel" list gets only FirebaseStat, FacebookStat and TorririxStat. GrowingIOStat is
        // left out, and DebugStat is added when sending.
        channelPlatforms.add("TorririxStat");
        // Files the three-name channel list. The usual FirebaseStat and DebugStat seed comes back,
        // so five-name routes resume.
        ArrayList sponsorMorraPkPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "channel", channelPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sponsorMorraPkPlatforms);
        // This pair of lines and each similar pair down to torririx_clickBeautifulIdType file the
        // list completed on the line before. As a result torririx_sponsorMorraPk,
        // torririx_sponsorGetGoods, torririx_setWishSuccess, torririx_micOperate,
        // torririx_sendEmoji and torririx_clickBeautifulIdType all get FirebaseStat, DebugStat,
        // FacebookStat, GrowingIOStat and TorririxStat.
        ArrayList sponsorGetGoodsPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sponsorMorraPk", sponsorMorraPkPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sponsorGetGoodsPlatforms);
        ArrayList setWishSuccessPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sponsorGetGoods", sponsorGetGoodsPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", setWishSuccessPlatforms);
        ArrayList micOperatePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_setWishSuccess", setWishSuccessPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", micOperatePlatforms);
        ArrayList sendEmojiPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_micOperate", micOperatePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendEmojiPlatforms);
        ArrayList clickBeautifulIdTypePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sendEmoji", sendEmojiPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickBeautifulIdTypePlatforms);
        ArrayList familyBattleClickPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickBeautifulIdType", clickBeautifulIdTypePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", familyBattleClickPlatforms);
        // Nested calls run innermost first. Here torririx_familyBattleCLick gets the five-name list,
        // and the returned list of just GrowingIOStat becomes the route for
        // torririx_rejectInviteUpMic. Every nested call below with one trailing reporter name works
        // the same way, so that event reaches GrowingIOStat plus DebugStat.
        ArrayList loginChannelSelectPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_rejectInviteUpMic",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_familyBattleCLick", familyBattleClickPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        // Completes the list returned for torririx_rejectInviteUpMic into the five-name route that
        // the next statement files under torririx_loginChannelSelect.
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", loginChannelSelectPlatforms);
        // The inner call files the five-name list for torririx_loginChannelSelect and returns a
        // list holding the marker. The outer call files that marker list in eventIdParamMap under
        // the same id, so statEvent adds the network type to this event. It then returns the usual
        // FirebaseStat and DebugStat seed. Every marker event below is wired the same way.
        ArrayList enterFamilySquarePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_loginChannelSelect",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_loginChannelSelect", loginChannelSelectPlatforms, "torririx_networkType_var"), "FirebaseStat",
                "DebugStat");
        // Completes the route for torririx_enterFamilySquare, the innermost event of the next
        // statement.
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterFamilySquarePlatforms);
        // Innermost first: torririx_enterFamilySquare gets five names. Then
        // torririx_gameSquareClickGame and torririx_submitSubjectActivitySuccess each get
        // GrowingIOStat alone, which DebugStat joins at send time.
        ArrayList clickWishModulePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_submitSubjectActivitySuccess",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_gameSquareClickGame",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterFamilySquare", enterFamilySquarePlatforms, "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickWishModulePlatforms);
        // torririx_clickWishModule gets the five-name route and torririx_clickDailyTaskEntrance
        // gets GrowingIOStat alone.
        ArrayList firstPayPopupPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickDailyTaskEntrance",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickWishModule", clickWishModulePlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", firstPayPopupPlatforms);
        // torririx_firstPayPopup gets the five-name route and torririx_commonGuideClick gets
        // GrowingIOStat alone.
        ArrayList clickIconAreaPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_commonGuideClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_firstPayPopup", firstPayPopupPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickIconAreaPlatforms);
        // Runs innermost first. torririx_clickIconArea gets the five-name list. Then
        // torririx_subjectActivityShow, torririx_sexWindowShow, torririx_newGuideOperate and
        // torririx_publicFamilyCallUp each get a list of GrowingIOStat alone.
        ArrayList genderPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_publicFamilyCallUp",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_newGuideOperate",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_sexWindowShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_subjectActivityShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickIconArea", clickIconAreaPlatforms, "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", genderPlatforms);
        // torririx_gender and, in the next step, torririx_clickSetWishBt both get the five-name
        // route.
        ArrayList clickSetWishBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_gender", genderPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickSetWishBtPlatforms);
        ArrayList enterMorraPkPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickSetWishBt", clickSetWishBtPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterMorraPkPlatforms);
        // torririx_enterMorraPk gets five names. The six calls around it each file a
        // GrowingIOStat-only list: torririx_commonGuideShow, torririx_useFeatureId,
        // torririx_luckyGiftWinStatus, torririx_giftCardClickInImPage, torririx_setRoomLock and
        // finally torririx_inputAt.
        ArrayList operateMicPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_inputAt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_setRoomLock",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_giftCardClickInImPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_luckyGiftWinStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_useFeatureId",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_commonGuideShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterMorraPk", enterMorraPkPlatforms, "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", operateMicPlatforms);
        // torririx_operateMic gets the five-name route. The seed returned here is completed on the
        // next line for torririx_sendGift, which the following statement files together with its
        // marker.
        ArrayList sendGiftPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_operateMic", operateMicPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendGiftPlatforms);
        // After the torririx_sendGift marker list is stored, the chain goes on outward. The returned
        // GrowingIOStat list goes to torririx_beginSubjectActivity, then to
        // torririx_matchGameRoomSuccess, then to torririx_enterSuperSupporter.
        ArrayList sendImagePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_enterSuperSupporter",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_matchGameRoomSuccess",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_beginSubjectActivity",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_sendGift",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_sendGift", sendGiftPlatforms, "torririx_networkType_var"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendImagePlatforms);
        // torririx_sendImage, torririx_level and torririx_playGame get five-name routes in these
        // three steps.
        ArrayList levelPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sendImage", sendImagePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", levelPlatforms);
        ArrayList playGamePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_level", levelPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", playGamePlatforms);
        ArrayList enterShareRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_playGame", playGamePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterShareRoomPlatforms);
        // torririx_enterShareRoom gets five names, while torririx_gameRoomOperateCode and
        // torririx_clickMessRemindBt each get GrowingIOStat alone.
        ArrayList shareRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickMessRemindBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_gameRoomOperateCode",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterShareRoom", enterShareRoomPlatforms, "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", shareRoomPlatforms);
        // torririx_shareRoom gets five names. torririx_autoChangeCountry, torririx_payRetainClick,
        // torririx_cannotSubjectActivityOperate, torririx_clickDecorPannel,
        // torririx_firstEnterRoom and torririx_clickInMePage each get GrowingIOStat alone, in that
        // order.
        ArrayList registerSuccessPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickInMePage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_firstEnterRoom",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickDecorPannel",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_cannotSubjectActivityOperate",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_payRetainClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_autoChangeCountry",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_shareRoom", shareRoomPlatforms, "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", registerSuccessPlatforms);
        // torririx_registerSuccess gets five names plus its marker. The call that files the marker
        // returns a GrowingIOStat-only list, which becomes the route for torririx_manageUser.
        ArrayList trtcExitRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_manageUser",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_registerSuccess",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_registerSuccess", registerSuccessPlatforms, "torririx_networkType_var"), "GrowingIOStat"),
                "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", trtcExitRoomPlatforms);
        // torririxTrtcExitRoom gets five names plus its marker, spelled in camel case without the
        // underscore that most ids use.
        ArrayList showActivityPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririxTrtcExitRoom",
                MapListUtil.putListAndCreate(eventIdMap, "torririxTrtcExitRoom", trtcExitRoomPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", showActivityPlatforms);
        // torririx_showActivity gets five names and torririx_clickInUserHome gets GrowingIOStat
        // alone.
        ArrayList bsGamePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickInUserHome",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_showActivity", showActivityPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", bsGamePlatforms);
        // torririx_BSGame gets five names, while torririx_clickLuckDrawBtInPayPage and
        // torririx_diamondToCoin each get GrowingIOStat alone.
        ArrayList signInPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_diamondToCoin",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickLuckDrawBtInPayPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_BSGame", bsGamePlatforms, "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", signInPlatforms);
        // torririx_signIn gets five names plus its marker. The list returned after filing the
        // marker makes torririx_clickInImPage a GrowingIOStat-only route.
        ArrayList enterActivityPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickInImPage",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_signIn",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_signIn", signInPlatforms, "torririx_networkType_var"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterActivityPlatforms);
        // torririx_enterActivity gets five names plus its marker. The returned seed becomes, once
        // completed, the route filed under torririx_QuadeLioBug.
        ArrayList giftPanelBugPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_enterActivity",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterActivity", enterActivityPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", giftPanelBugPlatforms);
        // torririx_QuadeLioBug gets five names and torririx_closePrompt gets GrowingIOStat alone.
        ArrayList applyJoinFamilyPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_closePrompt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_QuadeLioBug", giftPanelBugPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", applyJoinFamilyPlatforms);
        // torririx_applyJoinFamily gets the five-name route.
        ArrayList familyNamePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_applyJoinFamily", applyJoinFamilyPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", familyNamePlatforms);
        // torririx_familyName gets five names, while torririx_openBoxGetAward and
        // torririx_applySubjectActivityEnterClick each get GrowingIOStat alone.
        ArrayList pageShowPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_applySubjectActivityEnterClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_openBoxGetAward",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_familyName", familyNamePlatforms, "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", pageShowPlatforms);
        // torririx_pageShow here and torririx_collectRoom in the next step both get the five-name
        // route.
        ArrayList collectRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_pageShow", pageShowPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", collectRoomPlatforms);
        ArrayList sendMessagePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_collectRoom", collectRoomPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendMessagePlatforms);
        // torririx_sendMessage gets five names and torririx_sexWindowClick gets GrowingIOStat
        // alone.
        ArrayList clickImageBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sexWindowClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_sendMessage", sendMessagePlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickImageBtPlatforms);
        // torririx_clickImageBt gets the five-name route.
        ArrayList trtcApiResultPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickImageBt", clickImageBtPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", trtcApiResultPlatforms);
        // torririxTrtcApiResult gets five names plus its marker.
        // torririx_subjectActivityEnterClick and torririx_subjectActivityClick then each get
        // GrowingIOStat alone.
        ArrayList clickSendGiftBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_subjectActivityClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_subjectActivityEnterClick",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririxTrtcApiResult",
                MapListUtil.putListAndCreate(eventIdMap, "torririxTrtcApiResult", trtcApiResultPlatforms, "torririx_networkType_var"), "GrowingIOStat"),
                "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickSendGiftBtPlatforms);
        // torririx_clickSendGiftBt gets five names plus its marker, and the returned seed is
        // completed for torririx_enterPayPage.
        ArrayList enterPayPagePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_clickSendGiftBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickSendGiftBt", clickSendGiftBtPlatforms, "torririx_networkType_var"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterPayPagePlatforms);
        // torririx_enterPayPage gets the five-name list and the marker. The list returned after
        // storing its marker holds only FirebaseStat, so torririx_firstEnterRoom2 reaches
        // FirebaseStat and DebugStat only, and its own marker is stored last.
        ArrayList showIdPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_firstEnterRoom2",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_firstEnterRoom2",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_enterPayPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterPayPage", enterPayPagePlatforms, "torririx_networkType_var"), "FirebaseStat"),
                "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", showIdPlatforms);
        // torririx_showId gets five names. torririx_sendGiftInImPage gets GrowingIOStat alone and
        // also carries the marker.
        ArrayList clickMessageBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_sendGiftInImPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_sendGiftInImPage", MapListUtil.putListAndCreate(eventIdMap, "torririx_showId", showIdPlatforms, "GrowingIOStat"),
                "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickMessageBtPlatforms);
        // torririx_clickMessageBt here and torririx_enterCountryRoomList in the next step both get
        // the five-name route.
        ArrayList enterCountryRoomListPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickMessageBt", clickMessageBtPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterCountryRoomListPlatforms);
        ArrayList buyGoodsPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_enterCountryRoomList", enterCountryRoomListPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", buyGoodsPlatforms);
        // torririx_buyGoods gets five names plus its marker. The returned seed becomes
        // torririx_payListLoad's route once completed.
        ArrayList payListLoadPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_buyGoods",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_buyGoods", buyGoodsPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", payListLoadPlatforms);
        // torririx_payListLoad gets the five-name list. torririx_upgrade3 gets only FacebookStat and
        // TorririxStat. The list returned for torririx_payOperation starts with GrowingIOStat and
        // FirebaseStat.
        ArrayList payOperationPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_upgrade3",
                SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_payListLoad", payListLoadPlatforms, "FacebookStat", "TorririxStat"), "GrowingIOStat",
                "FirebaseStat");
        // With this add, torririx_payOperation reaches GrowingIOStat, FirebaseStat and FacebookStat,
        // but not TorririxStat. DebugStat is added when sending.
        payOperationPlatforms.add("FacebookStat");
        // Files torririx_payOperation's three-name route with its marker. Storing the marker
        // returns the seed completed next for torririxTrtcErrorResult.
        ArrayList trtcErrorResultPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_payOperation",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_payOperation", payOperationPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", trtcErrorResultPlatforms);
        // Storing the torririxTrtcErrorResult marker returns a FirebaseStat-only list for
        // torririx_transaction_exception. torririx_cancelFollowConfirm and torririx_imInfoCardShow then
        // each get GrowingIOStat alone.
        ArrayList loginRegisterStepPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_imInfoCardShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_cancelFollowConfirm",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_transaction_exception",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririxTrtcErrorResult",
                MapListUtil.putListAndCreate(eventIdMap, "torririxTrtcErrorResult", trtcErrorResultPlatforms, "torririx_networkType_var"), "FirebaseStat"),
                "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", loginRegisterStepPlatforms);
        // torririx_loginRegisterStep gets the five-name route.
        ArrayList pushClickPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_loginRegisterStep", loginRegisterStepPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", pushClickPlatforms);
        // torririx_pushClick gets five names and torririx_bossSeatClick gets GrowingIOStat alone.
        ArrayList createRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_bossSeatClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_pushClick", pushClickPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", createRoomPlatforms);
        // torririx_createRoom gets five names, while torririx_clickFastGreetBt and
        // torririx_interestUserClick each get GrowingIOStat alone.
        ArrayList joinSpinPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_interestUserClick",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickFastGreetBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_createRoom", createRoomPlatforms, "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", joinSpinPlatforms);
        // torririx_imInfoCardClick and torririx_socketStatus each get GrowingIOStat alone.
        // torririx_socketStatus also gets the network-type marker.
        ArrayList popShowPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_socketStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_socketStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_imInfoCardClick", MapListUtil.putListAndCreate(eventIdMap, "torririx_joinSpin", joinSpinPlatforms, "GrowingIOStat"),
                "GrowingIOStat"), "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", popShowPlatforms);
        // torririx_popShow gets five names. torririx_1v1SendGift gets GrowingIOStat alone and
        // carries the marker.
        ArrayList enterRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_1v1SendGift",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_1v1SendGift", MapListUtil.putListAndCreate(eventIdMap, "torririx_popShow", popShowPlatforms, "GrowingIOStat"),
                "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterRoomPlatforms);
        // torririx_enterRoom gets five names plus its marker. The list returned after filing the
        // marker gives torririx_enterCPList GrowingIOStat alone.
        ArrayList otherLoginCodePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_enterCPList",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_enterRoom",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterRoom", enterRoomPlatforms, "torririx_networkType_var"), "GrowingIOStat"), "FirebaseStat",
                "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", otherLoginCodePlatforms);
        // torririx_otherLoginCode gets the five-name route.
        ArrayList countryPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_otherLoginCode", otherLoginCodePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", countryPlatforms);
        // torririx_country gets five names and torririx_visitUserHome gets GrowingIOStat alone.
        ArrayList shareActivityPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_visitUserHome",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_country", countryPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", shareActivityPlatforms);
        // torririx_shareActivity gets the five-name route.
        ArrayList showGiftPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_shareActivity", shareActivityPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", showGiftPlatforms);
        // torririx_showGift gets five names. torririx_showGiftInImPage, torririx_payRetainShow,
        // torririx_messSet and torririx_selectGiftOperate each get GrowingIOStat alone.
        ArrayList followOperatePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_selectGiftOperate",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_messSet",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_payRetainShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_showGiftInImPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_showGift", showGiftPlatforms, "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", followOperatePlatforms);
        // torririx_followOperate gets the five-name route.
        ArrayList joinMorraPkPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_followOperate", followOperatePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", joinMorraPkPlatforms);
        // torririx_joinMorraPk gets five names and torririx_giftCardShowInImPage gets
        // GrowingIOStat alone.
        ArrayList rejectGetGoodsPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_giftCardShowInImPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_joinMorraPk", joinMorraPkPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", rejectGetGoodsPlatforms);
        // torririx_interfaceAndAppStatus is routed to GrowingIOStat alone and also carries the
        // network-type marker. The four events nested inside it also get GrowingIOStat alone.
        ArrayList clickInRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_interfaceAndAppStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_interfaceAndAppStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_subscribeSubjectActivity",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_showDoneTaskToast",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickGiftFeedbackPopupBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_InterestUserShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_rejectGetGoods", rejectGetGoodsPlatforms, "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickInRoomPlatforms);
        // torririx_clickInRoom here and torririx_simCountry in the next step both get the
        // five-name route.
        ArrayList simCountryPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickInRoom", clickInRoomPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", simCountryPlatforms);
        ArrayList trtcEnterRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_simCountry", simCountryPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", trtcEnterRoomPlatforms);
        // torririxTrtcEnterRoom gets five names plus its marker. The returned seed is completed
        // for torririx_age.
        ArrayList agePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririxTrtcEnterRoom",
                MapListUtil.putListAndCreate(eventIdMap, "torririxTrtcEnterRoom", trtcEnterRoomPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", agePlatforms);
        // torririx_quitPageLoadStatus is routed to GrowingIOStat alone with the marker.
        // torririx_openPushOperate then gets GrowingIOStat alone from the call that stored that
        // marker.
        ArrayList clickFirstPayBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_openPushOperate",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_quitPageLoadStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_quitPageLoadStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickFamilyCallUpBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterNobilityPage",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_cancelEnterRoom", MapListUtil.putListAndCreate(eventIdMap, "torririx_age", agePlatforms, "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"), "torririx_networkType_var"), "GrowingIOStat"),
                "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickFirstPayBtPlatforms);
        // torririx_clickFirstPayBt gets five names plus its marker, while torririx_imPushShow and
        // torririx_familyCallUpShow each get GrowingIOStat alone.
        ArrayList createFamilyPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_familyCallUpShow",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_imPushShow",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_clickFirstPayBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickFirstPayBt", clickFirstPayBtPlatforms, "torririx_networkType_var"), "GrowingIOStat"),
                "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", createFamilyPlatforms);
        // torririx_createFamily gets the five-name route.
        ArrayList setSpinPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_createFamily", createFamilyPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", setSpinPlatforms);
        // torririx_setSpin gets five names. torririx_imPushClick, torririx_timeLimitPackagePopup
        // and torririx_inviteUpMic each get GrowingIOStat alone.
        ArrayList loginSuccessPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_inviteUpMic",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_timeLimitPackagePopup",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_imPushClick", MapListUtil.putListAndCreate(eventIdMap, "torririx_setSpin", setSpinPlatforms, "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", loginSuccessPlatforms);
        // torririx_loginSuccess gets five names plus its marker, and torririx_beginMatchGameRoom
        // gets GrowingIOStat alone.
        ArrayList cancelSpinPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_beginMatchGameRoom",
                MapListUtil.putListAndCreate(eventIdParamMap, "torririx_loginSuccess",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_loginSuccess", loginSuccessPlatforms, "torririx_networkType_var"), "GrowingIOStat"),
                "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", cancelSpinPlatforms);
        // torririx_cancelSpin gets the five-name route.
        ArrayList systemCountryPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_cancelSpin", cancelSpinPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", systemCountryPlatforms);
        // torririx_systemCountry gets five names and torririx_deleteIm gets GrowingIOStat alone.
        ArrayList timeConsumePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_deleteIm",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_systemCountry", systemCountryPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", timeConsumePlatforms);
        // torririx_timeConsume gets five names plus its marker.
        ArrayList upMicDurationPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_timeConsume",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_timeConsume", timeConsumePlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", upMicDurationPlatforms);
        // torririx_upMicDuration gets five names and torririx_disconnectSocket gets GrowingIOStat
        // alone.
        ArrayList showEmojiPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_disconnectSocket",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_upMicDuration", upMicDurationPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", showEmojiPlatforms);
        // torririx_showEmoji gets five names and torririx_viewVisitList gets GrowingIOStat alone.
        ArrayList enterRoomDurationPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_viewVisitList",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_showEmoji", showEmojiPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterRoomDurationPlatforms);
        // torririx_enterRoomDuration gets the five-name list. torririx_testGroup starts with
        // FirebaseStat and FacebookStat, so with the next line it skips GrowingIOStat.
        ArrayList testGroupPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_enterRoomDuration", enterRoomDurationPlatforms, "FirebaseStat", "FacebookStat");
        testGroupPlatforms.add("TorririxStat");
        // Files the three-name torririx_testGroup list innermost. torririx_roomShow,
        // torririx_roomPkInviteResult, torririx_clickGetNobilityCoin and
        // torririx_roomPasswordOperate then each get GrowingIOStat alone.
        ArrayList fansNumPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_roomPasswordOperate",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickGetNobilityCoin",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_roomPkInviteResult",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_roomShow", MapListUtil.putListAndCreate(eventIdMap, "torririx_testGroup", testGroupPlatforms, "GrowingIOStat"),
                "GrowingIOStat"), "GrowingIOStat"), "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", fansNumPlatforms);
        // torririx_fansNum gets five names and torririx_listLoadStatus gets GrowingIOStat alone.
        ArrayList clickPayBtPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_listLoadStatus",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_fansNum", fansNumPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickPayBtPlatforms);
        // torririx_clickPayBt gets five names plus its marker.
        ArrayList sendWordPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_clickPayBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_clickPayBt", clickPayBtPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendWordPlatforms);
        // torririx_sendWord gets the five-name route. The next line completes the list for
        // torririx_leaveRoom.
        ArrayList leaveRoomPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sendWord", sendWordPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", leaveRoomPlatforms);
        // fb_mobile_purchase is built like torririx_testGroup: FirebaseStat, FacebookStat and
        // TorririxStat, without GrowingIOStat.
        ArrayList fbMobilePurchasePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_leaveRoom", leaveRoomPlatforms, "FirebaseStat", "FacebookStat");
        fbMobilePurchasePlatforms.add("TorririxStat");
        // Files the three-name list under fb_mobile_purchase and returns the usual FirebaseStat
        // and DebugStat seed, which is completed next for torririx_pushShow.
        ArrayList pushShowPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "fb_mobile_purchase", fbMobilePurchasePlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", pushShowPlatforms);
        // torririx_pushShow gets five names and torririx_sendEmojiGuideUpMicBt gets GrowingIOStat
        // alone.
        ArrayList sendGetGoodsPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sendEmojiGuideUpMicBt",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_pushShow", pushShowPlatforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", sendGetGoodsPlatforms);
        // torririx_sendGetGoods here and torririx_closeMicDuration in the next step both get the
        // five-name route.
        ArrayList closeMicDurationPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_sendGetGoods", sendGetGoodsPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", closeMicDurationPlatforms);
        ArrayList clickEventPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_closeMicDuration", closeMicDurationPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", clickEventPlatforms);
        // torririx_clickEvent gets the five-name list. With the next line, torririx_pay_log reaches
        // GrowingIOStat, FirebaseStat and FacebookStat, and carries the marker.
        ArrayList payLogPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickEvent", clickEventPlatforms, "GrowingIOStat", "FirebaseStat");
        payLogPlatforms.add("FacebookStat");
        // Files the torririx_pay_log marker. The returned seed is completed next for
        // torririx_1v1Authority.
        ArrayList authority1v1Platforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdParamMap, "torririx_pay_log",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_pay_log", payLogPlatforms, "torririx_networkType_var"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", authority1v1Platforms);
        // torririx_1v1Authority gets five names and torririx_openBoxSuccess_web gets GrowingIOStat
        // alone.
        ArrayList enterFamilyHomePagePlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_openBoxSuccess_web",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_1v1Authority", authority1v1Platforms, "GrowingIOStat"), "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", enterFamilyHomePagePlatforms);
        // torririx_enterFamilyHomePage gets the five-name list and torririx_clickHomePageFloat gets
        // GrowingIOStat alone. With the next line, torririx_user_id reaches FirebaseStat,
        // FacebookStat and TorririxStat.
        ArrayList userIdPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_clickHomePageFloat",
                MapListUtil.putListAndCreate(eventIdMap, "torririx_enterFamilyHomePage", enterFamilyHomePagePlatforms, "GrowingIOStat"), "FirebaseStat", "FacebookStat");
        userIdPlatforms.add("TorririxStat");
        // Files torririx_user_id with three names. The returned seed is completed on the next line
        // for torririx_search, the last five-name route.
        ArrayList searchPlatforms = SendAskGoodMessageContinuation.putListAndCreate(eventIdMap, "torririx_user_id", userIdPlatforms, "FirebaseStat", "DebugStat");
        ListAdder.addThree("FacebookStat", "GrowingIOStat", "TorririxStat", searchPlatforms);
        // This ends the chain. torririx_search gets the five-name list, and the returned
        // GrowingIOStat list is put straight into eventIdMap for torririx_roomPkCancel, so no further
        // list is created.
        eventIdMap.put("torririx_roomPkCancel", MapListUtil.putListAndCreate(eventIdMap, "torririx_search", searchPlatforms, "GrowingIOStat"));
    }

    /**
     * Fills marked parameters into the caller's map, then forwards the event to each reporter on
     * its route, creating reporters on first use. The same map object is passed on, so reporters
     * see the network-type entry written here, and the caller still holds it after the call
     * returns.
     */
    @Override
    public void statEvent(String eventId, Map<String, Object> map) {
        // The lookup is by exact id. An id with no marker list goes straight to routing with the
        // map unchanged.
        List<String> stringList = eventIdParamMap.get(eventId);
        if (!(stringList == null || stringList.size() == 0)) {
            for (String str : stringList) {
                handleNetWorkTypeVar(map, str);
            }
        }
        // This is the stored list itself, not a copy, so the DebugStat append below changes the
        // route kept in eventIdMap for all later sends.
        List sendPlatformList = eventIdMap.get(eventId);
        // For a null or empty route, a new list of all five platformClassNameMap keys is built for
        // this send only and never stored. Example: an id that differs only by case from a mapped
        // one reaches all five reporters.
        if (sendPlatformList == null || sendPlatformList.size() == 0) {
            sendPlatformList = new ArrayList();
            sendPlatformList.addAll(platformClassNameMap.keySet());
        }
        // Makes sure DebugStat gets every event. Example: torririx_rejectInviteUpMic is stored as
        // [GrowingIOStat]. The first send makes it [GrowingIOStat, DebugStat]. Later sends find
        // DebugStat already there and add nothing.
        if (!sendPlatformList.contains("DebugStat")) {
            sendPlatformList.add("DebugStat");
        }
        // Reporters are called in list order. For the fallback list that is HashMap key order,
        // which HashMap leaves unspecified.
        for (String next : (List<String>) sendPlatformList) {
            // Creation is tried only for names not yet cached. A cached reporter is reused without
            // calling enable() again.
            if (this.platformInstanceMap.get(next) == null) {
                String className = this.platformClassNameMap.get(next);
                try {
                    // Class.newInstance calls the accessible no-argument constructor. A missing
                    // class, or a constructor that throws an exception, ends up in the catch
                    // below.
                    Object clazz = Class.forName(className).newInstance();
                    // A class that is not a StatReporter, or that returns false from enable(), is
                    // discarded without caching. It is therefore loaded, created and checked again
                    // on each later send that lists it.
                    if ((clazz instanceof StatReporter) && ((StatReporter) clazz).enable()) {
                        StatReporter stat = (StatReporter) clazz;
                        this.platformInstanceMap.put(next, stat);
                    }
                } catch (Exception e) {
                    // Only the stack trace is printed. The loop carries on, and the null check
                    // below skips that reporter for this event.
                    e.printStackTrace();
                }
            }
            // Read again after the creation attempt, so a reporter created a moment ago handles
            // this same event.
            StatReporter stat = this.platformInstanceMap.get(next);
            if (stat != null) {
                // Every reporter on the route receives the same map object, so a change one
                // reporter makes to it is seen by those called after it.
                stat.statEvent(eventId, map);
            }
        }
    }

    /**
     * Routes a single string value the way statEvent routes a map, with the same fallback,
     * DebugStat append and reporter cache, but with no parameter step.
     */
    @Override // club.dratenia.mgvoice.core.stat.api.DefaultIStat, stats.StatReporter
    public void statUserEvent(String eventId, String eventValue) {
        // Shares eventIdMap and platformInstanceMap with statEvent, so a DebugStat append or a
        // reporter created by either method is seen by the other.
        List sendPlatformList = eventIdMap.get(eventId);
        if (sendPlatformList == null || sendPlatformList.size() == 0) {
            sendPlatformList = new ArrayList();
            sendPlatformList.addAll(platformClassNameMap.keySet());
        }
        if (!sendPlatformList.contains("DebugStat")) {
            sendPlatformList.add("DebugStat");
        }
        for (String next : (List<String>) sendPlatformList) {
            if (this.platformInstanceMap.get(next) == null) {
                String className = this.platformClassNameMap.get(next);
                try {
                    Object clazz = Class.forName(className).newInstance();
                    if ((clazz instanceof StatReporter) && ((StatReporter) clazz).enable()) {
                        StatReporter stat = (StatReporter) clazz;
                        this.platformInstanceMap.put(next, stat);
                    }
                } catch (Exception e) {
                    // Printed only. The event still reaches the other reporters on the route, and
                    // creation is tried again on the next send.
                    e.printStackTrace();
                }
            }
            StatReporter stat = this.platformInstanceMap.get(next);
            if (stat != null) {
                stat.statUserEvent(eventId, eventValue);
            }
        }
    }
}
