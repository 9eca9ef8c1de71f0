/*
 * A full-screen dialog that loads a badge's details for a category and shows its title, per-level
 * description, icons and progress toward each level's goal. initViews sets up click handling, runs
 * the request, and stores the progress and per-grade details in fields. It then checks the radio
 * button for the current grade. The group's listener passes the chosen level to showLevelDetail,
 * which reads those fields, so level details appear only after the request has filled them.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.model.BadgeDetailBean
import club.dratenia.mgvoice.core.model.GradeDetailBean
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.m_userhome.R

import app.chat.view.gone
import ext.hide
import ext.isInUsCode
import ext.show

import res.dimenPx

import util.runRequest
import util.updateBadges

class BadgeDetailDialogFragment : BaseDialogFragment() {

    /**
     * Keyed by level: 1, 2 and 3 match the copper, silver and gold buttons. Null until the request
     * returns.
     */
    private var gradeDetails: HashMap<Int, GradeDetailBean>? = null
    /**
     * Stays null until loaded; while null, showLevelDetail leaves the progress text and bar
     * untouched.
     */
    private var progress: Long? = null
    /**
     * Pixel size pairs handed with the level's icons to updateBadges.
     */
    private val largeSize = Pair(dimenPx(R.dimen.qb_px_180), dimenPx(R.dimen.qb_px_180))
    private val smallSize = Pair(dimenPx(R.dimen.qb_px_58), dimenPx(R.dimen.qb_px_35))
    private val viewCache = LinkedHashMap<Int, View>()
    override val heightLayout: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val widthLayout: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dimAmount: Float
        get() = 0.9f

    override val layoutId: Int
        get() = R.layout.fragment_badge_detail

    override val gravity: Int
        get() = Gravity.CENTER

    override fun initViews(view: View) {

        // The default of 1 applies only when there are no arguments; with arguments but no
        // "category" key, getInt yields 0.
        val category = arguments?.getInt("category") ?: 1

        // Tapping anywhere outside the content views closes the dialog.
        requireView().findViewById<LinearLayout>(R.id.root_container).setOnClickListener { dismiss() }
        // clicks on the content views are consumed so they are not handled by the root container
        requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_name).setOnClickListener { }
        requireView().findViewById<UserBadgesView>(R.id.badges_view).setOnClickListener { }
        requireView().findViewById<LinearLayout>(R.id.badge_detail_progress_container)
            .setOnClickListener { }

        // The result is applied inside lifecycleScope; a null result leaves the layout in its
        // initial state.
        lifecycleScope.launchWhenCreated {
            val detailBean: BadgeDetailBean? = runRequest { Json.Api.getBadgeDetailSync(category) }
            if (detailBean != null) {

                requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_name).text =
                    detailBean.title
                progress = detailBean.progress
                gradeDetails = detailBean.grade_detail
                // A grade outside 1 to 3 checks no button, so no level detail is shown unless the
                // branch below calls showLevelDetail directly.
                when (detailBean.grade) {
                    1 -> requireView().findViewById<RadioButton>(R.id.user_badge_copper_button).isChecked =
                        true
                    2 -> requireView().findViewById<RadioButton>(R.id.user_badge_silver_button).isChecked =
                        true
                    3 -> requireView().findViewById<RadioButton>(R.id.user_badge_gold_button).isChecked =
                        true
                }
                requireView().findViewById<LinearLayout>(R.id.badge_detail_progress_container)
                    .show()
                // This only toggles visibility; the progress text and bar value are still filled
                // in by showLevelDetail.
                if (detailBean.has_progress) {
                    requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_progress_desc)
                        .show()
                    requireView().findViewById<ProgressBar>(R.id.badge_detail_progress_bar).show()
                } else {
                    requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_progress_desc)
                        .hide()
                    requireView().findViewById<ProgressBar>(R.id.badge_detail_progress_bar).hide()
                }

                // category 8 and single-grade badges have no level selector; the silver grade is shown
                if (detailBean.category != 8 && detailBean.single != true) {
                    requireView().findViewById<RadioGroup>(R.id.badge_level_container).show()
                } else {
                    requireView().findViewById<RadioGroup>(R.id.badge_level_container).gone()
                    // With the selector gone, no checked-change event can fire, so level 2 is
                    // shown directly.
                    showLevelDetail(2)
                }

            }
        }
        requireView().findViewById<RadioGroup>(R.id.badge_level_container)
            .setOnCheckedChangeListener { _, checkedId ->
                val level = when (checkedId) {
                    // Any id other than copper or silver maps to level 3.
                    R.id.user_badge_copper_button -> 1
                    R.id.user_badge_silver_button -> 2
                    else -> 3
                }
                showLevelDetail(level)
            }
    }

    @SuppressLint("SetTextI18n")
    private fun showLevelDetail(level: Int) {
        // Returns early if the details have not loaded or the response lacks this level.
        val levelDetail = gradeDetails?.get(level) ?: return
        requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_desc).text =
            levelDetail.description

        progress?.let { progress ->
            requireView().findViewById<BaseCoreTextView>(R.id.badge_detail_progress_desc).text =
                buildString {
                    // The order of the two numbers depends on isInUsCode: with progress 4 and goal
                    // 10, it shows "10/4" there and "4/10" otherwise.
                    if (isInUsCode()) {
                        append(levelDetail.goal)
                        append('/')
                        append(progress)
                    } else {
                        append(progress)
                        append('/')
                        append(levelDetail.goal)
                    }
                }
            // Reaching or passing the goal pins the bar at 100.
            if (progress >= levelDetail.goal) {
                requireView().findViewById<ProgressBar>(R.id.badge_detail_progress_bar).progress =
                    100
            } else {
                // This is integer percentage, truncated: progress 7 with goal 20 gives 700 / 20 =
                // 35.
                requireView().findViewById<ProgressBar>(R.id.badge_detail_progress_bar).progress =
                    (progress * 100 / levelDetail.goal).toInt()
            }
        }
        // The badge icons are replaced on every level switch, not only on first load.
        requireView().findViewById<UserBadgesView>(R.id.badges_view)
            .updateBadges(largeSize, smallSize, levelDetail.icon, levelDetail.countryIcon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so they do not outlive the destroyed view hierarchy.
        viewCache.clear()
    }

}
