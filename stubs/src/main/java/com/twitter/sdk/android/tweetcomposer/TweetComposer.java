/*
 * Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.TweetComposer (not served by
 * any registry here): the composed tweet's text and image are handed to an ACTION_SEND chooser, so
 * the user can post them with any app that shares.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

  public static class Builder {

    private String text;
    private Uri image;

    public Builder(Context context) {
      if (context == null) {
        throw new IllegalArgumentException("Context must not be null.");
      }
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder image(Uri image) {
      this.image = image;
      return this;
    }

    public Intent createIntent() {
      Intent send = new Intent(Intent.ACTION_SEND);
      send.putExtra(Intent.EXTRA_TEXT, text);
      if (image != null) {
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, image);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } else {
        send.setType("text/plain");
      }
      return Intent.createChooser(send, null);
    }
  }
}
