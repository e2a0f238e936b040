/*
 * Sorts promotions by price, highest first, because the arguments are swapped; prices 10 and 5
 * therefore order as 10 before 5.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.util.Comparator;

public class PriceComparator implements Comparator<Promotion> {

    public PriceComparator(PromotionFragment owner) {
    }

    @Override
    public int compare(Promotion left, Promotion right) {
        return Double.compare(right.getPrice(), left.getPrice());
    }
}
