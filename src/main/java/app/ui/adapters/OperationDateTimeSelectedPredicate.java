/*
 * Guava Predicate that accepts an OperationDateTime only when its isSelected() returns true; a
 * null input throws NullPointerException.
 */
package app.ui.adapters;

import com.braravia.asiamalls.model.OperationDateTime;
import com.google.common.base.Predicate;

/**
 * Predicate to filter selected OperationDateTime
 */
public final class OperationDateTimeSelectedPredicate implements Predicate<OperationDateTime> {
    @Override
    public boolean apply(OperationDateTime input) {
        return input.isSelected();
    }
}
