/*
 * Collects image-load options in a mutable Builder and runs them through Fresco. load() snapshots
 * the builder into an ImageConfig and resolves a Uri from resId or url. With a bitmapCallback it
 * fetches a decoded bitmap through the pipeline. Otherwise it requires a BaseImageView, builds a
 * drawee hierarchy (placeholder, failure, overlay, rounding, border, grayscale) and a controller
 * with resize and decode options, and installs both on the view. prefetch() only warms the disk
 * cache for url. If Fresco is not initialized, both return doing nothing.
 */
package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;


import app.common.context.AppContextHolder;

import app.common.resource.ResourceHelper;


import java.util.Arrays;
import java.util.List;

import app.image.StringFormatter;

import com.facebook.common.internal.Preconditions;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;

public final class ImageConfig {
  public final Context context;
  public final int failureResId;
  public final int placeholderResId;
  public final int overlayResId;
  /**
   * The constructor copies the builder's reference, so mutating that Size object after load also
   * changes this snapshot.
   */
  public final Size size;
  public final String url;
  public final int resId;
  public final View view;
  public final ImageCallback callback;
  public final ImageListener listener;
  public final boolean circular;
  public final int radiusPx;
  public final int borderColor;
  public final int borderWidth;
  public final boolean fadeEnabled;
  public final ImageView.ScaleType scaleType;
  public final ImageView.ScaleType failureScaleType;
  public final BitmapCallback bitmapCallback;
  public final boolean progressive;
  public final boolean grayscale;

  /**
   * Requested pixel size; load() ignores it unless both sides are positive.
   */
  public static final class Size {
    public int width;
    public int height;
  }

  /**
   * Copies every Builder field except overlayCallback, which only prefetch uses.
   */
  public ImageConfig(Builder builder) {
    this.context = builder.context;
    this.failureResId = builder.failureResId;
    this.placeholderResId = builder.placeholderResId;
    this.overlayResId = builder.overlayResId;
    this.size = builder.size;
    this.url = builder.url;
    this.resId = builder.resId;
    this.view = builder.view;
    this.callback = builder.callback;
    this.listener = builder.listener;
    this.circular = builder.circular;
    this.radiusPx = builder.radiusPx;
    this.borderColor = builder.borderColor;
    this.borderWidth = builder.borderWidth;
    this.fadeEnabled = builder.fadeEnabled;
    this.scaleType = builder.scaleType;
    this.failureScaleType = builder.failureScaleType;
    this.bitmapCallback = builder.bitmapCallback;
    this.progressive = builder.progressive;
    this.grayscale = builder.grayscale;
  }

  public static final class Builder {
    public Context context;
    public LoadCallback overlayCallback;
    public View view;
    public String url;
    public int resId;
    public int radiusPx;
    public int placeholderResId;
    public int overlayResId;
    public int borderWidth;
    public int borderColor;
    public boolean progressive;
    public ImageView.ScaleType scaleType;
    public ImageView.ScaleType failureScaleType;
    public boolean grayscale;
    public Size size;
    public boolean circular;
    public boolean fadeEnabled;
    public int failureResId;
    public ImageListener listener;
    public ImageCallback callback;
    public BitmapCallback bitmapCallback;

    /**
     * Uses url only, never resId; with Fresco uninitialized, a null context or an empty url it
     * returns without calling overlayCallback.
     */
    public final void prefetch() {
      Context context = this.context;
      String url = this.url;
      LoadCallback callback = this.overlayCallback;
      if (Fresco.hasBeenInitialized() && context != null && !TextUtils.isEmpty(url)) {
        // CallerThreadExecutor runs PrefetchDataSubscriber on whichever thread delivers the
        // result, not necessarily the main thread.
        Fresco.getImagePipeline()
            .prefetchToDiskCache(
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), context)
            .subscribe(new PrefetchDataSubscriber(callback, context), CallerThreadExecutor.getInstance());
      }
    }

    /**
     * Unit 1 is dip, so 8 dp at density 2.0 stores 16 px; view must be set first, and the int cast
     * truncates fractions.
     */
    public final Builder setRadiusDp(int dp) {
      this.radiusPx =
          (int)
              TypedValue.applyDimension(
                  1, dp, this.view.getContext().getApplicationContext().getResources().getDisplayMetrics());
      return this;
    }

