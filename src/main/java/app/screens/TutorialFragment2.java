/*
 * Tutorial pager screen. It builds one Tutorial per entry from three parallel string-array
 * resources (titles, descriptions, image names) and shows them in a ViewPager with a circle page
 * indicator. The skip and done texts are underlined and wired to finish and next listeners, and a
 * page-change listener receives both texts. The hideButtons flag, set through the one-argument
 * constructor and kept across recreation through the saved state, hides both texts. The host
 * activity must be a TutorialActivity.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.activity.TutorialActivity;
import com.braravia.asiamalls.model.Tutorial;
import com.braravia.asiamalls.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.TutorialPagerAdapter;
import sg.com.asiamalls.android.R;

public class TutorialFragment2 extends BaseFragment {

    public View rootView;

    public TutorialPagerAdapter tutorialAdapter;
    public ViewPager vpTutorial;


    /**
     * When true, the skip and done texts are removed from the layout after wiring.
     */
    public boolean hideButtons;

    /**
     * Sets the flag directly. If the system recreates the fragment through the no-argument
     * constructor, the flag comes back only from the saved state in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public TutorialFragment2(boolean hideButtons) {
        this.hideButtons = hideButtons;
    }

    public TutorialFragment2() {
    }

    /**
     * Saves the flag so a recreated instance can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hideButtons", hideButtons);
    }

    public static boolean isHideButtons(TutorialFragment2 fragment) {
        return fragment.hideButtons;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (FragmentActivity) activity;
    }

    /**
     * Intentionally empty; this screen loads everything in onCreateView.
     */
    @Override
    public void loadData() {


    }

    /**
     * Returns null when the title and content arrays differ in length, and builds nothing in that
     * case. For example, 3 titles and 3 contents give 3 tutorials, while 3 titles and 4 contents
     * give null. The image array is not length-checked and must hold at least as many entries as
     * titles.
     */
    public final List<Tutorial> loadTutorials() {
        //get content array
        String[] tutorialContents = getResources().getStringArray(
                R.array.tutorial_content_list);
        //get title array
        String[] tutorialTitles = getResources().getStringArray(
                R.array.tutorial_title_list);
        //get image array
        String[] tutorialImages = getResources().getStringArray(
                R.array.tutorial_image_list);
        //check if it can have tutorial
        if (tutorialContents != null && tutorialTitles != null
                && tutorialContents.length == tutorialTitles.length) {
            List<Tutorial> tutorialList = new ArrayList<Tutorial>();
            Tutorial tutorial;
            for (int i = 0; i < tutorialContents.length; i++) {
                tutorial = new Tutorial();
                tutorial.setTitle(tutorialTitles[i]);
                tutorial.setDescription(tutorialContents[i]);
                // Only the resource name is stored; resolving it to an image is left to whatever
                // consumes Tutorial.
                tutorial.setImageResourceName(tutorialImages[i]);
                tutorialList.add(tutorial);
            }
            return tutorialList;
        }
        // With null, onCreateView returns the bare layout with no pager, indicator or button
        // wiring.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field value is the fallback when the bundle lacks the key.
            hideButtons = savedInstanceState.getBoolean("hideButtons", hideButtons);
        }
        rootView = inflater.inflate(R.layout.tutorial_fragment, container,
                false);
        List<Tutorial> mTutorialListTData = loadTutorials();
        if (mTutorialListTData != null) {
            TextView btnSkip = (TextView) rootView
                    .findViewById(R.id.option_skip);
            TextView btnNext = (TextView) rootView
                    .findViewById(R.id.option_done);

            btnSkip.setPaintFlags(btnSkip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            btnNext.setPaintFlags(btnNext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vpTutorial = (ViewPager) rootView.findViewById(R.id.tutorial_view_pager);
            // The adapter uses the activity's fragment manager, so the host must be a
            // TutorialActivity.
            tutorialAdapter = new TutorialPagerAdapter(((TutorialActivity) context).getSupportFragmentManager(), mTutorialListTData);
            vpTutorial.setAdapter(tutorialAdapter);
            tutorialAdapter.notifyDataSetChanged();
            CirclePageIndicator indicator = (CirclePageIndicator) rootView
                    .findViewById(R.id.indicator);
            // The indicator is bound after the adapter is set, so it sees the full page count.
            indicator.setViewPager(vpTutorial);

            btnSkip.setOnClickListener(new TutorialFinishClickListener(this));
            btnNext.setOnClickListener(new TutorialNextClickListener(this));

            vpTutorial
                    .addOnPageChangeListener(new TutorialPageChangeListener(this, btnSkip, btnNext)
                    );
            // Hiding happens after the listeners are attached, so they stay wired but cannot be
            // tapped.
            if (hideButtons) {
                btnSkip.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            }
        }
        return rootView;
    }
}
