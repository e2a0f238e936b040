/*
 * Pager adapter that makes one page per Tutorial and treats a null list as zero pages. Each page
 * is a TutorialFragment with the tutorial set on its field. When the three-argument constructor is
 * given true, each page is instead a TutorialFragment3 built by its newInstance factory.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import app.screens.TutorialFragment;
import app.screens.TutorialFragment3;

import com.braravia.asiamalls.model.Tutorial;

import java.util.List;

public class TutorialPagerAdapter extends a.b.j.a.y {
    public List<Tutorial> tutorials;
    /**
     * Chooses the fragment class in getItem. It is false unless the second constructor sets it, or
     * it is assigned later, since it is public.
     */
    public boolean useAlternateFragment = false;

    public TutorialPagerAdapter(android.support.v4.app.FragmentManager fm, List<Tutorial> tutorials) {
        super(fm);

        this.tutorials = tutorials;
    }

    public TutorialPagerAdapter(android.support.v4.app.FragmentManager fm, List<Tutorial> tutorials, boolean useAlternateFragment) {
        super(fm);

        this.tutorials = tutorials;
        this.useAlternateFragment = useAlternateFragment;
    }

    /**
     * Every page is treated as gone after notifyDataSetChanged, so changes to the list or to
     * useAlternateFragment show up on all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public int getCount() {
        return tutorials != null ? tutorials.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (useAlternateFragment) {
            return TutorialFragment3.newInstance(tutorials.get(position));
        } else {
            Tutorial tutorial = tutorials.get(position);
            TutorialFragment fragment = new TutorialFragment();
            fragment.tutorial = tutorial;
            return fragment;
        }
    }
}
