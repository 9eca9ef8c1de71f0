/*
 * View and formatting helpers: tab setups that bind a TabLayout to a ViewPager2, badge and
 * drawable binding, deep-link normalization, bidi wrapping, error logging and compact number
 * formatting. Each tab setup first checks that the pager has an adapter and attaches a
 * TabLayoutMediator whose strategy builds the tabs. The richer setups then add a listener that
 * restyles tabs whenever the selection changes. The number helpers format with an English locale
 * so that trimTrailingZeros can rely on "." as the decimal separator.
 */
@file:JvmName("UiExtKt")

package app.common

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.text.BidiFormatter
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.widget.UserBadgesView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.context.AppContextHolder
import app.chat.view.isRtl
import app.common.resource.ResourceHelper
import java.math.RoundingMode
import java.util.Locale

/**
 * tablayout + viewpager2 联动处理
 * @receiver TabLayout
 * @param viewPager ViewPager2
 * @param tabTitles List<String> tab 标题列表
 */
fun TabLayout.setupWithTitles(viewPager: ViewPager2, tabTitles: List<String>) {
    // TabLayoutMediator.attach fails without an adapter, so this check fails earlier with its own
    // message.
    if (viewPager.adapter == null) {
        throw RuntimeException("need setAdapter frist !!")
    }

    TabLayoutMediator(
        this,
        viewPager,
        TabDescriptionBinder(tabTitles)
    )
        .attach()
}

fun UserBadgesView.bindBadge(
    size: Pair<Number, Number>? = null,
    badgeUrl: String,
    gray: Boolean = false
) {
    val userBadge = UserBadge().apply {
        icon = badgeUrl
    }
    // Size is optional, and each Number is truncated by toInt, so 24.7 becomes 24.
    if (null != size) {
        this.layoutParams.apply {
            width = size.first.toInt()
            height = size.second.toInt()
        }
    }
    this.setGray(gray)
    this.load(badgeUrl, false)
}

fun String.deepLink2Uri(): Uri? {
    var tempIrl = if (this.startsWith("msalam:///")) {
        // 无需操作
        this
    } else if (this.startsWith("msalam://")) {
        this.replace("msalam://", "msalam:///", true)
    } else if (this.startsWith("msalam:/")) {
        this
    } else if (this.startsWith("msalam:")) {
        this.replace("msalam:", "msalam:///", true)
    } else {
        "msalam://$this"
    }
    // Any exception while parsing is printed, and the function returns null.
    return try {
        Uri.parse(tempIrl)
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        null
    }
}

fun Exception.showError(context: FragmentActivity, listenerKey: String? = null, defaultErrMsg: String? = null) {
    // A CustomHttpException goes to logError with the activity and listener key. Any other
    // exception logs defaultErrMsg if one is given and otherwise its own message; that path does
    // not use the context.
    if(this is CustomHttpException) {
        logError(context, listenerKey)
    } else {
        defaultErrMsg?.also { logging.Logger.error(it) } ?: kotlin.run { logging.Logger.error(message) }
    }
}

/**
 * 为group绑定被引用视图的onclick
 */
fun Group.setClickListenerOnReferencedViews(listener: View.OnClickListener) {
    // A Group only records ids, so each referenced view is looked up in the Group's parent. Ids
    // that are not found are skipped, and so is everything when the parent is not a ViewGroup.
    referencedIds.forEach { id ->
        (parent as? ViewGroup)?.run { findViewById<View>(id)?.setOnClickListener(listener) }
    }
}

/**
 * wrap a String with unicode direction marks
 */
fun String.wrapUnicode(): String {

    // FIRSTSTRONG_LTR takes the direction from the first strong character and falls back to
    // left-to-right; direction marks are added where needed so mixed-script text keeps its order.
    return BidiFormatter.getInstance().unicodeWrap(this, androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR)
}

/**
 * 根据不同的阿拉伯语从右到左的特性
 * 对Drawable特殊处理
 */
