/*
 * Wraps the user card chat item layout: a ConstraintLayout root with a UserCardView, an
 * IMAvatarBox and a time text view. Callers inflate through either inflate overload or pass an
 * inflated view to bind. bind resolves the three children in a fixed order. It either returns a
 * binding with all three set or throws, naming the first id it could not find.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox;
import club.dratenia.mgvoice.m_message.ui.widget.UserCardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutImUserCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserCardView cardContainer;

    @NonNull
    public final IMAvatarBox chatAvatarLeft;

    @NonNull
    public final BaseCoreTextView chatTimeId;

    /**
     * Private; bind is the single caller and has already checked each view for null.
     */
    private LayoutImUserCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull UserCardView cardContainer, @NonNull IMAvatarBox chatAvatarLeft,
            @NonNull BaseCoreTextView chatTimeId) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.chatAvatarLeft = chatAvatarLeft;
        this.chatTimeId = chatTimeId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the parent here only shapes the root's layout params.
        // Attaching happens in the next step, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_im_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImUserCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run card_container, chat_avatar_left, chat_time_id. The first null breaks to the
        // throw, and id then still holds that view's id.
        missingId: {
            id = R.id.card_container;
            UserCardView cardContainer = ViewBindings.findChildViewById(rootView, R.id.card_container);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.chat_avatar_left;
            IMAvatarBox chatAvatarLeft = ViewBindings.findChildViewById(rootView, R.id.chat_avatar_left);
            if (chatAvatarLeft == null) {
                break missingId;
            }

            id = R.id.chat_time_id;
            BaseCoreTextView chatTimeId = ViewBindings.findChildViewById(rootView, R.id.chat_time_id);
            if (chatTimeId == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if bind was handed a
            // view of another type.
            return new LayoutImUserCardBinding((ConstraintLayout) rootView, cardContainer,
                    chatAvatarLeft, chatTimeId);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
