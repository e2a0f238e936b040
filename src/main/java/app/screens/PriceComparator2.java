/*
 * Orders Promotion objects by ascending getPrice() via Double.compare; PromotionFragment uses it
 * for filter id "4", and the fragment argument is not kept.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.util.Comparator;

public class PriceComparator2 implements Comparator {

    public PriceComparator2(PromotionFragment fragment) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Promotion lhs2 = (Promotion)lhs;
        Promotion rhs2 = (Promotion)rhs;

        return Double.compare(lhs2.getPrice(),rhs2.getPrice());
    }
}
