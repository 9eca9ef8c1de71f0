/*
 * Gives typed access to the views of the view_cp_mic_wave_group layout. inflate builds the tree
 * from that resource and hands its root to bind. bind looks up each required child by ID, casts it
 * to its declared type and passes the whole set to the private constructor. Callers either inflate
 * a fresh tree or call bind on a tree they already hold. Every field is final and set once in
 * bind, so each keeps the view found at that moment.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private; a returned binding therefore
 * always has all of its views.
 */
public final class ViewCpMicWaveGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.cl_firstRow; like every public field here it is non-null once bind
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat clFirstRow;

  @NonNull
  public final LinearLayoutCompat clFourthRow;

  @NonNull
  public final LinearLayoutCompat clSecondRow;

  /**
   * The four special columns and clSpecialRow must be ConstraintLayouts; a view of another class
   * under these IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clSpecialColumn1;

  @NonNull
  public final ConstraintLayout clSpecialColumn2;

  @NonNull
  public final ConstraintLayout clSpecialColumn3;

  @NonNull
  public final ConstraintLayout clSpecialColumn4;

  @NonNull
  public final ConstraintLayout clSpecialRow;

  @NonNull
  public final LinearLayoutCompat clThirdRow;

  /**
   * The twenty numbered stubs are declared in name order, so vsMicCPWave10 sits between 1 and 11
   * rather than after 9; the constructor and bind use the same order.
   */
  @NonNull
  public final ViewStub vsMicCPWave1;

  @NonNull
  public final ViewStub vsMicCPWave10;

  @NonNull
  public final ViewStub vsMicCPWave11;

  @NonNull
  public final ViewStub vsMicCPWave12;

  @NonNull
  public final ViewStub vsMicCPWave13;

  @NonNull
  public final ViewStub vsMicCPWave14;

  @NonNull
  public final ViewStub vsMicCPWave15;

  @NonNull
  public final ViewStub vsMicCPWave16;

  @NonNull
  public final ViewStub vsMicCPWave17;

  @NonNull
  public final ViewStub vsMicCPWave18;

  @NonNull
  public final ViewStub vsMicCPWave19;

  @NonNull
  public final ViewStub vsMicCPWave2;

  @NonNull
  public final ViewStub vsMicCPWave20;

  @NonNull
  public final ViewStub vsMicCPWave3;

  @NonNull
  public final ViewStub vsMicCPWave4;

  @NonNull
  public final ViewStub vsMicCPWave5;

  @NonNull
  public final ViewStub vsMicCPWave6;

  @NonNull
  public final ViewStub vsMicCPWave7;

  @NonNull
  public final ViewStub vsMicCPWave8;

  @NonNull
  public final ViewStub vsMicCPWave9;

  @NonNull
  public final ViewStub vsMicCPWaveSpecial;

  /**
   * Stores the views exactly as given. Many parameters share a type, so a swapped argument in the
   * call from bind would still compile but attach a stub to the wrong field.
   */
  private ViewCpMicWaveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clFirstRow, @NonNull LinearLayoutCompat clFourthRow,
      @NonNull LinearLayoutCompat clSecondRow, @NonNull ConstraintLayout clSpecialColumn1,
      @NonNull ConstraintLayout clSpecialColumn2, @NonNull ConstraintLayout clSpecialColumn3,
      @NonNull ConstraintLayout clSpecialColumn4, @NonNull ConstraintLayout clSpecialRow,
      @NonNull LinearLayoutCompat clThirdRow, @NonNull ViewStub vsMicCPWave1,
      @NonNull ViewStub vsMicCPWave10, @NonNull ViewStub vsMicCPWave11,
      @NonNull ViewStub vsMicCPWave12, @NonNull ViewStub vsMicCPWave13,
      @NonNull ViewStub vsMicCPWave14, @NonNull ViewStub vsMicCPWave15,
      @NonNull ViewStub vsMicCPWave16, @NonNull ViewStub vsMicCPWave17,
      @NonNull ViewStub vsMicCPWave18, @NonNull ViewStub vsMicCPWave19,
      @NonNull ViewStub vsMicCPWave2, @NonNull ViewStub vsMicCPWave20,
      @NonNull ViewStub vsMicCPWave3, @NonNull ViewStub vsMicCPWave4,
      @NonNull ViewStub vsMicCPWave5, @NonNull ViewStub vsMicCPWave6,
      @NonNull ViewStub vsMicCPWave7, @NonNull ViewStub vsMicCPWave8,
      @NonNull ViewStub vsMicCPWave9, @NonNull ViewStub vsMicCPWaveSpecial) {
    this.rootView = rootView;
    this.clFirstRow = clFirstRow;
    this.clFourthRow = clFourthRow;
    this.clSecondRow = clSecondRow;
    this.clSpecialColumn1 = clSpecialColumn1;
    this.clSpecialColumn2 = clSpecialColumn2;
    this.clSpecialColumn3 = clSpecialColumn3;
    this.clSpecialColumn4 = clSpecialColumn4;
    this.clSpecialRow = clSpecialRow;
    this.clThirdRow = clThirdRow;
    this.vsMicCPWave1 = vsMicCPWave1;
    this.vsMicCPWave10 = vsMicCPWave10;
    this.vsMicCPWave11 = vsMicCPWave11;
    this.vsMicCPWave12 = vsMicCPWave12;
    this.vsMicCPWave13 = vsMicCPWave13;
    this.vsMicCPWave14 = vsMicCPWave14;
    this.vsMicCPWave15 = vsMicCPWave15;
    this.vsMicCPWave16 = vsMicCPWave16;
    this.vsMicCPWave17 = vsMicCPWave17;
    this.vsMicCPWave18 = vsMicCPWave18;
    this.vsMicCPWave19 = vsMicCPWave19;
    this.vsMicCPWave2 = vsMicCPWave2;
    this.vsMicCPWave20 = vsMicCPWave20;
    this.vsMicCPWave3 = vsMicCPWave3;
    this.vsMicCPWave4 = vsMicCPWave4;
    this.vsMicCPWave5 = vsMicCPWave5;
    this.vsMicCPWave6 = vsMicCPWave6;
    this.vsMicCPWave7 = vsMicCPWave7;
    this.vsMicCPWave8 = vsMicCPWave8;
    this.vsMicCPWave9 = vsMicCPWave9;
    this.vsMicCPWaveSpecial = vsMicCPWaveSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpMicWaveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the parent gives no layout params and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpMicWaveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_cp_mic_wave_group, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required ID is missing the tree is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewCpMicWaveGroupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup the break leaves it set to that ID for
    // the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.cl_firstRow;
      // The cast runs before the null check: a view of the wrong class throws ClassCastException
      // instead of the missing-view error, and a null result casts without error.
      LinearLayoutCompat clFirstRow = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clFirstRow == null) {
        break missingId;
      }

      id = R.id.cl_fourthRow;
      LinearLayoutCompat clFourthRow = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clFourthRow == null) {
        break missingId;
      }

      id = R.id.cl_secondRow;
      LinearLayoutCompat clSecondRow = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSecondRow == null) {
        break missingId;
      }

      id = R.id.cl_specialColumn1;
      ConstraintLayout clSpecialColumn1 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSpecialColumn1 == null) {
        break missingId;
      }

      id = R.id.cl_specialColumn2;
      ConstraintLayout clSpecialColumn2 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSpecialColumn2 == null) {
        break missingId;
      }

      id = R.id.cl_specialColumn3;
      ConstraintLayout clSpecialColumn3 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSpecialColumn3 == null) {
        break missingId;
      }

      id = R.id.cl_specialColumn4;
      ConstraintLayout clSpecialColumn4 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSpecialColumn4 == null) {
        break missingId;
      }

      id = R.id.cl_specialRow;
      ConstraintLayout clSpecialRow = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSpecialRow == null) {
        break missingId;
      }

      id = R.id.cl_thirdRow;
      LinearLayoutCompat clThirdRow = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clThirdRow == null) {
        break missingId;
      }

      // Stubs are checked in name order 1, 10 to 19, 2, 20, 3 to 9. If both vs_micCPWave2 and
      // vs_micCPWave12 were absent, the error would name vs_micCPWave12, the first one reached.
      id = R.id.vs_micCPWave1;
      ViewStub vsMicCPWave1 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave1 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave10;
      ViewStub vsMicCPWave10 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave10 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave11;
      ViewStub vsMicCPWave11 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave11 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave12;
      ViewStub vsMicCPWave12 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave12 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave13;
      ViewStub vsMicCPWave13 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave13 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave14;
      ViewStub vsMicCPWave14 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave14 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave15;
      ViewStub vsMicCPWave15 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave15 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave16;
      ViewStub vsMicCPWave16 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave16 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave17;
      ViewStub vsMicCPWave17 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave17 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave18;
      ViewStub vsMicCPWave18 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave18 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave19;
      ViewStub vsMicCPWave19 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave19 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave2;
      ViewStub vsMicCPWave2 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave2 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave20;
      ViewStub vsMicCPWave20 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave20 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave3;
      ViewStub vsMicCPWave3 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave3 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave4;
      ViewStub vsMicCPWave4 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave4 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave5;
      ViewStub vsMicCPWave5 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave5 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave6;
      ViewStub vsMicCPWave6 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave6 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave7;
      ViewStub vsMicCPWave7 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave7 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave8;
      ViewStub vsMicCPWave8 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave8 == null) {
        break missingId;
      }

      id = R.id.vs_micCPWave9;
      ViewStub vsMicCPWave9 = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWave9 == null) {
        break missingId;
      }

      // The special stub is checked last, so it is reported only when every numbered stub and
      // container was found.
      id = R.id.vs_micCPWaveSpecial;
      ViewStub vsMicCPWaveSpecial = (ViewStub) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vsMicCPWaveSpecial == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new ViewCpMicWaveGroupBinding((ConstraintLayout) rootView, clFirstRow, clFourthRow,
          clSecondRow, clSpecialColumn1, clSpecialColumn2, clSpecialColumn3, clSpecialColumn4,
          clSpecialRow, clThirdRow, vsMicCPWave1, vsMicCPWave10, vsMicCPWave11, vsMicCPWave12,
          vsMicCPWave13, vsMicCPWave14, vsMicCPWave15, vsMicCPWave16, vsMicCPWave17, vsMicCPWave18,
          vsMicCPWave19, vsMicCPWave2, vsMicCPWave20, vsMicCPWave3, vsMicCPWave4, vsMicCPWave5,
          vsMicCPWave6, vsMicCPWave7, vsMicCPWave8, vsMicCPWave9, vsMicCPWaveSpecial);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
