/*
 * Builds the view holder for the gold wheel purchase item, either from a freshly inflated layout
 * or from an existing view tree. Both inflate methods end in bind, which looks up each required
 * child, aborts at the first one not found and, on success, keeps the root and children as final
 * fields.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.room_gold_wheel_item_iap: four required views, with the root cast to
 * ConstraintLayout only after all four are found.
 */
public final class RoomGoldWheelItemIapBinding implements ViewBinding {
    /**
     * Kept as a plain View, so any view type under ic_iap is accepted and no cast can fail for it.
     */
    public final View icIap;
    private final ConstraintLayout rootView;
    public final TextView tvBuy;
    public final TextView tvTicketLabel;
    public final TextView tvTicketNum;

    private RoomGoldWheelItemIapBinding(ConstraintLayout rootView, View icIap, TextView tvBuy, TextView tvTicketLabel, TextView tvTicketNum) {
        this.rootView = rootView;
        this.icIap = icIap;
        this.tvBuy = tvBuy;
        this.tvTicketLabel = tvTicketLabel;
        this.tvTicketNum = tvTicketNum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RoomGoldWheelItemIapBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * With attachToParent true and a null parent, the call fails at addView after inflation.
     */
    public static RoomGoldWheelItemIapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params, and the root is added at most
        // once, below.
        View root = inflater.inflate(R.layout.room_gold_wheel_item_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the same chain as the other bindings. i names the first missing view, checked in order:
     * ic_iap, tv_buy, tv_ticket_label, tv_ticket_num.
     */
    public static RoomGoldWheelItemIapBinding bind(View rootView) {
        int i = R.id.ic_iap;
        View icIap = ViewBindings.findChildViewById(rootView, i);
        if (icIap != null) {
            i = R.id.tv_buy;
            // If the view under this id is not a TextView, the cast throws ClassCastException
            // instead of the missing-view error.
            TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvBuy != null) {
                i = R.id.tv_ticket_label;
                TextView tvTicketLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvTicketLabel != null) {
                    i = R.id.tv_ticket_num;
                    TextView tvTicketNum = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvTicketNum != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here.
                        return new RoomGoldWheelItemIapBinding((ConstraintLayout) rootView, icIap, tvBuy, tvTicketLabel, tvTicketNum);
                    }
                }
            }
        }
        // Reached only by a failed lookup. If tv_buy and tv_ticket_num are both missing, the chain
        // stops at tv_buy, so i and the message name tv_buy.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
