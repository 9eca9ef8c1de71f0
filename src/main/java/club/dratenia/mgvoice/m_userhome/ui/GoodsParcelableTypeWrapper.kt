/*
 * Supplies the Parcelable generic type used to parse the goods route extra.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.os.Parcelable
import com.alibaba.android.arouter.facade.model.TypeWrapper

class GoodsParcelableTypeWrapper : TypeWrapper<Parcelable>() {
}
