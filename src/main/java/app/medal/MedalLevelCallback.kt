/*
 * Callback whose type decides what its argument is. Type 0 applies a MedalLevelBean to
 * MyMedalActivity's slot adapter. Any other value handles a CustomHttpException from a gold
 * redemption in RedeemGoldsActivity.
 */
package app.medal

import app.common.BaseToolbarActivity
import app.income.RedeemGoldsAccountCallback
import app.net.ApiServices
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity

class MedalLevelCallback(val target: BaseToolbarActivity, val type: Int) : Function1<Any?,
    Unit> {
  override fun invoke(it: Any?) {
    when (type) {
      0 -> {
        val activity = target as MyMedalActivity
        val bean = it as MedalLevelBean
        activity.slotAdapter?.setMedal(bean)
      }
      else -> {
        val activity = target as RedeemGoldsActivity
        val exception = it as CustomHttpException
        // The failure path clears the input, requests the account details again, shows the error
        // and makes the confirm button clickable again.
        activity.binding?.redeemGoldsInput?.setText("")
        // The request runs on the io scheduler and delivers on the main thread. autoDisposable
        // ties the subscription to the activity's lifecycle, and RedeemGoldsAccountCallback
        // receives the result.
        val payGoldsAccountObservable = ApiServices.getService().getMyAccountDetailRx().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        payGoldsAccountObservable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(activity)))
          .subscribe(RedeemGoldsAccountCallback(activity))
        // Falls back to the generic redeem_fail text when the exception carries no message.
        ToastHelper.makeTextToast(activity,
            exception.message ?: activity.getString(R.string.redeem_fail)
        ).show()
        activity.binding?.redeemGoldsConfirm?.isClickable = true
      }
    }
  }
}
