/*
 * Wraps ActivityOvoSettingsBinding.inflate as a function object, usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
package app.ui.actions2

import android.view.LayoutInflater
import club.dratenia.mgvoice.ovo.databinding.ActivityOvoSettingsBinding

object OvoSettingsBindingInflater : (
    LayoutInflater
) -> ActivityOvoSettingsBinding {
    override fun invoke(p0: LayoutInflater): ActivityOvoSettingsBinding {
        return ActivityOvoSettingsBinding.inflate(p0)
    }
}
