/*
 * Runs the image picker. initViews2 reads the launch extras (count into the static maxCount, pick
 * type, clip ratio, preselected list, animated flag), checks media permission and starts an album
 * loader whose CursorLoadCallback fills the folder list and opens an album in ImagePickFragment.
 * The selection in checkedImages changes through the ImagePickCallback methods and through results
 * from the preview screen, which gets and returns the whole list. Single taps either open
 * ClipImageActivity under request 100, go to preview, or return at once. onActivityResult routes
 * camera, crop, preview and folder results.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import app.common.BaseActivity;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.widget.TitleBar;
import club.dratenia.mgvoice.m_room.room.settings.CallbackClickListener;
import club.dratenia.mgvoice.m_room.room.settings.SwitchActionHandler;
import club.dratenia.mgvoice.m_room.room.settings.TargetClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import android.content.Context;

import app.cursor.CursorAdapter;

import app.expression.ActivityClickHandler;

import io.reactivex.internal.functions.Functions;

import app.gallery.AlbumInfo;
import app.gallery.AlbumLoaderCallbacks;

import app.imagepicker.ImageInfoFromIntentSource;
import app.imagepicker.ImagePickCallback;
import app.imagepicker.PickerAnimationListener;
import app.imagepicker.PickerErrorConsumer;
import app.imagepicker.PickerResultConsumer;

import c6.ImageUtils;

import chat.list.ItemClickSupport;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.loader.LoaderHelper;

import android.media.MediaScannerConnection;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.internal.operators.observable.ObservableCreate;


import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import app.common.resource.ConfirmClickListener;
import app.common.resource.ResourceHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.schedulers.Schedulers;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Picker screen. The selection is built up in checkedImages and handed back as the "paths" extra
 * with result code RESULT_OK.
 */
