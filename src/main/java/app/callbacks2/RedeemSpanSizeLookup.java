package app.callbacks2;

import android.support.v7.widget.GridLayoutManager;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class RedeemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public RedeemSpanSizeLookup(RedeemEdealsActivity activity) {

    }

    /**
     * The span count must be at least 2, since GridLayoutManager rejects a span size above it.
     */
    @Override
    public int getSpanSize(int position) {
        // The first item spans two columns, all others one
        return position == 0 ? 2 : 1;
    }
}
