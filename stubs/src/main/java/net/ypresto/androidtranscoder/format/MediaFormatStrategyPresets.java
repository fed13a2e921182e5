/*
 * Stand-in for android-transcoder's MediaFormatStrategyPresets (not served by any registry here).
 */
package net.ypresto.androidtranscoder.format;

public class MediaFormatStrategyPresets {

  /** 720p H.264 output; the stand-in MediaTranscoder keeps the input's own format. */
  public static MediaFormatStrategy createAndroid720pStrategy() {
    return new MediaFormatStrategy() {
    };
  }
}
