package app.util;

import app.ui.adapters.TransactionHistoryAdapter2;
import app.ui.adapters.VoucherAdapter2;

/**
 * Hands a list adapter from one screen to the screen it opens, which updates the row it changed
 * (the appealed transaction, the gifted voucher's mobile number).
 */
public class DataHolder {

    private static DataHolder instance;

    public TransactionHistoryAdapter2 adapter;
    public VoucherAdapter2 voucherAdapter;

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }
}
