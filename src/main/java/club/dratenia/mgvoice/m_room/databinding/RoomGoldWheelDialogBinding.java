/*
 * Turns an inflated room_gold_wheel_dialog view tree into an object with one final field per
 * required child. inflate builds the tree from the layout resource, can add it to a parent, and
 * then passes it to bind. bind looks up each child by ID in a fixed nested order and calls the
 * private constructor only once every lookup has returned a view. Otherwise it throws
 * NullPointerException with the resource name of the first ID it could not find. Each instance
 * holds references into the one tree it was bound to, and no state is shared between instances.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelDrawView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds every view of R.layout.room_gold_wheel_dialog. All 25 lookups are required, and an
 * instance exists only when all of them succeeded.
 */
public final class RoomGoldWheelDialogBinding implements ViewBinding {
    /**
     * All three are cast to GoldWheelDrawView in bind. If the layout declares a different class
     * under draw_time1, draw_time7 or draw_time77, bind throws ClassCastException instead of the
     * missing-view error.
     */
    public final GoldWheelDrawView drawTime1;
    public final GoldWheelDrawView drawTime7;
    public final GoldWheelDrawView drawTime77;
    /**
     * These three are cast to ConstraintLayout, so only that class or a subclass under
     * fl_draw_record, fv_lucky_list or fv_update_desc lets bind succeed.
     */
    public final ConstraintLayout flDrawRecord;
    public final ConstraintLayout fvLuckyList;
    public final ConstraintLayout fvUpdateDesc;
    /**
     * The seven ImageView fields accept any ImageView subclass in the layout, because bind only
     * casts to ImageView.
     */
    public final ImageView goldWheel;
    public final ImageView goldWheelFrame;
    public final ImageView icClose;
    public final ImageView icGoldWheelArrow;
    public final ImageView icGoldWheelTable;
    public final ImageView icProgressQuestion;
    public final ImageView icQuestion;
    /**
     * bind casts progress_bar to ProgressBar, so replacing it with another widget class breaks
     * binding with ClassCastException.
     */
    public final ProgressBar progressBar;
    /**
     * Fields typed as View take whatever class the layout declares under that ID. bind makes no
     * cast for them, so changing that element's class cannot break binding.
     */
    public final View progressContainer;
    /**
     * This is the layout's own top view, cast to ConstraintLayout. Unlike the PK binding, it is
     * never the caller's parent.
     */
    private final ConstraintLayout rootView;
    /**
     * ticket_container is looked up after progress_container, so it is reported missing only when
     * the seventeen earlier IDs were all found.
     */
    public final ConstraintLayout ticketContainer;
    public final ImageView ticketPoint;
    /**
     * The three TextView fields accept any TextView subclass, for example a Button, because the
     * cast goes no further than TextView.
     */
    public final TextView tvLuckyValue;
    public final TextView tvTicketValue;
    public final TextView tvTips;
    /**
     * These five come last in the lookup chain. A layout missing one of them still fails with its
     * own name in the message, but only when all earlier IDs are present.
     */
    public final View vDrawRecordBG;
    public final View vLuckyListBG;
    public final View vUpdateDescBG;
    public final View viewBg;
    public final View viewTopSpace;

