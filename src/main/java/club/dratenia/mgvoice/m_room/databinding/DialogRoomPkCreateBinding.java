/*
 * Binds the twenty-nine child views of the dialog_room_pk_create layout, whose root is a
 * LinearLayout, to public final fields so dialog code can read and set them directly. inflate
 * builds the tree from that layout and calls bind, and bind may also be handed a tree inflated
 * elsewhere. bind looks up each id under the root in the fixed order written below, casting each
 * result to its declared type. It calls the private constructor only after the last lookup,
 * tv_title, succeeds. A gap anywhere stops the walk at that id and raises a NullPointerException
 * naming it, so a half-filled binding is never returned.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import app.webview.WebViewUtils;

public final class DialogRoomPkCreateBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed only through getRoot with its
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  public final DrawableButton btnConfirmPK;

  /**
   * Both EditText fields are plain references; the binding itself never reads or checks their
   * text.
   */
  public final EditText etBet;

  public final EditText etCustomBet;

  public final ImageView ivClose;

  /**
   * ivPkA and ivPkB are typed as BaseImageView, so bind casts them to that subclass, and a plain
   * ImageView under those ids would throw ClassCastException.
   */
  public final BaseImageView ivPkA;

  public final ImageView ivPkAbg;

  public final BaseImageView ivPkB;

  public final ImageView ivPkBbg;

  /**
   * The five duration RadioButtons and the two RadioGroups are bound as separate fields; the
   * binding leaves which button is checked entirely to the caller.
   */
  public final RadioButton rb10min;

  public final RadioButton rb1hour;

  public final RadioButton rb2hour;

  public final RadioButton rb30min;

  public final RadioButton rb5min;

  public final RadioGroup rgDuration1;

  public final RadioGroup rgDuration2;

  public final TextView tvBetLabel;

  public final TextView tvCustomizeLabel;

  public final TextView tvEarn;

  public final TextView tvEarnLabel;

  public final TextView tvEndTimeLabel;

  public final TextView tvRoomAID;

  public final TextView tvRoomAName;

  public final TextView tvRoomBID;

  public final TextView tvRoomBName;

  public final TextView tvRuleLabel;

  public final TextView tvRules;

  public final TextView tvStartTime;

  public final TextView tvStartTimeLabel;

  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only with references it has already checked for null, so
   * every field stays non-null for the life of the binding.
   */
  private DialogRoomPkCreateBinding(LinearLayout rootView,
      DrawableButton btnConfirmPK, EditText etBet, EditText etCustomBet,
      ImageView ivClose, BaseImageView ivPkA, ImageView ivPkAbg,
      BaseImageView ivPkB, ImageView ivPkBbg, RadioButton rb10min,
      RadioButton rb1hour, RadioButton rb2hour, RadioButton rb30min,
      RadioButton rb5min, RadioGroup rgDuration1, RadioGroup rgDuration2,
      TextView tvBetLabel, TextView tvCustomizeLabel, TextView tvEarn,
      TextView tvEarnLabel, TextView tvEndTimeLabel, TextView tvRoomAID,
      TextView tvRoomAName, TextView tvRoomBID, TextView tvRoomBName,
      TextView tvRuleLabel, TextView tvRules, TextView tvStartTime,
      TextView tvStartTimeLabel, TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmPK = btnConfirmPK;
    this.etBet = etBet;
    this.etCustomBet = etCustomBet;
    this.ivClose = ivClose;
    this.ivPkA = ivPkA;
    this.ivPkAbg = ivPkAbg;
    this.ivPkB = ivPkB;
    this.ivPkBbg = ivPkBbg;
    this.rb10min = rb10min;
    this.rb1hour = rb1hour;
    this.rb2hour = rb2hour;
    this.rb30min = rb30min;
    this.rb5min = rb5min;
    this.rgDuration1 = rgDuration1;
    this.rgDuration2 = rgDuration2;
    this.tvBetLabel = tvBetLabel;
    this.tvCustomizeLabel = tvCustomizeLabel;
    this.tvEarn = tvEarn;
    this.tvEarnLabel = tvEarnLabel;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvRoomAID = tvRoomAID;
    this.tvRoomAName = tvRoomAName;
    this.tvRoomBID = tvRoomBID;
    this.tvRoomBName = tvRoomBName;
    this.tvRuleLabel = tvRuleLabel;
    this.tvRules = tvRules;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, narrowing the View type that
   * ViewBinding declares.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach, so the caller must add the
   * root to a window or container.
   */
  public static DialogRoomPkCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRoomPkCreateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Inflating with attach
    // true would return parent rather than the new root, and bind would then search the wrong
    // tree. With attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_pk_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing id. Because lookups follow the order below, a layout lacking
   * both et_bet and tv_title reports et_bet. A view of the wrong type surfaces as
   * ClassCastException from its cast rather than through this message.
   */
  public static DialogRoomPkCreateBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block is the only way to skip the constructor call at its end;
    // id at that moment holds the id that failed.
    missingId: {
      id = R.id.btn_confirmPK;
      DrawableButton btnConfirmPK = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.btn_confirmPK, rootView);
      if (btnConfirmPK == null) {
        break missingId;
      }

      id = R.id.et_bet;
      EditText etBet = (EditText) WebViewUtils.findViewByIdRecursive(R.id.et_bet, rootView);
      if (etBet == null) {
        break missingId;
      }

      id = R.id.et_customBet;
      EditText etCustomBet = (EditText) WebViewUtils.findViewByIdRecursive(R.id.et_customBet, rootView);
      if (etCustomBet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_close, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pkA;
      BaseImageView ivPkA = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkA, rootView);
      if (ivPkA == null) {
        break missingId;
      }

      id = R.id.iv_pkAbg;
      ImageView ivPkAbg = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkAbg, rootView);
      if (ivPkAbg == null) {
        break missingId;
      }

      id = R.id.iv_pkB;
      BaseImageView ivPkB = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkB, rootView);
      if (ivPkB == null) {
        break missingId;
      }

      id = R.id.iv_pkBbg;
      ImageView ivPkBbg = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkBbg, rootView);
      if (ivPkBbg == null) {
        break missingId;
      }

      id = R.id.rb_10min;
      RadioButton rb10min = (RadioButton) WebViewUtils.findViewByIdRecursive(R.id.rb_10min, rootView);
      if (rb10min == null) {
        break missingId;
      }

      id = R.id.rb_1hour;
      RadioButton rb1hour = (RadioButton) WebViewUtils.findViewByIdRecursive(R.id.rb_1hour, rootView);
      if (rb1hour == null) {
        break missingId;
      }

      id = R.id.rb_2hour;
      RadioButton rb2hour = (RadioButton) WebViewUtils.findViewByIdRecursive(R.id.rb_2hour, rootView);
      if (rb2hour == null) {
        break missingId;
      }

      id = R.id.rb_30min;
      RadioButton rb30min = (RadioButton) WebViewUtils.findViewByIdRecursive(R.id.rb_30min, rootView);
      if (rb30min == null) {
        break missingId;
      }

      id = R.id.rb_5min;
      RadioButton rb5min = (RadioButton) WebViewUtils.findViewByIdRecursive(R.id.rb_5min, rootView);
      if (rb5min == null) {
        break missingId;
      }

      // The two groups are looked up after all five buttons, so a missing button is reported
      // before a missing group.
      id = R.id.rg_duration1;
      RadioGroup rgDuration1 = (RadioGroup) WebViewUtils.findViewByIdRecursive(R.id.rg_duration1, rootView);
      if (rgDuration1 == null) {
        break missingId;
      }

      id = R.id.rg_duration2;
      RadioGroup rgDuration2 = (RadioGroup) WebViewUtils.findViewByIdRecursive(R.id.rg_duration2, rootView);
      if (rgDuration2 == null) {
        break missingId;
      }

      id = R.id.tv_betLabel;
      TextView tvBetLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_betLabel, rootView);
      if (tvBetLabel == null) {
        break missingId;
      }

      id = R.id.tv_customizeLabel;
      TextView tvCustomizeLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_customizeLabel, rootView);
      if (tvCustomizeLabel == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_earn, rootView);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_earnLabel;
      TextView tvEarnLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_earnLabel, rootView);
      if (tvEarnLabel == null) {
        break missingId;
      }

      id = R.id.tv_endTimeLabel;
      TextView tvEndTimeLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_endTimeLabel, rootView);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_roomAID;
      TextView tvRoomAID = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomAID, rootView);
      if (tvRoomAID == null) {
        break missingId;
      }

      id = R.id.tv_roomAName;
      TextView tvRoomAName = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomAName, rootView);
      if (tvRoomAName == null) {
        break missingId;
      }

      id = R.id.tv_roomBID;
      TextView tvRoomBID = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomBID, rootView);
      if (tvRoomBID == null) {
        break missingId;
      }

      id = R.id.tv_roomBName;
      TextView tvRoomBName = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomBName, rootView);
      if (tvRoomBName == null) {
        break missingId;
      }

      id = R.id.tv_ruleLabel;
      TextView tvRuleLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_ruleLabel, rootView);
      if (tvRuleLabel == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_rules, rootView);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_startTime, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_startTimeLabel;
      TextView tvStartTimeLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_startTimeLabel, rootView);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      // tv_title is the last lookup; reaching the constructor means all twenty-nine views were
      // found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup. A root of
      // another type therefore walks the full list before failing with ClassCastException.
      return new DialogRoomPkCreateBinding((LinearLayout) rootView, btnConfirmPK, etBet,
          etCustomBet, ivClose, ivPkA, ivPkAbg, ivPkB, ivPkBbg, rb10min, rb1hour, rb2hour, rb30min,
          rb5min, rgDuration1, rgDuration2, tvBetLabel, tvCustomizeLabel, tvEarn, tvEarnLabel,
          tvEndTimeLabel, tvRoomAID, tvRoomAName, tvRoomBID, tvRoomBName, tvRuleLabel, tvRules,
          tvStartTime, tvStartTimeLabel, tvTitle);
    }
    // Reached only by a break. It resolves the failing numeric id to its resource name so the
    // message is readable; for example, a layout without tv_rules yields a message ending in that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
