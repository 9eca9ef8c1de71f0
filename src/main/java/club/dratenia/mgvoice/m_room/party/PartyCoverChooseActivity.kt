/*
 * Shows the party cover choices from partyConfig.types as a list, lets the user pick or upload a
 * custom cover, and submits applyParam to the misc API. The activity and its inner CoverAdapter
 * share coverTypes and selectedType. Each bind reads selectedType to draw the checkbox and edit
 * state. onImagesSelected and the type dialog change an entry in place and then schedule a list
 * refresh. The apply button starts disabled and is enabled once a selection exists. applyParty
 * copies the selection into applyParam, and on success it posts an event and finishes.
 */
package club.dratenia.mgvoice.m_room.party

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import club.dratenia.mgvoice.core.model.find.party.RoomPartyType
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.party.RoomPartyTypeDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import app.common.BaseActivity
import app.common.withHttpResultContext
import decoration.DividerDecoration
import family.setting.jobs.ClickDispatcher
import eventbus.EventBus
import app.chat.item.ActionClickListener
import app.binding2.ImagePipelineInitializer
import picker.ImageSelectListener
import kotlinx.coroutines.launch
import app.party.create.SwitchClickListener
import app.party.create.CloseActivityClickListener
import app.party.create.CoverListRefreshCallback
import app.party.create.CoverPickClickListener
import app.party.create.CustomPartyTypeClickListener
import app.party.create.PartyCoverClickListener
import app.common.resource.ResourceHelper
import app.room.api.RetrofitClients
import app.image.dp
import app.chat.view.disableView
import app.chat.view.runAfterLayout
import app.chat.view.setGone
import app.chat.view.showView

@Route(path = "/room/party/cover/choose")
class PartyCoverChooseActivity : BaseActivity() {

    /**
     * Holds the list and its scroll view, and is read by the adapter and by
     * CoverTypeSelectListener to schedule refreshes.
     */
    var refreshRecyclerView: RefreshRecyclerView? = null

    @JvmField var coverAdapter: CoverAdapter? = null

    /**
     * The entry whose checkbox is shown checked. Its id and key become the type and cover sent by
     * applyParty.
     */
    var selectedType: RoomPartyType? = null

    @Autowired(name = "apply_param")
    @JvmField
    var applyParam: RoomPartyApplyParam? = null

    @Autowired(name = "party_config")
    @JvmField
    var partyConfig: RoomPartyConfig? = null

    @JvmField var applyButton: AppCompatButton? = null

    /**
     * The same list instance is handed to CoverAdapter, so edits to its entries appear on the next
     * bind.
     */
    val coverTypes = ArrayList<RoomPartyType>()

    override fun getLayoutId2(): Int = R.layout.room_activity_party_cover_choose

