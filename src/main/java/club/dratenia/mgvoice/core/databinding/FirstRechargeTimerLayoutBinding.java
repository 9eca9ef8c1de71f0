/*
 * Binds the views of a countdown layout made of hour, minute, second and sub-second text views,
 * separated by three divider images. inflate puts the layout's content straight into a parent
 * supplied by the caller and then hands that parent to bind, so the binding's root is the parent
 * itself rather than a new view. bind looks up all eight children in a fixed order. It either
 * returns a binding that holds every one of them or throws, naming the first ID it could not find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FirstRechargeTimerLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's parent, so getRoot
   * returns that container and not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHourDivider;

  @NonNull
  public final ImageView ivMinuteDivider;

  @NonNull
  public final ImageView ivSecondsDivider;

  @NonNull
  public final BaseCoreTextView timeHour;

  @NonNull
  public final BaseCoreTextView timeLeftIcon;

  @NonNull
  public final BaseCoreTextView timeMicroSeconds;

  @NonNull
  public final BaseCoreTextView timeMinutes;

  @NonNull
  public final BaseCoreTextView timeSeconds;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FirstRechargeTimerLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivHourDivider, @NonNull ImageView ivMinuteDivider,
      @NonNull ImageView ivSecondsDivider, @NonNull BaseCoreTextView timeHour,
      @NonNull BaseCoreTextView timeLeftIcon, @NonNull BaseCoreTextView timeMicroSeconds,
      @NonNull BaseCoreTextView timeMinutes, @NonNull BaseCoreTextView timeSeconds) {
    this.rootView = rootView;
    this.ivHourDivider = ivHourDivider;
    this.ivMinuteDivider = ivMinuteDivider;
    this.ivSecondsDivider = ivSecondsDivider;
    this.timeHour = timeHour;
    this.timeLeftIcon = timeLeftIcon;
    this.timeMicroSeconds = timeMicroSeconds;
    this.timeMinutes = timeMinutes;
    this.timeSeconds = timeSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a real parent, because the layout is attached to it at once and the parent then
   * serves as the binding root.
   */
  @NonNull
  public static FirstRechargeTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name before inflation, so the @NonNull contract holds even if a
    // caller ignores the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // calling this twice on one parent adds the content twice.
    inflater.inflate(R.layout.first_recharge_timer_layout, parent);
    // Binds the parent, not the result of inflate, so the lookups search everything now under
    // parent, including views it held before.
    return bind(parent);
  }

  /**
   * Takes a view that already contains the eight children, such as a parent filled by inflate, and
   * does no inflation itself.
   */
  @NonNull
  public static FirstRechargeTimerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, landing on the error path
    // with id still set to the failing entry. For example, if both the hour and minute dividers
    // are found but iv_seconds_divider is not, id equals R.id.iv_seconds_divider when the break
    // runs.
    missingId: {
      id = R.id.iv_hour_divider;
      ImageView ivHourDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHourDivider == null) {
        break missingId;
      }

      id = R.id.iv_minute_divider;
      ImageView ivMinuteDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteDivider == null) {
        break missingId;
      }

      id = R.id.iv_seconds_divider;
      ImageView ivSecondsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondsDivider == null) {
        break missingId;
      }

      id = R.id.time_hour;
      BaseCoreTextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_left_icon;
      BaseCoreTextView timeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftIcon == null) {
        break missingId;
      }

      id = R.id.time_micro_seconds;
      BaseCoreTextView timeMicroSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeMicroSeconds == null) {
        break missingId;
      }

      id = R.id.time_minutes;
      BaseCoreTextView timeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (timeMinutes == null) {
        break missingId;
      }

      id = R.id.time_seconds;
      BaseCoreTextView timeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeSeconds == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FirstRechargeTimerLayoutBinding(rootView, ivHourDivider, ivMinuteDivider,
          ivSecondsDivider, timeHour, timeLeftIcon, timeMicroSeconds, timeMinutes, timeSeconds);
    }
    // Turns the numeric ID into its resource name for the message. Only the first missing view in
    // lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
