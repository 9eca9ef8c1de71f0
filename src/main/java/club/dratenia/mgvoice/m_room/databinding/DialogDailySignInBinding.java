/*
 * Binds the daily sign-in dialog layout to typed view references. inflate loads the layout and
 * hands its root to bind. bind looks up seven required children in a fixed order and builds the
 * holder only when every one of them is found. The root ConstraintLayout is stored twice: once as
 * the private rootView that getRoot returns, and once as the public clRoot field, so both refer to
 * the same view. Callers either use an inflate overload or pass an already inflated view of this
 * layout to bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import androidx.viewbinding.ViewBindings;

public final class DialogDailySignInBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root view for both constructor arguments.
     */
    public final ConstraintLayout clRoot;
    public final CardView cvDialog;
    public final LinearLayoutCompat llQa;
    public final AutoPauseLottieView lvFireWork;
    private final ConstraintLayout rootView;
    public final ImageView roomImageview2;
    public final RecyclerView rvSignIn;
    public final TextView tvSignIn;
    public final TextView tvSignInSubTitle;

    private DialogDailySignInBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, LinearLayoutCompat linearLayoutCompat, AutoPauseLottieView autoPauseLottieView, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.cvDialog = cardView;
        this.llQa = linearLayoutCompat;
        this.lvFireWork = autoPauseLottieView;
        this.roomImageview2 = imageView;
        this.rvSignIn = recyclerView;
        this.tvSignIn = textView;
        this.tvSignInSubTitle = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static DialogDailySignInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only to build layout params; attaching happens through
     * addView when z is true, so viewGroup must then be non-null or addView throws
     * NullPointerException.
     */
    public static DialogDailySignInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_daily_sign_in, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogDailySignInBinding bind(View view) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view error below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the id of the lookup in progress, so the message below names the first
        // child missing in this order; for example, if cv_dialog is found but ll_qa is not, the
        // message names ll_qa.
        int id = R.id.cv_dialog;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_dialog);
        if (cardView != null) {
            id = R.id.ll_qa;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_qa);
            if (linearLayoutCompat != null) {
                id = R.id.lv_fireWork;
                AutoPauseLottieView autoPauseLottieView = (AutoPauseLottieView) ViewBindings.findChildViewById(view, R.id.lv_fireWork);
                if (autoPauseLottieView != null) {
                    id = R.id.room_imageview2;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.room_imageview2);
                    if (imageView != null) {
                        id = R.id.rv_signIn;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_signIn);
                        if (recyclerView != null) {
                            id = R.id.tv_signIn;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_signIn);
                            if (textView != null) {
                                id = R.id.tv_signInSubTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_signInSubTitle);
                                if (textView2 != null) {
                                    // constraintLayout fills both the rootView and clRoot
                                    // parameters.
                                    return new DialogDailySignInBinding(constraintLayout, constraintLayout, cardView, linearLayoutCompat, autoPauseLottieView, imageView, recyclerView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id kept in id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
