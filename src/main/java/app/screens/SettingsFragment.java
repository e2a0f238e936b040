/*
 * Settings screen that shows the signed-in user's name, email and mobile number, the app version
 * and build, and the IU number row, and wires each row or icon to its own click listener. The
 * account rows, including the IU row, appear only when AppUtils reports a stored profile, and only
 * then is the IU state fetched. Listener and callback classes in the package read and change the
 * fragment through static forwarders: the cached IUResponse, the iuSet flag, IU update requests
 * and the success dialogs. updateIuState keeps the IU row's clickability, text and icons in step
 * with iuSet. onActivityResult handles the request codes of the screens opened from here.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.IUResponse;
import com.braravia.asiamalls.model.Profile;

import app.util.ApiRequests;
import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import common.helper.AuthHeaderBuilder;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**
 * Settings information fragment
 */
public class SettingsFragment extends BaseFragment {
    /**
     * The profile layout
     */
    public RelativeLayout profileLayout;
    /**
     * The logout layout
     */
    public RelativeLayout logoutLayout;
    /**
     * The personalize layout
     **/
    public RelativeLayout personalizeLayout;
    /**
     * The customize home layout
     */
    public RelativeLayout customizeHomeLayout;
    /**
     * The name text view
     */
    public TextView nameText;
    /**
     * The email text view
     */
    public TextView emailText;
    /**
     * The mobile text view
     */
    public TextView mobileText;

    /**
     * Icon next to the mobile number; tapping it runs EditMobileClickListener.
     */
    public ImageView mobileEditIcon;
    /**
     * The mobile layout
     */
    public RelativeLayout mobileLayout;
    /**
     * The update layout
     */
    public RelativeLayout updateLayout;
    /**
     * The change password layout
     */
    public RelativeLayout changePasswordLayout;
    /**
     * The version text
     */
    public TextView versionText;
    /**
     * The build text
     */
    public TextView buildText;
    /**
     * The iu number layout
     */
    public RelativeLayout iuNumberLayout;

    /**
     * Holds the "not set" string while no IU is set, and is blanked once one is set.
     */
    public TextView iuText;

    /**
     * Visible only while an IU is set; taps go to IuSettingClickListener.
     */
    public ImageView iuEditIcon;

    /**
     * Shows the delete image when an IU is set and the next image otherwise. Taps always reach
     * DeleteIuClickListener, which acts only in the set state.
     */
    public ImageView iuIcon;

    /**
     * Last IU response stored through setIuResponse. DeleteIuClickListener reads the IU number
     * shown in its prompt from here, so it must be filled before iuSet becomes true.
     */
    public IUResponse iuResponse;

    /**
     * Within this class, only updateIuState writes this, after it has updated the IU views.
     */
    public boolean iuSet;


    /**
     * These static helpers are thin forwarders that take the fragment explicitly, so the listener
     * and callback classes can reach its state.
     */
    public static IUResponse getIuResponse(SettingsFragment fragment) {
        return fragment.iuResponse;
    }

    public static boolean isIuSet(SettingsFragment fragment) {
        return fragment.iuSet;
    }

    public static void refreshIuData(SettingsFragment fragment) {
        fragment.loadIuData();
    }

    public static void showMobileUpdateSuccess(SettingsFragment fragment) {
        fragment.showMobileUpdateDialog();
    }

    public static TextView getMobileText(SettingsFragment fragment) {
        return fragment.mobileText;
    }

    public static void showIuDeleteSuccess(SettingsFragment fragment) {
        fragment.showIuDeleteDialog();
    }

    /**
     * Returns the same response it stores, so a caller can assign and use it in one expression.
     */
    public static IUResponse setIuResponse(SettingsFragment fragment, IUResponse response) {
        fragment.iuResponse = response;
        return response;
    }

    /**
     * The delete flag goes both into the request and to the ResponseInfoCallback that handles the
     * reply.
     */
    public static void updateIu(SettingsFragment fragment, String iu_number, boolean delete) {
        fragment.requestIuUpdate(iu_number, delete);
    }

