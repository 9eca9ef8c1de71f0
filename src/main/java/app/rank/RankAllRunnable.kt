package app.rank

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.rank.RankActivity

class RankAllRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 needs a RankActivity with rankAllFragment set. Any other kind needs a
        // Runnable, or the cast throws.
        when (kind) {
            0 -> {
                val act = target as RankActivity
                val fm = act.supportFragmentManager
                fm.beginTransaction().add(R.id.fl_rankAll, act.rankAllFragment!!, null)
                    .commitAllowingStateLoss()
            }

            else -> (target as Runnable).run()
        }
    }
}
