/*
 * Raw Comparator that sorts Promotion objects Z to A by title by swapping the operands of
 * String.compareTo. Arguments that are not Promotions throw ClassCastException.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.util.Comparator;

public class PromotionTitleReverseComparator implements Comparator {
    public PromotionTitleReverseComparator(PromotionFragment promotionFragment) {
	}

	@Override public int compare(Object lhs, Object rhs) {
		Promotion p1 = (Promotion) lhs;
		Promotion p2 = (Promotion) rhs;
		return p2.getTitle().compareTo(p1.getTitle());
	}
}
