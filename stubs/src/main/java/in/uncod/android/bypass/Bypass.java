/*
 * Stand-in for bypass' in.uncod.android.bypass.Bypass (not served by any registry here; the real
 * one is native code): renders Markdown to styled text in plain Java. Blocks: # headers, "- " or
 * "* " list items, "> " quotes, paragraphs. Inline: **bold**, *italic* or _italic_, `code`,
 * [text](url) links.
 */
package in.uncod.android.bypass;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses Markdown line by line in plain Java: headers, bullets, quotes and inline marks become
 * spans, while numbered lists, code blocks and horizontal rules, which the library styles, come
 * out as plain paragraphs.
 */
public class Bypass {

  private static final float[] HEADER_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};
  private static final Pattern INLINE = Pattern.compile(
      "\\*\\*(.+?)\\*\\*|__(.+?)__|\\*(.+?)\\*|_(.+?)_|`(.+?)`|\\[(.+?)\\]\\((.+?)\\)");

  /**
   * The context is ignored here, whereas the library's constructor reads display metrics from it.
   */
  public Bypass(Context context) {
  }

  public CharSequence markdownToSpannable(String markdown) {
    SpannableStringBuilder out = new SpannableStringBuilder();
    boolean blankBefore = false;
    for (String line : markdown.split("\n", -1)) {
      String trimmed = line.trim();
      if (trimmed.isEmpty()) {
        blankBefore = out.length() > 0;
        continue;
      }
      if (out.length() > 0) {
        out.append(blankBefore ? "\n\n" : "\n");
      }
      blankBefore = false;
      int start = out.length();
      int level = 0;
      while (level < trimmed.length() && level < 6 && trimmed.charAt(level) == '#') {
        level++;
      }
      if (level > 0 && level < trimmed.length() && trimmed.charAt(level) == ' ') {
        appendInline(out, trimmed.substring(level + 1).trim());
        setSpan(out, new StyleSpan(Typeface.BOLD), start);
        setSpan(out, new RelativeSizeSpan(HEADER_SIZES[level - 1]), start);
      } else if (trimmed.startsWith("- ") || trimmed.startsWith("* ")) {
        appendInline(out, trimmed.substring(2).trim());
        setSpan(out, new BulletSpan(), start);
      } else if (trimmed.startsWith(">")) {
        appendInline(out, trimmed.substring(1).trim());
        setSpan(out, new QuoteSpan(), start);
      } else {
        appendInline(out, trimmed);
      }
    }
    return out;
  }

  private static void appendInline(SpannableStringBuilder out, String text) {
    Matcher matcher = INLINE.matcher(text);
    int last = 0;
    while (matcher.find()) {
      out.append(text, last, matcher.start());
      int start = out.length();
      if (matcher.group(1) != null || matcher.group(2) != null) {
        appendInline(out, matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        setSpan(out, new StyleSpan(Typeface.BOLD), start);
      } else if (matcher.group(3) != null || matcher.group(4) != null) {
        appendInline(out, matcher.group(3) != null ? matcher.group(3) : matcher.group(4));
        setSpan(out, new StyleSpan(Typeface.ITALIC), start);
      } else if (matcher.group(5) != null) {
        out.append(matcher.group(5));
        setSpan(out, new TypefaceSpan("monospace"), start);
      } else {
        appendInline(out, matcher.group(6));
        setSpan(out, new URLSpan(matcher.group(7)), start);
      }
      last = matcher.end();
    }
    out.append(text, last, text.length());
  }

  private static void setSpan(SpannableStringBuilder out, Object span, int start) {
    out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
