/*
 * Shows the user's own created room above a room list tab, reloading it on every resume and after
 * room-create or room-edit events. loadMyRoom subscribes an observer to the loader, uses the
 * loading flag to drop overlapping calls, and on success either shows the create-room placeholder
 * or fills the room card from the first returned room. The binding is set in getViewBinding and
 * cleared in onDestroyView, so every view access goes through safe calls. The stored observer is
 * disposed in onDestroy.
 */
package club.dratenia.mgvoice.m_room.tab.experiment

import app.chat.helper.TagRoomBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.loadRoomAvatar
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.MyCreatedRoomBean
import club.dratenia.mgvoice.m_room.databinding.FragmentExperimentTabMyRoomBinding
import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter
import club.dratenia.mgvoice.m_room.tab.MyRoomBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import app.observer.BaseObserver
import app.room.userlist.MyRoomListener
import torririx.DialogClickListener
import androidx.viewbinding.ViewBinding
import app.image.DpConverter as DensityUtils
import app.createroom2.StoreGoodsSource
import eventbus.EventBus

class ExperimentTabMyRoomFragment : MyRoomBaseFragment() {

	val roomLoader: StoreGoodsSource by lazy {    //我的房间
		StoreGoodsSource()
	}

	/**
	 * Kept so onDestroy can dispose a request that is still pending.
	 */
	var roomLoadCallback: BaseObserver<MyCreatedRoomBean>? = null
	/**
	 * Set when a load starts and cleared only in onFinish, so calls made while a load is running
	 * return at once.
	 */
	var loading = false

	/**
	 * Holds the first room from the last successful load. onError uses it to decide whether the
	 * placeholder should replace the card.
	 */
	var currentRoom: BaseRoomBean? = null
	var binding: FragmentExperimentTabMyRoomBinding? = null

	fun loadMyRoom() {             //获取房间
		if (loading) return
		loading = true
		val observer = object : BaseObserver<MyCreatedRoomBean>() {

			override fun onSuccess(data: MyCreatedRoomBean) {
				// The create container is made clickable again on every successful load, whether
				// or not a room came back.
				binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.isClickable = true
				val rooms = data.room
				// A null or empty room list shows the create placeholder and hides the room card.
				if (rooms.isNullOrEmpty()) {
					binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility =
						View.VISIBLE
					binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility =
						View.GONE
				} else {
					binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility =
						View.GONE
					binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility =
						View.VISIBLE
					// Only the first room is shown, and it is also the one passed to
					// UserCenterManager.updateMyRoom below.
					rooms.first().let { roomBean ->
						currentRoom = roomBean

						(binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomTextHotNumId?.layoutParams as? LinearLayout.LayoutParams)?.apply{
							marginEnd = DensityUtils.dp2px(10)
						}?.let {
							binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomTextHotNumId?.layoutParams =
								it
						}

						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomTextNameId?.text =
							roomBean.nick
						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomTextDescId?.text =
							roomBean.announce_title
						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomTextHotNumId?.text =
							roomBean.active_count.toString()
						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomMyRoomLabel?.visibility =
							View.VISIBLE

						ArrayList<TagBean>().apply {
							// Both checks test the same emptiness. When a badge picture exists, it
							// is sent with its own width and height; otherwise the tag falls back
							// to country_icon.
							if (!TextUtils.isEmpty(roomBean.countryBadgePic) && !roomBean.countryBadgePic.isNullOrEmpty()) {
								add(TagBean(
									8,
									TagCountryBean(
										roomBean.countryBadgePic!!,
										viewSize = Pair<Int, Int>(roomBean.countryBadgeWidth,
											roomBean.countryBadgeHeight),
										)))
							} else {
								add(TagBean(8,
									TagCountryBean(roomBean.country_icon,
										
										)))
							}

							add(TagBean(9, TagRoomBean(roomBean.tag)))

							// The family medal tag is added only when the room has a family, so
							// the tag list has two or three entries.
							roomBean.family?.let {
								add(TagBean(15,
									TagFamilyMedalBean(it)))
							}
						}.let { res ->
							binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.tagViewRecycler?.setTags(
								res)
						}
						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomImgId?.also { img ->
							loadRoomAvatar(img, roomBean.icon,
								roomBean.isRoomLocked,
								Point(DensityUtils.dp2px(100F), DensityUtils.dp2px(100F)),
								rounded = false)
						}

						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.setOnClickListener(
							DialogClickListener(roomBean, 2)
						)
						// The bar-graph animation is set as a fresh background and started on each
						// successful load.
						binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.favBarGraph?.apply {
							setBackgroundResource(R.drawable.anim_bar_graph)
							(background as? AnimationDrawable)?.start()
						}
						UserCenterManager.updateMyRoom(data.room[0])
					}
				}
			}

			override fun onError(e: Throwable) {    //错误
				// 出错时若还没有房间就展示空房间
				e.printStackTrace()
				// Once a room has been shown, a failed refresh leaves the existing card in place
				// instead of switching to the placeholder.
				if (currentRoom == null) {
					binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.isClickable = true
					binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility = View.VISIBLE
					binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility = View.GONE
				}
			}

			override fun onFinish() {
				// Until this runs, every later loadMyRoom call is ignored.
				loading = false
			}

		}
		// The observer is stored after it is subscribed, so onDestroy can dispose it.
		roomLoader.invoke().subscribe(observer)
		roomLoadCallback = observer
	}