fun TextView.setDirectionalDrawable(drawable: Drawable?) {
    // Uses absolute sides: the drawable goes on the right in RTL and on the left otherwise.
    if (this.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    } else {
        this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}

fun String.trimTrailingZeros(): String {
    return when {
        // The checks run in this order so that whole numbers lose the dot: "3.00" and "3.0" become
        // "3", and "12.50" becomes "12.5". Strings without a dot, such as "100", are left as they
        // are.
        this.endsWith(".00") -> this.substring(0, length - 3)
        this.endsWith(".0") -> this.substring(0, length - 2)
        this.contains(".") && this.endsWith("0") -> this.substring(0, length - 1)
        else -> this
    }
}

fun Double.formatFloorTwoDecimals(): String {
    // Building from toString uses the double's short decimal form. FLOOR then rounds toward
    // negative infinity: 2.999 gives "2.99", and 5.0 gives "5.00", which is trimmed to "5".
    return java.math.BigDecimal(this.toString())
        .setScale(2, RoundingMode.FLOOR)
        .toPlainString()
        .trimTrailingZeros()
}

@SuppressLint("DefaultLocale")
fun Double.formatCompact(alwaysShowDecimal: Boolean = false): String {
    // Splits the value into millions, thousands within the last million, and the remainder below a
    // thousand; only one of these parts is shown.
    val millions = this / 1_000_000.0
    val restAfterM = this % 1_000_000.0
    val thousands = restAfterM / 1_000.0
    val remainder = restAfterM % 1_000.0

    val noFormat = alwaysShowDecimal ?: false
    return when {
        // The "1000.00" test catches values that would show as a thousand k. For example, 999,999
        // gives thousands of 999.999, so it is shown from millions 0.999999 as "1.00", trimmed to
        // "1m".
        millions >= 1.0 || String.format(Locale.ENGLISH, "%.2f", thousands) == "1000.00" -> {
            String.format(Locale.ENGLISH, "%.2f", millions).let {
                if (noFormat) it else it.trimTrailingZeros()
            } + "m"
        }
        // For example, 1,500 gives "1.50", trimmed to "1.5k", or kept as "1.50k" when
        // alwaysShowDecimal is set.
        thousands >= 1.0 -> {
            String.format(Locale.ENGLISH, "%.2f", thousands).let {
                if (noFormat) it else it.trimTrailingZeros()
            } + "k"
        }
        else -> {
            // The pattern keeps at most two decimals and already drops trailing zeros, so 12.5
            // gives "12.5".
            java.text.DecimalFormat(
                "##0.##",
                java.text.DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            ).format(remainder).let {
                if (noFormat) it else it.trimTrailingZeros()
            }
        }
    }
}

/**
 * 获取view相对于屏幕的坐标和矩形大小
 */
fun getScreenRect(view: View?): Rect? {
    // A null view gives null. Otherwise a 100x50 view at screen position (10, 20) gives Rect(10,
    // 20, 110, 70).
    view ?: return null
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    val width = view.width
    val height = view.height
    return Rect(x, y, x + width, y + height)
}
/**
 * 显示带颜色的Tab标签
 * @receiver TabLayout
 * @param pager ViewPager2
 * @param tabTitles List<String> tab标题列表
 * @param selectedTextColorRes Int 选中文本颜色资源ID
 * @param unselectedTextColorRes Int 未选中文本颜色资源ID
 * @param backgroundRes Int 背景资源ID
 */
fun TabLayout.setupColoredTabs(
    pager: ViewPager2,
    tabTitles: List<String>,
    @ColorRes selectedTextColorRes: Int,
    @ColorRes unselectedTextColorRes: Int,
    @DrawableRes backgroundRes: Int
): TabLayoutMediator {
    if (pager.adapter == null) {
        throw RuntimeException("need setAdapter frist !!")
    }
    // One Paint is shared by the configurator for measuring every title.
    val paint = Paint()

    // Both the configurator and the listener below call this, so tabs get the same background,
    // color and normal typeface at setup and on every selection change.
    fun applyTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.findViewById<TextView?>(R.id.tab_text_id)?.also {
            it.setBackgroundResource(backgroundRes)
            it.isSelected = isSelect
            val textColorRes = if (isSelect) selectedTextColorRes else unselectedTextColorRes
            it.setTextColor(androidx.core.content.ContextCompat.getColor(AppContextHolder.appContext, textColorRes))
            it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = applyTabStyle(tab, true)

        override fun onTabUnselected(tab: TabLayout.Tab) = applyTabStyle(tab, false)

        override fun onTabReselected(tab: TabLayout.Tab) = applyTabStyle(tab, true)
    }

    val tabConfigurationStrategy = MaxWidthTabConfigurator(
        pager,
        tabTitles,
        this,
        paint,
        ::applyTabStyle
    )

    // Attaching builds and styles the tabs before the listener is registered to handle later
    // changes; the mediator is returned so callers can detach it.
    val mediator = TabLayoutMediator(
        this,
        pager,
        tabConfigurationStrategy
    ).also { it.attach() }

    this.addOnTabSelectedListener(onTabSelectedListener)

    return mediator
}

/**
 * 适配阿语布局时 右侧更多文本需要具备最右侧箭头
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setMoreArrowDrawable() {
    val resources = this.resources
    // The ic_more_next_ar drawable is used when isRtl(context) is true. Relative placement puts it
    // at the end side, which is the left in RTL.
    val drawableMore = resources.getDrawable(
        if (isRtl(context)) R.drawable.ic_more_next_ar
        else R.drawable.ic_more_next
    )
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableMore, null)
}
/**

 * 设置Tab指示器样式的滑动联动设置
 * @receiver TabLayout
 * @param viewPager ViewPager2
 * @param tabTitles List<String> tab标题列表
 * @param selectedTextColorRes Int 选中文本颜色资源ID
 * @param unselectedTextColorRes Int 未选中文本颜色资源ID
 * @param selectedTabTextSizeRes Int 选中文本大小
 * @param unselectedTabTextSizeRes Int 未选中文本大小
 * @param showIndicator Boolean 是否显示指示器
 * @param indicatorResId Int? 指示器样式资源ID
 * @return TabLayoutMediator 滑动联动观察者，用与在外部管理取消绑定
 */
fun TabLayout.setupIndicatorTabs(
    viewPager: ViewPager2,
    tabTitles: List<String>,
    @ColorRes selectedTextColorRes: Int,
    @ColorRes unselectedTextColorRes: Int,
    selectedTabTextSizeRes: Int,
    unselectedTabTextSizeRes: Int,
    showIndicator: Boolean,
    @DrawableRes indicatorResId: Int?
): TabLayoutMediator {
    if (viewPager.adapter == null) {
        throw RuntimeException("need setAdapter first !!")
    }
    // This single object is also passed to TabTextBinder, so one applyTabStyle and one Paint serve
    // every tab.
    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        val paint = Paint()

        override fun onTabSelected(tab: TabLayout.Tab) = applyTabStyle(tab, true)

        override fun onTabUnselected(tab: TabLayout.Tab) = applyTabStyle(tab, false)

        override fun onTabReselected(tab: TabLayout.Tab) = applyTabStyle(tab, true)

        private fun applyTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
            // Nothing is styled if the custom view is missing or tab_text_id is not a TextView.
            val tvd = tab.customView?.findViewById<View?>(R.id.tab_text_id)
            if (tvd is TextView) {
                tvd.also {
                    val textColorRes =
                        if (isSelect) selectedTextColorRes else unselectedTextColorRes
                    it.setTextColor(resources.getColor(textColorRes))
                    // The size arguments are used as raw pixels here and for the Paint, which
                    // matches the pixel offsets that setupDefaultTabs passes in.
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (if (isSelect) selectedTabTextSizeRes else unselectedTabTextSizeRes) * 1.0f
                    )
                    it.typeface =
                        if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

                    // 调整 tab 长度为文字长度+padding
                    val tabTextSize = (if (isSelect) selectedTabTextSizeRes else unselectedTabTextSizeRes) * 1.0f
                    paint.run {
                        textSize = tabTextSize
                        typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                    // The width is recomputed on each change because the weight changes. For
                    // example, text 60 px wide plus a qb_px_4 of, say, 4 px gives 64 px.
                    val textWidth = paint.measureText(it.text.toString()) + ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_4)
                    it.layoutParams.width = textWidth.toInt()

                    val indicatorView = tab.customView?.findViewById<View>(R.id.v_indicator)
                    // The indicator background is set only when indicators are on and a resource
                    // id is given.
                    if (showIndicator) {
                        indicatorView?.let { v ->
                            indicatorResId?.also { v.setBackgroundResource(indicatorResId) }
                        }
                    }

                    // An unselected tab's indicator is INVISIBLE, keeping its space, when
                    // indicators are shown, and GONE otherwise.
                    if (isSelect) {
                        indicatorView?.visibility = View.VISIBLE
                    } else {
                        indicatorView?.visibility = if (showIndicator) View.INVISIBLE else View.GONE
                    }

                }

            }

        }

    }

    val tabConfigurationStrategy = TabTextBinder(
        viewPager,
        tabTitles,
        onTabSelectedListener
    )

    val mediator = TabLayoutMediator(
        this,
        viewPager,
        tabConfigurationStrategy
    ).also { it.attach() }

    this.addOnTabSelectedListener(onTabSelectedListener)

    return mediator
}

