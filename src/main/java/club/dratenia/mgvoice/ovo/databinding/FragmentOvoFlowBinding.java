/*
 * Binds the fragment_ovo_flow layout, a FrameLayout root with five required children, to final
 * typed fields. Inflate hands the new root to bind, which finds each child by id in a fixed order
 * and either builds the binding or throws, naming the first absent id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOvoFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView answer;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView name;

  @NonNull
  public final SimpleDraweeView reject;

  /**
   * Private; only bind constructs it, after all five lookups have succeeded, so no field is null.
   */
  private FragmentOvoFlowBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView answer,
      @NonNull SimpleDraweeView avatar, @NonNull TextView countDown, @NonNull TextView name,
      @NonNull SimpleDraweeView reject) {
    this.rootView = rootView;
    this.answer = answer;
    this.avatar = avatar;
    this.countDown = countDown;
    this.name = name;
    this.reject = reject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params, then attaches by hand when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ovo_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvoFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, and a null result breaks out with that id. With both avatar and
    // reject missing, the avatar id is the one reported.
    missingId: {
      id = R.id.answer;
      // Three children are SimpleDraweeView, the Fresco image view; a different class under these
      // ids fails the cast.
      SimpleDraweeView answer = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      SimpleDraweeView reject = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout runs only after all five children were found.
      return new FragmentOvoFlowBinding((FrameLayout) rootView, answer, avatar, countDown, name,
          reject);
    }
    // Turns the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
