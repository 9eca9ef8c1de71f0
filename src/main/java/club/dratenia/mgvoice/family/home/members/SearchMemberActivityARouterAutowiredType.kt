/*
 * Carries the Parcelable type used to parse the member_info JSON.
 */
package club.dratenia.mgvoice.family.home.members

import android.os.Parcelable
import com.alibaba.android.arouter.facade.model.TypeWrapper

class SearchMemberActivityARouterAutowiredType : TypeWrapper<Parcelable>() {}
