/*
 * Shows the images of one album in a four-column grid and lets the user pick them, passing picks,
 * previews, camera clicks and count questions to the hosting activity, which must implement
 * ImagePickCallback. onAttach keeps the activity as listener. onViewCreated reads the album,
 * source, animated flag and preselected images from the arguments, builds the grid and adapter,
 * then calls loadAlbum, whose loader swaps each result Cursor into the adapter. The inner callback
 * handed to the adapter forwards to the listener, keeps checkedImages in step and calls
 * refreshCheckState to redraw check marks on visible cells only. onDestroyView stops a running
 * load and closes the adapter's cursor.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.ItemCheckView;

import app.ui.decor.GridSpacingItemDecoration;

import app.gallery.AlbumInfo;
import app.gallery.MediaLoaderCallbacks;

import app.imagepicker.ImagePickAdapter;
import app.imagepicker.ImagePickCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.loader.LoaderHelper;

import app.toast.ToastHelper;

import app.image.DpConverter;

public class ImagePickFragment extends Fragment {

    /**
     * Argument keys read in onViewCreated; loadAlbum can also write EXTRA_ALBUM back into the
     * arguments.
     */
    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_SUPPORT_ANIMATED = "extra_support_animated";
    public static final String EXTRA_IMAGE_CHECKED = "extra_image_checked";

    /**
     * One id serves every album load, so loadAlbum and onDestroyView destroy this id before a new
     * load or on teardown when a load is marked running.
     */
    private static final int LOADER_ID = 1;

    public RecyclerView recyclerView;

    public final int spanCount = 4;
    public ImagePickAdapter adapter;

    public AlbumInfo album;
    public int from;
    public boolean supportAnimated;
    public MediaLoaderCallbacks albumCollection;
    /**
     * Starts from EXTRA_IMAGE_CHECKED and grows or shrinks on each select and unselect;
     * refreshCheckState walks it, while the badge numbers come from the listener's
     * getSelectedIndex, not from this list's order.
     */
    public final ArrayList<ImageInfo> checkedImages = new ArrayList<>();
    public ImagePickCallback listener;
    /**
     * Mirrors listener.isMultiSelect(), copied after view creation and after each select and
     * unselect.
     */
    public boolean selectionFull;

    //@formatter:off
    public final ImagePickCallback callback = new ImagePickCallback() {
        // With a max count of one a tap opens the preview instead of selecting; otherwise the tap
        // is forwarded with the fragment's current album rather than the album passed in.
        @Override public void bindImage(AlbumInfo album, ImageInfo image) {
            if (getMaxCount() == 1) {//单选则直接预览
                onImagePreview(image);
            } else {
                listener.bindImage(ImagePickFragment.this.album, image);
            }
        }
        @Override public void onImagePreview(ImageInfo image) {
            listener.onImagePreview(image);
        }
        @Override public boolean isImageSelected(ImageInfo image) {
            return listener.isImageSelected(image);
        }
        @Override public int getMaxCount() {
            return listener.getMaxCount();
        }
        @Override public void onCameraClick() {
            // While the listener reports multi-select, the camera is refused with a toast and the
            // listener never hears of the click.
            if (isMultiSelect()) {
                ToastHelper.INSTANCE.makeTextToast(getContext(),getContext().getResources().getString(R.string.image_max_select_count_is)).show();
            }else{
                listener.onCameraClick();
            }
        }
        @Override public void onImageSelected(ImageInfo image) {
            // The selection is forwarded only while isMultiSelect is false, checked before the
            // listener is told; the image is then appended and visible cells redrawn.
            final boolean isSelected = isMultiSelect();
            if (!isSelected) {
                listener.onImageSelected(image);
                // isSelected is false on this path, so this only ever sets selectionFull to false.
                if (selectionFull != isSelected) selectionFull = isSelected;//是否相等
                checkedImages.add(image);
                refreshCheckState(ImagePickFragment.this);
            }
        }
        @Override public void onImageUnselected(ImageInfo image) {
            listener.onImageUnselected(image);
            final boolean isSelected = isMultiSelect();
            if (selectionFull != isSelected) selectionFull = isSelected;
            // The refresh runs before the image leaves checkedImages, so its cell is still visited
            // and redrawn with the listener's updated state.
            refreshCheckState(ImagePickFragment.this);
            checkedImages.remove(image);
        }
        @Override public int getSelectedIndex(ImageInfo image) {return listener.getSelectedIndex(image);}
        @Override public boolean isMultiSelect() {return listener.isMultiSelect();}
    };
    //@formatter:on

    public static void refreshCheckState(ImagePickFragment fragment) {
        //刷新此时正在显示页面的check状态
        final ImagePickCallback callback = fragment.callback;
        // Relies on the GridLayoutManager set in onViewCreated, so this must not run before the
        // view exists.
        final GridLayoutManager layoutManager = (GridLayoutManager) fragment.recyclerView.getLayoutManager();
        final int start = layoutManager.findFirstVisibleItemPosition();
        final int end = layoutManager.findLastVisibleItemPosition();
        for (ImageInfo checked : fragment.checkedImages) {
            final int position = fragment.adapter.images.indexOf(checked);
            if (position != -1) {
                if (position >= start && position <= end) {

                    // Maps an adapter position to an attached child: with start 8, end 19 and
                    // position 11, (11 - 8) % 12 gives child 3, the fourth visible cell.
                    final int child = (position - start) % (end - start + 1);// 计算对应的child
                    final View view = fragment.recyclerView.getLayoutManager().getChildAt(child);
                    if (view instanceof ItemCheckView) {
                        final ItemCheckView checkView = (ItemCheckView) view;

                        //单选时
                        if (callback.getMaxCount() != 1) {
                            // The check badge shows unless the max count is one.
                            checkView.checkView.setVisibility(View.VISIBLE);
                        } else {
                            checkView.checkView.setVisibility(View.GONE);
                        }

                        final boolean multipleMode = callback.getMaxCount() > 1;
                        checkView.checkView.setCountable(multipleMode);
                        if (multipleMode) {
                            // The listener's index plus one is the badge number; a result of -1
                            // gives 0, which is sent as Integer.MIN_VALUE.
                            final int index = callback.getSelectedIndex(checked) + 1;
                            checkView.checkView.setCheckedNum(index > 0 ? index : Integer.MIN_VALUE);
                        } else {
                            final boolean checked2 = callback.isImageSelected(checked);
                            checkView.checkView.setChecked(checked2);
                        }

                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImagePickCallback, or attaching fails with
        // IllegalArgumentException.
        if (context instanceof ImagePickCallback) {
            listener = (ImagePickCallback)context;
        } else {
            throw new IllegalArgumentException("context must implement OnMediaCheckedListener");
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_pick, container, false);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // The loader is destroyed and its callback dropped only when a load is marked running.
        if (albumCollection != null && albumCollection.isLoading) {
            albumCollection.loader.destroyLoader(LOADER_ID);
            albumCollection.callback = null;
        }
        if (adapter != null) {
            // swapCursor(null) hands back the cursor the adapter held, and that cursor is closed
            // here.
            final Cursor cursor = adapter.swapCursor(null);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        // Arguments must have been set before the view is created, since getArguments() is used
        // without a null check.
        album = getArguments().getParcelable(EXTRA_ALBUM);
        from = getArguments().getInt(EXTRA_FROM);/*获取相册来自何处*/
        supportAnimated = getArguments().getBoolean(EXTRA_SUPPORT_ANIMATED, false);/*是否支持动图*/
        final ArrayList<ImageInfo> checked = getArguments().getParcelableArrayList(EXTRA_IMAGE_CHECKED);
        if (checked != null) {
            checkedImages.addAll(checked);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        // A zero change duration stops the grid from cross-fading cells when their check state is
        // rebound.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Four dp of gutter, matched to spanCount so the decoration spaces the four columns
        // evenly.
        final int spacing = DpConverter.dpToPx(4F);
        final GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.spanCount = spanCount;
        decoration.spacing = spacing;
        recyclerView.addItemDecoration(decoration);


        adapter = new ImagePickAdapter(getContext(), callback, from, supportAnimated);

        recyclerView.setAdapter(adapter);

        // isAll is false, so the first load leaves the arguments as they are.
        loadAlbum(album, false);
        final boolean isSelected = listener.isMultiSelect();
        if (selectionFull != isSelected) {
            selectionFull = isSelected;
        }
    }

    public final void loadAlbum(AlbumInfo albumInfo, boolean isAll) {
        if (albumInfo == null) return;
        album = albumInfo;
        // setArguments is not allowed once state is saved, so the album is only written back
        // before that. The new bundle copies the current arguments, so EXTRA_FROM,
        // EXTRA_SUPPORT_ANIMATED and EXTRA_IMAGE_CHECKED stay in the arguments.
        if (isAll && !isStateSaved()) {
            final Bundle bundle = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            bundle.putParcelable(EXTRA_ALBUM, album);
            setArguments(bundle);
        }
        // A running earlier load is destroyed and its callback cleared, because initLoader would
        // otherwise reuse the existing loader under the same id instead of starting one for the
        // new album.
        if (albumCollection != null && albumCollection.isLoading) {
            albumCollection.loader.destroyLoader(LOADER_ID);
            albumCollection.callback = null;
        }
        //@formatter:off
        albumCollection = new MediaLoaderCallbacks();
        final FragmentActivity activity = getActivity();
        final MediaLoaderCallbacks.MediaCallback mediaCallback = new MediaLoaderCallbacks.MediaCallback() {
            // Each cursor the loader delivers replaces the adapter's data.
            @Override public void onMediaLoaded(Cursor cursor) {
                adapter.swapCursor(cursor);
            }
        };
        albumCollection.album = album;
        albumCollection.includeGif = supportAnimated;
        albumCollection.contextRef = new WeakReference<>(activity);
        // The loader manager belongs to the activity, so the loader is scoped to the activity and
        // survives this view unless onDestroyView destroys it.
        albumCollection.loader = androidx.loader.app.LoaderManager.getInstance(activity);
        albumCollection.callback = mediaCallback;
        albumCollection.loader.initLoader(LOADER_ID, null, albumCollection);
        // Marks the load as running so the next loadAlbum or onDestroyView tears it down.
        albumCollection.isLoading = true;
    }
    //@formatter:on

}
