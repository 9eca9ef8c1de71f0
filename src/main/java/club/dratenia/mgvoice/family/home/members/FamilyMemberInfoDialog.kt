/*
 * Shows a family member's profile in a centered popup. Two models are read from the arguments: the
 * member being viewed and the viewer. The viewed member's details fill the avatar, name, id and
 * tags, and the viewer's role decides which admin actions appear. A coroutine then loads the
 * member's charm statistics and fills them in when the request returns. The binding is set in
 * getViewBinding, used by initViews and the coroutine, and cleared in onDestroyView, so later
 * access goes through safe calls.
 */
package club.dratenia.mgvoice.family.home.members

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.about.handlers.RouteHelper
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.SexAgeTag
import app.chat.helper.TagBean
import app.common.withHttpContext
import app.family.api.getFamilyMemberInfo
import app.room.mic2.DialogActionHandler
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.model.FamilyMemberInfoModel
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_family.databinding.DialogFamilyMemberInfoBinding
import family.members.KickOutClickListener
import family.members.MemberDetailClickListener
import family.members.MemberInfoClickListener
import family.members.SetManagerClickListener

class FamilyMemberInfoDialog : BaseDialogFragment() {
    /**
     * The member whose details are shown; myModel's role and userId are compared against it.
     */
    private var model: TodayStarModel? = null

    private var myModel: TodayStarModel? = null

    @JvmField var pendingData: Any? = null

    @JvmField var binding: DialogFamilyMemberInfoBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        binding = DialogFamilyMemberInfoBinding.inflate(inflater, viewGroup, false)
        // The binding is stored before being returned so that initViews and the coroutine can
        // reach the views.
        return binding!!
    }

    override fun getLayoutId(): Int =R.layout.dialog_family_member_info

    override fun initViews(view: View?) {
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            model = arguments?.getParcelable("model", TodayStarModel::class.java)
            myModel = arguments?.getParcelable("myModel", TodayStarModel::class.java)
        } else {
            model = arguments?.getParcelable("model")
            myModel = arguments?.getParcelable("myModel")
        }
        // If either argument is missing, the layout stays unfilled, no listeners are set and no
        // request is made.
        if (myModel==null || model  == null){
            return
        }
        binding?.apply {

            userInfoAvatar.bindUser(model!!.user)
            userInfoAvatar.setOnClickListener(MemberInfoClickListener(this@FamilyMemberInfoDialog,model!!))
            clUserInfoWarp.setOnClickListener(MemberDetailClickListener(this@FamilyMemberInfoDialog,model!!))
            val userName = model!!.user?.name ?:""
            tvMemberName.text = userName
            activity?.getString(R.string.id_prefix)?.let {
                val formatId = String.format(it,model!!.user?.showId)
                tvMemberId.text = formatId
            }

            val tags = mutableListOf<TagBean>()
            val user = model!!.user
            // A positive age picks the combined sex and age tag of type 6; a null or zero age
            // falls back to a gender-only tag of type 7. A level tag follows either way, so the
            // list always holds two tags.
            if ((user?.age?:0)>0){
                tags.add(TagBean(6, SexAgeTag(user?.gender, user?.age ?:0)))
            }else{
                tags.add(TagBean(7, GenderTag(user?.gender)))
            }
            tags.add(TagBean(11, PersonalLevel(user?.level?:0)))
            tagViewRecycler.setTags(tags)

            val showAdmin = model!!.familyMember?.isManager?:false
            val showLeader = model!!.familyMember?.isLeader?:false
            // 是族长 并且看的不是自己才可以展示 设置管理和移除族员
            if (myModel?.familyMember?.isLeader == true && myModel?.familyMember?.userId != model!!.familyMember?.userId ){
                tvSetFamilyManager.visibility = View.VISIBLE
                ivSetFamilyManager.visibility = View.VISIBLE
                tvKickFamilyMember.visibility = View.VISIBLE
                ivKickFamilyMember.visibility = View.VISIBLE
                lineFamilyMemberInfo.visibility = View.VISIBLE
                // The button text reflects the target's current state: an existing manager gets
                // the cancel text, anyone else gets the set text.
                tvSetFamilyManager.text = context?.resources?.getString(if (showAdmin) R.string.cannel_family_manager else R.string.set_family_manager)
            } else if(myModel?.familyMember?.isManager == true && myModel!!.familyMember?.userId != model!!.familyMember?.userId && !showAdmin && !showLeader){
                // 是管理员  并且看的不是自己     并且当前看的不是管理员      并且当前看的也不是族长
                tvSetFamilyManager.visibility = View.GONE
                ivSetFamilyManager.visibility = View.GONE
                tvKickFamilyMember.visibility = View.VISIBLE
                ivKickFamilyMember.visibility = View.VISIBLE
                lineFamilyMemberInfo.visibility = View.VISIBLE
            }else{
                // Viewing yourself, viewing as an ordinary member, or a manager viewing another
                // manager or the leader hides every action.
                tvSetFamilyManager.visibility = View.GONE
                ivSetFamilyManager.visibility = View.GONE
                tvKickFamilyMember.visibility = View.GONE
                ivKickFamilyMember.visibility = View.GONE
                lineFamilyMemberInfo.visibility = View.GONE
            }

            // Both listeners are attached even when their views are hidden; showAdmin tells the
            // manager listener which state it is toggling.
            tvSetFamilyManager.setOnClickListener(SetManagerClickListener(this@FamilyMemberInfoDialog,showAdmin,model!!))
            tvKickFamilyMember.setOnClickListener(KickOutClickListener(this@FamilyMemberInfoDialog,model!!))
        }
        // The charm request runs only when the user id is non-null; inside run, this@run is that
        // id.
        model!!.user?.id?.run {
            binding?.emptyViewProgress?.visibility = View.VISIBLE
            // loads the member's charm stats; the binding is read again after the request
            lifecycleScope.launchWhenCreated {
                // The request goes through withHttpContext; its second lambda passes its argument
                // to a DialogActionHandler bound to this dialog.
                val result: FamilyMemberInfoModel? = withHttpContext({ getFamilyMemberInfo(this@run) }, { DialogActionHandler(this@FamilyMemberInfoDialog, 2).invoke(it) })
                result?.let {
                    // Missing charm values show "0". The progress view is hidden only when a
                    // result arrives, so a null result leaves it visible.
                    binding?.tvMemberTodayCharm?.text = it.dailyCharm?:"0"
                    binding?.tvMemberMonCharm?.text = it.monthCharm?:"0"
                    binding?.tvMemberTotalCharm?.text = it.totalCharm?:"0"
                    binding?.emptyViewProgress?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The dialog wraps its content, is centered, and can be cancelled by touching outside it.
     */
    override fun getWidthLayout(): Int =ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun isCanOutCancelable(): Boolean =true

    fun openUserHome(model: TodayStarModel) {
        RouteHelper.buildPostcard("/me/home_page").withString("userId", model.user?.id).navigation(activity)
        // The dialog is dismissed right after the navigation call, so it does not stay over the
        // new page.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The avatar box is cleared while the binding still exists, because the views cannot be
        // reached once it is set to null.
        binding?.userInfoAvatar?.clearAvatarBox()
        binding = null
    }
}
