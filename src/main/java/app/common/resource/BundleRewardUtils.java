/*
 * Reads the parcelable list stored under the "data" key of a Bundle as IMRewardModel items.
 */
package app.common.resource;

import android.os.Bundle;

import club.dratenia.mgvoice.m_message.message.IMRewardModel;

import java.util.ArrayList;

public final class BundleRewardUtils {
   public static ArrayList getRewardModelList(Bundle bundle) {
      return bundle.getParcelableArrayList("data", IMRewardModel.class);
   }
}
