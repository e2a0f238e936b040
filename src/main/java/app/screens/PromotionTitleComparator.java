/*
 * Raw Comparator that sorts Promotion objects A to Z by title using String.compareTo, so the order
 * is case-sensitive. A null title throws.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.util.Comparator;

public class PromotionTitleComparator implements Comparator {
    public PromotionTitleComparator(PromotionFragment promotionFragment) {
	}

	@Override public int compare(Object lhs, Object rhs) {
		Promotion p1 = (Promotion) lhs;
		Promotion p2 = (Promotion) rhs;
		return p1.getTitle().compareTo(p2.getTitle());
	}
}
