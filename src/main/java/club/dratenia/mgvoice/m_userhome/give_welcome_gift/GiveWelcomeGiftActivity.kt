package club.dratenia.mgvoice.m_userhome.give_welcome_gift

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.m_userhome.databinding.ActivityGiveWelcomeGiftBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import app.binding2.ImagePipelineInitializer
import app.common.BaseToolbarActivity
import app.common.FragmentListPagerAdapter
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils
import app.userhome.gift.ActionClickListener
import app.userhome.gift.ClearIdClickListener
import app.userhome.gift.fetchCategories
import chat.dialog.DialogActionClickListener
import chat.dialog.WelcomeGiftClickListener
import color.ColorResolver
import device.DeviceInfo

@Route(path = "/me/give_welcome_gift")
class GiveWelcomeGiftActivity : BaseToolbarActivity() {
    var presenter: FragmentListPagerAdapter? = null
    @JvmField var binding: ActivityGiveWelcomeGiftBinding? = null

    /**
     * Filled from the "biz_type" extra by the generated injector. It stays 1 when the extra is
     * absent.
     */
    @Autowired(name = "biz_type")
    var type = 1

    //礼物类别Map
    val categoryFragments = arrayListOf<GiveWelcomeGiftCategoryFragment>()
    /**
     * Keyed by category name and cleared in onDestroy.
     */
    val categoryFragmentMap = hashMapOf<String, GiveWelcomeGiftCategoryFragment>()

    var adminIdentify = DEFAULT_VALUE
    var user: User? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_give_welcome_gift
    }

    override fun getViewBinding(): ViewBinding {
        val inflate = ActivityGiveWelcomeGiftBinding.inflate(layoutInflater)
        binding = inflate
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()
        categoryFragmentMap.clear()
    }

    override fun initViews2() {
        // The status bar is made transparent, and the title gets a top margin equal to the status
        // bar height so it is not drawn underneath it.
        contentView?.fitsSystemWindows = true
        val statusBar = getStatusBar()
        statusBar.statusBarColor(R.color.transparent)
        statusBar.statusBarStyle(0f, false)
        statusBar.apply()
        val layoutParams: ConstraintLayout.LayoutParams =
            binding!!.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, DeviceInfo.getStatusBarHeight(this), 0, 0)

        // This local value shadows the user property, which only showUser sets.
        val user = UserCenterManager.getUser()
        // With no logged-in user, or no adminIdentify, the value falls back to 0, the same as
        // DEFAULT_VALUE.
        adminIdentify = user?.adminIdentify ?: 0
        // Only type 1 restyles the screen. Types 2 and others change only the title and keep the
        // layout's own colors.
        when (type) {
            1 -> {
                // The two admin branches differ in background. Only adminIdentify 1 also restyles
                // the search and send buttons.
                if (adminIdentify == 1) {
                    binding?.ivBack?.setImageResource(R.drawable.ic_back_arrow_white)
                    binding?.clRoot?.setBackgroundResource(R.drawable.bg_daily_sign_in)
                    binding?.tvTitle?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                    binding?.tvGiftRecipientId?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_FFE495))
                    binding?.tvGiveWay?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_FFE495))
                    binding?.etId?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                    binding?.etId?.setHintTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_80999999))
                    binding?.vEtBG?.setCardBackgroundColor(ColorResolver.getColor(AppContextHolder.context,
                        R.color.black_15_percent_transparent))
                    binding?.vEtBG?.setRadius(DimensionUtils.dpToPx(4).toFloat())
                    binding?.vUserField?.setBackgroundResource(R.drawable.bg_4_radius_26000000)
                    binding?.tvUserName?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                    binding?.btnSearch?.setBackgroundResource(R.drawable.bg_common_button)
                    binding?.btnSend?.setBackgroundResource(R.drawable.bg_common_button)
                } else {
                    binding?.ivBack?.setImageResource(R.drawable.ic_back_arrow_white)
                    binding?.clRoot?.setBackgroundResource(R.drawable.torririx_superadmin_image_bg)
                    binding?.tvTitle?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                    binding?.tvGiftRecipientId?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_FFE495))
                    binding?.tvGiveWay?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_FFE495))
                    binding?.etId?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                    binding?.etId?.setHintTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_80999999))
                    binding?.vEtBG?.setCardBackgroundColor(ColorResolver.getColor(AppContextHolder.context,
                        R.color.black_15_percent_transparent))
                    binding?.vEtBG?.setRadius(DimensionUtils.dpToPx(4).toFloat())
                    binding?.vUserField?.setBackgroundResource(R.drawable.bg_4_radius_26000000)
                    binding?.tvUserName?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
                }
                binding?.tvTitle?.text = ResourceHelper.getStr(R.string.super_admin)
            }
            2 -> {
                binding?.tvTitle?.text = ResourceHelper.getStr(R.string.bd_workbench)
            }
            else -> {
                binding?.tvTitle?.text = ResourceHelper.getStr(R.string.welcome_gift)
            }
        }
        // Starts the category fetch once the lifecycle reaches CREATED and suspends it while below
        // that state.
        lifecycleScope.launchWhenCreated { fetchCategories(this@GiveWelcomeGiftActivity) }
        binding?.btnSearch?.setOnClickListener(ActionClickListener(this, 0))
        binding?.vClear?.setOnClickListener(ClearIdClickListener(this))
        binding?.btnSend?.setOnClickListener(DialogActionClickListener(this, 2))
        binding?.ivBack?.setOnClickListener(WelcomeGiftClickListener(this, 2))

    }

    /**
     * Returns false because initViews2 configures the status bar itself.
     */
    override fun needsDefaultStatusBar(): Boolean = false

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun getTitleTextColor(): Int {
        return R.color.white
    }

    override fun getToolbarColor(): Int {
        return R.color.transparent
    }

    /**
     * Stores the chosen user even when it is null. A null user hides the user field instead of
     * clearing its views.
     */
    fun showUser(selectedUser: LevelUserBean?) {
        user = selectedUser
        if (selectedUser == null) {
            binding?.vUserField?.visibility = View.GONE
        } else {
            binding?.vUserField?.visibility = View.VISIBLE
            binding?.ivUserHead?.bindUser(selectedUser)
            binding?.tvUserName?.text = selectedUser.name
            binding?.tvId?.text = "ID:" + selectedUser.showId
            binding?.ivCountry?.let {
                // A null countryIcon is passed as an empty string.
                ImagePipelineInitializer.createViewUrlRequest(it, selectedUser.countryIcon ?: "").load()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
