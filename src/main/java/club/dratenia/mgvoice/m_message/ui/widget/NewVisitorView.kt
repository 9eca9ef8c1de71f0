/*
 * Shows a new-visitors row that inflates its own layout and holds an avatar, a notify badge, time
 * and name texts, a "more" view and five visitor avatar slots. Click and long-click handling goes
 * to listener objects that receive this view; callers fill the exposed fields.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ui.NewVisitorClickListener
import app.chat.ui.NewVisitorLongClickListener
import club.dratenia.lib_ui.widget.CircleNotifyView
import club.dratenia.lib_ui.widget.TextViewV
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.CommonAvatarView

class NewVisitorView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, 0) {

    /**
     * Filled in init in slot order, visitor_0 to visitor_4, so index i is slot i.
     */
    var visitorViewList: ArrayList<CommonAvatarView> = arrayListOf()

    /**
     * Assigned in init from the inflated layout and left public for binders to change.
     */
    var avatarView: BaseImageView?
    var circleNotify: CircleNotifyView?
    var timeView: TextView?
    var namesView: TextViewV?
    var nameDescView: TextView?

    var visitorMoreView: View?

    init {
        // Inflated before the lookups below, which depend on its ids.
        LayoutInflater.from(context).inflate(R.layout.layout_new_visitor, this, true)
        avatarView = findViewById(R.id.avatar)
        circleNotify = findViewById(R.id.circle_notify_id)
        timeView = findViewById(R.id.relation_time)
        namesView = findViewById(R.id.name)
        nameDescView = findViewById(R.id.name_desc)
        visitorMoreView = findViewById(R.id.visitor_more)
        visitorViewList.add(findViewById(R.id.visitor_0))
        visitorViewList.add(findViewById(R.id.visitor_1))
        visitorViewList.add(findViewById(R.id.visitor_2))
        visitorViewList.add(findViewById(R.id.visitor_3))
        visitorViewList.add(findViewById(R.id.visitor_4))

        // Both listeners are built with this view, so they can reach its fields.
        setOnClickListener(NewVisitorClickListener(this))
        setOnLongClickListener(NewVisitorLongClickListener(this))
    }

}
