/*
 * Guava Predicate that accepts a Widget only when its isSelected() returns true; a null input
 * throws NullPointerException.
 */
package app.ui.adapters;

import com.braravia.asiamalls.model.Widget;
import com.google.common.base.Predicate;

/**
 * Widget selected predicate
 *
 */
public final class WidgetSelectedPredicate implements Predicate<Widget> {
    @Override
    public boolean apply(Widget input) {
        return input.isSelected();
    }
}
