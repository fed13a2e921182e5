/*
 * Stand-in for uudashr's labs android-common Validation (no public artifact exists): checks each
 * added EditText against its validators and shows the first failure as the field's error.
 */
package uudashr.labs.android.common.validation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class Validation {

  private final List<Field> fields = new ArrayList<>();

  public Field addField(EditText editText) {
    Field field = new Field(editText);
    fields.add(field);
    return field;
  }

  /** True when every field passes; each failing field shows its error. */
  public boolean validate() {
    boolean valid = true;
    for (Field field : fields) {
      valid &= field.validate();
    }
    return valid;
  }

  public static class Field {

    private final EditText editText;
    private final List<Validator> validators = new ArrayList<>();

    Field(EditText editText) {
      this.editText = editText;
    }

    public Field addValidator(Validator validator) {
      validators.add(validator);
      return this;
    }

    boolean validate() {
      String text = editText.getText().toString();
      for (Validator validator : validators) {
        String error = validator.validate(text);
        if (error != null) {
          editText.setError(error);
          return false;
        }
      }
      editText.setError(null);
      return true;
    }
  }
}
