/*
 * Builds the help screen from help_fragment and wires its five rows (tutorial, FAQ, terms,
 * privacy, contact) to click listeners that each receive this fragment. The transition phase from
 * AppUtils decides two things. Below phase 2 the fragment sets the host's toolbar title and
 * refreshes its options menu. At phase 2 or above the tutorial row is hidden. The inherited
 * context is cast to BaseActivity without a check, and to MainActivity in the early phases.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.braravia.asiamalls.activity.MainActivity;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

/**
 * Needs help screen
 */
public class HelpFragment extends BaseFragment {
    public View view;

    public RelativeLayout layoutTutorial, layoutFaq, layoutTerm, layoutPrivacy, layoutContact;

    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = inflater.inflate(R.layout.help_fragment, container, false);
        ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_help));

        // The MainActivity casts only run in this branch, so later phases do not need a
        // MainActivity host for the toolbar update.
        if (AppUtils.getTransitionPhase(context) < 2) {
            ((MainActivity) context).setToolbarTitle(context.getString(R.string.nav_menu_title_need_help));
            ((MainActivity) context).invalidateOptionsMenu();
        }

        setHasOptionsMenu(false);

        // Set up the top control for the fragment
        layoutTutorial = (RelativeLayout) view.findViewById(R.id.layout_tutorial);
        layoutFaq = (RelativeLayout) view.findViewById(R.id.layout_faq);
        layoutTerm = (RelativeLayout) view.findViewById(R.id.layout_term);
        layoutPrivacy = (RelativeLayout) view.findViewById(R.id.layout_privacy);
        layoutContact = (RelativeLayout) view.findViewById(R.id.layout_contact);

        // GONE removes the row from layout; its click listener is still attached below but cannot
        // be tapped.
        if (AppUtils.getTransitionPhase(context) >= 2)
            layoutTutorial.setVisibility(View.GONE);

        layoutTutorial.setOnClickListener(new TutorialClickListener(this));

        layoutFaq.setOnClickListener(new FaqClickListener(this));

        layoutTerm.setOnClickListener(new TermsClickListener(this));

        layoutPrivacy.setOnClickListener(new PrivacyClickListener(this));

        layoutContact.setOnClickListener(new ContactClickListener(this));

        return view;
    }

    /**
     * Nothing to fetch; all content is built in onCreateView.
     */
    @Override
    public void loadData() {
    }
}
