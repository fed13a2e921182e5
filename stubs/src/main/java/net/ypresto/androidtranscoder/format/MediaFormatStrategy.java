/*
 * Stand-in for android-transcoder's net.ypresto.androidtranscoder.format.MediaFormatStrategy (not
 * served by any registry here): names the output format asked of MediaTranscoder.
 */
package net.ypresto.androidtranscoder.format;

public interface MediaFormatStrategy {
}