    /**
     * Shows the IU number state and remembers whether it is set
     */
    public static void updateIuState(SettingsFragment fragment, boolean iuSet) {
        // In the set state the row itself stops taking taps, so only the edit and delete icons
        // act. In the unset state the row is clickable through IuClickListener and the edit icon
        // is removed from the layout.
        if (iuSet) {
            fragment.iuNumberLayout.setClickable(false);
            fragment.iuText.setText("");
            fragment.iuEditIcon.setVisibility(View.VISIBLE);
            fragment.iuIcon.setImageResource(R.mipmap.img_icon_delete);
        } else {
            fragment.iuNumberLayout.setClickable(true);
            fragment.iuText.setText(fragment.getString(R.string.iu_not_set));
            fragment.iuEditIcon.setVisibility(View.GONE);
            fragment.iuIcon.setImageResource(R.mipmap.img_icon_next);
        }
        // Stored after the views change, so isIuSet matches what is on screen.
        fragment.iuSet = iuSet;
    }


    /**
     * Repeats the profile-dependent block from onCreateView: it shows or hides the account rows
     * and, with a profile, fetches the IU state again. Keep the two blocks in step.
     */
    @Override
    public void loadData() {

        if (AppUtils.hasProfile(context)) {
            Profile profile = AppUtils.getProfile(context);
            nameText.setText(profile.getFirstName() + " " + profile.getLastName());
            mobileText.setText(profile.getMobileNo());
            emailText.setText(profile.getEmail());
            logoutLayout.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            iuNumberLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            loadIuData();
        } else {
            logoutLayout.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            iuNumberLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the IU request for the current context and sends it through a client set up to show
     * the loading message on the host. The reply goes to ProfileCallback. The host activity must
     * be a BaseActivity.
     */
    public final void loadIuData() {
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity())
                .a(ApiRequests.getIuRequest(context));
        ((h.D) call).a(new ProfileCallback(
                this
        ));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.settings_fragment, container,
                false);
        ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_setting));
        ((MainActivity) context).setToolbarTitle(context.getString(R.string.page_title_settings));
        ((MainActivity) context).invalidateOptionsMenu();
        setHasOptionsMenu(true);
        mobileText = (TextView) rootView.findViewById(R.id.mobile_textview);
        mobileEditIcon = (ImageView) rootView.findViewById(R.id.mobile_imageview);
        iuText = (TextView) rootView.findViewById(R.id.iu_textview);
        iuEditIcon = (ImageView) rootView.findViewById(R.id.iu_edit_imageview);
        iuIcon = (ImageView) rootView.findViewById(R.id.iu_imageview);
        iuNumberLayout = (RelativeLayout) rootView.findViewById(R.id.iu_number_relativelayout);
        mobileLayout = (RelativeLayout) rootView.findViewById(R.id.mobile_relativelayout);
        profileLayout = (RelativeLayout) rootView.findViewById(R.id.panel_user_data);
        nameText = (TextView) rootView.findViewById(R.id.txt_name);
        emailText = (TextView) rootView.findViewById(R.id.txt_email);
        versionText = (TextView) rootView.findViewById(R.id.version_text);
        buildText = (TextView) rootView.findViewById(R.id.build_text);
        // The version and build shown are literals in this code, so they change only when these
        // lines are edited.
        versionText.setText("4.1.29");
        buildText.setText(String.valueOf(127));
        ImageView imgEdit = (ImageView) rootView.findViewById(R.id.img_edit);
        personalizeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_personalize_experience);
        customizeHomeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_customize_home_widget);
        logoutLayout = (RelativeLayout) rootView.findViewById(R.id.layout_logout);
        updateLayout = (RelativeLayout) rootView.findViewById(R.id.layout_update);
        changePasswordLayout = (RelativeLayout) rootView.findViewById(R.id.layout_change_password);
        // Without a profile, the logout, user data, IU, mobile and change-password rows are hidden
        // and no IU request is sent.
        if (AppUtils.hasProfile(context)) {
            Profile profile = AppUtils.getProfile(context);
            nameText.setText(profile.getFirstName() + " " + profile.getLastName());
            mobileText.setText(profile.getMobileNo());
            emailText.setText(profile.getEmail());
            logoutLayout.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            iuNumberLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            loadIuData();
        } else {
            logoutLayout.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            iuNumberLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
        }
        imgEdit.setOnClickListener(new EditProfileClickListener(this));
        personalizeLayout.setOnClickListener(
                new PersonalizeClickListener(this)
        );
        customizeHomeLayout.setOnClickListener(new WidgetsClickListener(this));
        // This row listener fires only while the row is clickable, that is, while no IU is set.
        iuNumberLayout.setOnClickListener(new IuClickListener(this));
        changePasswordLayout.setOnClickListener(new ChangePasswordClickListener(this));
        logoutLayout.setOnClickListener(new LogoutClickListener(this));
        updateLayout.setOnClickListener(new CheckAgainClickListener(this));
        iuEditIcon.setOnClickListener(new IuSettingClickListener(this));
        // The delete listener is attached even in the unset state; it checks isIuSet itself before
        // prompting.
        iuIcon.setOnClickListener(new DeleteIuClickListener(this));
        mobileEditIcon.setOnClickListener(new EditMobileClickListener(this));
        return rootView;
    }



    /**
     * The context field used throughout this class is assigned here, so the host must be a
     * FragmentActivity and this must run before onCreateView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (FragmentActivity) activity;
    }

    /**
     * Reached through showMobileUpdateSuccess. It shows a single OK button with no callback.
     */
    public final void showMobileUpdateDialog() {
        SingleButtonDialog s_ = new SingleButtonDialog(context,
                getString(R.string.mobile_update_success_title_dialog), getString(R.string.mobile_update_success_desc_dialog), getString(R.string.dialog_action_ok),
                false, null);
        s_.show();
    }

    /**
     * The request codes match screens started from this fragment: 200 for profile editing (see
     * openEditProfile), 201 for IU changes, 9001 for re-login and 9002 for password changes. Any
     * other code or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(context, getString(R.string.msg_profile_edit_success),
                        Toast.LENGTH_SHORT).show();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(context, getString(R.string.msg_profile_edit_failed),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful IU change refetches the IU state, so the row, icons and cached
                // response update together.
                loadIuData();
            }
        } else if (requestCode == 9001) {
            // After a successful 9001 result, a progress dialog is shown and login is requested
            // again. ProfileRunnable receives the outcome.
            if (resultCode == Activity.RESULT_OK) {
                ((BaseActivity) getActivity()).showProgressDialog(getString(R.string.msg_progress_loading));
                ((DataController) context.getApplicationContext()).requestLogin(context, new ProfileRunnable(this));
            }
        } else if (requestCode == 9002) {
            if (resultCode == Activity.RESULT_OK) {
                // The success dialog appears only if the result intent carries a message extra;
                // otherwise an OK result shows nothing.
                if (data != null && data.hasExtra("message")) {
                    new SingleButtonDialog(context, getString(R.string.update_password_success_dialog_title),
                            data.getStringExtra("message"), getString(R.string.dialog_action_ok), false, null).show();
                }
            }
        }
    }

    /**
     * Uses request code 200, which the first branch of onActivityResult handles. The transition
     * call needs the host to be a BaseActivity.
     */
    public void openEditProfile() {
        startActivityForResult(new Intent(context,
                EditProfileActivity.class), 200);
        ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Reached through showIuDeleteSuccess. Confirming runs ReloadCallback2 with this fragment.
     */
    public final void showIuDeleteDialog() {
        SingleButtonDialog s_ = new SingleButtonDialog(getContext(), "Carpark$ Setup",
                getString(R.string.iu_delete_success),
                getString(R.string.confirm), true,
                new ReloadCallback2(this));
        s_.show();
    }

    /**
     * Unlike loadIuData, this sends through the plain client with no loading message.
     */
    public final void requestIuUpdate(String iu_number, boolean delete) {
        h.f_2 call = ApiRequests.getClient().a(ApiRequests.postActivateIuRequest(context, iu_number, delete));
        ((h.D) call).a(new ResponseInfoCallback(
                this, delete
        ));
    }
}
