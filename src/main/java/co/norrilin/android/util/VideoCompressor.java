package co.norrilin.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import co.norrilin.android.ImagePicker;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import java.io.File;

/**
 * Shrinks a video for posting with FFmpeg (libx264, 600 px on its short side) into
 * filesDir/video/out.mp4, then takes its first frame as the thumbnail. Reports each step to the
 * video callback.
 */
public class VideoCompressor {

    private static VideoCompressor instance;

    private final Context context;
    private final FFmpeg ffmpeg;
    private final String workDir;
    private ImagePicker.VideoCallback callback;

    private VideoCompressor(Context context) {
        this.context = context;
        this.ffmpeg = FFmpeg.getInstance(context);
        File dir = new File(context.getFilesDir(), "video");
        dir.mkdirs();
        this.workDir = dir.getAbsolutePath() + "/";
    }

    public static VideoCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCompressor(context.getApplicationContext());
        }
        return instance;
    }

    public void setVideoCallback(ImagePicker.VideoCallback callback) {
        this.callback = callback;
    }

    public void processVideo(Uri uri) {
        callback.onVideoStart();
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int width;
            int height;
            int rotation;
            long duration;
            try {
                retriever.setDataSource(context, uri);
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }
            callback.onVideoLoaded();
            // 600 on one side, the other in proportion and even, as libx264 needs
            int targetHeight = height == 0 ? 600 : (int) (600 * (width / (float) height));
            targetHeight += targetHeight % 2;
            boolean unrotated = rotation == 0 || rotation == 180;
            String source = co.norrilin.android.ui.util.FileUtil.getFilePath(context, uri);
            String[] commands = {"-y", "-i", source, "-strict", "experimental",
                    "-s", unrotated ? targetHeight + "x600" : "600x" + targetHeight,
                    "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "28", "-acodec", "aac", "-ar", "44100", "-ac", "2",
                    "-b:v", "1200k", workDir + "out.mp4"};
            ffmpeg.execute(commands, new ExecuteBinaryResponseHandler() {
                @Override
                public void onProgress(String message) {
                    long time = parseTime(message);
                    if (time >= 0 && duration > 0) {
                        callback.onTranscodeProgress(time * 100f / duration);
                    }
                }

                @Override
                public void onFailure(String message) {
                    callback.onVideoError();
                }

                @Override
                public void onSuccess(String message) {
                    makeThumbnail(width, height);
                }
            });
        } catch (Exception | LinkageError e) {
            // A host whose FFmpeg binary cannot load (no device) fails here too.
            e.printStackTrace();
            callback.onVideoError();
        }
    }

    private void makeThumbnail(int width, int height) {
        File thumbnail = new File(workDir + "thumbnail.jpg");
        thumbnail.delete();
        try {
            ffmpeg.execute(new String[]{"-i", workDir + "out.mp4", "-ss", "0", "-vframes", "1", thumbnail.getAbsolutePath()},
                    new ExecuteBinaryResponseHandler() {
                        @Override
                        public void onSuccess(String message) {
                            Bitmap bitmap = BitmapFactory.decodeFile(thumbnail.getAbsolutePath());
                            callback.onVideoThumbnail(Uri.fromFile(new File(workDir + "out.mp4")), 0, height, width, bitmap);
                            callback.onVideoDone();
                        }

                        @Override
                        public void onFailure(String message) {
                            callback.onVideoError();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onVideoError();
        }
    }

    public void cancel() {
        ffmpeg.killRunningProcesses();
    }

    private static int parse(String value) {
        return value != null ? Integer.parseInt(value) : 0;
    }

    /**
     * Milliseconds of FFmpeg's "time=HH:MM:SS.ss" progress line, or -1.
     */
    public static long parseTime(String line) {
        int index = line.indexOf("time=");
        if (index < 0 || line.length() < index + 16) {
            return -1;
        }
        String[] parts = line.substring(index + 5, index + 16).split(":");
        try {
            return (long) ((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
