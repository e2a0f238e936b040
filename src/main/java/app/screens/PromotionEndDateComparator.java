/*
 * Orders Promotion objects by end date, earliest first, parsing getEndDate() with the pattern
 * yyyy-MM-dd HH:mm:ss. A string that does not match makes compare throw an
 * IllegalArgumentException wrapping the ParseException, which aborts the whole sort.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class PromotionEndDateComparator implements Comparator {

    public PromotionEndDateComparator(PromotionFragment fragment) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Promotion lhs2 = (Promotion)lhs;
        Promotion rhs2 = (Promotion)rhs;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try{
            return format.parse(lhs2.getEndDate()).compareTo(format.parse(rhs2.getEndDate()));
        }catch (ParseException ex){
            throw new IllegalArgumentException(ex);
        }
    }
}
