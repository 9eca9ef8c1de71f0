/*
 * Handles a chosen medal for MyMedalActivity. A medal with exactly one level goes straight into
 * the selected slot. Any other medal opens DialogChooseMedal, where MedalLevelCallback with type 0
 * sets the level the user picks.
 */
package app.medal

import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity

class MedalBeanChosenHandler(val activity: MyMedalActivity) : Function1<MedalBean?, Unit> {
  override fun invoke(it: MedalBean?) {
    it?.run {
      // When the adapter exists but no slot is selected (-1), nothing happens. A null adapter
      // still reaches the branches below.
      if (activity.slotAdapter != null && activity.slotAdapter?.selectedPosition == -1) {
        return
      }
      if (this.levelList != null && this.levelList!!.size == 1) {
        activity.slotAdapter?.apply {
          this.setMedal(this@run.levelList!![0])
        }
      } else {
        DialogChooseMedal().apply {
          medals = this@run.levelList
          pageListener = MedalLevelCallback(this@MedalBeanChosenHandler.activity, 0)
          show(this@MedalBeanChosenHandler.activity, "choose_medal")
        }
      }
    }
  }
}
