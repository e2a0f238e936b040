// Stand-in: android.support.v7.widget.AppCompatTextView under the short name the app calls; hands on to appcompat.
package a.b.k.h;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class H extends AppCompatTextView {
    public H(Context context) {
        super(context);
    }

    public H(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
