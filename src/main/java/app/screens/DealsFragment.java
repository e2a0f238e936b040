/*
 * Sets up a two-tab pager. onAttach stores the activity; onCreateView then sets the analytics
 * screen and the toolbar title and binds a TitledPagerAdapter to a ViewPager and a
 * SlidingTabLayout. The adapter holds a PromotionFragment and a RedeemedDealsFragment. The
 * activity must be a MainActivity, because context is cast to it.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.asiamalls.activity.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.BaseActivity;
import app.ui.adapters.TitledPagerAdapter;
import sg.com.asiamalls.android.R;

/**
 * Controller class for the promotions panel, which includes both the promotion list and
 * the redeemed promotion list
 */
public class DealsFragment extends BaseFragment {
	
	public View rootView;
	public Context context;
	public SlidingTabLayout tabLayout;
	public ViewPager viewPager;
	public TitledPagerAdapter pagerAdapter;
	
	/**
	 * context is set here and used by onCreateView, which runs later in the lifecycle.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		super.onCreate(savedInstanceState);
		
		rootView = inflater.inflate(R.layout.fragment_amperkz_deals_root, container, false);
		
		((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_title_promotion));
		((MainActivity) context).setToolbarTitle(getString(R.string.page_title_promotion));
		setHasOptionsMenu(false);
		((MainActivity) context).invalidateOptionsMenu();
		
		// Titles match the fragments list by index: "BROWSE" for PromotionFragment and "MY DEALS"
		// for RedeemedDealsFragment.
		String[] pageTitles = new String[] { "BROWSE", "MY DEALS" };
		
		List<Fragment> fragments = new ArrayList<Fragment>();
        // PromotionFragment receives this fragment as its owner.
        fragments.add(new PromotionFragment(this));
        fragments.add(new RedeemedDealsFragment());
        
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.amperkz_deals_sliding_tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.amperkz_deals_view_pager);
		// The child fragment manager ties the tab fragments to this fragment's lifecycle.
		pagerAdapter = new TitledPagerAdapter(getChildFragmentManager(), context, pageTitles, fragments);
		
		viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive while tabs are switched.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip is attached after the adapter is set, so the pager already has its pages.
        tabLayout.setViewPager(viewPager);
         
		return rootView;
	}
	

	public void loadData() {
		
	}

}
