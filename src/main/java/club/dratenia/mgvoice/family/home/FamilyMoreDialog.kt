/*
 * Bottom sheet dialog that lists family actions as tappable text rows, chosen by the role in its
 * arguments, followed by a gap and a cancel row. initViews fills menuItems once, filters or
 * replaces it by role, then adds one row and a 1-high line per item to the root layout. The same
 * item count later sizes both the root view and the window. Row taps go to one shared
 * FamilyMoreMenuClickListener, and the nested ConfirmDialog listeners launch the matching family
 * coroutine on the host activity's lifecycleScope through moreListener.
 */
package club.dratenia.mgvoice.family.home

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import family.home.ui.FamilyMoreDeleteDialogFactory
import family.home.ui.FamilyMoreMenuClickListener
import family.home.ui.IdTextItem
import app.image.DpConverter
import app.room.DialogSupplier
import app.room.SwitchSupplier
import app.roomdialog.DialogFactorySupplier
import app.roomdialog.DialogValueProvider
import app.roomdialog.DialogValueSupplier
import app.roomdialog.FragmentClickListener

class FamilyMoreDialog : BaseDialogFragment() {
    companion object {
        /**
         * Builds one centered row 55 high and MATCH_PARENT wide; the id is stored as a string tag,
         * so the cancel row built with id 0 carries "0".
         */
        @JvmStatic
        fun createMenuItemView(
            menuItemId: Int,
            context: Context,
            menuItemText: String
        ): AppCompatTextView {
            val textView = AppCompatTextView(context)
            textView.gravity = Gravity.CENTER
            val height = DpConverter.dpToPx(55)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

            textView.layoutParams = layoutParams
            textView.textSize = DpConverter.dpToPxFloat(5f)
            textView.setTextColor(context.resources.getColor(R.color.primaryText))
            textView.text = menuItemText
            textView.tag = menuItemId.toString()
            return textView
        }
    }

    /**
     * Holder for the host activity; when it is null, every confirm listener below does nothing.
     */
    @JvmField
    var moreListener: FamilyHomeActivity.ActivityHolder? = null
    /**
     * Read from the "role" argument in initViews; roles 1 to 4 change the menu, and any other
     * value keeps all four default rows.
     */
    @JvmField
    var role = 0
    @JvmField
    var count = 0

    @JvmField
    var rootView: LinearLayoutCompat? = null

    /**
     * Filled only while empty, so a later initViews call on the same instance skips both the role
     * filtering and the row building.
     */
    @JvmField
    val menuItems = ArrayList<IdTextItem>()


    /**
     * Each of these is a Kotlin lazy whose initializer is the given supplier holding this dialog,
     * so nothing is created until the value is first read.
     */
    @JvmField
    val titleLazy = lazy(DialogValueSupplier(this, 2))
    @JvmField
    val iconLazy = lazy(DialogValueProvider(this, 2))
    @JvmField
    val nameLazy = lazy(DialogFactorySupplier(this, 2))
    @JvmField
    val announcementLazy = lazy(SwitchSupplier(this, 2))
    @JvmField
    val dismissLazy = lazy(DialogSupplier(this, 1))
    @JvmField
    val exitLazy = lazy(FamilyMoreDeleteDialogFactory(this))

    override fun getLayoutId(): Int {
        return R.layout.dialog_family_more
    }

