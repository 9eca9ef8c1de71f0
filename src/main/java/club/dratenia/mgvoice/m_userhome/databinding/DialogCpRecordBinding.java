/*
 * Binds the dialog_cp_record layout to its ConstraintLayout root and seven children: a nested
 * container, three labels, a MaxHeightRecyclerView, a confirm button and a title. bind resolves
 * them in the fixed order container, label_changed, label_channel, label_time, recycler_view,
 * tv_confirm, tv_title. Each lookup runs only after the previous one succeeds. The binding is
 * created only when all seven are found; otherwise bind throws NullPointerException naming the
 * first missing id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * CP记录
 */
public final class DialogCpRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is a different object from the container field below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found as a child by its own id, not taken from the root, so it must exist below the root in
     * the layout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView labelChanged;

    @NonNull
    public final TextView labelChannel;

    @NonNull
    public final TextView labelTime;

    /**
     * Typed as MaxHeightRecyclerView, so the cast in bind fails if the layout declares a plain
     * RecyclerView under recycler_view.
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    public final DrawableButton tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after all seven lookups have succeeded.
     */
    private DialogCpRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView labelChanged, @NonNull TextView labelChannel, @NonNull TextView labelTime, @NonNull MaxHeightRecyclerView recyclerView, @NonNull DrawableButton tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.labelChanged = labelChanged;
        this.labelChannel = labelChannel;
        this.labelTime = labelTime;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCpRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives parent-derived layout params without attaching.
        View root = inflater.inflate(R.layout.dialog_cp_record, parent, false);
        if (attachToParent) {
            // Attaching here needs a non-null parent; a null parent with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpRecordBinding bind(@NonNull View rootView) {
        // Each id assignment comes before its lookup, so id always matches the view being checked
        // when a null breaks the chain.
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.label_changed;
            TextView labelChanged = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelChanged != null) {
                id = R.id.label_channel;
                TextView labelChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelChannel != null) {
                    id = R.id.label_time;
                    TextView labelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelTime != null) {
                        id = R.id.recycler_view;
                        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.tv_confirm;
                            DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
                            if (tvConfirm != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    return new DialogCpRecordBinding((ConstraintLayout) rootView, container, labelChanged, labelChannel, labelTime, recyclerView, tvConfirm, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if label_time is absent, container, label_changed and label_channel pass, id
        // stays R.id.label_time, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
