/*
 * Handles two clicks, chosen by kind. For a CpSpaceActivity it toggles the expanded CP switch list
 * and rotates an arrow. For the room's more-operate dialog it checks whether the user may send an
 * image and then starts sending one. That path dismisses the dialog first, then checks visitor
 * permission, stealth status and the room's level requirement in that order. It records a
 * statClickImage outcome for the visitor and level refusals and for success. When every check
 * passes, it opens the image picker and hands the picked result to callback.sendImage along with
 * the room presenter.
 */
package eltavo

import android.animation.ObjectAnimator
import android.view.View
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.picker.ImagePickHelper
import app.room.admin.StealthChecker
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import app.image.EventBus
import app.util3.ArgsToastRunnable
import app.util3.ResIdToastRunnableTwo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MoreOperateImageClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as CpSpaceActivity
                // isExpanded is flipped first, so the list and divider visibility and the arrow
                // direction below all read the new value.
                activity.isExpanded = !activity.isExpanded
                activity.binding?.run {
                    recyclerViewSwitch?.visibility = if (activity.isExpanded) View.VISIBLE else View.GONE
                }
                activity.binding?.run {
                    vLine?.visibility = if (activity.isExpanded) View.VISIBLE else View.GONE
                }
                activity.run {
                    // Each click builds a new 300 ms rotation, from 0 to 180 degrees when
                    // expanding and from 180 back to 0 when collapsing, and stores it as
                    // expandAnimator.
                    expandAnimator = if (isExpanded) {
                        ObjectAnimator.ofFloat(binding?.ivExpanded, "rotation", 0f, 180f)
                    } else {
                        ObjectAnimator.ofFloat(binding?.ivExpanded, "rotation", 180f, 0f)
                    }
                    expandAnimator?.duration = 300
                    expandAnimator?.start()
                }
            }
            else -> {
                val dialog = target as MoreOperateDialog
                dialog.dismiss()
                dialog.dialogRef?.run {
                    val view = callback.view

                    // A visitor may send only when room info exists and is_tourist_send_pic is
                    // true. Otherwise the visitor gets a toast and the click is logged as
                    // unMember.
                    if (presenter.getUserInRoom()?.isVisitor() == true) {
                        val full = presenter.getRoomInfo()
                        if (full == null || full.is_tourist_send_pic.not()) {
                            EventBus.post(ResIdToastRunnableTwo(R.string.room_tourist_cannot_send_pic))
                            callback.statClickImage("unMember")
                            return
                        }
                    }
                    // Stealth users are stopped silently, with no toast and no statClickImage
                    // call.
                    if (StealthChecker.isStealthUser(view?.context)) {
                        return
                    }
                    val aggregation = presenter.getAggregation()
                    if (aggregation != null) {
                        val sendImageLevel = aggregation.sendImageLevel
                        // Owners and admins skip the level check. For anyone else, a user at level
                        // 3 in a room with sendImageLevel 5 gets a toast naming level 5, and the
                        // click is logged as levelLimit. A null aggregation skips the check
                        // entirely.
                        if (presenter.getUserInRoom()?.role != "owner" && presenter.getUserInRoom()?.role != "admin") {
                            if (UserCenterManager.getLevel() < sendImageLevel) {
                                EventBus.post(ArgsToastRunnable(String.format(ResourceHelper.getString(R.string.not_reached_send_image_level), sendImageLevel), arrayOf<Any>()))
                                callback.statClickImage("levelLimit")
                                return
                            }
                        }
                    }
                    callback.statClickImage("success")
                    // If the view is null or no activity is found from it, success has already
                    // been logged but no picker opens.
                    if (view != null) {
                        val activity = FragmentUtils.findActivity(view)
                        if (activity != null) {
                            val intent = ImagesPickerActivity.createIntent(activity, 1, 14, false)
                            // pick on the io scheduler, deliver the picked image on the main thread
                            val disposable = ImagePickHelper.pickImage(activity, intent)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ callback.sendImage(it, presenter) }, { callback.onPickImageError(it) })
                            // The subscription is added to callback.disposables so it is disposed
                            // together with them.
                            callback.disposables.add(disposable)
                        }
                    }
                }
            }
        }
    }
}
