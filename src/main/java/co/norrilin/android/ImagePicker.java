/*
 * Takes the user through picking or capturing an image, a video or any file, and hands the result
 * to the Callback the caller set. Each public entry point stores the caller's request code and
 * launches an activity under one of the private REQUEST_ codes. The host must forward
 * onActivityResult here, where a switch picks the next step (crop, trim, transcode, compress) or
 * delivers the result. A video may be transcoded to 720p, then goes to a trim screen, an FFmpeg
 * re-encode into workDir/out.mp4 and a one-frame thumbnail, with progress posted on the main
 * thread through VideoCallback. init must run before any video work because it sets workDir.
 */
package co.norrilin.android;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CropImageActivity;
import co.norrilin.android.ui.imagechooser.ImageChooserActivity;
import co.norrilin.android.ui.video.TrimVideoActivity;
import co.norrilin.android.util.VideoCompressor;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.culture.pegadaian.R;

import com.crashlytics.android.Crashlytics;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import life.knowledge4.videotrimmer.utils.FileUtils;

import net.ypresto.androidtranscoder.MediaTranscoder;
import net.ypresto.androidtranscoder.format.MediaFormatStrategyPresets;

/**
 * Abstract so that the host supplies the context, builds the intents and launches activities;
 * forActivity binds all three to one Activity.
 */
public abstract class ImagePicker {

  private static final String TAG = "ImagePicker";

  /**
   * Internal codes sent to the system, distinct so the switch in onActivityResult can tell each
   * step apart; the caller's own code is kept separately in requestCode and returned in callbacks.
   */
  private static final int REQUEST_PICK_IMAGE = 1024;
  private static final int REQUEST_IMAGE_CAPTURE = 1025;
  private static final int REQUEST_IMAGE_CROP = 1026;
  private static final int REQUEST_CHOOSE = 1027;
  private static final int REQUEST_CHOOSE_VIDEO = 1028;
  private static final int REQUEST_TRANSCODE_VIDEO = 1029;
  private static final int REQUEST_VIDEO_CAPTURE = 1030;
  private static final int REQUEST_CHOOSE_FILE = 1031;

  /**
   * Video paths cast this to VideoCallback, and the non-image, non-mp4 file path casts it to
   * FileCallback, so the object set must implement the interface its flow needs.
   */
  private Callback callback;
  /**
   * Absolute path of the file the camera writes into, set in takePhoto and deleted and cleared in
   * onCropResult.
   */
  private String tempCamFilePath;
  /**
   * The caller's code, echoed back in callbacks; 0 counts as unset and is not saved.
   */
  private int requestCode;

  /**
   * Forwarded as an extra to the trim screen.
   */
  private boolean isAdmin;

  /**
   * Restores what saveState wrote, so a camera or crop result that arrives after the activity is
   * recreated still finds its temp path and code. A missing key reads as null or 0, the same
   * values saveState skips.
   */
  public ImagePicker init(Bundle state) {
    if (state != null) {
      tempCamFilePath = state.getString("tempCamFilePath");
      requestCode = state.getInt("requestCode");
    }
    // Kept with a trailing "video/" so that workDir + "out.mp4" forms a path; the mkdirs result is
    // ignored, and an existing directory is fine.
    workDir = getContext().getFilesDir().getAbsolutePath() + File.separator + "video/";
    new File(workDir).mkdirs();
    return this;
  }

  public void saveState(Bundle outState) {
    if (tempCamFilePath != null) {
      outState.putString("tempCamFilePath", tempCamFilePath);
    }
    if (requestCode != 0) {
      outState.putInt("requestCode", requestCode);
    }
  }

  public ImagePicker setCallback(Callback callback) {
    this.callback = callback;
    return this;
  }

  /**
   * The captured clip comes back as a Uri and is handled exactly like a chosen video.
   */
  public void takeVideo(int requestCode, boolean isAdmin) {
    this.requestCode = requestCode;
    this.isAdmin = isAdmin;
    Intent intentPick = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    startActivityForResult(intentPick, REQUEST_VIDEO_CAPTURE);
  }

