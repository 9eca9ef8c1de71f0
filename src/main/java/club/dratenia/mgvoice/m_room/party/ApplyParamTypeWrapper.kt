/*
 * Wraps RoomPartyApplyParam so ARouter's TypeWrapper can keep its generic type at runtime.
 */
package club.dratenia.mgvoice.m_room.party

import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam
import com.alibaba.android.arouter.facade.model.TypeWrapper

class ApplyParamTypeWrapper : TypeWrapper<RoomPartyApplyParam>()