    override fun initViews2() {
        // Without a config, no views, listeners or adapter are set up and applyButton stays null.
        if (partyConfig == null) {
            finish()
            return
        }
        findViewById<TitleBar>(R.id.title_bar).apply {
            setStartBackArrow(CloseActivityClickListener(this@PartyCoverChooseActivity))
            setTitle(ResourceHelper.getStr(R.string.choose_cover))
        }
        val tvFree = findViewById<SimpleShapeTextView>(R.id.free)
        refreshRecyclerView = findViewById(R.id.refresh_layout)

        refreshRecyclerView?.setRefreshEnable(false)
        // Lets rows scroll through the 10dp top and 60dp bottom padding instead of being clipped
        // at it.
        refreshRecyclerView?.recyclerView?.clipToPadding = false
        refreshRecyclerView?.recyclerView?.apply {
            updatePadding(top = 10.dp, bottom = 60.dp)
        }
        refreshRecyclerView?.recyclerView?.addItemDecoration(
            DividerDecoration(
                this,
                RecyclerView.VERTICAL,
                15.dp
            )
        )
        refreshRecyclerView?.setLayoutManager(LinearLayoutManager(this))
        // A null types list leaves coverAdapter null, so the list stays empty.
        partyConfig?.types?.let { data ->
            val customItem = data.firstOrNull { type ->
                type.isCustomEmpty()
            }
            // The custom slot is inserted only after all types are added. For example, [A, B] with
            // no entry matching isCustomEmpty() becomes [custom, A, B], while a list that already
            // has one keeps its given order.
            coverTypes.addAll(data)
            // Keep a custom cover slot at the top of the list
            if (customItem == null) {
                coverTypes.add(0, RoomPartyType.custom())
            }
            coverAdapter = CoverAdapter(coverTypes)
            refreshRecyclerView?.setAdapter(coverAdapter!!)
        }
        // A null isFree counts as not free and hides the label.
        if (partyConfig?.isFree == true) {
            tvFree.showView()
        } else {
            tvFree.setGone()
        }
        applyButton = findViewById<AppCompatButton>(R.id.apply_party)
        // Stays disabled until a cover is chosen. onImagesSelected is where this class re-enables
        // it.
        applyButton?.disableView()

        applyButton?.setOnClickListener(
            ClickDispatcher(
                this,
                2
            )
        )

        tvFree.setOnClickListener(
            SwitchClickListener(
                this,
                0
            )
        )
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * With no selection, both type and cover are set to null before the request.
     */
    fun applyParty() {
        applyParam?.type = selectedType?.id
        applyParam?.cover = selectedType?.key

        lifecycleScope.launch {
            // A null applyParam ends the coroutine before any request is made.
            val param = applyParam ?: return@launch
            val result = withHttpResultContext {
                RetrofitClients.getMiscApi().applyParty(param)
            }
            // Runs after the request on both the success and the error path.
            dismissLoading()
            // Success needs both a successful result and non-null data. Anything else goes to
            // handleError and the screen stays open.
            if (result.isSuccessFulAndDataNotNull()) {
                result.data?.apply {
                    // The id falls back to an empty string and the type name falls back to
                    // "unknow" when missing.
                    SalamStatManager.getInstance().statEvent(
                        "torririx_submitSubjectActivitySuccess", hashMapOf(
                            "torririx_activityId_var" to (id ?: ""),
                            "torririx_subjectType_var" to (type?.type ?: "unknow")
                        )
                    )
                }
                EventBus.post("TAG_PARTY_CREATE")
                finish()
            } else {
                result.handleError(this@PartyCoverChooseActivity)
            }
        }
    }

    /**
     * As an inner class, the adapter reads the activity's selectedType, applyParam and partyConfig
     * on every bind, and also receives picked images.
     */
    inner class CoverAdapter(data: ArrayList<RoomPartyType>) :
        BaseTorririxQuickAdapter<RoomPartyType, LifecycleViewHolder>(R.layout.room_party_cover_layout, data),
        ImageSelectListener {

        override fun onImagesSelected(images: ArrayList<ImageInfo>) {
            // An empty pick is ignored, and only the first image is used.
            if (images.size > 0) {
                val image = images.first()
                // Targets the first entry whose isCustomEmpty() is true. If none exists, item is
                // null, so selectedType is cleared and the button is disabled.
                val item = coverTypes.firstOrNull { type ->
                    type.isCustomEmpty()
                }
                item?.url = image.url
                selectedType = item
                applyButton?.setEnabled(item != null)
                refreshRecyclerView?.recyclerView?.runAfterLayout(
                    CoverListRefreshCallback(
                        this@PartyCoverChooseActivity
                    ) as () -> Unit
                )
                // A custom cover without a type asks the user to pick one
                if (item?.id.isNullOrEmpty()) {
                    val dialog = RoomPartyTypeDialog.newInstance()
                    partyConfig?.types?.let { dialog.setData(it) }
                    dialog.setOnTypeSelectListener(CoverTypeSelectListener(item, this@PartyCoverChooseActivity))
                    dialog.show(this@PartyCoverChooseActivity)
                }
            }
        }

        override fun convert(helper: LifecycleViewHolder, item: RoomPartyType?) {
            (helper as LifecycleViewHolder).apply {
                // Reset on each bind because row views are reused. It is shown again below only
                // for an empty custom entry.
                setVisible(R.id.add_cover_container, false)

                this.getView<View>(R.id.add_cover_container).setOnClickListener(
                    CoverPickClickListener(
                        this@PartyCoverChooseActivity,
                        this@CoverAdapter
                    )
                )

                val changeCoverView = getView<View>(R.id.change_cover_view)
                changeCoverView.setOnClickListener(ActionClickListener(this, 1))

                val cbSelect = getView<CheckBox>(R.id.cb_select)
                // The checkbox state comes from comparing this row's entry with selectedType using
                // equals.
                cbSelect.isChecked = selectedType == item
                // For a custom entry, the later selected check overrides the first visibility
                // choice. A custom entry with a url that is not selected ends with the change view
                // hidden and the checkbox shown. A selected one ends with the change view shown
                // and the checkbox hidden.
                if (item?.isCustomEmpty() == true) {
                    setVisible(R.id.iv_edit, true)
                    if (!item.url.isNullOrEmpty() || !item.key.isNullOrEmpty()) {
                        changeCoverView.showView()
                    } else {
                        setVisible(R.id.add_cover_container, true)
                    }
                    if (selectedType == item) {
                        changeCoverView.showView()
                        cbSelect.setGone()
                    } else {
                        changeCoverView.setGone()
                        cbSelect.showView()
                    }
                } else {
                    changeCoverView.setGone()
                    cbSelect.showView()
                    getView<View>(R.id.iv_edit).setGone()
                }
                item?.let { itemView.setOnClickListener(PartyCoverClickListener(it, this@PartyCoverChooseActivity)) }

                getView<View?>(R.id.type)?.apply {
                    // A null color becomes "", which makes parseColor throw, so the red fallback
                    // is used. For example, color "#FF8800" yields that color and null yields red.
                    var parseColor = try {
                        Color.parseColor(item?.color ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ContextCompat.getColor(AppContextHolder.context, R.color.red)
                    }
                    this.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // Two identical gradient stops give a solid fill with 10dp rounded
                        // corners.
                        colors = intArrayOf(parseColor, parseColor)
                        cornerRadius = ResourceHelper.getDimension(R.dimen.dp_10)
                    }
                    this.setOnClickListener(CustomPartyTypeClickListener(item, this@PartyCoverChooseActivity))
                }
                // Every row shows the same start time, room id, intro and title from applyParam.
                // Only the type text and image differ per entry.
                setText(R.id.tv_start_time, applyParam?.startTimeString())
                setText(R.id.tv_room_id, partyConfig?.roomShowId)
                setText(R.id.tv_intro, applyParam?.intro)
                setText(R.id.tv_title, applyParam?.title)
                setText(R.id.tv_type, item?.text)

                val image = getView<View>(R.id.image)
                ImagePipelineInitializer.createViewUrlRequest(
                    image,
                    item?.url ?: ""
                ).setRadiusDp(10).load()

                val avatarView = getView<CommonAvatarView>(R.id.avatar)
                // Every row shows the current user's avatar.
                avatarView.bindAvatar(UserCenterManager.getUser())
            }
        }

        /**
         * Bound to one custom entry, which may be null, when the type dialog opens.
         */
        private inner class CoverTypeSelectListener(
            private val type: RoomPartyType?,
            private val activity: PartyCoverChooseActivity
        ) : RoomPartyTypeDialog.OnTypeSelectListener {

            override fun onTypeSelect(type: RoomPartyType) {
                // Copies the chosen type into the bound custom entry through selectType. With a
                // null entry, nothing is copied and only the refresh runs.
                this@CoverTypeSelectListener.type?.selectType(type)
                activity.refreshRecyclerView?.recyclerView?.runAfterLayout(
                    CoverListRefreshCallback(
                        activity
                    ) as () -> Unit
                )
            }

        }
    }


}
