/*
 * Orders strings alphabetically ignoring case; the constructor ignores its activity, and a null
 * string throws a NullPointerException.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import java.util.Comparator;

public class RedeemVoucherSortComparator implements Comparator<String> {
    public RedeemVoucherSortComparator(RedeemVoucherDetailsActivity activity) {
    }

    @Override
    public int compare(final String s1, final String s2) {
        return s1.compareToIgnoreCase(s2);
    }
}