    /**
     * Unit 0 is plain pixels, so px is stored unchanged; view must still be set, and nothing is
     * returned for chaining.
     */
    public final void setRadiusPx(int px) {
      this.radiusPx =
          (int)
              TypedValue.applyDimension(
                  0,
                  px,
                  this.view.getContext().getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Without a view the earlier borderColor stays.
     */
    public final void setBorderColorRes(int res) {
      View view = this.view;
      if (view != null && view.getResources() != null) {
        this.borderColor = view.getResources().getColor(res);
      }

    }

    /**
     * Allocates a new Size each time, so configs built earlier keep theirs.
     */
    public final void setSize(int width, int height) {
      Size size = new Size();
      size.width = width;
      size.height = height;
      this.size = size;
    }

    public final void load() {
      // Taken first, so builder changes made after this call do not affect this load.
      ImageConfig config = new ImageConfig(this);
      // No callback, listener or bitmapCallback is told when this returns.
      if (!Fresco.hasBeenInitialized()) {
        return;
      }
      Uri uri;
      // resId wins over url unless it is 0 or -1.
      if (config.resId != -1 && config.resId != 0) {
        uri = Uri.parse("res://club.dratenia.mgvoice.common/" + config.resId);
      } else if (!TextUtils.isEmpty(config.url) && (config.url == null || (!config.url.startsWith("http")) && !config.url.startsWith("https")) && (config.url == null || !config.url.startsWith("asset"))) {
        uri = Uri.parse("file://" + config.url);
        // content: urls replace the file: Uri just built and keep their own scheme.
        if (config.url.startsWith("content:")) {
          uri = Uri.parse(config.url);
        }
      } else if (!TextUtils.isEmpty(config.url)) {
        // http, https and asset urls are parsed as given; a parse failure leaves uri null.
        try {
          uri = Uri.parse(config.url);
        } catch (Throwable e) {
          uri = null;
        }
      } else {
        uri = null;
      }
      // A load with no resId and an empty url still runs with an empty source.
      if (uri == null) {
        uri = Uri.EMPTY;
      }
      View view = config.view;
      Size size = config.size;
      // This path never touches the view hierarchy and returns once the fetch starts.
      if (config.bitmapCallback != null) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder build = ImageRequestBuilder.newBuilderWithSource(uri);
        if (size != null && size.width > 0 && size.height > 0) {
          build.setResizeOptions(new ResizeOptions(size.width, size.height));
        }
        ImageRequest request = build.build();
        Context context = config.context;
        if (context == null) {
          if (view != null) {
            context = view.getContext();
          }
        }
        if (context == null) {
           // With neither a context nor a view, no fetch is made and the load is reported as
           // cancelled.
           config.bitmapCallback.onCancel();
        } else {
          // UiThreadImmediateExecutorService runs the subscriber at once when on the UI thread and
          // posts it there otherwise.
          imagePipeline
              .fetchDecodedImage(request, context)
              .subscribe(new BitmapDataSubscriber(config), UiThreadImmediateExecutorService.getInstance());
        }
        return;
      }
      View target = (ImageView) view;
      // Rejected before any layout params are changed.
      if (!(target instanceof BaseImageView)) {
        // Outside release builds a plain ImageView is a programming error.
        String buildType = AppContextHolder.version;
        // A blank version, or one without release in any letter case, throws; a release build
        // returns with nothing loaded.
        if (StringFormatter.isBlank(buildType) || !buildType.toLowerCase().contains("release")) {
          throw new RuntimeException("this imageView   must be BaseImageView or child of BaseImageView");
        }
        return;
      }
      ViewGroup.LayoutParams params = target.getLayoutParams();
      // A view with no params gets 200 by 200, so the size checks below always have values.
      if (params == null) {
        params = new ViewGroup.LayoutParams(200, 200);
      }
      // WRAP_CONTENT (-2) becomes MATCH_PARENT (-1) on each side and is written back to the view,
      // changing its layout.
      if (params.width == -2) {
        params.width = -1;
      }
      if (params.height == -2) {
        params.height = -1;
      }
      target.setLayoutParams(params);
      Resources res = target.getContext().getResources();
      GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(res);
      // Overlay, placeholder and failure ids of 0 or -1 mean none; an overlay that resolves to no
      // drawable clears the overlays.
      if (config.overlayResId != -1 && config.overlayResId != 0) {
        Drawable drawable = ResourceHelper.getDrawable(config.overlayResId);
        if (drawable == null) {
          hierarchyBuilder.setOverlays(null);
        } else {
          hierarchyBuilder.setOverlays(Arrays.asList(drawable));
        }
      }

      if (config.placeholderResId != -1 && config.placeholderResId != 0) {
        Drawable drawable2 = res.getDrawable(config.placeholderResId);
        hierarchyBuilder.setPlaceholderImage(drawable2);
      }

      if (config.scaleType != null) {
        hierarchyBuilder.setActualImageScaleType(convertScaleType(config.scaleType));
      }

      if (config.failureScaleType != null) {
        hierarchyBuilder.setFailureImageScaleType(convertScaleType(config.failureScaleType));
      }

      if (config.failureResId != -1 && config.failureResId != 0) {
        Drawable drawable3 = res.getDrawable(config.failureResId);
        hierarchyBuilder.setFailureImage(drawable3);
      }

      // One RoundingParams collects the circle, border and radius settings, each step re-setting
      // it on the builder. Later steps therefore add to earlier ones, and with none of them no
      // rounding is applied.
      RoundingParams rounding = new RoundingParams();
      if (config.circular) {
        rounding.setRoundAsCircle(true);
        hierarchyBuilder.setRoundingParams(rounding);
      }

      if (config.grayscale) {
        if (grayFilter == null) {
          ColorMatrix colorMatrix = new ColorMatrix();
          colorMatrix.setSaturation(0.0F);
          grayFilter = new ColorMatrixColorFilter(colorMatrix);
        }

        hierarchyBuilder.setActualImageColorFilter(grayFilter);
      }

      // The fade duration is always zero; fadeEnabled only turns on animation autoplay and lifts
      // the forced static decode.
      hierarchyBuilder.setFadeDuration(0);
      if (config.borderWidth > 0) {
        int i = config.borderColor;
        // A border colour of 0 becomes -1, which as an ARGB int is opaque white.
        if (i == 0) {
          i = -1;
        }

        float width = (float) config.borderWidth;
        Preconditions.checkArgument(width >= 0.0F, "the border width cannot be < 0");
        rounding.setBorder(i, width);
        float padding = 0;
        Preconditions.checkArgument(padding >= 0.0F, "the padding cannot be < 0");
        rounding.setPadding(padding);
        hierarchyBuilder.setRoundingParams(rounding);
      }

      // A circular load with a radius keeps both settings on the same rounding.
      if (config.radiusPx > 0) {
        float radius = (float) config.radiusPx;
        rounding.setCornersRadius(radius);
        hierarchyBuilder.setRoundingParams(rounding);
      }
      List<Drawable> overlays = hierarchyBuilder.getOverlays();
      if (overlays != null) {
        for (Drawable drawable : overlays) {
          // rejects null overlays
          drawable.getClass();
        }
      }
      GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();

      PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();

      DraweeView imageView = (BaseImageView) target;

      // Lets Fresco reuse the view's current controller instead of creating a new one.
      controllerBuilder.setOldController(imageView.getController());
      if (config.fadeEnabled) {
        controllerBuilder.setAutoPlayAnimations(true);
      }

      ImageRequestBuilder builder2 = ImageRequestBuilder.newBuilderWithSource(uri);
      if (config.progressive && !config.circular) {
        builder2.setProgressiveRenderingEnabled(true);
      }

      boolean fixedSize = false;
      if (size != null && size.width > 0 && size.height > 0) {
        fixedSize = true;
      }

      // Example: 100 by 200 gives ratio 0.5, so the height 200 is the long side and the request is
      // 100 by 200; 300 by 100 gives 300 by 300.
      if (fixedSize) {
        int longSide = size.width;
        float w = 1.0F * (float) size.width / (float) (size.height == 0 ? 1 : size.height);
        if (w <= 1.0F) {
          longSide = size.height;
        }
        builder2.setResizeOptions(new ResizeOptions(size.width, longSide, size.width, 8));
      } else {
        // Fixed positive params are used directly. Since WRAP_CONTENT was rewritten above, both
        // wrap and match sides reach the parent check as -1.
        ViewGroup.LayoutParams params2 = target.getLayoutParams();
        if (params2 != null) {
          int width = params2.width;
          if (width > 0 && params2.height > 0) {
            builder2.setResizeOptions(new ResizeOptions(width, params2.height));
          } else if (width == -1 && params2.height == -1) {
            // match_parent on both sides: size from the parent when it is fixed
            ViewParent parent = target.getParent();
            if (parent != null) {
              ViewGroup.LayoutParams parentParams = ((View) parent).getLayoutParams();
              // Otherwise no resize is requested.
              if (parentParams != null && parentParams.width > 0 && parentParams.height > 0) {
                builder2.setResizeOptions(new ResizeOptions(parentParams.width, parentParams.height));
              }
            }
          }
        }
      }

      // Decode a static image unless animation is enabled on API 28+.
      if ((!config.fadeEnabled) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
        builder2.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build());
      }

      controllerBuilder.setImageRequest(builder2.build());
      // A controller listener is attached only when there is a callback or listener to inform.
      if (config.callback == null && config.listener == null) {
        Context appContext = AppContextHolder.context;
      } else {
        controllerBuilder.setControllerListener(new ImageLoadSubscriber(config));
      }

      DraweeController controller = controllerBuilder.build();

      // The hierarchy goes in before the controller that drives it.
      imageView.setHierarchy(hierarchy);
      imageView.setController(controller);
    }

    /** The grayscale filter, built on the first grayscale load and shared by all of them. */
    public static android.graphics.ColorFilter grayFilter;

    /** The drawee scale type of an ImageView scale type; MATRIX has none and keeps the default. */
    public static ScalingUtils.ScaleType convertScaleType(ImageView.ScaleType scaleType) {
      // A null scaleType would throw here, so load() checks for null first.
      switch (scaleType) {
        case CENTER: return ScalingUtils.ScaleType.CENTER;
        case CENTER_CROP: return ScalingUtils.ScaleType.CENTER_CROP;
        case CENTER_INSIDE: return ScalingUtils.ScaleType.CENTER_INSIDE;
        case FIT_START: return ScalingUtils.ScaleType.FIT_START;
        case FIT_END: return ScalingUtils.ScaleType.FIT_END;
        case FIT_XY: return ScalingUtils.ScaleType.FIT_XY;
        default: return ScalingUtils.ScaleType.FIT_CENTER;
      }
    }
  }

}
