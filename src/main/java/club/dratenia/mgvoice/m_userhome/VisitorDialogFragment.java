/*
 * Full-width dialog pinned to the bottom that lists visitors by embedding a FansOrFollowFragment.
 * initViews passes the id from UserCenterManager and the "go_visitor_page" mode as arguments,
 * titles the dialog with visitorCount, and gives the child fragment a VisitorLevelListener holding
 * the title view. The root view gets VisitorDismissClickListener. The back and end title views get
 * NoOpClickListener, so taps on them are consumed there and don't reach the root.
 */
package club.dratenia.mgvoice.m_userhome;

import app.chat.helper.NoOpClickListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import kotlin.LazyKt;

import userhome.VisitorDismissClickListener;
import userhome.VisitorFromSupplier;
import userhome.VisitorLevelListener;

public final class VisitorDialogFragment extends BaseDialogFragment {

    public int visitorCount;

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_visitors_list_layout;
    }

    public VisitorDialogFragment() {
        LazyKt.lazy(new VisitorFromSupplier(this));
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(final View view) {
        final String id = UserCenterManager.getId();
        final Bundle bundle = new Bundle();
        // A missing id becomes an empty string rather than a null argument.
        bundle.putString("userId", (id == null) ? "" : id);
        bundle.putString("is_fans_page", "go_visitor_page");
        final FansOrFollowFragment fragment = new FansOrFollowFragment();
        fragment.setArguments(bundle);
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        childFragmentManager.getClass();
        final FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.conversation_container, fragment, null);
        // Allows the commit after state is saved; the replace may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        TextView visitorTitle;
        // With a null view no title is set and the listener receives a null TextView.
        if (view == null) {
            visitorTitle = null;
        }
        else {
            visitorTitle = (TextView)view.findViewById(R.id.visitors_dialog_title);
        }
        if (visitorTitle != null) {
            // Shows the count held now, which is 0 until visitorCount is assigned.
            visitorTitle.setText((CharSequence)this.getVisitorTitle());
        }
        fragment.setCountCallback(new VisitorLevelListener(this,visitorTitle));
        if (view != null) {
            final View viewById = view.findViewById(R.id.title_back);
            if (viewById != null) {
                viewById.setOnClickListener((View.OnClickListener)new NoOpClickListener());
            }
        }
        if (view != null) {
            final View viewById2 = view.findViewById(R.id.title_image_end);
            if (viewById2 != null) {
                viewById2.setOnClickListener((View.OnClickListener)new NoOpClickListener());
            }
        }
        if (view != null) {
            view.setOnClickListener(new VisitorDismissClickListener(this));
        }
    }

    public final String getVisitorTitle() {
        // Builds the visit label followed by the count in brackets; a count of 12 gives the label
        // plus "(12)". It reads resources, so the fragment must be attached.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getResources().getString(R.string.userhome_visit_it));
        sb.append("(");
        sb.append(this.visitorCount);
        sb.append(')');
        return sb.toString();
    }
}
