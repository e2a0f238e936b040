package app.tracking;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats used in the tracking SDK's log messages.
 */
public class Formats {

    public static final DecimalFormat secondsFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
}
