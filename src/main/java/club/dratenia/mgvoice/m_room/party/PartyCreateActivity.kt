/*
 * Runs the first step of creating a party. It fills one RoomPartyApplyParam with phone, start
 * time, duration, title and intro, and enables the next button only while isFirstStepValid holds.
 * Listeners from app.party.create receive this activity and work through its public members. When
 * the injected config reports no room or too low a level, an empty view with its own action covers
 * the form. Pressing back with a non-empty first step asks for confirmation before finishing.
 */
package club.dratenia.mgvoice.m_room.party

import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.common.BaseActivity
import app.common.resource.ActionClickListener
import app.common.resource.MultiActionClickListener
import app.common.resource.ResourceHelper
import app.common.trimTrailingZeros
import app.party.create.ContactCountWatcher
import app.party.create.CoverChooseClickListener
import app.party.create.CreateRoomClickListener
import app.party.create.DescCountWatcher
import app.party.create.DurationCheckedListener
import app.party.create.PartyCreateFinishListener
import app.party.create.PartyCreateNoOpClickListener
import app.party.create.SkipContactCheckListener
import app.party.create.StartTimePickerClickListener
import app.party.create.UserLevelClickListener
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import eventbus.EventBus
import app.image.dp
import app.binding2.ImagePipelineInitializer.Companion.createViewRequest
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.room.api.UserPhoneHandler
import app.roomlock.BundleUtils
import app.text.DrawableSpan
import app.text.SafeSpannableBuilder
import club.dratenia.lib_ui.widget.DateTimePicker
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.find.party.RoomPartyApplyParam
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.databinding.RoomActivityPartyCreateBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import java.text.SimpleDateFormat
import java.util.Calendar

@Route(path = "/room/party/create")
class PartyCreateActivity : BaseActivity(), DateTimePicker.OnDateTimeSelectedListener {
    /**
     * Injected by ARouter under "party_config". When it is null, the empty-state branches, tips
     * text, duration buttons and description text are all skipped, so those views keep their
     * layout defaults.
     */
    @Autowired(name = "party_config")
    @JvmField
    var partyConfig: RoomPartyConfig? = null
    /**
     * Stays null until getViewBinding runs, so all view access below goes through safe calls.
     */
    @JvmField var binding: RoomActivityPartyCreateBinding? = null
    /**
     * The form's only state. Fields are written here and by listeners holding this activity, and
     * both validity checks read it.
     */
    @JvmField val applyParam = RoomPartyApplyParam()
    /**
     * Pattern with minute precision for the start time shown in tvChooseTime.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")


    /**
     * Prefills the phone at construction, before any view exists. Later reads replace it only when
     * the user has a non-empty phone.
     */
    init {
        applyParam.apply {
            tel = UserCenterManager.getUser()?.phone
            nationCode = UserCenterManager.getUser()?.nationCode
        }
    }

    /**
     * Reads the current user three times. A missing country icon becomes "" before the views are
     * updated.
     */
    fun refreshPhone() {
        val phone = UserCenterManager.getUser()?.phone
        val nationCode = UserCenterManager.getUser()?.nationCode
        val icon = UserCenterManager.getUser()?.countryIcon
        updatePhoneViews(phone, nationCode, icon ?: "")
    }

