/*
 * Wraps the activity_feedback layout, giving callers typed, final references to its text fields,
 * lists, photo picker and helper views. inflate builds the tree from R.layout.activity_feedback
 * and passes its root to bind, and bind can also be called on a tree that already exists. bind
 * checks each required id in turn and throws a NullPointerException naming the first one it cannot
 * find, so an instance exists only when every view is present.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are built only by bind through the private constructor, and each one stays tied to the
 * one tree it was bound from.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the view it is given to that type
   * twice.
   */
  private final ConstraintLayout rootView;

  public final TextView btnConstactUs;

  public final TextView btnSubmit;

  public final EditText edtFeedbackConstactInformation;

  public final EditText edtFeedbackProblemDesc;

  public final RecyclerView feedbackRcl;

  public final LinearLayout llFeedback;

  public final LinearLayout llFeedbackScreenshot;

  /**
   * This is the same object as rootView, not a separate child: bind fills it by casting the root
   * instead of looking up an id.
   */
  public final ConstraintLayout rootFeedbackView;

  public final ScrollView sclFeedback;

  public final SelectPhotoView spvFeedback;

  public final TextView tvFeedbackConstactInformationCount;

  public final TextView tvFeedbackContactTips;

  public final TextView tvFeedbackProblemDescCount;

  public final TextView tvFeedbackProblemDescTitle;

  public final TextView tvFeedbackTypeTitle;

  public final TextView tvScreenShotTips;

  public final View viewKeyborad;

  public final View viewMargin;

  /**
   * By the time this runs, bind has already checked that every argument is non-null.
   */
  private ActivityFeedbackBinding(ConstraintLayout rootView,
      TextView btnConstactUs, TextView btnSubmit,
      EditText edtFeedbackConstactInformation, EditText edtFeedbackProblemDesc,
      RecyclerView feedbackRcl, LinearLayout llFeedback,
      LinearLayout llFeedbackScreenshot, ConstraintLayout rootFeedbackView,
      ScrollView sclFeedback, SelectPhotoView spvFeedback,
      TextView tvFeedbackConstactInformationCount,
      TextView tvFeedbackContactTips, TextView tvFeedbackProblemDescCount,
      TextView tvFeedbackProblemDescTitle, TextView tvFeedbackTypeTitle,
      TextView tvScreenShotTips, View viewKeyborad, View viewMargin) {
    this.rootView = rootView;
    this.btnConstactUs = btnConstactUs;
    this.btnSubmit = btnSubmit;
    this.edtFeedbackConstactInformation = edtFeedbackConstactInformation;
    this.edtFeedbackProblemDesc = edtFeedbackProblemDesc;
    this.feedbackRcl = feedbackRcl;
    this.llFeedback = llFeedback;
    this.llFeedbackScreenshot = llFeedbackScreenshot;
    this.rootFeedbackView = rootFeedbackView;
    this.sclFeedback = sclFeedback;
    this.spvFeedback = spvFeedback;
    this.tvFeedbackConstactInformationCount = tvFeedbackConstactInformationCount;
    this.tvFeedbackContactTips = tvFeedbackContactTips;
    this.tvFeedbackProblemDescCount = tvFeedbackProblemDescCount;
    this.tvFeedbackProblemDescTitle = tvFeedbackProblemDescTitle;
    this.tvFeedbackTypeTitle = tvFeedbackTypeTitle;
    this.tvScreenShotTips = tvScreenShotTips;
    this.viewKeyborad = viewKeyborad;
    this.viewMargin = viewMargin;
  }

  /**
   * Returns the ConstraintLayout type directly, so callers do not need to cast the root.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to attach the root, for example
   * through setContentView.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's LayoutParams, and the
    // attach is done by hand only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and reports only the first id that is missing; a view of the
   * wrong type throws ClassCastException at its cast instead.
   */
  public static ActivityFeedbackBinding bind(View rootView) {
    int id;
    // Any break from a failed lookup jumps past the return to the error code below.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed.
      id = R.id.btn_constact_us;
      // A null from WebViewUtils.findViewByIdRecursive is treated as a missing view, and every id
      // here is required.
      TextView btnConstactUs = (TextView) WebViewUtils.findViewByIdRecursive(R.id.btn_constact_us, rootView);
      if (btnConstactUs == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) WebViewUtils.findViewByIdRecursive(R.id.btn_submit, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_feedback_constact_information;
      EditText edtFeedbackConstactInformation = (EditText) WebViewUtils.findViewByIdRecursive(R.id.edt_feedback_constact_information, rootView);
      if (edtFeedbackConstactInformation == null) {
        break missingId;
      }

      id = R.id.edt_feedback_problem_desc;
      EditText edtFeedbackProblemDesc = (EditText) WebViewUtils.findViewByIdRecursive(R.id.edt_feedback_problem_desc, rootView);
      if (edtFeedbackProblemDesc == null) {
        break missingId;
      }

      id = R.id.feedback_rcl;
      RecyclerView feedbackRcl = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.feedback_rcl, rootView);
      if (feedbackRcl == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.ll_feedback, rootView);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_feedback_screenshot;
      LinearLayout llFeedbackScreenshot = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.ll_feedback_screenshot, rootView);
      if (llFeedbackScreenshot == null) {
        break missingId;
      }

      // No lookup and no null check are needed, since the root is already in hand; id is not
      // updated, so this step cannot be the one named in a failure message.
      ConstraintLayout rootFeedbackView = (ConstraintLayout) rootView;

      id = R.id.scl_feedback;
      ScrollView sclFeedback = (ScrollView) WebViewUtils.findViewByIdRecursive(R.id.scl_feedback, rootView);
      if (sclFeedback == null) {
        break missingId;
      }

      id = R.id.spv_feedback;
      SelectPhotoView spvFeedback = (SelectPhotoView) WebViewUtils.findViewByIdRecursive(R.id.spv_feedback, rootView);
      if (spvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_constact_information_count;
      TextView tvFeedbackConstactInformationCount = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_feedback_constact_information_count, rootView);
      if (tvFeedbackConstactInformationCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback_contact_tips;
      TextView tvFeedbackContactTips = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_feedback_contact_tips, rootView);
      if (tvFeedbackContactTips == null) {
        break missingId;
      }

      id = R.id.tv_feedback_problem_desc_count;
      TextView tvFeedbackProblemDescCount = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_feedback_problem_desc_count, rootView);
      if (tvFeedbackProblemDescCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback_problem_desc_title;
      TextView tvFeedbackProblemDescTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_feedback_problem_desc_title, rootView);
      if (tvFeedbackProblemDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_title;
      TextView tvFeedbackTypeTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_feedback_type_title, rootView);
      if (tvFeedbackTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_shot_tips;
      TextView tvScreenShotTips = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_screen_shot_tips, rootView);
      if (tvScreenShotTips == null) {
        break missingId;
      }

      id = R.id.view_keyborad;
      // A plain View needs no cast, so this lookup can fail only by returning null.
      View viewKeyborad = WebViewUtils.findViewByIdRecursive(R.id.view_keyborad, rootView);
      if (viewKeyborad == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = WebViewUtils.findViewByIdRecursive(R.id.view_margin, rootView);
      if (viewMargin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, and
      // rootFeedbackView receives the same object.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnConstactUs, btnSubmit,
          edtFeedbackConstactInformation, edtFeedbackProblemDesc, feedbackRcl, llFeedback,
          llFeedbackScreenshot, rootFeedbackView, sclFeedback, spvFeedback,
          tvFeedbackConstactInformationCount, tvFeedbackContactTips, tvFeedbackProblemDescCount,
          tvFeedbackProblemDescTitle, tvFeedbackTypeTitle, tvScreenShotTips, viewKeyborad,
          viewMargin);
    }
    // For example, if view_margin is absent, id still holds R.id.view_margin, and getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time, so a layout missing a view fails straight away instead
    // of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
