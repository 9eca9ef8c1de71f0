/*
 * Captures the Parcelable type so ARouter's serialization service can parse an extra.
 */
package club.dratenia.mgvoice.m_room.room

import android.os.Parcelable
import com.alibaba.android.arouter.facade.model.TypeWrapper

class GameSquareInfoTypeWrapper : TypeWrapper<Parcelable>()