    /**
     * A non-empty phone shows tvPhone and copies the number into applyParam. Otherwise tvBindPhone
     * is shown and applyParam keeps its earlier values.
     */
    fun updatePhoneViews(phone: String?, nationCode: String?, countryIcon: String?) {
        if (!phone.isNullOrEmpty()) {
            binding?.tvBindPhone?.setGone()
            binding?.tvPhone?.showView()
            binding?.tvPhone?.apply {
                countryCodeText?.text = nationCode
                phoneNumberView?.text = phone
                // The flag image loads only when countryCodeView exists. It is drawn with an 8 px
                // corner radius.
                countryCodeView?.let { createViewUrlRequest(it, countryIcon.orEmpty()) }?.apply {
                    setRadiusPx(8)
                    load()
                }
            }
            applyParam.tel = phone
            applyParam.nationCode = nationCode
        } else {
            // One space is appended to the resource text. The span then runs from length-2 to
            // length-1, which covers the last character of the resource text, not the space. For
            // example, "Bind" becomes "Bind " with length 5, and the span covers index 3.
            val spannableBuilder = SafeSpannableBuilder(
                ResourceHelper.getString2(R.string.to_bind_phone_number) + " "
            )
            spannableBuilder.setSpan(
                DrawableSpan(ResourceHelper.getDrawable(R.drawable.ic_arrow_right)),
                spannableBuilder.length - 2,
                spannableBuilder.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvBindPhone?.setText(spannableBuilder)
            binding?.tvPhone?.setGone()
            binding?.tvBindPhone?.showView()
        }
        // Both branches recheck the next button, because the phone is part of the first-step
        // check.
        updateNextButton()
    }

    /**
     * Stored as whole seconds: 1_700_000_123_456 ms becomes 1_700_000_123.
     */
    override fun onTimeSelected(calendar: Calendar) {
        val timeStamp = (calendar.timeInMillis / 1000).toInt()
        applyParam.startTime = timeStamp
        binding?.tvChooseTime?.text = dateFormat.format(calendar.time)
        updateNextButton()
    }

    override fun getLayoutId2(): Int = R.layout.room_activity_party_create


    override fun getViewBinding(): ViewBinding {
        binding = RoomActivityPartyCreateBinding.inflate(layoutInflater)
        return binding!!
    }

    /**
     * Copies the typed text into applyParam first, so isFirstStepEmpty sees the latest input. When
     * the dialog is shown, the method returns without calling super, and only the dialog's confirm
     * path finishes the activity.
     */
    override fun onBackPressed() {
        syncFormFields()
        if (!applyParam.isFirstStepEmpty()) {
            val title = ResourceHelper.getString2(R.string.quit_create_party_title)
            val msg = ResourceHelper.getString2(R.string.quit_create_party_desc)
            ConfirmDialog().apply {
                arguments = BundleUtils.createBundle(
                    "title", title,
                    "message", msg
                ).apply {
                    putBoolean(
                        "more_lines",
                        true
                    )
                }
                listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        finish()
                        return false
                    }
                }
            }.show(this)
            return
        }
        super.onBackPressed()
    }

    /**
     * Reads the user's phone again each time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshPhone()
    }

    override fun initViews2() {
        EventBus.instance.observe(
            this,
            "TAG_PARTY_CREATE",
            PartyCreateFinishListener(this)
        )
        binding?.titleBar?.apply {
            setStartBackArrow(ActionClickListener(this@PartyCreateActivity, 1))
            setTitle(getString(R.string.party_create))
        }
        // A null isCreateRoom or isLevelOk counts as not met. The room check wins over the level
        // check, and the empty view is hidden only when both pass. Its click listener is set in
        // every case.
        partyConfig?.apply {
            binding?.emptyView?.setOnClickListener(PartyCreateNoOpClickListener())
            if (isCreateRoom != true) {
                binding?.emptyContent?.text =
                    ResourceHelper.getString2(R.string.you_have_no_room)
                if (binding?.emptyImg != null) {
                    createViewRequest(R.drawable.ic_room_apply_empty, binding?.emptyImg!!)
                        .load()
                }
                binding?.emptyConfirm?.text =
                    ResourceHelper.getString2(R.string.create_my_room)
                binding?.emptyConfirm?.setOnClickListener(CreateRoomClickListener())
            } else if (isLevelOk != true) {
                binding?.emptyContent?.text =
                    ResourceHelper.getString2(R.string.level_not_enough)
                binding?.emptyConfirm?.text =
                    ResourceHelper.getString2(R.string.check_my_personal_level)
                if (binding?.emptyImg != null) {
                    createViewRequest(R.drawable.ic_room_apply_empty, binding?.emptyImg!!)
                        .load()
                }
                binding?.emptyConfirm?.setOnClickListener(UserLevelClickListener())
            } else {
                binding?.emptyView?.setGone()
            }
            binding?.createPartyTips3?.text = ResourceHelper.getFormattedString(
                R.string.party_create_tips_3, level.toString()
            )
        }
        binding?.bannerContainer?.aspectRatio = 3.8333333f
        if (binding?.bannerImg != null) {
            createViewRequest(R.drawable.bg_party_create_banner, binding?.bannerImg!!)
                .load()
        }
        // Caps input at 24 and 100 characters. The attached watchers get this activity for
        // counting.
        binding?.contactView?.filters = arrayOf(InputFilter.LengthFilter(24))
        binding?.contactView?.addTextChangedListener(ContactCountWatcher(this))
        binding?.descView?.filters = arrayOf(InputFilter.LengthFilter(100))
        binding?.descView?.addTextChangedListener(DescCountWatcher(this))
        binding?.dataSetContainer?.setOnClickListener(StartTimePickerClickListener(this))
        // Only indices 0 to 3 get a button, so later durations are ignored. Values are treated as
        // seconds and shown in hours: 5400 gives "1.5" before trimTrailingZeros, then an "h" is
        // appended. The tag keeps the raw seconds.
        partyConfig?.durations?.forEachIndexed { index: Int, value: Int ->
            if (index <= 3) {
                binding?.durationSelect?.apply {
                    val buttonId = when (index) {
                        0 -> R.id.btn_radio_1
                        1 -> R.id.btn_radio_2
                        2 -> R.id.btn_radio_3
                        else -> R.id.btn_radio_4
                    }
                    addView(RadioButton(this@PartyCreateActivity).apply {
                        id = buttonId
                        layoutParams =
                            RadioGroup.LayoutParams(65.dp, 37.dp).apply {
                                marginStart = 5.dp
                            }
                        gravity = Gravity.CENTER
                        // 隐藏掉原始的按钮UI
                        setButtonDrawable(0)
                        // 设置按钮文本
                        text = "${(value * 1f / 60f / 60f).toString().trimTrailingZeros()}h"
                        setTextColor(
                            ContextCompat.getColor(
                                AppContextHolder.context,
                                R.color.color_text_radio
                            )
                        )
                        // 设置按钮样式
                        setBackgroundResource(R.drawable.common_radio_text_selector)
                        tag = value
                    })
                }
            }
        }
        // The first button is checked before DurationCheckedListener is attached, so
        // applyParam.duration is set by hand here. An empty list leaves nothing checked and the
        // duration unset.
        val size = partyConfig?.durations?.size ?: 0
        if (size > 0) {
            binding?.durationSelect?.check(R.id.btn_radio_1)
            applyParam.duration = partyConfig?.durations?.firstOrNull()
        }
        binding?.durationSelect?.setOnCheckedChangeListener(DurationCheckedListener(this))
        binding?.whatsappCheckbox?.setOnCheckedChangeListener(SkipContactCheckListener(this))
        refreshPhone()
        binding?.tvBindPhone?.setOnClickListener(MultiActionClickListener(this, 1))
        // Forced off after refreshPhone may have enabled it, so the button stays disabled until
        // the next updateNextButton call.
        binding?.next?.isEnabled = false
        binding?.next?.setOnClickListener(CoverChooseClickListener(this))
        binding?.partyCreateDesc?.text = partyConfig?.applyDesc
        binding?.contactView?.requestFocus()

        // Nothing is observed if getLiveData returns null.
        UserCenterManager.getLiveData()?.observe(this, Observer(UserPhoneHandler(this, 1)))

    }


    override fun isMainActivity(): Boolean = true
    /**
     * The only place the next button's enabled state follows applyParam.
     */
    fun updateNextButton() {
        binding?.next?.isEnabled = applyParam.isFirstStepValid()
    }

    /**
     * Title comes from contactView and intro from descView. Call this before any check on those
     * fields, since only this method copies the text into applyParam.
     */
    fun syncFormFields() {
        applyParam.title = binding?.contactView?.text?.toString()
        applyParam.intro = binding?.descView?.text?.toString()
        updateNextButton()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
