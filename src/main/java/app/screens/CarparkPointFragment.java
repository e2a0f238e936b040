/*
 * Lets the user choose how many loyalty points to convert into carpark value, then posts that
 * amount. The balance comes from the saved profile. onCreateView also sends an IU check, and
 * onViewCreated requests a voucher limit and builds a three-column grid of point buttons plus
 * Clear and All Points. applyCalculator is the one method that changes selectedPoints and
 * remainingPoints. After each change it redraws the labels, the pointer animation and which
 * buttons are enabled. Static accessors let the separate listener and callback classes in this
 * package read and change that state, and PointConversionCallback receives the result of
 * submitPointConversion.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.Calculator;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.VoucherLimit;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import common.helper.AuthHeaderBuilder;
import app.ui.adapters.CalculatorGridAdapter;
import app.util.ApiRequests;
import app.util.AppUtils;

public class CarparkPointFragment extends BaseFragment implements CalculatorGridAdapter.CalculatorClickListener {
    /**
     * Written by setVoucherLimit and read by getVoucherLimit; nothing else in this class uses it.
     */
    public VoucherLimit voucherLimit;
    /**
     * Points chosen so far. Point buttons add to it, Clear resets it to 0, and
     * submitPointConversion posts it.
     */
    public int selectedPoints;
    /**
     * Balance parsed from the saved profile and the upper bound for the selection; stays 0 when no
     * profile is saved.
     */
    public int availablePoints;
    /**
     * availablePoints rounded down to a multiple of 20, recomputed on every applyCalculator call;
     * for example 135 gives 120.
     */
    public int roundedPoints;
    /**
     * Balance not yet selected. Point buttons lower it, Clear restores it to availablePoints, and
     * All sets it to 0.
     */
    public int remainingPoints;
    public CalculatorGridAdapter calculatorAdapter;
    public RecyclerView calculatorRecyclerView;
    public TextView availablePointsTextView;
    public TextView instructionTextView;
    public TextView pointsTextView;
    public TextView valueTextView;
    public TextView pointerTextView;
    public TextView contactTextView;
    /**
     * True only until the first applyCalculator call, which onViewCreated makes; that call hides
     * proceed and leaves the balance labels as inflated.
     */
    public boolean firstLoad = true;
    public TextView proceedTextView;
    public LinearLayout calculatorLayout;
    /**
     * Set in onAttach when the activity implements VoucherLimitCallback3, otherwise left null.
     */
    public VoucherLimitCallback3 host;
    /**
     * Kept so other classes can reach the Clear cell through getClearCalculator.
     */
    public Calculator clearCalculator;
    public Calculator allPointsCalculator;
    /**
     * Handle of the repeating pointer fade, so it can be stopped before a new one starts and when
     * the view goes away.
     */
    private YoYo.YoYoString pointerAnimation;

    public static VoucherLimit getVoucherLimit(CarparkPointFragment fragment) {
        return fragment.voucherLimit;
    }

    public static VoucherLimitCallback3 getHost(CarparkPointFragment fragment) {
        return fragment.host;
    }

    public static LinearLayout getCalculatorLayout(CarparkPointFragment fragment) {
        return fragment.calculatorLayout;
    }

    public static Calculator getClearCalculator(CarparkPointFragment fragment) {
        return fragment.clearCalculator;
    }

    /**
     * Posts selectedPoints with the loading message and the hosting BaseActivity.
     * PointConversionCallback handles the reply, updating the saved profile and leaving the screen
     * on success.
     */
    public static void submitPointConversion(CarparkPointFragment fragment) {
        h.f_2 conversionCall = AuthHeaderBuilder.withProgress(fragment, R.string.msg_loading_data, (BaseActivity) fragment.getActivity())
                .a(ApiRequests.postCarparkConversionRequest(fragment.getContext(), fragment.selectedPoints));
        PointConversionCallback callback = new PointConversionCallback(fragment);
        // enqueue the call
        ((h.D) conversionCall).a(callback);
    }

    /**
     * getActivity must be non-null here; CarparkWalletTask runs on the UI thread.
     */
    public static void postUiUpdate(CarparkPointFragment fragment) {
        fragment.getActivity().runOnUiThread(new CarparkWalletTask(fragment));
    }

    public static int getAvailablePoints(CarparkPointFragment fragment) {
        return fragment.availablePoints;
    }

    public static int getSelectedPoints(CarparkPointFragment fragment) {
        return fragment.selectedPoints;
    }

    public static CarparkPointFragment newInstance() {
        Bundle args = new Bundle();

        CarparkPointFragment fragment = new CarparkPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A ClassCastException is swallowed, leaving host null.
            host = (VoucherLimitCallback3) context;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a saved profile, no IU check is sent and the balances stay 0. Integer.valueOf
        // throws if the stored balance is not a plain integer, such as one containing a comma.
        Profile savedProfile = AppUtils.getProfile(getContext());

        if (savedProfile != null) {
            availablePoints = Integer.valueOf(savedProfile.getPointsBalance());
            remainingPoints = availablePoints;
            selectedPoints = 0;

            h.f_2 checkIuCall = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity())
                    .a(ApiRequests.getIuRequest(context));

            ((h.D) checkIuCall).a(new IuCheckCallback(this));
        }
        return inflater.inflate(R.layout.fragment_carpark_point, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The reply goes to VoucherLimitCallback2; the view lookups below run without waiting for
        // it.
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity()).a(ApiRequests.getVoucherLimitRequest(getActivity(), "1"));
        ((h.D) call).a(new VoucherLimitCallback2(this));
        availablePointsTextView = (TextView) view.findViewById(R.id.available_point_textview);
        instructionTextView = (TextView) view.findViewById(R.id.instruction_textview);
        calculatorLayout = (LinearLayout) view.findViewById(R.id.calc_linearlayout);
        pointsTextView = (TextView) view.findViewById(R.id.point_textview);
        calculatorRecyclerView = (RecyclerView) view.findViewById(R.id.calc_recyclerview);
        valueTextView = (TextView) view.findViewById(R.id.value_textview);
        proceedTextView = (TextView)view.findViewById(R.id.proceed_textview);
        pointerTextView = (TextView)view.findViewById(R.id.pointer_textview);
        contactTextView = (TextView) view.findViewById(R.id.contact_textview);

        // Every point button is a multiple of 20, so the selection always stays a multiple of 20
        // and can never exceed roundedPoints.
        List<Calculator> calculators = new ArrayList<>();
        calculators.add(new Calculator("20", 20));
        calculators.add(new Calculator("40", 40));
        calculators.add(new Calculator("60", 60));
        calculators.add(new Calculator("80", 80));
        calculators.add(new Calculator("100", 100));
        calculators.add(new Calculator("200", 200));
        calculators.add(new Calculator("500", 500));
        calculators.add(new Calculator("1,000", 1000));
        clearCalculator = new Calculator("Clear", Calculator.Type.CLEAR);
        calculators.add(clearCalculator);
        allPointsCalculator = new Calculator("All Points", Calculator.Type.ALL);
        calculators.add(allPointsCalculator);

        calculatorAdapter = new CalculatorGridAdapter(getContext(), calculators, this);
        calculatorRecyclerView.setAdapter(calculatorAdapter);

        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        glm.setSpanSizeLookup(new PartnerSpanSizeLookup(this, calculators));
        calculatorRecyclerView.setLayoutManager(glm);
        // Both values come from onCreateView at this point. The points label gets a listener only
        // when there is a selection or at least 20 points remain, so a balance under 20 leaves it
        // unclickable.
        if (selectedPoints == 0 && remainingPoints < 20) {

        } else {
            pointsTextView.setOnClickListener(new ShowFilterClickListener(this));
        }

        proceedTextView.setOnClickListener(new DeleteIuPromptClickListener(this));
        // This is the first apply. All Points preselects the whole usable balance when at least 20
        // remain, for example 135 gives 120, and proceed stays hidden because firstLoad is still
        // true.
        applyCalculator(allPointsCalculator);
        a.b.k.a.D.a(context, contactTextView, "To change your IU number, write in to contact@parking.example", new String[]{"contact@parking.example"},
                new Runnable[]{new NavigateBackTask(this)}, true);

    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static VoucherLimit setVoucherLimit(CarparkPointFragment fragment, VoucherLimit voucherLimit) {
        fragment.voucherLimit = voucherLimit;
        return voucherLimit;
    }

    /**
     * Static bridges that let listener classes reach the instance methods below.
     */
    public static void applyCalculator(CarparkPointFragment fragment, Calculator calculator) {
        fragment.applyCalculator(calculator);
    }

    public static void showFailureDialog(CarparkPointFragment fragment, String message) {
        fragment.showFailureDialog(message);
    }

    public final void showFailureDialog(String message) {
        new SingleButtonDialog(getContext(), "FAILED", message, "OK", false, null).show();
    }

    /**
     * Applies one grid press and then refreshes every view that depends on the selection.
     */
    public final void applyCalculator(Calculator calculator) {
        if (calculator.getType() == Calculator.Type.POINTS) {
            // There is no bound check here; the loop at the end disables buttons larger than what
            // is left, which keeps remainingPoints from going negative.
            remainingPoints -= calculator.getPoints();
            selectedPoints += calculator.getPoints();
        } else {
            if (calculator.getType() == Calculator.Type.CLEAR) {
                remainingPoints = availablePoints;
                selectedPoints = 0;
            } else {
                // All acts only when at least 20 points remain. It discards earlier presses and
                // selects the largest multiple of 20 of the whole balance.
                if (calculator.getType() == Calculator.Type.ALL && remainingPoints >= 20) {
                    remainingPoints = 0;
                    selectedPoints = availablePoints - (availablePoints % 20);
                }
            }
        }

        roundedPoints = (availablePoints - (availablePoints % 20));
        // After the first call the instruction shows what can still be selected, for example 120 -
        // 100 gives "20 Available". Proceed is visible only with a non-zero selection.
        if (!firstLoad) {
            String displayPoints = AppUtils.formatInteger(String.valueOf(roundedPoints - selectedPoints));
            availablePointsTextView.setText("POINTS");
            instructionTextView.setText(displayPoints+" Available");
            proceedTextView.setVisibility(selectedPoints == 0 ? View.GONE : View.VISIBLE);
        } else {
            proceedTextView.setVisibility(View.GONE);
        }

        firstLoad = false;

        // Each full block of 20 points is worth 0.10 dollars; 120 points gives 6 blocks, or 0.6
        // before formatDecimal.
        int divide = (selectedPoints / 20);
        double dollar = divide * 0.1;

        String strValue = "$";
        String strPoints = "";

        // With nothing selected, the points label stays blank and the value label shows just "$".
        if(selectedPoints != 0){
            strValue = new StringBuilder("$").append(AppUtils.formatDecimal(String.valueOf(dollar))).toString();
            strPoints = AppUtils.formatInteger(String.valueOf(selectedPoints));
        }
        pointsTextView.setText(strPoints);
        valueTextView.setText(strValue);

        // The old fade is stopped first so that repeated presses don't stack animations on the
        // pointer.
        stopPointerAnimation();
        // Nothing is selected but 20 or more remain, so the pointer blinks. Nothing is selected
        // and under 20 remain, so zeros show and the pointer's visibility is left unchanged.
        // Otherwise the pointer is hidden.
        if (selectedPoints == 0 && remainingPoints >= 20) {
            pointerTextView.setVisibility(View.VISIBLE);
            // repeat(-1) loops the 800 ms fade-in without end until stopPointerAnimation runs.
            pointerAnimation = YoYo.with(Techniques.FadeIn).repeat(-1).duration(800L).playOn(pointerTextView);
        } else if(selectedPoints == 0 && remainingPoints < 20){
            pointsTextView.setText("0");
            valueTextView.setText("$0.00");
            instructionTextView.setText("");
        }else{
            pointerTextView.setVisibility(View.GONE);
        }

        CalculatorGridAdapter adapter = calculatorAdapter;
        int count = adapter.calculators.size();
        // Disables each point button larger than the unselected balance. For example, 135
        // available with 100 selected gives a max of 35, so only the 20 button stays enabled.
        // Clear and All are never disabled here.
        final int max = availablePoints - selectedPoints;
        for (int i = 0; i < count; i++) {
            Calculator calc = adapter.calculators.get(i);
            if (calc.getType() == Calculator.Type.POINTS) {
                calc.setAllowSelect(calc.getPoints() <= max);
            }
        }
        // Rebinds the grid so the new enabled states are drawn.
        adapter.notifyDataSetChanged();
    }

    private void stopPointerAnimation() {
        if (pointerAnimation != null) {
            pointerAnimation.stop(true);
            pointerAnimation = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the endless fade before the view is torn down.
        stopPointerAnimation();
        super.onDestroyView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
