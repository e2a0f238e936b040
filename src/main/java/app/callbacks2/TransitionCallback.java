/*
 * Fetches the transition phase and blackout date and stores both through AppUtils. The phase then
 * decides whether the activity runs its delayed check or continues with onDataLoaded. A network
 * failure or a j() false result also falls back to onDataLoaded.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.Transition;

import app.util.AppUtils;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class TransitionCallback implements g_2 {

    public final BaseActivity activity;

    public TransitionCallback(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        activity.onDataLoaded();
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if (response.j()) {
            Transition data = (Transition) common.helper.AuthHeaderBuilder.fromJson(response.g.o(),
                Transition.class);
            final int transitionPhase = data.getTransitionPhase();
            // The phase is stored before branching, so readers such as ConsentRedirectRunnable's
            // phase-3 check see the new value.
            AppUtils.setTransitionPhase(activity, transitionPhase);
            AppUtils.setTransitionBlackoutDate(activity, data.getBlackoutDate());

            // For example, phase 2 or 3 runs the delayed check, while phase 0 or 1 goes straight
            // to onDataLoaded.
            if (transitionPhase >= 2) {
                activity.runDelayedCheck();
            } else {
                activity.onDataLoaded();
            }

        } else {
            response.g.close();
            activity.onDataLoaded();
        }
    }
}
