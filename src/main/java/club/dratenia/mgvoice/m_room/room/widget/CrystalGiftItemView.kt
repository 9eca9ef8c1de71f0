/*
 * Custom FrameLayout that inflates the crystal gift cell layout into itself once, at construction,
 * and exposes the generated binding so that a parent can fill in its views.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import club.dratenia.mgvoice.m_room.databinding.RoomCrystalGiftItemViewBinding

class CrystalGiftItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context,attrs,0){

    internal val binding: RoomCrystalGiftItemViewBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = RoomCrystalGiftItemViewBinding.inflate(layoutInflater,this,true)
    }
}
