/*
 * Guava Predicate that accepts a Filter only when its isSelected() returns true; a null input
 * throws NullPointerException.
 */
package app.ui.adapters;

import com.braravia.asiamalls.model.Filter;
import com.google.common.base.Predicate;

/**
 * Predicate to filter selected Filter
 *
 */
public final class FilterSelectedPredicate implements Predicate<Filter> {
    @Override
    public boolean apply(Filter input) {
        return input.isSelected();
    }
}
