/*
 * Shows reservation tabs and a mall selector. onCreateView builds a TabPagerAdapter over the
 * reservation_types array, wires a ViewPager and a SlidingTabLayout, and starts loadMalls.
 * loadMalls sends a GET request whose response and error go to ReservableMallsResponseListener and
 * VolleyErrorListener. The mall list and the selected position are held here and reached by helper
 * classes through static accessors. onActivityResult applies a chosen mall and logs it; the host
 * must be a MainActivity.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.MallReservable;
import com.braravia.asiamalls.widget.SlidingTabLayout;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.TabPagerAdapter;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

/**
 * Controller class for the reservations panel, which includes the mall selector on the toolbar
 * and the sliding tabs
 */
public class ReservationsFragment extends BaseFragment {
	
	public Context context;
	public TextView mallNameText;
	public List<MallReservable> mallList;
	/**
	 * Index into mallList; it stays 0 until a selection comes back in onActivityResult.
	 */
	public int selectedMallPosition = 0;

	public static Context getContext(ReservationsFragment fragment) {
		return fragment.context;
	}

	public static List getMallList(ReservationsFragment fragment) {
		return fragment.mallList;
	}

	public static int getSelectedMallPosition(ReservationsFragment fragment) {
		return fragment.selectedMallPosition;
	}

	public static void requestMalls(ReservationsFragment fragment) {
		fragment.loadMalls();
	}

	/**
	 * Returns its argument, so a caller can store the list and use it in one expression.
	 */
	public static List setMallList(ReservationsFragment fragment, List mallList) {
		fragment.mallList = mallList;
		return mallList;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.reservation_main_fragment, container, false);
		
		((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_reservation_queue));
		((MainActivity) context).setToolbarTitle(context.getString(R.string.page_title_reservations));
		setHasOptionsMenu(false);
		
		// Tabs and the mall selector are set up only while attached, but the mall request below is
		// sent either way.
		if (isAdded()) {
			String[] reservationTypes = getResources().getStringArray(R.array.reservation_types);
			// TabPagerAdapter receives one page title per reservation type and this fragment as
			// its owner.
			TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), reservationTypes, this);
            
			ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
            viewPager.setAdapter(tabPagerAdapter);
            // Keeps up to two pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(2);
            viewPager.addOnPageChangeListener(new ReservationPageChangeListener(this));
            
            SlidingTabLayout slidingTabStrip = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
            slidingTabStrip.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
            slidingTabStrip.setSelectedIndicatorColors(getResources().getColor(R.color.white));
            slidingTabStrip.setDistributeEvenly(true);
            slidingTabStrip.setViewPager(viewPager);
            
            mallNameText = (TextView) view.findViewById(R.id.txt_mall);
            
            LinearLayout mallSelectorPanel = (LinearLayout) view.findViewById(R.id.panel_mall_selector);            
            mallSelectorPanel.setOnClickListener(new ReservableMallClickListener(this));
		}
		
		loadMalls();
		
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}
	
	/**
	 * The network is checked first; without a network only a toast appears, and no request or
	 * progress dialog starts.
	 */
	public void reloadMalls() {
		if (!SdkUtil.isNetworkAvailable(context)) {
			Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
		} else {
			loadMalls();
		}
	}
	
	public final void loadMalls() {
		// The endpoint comes from the api_get_mall_reservable format string filled with the base
		// address.
		String url = String.format(context.getString(R.string.api_get_mall_reservable), "https://backend.example/api/1.0");
		
		((MainActivity) context).showProgressDialog("Loading...");
		
		// GET with an empty body. ReservableMallsResponseListener gets the answer and
		// VolleyErrorListener gets errors; both hold this fragment.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, "", new ReservableMallsResponseListener(this), new VolleyErrorListener(this));
		
		// The request is queued on the shared DataController instance, together with context.
		DataController.instance.addToRequestQueue(request, context);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 401: result of the reservable mall selection
		if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
			// The chosen index comes from the "reservable mall position selected" extra. mallList
			// must already contain that index, since updateMallName and the analytics label both
			// read it.
			selectedMallPosition = data.getExtras().getInt("reservable mall position selected");
			updateMallName(this, selectedMallPosition);
			((BaseActivity) context).logAnalyticsEvent("Reservations", 
					AuthHeaderBuilder.createBuilder("Reservations  Filter ").append(mallList.get(selectedMallPosition).getMallName()).toString(), 
					false);
		}
	}
	
	/**
	 * position must be a valid index into mallList; the shown name comes from that entry.
	 */
	public static void updateMallName(ReservationsFragment fragment, int position) {
		fragment.mallNameText.setText(fragment.mallList.get(position).getMallName());
	}
	
	@Override
	public void loadData() {
		
	}
	

}
