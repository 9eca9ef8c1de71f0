package chat.dialog;

import android.os.Bundle;

import club.dratenia.mgvoice.m_message.message.IMRewardModel;

import java.util.ArrayList;

/**
 * 从 Bundle 读取 ArrayList<IMRewardModel>。
 */
public final class RewardBundleReader {

  public static ArrayList<IMRewardModel> getRewardList(Bundle bundle) {
    // Typed read of the "reward" list; null when the key is absent.
    return bundle.getParcelableArrayList("reward", IMRewardModel.class);
  }

  public static ArrayList<IMRewardModel> getNotObtainedRewards(Bundle bundle) {
    // Typed read of the "notObtained" list; null when the key is absent.
    return bundle.getParcelableArrayList("notObtained", IMRewardModel.class);
  }
}
