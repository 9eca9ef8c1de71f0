/*
 * Binds the fragment_wealth layout to a LoadingLayout and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which looks up loading_layout first and then
 * recycler_view. It constructs the binding only when both exist. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.widget.LoadingLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWealthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first, so if both children are missing, the error names loading_layout.
     */
    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called only from bind once both lookups have returned views.
     */
    private FragmentWealthBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWealthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the step below, while parent supplies layout params.
        View root = inflater.inflate(R.layout.fragment_wealth, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWealthBinding bind(@NonNull View rootView) {
        int id = R.id.loading_layout;
        LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentWealthBinding((ConstraintLayout) rootView, loadingLayout, recyclerView);
            }
        }
        // Example: if loading_layout is found but recycler_view is not, id is R.id.recycler_view
        // and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
