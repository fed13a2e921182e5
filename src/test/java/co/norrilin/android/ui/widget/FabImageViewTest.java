/*
 * Robolectric test of FabImageView. A tap opens the button and reports true once to the toggle
 * listener. collapse(false) then closes it and sets its rotation to 0 without sending another
 * report.
 */
package co.norrilin.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabImageViewTest {

    @Test
    public void tapTogglesAndTellsTheMenuWhileCollapseOnlyClosesTheButton() {
        FabImageView fab = new FabImageView(ApplicationProvider.getApplicationContext());
        List<Boolean> toggles = new ArrayList<>();
        // Each toggle report is appended, so the list's size counts the reports and its entries
        // give their values.
        fab.setOnToggleListener(toggles::add);

        fab.performClick();
        assertTrue(fab.isOpen());
        fab.collapse(false);

        assertFalse(fab.isOpen());
        // A tolerance of zero requires the rotation to be exactly 0 straight after
        // collapse(false).
        assertEquals(0f, fab.getRotation(), 0f);
        assertEquals(1, toggles.size());
        assertTrue(toggles.get(0));
    }
}
