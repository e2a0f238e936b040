// Stand-in: an unidentified library number picker widget (only getValue is used); hands on to the platform NumberPicker.
package c.u.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class b_2 extends NumberPicker {

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
