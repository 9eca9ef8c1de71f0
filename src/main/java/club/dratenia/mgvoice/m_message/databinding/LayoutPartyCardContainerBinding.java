/*
 * Binds a layout whose root is itself an IMPartyCardView, so there are no child lookups. bind
 * casts the root and stores it both as the root and as the party field. Both inflate methods end
 * in bind with the inflated root.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.widget.IMPartyCardView;

import androidx.viewbinding.ViewBinding;

public final class LayoutPartyCardContainerBinding implements ViewBinding {
    @NonNull
    private final IMPartyCardView rootView;

    /**
     * The same object as rootView, exposed under a separate public name.
     */
    @NonNull
    public final IMPartyCardView party;

    private LayoutPartyCardContainerBinding(@NonNull IMPartyCardView rootView,
            @NonNull IMPartyCardView party) {
        this.rootView = rootView;
        this.party = party;
    }

    @Override
    @NonNull
    public IMPartyCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyCardContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated card as the returned view; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_party_card_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyCardContainerBinding bind(@NonNull View rootView) {
        // Casting null succeeds silently in Java, so this explicit check is what turns a null root
        // into a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        IMPartyCardView party = (IMPartyCardView) rootView;

        return new LayoutPartyCardContainerBinding((IMPartyCardView) rootView, party);
    }
}
