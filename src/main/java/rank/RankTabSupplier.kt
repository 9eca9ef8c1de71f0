/*
 * Returns a differently typed value for each tabIndex: a list of ranking page fragments for 0, a
 * Boolean flag for 1, and Unit, after scheduling a game-level request, for any other index. Each
 * branch casts the held fragment to a concrete type, so a mismatched pairing of fragment and index
 * throws ClassCastException. Branch 0 uses the same emptiness test as RankTitleSupplier, so the
 * fallback yields four tabs to match its four titles.
 */
package rank

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_discover.game.GameFragment
import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment
import club.dratenia.mgvoice.m_room.rank.fragment.RankWithTimeFragment
import club.dratenia.mgvoice.ovo.list.widget.OvoGenderSelectDialog
import app.discover.gameui.reqUserGameLevelInfo

class RankTabSupplier(private val fragment: Fragment, private val tabIndex: Int) : () -> Any? {
    // tabIndex selects which fragment-bound supplier runs
    override fun invoke(): Any? {
        return when (tabIndex) {
            0 -> {
                val rankFragment = fragment as RankAllFragment
                val result = mutableListOf<Fragment>()

                // If either urlList or rankArgument is empty, four fixed ranking endpoints are
                // used instead of the fragment's URLs.
                if ((rankFragment.urlList as List<String>).isEmpty() || (rankFragment.rankArgument as List<String>).isEmpty()) {
                    result += RankWithTimeFragment.create("/user/list/rank/gift/recv")
                    result += RankWithTimeFragment.create("/user/list/rank/gift/send")
                    result += RankWithTimeFragment.create("/room/list/rank/gift")
                    result += RankWithTimeFragment.create("/user/list/rank/game")
                } else {
                    // Otherwise there is one RankInRoomPagerFragment per URL, in list order; three
                    // URLs give three tabs.
                    for (e in rankFragment.urlList as List<String>) {
                        val source = rankFragment.fromSource
                        val bundle = Bundle().also {
                            it.putString("baseUrl", e)
                            // room_id is added only when fromSource is non-empty, so without it
                            // the pager fragment gets just baseUrl.
                            if (!TextUtils.isEmpty(source)) it.putString("room_id", source)
                        }
                        val tab = RankInRoomPagerFragment().also { it.arguments = bundle }
                        result.add(tab)
                    }
                }
                result
            }
            1 -> {
                val rankFragment = fragment as OvoGenderSelectDialog
                // Null arguments give true, but a present Bundle without a "data" key gives false,
                // because getBoolean defaults to false.
                rankFragment.arguments?.getBoolean("data") ?: true
            }
            else -> {
                (fragment as GameFragment).lifecycleScope.launchWhenCreated { fragment.reqUserGameLevelInfo() }
                Unit
            }
        }
    }
}
