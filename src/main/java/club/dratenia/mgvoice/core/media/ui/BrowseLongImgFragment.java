/*
 * Shows one tall image page. A preview loads into a regular image view, and the full file is shown
 * in a SubsamplingScaleImageView once the page is both resumed and visible to the user.
 * loadBigImage runs at most once per instance: it takes the file straight from Fresco's main disk
 * cache when it is there, and otherwise fetches the encoded bytes and gets a file back through
 * SaveImageCallback. When the big image reports it has loaded, LongImageEventListener fades the
 * preview out. An optional FingerPelvaRio wrapper routes clicks and alpha changes to the host
 * activity.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.common.baseui.FingerPelvaRio;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import club.dratenia.mgvoice.core.media.ImageInfo;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.datasource.DataSource;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import media.image.SaveImageCallback;
import app.binding2.ImagePipelineInitializer;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.common.references.CloseableReference;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

public class BrowseLongImgFragment extends BrowseBaseFragment {
    /**
     * Set only when the host activity implements LongImageHost; otherwise null.
     */
    public LongImageHost longImageHost;
    public BaseImageView previewImage;
    public SubsamplingScaleImageView bigImage;
    public ImageInfo imageInfo;

    public interface LongImageHost {

    }

    @Override
    public final void onAttach(Activity activity) {
        // The base call binds clickListener and throws when the host lacks MediaClickListener, so
        // the optional host check runs only for valid hosts.
        super.onAttach(activity);
        if (activity instanceof LongImageHost) {
            longImageHost = (LongImageHost) activity;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragmenet_browse_long;
    }

    @Override
    public final void initView(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            imageInfo = bundle.getParcelable("img");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewImage = view.findViewById(R.id.image);
        previewImage.setVisibility(View.VISIBLE);
        // imageInfo must have been read in onCreate; a missing "img" argument leaves it null and
        // this call fails.
        ImagePipelineInitializer.createViewUrlRequest(previewImage, imageInfo.getImageUrl()).load();
        previewImage.setOnClickListener(null);
        bigImage = view.findViewById(R.id.big_image);
        bigImage.setOrientation(-1);
        bigImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A click on the big image goes to the host through dismissClickListener.
        bigImage.setOnClickListener(dismissClickListener);
        bigImage.setMinimumScaleType(3);
        bigImage.setOnImageEventListener(new LongImageEventListener(this, bigImage));
        bigImage.setOnLongClickListener(new LongImageLongClickListener());
        // The library keeps its own double-tap handling (no listener hook for NoOpDoubleTapListener).
        // The pan group is optional in the layout. Without it, the dismiss and alpha listeners are
        // never set and pelvaRio stays null.
        FingerPelvaRio pelvaRio = view.findViewById(R.id.root_id);
        if (pelvaRio == null)
            return;
        this.pelvaRio = pelvaRio;
        pelvaRio.setOnClickListener(new LongImageClickListener(this));
        pelvaRio.setOnAlphaChangeListener(new LongImageAlphaListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Together with setUserVisibleHint, this starts the big load on whichever event comes
        // last: resuming while already visible, or becoming visible while already resumed.
        if (getUserVisibleHint()) {
            loadBigImage();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadBigImage();
        }
    }

    /**
     * Set before the load starts, so later resumes or visibility changes never start a second
     * fetch, even when the first one fails or the URL is empty.
     */
    public boolean loaded;

    /**
     * The file Fresco's main disk cache holds for url, or null when it holds none.
     */
    private static File cachedFile(String url) {
        // Builds the same encoded cache key Fresco uses for a plain request from this URL and
        // looks it up in the main file cache; a resource that is not file-backed counts as absent.
        com.facebook.binaryresource.BinaryResource resource = ImagePipelineFactory.getInstance().getDiskCachesStoreSupplier().get()
                .getMainFileCache().getResource(com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance()
                        .getEncodedCacheKey(ImageRequest.fromUri(url), null));
        return resource instanceof com.facebook.binaryresource.FileBinaryResource
                ? ((com.facebook.binaryresource.FileBinaryResource) resource).getFile() : null;
    }

    public final void loadBigImage() {
        if (loaded) return;
        loaded = true;
        String bigUrl = imageInfo.getBigImageUrl();
        if (bigUrl != null && bigUrl.length() != 0) {
            File bigFile = cachedFile(
                    imageInfo.getBigImageUrl());
            // A cache hit skips the network and shows the file at once.
            if (bigFile != null && bigFile.exists()) {
                displayImageFile(bigFile);
                return;
            }
            String requestUrl = imageInfo.getBigImageUrl();
            ImageRequest request = null;
            // The outer check already excludes an empty URL, so a request is built here.
            if (requestUrl != null && requestUrl.length() != 0) {
                Uri requestUri = Uri.parse(requestUrl);
                if (requestUri != null) {
                    request = ImageRequestBuilder.newBuilderWithSource(requestUri).build();
                }
            }
            final DataSource<CloseableReference<PooledByteBuffer>>
                    dataSource =
                    ImagePipelineFactory.getInstance()
                            .getImagePipeline().fetchEncodedImage(
                                    request,
                                    Boolean.TRUE);
            // Callbacks are delivered on the UI-thread executor; onImageSaved receives the file
            // that SaveImageCallback produces. getContext must be non-null here, so the fragment
            // has to be attached.
            dataSource.subscribe(new SaveImageCallback(getContext().getApplicationContext()) {

                @Override
                public final void onCancellation(
                        DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    // nothing to clean up
                }

                @Override
                public final void onImageSaved(final File imageFile) {
                    // Shows the file directly on the main thread; otherwise it posts to the big
                    // view so setImage runs on the UI thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        displayImageFile(imageFile);
                    } else {
                        bigImage.post(new Runnable() {
                            @Override
                            public final void run() {
                                displayImageFile(imageFile);
                            }
                        });
                    }
                }

            }, UiThreadImmediateExecutorService.getInstance());

        }
    }

    public final void displayImageFile(File bigFile) {
        Uri uri = Uri.fromFile(bigFile);
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        // setImage starts the library's own decode, and its loaded event then triggers
        // LongImageEventListener, which hides the preview.
        final ImageSource source = ImageSource.uri(uri);
        bigImage.setImage(source);
    }

    public final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // clickListener is non-null for any attached fragment, because the base onAttach
            // throws otherwise.
            clickListener.onMediaClick();
        }
    };

    @Override
    public final void onDestroy() {
        // Frees the big view's image and drops its listeners, so no library callback reaches this
        // fragment after it is destroyed.
        super.onDestroy();
        if (bigImage != null) {
            bigImage.recycle();
            bigImage.setOnImageEventListener(null);
            bigImage.setOnStateChangedListener(null);
            bigImage.setOnLongClickListener(null);
        }
    }


}
