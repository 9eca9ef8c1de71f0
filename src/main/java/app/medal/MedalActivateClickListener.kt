/*
 * Handles a tap on the dialog's activate control. When that control is selected and the dialog has
 * levels and a selected level, it starts activateMedal for that level in the dialog's lifecycle
 * scope.
 */
package app.medal

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails
import club.dratenia.mgvoice.m_userhome.databinding.DialogMedalDetailsBinding
import kotlinx.coroutines.launch

class MedalActivateClickListener(
    private val binding: DialogMedalDetailsBinding,
    private val dialog: DialogMedalDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The selected state of tvActive gates the action, and activateMedal clears it on success.
        if (binding.tvActive.isSelected)
            dialog.medalLevels?.let {
                if (it.isNotEmpty() && dialog.selectedLevel >= 0) {
                    val bean = it[dialog.selectedLevel]
                    dialog.lifecycleScope.launch {
                        activateMedal(dialog, bean)
                    }
                }
            }
    }
}
