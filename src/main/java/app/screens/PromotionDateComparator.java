/*
 * Orders promotions by start date, earliest first, after parsing each date string.
 */
package app.screens;

import com.braravia.asiamalls.model.Promotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class PromotionDateComparator implements Comparator{

    public PromotionDateComparator(PromotionFragment fragment) {}

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so a list holding anything other than Promotion
        // fails here with ClassCastException.
        Promotion p1 = (Promotion) o1;
        Promotion p2 = (Promotion) o2;

        String attribute1 = p1.getStartDate();
        String attribute2 = p2.getStartDate();
        // Both start dates must follow this pattern: year-month-day, a space, then 24-hour time
        // with seconds.
        SimpleDateFormat df  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return df.parse(attribute1).compareTo(df.parse(attribute2));
        } catch (ParseException e) {
            // An unparseable start date aborts the comparison, and so the whole sort, with an
            // IllegalArgumentException wrapping the ParseException.
            throw new IllegalArgumentException(e);
        }
    }
}
