/*
 * Span lookup for a grid: the last item takes 3 spans and every other item takes 1.
 */
package app.screens;

import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public class PartnerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List items;

    public PartnerSpanSizeLookup(CarparkPointFragment fragment, List list) {
        this.items = list;
    }

    @Override
    public int getSpanSize(int position) {
        return position == this.items.size() - 1 ? 3 : 1;
    }
}
