/*
 * Binds a layout with a LinearLayout root and a single ImageView child. inflate creates the view
 * detached and adds it to a parent only when asked. bind either wraps both views or throws, naming
 * the missing child.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ChatCpCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cpCertificate;

  private ChatCpCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cpCertificate) {
    this.rootView = rootView;
    this.cpCertificate = cpCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCpCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCpCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_cp_certificate, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCpCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_certificate;
      ImageView cpCertificate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpCertificate == null) {
        break missingId;
      }

      // Returns as soon as the single required child is found; the root must be a LinearLayout for
      // the cast to succeed.
      return new ChatCpCertificateBinding((LinearLayout) rootView, cpCertificate);
    }
    // Only cp_certificate is ever looked up, so this message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