/**
 * 使用TabLayout设置默认的标签布局
 *
 * @param selectedTextColorRes     选中状态的文本颜色资源id
 * @param unselectedTextColorRes   未选中状态的文本颜色资源id
 * @param selectedTabTextSizeRes   选中状态的标签文本尺寸
 * @param unselectedTabTextSizeRes 未选中状态的标签文本尺寸
 */
fun TabLayout.setupDefaultTabs(
    pager: ViewPager2,
    tabTitles: List<String>,
    @ColorRes selectedTextColorRes: Int, @ColorRes unselectedTextColorRes: Int,
    selectedTabTextSizeRes: Int = context.resources.getDimensionPixelOffset(R.dimen.qb_px_22),
    unselectedTabTextSizeRes: Int = context.resources.getDimensionPixelOffset(R.dimen.qb_px_16),
    type: Int = 0
) {
    var newSelectedtextSizes: Int = selectedTabTextSizeRes
    // If type has bit 0x10 set, the qb_px_22 dimension replaces the selected size passed in; bit
    // 0x20 does the same for the unselected size with qb_px_16. With 0x30, both passed sizes are
    // ignored.
    if ((type and 0x10) != 0) {
        newSelectedtextSizes = context.resources.getDimensionPixelOffset(R.dimen.qb_px_22)
    }

    var newUnSelectedtextSizes: Int = unselectedTabTextSizeRes
    if ((type and 0x20) != 0) {
        newUnSelectedtextSizes = context.resources.getDimensionPixelOffset(R.dimen.qb_px_16)
    }
    // 调用setupIndicatorTabs方法设置默认标签
    setupIndicatorTabs(
        pager, tabTitles,
        selectedTextColorRes, unselectedTextColorRes,
        newSelectedtextSizes, newUnSelectedtextSizes,
        false, null
    )
}

