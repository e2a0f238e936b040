/*
 * Handles a tap on a calculator cell. It reaches the adapter through the holder and passes the
 * calculator on only when the adapter has a listener and the calculator allows selection.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.Calculator;

import app.screens.CarparkPointFragment;

public class CalculatorClickListener implements View.OnClickListener {
    public final CalculatorGridAdapter.CalculatorViewHolder holder;
    public final Calculator calculator;

    public CalculatorClickListener(CalculatorGridAdapter.CalculatorViewHolder holder, Calculator calculator) {
        this.holder = holder;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        // if listener is set and calculator allow select, proceed.
        if (this.holder.adapter.listener != null && this.calculator.isAllowSelect()) {
            ((CarparkPointFragment) this.holder.adapter.listener).applyCalculator(this.calculator);
        }
    }
}
