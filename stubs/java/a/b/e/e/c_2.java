// Stand-in: android.support.design.chip.Chip under the short name the app calls; hands on to the design library.
package a.b.e.e;

import android.content.Context;
import android.support.design.chip.Chip;

public class c_2 extends Chip {
    public c_2(Context context) {
        super(context);
    }
}
