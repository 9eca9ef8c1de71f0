/*
 * Shows a full-screen, swipeable preview of a list of ImageInfo items and returns the checked
 * list, possibly edited, to the caller as the activity result. startPreview packs the list, the
 * start position and a numeric mode into the Intent; onCreate unpacks them, picks which controls
 * to show from the mode, and attaches PreviewPagerAdapter, which builds one fragment per image
 * keyed by ImageInfo.id. selectPage keeps currentIndex, currentImage, the indicator strip and the
 * send button in step. When thumbnail rectangles arrive under "key_location", TransitionDraweeView
 * animates from the tapped thumbnail into full screen on entry and back on exit.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.widget.PrimaryAnimatorListener;
import club.dratenia.lib_ui.widget.EnterAnimUpdateListener;
import club.dratenia.lib_ui.widget.SecondaryAnimatorListener;
import club.dratenia.lib_ui.widget.TransitionUpdateListener;
import club.dratenia.lib_ui.widget.TransitionDraweeView;
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.CheckView;
import club.dratenia.mgvoice.core.media.ui.BrowseBaseFragment;
import club.dratenia.mgvoice.core.media.ui.BrowseImgFragment;
import club.dratenia.mgvoice.core.media.ui.BrowseLongImgFragment;
import club.dratenia.mgvoice.core.media.ui.BrowseUltraFragment;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.common.context.AppContextHolder;

import app.binding2.ImagePipelineInitializer;

import format.MediaFormat;

import app.gallery.AlbumInfo;
import app.gallery.MediaLoaderCallbacks;

import app.imageload.ImageConfig;

import app.imagepicker.CursorLoadListener;
import imagepicker.ExitAnimListener;
import app.imagepicker.ImageItem;
import app.imagepicker.ImagePreviewCloseListener;
import app.imagepicker.ImagePreviewPageListener;
import app.imagepicker.ImagePreviewTransitionListener;
import app.imagepicker.ImageSelectClickListener;
import app.imagepicker.PlaceholderItem;
import app.imagepicker.StoragePermissionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.WeakHashMap;

import com.facebook.drawee.drawable.ScalingUtils.InterpolatingScaleType;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

import app.common.resource.CloseClickListener;
import app.common.resource.MultiActionClickListener;

import app.window.NotchCompat;

import scale.ScaleTypeFocus;

import app.image.StringFormatter;

import family.recall.DelayedTask;

import app.toast.ToastFactory;
import app.toast.ToastHelper;

import app.image.DpConverter;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

public class ImagePreviewActivity extends AppCompatActivity implements BrowseBaseFragment.MediaClickListener {
    public static final int DEFAULT_INSET = 0;
    /**
     * Counter that hands out ids to incoming images whose id is -1, so that every page the adapter
     * reports has an id.
     */
    public int nextId = 0;
    /**
     * 所有的图片
     */
    public final ArrayList<ImageInfo> images = new ArrayList<>();
    /**
     * 选中的图片
     */
    public ArrayList<ImageInfo> checkedImages;
    /**
     * 当前显示的图片的下标
     */
    public int currentIndex = -1;
    /**
     * 上一个选中的
     */
    public int previousIndex = 0;
    public ImageInfo currentImage = null;
    public PreviewPagerAdapter pagerAdapter;
    public TransitionDraweeView transitionImage;
    /**
     * 图片所在的集合点
     */
    public Rect[] locationRects;
    /**
     * Screen bounds of transitionImage, measured on its first pre-draw; the exit animation shrinks
     * back to the thumbnail from here.
     */
    public Rect viewScreenRect;
    public View backButton;
    public View deleteButton;
    public View downloadButton;
    public View topBar;
    public View selectBottomLayout;
    public View deleteAndDownloadLayout;
    public RecyclerView indicatorRecycler;
    public TextView sendTextView;
    public CheckView checkView;
    /**
     * 页面退出的标记
     */
    public boolean exiting;
    public ViewPager2 viewPager;
    public final ScaleType defaultScaleType = ScaleType.FIT_CENTER;
    public final ScaleType preScaleType = ScaleType.CENTER_CROP;
    public final MediaLoaderCallbacks folderLoader = new MediaLoaderCallbacks();
    public int minCount = 0;
    public int pickMode;
    public IndicatorAdapter indicatorAdapter;
    /**
     * One entry per indicator dot, parallel to images: a PlaceholderItem at the current page and
     * ImageItem everywhere else.
     */
    public final ArrayList indicatorItems = new ArrayList<>();
    public AppLoadingDialog loadingDialog;
    /**
     * Maps a big-image URL to a local file path; downloadImage skips a new download when the
     * mapped file still exists.
     */
    public final HashMap<String, String> downloadedPaths = new HashMap<>();

    /**
     * 启动预览
     *
     * @param activity   调用的上下文
     * @param imageInfos 图片集合
     * @param index      对应当前选中的对象
     * @param mode       选择器模式
     * @param minCount   最小的选择数量
     */
    public static void startPreview(Activity activity, ArrayList<ImageInfo> imageInfos, int index, int mode, int minCount) {
        Intent intent = new Intent();
        intent.setClass(activity, ImagePreviewActivity.class);
        intent.putExtra("_pic_all_", imageInfos);
        // Modes 24 to 27 receive the full list as the checked list as well, while the delete and
        // indicator modes 21, 22, 211 and 221 receive the minimum count that deleteCurrentImage
        // enforces.
        if (mode == 26 || mode == 24 || mode == 25 || mode == 27) {
            intent.putExtra("_checked_array_", imageInfos);
        } else if (mode == 21 || mode == 22 || mode == 211 || mode == 221) {
            intent.putExtra("key_min_count", minCount);
        }
        intent.putExtra("_pic_position_", index);
        intent.putExtra("KEY_PICK_IAMGE", mode);
        // The mode doubles as the request code, so the caller can tell which preview returned the
        // "result_checkedarray_key" list.
        activity.startActivityForResult(intent, mode);
    }

    @Override
    public final void overridePendingTransition(int enterAnim, int exitAnim) {
        // Every requested transition is replaced with none, including the one in
        // finishWithoutAnimation; the animation comes from transitionImage instead.
        super.overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setContentView(R.layout.activity_image_preview);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The boot class loader cannot load app classes, so if the extras use it, unparcelling
            // ImageInfo would fail; switching to the app's loader avoids that.
            String name = intent.getExtras().getClassLoader().getClass().getSimpleName();
            if (name.contains("BootClassLoader")) {
                intent.setExtrasClassLoader(ImagePreviewActivity.class.getClassLoader());
            }
        }
        images.clear();
        if (intent.hasExtra("_pic_all_")) {
            ArrayList<ImageInfo> items = intent.getParcelableArrayListExtra("_pic_all_");
            for (ImageInfo sit : items) {
                // Images without an id get a fresh one, because the pager adapter relies on these
                // ids to match fragments to pages.
                if (sit.id == -1) {
                    sit.id = nextId++;
                }
            }
            images.addAll(items);
        }
        if (intent.hasExtra("key_folder_path")) {
            String key_path = intent.getStringExtra("key_folder_path");
            String key_name = intent.getStringExtra("key_folder_name");
            long key_count = intent.getLongExtra("key_folder_count", 0L);
            long key_id = intent.getIntExtra("key_folder_id", 0);
            AlbumInfo albumInfo = new AlbumInfo(String.valueOf(key_id), Uri.parse(key_path), key_name, key_count);
            CursorLoadListener listener = new CursorLoadListener(this);
            folderLoader.album = albumInfo;
            folderLoader.includeGif = false;
            folderLoader.contextRef = new WeakReference<>(this);
            androidx.loader.app.LoaderManager loaderManager = folderLoader.loader = androidx.loader.app.LoaderManager.getInstance(this);
            folderLoader.callback = listener;
            loaderManager.initLoader(1, null, folderLoader);
            folderLoader.isLoading = true;
        }

        // Read as a Serializable list; when absent, an empty list is used so later size and
        // contains checks never see null.
        checkedImages = (ArrayList<ImageInfo>) intent.getSerializableExtra("_checked_array_");
        if (checkedImages == null) {
            checkedImages = new ArrayList<>();
        }
        currentIndex = intent.getIntExtra("_pic_position_", -1);

        // No position means a single image passed as "_pic_info"; otherwise the position is
        // clamped, so with 3 images a position of 5 becomes 2.
        if (currentIndex < 0) {
            currentImage = intent.getParcelableExtra("_pic_info");
            currentIndex = 0;
        } else {
            if (images.size() > 0) {
                if (currentIndex >= images.size()) {
                    currentIndex = images.size() - 1;
                    currentImage = images.get(currentIndex);
                } else {
                    currentImage = images.get(currentIndex);
                }
            }
        }
        pickMode = intent.getIntExtra("KEY_PICK_IAMGE", 26);
        minCount = intent.getIntExtra("key_min_count", 0);
        // With no image to show, the activity finishes; the view setup below is skipped, and
        // locationRects stays null, so no transition runs either.
        if (null == currentImage) {
            finish();
        } else {
            Parcelable[] positionParcelable = getIntent().getParcelableArrayExtra("key_location");
            if (positionParcelable != null) {
                // The array comes back typed as Parcelable[], which cannot be cast to Rect[];
                // copying through a list into a Rect[] gives the typed array.
                locationRects = Arrays.asList(positionParcelable).toArray(new Rect[]{});
            }


            indicatorRecycler = findViewById(R.id.rc_indicator);
            downloadButton = findViewById(R.id.iv_download);
            deleteButton = findViewById(R.id.iv_delete);
            deleteAndDownloadLayout = findViewById(R.id.delete_and_download_btm_layout);
            selectBottomLayout = findViewById(R.id.select_bottom_layout);

            topBar = findViewById(R.id.top_bar);

            backButton = findViewById(R.id.back);
            backButton.setOnClickListener(new ImagePreviewCloseListener(this));
            viewPager = findViewById(R.id.priview_viewpager);
            sendTextView = findViewById(R.id.sent_textview);
            transitionImage = findViewById(R.id.transition_img);
            checkView = findViewById(R.id.check_view);
            checkView.setCountable(true);

            downloadButton.setOnClickListener(new StoragePermissionClickListener(this));

            deleteButton.setOnClickListener(new MultiActionClickListener(this, 2));

            // The mode decides the chrome. Modes 21 and 211 show the delete button and hide
            // download; 22 and 221 keep both; 23 and 231 force download on. Modes 24 to 27 show
            // the send bar, and only 26 and 27 show a clickable check view. The x11 variants also
            // hide the indicator strip, and unknown modes hide every action control.
            switch (pickMode) {
                case 21:
                    setupIndicator();
                    downloadButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    setupIndicator();
                    break;
                case 23:
                    setupSingleMode();
                    break;
                case 24:
                case 25:
                    deleteAndDownloadLayout.setVisibility(View.GONE);
                    selectBottomLayout.setVisibility(View.VISIBLE);
                    if (checkView != null) {
                        checkView.setVisibility(View.GONE);
                        refreshSendState();
                    }
                    break;
                case 26:
                case 27:
                    deleteAndDownloadLayout.setVisibility(View.GONE);
                    selectBottomLayout.setVisibility(View.VISIBLE);
                    if (checkView != null) {
                        checkView.setVisibility(View.VISIBLE);
                        checkView.setOnClickListener(new ImageSelectClickListener(this));
                        refreshSendState();
                    }
                    break;
                case 211:
                    setupIndicator();
                    downloadButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.VISIBLE);
                    indicatorRecycler.setVisibility(View.GONE);
                    break;
                case 221:
                    setupIndicator();
                    indicatorRecycler.setVisibility(View.GONE);
                    break;
                case 231:
                    setupSingleMode();
                    indicatorRecycler.setVisibility(View.GONE);
                    break;
                default:
                    if (checkView != null) {
                        checkView.setVisibility(View.GONE);
                    }
                    if (selectBottomLayout != null) {
                        selectBottomLayout.setVisibility(View.GONE);
                    }
                    if (deleteButton != null) {
                        deleteButton.setVisibility(View.GONE);
                    }
                    if (downloadButton != null) {
                        downloadButton.setVisibility(View.GONE);
                    }
                    break;
            }

            pagerAdapter = new PreviewPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            // Jumps without smooth scrolling, so the pager opens directly on the tapped image.
            viewPager.setCurrentItem(currentIndex, false);

            viewPager.registerOnPageChangeCallback(new ImagePreviewPageListener(this));
            sendTextView.setOnClickListener(new CloseClickListener(this, 1));


            // Applies the initial page to the indicator, the title and the buttons before any
            // page-change callback has fired.
            selectPage(currentIndex);
            refreshSendState();
        }

        View contentView = findViewById(R.id.root);
        OnApplyWindowInsetsListener insetsListener = new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Only the controls container is padded by the system bar insets, so images stay
                // edge to edge; consuming the insets stops them from reaching other views.
                findViewById(R.id.option_container).setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets.consumeSystemWindowInsets();
            }
        };
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);
        // The enter transition runs only when the caller supplied thumbnail rectangles. The window
        // goes fully fullscreen, and transitionImage loads the current image so it can grow from
        // the thumbnail.
        if (locationRects != null) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            NotchCompat.applyCutout(window);
            transitionImage.setVisibility(View.VISIBLE);
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();

            //开始加载图片
            String imageUrl = currentImage.getImageUrl();
            ImageRequest imageRequest = null;
            // An empty or missing URL leaves the request null, so the transition view has nothing
            // to load.
            if (imageUrl != null && imageUrl.length() != 0) {
                Uri uri = Uri.parse(imageUrl);
                if (uri != null) {
                    imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
                }
            }
            builder.setImageRequest(imageRequest);
            // Passing the old controller lets the view reuse it instead of building a fresh one.
            builder.setOldController(transitionImage.getController());
            com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) builder.build();
            transitionImage.setController(controller);

            // Long images end with ScaleTypeFocus, others with FIT_CENTER; all start from
            // CENTER_CROP, which matches how a cropped thumbnail looks.
            ScaleType afterScaleType = (currentImage.mediaFormat == MediaFormat.IMAGE_LONG) ? new ScaleTypeFocus() : defaultScaleType;
            transitionImage.setAfterScaleType(afterScaleType);
            transitionImage.setPreScaleType(preScaleType);
            transitionImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public final boolean onPreDraw() {

                    // Removed first, so the measuring and the animation happen only once, on the
                    // first draw, when the view's size is known.
                    transitionImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (locationRects != null) {
                        transitionImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                        int[] location = new int[2];
                        // The start rectangle is the thumbnail of the opening page; if that entry
                        // is null, preBounds is null and the fallback below runs.
                        Rect rectStart = locationRects[currentIndex];

                        transitionImage.getLocationOnScreen(location);
                        viewScreenRect = new Rect(location[0], location[1], location[0] + transitionImage.getWidth(), location[1] + transitionImage.getHeight());
                        transitionImage.setPreBounds(rectStart);
                        transitionImage.setAfterBounds(viewScreenRect);
                        transitionImage.setOnEnterAnimListener(new ImagePreviewTransitionListener(ImagePreviewActivity.this));

                        // The pager stays hidden while the overlay animates, so the two copies of
                        // the image are not seen at once.
                        viewPager.setVisibility(View.INVISIBLE);

                        // Progress from 0 to 1 drives InterpolatingScaleType from the thumbnail
                        // bounds and scale type to the full-screen ones.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        Rect preBounds = transitionImage.preBounds;
                        if (preBounds != null) {
                            Rect afterBounds = transitionImage.afterBounds;
                            if (afterBounds != null) {
                                InterpolatingScaleType scaleType = new InterpolatingScaleType(transitionImage.preScaleType, transitionImage.afterScaleType, preBounds, afterBounds);
                                animator.addUpdateListener(new EnterAnimUpdateListener(transitionImage, scaleType));
                                animator.addListener(new PrimaryAnimatorListener(transitionImage, animator));
                                animator.setDuration(transitionImage.animDuration);
                                animator.start();
                                return true;
                            }
                        }
                        // Without both bounds there is nothing to animate, so the enter listener
                        // is told the animation has already ended.
                        TransitionDraweeView.TransitionListener enterListener = transitionImage.primaryListener;
                        if (enterListener != null) {
                            enterListener.onAnimationEnd(animator);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Builds the indicator, then forces download on and delete off; the strip is hidden when there
     * is at most one image.
     */
    public final void setupSingleMode() {
        setupIndicator();
        downloadButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        if (checkedImages.size() <= 1)
            indicatorRecycler.setVisibility(View.GONE);
    }

    public final void setupIndicator() {
        // Switches to the delete and download bar and copies every image into checkedImages, so
        // the two lists line up by position.
        topBar.setVisibility(View.GONE);
        deleteAndDownloadLayout.setVisibility(View.VISIBLE);
        selectBottomLayout.setVisibility(View.GONE);
        checkedImages.addAll(images);
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Makes one item per image: the marker at position 0, then size - 1 plain items, so 4
        // images give 1 placeholder and 3 ImageItems.
        indicatorItems.add(new PlaceholderItem());
        for (int i = 0; i < checkedImages.size() - 1; i++) {
            indicatorItems.add(new ImageItem());
        }
        // A local is built and stored in the field, and selectPage later updates items through
        // that field.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(indicatorItems);
        indicatorAdapter.addItemType(0, R.layout.item_indicator_selected_view);
        indicatorAdapter.addItemType(1, R.layout.item_indicator_view);
        this.indicatorAdapter = indicatorAdapter;
        indicatorRecycler.setAdapter(indicatorAdapter);
    }

    @Override
    public final void onMediaClick() {
        // In the listed modes, a tap on the media closes the preview, running the exit animation
        // when thumbnails are known.
        if (21 == pickMode ||
                211 == pickMode ||
                22 == pickMode ||
                221 == pickMode ||
                20 == pickMode ||
                23 == pickMode ||
                231 == pickMode) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent backIntent = new Intent();
        // The result is set before any branch, so both the animated exit and the plain finish
        // return the current checked list.
        backIntent.putExtra("result_checkedarray_key", checkedImages);
        setResult(Activity.RESULT_OK, backIntent);
        if (null != locationRects) {
            // Guards against repeated back presses restarting the exit animation while it is still
            // running.
            if (exiting) {
                return;
            }
            exiting = true;
            DelayedTask task = new DelayedTask(this, 1);
            Rect rectEnd = null;
            boolean needFadeout = true;
            // The exit normally shrinks into the current page's thumbnail; a missing, out-of-range
            // or empty rectangle switches to a fade-out instead.
            if (viewPager.getCurrentItem() < locationRects.length) {
                rectEnd = locationRects[viewPager.getCurrentItem()];
                if (rectEnd != null && rectEnd.width() > 0 && rectEnd.height() > 0) {
                    needFadeout = false;
                }
            }

            if (needFadeout) {
                rectEnd = new Rect(viewScreenRect);
                // Shrinks the full rectangle to a centered 60dp square. For a 1080x1920 view, if
                // 60dp is 180 px, the insets are 450 and 870, which leaves a centered 180x180 box.
                rectEnd.inset((viewScreenRect.width() - DpConverter.dpToPx(60.0F)) / 2, (viewScreenRect.height() - DpConverter.dpToPx(60.0F)) / 2);
                transitionImage.setPreBounds(rectEnd);
            }
            transitionImage.setBackgroundColor(getResources().getColor(android.R.color.black));
            transitionImage.setVisibility(View.VISIBLE);
            transitionImage.setPreBounds(rectEnd);
            transitionImage.setOnExitAnimListener(new ExitAnimListener(task));
            transitionImage.setFadeOut(needFadeout);

            // Exit animation: the same bounds interpolation as on entry, but with the view's
            // interpolator and the secondary listeners.
            if (transitionImage.preBounds != null && transitionImage.afterBounds != null) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                InterpolatingScaleType scaleType = new InterpolatingScaleType(transitionImage.preScaleType, transitionImage.afterScaleType, transitionImage.preBounds, transitionImage.afterBounds);
                animator.addUpdateListener(new TransitionUpdateListener(transitionImage, scaleType));
                animator.setInterpolator(transitionImage.interpolator);
                animator.setDuration(transitionImage.animDuration);
                animator.addListener(new SecondaryAnimatorListener(transitionImage, animator));
                animator.start();
            } else {
                // With a missing bound, the exit listener is told immediately that the animation
                // has ended.
                TransitionDraweeView.TransitionListener exitListener = transitionImage.secondaryListener;
                if (exitListener != null) {
                    exitListener.onAnimationEnd(null);
                }
            }

            // Fades the black backdrop to transparent over the same duration, so the previous
            // screen shows through as the image shrinks.
            ObjectAnimator animator1 = ObjectAnimator.ofObject(transitionImage, "backgroundColor",
                    new ArgbEvaluator(), 0xff000000, 0);
            animator1.setDuration(transitionImage.getAnimDuration());
            animator1.start();
            viewPager.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    public static void finishWithoutAnimation(ImagePreviewActivity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        // The loader is only torn down if it was started in onCreate; 1 is the same id passed to
        // initLoader. Clearing the callback stops later results from reaching this activity.
        if (folderLoader.isLoading) {
            folderLoader.loader.destroyLoader(1);
            folderLoader.callback = null;
        }
        super.onDestroy();
    }

    /**
     * 选择界面
     *
     * @param index 选中的下标
     */
    public final void selectPage(int index) {
        // Moves the indicator marker: for example, going from page 0 to 2 turns item 0 into an
        // ImageItem and item 2 into the placeholder, then records 2 as previousIndex.
        if (indicatorAdapter != null) {
            int prevIndex = previousIndex;
            ImageItem prevItem = new ImageItem();
            indicatorItems.set(prevIndex, prevItem);
            indicatorItems.set(index, new PlaceholderItem());
            indicatorAdapter.notifyDataSetChanged();
            previousIndex = index;

        }
        // Indexes outside images are ignored here, though the indicator above has already been
        // updated.
        if (images.size() > index && index != -1) {
            currentIndex = index;
            ImageInfo pic = images.get(index);
            currentImage = pic;
            // Hidden first, so each page change decides again from that page's own URL.
            downloadButton.setVisibility(View.GONE);
            String url = pic.getBigImageUrl();
            // Download is offered only for URLs starting with "http", and never in the delete modes.
            if (url != null && url.startsWith("http") && pickMode != 21 && pickMode != 211) {
                downloadButton.setVisibility(View.VISIBLE);
            }
            invalidateOptionsMenu();
            // The title is 1-based, so the third of five images reads "3/5".
            setTitle((currentIndex + 1) + "/" + ("" + images.size()));
            refreshSendState();
        }
    }

    /**
     * 删除当前显示的图片
     */
    public final void deleteCurrentImage() {
        // Refuses to go below the minimum: with minCount 2 and 2 images left, only a toast
        // appears.
        if (minCount > 0 && images.size() == minCount) {
            ToastHelper.INSTANCE.makeTextToast(this, String.format(getString(R.string.delete_limit_tips), minCount)).show();
            return;
        }
        int index = viewPager.getCurrentItem();
        if (images.size() > index) {
            images.remove(index);
            // Removed at the same index, which relies on checkedImages lining up with images as
            // setupIndicator arranges.
            checkedImages.remove(index);
            // After deleting the last page, the pager moves to the new last page; for example,
            // with 3 images, deleting index 2 moves it to 1.
            if (index == images.size()) {
                viewPager.setCurrentItem(images.size() - 1, false);
            }
            pagerAdapter.notifyDataSetChanged();
            if (images.size() == 0) {
                // Deleting the final image closes the preview and returns the now empty list.
                onBackPressed();
                return;
            }
            if (indicatorAdapter != null) {
                // Posted so that it runs after the pager has settled on its new current item; the
                // strip then drops the deleted entry and marks that item.
                viewPager.post(new Runnable() {
                    @Override
                    public final void run() {
                        indicatorItems.remove(index);
                        int currentItem = viewPager.getCurrentItem();
                        if (indicatorItems.size() - 1 >= currentItem) {
                            indicatorItems.set(currentItem, new PlaceholderItem());
                        }
                        indicatorAdapter.notifyDataSetChanged();
                        previousIndex = currentItem;
                    }
                });
            }
        }
    }

    /**
     * 下载单张的图片
     */
    public final void downloadImage() {
        int index = viewPager.getCurrentItem();
        ImageInfo image = images.get(index);
        String imageUrl = image.getBigImageUrl();
        // A URL that is empty or has no "/" has no file name to save under.
        if (StringFormatter.isEmpty(imageUrl) || !imageUrl.contains("/")) {
            ToastFactory.makeToast(this, getString(R.string.save_failed), 0).show();
            return;
        }
        // Non-http URLs only show the success toast, without any download.
        if (!imageUrl.startsWith("http")) {
            ToastFactory.makeToast(this, getString(R.string.operation_success), 0).show();
            return;
        }
        String urlPath = imageUrl;
        if (urlPath.contains("?")) {
            urlPath = urlPath.split("\\?")[0];
        }
        String[] strs = urlPath.split("/");
        boolean isValid = StringFormatter.isValidFileName(strs[strs.length - 1]);
        // An invalid file name returns silently, with no toast.
        if (!isValid) {
            return;
        }
        if (downloadedPaths.containsKey(imageUrl) && new File(downloadedPaths.get(imageUrl)).exists()) {
            ToastFactory.makeToast(this, getString(R.string.operation_success), 0).show();
        } else {
            // The dialog is created once and reused, and it cannot be cancelled while the download
            // runs.
            if (null == loadingDialog) {
                loadingDialog = new AppLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_cancelable", false);
                loadingDialog.setArguments(bundle);
            }
            loadingDialog.show(this);
            // From Q on, images go to the app's own pictures directory. Below Q they go to the
            // external storage root, or just "/torririx/image" when storage is not mounted.
            boolean isQPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            String sdcardRoot = "";
            if (!isQPlus) {
                String sdCardState = Environment.getExternalStorageState();
                if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {
                    sdcardRoot = Environment.getExternalStorageDirectory().toString();
                }
            } else {
                sdcardRoot = AppContextHolder.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            }
            StringBuilder dirPath = new StringBuilder();
            dirPath.append(sdcardRoot);
            dirPath.append(File.separator);
            dirPath.append("torririx/image");
            ImageConfig.Builder builder =
                    ImagePipelineInitializer.createUrlRequest(this, imageUrl);
            // The callback carries the target folder and the original URL, which is passed on to
            // SaveImageTask on success.
            builder.overlayCallback = new DownloadCallback(this, dirPath.toString(), imageUrl);

            // Starts the fetch; the result arrives in DownloadCallback.onSuccess.
            builder.prefetch();
        }
    }

    /**
     * 刷新发送的按钮
     */
    public final void refreshSendState() {
        // Sending needs at least one checked image; the label embeds the count using the mode's
        // text.
        sendTextView.setEnabled(checkedImages.size() > 0);
        sendTextView.setText(String.format(ImagesPickerActivity.getSendText(this, checkedImages.size(), pickMode), checkedImages.size()));

        // The check view shows the current image's 1-based position among the checked images
        // (second checked shows 2), and Integer.MIN_VALUE when it is not checked.
        if (checkedImages.contains(currentImage)) {
            checkView.setCheckedNum(checkedImages.indexOf(currentImage) + 1);
        } else {
            checkView.setCheckedNum(Integer.MIN_VALUE);
        }
    }

    public final class PreviewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

        public PreviewPagerAdapter(ImagePreviewActivity activity) {
            super(activity.getSupportFragmentManager(), activity.getLifecycle());
        }

        @Override
        public final Fragment createFragment(int position) {
            ImageInfo pic = images.get(position);
            MediaFormat mediaFormat = pic.mediaFormat;

            Fragment fragment;
            Bundle bundle;
            // The fragment type is chosen from the format's ordinal: 1 gets the long-image
            // fragment, 4 and 6 the ultra fragment, and all others the regular one. Each fragment
            // receives the image under "img".
            switch (mediaFormat.ordinal()) {
                case 1:
                    fragment = new BrowseLongImgFragment();
                    bundle = new Bundle();
                    bundle.putParcelable("img", pic);
                    fragment.setArguments(bundle);
                    return fragment;
                case 4:
                case 6:
                    fragment = new BrowseUltraFragment();
                    bundle = new Bundle();
                    bundle.putParcelable("img", pic);
                    fragment.setArguments(bundle);
                    return fragment;
                default:
                    fragment = new BrowseImgFragment();
                    bundle = new Bundle();
                    bundle.putParcelable("img", pic);
                    fragment.setArguments(bundle);
                    return fragment;
            }

        }

        @Override
        public final int getItemCount() {
            return images.size();
        }

        @Override
        public final long getItemId(int position) {
            // Stable ids come from ImageInfo.id, so after a deletion the adapter keeps fragments
            // for the remaining images instead of reusing them by position.
            ImageInfo pic = images.get(position);
            return pic.id;
        }

        @Override
        public final boolean containsItem(long itemId) {
            // Must agree with getItemId; a linear scan reports whether an id still belongs to a
            // current image, so fragments of deleted images get dropped.
            for (ImageInfo pic : images) {
                if (pic.id == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

}