	override fun getFromSource(bean: BaseRoomBean): String {
		// A joined room gives "latest_join"; a collected room that is not joined gives
		// "latest_collect"; any other room gives "latest_new". The joined check wins when both
		// flags are set.
		val sourceView =
			"latest".plus(if (bean.isJoined) "_join" else if (bean.isCollected) "_collect" else "_new")

		return sourceView
	}


	override fun getScreenName(): String =
		"myRoomPage"

    override fun getPageName(): String = "myRoomPage"

    override fun getListApiPath(): String {
        // The current user's id is placed into the path of the inherited list request.
        return "/room/list/user/${UserCenterManager.getId()}/mine"
    }

	override fun getLayoutId(): Int {
		return R.layout.fragment_experiment_tab_my_room
	}

	override fun isChatFansPage(): Boolean {
		return true
	}

	override fun isFamilyRankPage(): Boolean {
		return true
	}

	@SuppressLint("CheckResult")
	override fun setupViews(view: View) {
		super.setupViews(view)
		(adapter as? BaseListRoomAdapter)?.isEditMode = true

		emptyView?.setImageRes(R.drawable.ic_empty_view_rooms)
		emptyView?.setTitleText(getString(R.string.room_empty_about_recently))
		binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomMyRoomLabel?.setImageResource(R.drawable.ic_my_room_label)

		// Taps on the create placeholder are passed to MyRoomListener. The subscription's return
		// value is dropped, which is why CheckResult is suppressed.
		binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.clicks()
			?.subscribe(MyRoomListener(this@ExperimentTabMyRoomFragment))



		// Any payload on a room-create success triggers a reload.
		EventBus.instance.observe<Any>(this, "tag_room_create_success") {
			loadMyRoom()
		}

		EventBus.instance.observe<Any?>(this, "tag_room_edit_success") {
			// An edit event reloads the room only when its payload is a FullRoomBean.
			if (it is FullRoomBean) loadMyRoom()
		}
	}



	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): ViewBinding {
		// The view is inflated without being attached to the container, and the binding is kept
		// for the null-safe accesses above.
		return FragmentExperimentTabMyRoomBinding.inflate(inflater,
			container,
			false)
			.also { binding = it }
	}

	override fun onDestroy() {
		roomLoadCallback?.let {
			if (!it.isDisposed()) {
				it.dispose()
			}
		}
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding makes any later callback's view updates no-ops.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// The room reloads on each resume, and the loading flag stops overlapping requests.
		loadMyRoom()
	}
}
