package co.norrilin.android.event;

/**
 * Carries one number, such as a picked group or value id.
 */
public class IntegerEvent {

    private int value;

    public int getValue() {
        return value;
    }

    public IntegerEvent setValue(int value) {
        this.value = value;
        return this;
    }
}