    /**
     * Only bind calls this, and only with non-null references. Many parameters share a type, such
     * as seven ImageViews and five Views, so swapping two arguments of the same type still
     * compiles and silently binds the wrong view to a field.
     */
    private RoomGoldWheelDialogBinding(ConstraintLayout rootView, GoldWheelDrawView drawTime1, GoldWheelDrawView drawTime7, GoldWheelDrawView drawTime77, ConstraintLayout flDrawRecord, ConstraintLayout fvLuckyList, ConstraintLayout fvUpdateDesc, ImageView goldWheel, ImageView goldWheelFrame, ImageView icClose, ImageView icGoldWheelArrow, ImageView icGoldWheelTable, ImageView icProgressQuestion, ImageView icQuestion, ProgressBar progressBar, View progressContainer, ConstraintLayout ticketContainer, ImageView ticketPoint, TextView tvLuckyValue, TextView tvTicketValue, TextView tvTips, View vDrawRecordBG, View vLuckyListBG, View vUpdateDescBG, View viewBg, View viewTopSpace) {
        this.rootView = rootView;
        this.drawTime1 = drawTime1;
        this.drawTime7 = drawTime7;
        this.drawTime77 = drawTime77;
        this.flDrawRecord = flDrawRecord;
        this.fvLuckyList = fvLuckyList;
        this.fvUpdateDesc = fvUpdateDesc;
        this.goldWheel = goldWheel;
        this.goldWheelFrame = goldWheelFrame;
        this.icClose = icClose;
        this.icGoldWheelArrow = icGoldWheelArrow;
        this.icGoldWheelTable = icGoldWheelTable;
        this.icProgressQuestion = icProgressQuestion;
        this.icQuestion = icQuestion;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.ticketContainer = ticketContainer;
        this.ticketPoint = ticketPoint;
        this.tvLuckyValue = tvLuckyValue;
        this.tvTicketValue = tvTicketValue;
        this.tvTips = tvTips;
        this.vDrawRecordBG = vDrawRecordBG;
        this.vLuckyListBG = vLuckyListBG;
        this.vUpdateDescBG = vUpdateDescBG;
        this.viewBg = viewBg;
        this.viewTopSpace = viewTopSpace;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the layout's top
     * view without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        // This is the same object bind received as rootView, so it stays attached or detached
        // exactly as inflate left it.
        return this.rootView;
    }

