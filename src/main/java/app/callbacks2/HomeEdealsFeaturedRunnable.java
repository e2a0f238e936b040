/*
 * Runs on the UI thread with successful home e-deals data. It copies the featured lists into the
 * application-wide DataController, dismisses the hosting MainActivity's progress dialog and shows
 * the e-deals banner.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.EdealsAvailableData;

import app.screens.ConfirmDismissListener;
import app.screens.HomeFragment;

public class HomeEdealsFeaturedRunnable implements Runnable {
    public final EdealsHomeCallback owner;
    /**
     * Parsed payload; its three featured lists replace the ones held in the application context.
     */
    public final EdealsAvailableData data;

    public HomeEdealsFeaturedRunnable(EdealsHomeCallback edealsHomeCallback, EdealsAvailableData edealsAvailableData) {
        owner = edealsHomeCallback;
        data = edealsAvailableData;
    }

    @Override
    public void run() {
        ((DataController) owner.activity.getApplicationContext()).edealsList = data.getHomeFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealsFavourites = data.getAmperkzFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealFeatured = data.getEdealFeatured();

        // owner.callback must be a ConfirmDismissListener whose owner is hosted by
        // MainActivity, or these casts throw.
        ConfirmDismissListener listener = (ConfirmDismissListener) owner.callback;
        ((MainActivity) HomeFragment.getHostContext(listener.owner)).dismissProgressDialog();

        // The banner area is made visible before setupEdealsBanner fills it from the lists stored
        // above.
        HomeFragment.getEdealsBannerArea(listener.owner).setVisibility(View.VISIBLE);
        HomeFragment.setupEdealsBanner(listener.owner);
    }
}
