/*
 * Stand-in for android-transcoder's net.ypresto.androidtranscoder.MediaTranscoder (not served by
 * any registry here). Re-encoding is left out: the output file is written from the input as it
 * is, on a worker thread, and progress, completion, cancel and failure reach the listener on the
 * main thread as with the library.
 */
package net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Copies the input into outPath unchanged and ignores outFormatStrategy, whereas the library uses
 * the strategy to choose the output format. Calls run one after another on one shared worker
 * thread, and an interrupt stops the copy with onTranscodeCanceled.
 */
public class MediaTranscoder {

  private static volatile MediaTranscoder instance;

  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static MediaTranscoder getInstance() {
    if (instance == null) {
      synchronized (MediaTranscoder.class) {
        if (instance == null) {
          instance = new MediaTranscoder();
        }
      }
    }
    return instance;
  }

  public Future<Void> transcodeVideo(final FileDescriptor inFileDescriptor, final String outPath,
      MediaFormatStrategy outFormatStrategy, final Listener listener) {
    final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    return executor.submit(() -> {
      try (FileInputStream in = new FileInputStream(inFileDescriptor);
          FileOutputStream out = new FileOutputStream(outPath)) {
        long size = in.getChannel().size();
        long written = 0;
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
          if (Thread.interrupted()) {
            throw new InterruptedException();
          }
          out.write(buffer, 0, read);
          written += read;
          final double progress = size > 0 ? (double) written / size : 1;
          handler.post(() -> listener.onTranscodeProgress(progress));
        }
        handler.post(listener::onTranscodeCompleted);
      } catch (InterruptedException | InterruptedIOException e) {
        handler.post(listener::onTranscodeCanceled);
      } catch (Exception e) {
        handler.post(() -> listener.onTranscodeFailed(e));
      }
      return null;
    });
  }

  public interface Listener {

    void onTranscodeProgress(double progress);

    void onTranscodeCompleted();

    void onTranscodeCanceled();

    void onTranscodeFailed(Exception exception);
  }
}
