/*
 * Binds layout_my_room_create_room_container, a ConstraintLayout root holding a label image, a
 * create-room block with title, description and image, a FrameLayout wrapper and an included room
 * item. bind resolves each child by id and passes the included item's view to
 * LayoutRoomItemRawBinding.bind, so that item's children are exposed through a nested binding. A
 * missing view at either level ends in a NullPointerException, so a returned binding has every
 * field filled.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyRoomCreateRoomContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned by casting in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMyRoomLabel;

  /**
   * A nested binding rather than a view; use tabMyRoomContainer.getRoot() for the included view
   * itself.
   */
  @NonNull
  public final LayoutRoomItemRawBinding tabMyRoomContainer;

  @NonNull
  public final ConstraintLayout tabMyRoomCreateContainer;

  @NonNull
  public final TextView tabMyRoomCreateRoomDesc;

  @NonNull
  public final ImageView tabMyRoomCreateRoomImg;

  @NonNull
  public final TextView tabMyRoomCreateRoomTitle;

  @NonNull
  public final FrameLayout tabMyRoomWholeContainer;

  private LayoutMyRoomCreateRoomContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivMyRoomLabel,
      @NonNull LayoutRoomItemRawBinding tabMyRoomContainer,
      @NonNull ConstraintLayout tabMyRoomCreateContainer,
      @NonNull TextView tabMyRoomCreateRoomDesc, @NonNull ImageView tabMyRoomCreateRoomImg,
      @NonNull TextView tabMyRoomCreateRoomTitle, @NonNull FrameLayout tabMyRoomWholeContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMyRoomLabel = ivMyRoomLabel;
    this.tabMyRoomContainer = tabMyRoomContainer;
    this.tabMyRoomCreateContainer = tabMyRoomCreateContainer;
    this.tabMyRoomCreateRoomDesc = tabMyRoomCreateRoomDesc;
    this.tabMyRoomCreateRoomImg = tabMyRoomCreateRoomImg;
    this.tabMyRoomCreateRoomTitle = tabMyRoomCreateRoomTitle;
    this.tabMyRoomWholeContainer = tabMyRoomWholeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyRoomCreateRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyRoomCreateRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attaching deferred, so bind gets the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_room_create_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyRoomCreateRoomContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before any id is assigned because it needs no lookup: the root is taken as is, and a
      // root of another type fails this cast with ClassCastException rather than the missing-view
      // message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_myRoomLabel;
      ImageView ivMyRoomLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_myRoomLabel);
      if (ivMyRoomLabel == null) {
        break missingId;
      }

      id = R.id.tab_my_room_container;
      // Looked up as a plain View because only its children are needed, and those are reached
      // through the nested binding below.
      View tabMyRoomContainer = ViewBindings.findChildViewById(rootView, R.id.tab_my_room_container);
      if (tabMyRoomContainer == null) {
        break missingId;
      }
      // Failures inside the included layout throw from LayoutRoomItemRawBinding.bind with that
      // layout's own missing id, so this method's message never names them; the nested lookups see
      // only this view's descendants.
      LayoutRoomItemRawBinding binding_tabMyRoomContainer = LayoutRoomItemRawBinding.bind(tabMyRoomContainer);

      id = R.id.tab_my_room_create_container;
      ConstraintLayout tabMyRoomCreateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tab_my_room_create_container);
      if (tabMyRoomCreateContainer == null) {
        break missingId;
      }

      id = R.id.tab_my_room_create_room_desc;
      TextView tabMyRoomCreateRoomDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_my_room_create_room_desc);
      if (tabMyRoomCreateRoomDesc == null) {
        break missingId;
      }

      id = R.id.tab_my_room_create_room_img;
      ImageView tabMyRoomCreateRoomImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tab_my_room_create_room_img);
      if (tabMyRoomCreateRoomImg == null) {
        break missingId;
      }

      id = R.id.tab_my_room_create_room_title;
      TextView tabMyRoomCreateRoomTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_my_room_create_room_title);
      if (tabMyRoomCreateRoomTitle == null) {
        break missingId;
      }

      id = R.id.tab_my_room_whole_container;
      FrameLayout tabMyRoomWholeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tab_my_room_whole_container);
      if (tabMyRoomWholeContainer == null) {
        break missingId;
      }

      return new LayoutMyRoomCreateRoomContainerBinding((ConstraintLayout) rootView, clRoot,
          ivMyRoomLabel, binding_tabMyRoomContainer, tabMyRoomCreateContainer,
          tabMyRoomCreateRoomDesc, tabMyRoomCreateRoomImg, tabMyRoomCreateRoomTitle,
          tabMyRoomWholeContainer);
    }
    // id still holds the last id attempted, so a missing tab_my_room_create_room_img is reported
    // by name even though every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
