/*
 * Copies saved A/B experiment choices from the key-value store named _experiment_config_ into the
 * shared AppContentHolder. Each setting is read under its own key with a default passed along.
 * Most defaults come from ExperimentModel's companion. ARouter registers the class at its route
 * path, which lets ConfigManagerCenter find it as the IConfigProvider. init does nothing, so
 * loadExperiments needs no setup before it is called.
 */
package club.dratenia.mgvoice.config;

import android.content.Context;

import club.dratenia.mgvoice.core.arouter.provider.config.IConfigProvider;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.ExperimentModel;

import com.alibaba.android.arouter.facade.annotation.Route;

import storage.KeyValueStore;

@Route(path = "/splash/provider/config_time_correct")
public final class ConfigProvider implements IConfigProvider {

  @Override
  public final void init(Context context) {

  }

  @Override
  public final void loadExperiments() {
    // One holder receives every value below, so whatever it held before for these experiments is
    // overwritten on each call.
    final AppContentHolder contentHolder = AppContentHolder.INSTANCE;
    contentHolder.setExperimentSignPopupType(KeyValueStore.getInstance("_experiment_config_").get("key_sign_popup_experiment",
        ExperimentModel.Companion.getSignPopupDefaultType()));
    contentHolder.setAnotherExperimentSignPopupType(KeyValueStore.getInstance("_experiment_config_").get("key_sign_popup_another_experiment",
        ExperimentModel.Companion.getSignPopupDefaultStyleType()));
    contentHolder.setExperimentMinePageType(KeyValueStore.getInstance("_experiment_config_").get("key_mine_page_experiment",
        ExperimentModel.Companion.getMinePageDefaultType()));
    contentHolder.setExperimentRecommendExploreLayoutType(KeyValueStore.getInstance("_experiment_config_").get("key_recommend_explore_layout_experiment",
        ExperimentModel.Companion.getRecommendExploreLayoutDefaultType()));
    contentHolder.setExperimentQuitFollowOwnerType(KeyValueStore.getInstance("_experiment_config_").get("key_quit_follow_owner_experiment",
        ExperimentModel.Companion.getQuitFollowOwnerDefaultType()));
    // Unlike the settings above, this one has no ExperimentModel default; an empty string is
    // passed instead.
    contentHolder.setExperimentThirdPartyGetInfoType(KeyValueStore.getInstance("_experiment_config_")
        .get("key_third_party_get_info_experiment", ""));
    final String stateBuyType = KeyValueStore.getInstance("_experiment_config_").get("key_first_recharge_experiment",
        "");
    // The first-recharge type is only updated when the stored string is non-empty, so an empty
    // value leaves the holder's current type unchanged.
    if (stateBuyType != null && stateBuyType.length() > 0) {
      contentHolder.updateFirstRechargeType(stateBuyType);
    }
    final String emojiCombine = KeyValueStore.getInstance("_experiment_config_").get("key_emoji_experiment", "");
    // Only null is skipped here; an empty stored value is still converted by getEmojiABTest and
    // set.
    if (emojiCombine != null) {
      contentHolder.setEmojiABTest(ExperimentModel.Companion.getEmojiABTest(emojiCombine));
    }
  }

}
