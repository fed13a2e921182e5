package co.norrilin.android.ui.poll;

import co.norrilin.android.ui.widget.PollOptionButton;
import co.norrilin.android.viewmodel.PollOptionViewModel;

/**
 * A poll option's result bar with the option it shows and its vote count.
 */
public class NewPollOptionBar {

    private final PollOptionButton button;
    private final PollOptionViewModel option;
    private final int value;

    public NewPollOptionBar(PollOptionButton button, PollOptionViewModel option, int value) {
        this.button = button;
        this.option = option;
        this.value = value;
    }

    public PollOptionButton getButton() {
        return button;
    }

    public int getValue() {
        return value;
    }
}
