package app.ui.recall;

import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.m_room.databinding.DialogFamilyRecallPostBinding;
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog;

import app.chat.view.UiUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import text.StringUtils;

/**
 * Text-change callback for the family recall dialog that refreshes the character counter and
 * enables the OK button only for non-blank text. Every view is reached through the dialog's
 * binding, and each null along that path skips that update without failing.
 */
public final class RecallCountWatcher implements Function1 {

    public final FamilyRecallPostDialog dialog;

    public RecallCountWatcher(FamilyRecallPostDialog familyRecallPostDialog) {
        this.dialog = familyRecallPostDialog;
    }

    @Override
    public final Object invoke(Object input) {
        // The input may be null; the button check below treats null like blank text.
        CharSequence charSequence = (CharSequence) input;
        FamilyRecallPostDialog familyRecallPostDialog = this.dialog;
        DialogFamilyRecallPostBinding binding = familyRecallPostDialog.binding;
        if (binding != null) {
            SettingsEditText settingsEditText = binding.etFamilyRecallInputEdit;
            if (settingsEditText != null) {
                TextView textView = binding.tvFamilyRecallTextCount;
                if (textView != null) {
                    // Right-to-left layouts show the counter as max/current
                    textView.setText(UiUtilsKt.isRtlLocale(familyRecallPostDialog)
                            ? settingsEditText.getMaxLength() + "/" + settingsEditText.getCurrentCount()
                            : settingsEditText.getCurrentCount() + "/" + settingsEditText.getMaxLength());
                }
            }
        }
        // The binding is read again, so the button update runs even when the counter path stopped
        // at a null view.
        DialogFamilyRecallPostBinding binding2 = familyRecallPostDialog.binding;
        View view = binding2 != null ? binding2.btnFamilyRecallOk : null;
        if (view != null) {
            // Text that StringUtils.isBlank judges blank, such as "   ", disables the button; "hi"
            // enables it.
            view.setEnabled(!(charSequence == null || StringUtils.isBlank(charSequence)));
        }
        // Returns Unit to satisfy Function1; the return value carries no information.
        return Unit.INSTANCE;
    }
}
