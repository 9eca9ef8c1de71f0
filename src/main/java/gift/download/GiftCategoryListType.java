/*
 * Gson type token for a List of GiftCategoryItem, used to deserialize that generic list.
 */
package gift.download;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class GiftCategoryListType extends TypeToken<List<? extends GiftCategoryItem>> {
}