    /**
     * Inflates detached with no parent. The caller must add getRoot() to a container itself.
     */
    public static RoomGoldWheelDialogBinding inflate(LayoutInflater inflater) {
        // The cast selects the three-argument overload. Because the parent is null, LayoutInflater
        // has no parent class to build layout params from, so the root's own layout_ attributes
        // are not applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Otherwise addView throws
     * NullPointerException after the layout has already been inflated.
     */
    public static RoomGoldWheelDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets LayoutInflater build layout params suited to
        // parent's class. It also makes inflate return the layout's own root, which bind needs.
        // The explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.room_gold_wheel_dialog, parent, false);
        // With the flag false, root stays unparented and the caller decides where to add it.
        if (attachToParent) {
            // addView with no explicit params keeps the layout params that inflate already built
            // from parent, so the root's layout_ attributes take effect here.
            parent.addView(root);
        }
        // Binding runs after addView. If a view is missing, the exception is thrown while root is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Uses the same fixed-order lookup chain as the PK binding. i tracks the last ID tried, so the
     * error names the first missing view.
     */
    public static RoomGoldWheelDialogBinding bind(View rootView) {
        // Example: if both draw_time1 and tv_tips are absent, i still holds draw_time1 when
        // control reaches the throw, because draw_time1 is tried first and nothing after it runs.
        int i = R.id.draw_time1;
        // ViewBindings.findChildViewById searches the root's children and their descendants. A
        // rootView that is not a ViewGroup makes this first lookup return null, so the error then
        // names draw_time1.
        GoldWheelDrawView drawTime1 = (GoldWheelDrawView) ViewBindings.findChildViewById(rootView, i);
        // Each check nests the next lookup inside it. A null result skips every deeper block and
        // falls through the closing braces to the throw at the end.
        if (drawTime1 != null) {
            i = R.id.draw_time7;
            GoldWheelDrawView drawTime7 = (GoldWheelDrawView) ViewBindings.findChildViewById(rootView, i);
            if (drawTime7 != null) {
                i = R.id.draw_time77;
                // The three draw views share one class. Their IDs must stay in the same order as
                // the constructor parameters, or the buttons are silently swapped.
                GoldWheelDrawView drawTime77 = (GoldWheelDrawView) ViewBindings.findChildViewById(rootView, i);
                if (drawTime77 != null) {
                    i = R.id.fl_draw_record;
                    // From here the cast type changes to ConstraintLayout. A wrong class under
                    // this ID throws ClassCastException during the lookup, before any null check
                    // runs.
                    ConstraintLayout flDrawRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (flDrawRecord != null) {
                        i = R.id.fv_lucky_list;
                        ConstraintLayout fvLuckyList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (fvLuckyList != null) {
                            i = R.id.fv_update_desc;
                            ConstraintLayout fvUpdateDesc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (fvUpdateDesc != null) {
                                i = R.id.gold_wheel;
                                // The ImageView lookups run in alphabetical ID order, so a missing
                                // gold_wheel is reported ahead of a missing ic_close.
                                ImageView goldWheel = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (goldWheel != null) {
                                    i = R.id.gold_wheel_frame;
                                    ImageView goldWheelFrame = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (goldWheelFrame != null) {
                                        i = R.id.ic_close;
                                        ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (icClose != null) {
                                            i = R.id.ic_gold_wheel_arrow;
                                            ImageView icGoldWheelArrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (icGoldWheelArrow != null) {
                                                i = R.id.ic_gold_wheel_table;
                                                ImageView icGoldWheelTable = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (icGoldWheelTable != null) {
                                                    i = R.id.ic_progress_question;
                                                    ImageView icProgressQuestion = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (icProgressQuestion != null) {
                                                        i = R.id.ic_question;
                                                        ImageView icQuestion = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (icQuestion != null) {
                                                            i = R.id.progress_bar;
                                                            // A ProgressBar subclass passes this cast. Any other
                                                            // view class under progress_bar throws before the
                                                            // null check.
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                                            if (progressBar != null) {
                                                                i = R.id.progress_container;
                                                                // This lookup has no cast, so it can fail only when
                                                                // progress_container is absent.
                                                                View progressContainer = ViewBindings.findChildViewById(rootView, i);
                                                                if (progressContainer != null) {
                                                                    i = R.id.ticket_container;
                                                                    ConstraintLayout ticketContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (ticketContainer != null) {
                                                                        i = R.id.ticket_point;
                                                                        ImageView ticketPoint = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (ticketPoint != null) {
                                                                            i = R.id.tv_lucky_value;
                                                                            // These three TextView lookups decide which text
                                                                            // field name appears in the error when more than one
                                                                            // is missing: tv_lucky_value first, then
                                                                            // tv_ticket_value, then tv_tips.
                                                                            TextView tvLuckyValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvLuckyValue != null) {
                                                                                i = R.id.tv_ticket_value;
                                                                                TextView tvTicketValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvTicketValue != null) {
                                                                                    i = R.id.tv_tips;
                                                                                    TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvTips != null) {
                                                                                        i = R.id.v_drawRecordBG;
                                                                                        // The R.id names here mix camel case with
                                                                                        // underscores and must match the layout's IDs
                                                                                        // exactly. Renaming v_drawRecordBG in the layout
                                                                                        // would break this reference at compile time.
                                                                                        View vDrawRecordBG = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (vDrawRecordBG != null) {
                                                                                            i = R.id.v_luckyListBG;
                                                                                            View vLuckyListBG = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (vLuckyListBG != null) {
                                                                                                i = R.id.v_updateDescBG;
                                                                                                View vUpdateDescBG = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (vUpdateDescBG != null) {
                                                                                                    i = R.id.view_bg;
                                                                                                    View viewBg = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (viewBg != null) {
                                                                                                        i = R.id.view_top_space;
                                                                                                        View viewTopSpace = ViewBindings.findChildViewById(rootView, i);
                                                                                                        // Entering this block means all 25 child lookups
                                                                                                        // returned views, so every constructor argument is
                                                                                                        // non-null.
                                                                                                        if (viewTopSpace != null) {
                                                                                                            // The root cast happens only after all 25 lookups
                                                                                                            // succeed. A root of another class therefore fails
                                                                                                            // here with ClassCastException, not with the
                                                                                                            // missing-view message.
                                                                                                            return new RoomGoldWheelDialogBinding((ConstraintLayout) rootView, drawTime1, drawTime7, drawTime77, flDrawRecord, fvLuckyList, fvUpdateDesc, goldWheel, goldWheelFrame, icClose, icGoldWheelArrow, icGoldWheelTable, icProgressQuestion, icQuestion, progressBar, progressContainer, ticketContainer, ticketPoint, tvLuckyValue, tvTicketValue, tvTips, vDrawRecordBG, vLuckyListBG, vUpdateDescBG, viewBg, viewTopSpace);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the ID that failed, for example one ending in
        // "id/tv_tips".
        String resourceName = rootView.getResources().getResourceName(i);
        // The failure is reported as a NullPointerException even though its cause is a layout
        // mismatch, so a caller catching other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
