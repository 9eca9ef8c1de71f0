/*
 * Binds the views of the environment switch dialog layout. inflate creates the layout, optionally
 * adds it to parent, and always passes the new root to bind. bind looks up each required child by
 * id in order and builds the holder only when all are found. A missing child ends the lookup at
 * that id, whose resource name goes into the exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for dialog_change_environment: the list of environments and the cancel / confirm buttons.
 */
public final class ChangeEnvDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView testEnvironmentContainer;
    public final TextView testEnvironmentCancel;
    public final TextView testEnvironmentConfirm;

    public ChangeEnvDialogBinding(LinearLayout rootView, RecyclerView testEnvironmentContainer, TextView testEnvironmentCancel, TextView testEnvironmentConfirm) {
        this.rootView = rootView;

        this.testEnvironmentContainer = testEnvironmentContainer;
        this.testEnvironmentCancel = testEnvironmentCancel;
        this.testEnvironmentConfirm = testEnvironmentConfirm;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ChangeEnvDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent, then
        // attaches by hand; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_change_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of test_environment_container, test_environment_cancel,
     * test_environment_confirm that is missing.
     */
    public static ChangeEnvDialogBinding bind(View rootView) {
        int id;
        // Each break leaves the block with id still holding the view that was not found, which
        // skips the return.
        missingId: {
            id = R.id.test_environment_container;
            RecyclerView testEnvironmentContainer = rootView.findViewById(id);
            if (testEnvironmentContainer == null) {
                break missingId;
            }

            id = R.id.test_environment_cancel;
            TextView testEnvironmentCancel = rootView.findViewById(id);
            if (testEnvironmentCancel == null) {
                break missingId;
            }

            id = R.id.test_environment_confirm;
            TextView testEnvironmentConfirm = rootView.findViewById(id);
            if (testEnvironmentConfirm == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new ChangeEnvDialogBinding((LinearLayout) rootView, testEnvironmentContainer, testEnvironmentCancel, testEnvironmentConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
