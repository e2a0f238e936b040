package com.braravia.asiamalls.vouchers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import sg.com.asiamalls.android.R;

/** Helpers for the voucher screens: visible texts of a view tree, list rows once loaded. */
public abstract class VoucherTestCase extends BackendTestCase {
    /** Opens a screen (the store directory is fresh, see {@link BackendTestCase#startBackend}, so no reload races its progress dialog). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts under {@code v}, joined by "|". */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The list under {@code root}, after it shows at least {@code n} rows. */
    protected static RecyclerView list(Supplier<View> root, int n) throws InterruptedException {
        Supplier<RecyclerView> list = () -> root.get() instanceof RecyclerView ? (RecyclerView) root.get() : root.get().findViewById(R.id.recyclerview);
        idleUntil(() -> root.get() != null && list.get().getChildCount() >= n);
        return list.get();
    }

    protected static RecyclerView list(Activity a, int n) throws InterruptedException {
        return list(() -> a.getWindow().getDecorView(), n);
    }

    /** The row of {@code list} whose texts contain {@code text}. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The texts of every dialog shown so far that is still showing. */
    protected static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            out.append(d.isShowing() ? texts(d.getWindow().getDecorView()) : "");
        }
        return out.toString();
    }
}