public class ImagesPickerActivity extends BaseActivity implements ImagePickCallback {
   /**
    * Static, so it is shared by every instance and keeps its last value after this activity is
    * gone; initViews2 overwrites it from the "count" extra. A value of 1 switches on single-pick
    * mode, where the option buttons are hidden and taps return or crop immediately.
    */
   public static int maxCount = 6;
   public FolderAdapter folderAdapter;
   public RecyclerView recyclerView;
   public View folderListMask;
   public TranslateAnimation slideInAnimation;
   public AlphaAnimation fadeOutAnimation;
   public View optionContainer;
   public SimpleShapeTextView sendButton;
   public TextView previewButton;
   public TitleBar titleBar;
   public CardView permissionCard;
   public Button permissionButton;
   public TextView permissionText;
   /**
    * Photo file checked when request code 3 returns RESULT_OK; while it is null that camera result
    * is dropped.
    */
   public File cameraFile;
   /**
    * From the "KEY_PICK_IAMGE" extra, default 12. It picks the send label, whether single picks
    * are cropped (15 or 16, with 16 a circle), whether a single camera or tap pick is previewed
    * first (14), and the preview request code.
    */
   public int pickType;
   /**
    * Album currently shown in the fragment; null until the first showFolderFragment, which
    * CursorLoadCallback relies on to open the first loaded album. bindImage falls back to it when
    * given no album.
    */
   public AlbumInfo currentFolder;
   public ImagePickFragment pickFragment;
   public boolean supportAnimated;
   /**
    * Kept in selection order, so indexOf in getSelectedIndex gives each image's position; matching
    * uses ImageInfo.equals, and add does not skip duplicates.
    */
   public ArrayList<ImageInfo> checkedImages = new ArrayList<>();
   public final AlbumLoaderCallbacks folderLoader = new AlbumLoaderCallbacks();
   /**
    * Registered in a field initializer so it exists before the activity starts, as
    * registerForActivityResult requires; requestImagePermission launches it and
    * ActivityClickHandler gets the grant map.
    */
   public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(),
      (androidx.activity.result.ActivityResultCallback) new ActivityClickHandler(this)
   );
   /**
    * Asks for the single CAMERA permission from onCameraClick; the boolean result goes to
    * SwitchActionHandler.
    */
   public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestPermission(),
      (androidx.activity.result.ActivityResultCallback) new SwitchActionHandler(this, 3)
   );
   /**
    * Passed to ClipImageActivity as "key_clip_aspect_ratio"; initViews2 reads it from
    * "KEY_CLIP_ASPECT_RATIO" and keeps 1.0 when the extra is absent.
    */
   public float clipAspectRatio = 1.0f;
   /**
    * A folder tap plays the list slide and mask fade first. A FolderViewHolder hit then reloads
    * the fragment with that holder's album.
    */
   public final ItemClickSupport.OnItemClickListener itemClickListener = new ItemClickSupport.OnItemClickListener() {
      @Override
      public final void onItemClick(RecyclerView view, int position) {
         ImagesPickerActivity.this.recyclerView.startAnimation(ImagesPickerActivity.this.slideInAnimation);
         ImagesPickerActivity.this.folderListMask.startAnimation(ImagesPickerActivity.this.fadeOutAnimation);
         RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
         if (holder instanceof ImagesPickerActivity.FolderViewHolder) {
            ImagesPickerActivity.this.showFolderFragment(((ImagesPickerActivity.FolderViewHolder) holder).album);
         }
      }
   };

   /**
    * Returns either a finished label or a format string that updateSendButton fills with the count
    * through String.format. Pick types 11, 14 and 27 get the send string, or send_with_num once
    * anything is chosen; 24 always gets the OK string and 25 always the send string.
    */
   public static String getSendText(Context activity, int selectedCount, int pickType) {
      boolean noneSelected;
      if (selectedCount == 0) {
         noneSelected = true;
      } else {
         noneSelected = false;
      }

      if (pickType != 11 && pickType != 14 && pickType != 27) {
         if (pickType != 24) {
            if (pickType != 25) {
               // Every other type gets the OK string alone when nothing is chosen, else OK plus
               // "(%d)". Example: pickType 12 with 3 selected returns OK(%d), which
               // updateSendButton formats to OK(3).
               StringBuilder builder = new StringBuilder(activity.getResources().getString(R.string.common_ok));
               if (noneSelected) {
                  return builder.toString();
               }

               return builder.append("(%d)").toString();
            }

            return activity.getResources().getString(R.string.send);
         }

         return activity.getResources().getString(R.string.common_ok);
      }

      Resources resources = activity.getResources();
      if (noneSelected) {
         return resources.getString(R.string.send);
      }

      return resources.getString(R.string.send_with_num);
   }

   /**
    * Only count, pick type and animated flag are set, so initViews2 falls back to a 1.0 clip ratio
    * and no preselection for intents built here.
    */
   public static Intent createIntent(Activity activity, int count, int pickType, boolean supportAnimated) {
      Intent intent = new Intent(activity, ImagesPickerActivity.class);
      intent.putExtra("count", count);
      intent.putExtra("KEY_PICK_IAMGE", pickType);
      intent.putExtra("KEY_SUPPORT_ANIMATED", supportAnimated);
      return intent;
   }

   /**
    * True only for crop pick types 15 and 16 in single-pick mode, and never for a GIF while
    * supportAnimated is on, so animated images pass through uncropped. Example: pickType 16,
    * maxCount 1 and supportAnimated false give true even for a GIF.
    */
   public final boolean needsClip(String url) {
      if (!this.supportAnimated || !ImageUtils.isGifImage(this.getContentResolver(), Uri.parse(url))) {
         boolean clipType = this.pickType == 15 || this.pickType == 16;
         if (clipType && maxCount == 1) {
            return true;
         }
      }

      return false;
   }

   public final void updateSendButton() {
      // Skipped while finishing and in single-pick mode, where sendButton and previewButton are
      // never looked up; the null checks cover any other time they are unset.
      if (!this.isFinishing()) {
         if (maxCount == 1) {
            return;
         }

         // Empty selection: dimmed colours, and the label is set as returned, without formatting.
         if (this.checkedImages.size() == 0) {
            if (this.sendButton != null && this.previewButton != null) {
               this.previewButton.setTextColor(this.getResources().getColor(R.color.tertiaryText));
               this.sendButton.setBackgroudColor(this.getResources().getColor(R.color.image_pick_send_btn_unselect));
               this.sendButton.setText(getSendText(this, this.checkedImages.size(), this.pickType));
            }
         } else if (this.sendButton != null && this.previewButton != null) {
            this.previewButton.setTextColor(this.getResources().getColor(R.color.primaryText));
            this.sendButton.setBackgroudColor(this.getResources().getColor(R.color.tab_text_select_color));
            // String.format ignores the extra count when the label has no placeholder, as with
            // types 24 and 25.
            this.sendButton.setText(String.format(getSendText(this, this.checkedImages.size(), this.pickType), this.checkedImages.size()));
         }
      }

   }

   @Override
   public final void finish() {
      // overridePendingTransition(0, 0) after super.finish drops the exit animation for every
      // close path in this class.
      super.finish();
      this.overridePendingTransition(0, 0);
   }

   @Override
   public final int getMaxCount() {
      return maxCount;
   }

   @Override
   public final int getLayoutId2() {
      return R.layout.fragment_image_picker;
   }

   /**
    * Picks the permission set by API level: 34 and up asks for images plus the user-selected
    * partial grant, 33 for images only, and older levels for external storage read.
    */
   public final void requestImagePermission() {
      int sdkInt = Build.VERSION.SDK_INT;
      ActivityResultLauncher launcher = this.permissionLauncher;
      if (sdkInt >= 34) {
         launcher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
      } else if (sdkInt == 33) {
         launcher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES"});
      } else {
         launcher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
      }
   }

   @Override
   public final int getSelectedIndex(ImageInfo info) {
      return this.checkedImages.indexOf(info);
   }

   @Override
   public final boolean isImageSelected(ImageInfo info) {
      return this.checkedImages.contains(info);
   }

   /**
    * Despite the name, reports whether the selection is full: true once its size reaches maxCount,
    * for example 6 of 6 chosen. onActivityResult copies it into the fragment's selectionFull.
    */
   @Override
   public final boolean isMultiSelect() {
      int selectedCount = this.checkedImages.size();
      int limit = maxCount;
      return selectedCount >= limit;
   }

   /**
    * Routing runs in this order: resultCode 999 forwards "paths" unchanged; request 3 with
    * RESULT_OK is the camera photo; request 100 with RESULT_OK is the crop result; any other
    * resultCode except 100 counts as a preview return; resultCode 100 carries a chosen folder.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode != 999) {
         // The camera branch returns on every path, so super.onActivityResult is not reached for
         // it.
         if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (this.cameraFile != null) {
               try {
                  // A missing or zero-length file ends the branch with no result set, leaving the
                  // picker open; an IOException from the stream is only printed, and the photo is
                  // still used.
                  if (!this.cameraFile.exists()) {
                     return;
                  }

                  try (FileInputStream input = new FileInputStream(this.cameraFile)) {
                     if (input.available() == 0) {
                        return;
                     }
                  }
               } catch (IOException e) {
                  e.printStackTrace();
               }

               // Scanning adds the new photo to the media store so it can show in the album lists.
               MediaScannerConnection.scanFile(this, new String[]{this.cameraFile.getAbsolutePath()}, null, null);
               System.currentTimeMillis();
               ImageInfo info = new ImageInfo();
               info.url = Uri.fromFile(this.cameraFile).toString();
               info.getImagExifInfo();
               // Crop pick types send the photo to ClipImageActivity under request 100; its result
               // comes back through the next branch.
               if (this.needsClip(info.url)) {
                  String clipType;
                  if (this.pickType == 16) {
                     clipType = "clip_circle_type";
                  } else {
                     clipType = "clip_rect_type";
                  }

                  float aspectRatio = this.clipAspectRatio;
                  Intent clipIntent = new Intent(this, ClipImageActivity.class);
                  clipIntent.putExtra("key_image_info", (android.os.Parcelable) info);
                  clipIntent.putExtra("key_clip_type", clipType);
                  clipIntent.putExtra("key_clip_aspect_ratio", aspectRatio);
                  this.startActivityForResult(clipIntent, 100);
                  return;
               }

               this.checkedImages.add(info);
               // Single-pick type 14 previews the photo first; that preview returns under request
               // code 25 from getPreviewRequestCode.
               if (this.pickType == 14 && maxCount == 1) {
                  ImagePreviewActivity.startPreview(this, this.checkedImages, 0, this.getPreviewRequestCode(), 0);
                  return;
               }

               Intent result = new Intent();
               result.putExtra("paths", this.checkedImages);
               this.setResult(Activity.RESULT_OK, result);
               this.finish();
            }
            return;
         } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The crop result becomes an ImageInfo off the main thread: ImageInfoFromIntentSource
            // runs on the io scheduler, both consumers run on the main thread with the loading
            // dialog, and AutoDispose ends the subscription with the activity lifecycle.
            AppLoadingDialog dialog = new AppLoadingDialog();
            dialog.show(this);
            ImageInfoFromIntentSource source = new ImageInfoFromIntentSource(data);
            Observable observable = new ObservableCreate<>(source);
            Scheduler ioScheduler = Schedulers.io();
            Observable scheduled = observable.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
            AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this);
            PickerResultConsumer onResult = new PickerResultConsumer(this, dialog);
            PickerErrorConsumer onError = new PickerErrorConsumer(this, dialog);
            ((ObservableSubscribeProxy) scheduled.as(AutoDispose.autoDisposable(scopeProvider))).subscribe(new LambdaObserver<>(onResult, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
         } else if (resultCode != 100) {
            // The request code is compared with the preview request code. On a match with RESULT_OK, the returned
            // array replaces the selection wholesale.
            if (requestCode == this.getPreviewRequestCode() && resultCode == Activity.RESULT_OK) {
               this.checkedImages = (ArrayList) data.getSerializableExtra("result_checkedarray_key");
            }

            // Runs for every preview return, accepted or not, so the send button, the fragment's
            // full flag and its grid redraw against the current selection.
            this.updateSendButton();
            ImagePickFragment fragment = this.pickFragment;
            if (fragment != null) {
               boolean selectionFull = fragment.callback.isMultiSelect();
               // The flag is written only on change, and the grid is refreshed below either way.
               if (fragment.selectionFull != selectionFull) {
                  fragment.selectionFull = selectionFull;
               }

               RecyclerView.Adapter adapter = fragment.adapter;
               if (adapter != null) {
                  adapter.notifyDataSetChanged();
               }
            }
         } else {
            // The folder extras rebuild an AlbumInfo; id and count default to 0, and an empty path
            // drops the result without changing the folder.
            String folderName = data.getStringExtra("folder_info_name");
            String folderPath = data.getStringExtra("folder_info_path");
            long folderCount = data.getLongExtra("folder_info_count", 0L);
            int folderId = data.getIntExtra("folder_info_id", 0);
            if (TextUtils.isEmpty(folderPath)) {
               return;
            }

            AlbumInfo album = new AlbumInfo(String.valueOf(folderId), Uri.parse(folderPath), folderName, folderCount);
            String title = album.name;
            // The title changes only for a non-empty album name; the folder is shown regardless.
            if (!TextUtils.isEmpty(title) && this.titleBar != null) {
               this.titleBar.setTitle(title);
            }

            this.showFolderFragment(album);
         }
      } else {
         // Result code 999 ends the pick with whatever "paths" list the child returned, whatever
         // the request code.
         ArrayList paths = (ArrayList) data.getSerializableExtra("paths");
         Intent result = new Intent();
         result.putExtra("paths", paths);
         this.setResult(Activity.RESULT_OK, result);
         this.finish();
      }

      // Reached by every branch except the camera one and the early returns above.
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      // Item id 1 is the cancel entry handled in onOptionsItemSelected; showAsAction 2 is
      // SHOW_AS_ACTION_ALWAYS, which keeps it in the bar.
      menu.add(0, 1, 1, R.string.common_cancel).setShowAsAction(2);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public final void onDestroy() {
      // Destroys the loader started in initViews2 by the same classNameHash id and drops the
      // CursorLoadCallback reference held by folderLoader.
      AlbumLoaderCallbacks callbacks = this.folderLoader;
      if (callbacks != null) {
         androidx.loader.app.LoaderManager loader = callbacks.loader;
         if (loader != null) {
            loader.destroyLoader(AlbumLoaderCallbacks.classNameHash);
         }

         callbacks.callback = null;
      }

      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() != 1) {
         return super.onOptionsItemSelected(item);
      } else {
         this.finish();
         return true;
      }
   }

   /**
    * Opens ImagePreviewActivity for one image with the whole selection and the folder it came
    * from. A null album falls back to currentFolder, so one of them must be set or folder.id
    * throws. The preview request code goes both as the request and under "KEY_PICK_IAMGE", for
    * example 25 for pickType 14.
    */
   @Override
   public final void bindImage(AlbumInfo album, ImageInfo info) {
      AlbumInfo folder = album;
      if (album == null) {
         folder = this.currentFolder;
      }

      ArrayList<ImageInfo> checked = this.checkedImages;
      int requestCode = this.getPreviewRequestCode();
      Intent intent = new Intent();
      intent.setClass(this, ImagePreviewActivity.class);
      intent.putExtra("_checked_array_", checked);
      intent.putExtra("key_folder_id", folder.id);
      intent.putExtra("key_folder_path", folder.uri.toString());
      intent.putExtra("key_folder_name", folder.name);
      intent.putExtra("key_folder_count", folder.count);
      intent.putExtra("_pic_info", (android.os.Parcelable) info);
      intent.putExtra("KEY_PICK_IAMGE", requestCode);
      this.startActivityForResult(intent, requestCode);
   }

   @Override
   public final void initViews2() {
      // maxCount is read first because the view setup below branches on it.
      maxCount = this.getIntent().getIntExtra("count", 0);
      this.pickType = this.getIntent().getIntExtra("KEY_PICK_IAMGE", 12);
      this.clipAspectRatio = this.getIntent().getFloatExtra("KEY_CLIP_ASPECT_RATIO", 1.0F);
      // An absent or empty "checkedArray" leaves the selection empty.
      ArrayList checkedExtra = (ArrayList) this.getIntent().getSerializableExtra("checkedArray");
      this.supportAnimated = this.getIntent().getBooleanExtra("KEY_SUPPORT_ANIMATED", false);
      if (checkedExtra != null && checkedExtra.size() > 0) {
         this.checkedImages.addAll(checkedExtra);
      }

      // finish only schedules the close, so the rest of setup still runs for a count of 0 or less.
      if (maxCount <= 0) {
         this.finish();
      }

      this.titleBar = this.findViewById(R.id.title_bar);
      this.permissionCard = this.findViewById(R.id.card_layout);
      this.permissionButton = this.findViewById(R.id.button);
      this.permissionText = this.findViewById(R.id.text_view);
      this.permissionButton.setOnClickListener(new CallbackClickListener(this, 2));
      this.folderAdapter = new FolderAdapter();
      this.recyclerView = this.findViewById(R.id.image_folder_list);
      this.folderListMask = this.findViewById(R.id.image_folder_list_mask);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.recyclerView.setAdapter(this.folderAdapter);
      // Folder taps go to itemClickListener, which opens the tapped album.
      ItemClickSupport.attach(this.recyclerView).onItemClickListener = this.itemClickListener;
      View container = this.findViewById(R.id.option_container);
      this.optionContainer = container;
      if (maxCount == 1) {
         // Single-pick mode has no preview or send buttons.
         container.setVisibility(View.GONE);
      } else {
         this.previewButton = (TextView) this.findViewById(R.id.preview);
         this.previewButton.setOnClickListener(new TargetClickListener(this, 2));
         this.sendButton = (SimpleShapeTextView) this.findViewById(R.id.send_with_num);
         this.sendButton.setOnClickListener(new ConfirmClickListener(this, 1));
      }

      TitleBar bar = this.titleBar;
      bar.setStartBackArrow(v -> finish());
      bar.setEndText(this.getString(R.string.common_cancel), v -> finish());
      // Called after the buttons exist, so the label and colours match any preselected images.
      this.updateSendButton();
      String allPhotos = this.getString(R.string.all_photos);
      if (!TextUtils.isEmpty(allPhotos) && this.titleBar != null) {
         this.titleBar.setTitle(allPhotos);
      }

      TranslateAnimation folderEnterAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 2, -1.0F, 1, 0.0F);
      folderEnterAnimation.setDuration(300L);
      // Y runs from its own top (type 1, relative to self) to minus one parent height (type 2,
      // relative to parent), which slides the folder list up out of view in 300 ms;
      // PickerAnimationListener receives its callbacks.
      this.slideInAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 1, 0.0F, 2, -1.0F);
      this.slideInAnimation.setAnimationListener(new PickerAnimationListener(this));
      this.slideInAnimation.setDuration(300L);
      AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
      fadeIn.setDuration(300L);
      AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
      fadeOut.setDuration(300L);
      this.fadeOutAnimation = fadeOut;
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      // Starts from RESULT_CANCELED (0); only a completed pick replaces it with RESULT_OK.
      this.setResult(0);
      // Loading starts only when checkPermission reports full or partial access; otherwise the
      // permission request runs and ActivityClickHandler gets the outcome.
      if (this.checkPermission()) {
         // With forceSelect false, only the first load, while currentFolder is null, opens an
         // album, so reloads keep the folder the user chose.
         CursorLoadCallback loadCallback = new CursorLoadCallback(this, false);
         AlbumLoaderCallbacks callbacks = this.folderLoader;
         callbacks.contextRef = new WeakReference<>(this);
         androidx.loader.app.LoaderManager loader = androidx.loader.app.LoaderManager.getInstance(this);
         callbacks.loader = loader;
         callbacks.callback = loadCallback;
         loader.initLoader(AlbumLoaderCallbacks.classNameHash, null, callbacks);
      } else {
         this.requestImagePermission();
      }
   }

   @Override
   public final void onCameraClick() {
      this.cameraLauncher.launch("android.permission.CAMERA");
   }

   /**
    * Handles a single tap: crop pick types go to ClipImageActivity, single-pick type 14 replaces
    * the selection with this image and previews it, and anything else appends the image and
    * returns the whole selection at once.
    */
   @Override
   public final void onImagePreview(ImageInfo info) {
      if (this.needsClip(info.url)) {
         String clipType;
         if (this.pickType == 16) {
            clipType = "clip_circle_type";
         } else {
            clipType = "clip_rect_type";
         }

         float aspectRatio = this.clipAspectRatio;
         Intent clipIntent = new Intent(this, ClipImageActivity.class);
         clipIntent.putExtra("key_image_info", (android.os.Parcelable) info);
         clipIntent.putExtra("key_clip_type", clipType);
         clipIntent.putExtra("key_clip_aspect_ratio", aspectRatio);
         this.startActivityForResult(clipIntent, 100);
      } else if (maxCount == 1 && this.pickType == 14 && maxCount == 1) {
         this.checkedImages.clear();
         this.checkedImages.add(info);
         ImagePreviewActivity.startPreview(this, this.checkedImages, 0, this.getPreviewRequestCode(), 0);
      } else {
         this.checkedImages.add(info);
         Intent result = new Intent();
         result.putExtra("paths", this.checkedImages);
         this.setResult(Activity.RESULT_OK, result);
         this.finish();
      }
   }

   @Override
   public final void onImageSelected(ImageInfo info) {
      // Appends without a duplicate check; onImageUnselected removes only the first equal entry.
      this.checkedImages.add(info);
      this.updateSendButton();
   }

   @Override
   public final void onImageUnselected(ImageInfo info) {
      this.checkedImages.remove(info);
      this.updateSendButton();
   }

   // Shows the permission card when access is partial or missing; returns whether images can be loaded.
   public final boolean checkPermission() {
      int sdkInt = Build.VERSION.SDK_INT;
      // Full media access hides the card.
      if (sdkInt >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
         this.permissionCard.setVisibility(View.GONE);
         return true;
      } else if (sdkInt >= 34 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
         this.permissionText.setText(ResourceHelper.getString(R.string.images_permission_partial_accredit));
         this.permissionButton.setText(ResourceHelper.getString(R.string.images_permission_manager));
         this.permissionCard.setVisibility(View.VISIBLE);
         return true;
      } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
         this.permissionCard.setVisibility(View.GONE);
         return true;
      } else {
         // Nothing granted: the card asks for permission, and false makes initViews2 request it.
         this.permissionText.setText(ResourceHelper.getString(R.string.images_permission_not_accredit));
         this.permissionButton.setText(ResourceHelper.getString(R.string.images_permission_request));
         this.permissionCard.setVisibility(View.VISIBLE);
         return false;
      }
   }

   /**
    * Records the album, then either reuses a fragment found by the "ImagePickFragment" tag through
    * loadAlbum, or creates one whose arguments carry the album, current selection, pick type and
    * animated flag. A reused fragment keeps its old arguments.
    */
   public final void showFolderFragment(AlbumInfo album) {
      this.currentFolder = album;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Fragment existing = fragmentManager.findFragmentByTag("ImagePickFragment");
      if (existing instanceof ImagePickFragment) {
         this.pickFragment = (ImagePickFragment) existing;
         this.pickFragment.loadAlbum(this.currentFolder, true);
      } else {
         int from = this.pickType;
         ArrayList<ImageInfo> checked = this.checkedImages;
         boolean animated = this.supportAnimated;
         ImagePickFragment fragment = new ImagePickFragment();
         Bundle arguments = new Bundle();
         arguments.putParcelable("extra_album", album);
         arguments.putParcelableArrayList("extra_image_checked", checked);
         arguments.putInt("extra_from", from);
         arguments.putBoolean("extra_support_animated", animated);
         fragment.setArguments(arguments);
         this.pickFragment = fragment;
         androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.content, this.pickFragment, "ImagePickFragment");
         // commitNow attaches the fragment synchronously, so pickFragment is usable as soon as
         // this returns.
         transaction.commitNow();
      }

   }

   // Request code used when opening the preview screen for the current pick type.
   public final int getPreviewRequestCode() {
      // Example: pickType 14 maps to 25, so a preview started from that type returns under 25 and
      // the preview branch of onActivityResult matches it; types outside 11 to 14 share 20.
      byte requestCode;
      switch (this.pickType) {
         case 11:
            requestCode = 27;
            break;
         case 12:
            requestCode = 26;
            break;
         case 13:
            requestCode = 24;
            break;
         case 14:
            requestCode = 25;
            break;
         default:
            requestCode = 20;
            break;
      }

      return requestCode;
   }

   /**
    * Binds each album row of the loader cursor with a single view type; the holder keeps its
    * AlbumInfo so taps can open that album.
    */
   public final class FolderAdapter extends CursorAdapter<RecyclerView.ViewHolder> {
      @Override
      public final int getCursorViewType(int position, Cursor cursor) {
         return 0;
      }

      @Override
      public final void bindCursorViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
         FolderViewHolder folderHolder = (FolderViewHolder) holder;
         AlbumInfo album = AlbumInfo.fromCursor(cursor);
         folderHolder.album = album;
         // The label is the name, a tab, then the count in brackets, for example
         // Screenshots\t(42).
         folderHolder.folderNameView.setText(album.name + "\t(" + album.count + ")");
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = ImagesPickerActivity.this.getLayoutInflater().inflate(R.layout.item_image_folder, parent, false);
         FolderViewHolder holder = new FolderViewHolder(itemView);
         SimpleDraweeView coverView = (SimpleDraweeView) itemView.findViewById(R.id.image_folder_image);
         holder.folderNameView = (TextView) itemView.findViewById(R.id.image_folder_name);
         return holder;
      }
   }

   /**
    * Holds the name view and the album bound last; itemClickListener reads album from here.
    */
   public final class FolderViewHolder extends RecyclerView.ViewHolder {
      public TextView folderNameView;
      public AlbumInfo album;

      public FolderViewHolder(View itemView) {
         super(itemView);
      }
   }
}