  /**
   * EXTRA_LOCAL_ONLY asks the picker for content already on the device.
   */
  public void pickVideo(int requestCode, boolean isAdmin) {
    this.requestCode = requestCode;
    this.isAdmin = isAdmin;
    Intent intentPick = new Intent(Intent.ACTION_GET_CONTENT);
    intentPick.addCategory(Intent.CATEGORY_OPENABLE);
    intentPick.setType("video/*");
    intentPick.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
    startActivityForResult(intentPick, REQUEST_CHOOSE_VIDEO);
  }

  public void pickImage(int requestCode) {
    this.requestCode = requestCode;
    Intent intentPick = new Intent(Intent.ACTION_GET_CONTENT);
    intentPick.setType("image/*");
    intentPick.addCategory(Intent.CATEGORY_OPENABLE);
    intentPick.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
    startActivityForResult(intentPick, REQUEST_PICK_IMAGE);
  }

  /**
   * Accepts any type; onActivityResult sends images and mp4 back into the media flow and gives
   * everything else straight to FileCallback.
   */
  public void pickFile(int requestCode) {
    this.requestCode = requestCode;
    Intent intentPick = new Intent(Intent.ACTION_GET_CONTENT);
    intentPick.setType("*/*");
    intentPick.addCategory(Intent.CATEGORY_OPENABLE);
    intentPick.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
    startActivityForResult(intentPick, REQUEST_CHOOSE_FILE);
  }

  /**
   * The chooser's result is read by handleResult, which either starts the camera or crops the
   * returned "imageUri".
   */
  public void openImageChooser(Activity activity, int requestCode) {
    this.requestCode = requestCode;
    startActivityForResult(new Intent(activity, ImageChooserActivity.class), REQUEST_CHOOSE);
  }

  /**
   * The target file is created before launching so that the camera writes a full-size image to a
   * known path. If creation fails, the method logs and returns without launching, so no result
   * will arrive.
   */
  public void takePhoto(int requestCode, boolean useFrontCamera) {
    this.requestCode = requestCode;
    File file;
    try {
      file = createImageFile();
      tempCamFilePath = file.getAbsolutePath();
      AppLogger.Companion.debug(TAG, String.format("Temporary file path %s", tempCamFilePath));
      AppLogger.Companion.debug(TAG, String.format("Temporary file exists : %s", file.exists()));
    } catch (IOException e) {
      Crashlytics.logException(e);
      AppLogger.Companion.error(TAG, "Failed creating temporary file : " + e.toString());
      return;
    }

    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri uri = FileProvider.getUriForFile(getContext(), "com.example.app.fileProvider", file);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    } else {
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }
    // Passed only as an extra; the camera app decides whether to honour it.
    if (useFrontCamera) {
      intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
  }

  /**
   * The prefix carries the current time to the second, and createTempFile appends a unique suffix,
   * so two calls in the same second still get different files in the public Pictures directory.
   */
  private static File createImageFile() throws IOException {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    return File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
  }

