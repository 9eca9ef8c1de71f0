/*
 * Binds the recommend item layout, whose root is an IMFollowRecommendContainer and which exposes
 * no child views. The inflate overloads inflate the layout and pass its root to bind, which only
 * checks for null and casts.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer;

import androidx.viewbinding.ViewBinding;

public final class MessageItemRecommendBinding implements ViewBinding {
    @NonNull
    private final IMFollowRecommendContainer rootView;

    private MessageItemRecommendBinding(@NonNull IMFollowRecommendContainer rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public IMFollowRecommendContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; when attachToParent is true, the next step adds it and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.message_item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemRecommendBinding bind(@NonNull View rootView) {
        // Guards against null, which the following cast would otherwise pass into the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new MessageItemRecommendBinding((IMFollowRecommendContainer) rootView);
    }
}
