/*
 * A trimmer view built entirely in code: a VideoView above start and end seek bars, a time label,
 * and cancel and save buttons. setVideoURI loads the video, and once it is prepared both bars take
 * its duration in milliseconds as their range. One listener keeps the chosen range in order and
 * within maxDuration. Save runs trim, which copies the range on a new thread and reports to
 * OnTrimVideoListener on the UI thread through post. maxDuration is read when the video is
 * prepared, so set it before setVideoURI if the first range should honour it.
 */
package co.norrilin.android.v2.util.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.v2.util.videotrimmer.interfaces.OnH5VideoListener;
import co.norrilin.android.v2.util.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Plays a video and lets the user pick the part to keep (start and end bars, at most maxDuration
 * seconds), then copies that part into an mp4 under the destination path, without re-encoding.
 */
public class H5VideoTrimmer extends FrameLayout {

    private final VideoView videoView;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView information;

    /**
     * Kept for trim, which reads the video again through MediaExtractor rather than through the
     * player.
     */
    private Uri src;
    private String destinationPath;
    /**
     * In seconds. Zero or less lifts the limit, since every check needs it to be above zero.
     */
    private int maxDuration;
    private OnTrimVideoListener onTrimVideoListener;
    private OnH5VideoListener onH5VideoListener;

    public H5VideoTrimmer(Context context) {
        this(context, null);
    }

    public H5VideoTrimmer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5VideoTrimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(context);
        column.addView(videoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        information = new TextView(context);
        information.setGravity(Gravity.CENTER);
        column.addView(startBar);
        column.addView(endBar);
        column.addView(information);

        LinearLayout buttons = new LinearLayout(context);
        StringProvider strings = StringProvider.getInstance();
        Button cancel = new Button(context);
        cancel.setText(strings.getString("Cancel"));
        // Cancel stops playback and tells the trim listener, if there is one.
        cancel.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (onTrimVideoListener != null) onTrimVideoListener.onTrimCancelled();
        });
        Button save = new Button(context);
        save.setText(strings.getString("Save"));
        save.setOnClickListener(v -> trim());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // One listener serves both bars. It is called for user drags and also for the setProgress
        // calls it makes itself, which arrive with fromUser false.
        SeekBar.OnSeekBarChangeListener onRangeChanged = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The start stays before the end; the part kept is never longer than maxDuration
                if (bar == startBar && progress > endBar.getProgress()) endBar.setProgress(progress);
                if (bar == endBar && progress < startBar.getProgress()) startBar.setProgress(progress);
                // Example with maxDuration 10: start is at 0 and end is dragged to 15000, a 15000
                // ms range, so start moves to 5000. That nested call sees exactly 10000 and
                // changes nothing more.
                if (maxDuration > 0 && endBar.getProgress() - startBar.getProgress() > maxDuration * 1000) {
                    // Dragging start to 8000 while end is at 20000 pulls end to 18000. SeekBar
                    // caps any value above its max.
                    if (bar == startBar) endBar.setProgress(progress + maxDuration * 1000);
                    else startBar.setProgress(progress - maxDuration * 1000);
                }
                // Only user drags of the start bar move the video; end drags and corrections do
                // not.
                if (fromUser && bar == startBar) videoView.seekTo(progress);
                showInformation();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        startBar.setOnSeekBarChangeListener(onRangeChanged);
        endBar.setOnSeekBarChangeListener(onRangeChanged);
    }

    /**
     * The longest part that may be kept, in seconds.
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        this.onTrimVideoListener = onTrimVideoListener;
    }

    public void setOnH5VideoListener(OnH5VideoListener onH5VideoListener) {
        this.onH5VideoListener = onH5VideoListener;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void setVideoURI(Uri videoUri) {
        src = videoUri;
        // Set before setVideoURI so that the prepared callback is not missed.
        videoView.setOnPreparedListener(player -> {
            int duration = player.getDuration();
            startBar.setMax(duration);
            endBar.setMax(duration);
            startBar.setProgress(0);
            // A 60000 ms video with maxDuration 15 starts with the range 0 to 15000; with no
            // limit, the range covers the whole video.
            endBar.setProgress(maxDuration > 0 ? Math.min(duration, maxDuration * 1000) : duration);
            showInformation();
            if (onH5VideoListener != null) onH5VideoListener.onVideoPrepared();
        });
        videoView.setVideoURI(videoUri);
    }

    public void setVideoInformationVisibility(boolean visible) {
        information.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void showInformation() {
        information.setText(String.format(Locale.US, "%s - %s", time(startBar.getProgress()), time(endBar.getProgress())));
    }

    /**
     * 75500 ms truncates to 75 s and prints as 1:15.
     */
    private static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private void trim() {
        // Without a trim listener or a video, Save does nothing.
        if (onTrimVideoListener == null || src == null) return;
        videoView.pause();
        onTrimVideoListener.onTrimStarted();
        // The bars hold milliseconds; MediaExtractor works in microseconds.
        final long startUs = startBar.getProgress() * 1000L;
        final long endUs = endBar.getProgress() * 1000L;
        // The current time in milliseconds keeps the names of separate saves apart.
        final File destination = new File(destinationPath, "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try {
                copyPart(getContext(), src, destination, startUs, endUs);
                // post hands the result to the UI thread, where the listener is called.
                post(() -> onTrimVideoListener.onTrimFinished(Uri.fromFile(destination)));
            } catch (IOException | RuntimeException e) {
                // A partly written file is removed. An exception without a message is reported as
                // the text null.
                destination.delete();
                post(() -> onTrimVideoListener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * Copies the samples of every track between startUs and endUs, from the key frame at or before
     * startUs, into a new mp4.
     */
    private static void copyPart(Context context, Uri src, File destination, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(destination.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track to its muxer track. Every track is selected, so all of
            // them are copied.
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The sample buffer is at least 1 MiB, and larger when a track declares a
                    // bigger maximum input size.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Starting at the key frame at or before startUs keeps the first video samples
            // decodable.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // MediaMuxer has to be started after all tracks are added and before any sample is
            // written.
            muxer.start();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                // Stops at the end of the data, shown by a negative size, or at the first sample
                // in any track that lies past endUs.
                if (info.size < 0 || extractor.getSampleTime() > endUs) break;
                info.offset = 0;
                // Times are shifted so that startUs becomes 0. Samples between the key frame and
                // startUs are clamped to 0, such as a key frame 1000000 us before startUs.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                // Only the sync flag is carried over, as the muxer's key frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop finishes the file; the finally block releases both objects even when copying
            // fails.
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}
