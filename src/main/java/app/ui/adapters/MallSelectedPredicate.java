/*
 * Guava Predicate accepting a Mall only when its isSelected() returns true; a null input throws
 * NullPointerException.
 */
package app.ui.adapters;

import com.braravia.asiamalls.model.Mall;
import com.google.common.base.Predicate;

/**
 * Mall selected predicate
 *
 */
public final class MallSelectedPredicate implements Predicate<Mall> {
    @Override
    public boolean apply(Mall input) {
        return  input.isSelected();
    }
}
