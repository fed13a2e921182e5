/*
 * Compares two picks by createdTime, counting a missing time as 0 so such picks sort first.
 */
package co.norrilin.android.ui.selection;

import java.util.Comparator;

/**
 * Orders picked employees by when they were picked, earliest first.
 */
public class EmployeeSelectedByCreatedTimeComparator implements Comparator<EmployeeSelected> {

    @Override
    public int compare(EmployeeSelected first, EmployeeSelected second) {
        long firstTime = first.getCreatedTime() != null ? first.getCreatedTime() : 0;
        long secondTime = second.getCreatedTime() != null ? second.getCreatedTime() : 0;
        // Long.compare avoids the overflow a subtraction could cause. For example, 1000 against
        // 2000 yields a negative value.
        return Long.compare(firstTime, secondTime);
    }
}