  /**
   * Returns true when a result with one of the internal codes succeeded, and false for cancelled
   * results or codes this class doesn't own, so the host can handle those itself.
   */
  public boolean onActivityResult(int requestCode, int resultCode, Intent result) {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // A substring test on the MIME type: "video/mp4" and "image/png" go to handleUri, while
        // "application/pdf" goes to FileCallback.
        case REQUEST_CHOOSE_FILE:
          if (result.getData() != null) {
            String mimeType = getMimeType(result.getData());
            if (mimeType != null && (mimeType.contains("image") || mimeType.contains("mp4"))) {
              handleUri(result.getData());
            } else {
              ((FileCallback) callback).onFileSelected(result.getData(), this.requestCode);
            }
          }
          return true;

        // A null Uri is ignored, but the result still counts as handled.
        case REQUEST_VIDEO_CAPTURE:
        case REQUEST_CHOOSE_VIDEO:
          Uri data = result.getData();
          if (data != null) {
            handleUri(data);
          }
          return true;

        case REQUEST_PICK_IMAGE:
          cropImage(result.getData());
          return true;
        // The camera returns no data here; the image is read from tempCamFilePath.
        case REQUEST_IMAGE_CAPTURE:
          cropImagePath(tempCamFilePath);
          return true;
        case REQUEST_IMAGE_CROP:
          onCropResult(result.getData());
          return true;
        case REQUEST_CHOOSE:
          handleResult(result);
          return true;
        // The trim screen's result carries the trimmed video's Uri, which is re-encoded next.
        case REQUEST_TRANSCODE_VIDEO:
          compressVideo(result);
          return true;
      }
    }
    return false;
  }

  /**
   * Order matters. Images go to cropping and mp4 goes straight to trimming, while any other type,
   * including an unknown (null) one, is first transcoded to mp4 on JELLY_BEAN_MR2 and later, and
   * refused with a toast below that.
   */
  private void handleUri(Uri uri) {
    String mimeType = getMimeType(uri);
    if (mimeType != null && mimeType.contains("image")) {
      cropImage(uri);
    } else if (mimeType != null && mimeType.contains("mp4")) {
      trimVideo(uri);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      transcodeVideo(uri);
    } else {
      Toast.makeText(getContext(), StringProvider.getInstance().getString("VideoNotSupported"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Every way out after onVideoStart ends in onVideoDone, so the caller can pair them. On success
   * the 720p output goes on to trimVideo.
   */
  private void transcodeVideo(Uri uri) {
    ParcelFileDescriptor parcelFileDescriptor = null;
    try {
      ((VideoCallback) callback).onVideoStart();
      File outputDir = new File(getContext().getExternalFilesDir(null), "outputs");
      //noinspection ResultOfMethodCallIgnored
      outputDir.mkdir();
      final File outputFile = File.createTempFile(getContext().getString(R.string.app_name), ".mp4", outputDir);
      parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
      // The descriptor must stay open until the transcoder finishes, so it is not closed in a
      // finally block but in each listener callback, or in the catch if setup fails.
      final ParcelFileDescriptor inParcelDescriptor = parcelFileDescriptor;
      FileDescriptor inFileDescriptor = inParcelDescriptor.getFileDescriptor();

      // This local name shadows the field, which is why the listener reaches the picker's callback
      // through ImagePicker.this.
      MediaTranscoder.Listener callback = new MediaTranscoder.Listener() {
        @Override
        public void onTranscodeCompleted() {
          closeQuietly(inParcelDescriptor);
          ((VideoCallback) ImagePicker.this.callback).onVideoDone();
          trimVideo(Uri.fromFile(outputFile));
        }

        @Override
        public void onTranscodeProgress(double v) {
        }

        @Override
        public void onTranscodeFailed(Exception e) {
          closeQuietly(inParcelDescriptor);
          Crashlytics.logException(e);
          Toast.makeText(getContext(), StringProvider.getInstance().getString("VideoNotSupported"), Toast.LENGTH_SHORT).show();
          ((VideoCallback) ImagePicker.this.callback).onVideoDone();
        }

        @Override
        public void onTranscodeCanceled() {
          closeQuietly(inParcelDescriptor);
          Toast.makeText(getContext(), StringProvider.getInstance().getString("VideoNotSupported"), Toast.LENGTH_SHORT).show();
          ((VideoCallback) ImagePicker.this.callback).onVideoDone();
        }
      };
      MediaTranscoder.getInstance()
          .transcodeVideo(inFileDescriptor, outputFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid720pStrategy(), callback);
    } catch (Exception e) {
      closeQuietly(parcelFileDescriptor);
      Crashlytics.logException(e);
      ((VideoCallback) callback).onVideoDone();
      Toast.makeText(getContext(), StringProvider.getInstance().getString("VideoNotSupported"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Accepts null so the catch in transcodeVideo can call it before the descriptor was opened;
   * close errors are dropped because nothing more can be done during cleanup.
   */
  private static void closeQuietly(ParcelFileDescriptor descriptor) {
    if (descriptor == null) {
      return;
    }
    try {
      descriptor.close();
    } catch (IOException ignored) {
    }
  }

  /**
   * Kept in a field so the run methods can execute commands and cancel can kill a running process.
   */
  private FFmpeg ffmpeg;

  /**
   * Loads the FFmpeg binary, reads the video's size, rotation and duration, and runs a re-encode
   * into workDir/out.mp4. When that stream completes, generateThumbnail follows. Load problems
   * surface only through the catches, each ending in onVideoError.
   */
  private void compressVideo(Intent video) {
    Uri uri = video.getData();
    ffmpeg = FFmpeg.getInstance(getContext());
    try {
      ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
        @Override
        public void onStart() {
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFinish() {
        }
      });
    } catch (FFmpegNotSupportedException e) {
      Crashlytics.logException(e);
      ((VideoCallback) callback).onVideoError();
      return;
    } catch (LinkageError e) {
      // A host whose FFmpeg binary cannot load (no device): the caller's failure path.
      ((VideoCallback) callback).onVideoError();
      return;
    }

    ((VideoCallback) callback).onVideoLoaded();

    // Any missing width, height or rotation becomes 0.
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    String source = "";
    if (uri != null) {
      source = uri.toString();
      retriever.setDataSource(source);
    }

    final int width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) != null ? Integer.parseInt(retriever.extractMetadata
        (MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) : 0;
    final int height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) != null ? Integer.parseInt(retriever.extractMetadata
        (MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)) : 0;
    int rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) != null ? Integer.parseInt(retriever.extractMetadata
        (MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) : 0;

    int targetWidth = 600;
    final String videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    try {
      retriever.release();
    } catch (Exception ignored) {
    }
    // For a 1920x1080 clip: 600 * (1920 / 1080f) = 1066.67, truncated to 1066.
    int targetHeight = (int) (targetWidth * (width / (float) height));
    // Odd heights are bumped by one, because x264 with 4:2:0 chroma needs even dimensions; 609
    // becomes 610.
    if (targetHeight % 2 == 1) {
      targetHeight += 1;
    }
    // With rotation 0 or 180 the size is targetHeight x targetWidth, so 1920x1080 gives
    // "1066x600"; with 90 or 270 it is swapped to "600x1066".
    boolean unrotated = rotation == 0 || rotation == 180;
    // "-y" lets each run overwrite the fixed out.mp4, so only one compression can use workDir at a
    // time.
    String[] commands =
        new String[]{"-y", "-i", source, "-strict", "experimental", "-s", unrotated ? targetHeight + "x" + targetWidth : targetWidth + "x" + targetHeight,
            "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "28", "-acodec", "aac", "-ar", "44100", "-ac",
            "2", "-b:v", "1200k", workDir + "out.mp4"};

    // FFmpeg log lines are grouped into 100 ms lists, with the work subscribed on the computation
    // scheduler and results observed on the main thread. Completion starts the thumbnail step. The
    // Disposable is kept so cancel can stop delivery.
    disposable = Observable.create(e -> runCompressCommand(commands, e))
        .buffer(100, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(stringList -> onProgress(videoDuration, stringList), e -> onError(e), () -> scheduleThumbnail(width, height));
  }

  /**
   * Bridges FFmpeg's handler to the emitter: success and progress lines become onNext, a failure
   * becomes onError and the finish becomes onComplete. A command already running is reported as an
   * error, which reaches onVideoError.
   */
  private void runCompressCommand(String[] commands, ObservableEmitter e) throws Exception {
    try {
      ffmpeg.execute(commands, new ExecuteBinaryResponseHandler() {

        @Override
        public void onSuccess(String message) {
          e.onNext(message);
        }

        @Override
        public void onFailure(String message) {
          e.onError(new Throwable(message));
        }

        @Override
        public void onProgress(String message) {
          e.onNext(message);
        }

        @Override
        public void onFinish() {
          e.onComplete();
        }

        @Override
        public void onStart() {
        }
      });
    } catch (FFmpegCommandAlreadyRunningException ex) {
      Crashlytics.logException(ex);
      ex.printStackTrace();
      e.onError(ex);
    }
  }

  /**
   * Only the first line of each 100 ms batch is examined, so progress updates at most ten times a
   * second. An empty batch is ignored. videoDuration is the metadata duration in milliseconds.
   */
  private void onProgress(String videoDuration, List lines) throws Exception {
    if (lines.size() > 0 && !TextUtils.isEmpty((CharSequence) lines.get(0))) {
      String log = (String) lines.get(0);
      if (log.contains("time=")) {
        // For "time=00:00:23.00" this gives 23000 ms, and against a 46000 ms duration the fraction
        // is 50, a percentage. Early lines carry "time=N/A"; they give no progress.
        long parsedDuration = VideoCompressor.parseTime(log);
        if (parsedDuration < 0) {
          return;
        }
        float fraction = (parsedDuration * 100) / (float) Long.parseLong(videoDuration);
        ((VideoCallback) callback).onTranscodeProgress(fraction);
      }
    }
  }

  /**
   * Any error in the compression stream ends here; the thumbnail step does not run.
   */
  private void onError(Throwable e) throws Exception {
    e.printStackTrace();
    Crashlytics.logException(e);
    ((VideoCallback) callback).onVideoError();
  }

  /**
   * Runs only when the compression stream completes without error.
   */
  private void scheduleThumbnail(int width, int height) throws Exception {
    generateThumbnail(width, height);
  }

  /**
   * Set by init. It holds out.mp4 and thumbnail.jpg under fixed names, so each run replaces the
   * previous files.
   */
  private String workDir;

  /**
   * The command is built by splitting on single spaces, so workDir must contain no space. The seek
   * is 0, so the first frame of out.mp4 is taken.
   */
  private void generateThumbnail(int width, int height) {
    String[] commands =
        ("-i " + workDir + "out.mp4 -ss 0 -vframes 1 " + workDir + "thumbnail.jpg").split(" ");
    final File thumbnailFile = new File(workDir + "thumbnail.jpg");
    // The command has no "-y", so an existing thumbnail.jpg is removed first; this also keeps the
    // decoded bitmap from coming from an earlier run.
    if (thumbnailFile.exists()) {
      //noinspection ResultOfMethodCallIgnored
      thumbnailFile.delete();
    }
    // Replaces the finished compression Disposable so that cancel now stops the thumbnail run.
    disposable = Observable.create(e -> {
      runThumbnailCommand(commands, e);
    })
        .buffer(100, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(stringList -> logThumbnailProgress(stringList), e -> onThumbnailError(e), () -> onThumbnailReady(thumbnailFile, height, width));
  }

  /**
   * The same emitter bridge as runCompressCommand, applied to the thumbnail command.
   */
  private void runThumbnailCommand(String[] commands, ObservableEmitter e) throws Exception {
    try {
      ffmpeg.execute(commands, new ExecuteBinaryResponseHandler() {

        @Override
        public void onSuccess(String message) {
          e.onNext(message);
        }

        @Override
        public void onFailure(String message) {
          e.onError(new Throwable(message));
        }

        @Override
        public void onProgress(String message) {
          e.onNext(message);
        }

        @Override
        public void onFinish() {
          e.onComplete();
        }

        @Override
        public void onStart() {
        }
      });
    } catch (FFmpegCommandAlreadyRunningException ex) {
      Crashlytics.logException(ex);
      ex.printStackTrace();
      e.onError(ex);
    }
  }

  private static void logThumbnailProgress(List stringList) throws Exception {
    AppLogger.Companion.debug("test", "progress thumbnail: " + stringList);
  }

  /**
   * Thumbnail failures are only logged; VideoCallback hears nothing further.
   */
  private static void onThumbnailError(Throwable e) throws Exception {
    e.printStackTrace();
    Crashlytics.logException(e);
  }

  /**
   * BitmapFactory.decodeFile returns null if the file can't be decoded, so the bitmap may be null.
   * The sizes passed are the source video's, not the re-encode target.
   */
  private void onThumbnailReady(File thumbnailFile, int height, int width) throws Exception {
    Bitmap bitmap = BitmapFactory.decodeFile(thumbnailFile.getPath());
    ((VideoCallback) callback).onVideoThumbnail(Uri.fromFile(new File(workDir + "out.mp4")), requestCode, height, width, bitmap);
  }

  /**
   * Resolves a filesystem path for the trim screen and falls back to uri.getPath() if FileUtils
   * throws. An empty path gives a toast instead of launching. The trim result returns under
   * REQUEST_TRANSCODE_VIDEO.
   */
  private void trimVideo(Uri uri) {
    Intent intent = createIntent(TrimVideoActivity.class);
    String filePath;
    try {
      filePath = FileUtils.getPath(getContext(), uri);
    } catch (Exception e) {
      filePath = uri.getPath();
    }
    if (!TextUtils.isEmpty(filePath)) {
      intent.putExtra("imagePath", filePath);
      intent.putExtra("imageUri", uri);
      intent.putExtra("isAdmin", isAdmin);
      startActivityForResult(intent, REQUEST_TRANSCODE_VIDEO);
    } else {
      Toast.makeText(getContext(), StringProvider.getInstance().getString("VideoNotSupported"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Used for picked images given by Uri; the result returns under REQUEST_IMAGE_CROP.
   */
  private void cropImage(Uri uri) {
    AppLogger.Companion.debug(TAG, String.format("Attempt to crop image %s", uri));
    Intent intent = createIntent(CropImageActivity.class);
    intent.putExtra("imageUri", uri);
    startActivityForResult(intent, REQUEST_IMAGE_CROP);
  }

  /**
   * Used for camera photos given by file path; the result returns under the same crop code as
   * cropImage.
   */
  private void cropImagePath(String path) {
    AppLogger.Companion.debug(TAG, String.format("Attempt to crop image %s", path));
    Intent intent = createIntent(CropImageActivity.class);
    intent.putExtra("imagePath", path);
    startActivityForResult(intent, REQUEST_IMAGE_CROP);
  }

  /**
   * The cropped result is what gets delivered, so the camera's temp file is deleted here. A crop
   * that started from a Uri finds tempCamFilePath already null.
   */
  private void onCropResult(Uri data) {
    if (tempCamFilePath != null) {
      //noinspection ResultOfMethodCallIgnored
      new File(tempCamFilePath).delete();
      tempCamFilePath = null;
    }
    callback.onImageSelected(data, requestCode);
  }

  /**
   * A "takePhoto" key starts the front camera with request code 0, replacing the code set by
   * openImageChooser. Otherwise the returned "imageUri" is cropped.
   */
  private void handleResult(Intent result) {
    if (result != null) {
      //noinspection ConstantConditions
      if (result.getExtras().containsKey("takePhoto")) {
        takePhoto(0, true);
      } else {
        cropImage(result.getParcelableExtra("imageUri"));
      }
    }
  }

  /**
   * Supplies the context used for files, content resolution, toasts and FFmpeg.
   */
  protected abstract Context getContext();

  /**
   * Builds explicit intents for this package's crop and trim screens.
   */
  protected abstract Intent createIntent(Class<?> activityClass);

  /**
   * Launches an intent whose result must come back through onActivityResult with the same code.
   */
  protected abstract void startActivityForResult(Intent intent, int requestCode);

  /**
   * Binds all three hooks to one Activity, which must forward its onActivityResult here.
   */
  public static ImagePicker forActivity(final Activity activity) {
    return new ImagePicker() {
      @Override
      protected Context getContext() {
        return activity;
      }

      @Override
      protected Intent createIntent(Class<?> activityClass) {
        return new Intent(activity, activityClass);
      }

      @Override
      protected void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
      }
    };
  }

  /**
   * Receives the cropped image's Uri together with the caller's request code.
   */
  public interface Callback {

    void onImageSelected(Uri uri, int requestCode);
  }

  /**
   * Does not extend Callback, so a caller of pickFile needs an object that implements both.
   */
  public interface FileCallback {

    void onFileSelected(Uri uri, int requestCode);
  }

  /**
   * Transcoding is bracketed by onVideoStart and onVideoDone. onVideoLoaded follows the FFmpeg
   * load, onTranscodeProgress gives a percentage, onVideoThumbnail delivers the final out.mp4, and
   * onVideoError reports a load or compression failure.
   */
  public interface VideoCallback extends Callback {

    void onVideoStart();

    void onVideoLoaded();

    void onTranscodeProgress(float fraction);

    void onVideoThumbnail(Uri filePath, int requestCode, int height, int width, Bitmap bitmap);

    void onVideoError();

    void onVideoDone();
  }

  private String getMimeType(Uri uri) {
    String mimeType = null;
    if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
      ContentResolver cr = getContext().getContentResolver();
      mimeType = cr.getType(uri);
    } else {
      String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
    }
    return mimeType;
  }

  /**
   * Holds whichever pipeline ran last, compression or thumbnail.
   */
  private Disposable disposable;

  /**
   * Disposing stops results reaching the main thread, and killing the processes stops FFmpeg
   * itself. Both steps are guarded, so this can be called before any video work.
   */
  public void cancel() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    if (ffmpeg != null) {
      ffmpeg.killRunningProcesses();
    }
  }
}
