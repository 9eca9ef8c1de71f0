/*
 * Gives typed references to eight child views of the dialog_room_free_gift_claim_record layout,
 * including an EmptyView, a ConstraintLayout Group and a RecyclerView, plus its ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind resolves each id in order and
 * returns an instance only if all eight exist; otherwise it throws with the first missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.EmptyView;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomFreeGiftClaimRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Group is a ConstraintLayout helper view; it is looked up among the children like the others
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Group groupRecords;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvColReward;

  @NonNull
  public final TextView tvColTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewContainer;

  /**
   * Only bind constructs an instance, after each lookup returned non-null.
   */
  private DialogRoomFreeGiftClaimRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull Group groupRecords, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvColReward, @NonNull TextView tvColTime,
      @NonNull TextView tvTitle, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.groupRecords = groupRecords;
    this.ivBg = ivBg;
    this.rvRecords = rvRecords;
    this.tvColReward = tvColReward;
    this.tvColTime = tvColTime;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFreeGiftClaimRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with parent.addView rather than through the inflater, so bind gets the layout root
   * and parent still provides layout params; true with a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogRoomFreeGiftClaimRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_free_gift_claim_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so a view of an unrelated class under one of these
   * ids throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static DialogRoomFreeGiftClaimRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if emptyView, group_records and ivBg resolve but rvRecords does not, id stays
    // R.id.rvRecords after the break and the four later lookups are skipped.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_records;
      Group groupRecords = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRecords == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tvColReward;
      TextView tvColReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColReward == null) {
        break missingId;
      }

      id = R.id.tvColTime;
      TextView tvColTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new DialogRoomFreeGiftClaimRecordBinding((ConstraintLayout) rootView, emptyView,
          groupRecords, ivBg, rvRecords, tvColReward, tvColTime, tvTitle, viewContainer);
    }
    // Reached only via a break; getResourceName gives the package:type/name text of the id left by
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
