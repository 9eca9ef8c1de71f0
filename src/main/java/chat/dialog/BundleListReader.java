/*
 * Reads typed Parcelable lists from a Bundle: IMRewardModel entries under "notObtained" and
 * WelcomeGoodsItem entries under "data". Each method returns null when its key is absent.
 */
package chat.dialog;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.WelcomeGoodsItem;
import club.dratenia.mgvoice.m_message.message.IMRewardModel;

import java.util.ArrayList;

/**
 * 从 Bundle 读取 ArrayList<T> Parcelable 列表。
 */
public final class BundleListReader {

  public static ArrayList<IMRewardModel> getNotObtainedRewards(Bundle bundle) {
    return bundle.getParcelableArrayList("notObtained", IMRewardModel.class);
  }

  public static ArrayList<WelcomeGoodsItem> getGoodsList(Bundle bundle) {
    return bundle.getParcelableArrayList("data", WelcomeGoodsItem.class);
  }
}
