/*
 * Plays a single video with ExoPlayer. onCreate picks the source from the intent, builds a player
 * with adaptive track selection, attaches it to the PlayerView and prepares a progressive media
 * source, and playback starts once the player is ready. The lifecycle methods share the player:
 * onPause pauses it, and finish or onDestroy release it. finish also clears the field, so a later
 * onDestroy does not release it a second time.
 */
package co.norrilin.android.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.culture.pegadaian.R;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoPlayerActivity extends BaseActivity {

    private BaseModelHandler modelHandler;
    private SimpleExoPlayer player;
    private Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        modelHandler = new BaseModelHandler(this);

        // A non-empty PARAM_VIDEO_URL string overrides the PARAM_VIDEO_URI parcelable; with
        // neither, the activity finishes before any player is built.
        videoUri = getIntent().getParcelableExtra("PARAM_VIDEO_URI");
        String videoUrl = getIntent().getStringExtra("PARAM_VIDEO_URL");
        if (!TextUtils.isEmpty(videoUrl)) {
            videoUri = Uri.parse(videoUrl);
        }

        if (videoUri == null) {
            finish();
            // Returning here leaves player null, and the null checks in onPause, finish and
            // onDestroy rely on that.
            return;
        }

        findViewById(co.norrilin.android.R.id.image_view_close).setOnClickListener(this::onCloseClicked);

        PlayerView playerView = findViewById(R.id.video_view);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory =
            new AdaptiveTrackSelection.Factory();
        player =
            new SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(new DefaultTrackSelector(this, trackSelectionFactory)).build();

        // Set before prepare, so playback begins as soon as the player is ready.
        player.setPlayWhenReady(true);
        // Of these callbacks only onPlayerError acts, printing the stack trace; playback errors
        // are not shown to the user.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray,
                TrackSelectionArray trackSelections) {

            }

            @Override
            public void onSeekProcessed() {

                // do nothing
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {

                // do nothing
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

                // do nothing
            }

            @Override
            public void onPlayerStateChanged(boolean isReady, int playbackState) {

                // do nothing
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

                // do nothing
            }

            @Override
            public void onPositionDiscontinuity(int playbackMode) {

                // do nothing
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                error.printStackTrace();
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                // do nothing
            }
        });
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory =
            new DefaultDataSourceFactory(this, Util.getUserAgent(this, "co.norrilin.culture.pegadaian"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Extractor-based source for a single progressive file.
        ProgressiveMediaSource videoSource =
            new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);
        // Prepare the player with the source.
        player.prepare(videoSource);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Releases the player only when finish has not already done so, for example when the activity
     * is destroyed without a call to finish.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback but keeps the player and its position.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Stops and releases the player before the activity finishes, then nulls the field so onPause
     * and onDestroy skip it. The close button and the missing-URI path both come through here.
     */
    @Override
    public void finish() {
        if (player != null) {
            player.stop();
            player.seekTo(-1L);
            player.release();
            player = null;
        }
        super.finish();
    }
}