/**
 * 设置排行榜TabLayout的标签页
 * @param pager ViewPager2，用于与TabLayout关联
 * @param tabTitles 标签页标题列表
 * @param selectedTextColorRes 选中状态的文本颜色资源ID
 * @param unselectedTextColorRes 未选中状态的文本颜色资源ID
 * @param type 排行榜类型，不同的类型对应不同的样式
 */
fun TabLayout.setupRankTabs(
    pager: ViewPager2,
    tabTitles: List<String>,
    @ColorRes selectedTextColorRes: Int, @ColorRes unselectedTextColorRes: Int,
    type: Int
) {
    // 将类型参数转换为具体的布局样式资源ID
    val selectorRes = if ((type and 0x10) != 0) R.drawable.time_rank_tablayout_tab_selector
                        else R.drawable.time_rank_in_room_selector
    // Here resources is still the TabLayout's own, because the local resources from the pager's
    // context is declared further down.
    val tabWidth = resources.getDimensionPixelOffset(R.dimen.qb_px_114)
    val tabheigt = resources.getDimensionPixelOffset(R.dimen.qb_px_36)
    // 确保ViewPager2已经设置了适配器
    if (pager.adapter == null) {
        throw RuntimeException("need setAdapter frist !!")
    }
    // 选中Tab时的监听器，用于处理Tab样式变化等操作
    val resources = pager.context.resources

    // The same listener goes to RankTabConfigurator and is registered on the TabLayout only after
    // the mediator is attached.
    val onTabSelectedListener = TabTextColorListener(selectedTextColorRes, unselectedTextColorRes, resources)
    // 创建Tab配置策略，设置Tab样式、文本等
    val tabConfigurationStrategy = RankTabConfigurator(
        pager,
        tabTitles,
        resources,
        tabWidth,
        tabheigt,
        selectorRes,
        onTabSelectedListener
    )

    // 关联TabLayout和ViewPager2，设置Tab样式策略
    val mediator = TabLayoutMediator(
        this,
        pager,
        tabConfigurationStrategy
    ).also { it.attach() }

    // 添加Tab选中监听器，处理Tab样式变化
    this.addOnTabSelectedListener(onTabSelectedListener)
}
