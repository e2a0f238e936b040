package app.screens;

import com.braravia.asiamalls.model.VoucherLimit;

/**
 * Callback pair for reporting a loaded VoucherLimit and a selected index.
 */
public interface VoucherLimitCallback3 {

    void onLimitLoaded(VoucherLimit limit);
    void onIndexSelected(int index);
}
