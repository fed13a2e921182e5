/*
 * Stand-in for uudashr's labs android-common Validators (no public artifact exists): the rules
 * the app's forms use.
 */
package uudashr.labs.android.common.validation.validators;

import android.text.TextUtils;
import android.util.Patterns;

import uudashr.labs.android.common.validation.Validator;

public class Validators {

  public static Validator notEmpty(final String message) {
    return text -> TextUtils.isEmpty(text.trim()) ? message : null;
  }

  public static Validator email() {
    return text -> Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches() ? null : "Invalid email address";
  }
}
