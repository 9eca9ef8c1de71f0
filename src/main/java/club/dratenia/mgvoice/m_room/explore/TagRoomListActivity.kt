/*
 * Opens for the "/room/room_list_tag" route and hosts a TagRoomListFragment built from the tag id,
 * tag name and log tag name, with the toolbar titled by the tag name. initViews2 reads the three
 * fields, so they must be filled before it runs.
 */
package club.dratenia.mgvoice.m_room.explore

import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/room_list_tag")
class TagRoomListActivity : BaseToolbarActivity() {

    @Autowired(name = "tag_id")
    @JvmField
    var tagId = 0

    @Autowired(name = "tag_name")
    @JvmField
    var tagName = ""

    @Autowired(name = "log_tag_name")
    @JvmField
    var logTagName = ""

    override fun getLayoutId2(): Int {
        return R.layout.activity_tag_room_list
    }

    override fun initViews2() {
        // Only a negative id closes the screen; a missing tag_id leaves the default 0, which
        // passes.
        if (tagId < 0) {
            finish()
            return
        }
        setupToolbar(tagName, -1)
        // The fragment is added rather than replaced, so each run of initViews2 stacks another
        // one. The commit does not throw if the state is already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, TagRoomListFragment.newInstance(tagId, tagName, logTagName))
            .commitAllowingStateLoss()
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    companion object {
        /** The argument keys of TagRoomListFragment: the same names as the route's extras. */
        const val KEY_TAG_ID = "tag_id"
        const val KEY_TAG_LABEL = "tag_name"
        const val KEY_TAG_NAME = "log_tag_name"
    }
}
