/*
 * Copies a server experiment model into the shared app content holder and saves each chosen value
 * in the _experiment_config_ key-value store. It also builds statistics event parameters from
 * stored and device data. For most experiments, a support check on the model decides between the
 * server value and a default from ExperimentModel.Companion. What gets written to the store is
 * read back from the holder. The third-party info and emoji values are taken from the model
 * without a support check.
 */
package app.remote;

import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.ExperimentModel;

import app.common.context.AppContextHolder;

import app.common.context.CountryUtils;

import kotlin.text.StringsKt;

import storage.KeyValueStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentConfigApplier {
    private static final String KEY_SIGN_POPUP = "key_sign_popup_experiment";
    private static final String KEY_MINE_PAGE = "key_mine_page_experiment";
    private static final String KEY_RECOMMEND_EXPLORE_LAYOUT = "key_recommend_explore_layout_experiment";
    private static final String KEY_QUIT_FOLLOW_OWNER = "key_quit_follow_owner_experiment";
    private static final String KEY_THIRD_PARTY_GET_INFO_EXPERIMENT = "key_third_party_get_info_experiment";
    public static long INTERVAL_MS = 60 * 1000L;

    public static final void applyExperimentConfig(ExperimentModel userExperiment) {

        AppContentHolder appContentHolder = AppContentHolder.INSTANCE;
        // The server mine-page type is set even when the model is null, so a null model clears it
        // while every other experiment value stays untouched.
        appContentHolder.setExperimentServerMinePageType(userExperiment == null ? null : userExperiment.getMineListMerge());

        if (userExperiment != null) {
            //签到弹窗实验
            String currentSignPopupType = userExperiment.isCurrentSignPopupSupported() ? userExperiment.getSignPopup() : ExperimentModel.Companion.getSignPopupDefaultType();
            appContentHolder.setExperimentSignPopupType(currentSignPopupType);
            // Reads the value back from the holder, so the saved value is whatever the holder now
            // keeps.
            KeyValueStore.getInstance("_experiment_config_").putString(KEY_SIGN_POPUP, appContentHolder.getExperimentSignPopupType());

            //签到弹窗样式实验
            String anotherCurrentSignPopupType = userExperiment.isCurrentNewSignPopupSupported() ? userExperiment.getSignPopupStyle() : ExperimentModel.Companion.getSignPopupDefaultStyleType();
            appContentHolder.setAnotherExperimentSignPopupType(anotherCurrentSignPopupType);
            KeyValueStore.getInstance("_experiment_config_").putString("key_sign_popup_another_experiment", appContentHolder.getAnotherExperimentSignPopupType());

            //我的页面实验
            String currentMinePageType = userExperiment.isCurrentMinePageSupported() ? userExperiment.getMineListMerge() : ExperimentModel.Companion.getMinePageDefaultType();
            appContentHolder.setExperimentMinePageType(currentMinePageType);
            KeyValueStore.getInstance("_experiment_config_").putString(KEY_MINE_PAGE, appContentHolder.getExperimentMinePageType());

            //推荐探索布局实验
            String currentRecommendExploreLayoutType = userExperiment.isCurrentRecommendExploreLayoutSupported() ? userExperiment.getRecomExploreLayoutOptimize() : ExperimentModel.Companion.getRecommendExploreLayoutDefaultType();
            appContentHolder.setExperimentRecommendExploreLayoutType(currentRecommendExploreLayoutType);
            KeyValueStore.getInstance("_experiment_config_").putString(KEY_RECOMMEND_EXPLORE_LAYOUT, appContentHolder.getExperimentRecommendExploreLayoutType());

            //退出时关注房主弹窗
            String currentQuitFollowOwnerType = userExperiment.isCurrentQuitFollowOwnerSupported() ? userExperiment.getQuitFollowHostPopup() : ExperimentModel.Companion.getQuitFollowOwnerDefaultType();
            appContentHolder.setExperimentQuitFollowOwnerType(currentQuitFollowOwnerType);
            KeyValueStore.getInstance("_experiment_config_").putString(KEY_QUIT_FOLLOW_OWNER, appContentHolder.getExperimentQuitFollowOwnerType());

            //第三方获取个人信息
            String thirdPartyGetInfoExperimentType = userExperiment.getThirdPartyGetInfo();
            appContentHolder.setExperimentThirdPartyGetInfoType(thirdPartyGetInfoExperimentType);
            KeyValueStore.getInstance("_experiment_config_").putString(KEY_THIRD_PARTY_GET_INFO_EXPERIMENT,thirdPartyGetInfoExperimentType);
            //麦上表情引导
            String sendEmojiGuideUpMic = userExperiment.getSendEmojiGuideUpMic();
            // The holder gets a value derived from the raw string, while the store keeps the raw
            // string itself.
            appContentHolder.setEmojiABTest(ExperimentModel.Companion.getEmojiABTest(sendEmojiGuideUpMic));
            KeyValueStore.getInstance("_experiment_config_").putString("key_emoji_experiment", sendEmojiGuideUpMic);
        }
    }

    public static JSONObject buildStatEventParams() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        //测试分组
        String userGroup = KeyValueStore.getInstance("_experiment_config_").getString("key_user_group", "unknown");
        if (userGroup != null) {
            // Neither literal key begins with StatEvents:, so the condition is false and
            // torririx_testGroup is the key used.
            jsonObject.put(StringsKt.startsWith("torririx_testGroup", "StatEvents:", false) ? "roup" : "torririx_testGroup", userGroup);
        }
        //国家
        String country = CountryUtils.getPhoneCountry(AppContextHolder.context);
        // The same check resolves the key to torririx_phoneCountry, and the value is the device
        // country read through the app context.
        jsonObject.put(StringsKt.startsWith("torririx_phoneCountry", "StatEvents:", false) ? "Country" : "torririx_phoneCountry", country);
        return jsonObject;
    }
}
