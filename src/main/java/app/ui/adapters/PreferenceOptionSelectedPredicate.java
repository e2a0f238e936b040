/*
 * Guava Predicate that accepts a PreferenceOption only when its isSelected() returns true; a null
 * input throws NullPointerException.
 */
package app.ui.adapters;

import com.braravia.asiamalls.model.PreferenceOption;
import com.google.common.base.Predicate;

/**
 * Predicate to filter selected PreferenceOption
 *
 */
public final class PreferenceOptionSelectedPredicate implements Predicate<PreferenceOption> {
    @Override
    public boolean apply(PreferenceOption input) {
        return input.isSelected();
    }
}
