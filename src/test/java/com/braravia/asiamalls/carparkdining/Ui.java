package com.braravia.asiamalls.carparkdining;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;

/** Finds shown views by their text, as a user reads the screen. */
final class Ui {
    private Ui() {
    }

    static TextView find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the view showing {@code text}, or its nearest clickable parent, once no progress dialog covers it. */
    static void click(View root, String text) throws InterruptedException {
        BackendTestCase.settle();
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null || !v.performClick()) {
            throw new AssertionError("nothing to click: " + text);
        }
    }
}
