/*
 * Stand-in for uudashr's labs android-common validation (no public artifact exists): one rule for
 * a field's text.
 */
package uudashr.labs.android.common.validation;

public interface Validator {

  /** The error message for the text, or null when the text passes. */
  String validate(String text);
}