    override fun initViews(rootView: View?) {
        // With no arguments the role falls back to 4 and count to 1; with arguments that lack the
        // key, getInt gives 0, which matches no role branch below.
        role = arguments?.getInt("role") ?: 4
        count = arguments?.getInt("count") ?: 1
        // Rows are appended to this view; if the layout has no family_dialog_root_view, no rows
        // are added and the height set at the end is dropped.
        this.rootView = rootView?.findViewById(R.id.family_dialog_root_view)
        if (menuItems.isEmpty()) {
            // If the dialog is not attached to an activity, the defaults are skipped and the list
            // stays empty here.
            val context = activity
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    menuItems.add(
                        IdTextItem(
                            1,
                            resources.getString(R.string.contact_us)
                        )
                    )
                    menuItems.add(
                        IdTextItem(
                            3,
                            resources.getString(R.string.family_setting)
                        )
                    )
                    menuItems.add(
                        IdTextItem(
                            4,
                            resources.getString(R.string.family_dismiss)
                        )
                    )
                    menuItems.add(
                        IdTextItem(
                            5,
                            resources.getString(R.string.exit_family)
                        )
                    )
                }
            }
            // The role decides which entries stay; role 1 gets only the delete entries
            when (role) {
                // Role 3 drops only the dismiss row (id 4), leaving contact, setting and exit.
                3 -> {
                    val newMenuItems = ArrayList<IdTextItem>()
                    for (item in menuItems) {
                        if (item.id == 4) {
                            newMenuItems.add(item)
                        }
                    }
                    // Matches are collected first and removed afterwards, because removing from
                    // menuItems inside the for loop over it would throw
                    // ConcurrentModificationException.
                    menuItems.removeAll(newMenuItems)
                }
                // Role 2 drops only the exit row (id 5).
                2 -> {
                    val newMenuItems = ArrayList<IdTextItem>()
                    for (item in menuItems) {
                        if (item.id == 5) {
                            newMenuItems.add(item)
                        }
                    }
                    menuItems.removeAll(newMenuItems)
                }
                // Role 4 removes ids 4, 2 and 3; no id 2 row is ever added, so only contact and
                // exit remain.
                4 -> {
                    val newMenuItems = ArrayList<IdTextItem>()
                    for (item in menuItems) {
                        if (item.id == 4
                            || item.id == 2
                            || item.id == 3
                        ) {
                            newMenuItems.add(item)
                        }
                    }
                    menuItems.removeAll(newMenuItems)
                }
                1 -> {
                    // The defaults are cleared first so the rows with ids 6 to 8 replace them
                    // rather than being appended.
                    menuItems.clear()
                    val context = activity
                    if (context != null) {
                        val resources = context.resources
                        if (resources != null) {
                            menuItems.add(
                                IdTextItem(
                                    6,
                                    resources.getString(R.string.family_name_delete)
                                )
                            )
                            menuItems.add(
                                IdTextItem(
                                    7,
                                    resources.getString(R.string.family_icon_delete)
                                )
                            )
                            menuItems.add(
                                IdTextItem(
                                    8,
                                    resources.getString(R.string.family_announcement_delete)
                                )
                            )
                        }
                    }
                }
            }
            // Shared by every menu row, which are told apart only by their tags.
            val clickListener = FamilyMoreMenuClickListener(this)
            val ctx = this.context
            val rv = this.rootView
            // Rows need both a context and the root view; without either, menuItems is still
            // filled and the height below still counts it.
            if (ctx != null && rv != null) {
                // For each item a 55-high text row and then a 1-high line are added, so three
                // items add six views before the gap.
                for (item: IdTextItem in menuItems) {
                    val textView = createMenuItemView(item.id, ctx, item.text)
                    textView.setOnClickListener(clickListener)
                    rv.addView(textView)
                    val lineView = View(ctx)
                    val height = DpConverter.dpToPx(1)
                    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                    lineView.layoutParams = params
                    lineView.setBackgroundResource(R.color.common_medium_line_color)
                    rv.addView(lineView)
                }
                // The 8-high gap, in the line color, sets the cancel row apart from the menu
                // items.
                val dividerView = View(ctx)
                val dividerViewHeight = DpConverter.dpToPx(8)
                val dividerViewParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dividerViewHeight
                )
                dividerView.layoutParams = dividerViewParams
                dividerView.setBackgroundResource(R.color.common_medium_line_color)
                rv.addView(dividerView)
                val textView = createMenuItemView(
                    0,
                    ctx,
                    ctx.resources.getString(R.string.common_cancel)
                )
                // The cancel row is tagged 0, an id no menu item uses, and gets its own
                // FragmentClickListener rather than the menu one.
                textView.setOnClickListener(FragmentClickListener(this, 1))
                rv.addView(textView)
            }
        }
        val viewCount = menuItems.size
        // With 4 entries this is 4*55 + 63 + 4 = 287dp, where 63 is the 8dp gap plus the 55dp
        // cancel row. An empty list gives 63dp.
        val height = DpConverter.dpToPx(viewCount * 55 + 63 + viewCount)
        // Existing layout params are kept and only their height changes, so the parent's params
        // type and width survive; a new MATCH_PARENT set is made only when the view has none.
        var layoutParams = this.rootView?.layoutParams
        layoutParams = if (layoutParams != null) {
            layoutParams.height = height
            layoutParams
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        this.rootView?.layoutParams = layoutParams
    }

    /**
     * Returned to the base class; initParams below sets a fixed height through setLayout while
     * reusing getWidthLayout for the width.
     */
    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Uses the same count as initViews, so the two heights agree only if menuItems is already
     * filled when this runs; with an empty list the window is 63 high.
     */
    override fun initParams(window: Window?) {
        super.initParams(window)
        window?.run {
            val menuCount = menuItems.size
            val dividerCount = menuCount
            val windowHeight = 55 * menuCount + 63 + dividerCount
            setLayout(getWidthLayout(), DpConverter.dpToPx(windowHeight))
        }
    }

    /**
     * Confirm listener for dismissing the family: it takes the activity from moreListener and
     * starts dismissFamilyCoroutine on that activity's lifecycleScope, so the request is tied to
     * the activity rather than to this dialog.
     */
    class DismissFamilyListener(
        private val moreDialog: FamilyMoreDialog
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            moreDialog.moreListener?.apply {
                val activity = this.activity
                // launchWhenCreated suspends the block until the activity is at least CREATED, and
                // the scope cancels it when the activity is destroyed.
                activity.lifecycleScope.launchWhenCreated {
                    dismissFamilyCoroutine(activity)
                }
            }
            // False is returned whether or not a coroutine was started.
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }

    /**
     * Same pattern as DismissFamilyListener, launching exitFamilyCoroutine instead.
     */
    class ExitFamilyListener(
        private val moreDialog: FamilyMoreDialog
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            moreDialog.moreListener?.apply {
                val activity = this.activity
                activity.lifecycleScope.launchWhenCreated {
                    exitFamilyCoroutine(activity)
                }
            }
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }

    /**
     * Same pattern, for deleteNameCoroutine; a null moreListener makes the confirm a no-op.
     */
    class DeleteNameListener(
        private val moreDialog: FamilyMoreDialog
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            moreDialog.moreListener?.apply {
                val activity = this.activity
                activity.lifecycleScope.launchWhenCreated {
                    deleteNameCoroutine(activity)
                }
            }
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }

    /**
     * Same pattern, for deleteIconCoroutine, which refreshes the home screen only after a
     * successful call.
     */
    class DeleteIconListener(private val moreDialog: FamilyMoreDialog) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            moreDialog.moreListener?.apply {
                val activity = this.activity
                activity.lifecycleScope.launchWhenCreated {
                    deleteIconCoroutine(activity)
                }
            }
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }

    /**
     * Same pattern, for deleteAnnouncementCoroutine; its toast and refresh happen inside that
     * coroutine, not here.
     */
    class DeleteAnnouncementListener(
        private val moreDialog: FamilyMoreDialog
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            moreDialog.moreListener?.apply {
                val activity = this.activity
                activity.lifecycleScope.launchWhenCreated {
                    deleteAnnouncementCoroutine(activity)
                }
            }
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            return false
        }
    }
}
