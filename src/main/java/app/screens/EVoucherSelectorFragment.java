/*
 * Builds a screen with three tappable panels, each wired to its own click listener, after giving
 * the host activity an analytics screen name and a toolbar title. While the view is being created,
 * it reads the saved profile. If a profile exists but is not verified, it shows a membership
 * dialog with the verification texts straight away. A missing profile shows nothing. The inherited
 * context is cast to both MainActivity and BaseActivity, so the host must be both.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Profile;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipRequiredDialog;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class EVoucherSelectorFragment extends BaseFragment {

    public View rootView;
    public RelativeLayout browseLayout;
    public RelativeLayout redeemedLayout;
    public RelativeLayout convertLayout;

    /**
     * Asks the host to rebuild its menu, then switches off this fragment's own menu items.
     * onCreateView makes the same pair of calls.
     */
    public void refreshOptionsMenu() {
        ((MainActivity)context).invalidateOptionsMenu();
        this.setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.evoucher_selector_fragment, container, false);

        ((BaseActivity)context).setAnalyticsScreen(context.getString(R.string.page_e_voucher));
        ((MainActivity)context).setToolbarTitle(
                context.getString(R.string.nav_menu_title_e_voucher));

        ((MainActivity)context).invalidateOptionsMenu();
        this.setHasOptionsMenu(false);

        browseLayout = (RelativeLayout)rootView.findViewById(R.id.browse_layout);
        redeemedLayout = (RelativeLayout)rootView.findViewById(R.id.redeemed_layout);
        convertLayout = (RelativeLayout)rootView.findViewById(R.id.convert_layout);

        // Each listener is given this fragment so it can reach the fragment's context and state
        // when tapped.
        browseLayout.setOnClickListener(new EVoucherClickListener(this));
        redeemedLayout.setOnClickListener(new RedeemedClickListener(this));
        convertLayout.setOnClickListener(new EVoucherClickListener2(this));

        Profile profile = AppUtils.getProfile(context);

        // The prompt appears only when a profile exists and is not verified. With no saved
        // profile, no prompt is shown.
        if (profile != null) {
            if (!profile.isVaapVerified()) {
                MembershipRequiredDialog dialog = new MembershipRequiredDialog(
                        ((MainActivity)this.context),
                        getString(R.string.vaap_verification_dialog_title),
                        getString(R.string.vaap_verification_dialog_desc),
                        getString(R.string.vaap_verification_dialog_ok),
                        getString(R.string.vaap_verification_dialog_dismiss),
                        "verification alert");
                dialog.show();
            }
        }

        return rootView;
    }

    /**
     * This screen has nothing to fetch, so loadData does nothing.
     */
    @Override
    public void loadData() {}

}
