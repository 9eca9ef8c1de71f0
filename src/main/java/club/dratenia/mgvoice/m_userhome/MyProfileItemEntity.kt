/*
 * Pairs a profile item model with an integer view type, which the multi-type adapter uses to pick
 * a layout. The factory builds function rows with type 3, which is the type MyProfileMultiAdapter
 * binds as UserFunctionItemModel.
 */
package club.dratenia.mgvoice.m_userhome

import club.dratenia.lib_ui.widget.recyclerview.adapter.multitype.AbsMultiEntity
import club.dratenia.mgvoice.core.model.IUserProfileItem
import club.dratenia.mgvoice.m_userhome.model.IMyProfileItemMultiModel
import club.dratenia.mgvoice.m_userhome.model.UserFunction
import club.dratenia.mgvoice.m_userhome.model.UserFunctionItemModel

//============ [club.dratenia.mgvoice.m_userhome] start ============



open class MyProfileItemEntity<T : IUserProfileItem> constructor(data: IMyProfileItemMultiModel<out T>, type: Int) :
    AbsMultiEntity<IMyProfileItemMultiModel<out T>>(data, type) {

    object MyProfileItemFactory {

        /**
         * The routerLink is handed to UserFunctionItemModel.newInstance together with the model.
         */
        fun createFunctionItem(model: UserFunction, routerLink: String): MyProfileItemEntity<IUserProfileItem> {
            return MyProfileItemEntity(UserFunctionItemModel.newInstance(model, routerLink), 3)
        }
    }
}
//============ [club.dratenia.mgvoice.m_userhome] end ============
