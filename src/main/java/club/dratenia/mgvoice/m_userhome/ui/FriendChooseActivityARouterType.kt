/*
 * Fixes TypeWrapper's type argument to Parcelable so parseObject builds that type.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.os.Parcelable
import com.alibaba.android.arouter.facade.model.TypeWrapper

class FriendChooseActivityARouterType: TypeWrapper<Parcelable>()
