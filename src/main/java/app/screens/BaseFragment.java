/*
 * Base class for screens that open other activities with a custom animation. Every launcher builds
 * an explicit Intent for cls, copies only the extras of the optional data Intent, starts it from
 * this fragment, then asks the passed context, cast to BaseActivity, for the enter and exit
 * animations. The alias methods forward to the enter/exit launchers, and subclasses supply
 * loadData.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import a.b.j.a.k_2;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach from the attaching activity.
     */
    public Context context;

    public void startActivityWithSlideUp(Context context, Class<?> cls, Intent data) {
        Intent intent = new Intent(context, cls);
        // Only the extras of data are copied, so its action, data URI and flags are ignored; a
        // null data, or one without extras, starts cls with no extras.
        if (data != null && data.getExtras() != null ) {
            intent.putExtras(data.getExtras());
        }
        // overridePendingTransition must come straight after the launch to apply to it, and the
        // cast throws ClassCastException unless context is a BaseActivity.
        startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    public void startActivityWithEnterExit(Context context, Class<?> cls, Intent data) {
        Intent intent = new Intent(context, cls);
        if (data != null && data.getExtras() != null ) {
            intent.putExtras(data.getExtras());
        }
        startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The activity is cast to k_2 before it is stored, so attaching to an activity of any
        // other type throws here.
        this.context = (k_2) context;
    }

    /**
     * Each subclass defines how it loads its content; MembershipFragment leaves it empty.
     */
    public abstract void loadData();

    public void startActivityWithSlideUpForResult(Context context, Class<?> cls, Intent data, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (data != null && data.getExtras() != null ) {
            intent.putExtras(data.getExtras());
        }
        // The fragment's own startActivityForResult is used, so the result returns to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
        ((BaseActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Each of the six one-line aliases below passes its arguments unchanged to
     * startActivityWithEnterExit or startActivityWithEnterExitForResult, so all of them use the
     * enter/exit animation.
     */
    public void startActivityWithExtras(Context c, Class<?> cls, Intent data) { startActivityWithEnterExit(c, cls, data); }

    public void openActivity(Context c, Class<?> cls, Intent data) { startActivityWithEnterExit(c, cls, data); }

    public void startActivityWithExtrasForResult(Context c, Class<?> cls, Intent data, int requestCode) { startActivityWithEnterExitForResult(c, cls, data, requestCode); }

    public void openActivityForResult(Context c, Class<?> cls, Intent data, int requestCode) { startActivityWithEnterExitForResult(c, cls, data, requestCode); }

    public void launchActivityForResult(Context c, Class<?> cls, Intent data, int requestCode) { startActivityWithEnterExitForResult(c, cls, data, requestCode); }

    public void startActivityForResultWithExtras(Context c, Class<?> cls, Intent data, int requestCode) { startActivityWithEnterExitForResult(c, cls, data, requestCode); }

    public void startActivityWithEnterExitForResult(Context context, Class<?> cls, Intent data, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (data != null && data.getExtras() != null ) {
            intent.putExtras(data.getExtras());
        }
        startActivityForResult(intent, requestCode);
        ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
