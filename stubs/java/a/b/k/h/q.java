// Stand-in: android.support.v7.widget.AppCompatEditText under the short name the app calls; hands on to appcompat.
package a.b.k.h;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class q extends AppCompatEditText {
    public q(Context context) {
        super(context);
    }

    public q(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public q(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
