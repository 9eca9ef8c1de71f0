/*
 * A row with a key label and a value that is either an avatar image or text with an optional
 * arrow; each setter hides the views that do not belong to its mode.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.chat.view.setGone
import app.chat.view.showView

import club.dratenia.mgvoice.core.databinding.ItemUserInfoViewLayoutBinding

/**
 * 个人信息item
 */
class ItemInfoView : LinearLayout {
    val binding = ItemUserInfoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    fun setKeyText(key:String?) {
         binding.itemViewKey?.text = key
    }

    fun setAvatarImage(url:String? ,isCircle:Boolean= true){
        // Avatar mode hides the text value and hexagon image and shows the circle image, which
        // CommonAvatarView.bindAvatarUrl loads with url and isCircle.
        binding.itemViewValue?.setGone()
        binding.itemViewHexagonImage?.setGone()
        binding.itemViewCircleImage?.showView()
        binding.itemViewCircleImage?.let { CommonAvatarView.bindAvatarUrl(it, url, isCircle) }
    }

    fun setValueWithArrow(value:String?,isShowArrow:Boolean = false) {
        // Text mode hides both images but leaves the value view's visibility unchanged.
        binding.itemViewCircleImage?.setGone()
        binding.itemViewHexagonImage?.setGone()
        binding.itemViewValue?.text = value
        if(isShowArrow){
            binding.itemArrow?.showView()
        }else{
            binding.itemArrow?.setGone()
        }
    }

    fun getTextValue() = binding.itemViewValue?.text.toString()

}
