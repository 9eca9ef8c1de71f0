/*
 * Loads the current user's home profile and fills the profile edit screen from it. The fetched
 * profile is stored on the activity and copied into both the original* fields and the editable
 * fields. Each form row then gets its label, value, editability flag and click listener, and the
 * background grid is filled with the existing pictures. A null profile closes the screen. Every
 * view step goes through binding, so nothing is drawn if binding is still null.
 */
package app.user

import actions.ActivityClickListener
import android.text.TextUtils
import android.view.View
import app.api.ApiServiceHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_login.AccountClickListener
import club.dratenia.mgvoice.m_login.RoomPkInviteOrGreetClickListener
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity
import app.common.DialogDismissListener
import app.common.withHttpContext
import app.util3.ServerClock
import app.chat.view.showView

suspend fun initUserInfoEdit(activity: UserInfoEditActivity) {
    // The loading indicator is dismissed after the request returns, whether or not a profile came
    // back.
    activity.userHomeInfo  = withHttpContext {
        ApiServiceHolder.userApi.getUserHome(UserCenterManager.getId(),1)
    }
        activity.dismissLoading()
        val userHomeInfo = activity.userHomeInfo
        // Without a profile there is nothing to edit, so the screen finishes before any view is
        // touched.
        if (userHomeInfo == null) {
            activity.finish()
            return
        }
        // Missing values become empty strings and a missing gender becomes "U", so none of the
        // originals are null.
        activity.originalSignature = userHomeInfo.introduction ?: ""
        activity.originalName = userHomeInfo.name ?: ""
        activity.originalLocation = userHomeInfo.birthday  ?: ""
        activity.originalSchool = userHomeInfo.country  ?: ""
        activity.originalGender = userHomeInfo.gender ?: "U"

        // location is seeded from birthday and school from country. This matches
        // BirthdaySelectedListener, which writes the picked date into location.
        activity.signature = activity.originalSignature
        activity.name = activity.originalName
        activity.location = activity.originalLocation
        activity.school = activity.originalSchool
        activity.gender = activity.originalGender

        // The title's right action uses the save string and ActivityClickListener with argument 2.
        // Back presses go to DialogDismissListener.
        activity.setRightText(activity.resources.getString(R.string.save),ActivityClickListener(activity,2))
        activity.backListener = DialogDismissListener(activity)
        (activity.binding?.userInfoBgSelectView)?.tvSelectPhotoCount?.visibility = View.GONE
        //设置相册资源
        activity.binding?.userInfoBgSelectView?.let {
            // A null bg_pics becomes an empty list. The adapter is refreshed once, after all
            // images have been added.
            it.bgPics = activity.userHomeInfo?.bg_pics ?: listOf()
            for (item in it.bgPics.orEmpty()){
                val imageInfoEdit = ImageInfo(item.pic_url)
                imageInfoEdit.localSourceId = item.record_id
                it.addImage(imageInfoEdit)
            }
            it.mPhotoViewAdapter?.notifyDataSetChanged()
        }


        // The grid's tap callback is UserInfoBgSelectListener, whose onReset opens the picker.
        activity. binding?.userInfoBgSelectView?.callback = (ServerErrorHandler(activity))
        activity. binding?.userInfoBgSelectView?.onClickCallback = UserInfoBgSelectListener(activity)
        activity.binding?.userInfoItemAvatar?.apply {
            setKeyText(activity.resources.getString(R.string.avatar))
            setAvatarImage(userHomeInfo.avatar, activity.isHighNoble)
        }
        activity.binding?.userInfoItemName?.apply {
            setKeyText(activity.resources.getString(R.string.nick_name))
            setValueWithArrow(userHomeInfo.name, true)
        }
        activity.binding?.userInfoItemGender?.apply {
            setKeyText(activity.resources.getString(R.string.gender))
            val gender = userHomeInfo.getgenderText(activity)
            val secret_string = activity.resources.getString(R.string.secret)
            var secret = secret_string
            // An empty gender text falls back to the secret label.
            if (TextUtils.isEmpty(gender)) {
                secret = secret_string

            }else{
                secret = gender
            }

            // The row's flag is true only when canUpdateSex is exactly 1.
            setValueWithArrow(secret, userHomeInfo.canUpdateSex == 1)
        }
        activity.binding?.userInfoItemBirthday?.apply {
            setKeyText(activity.resources.getString(R.string.user_info_edit_birthday))
            val birthday = userHomeInfo.birthday
            val secret_string = activity.resources.getString(R.string.please_select)
            var goo = ""
            // An empty birthday shows the please-select text, and the flag is true only when
            // canUpdateBirthday is 1.
            if (TextUtils.isEmpty(birthday)) {
                goo = secret_string
            }else{
                goo = birthday
            }
            setValueWithArrow(goo, userHomeInfo.canUpdateBirthday == 1)
        }
        activity.binding?.userInfoItemCountry?.apply {
            setKeyText(activity.resources.getString(R.string.country))
            // Country always passes false, where gender and birthday pass their can-update flags.
            setValueWithArrow(userHomeInfo.intl_country, false)
        }
        activity.binding?.userInfoItemSignature?.apply {
            setKeyText(activity.resources.getString(R.string.signature))
            setValueWithArrow(userHomeInfo.introduction, true)
        }
        run {
            val userInfo = UserCenterManager.getUser()
            if (userInfo != null) {
                var now: Long = ServerClock.HOLDER.getInstance().getElapsedMillis();
                var register_time = userInfo.created_at
                // created_at is scaled by 1000 to compare with the millisecond clock. The greeting
                // row shows only within 3 days (259,200,000 ms) of registration: a user created 2
                // days ago passes, one created 4 days ago does not.
                if ((now - register_time * 1000) <= 3 * 24 * 3600 * 1000) {
                    //是新用户时才显示自动打招呼
                    activity.binding?.userInfoItemAutoGreet?.let {
                        // The greeting row is only configured when showView returns a non-null
                        // view.
                        it.showView()?.apply {
                            setKeyText(activity.resources.getString(R.string.user_greet))
                            val greetingText = UserCenterManager.getUser()?.greetingText ?: "";
                            setValueWithArrow(greetingText, true)
                        }
                    }
                    // The observer is tied to the activity's lifecycle and is registered only for
                    // new users. It is not attached when getLiveData returns null.
                    UserCenterManager.getLiveData()?.observe(activity, GreetingTextObserver(activity) )
                }
            }
        }

        // The gender, birthday and signature listeners receive the same userHomeInfo instance
        // stored above. The auto-greet listener is attached even when that row stayed hidden.
        activity.binding?.userInfoItemAvatar?.setOnClickListener(AccountClickListener(activity, 1))
        activity.binding?.userInfoItemName?.setOnClickListener(UserNameEditClickListener(activity))
        activity.binding?.userInfoItemGender?.setOnClickListener(GenderPickerClickListener(userHomeInfo, activity))
        activity.binding?.userInfoItemBirthday?.setOnClickListener(BirthdayPickerClickListener(userHomeInfo, activity))
        activity.binding?.userInfoItemSignature?.setOnClickListener(SignatureEditClickListener(userHomeInfo, activity))
        activity.binding?.userInfoItemAutoGreet?.setOnClickListener(RoomPkInviteOrGreetClickListener(activity, 2))
}
