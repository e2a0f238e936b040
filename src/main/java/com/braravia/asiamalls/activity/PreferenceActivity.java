/*
 * Runs a paged questionnaire that the user steps through with a Next menu action and ends with
 * Done. The questions are parsed from a bundled JSON asset and handed to a pager adapter. On first
 * launch the answers to the fourth question are saved as exactly four home widgets. Otherwise the
 * first two questions edit shopping interests, which are sent to the server through a request and
 * callback or, without a profile, submitted as a guest. The interests stored when the screen opens
 * are kept in originalOptions so that savePreferences can put them back.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks2.BaseActivity;
import app.callbacks2.PreferenceBackClickListener;
import app.callbacks2.PreferenceTouchBlocker;
import app.callbacks2.PreferencePageChangeListener;
import app.tracking.SdkUtil;
import app.ui.adapters.PreferenceOptionSelectedPredicate;
import app.ui.adapters.PreferencePagerAdapter;
import app.api.request.UpdateInterestWidgetRequest;
import app.util.AppUtils;
import app.util.PreferenceListTypeToken;
import app.dialog2.MembershipRequiredDialog;
import app.dialog2.ExpandableTextDialog;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.IdObject;
import com.braravia.asiamalls.model.Preference;
import com.braravia.asiamalls.model.PreferenceOption;
import com.braravia.asiamalls.model.Widget;
import com.braravia.asiamalls.widget.CirclePageIndicator;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sg.com.asiamalls.android.R;

public class PreferenceActivity extends BaseActivity {

	public static String screenName = "Preference";
	/**
	 * originalOptions is the stored interest map captured in onCreate; currentOptions is filled
	 * only by savePreferences, with the map as it is stored at that moment.
	 */
	public Map<Integer, PreferenceOption> originalOptions, currentOptions;
	
    public LinearLayout loadingPanel;
    public RelativeLayout dataPanel, errorPanel;
	public CirclePageIndicator pageIndicator;
	public ViewPager viewPager;
	public PreferencePagerAdapter questionAdapter;
	
	/**
	 * Read from the is_first_launch extra; it chooses the question set, what Done does, whether
	 * there is a back arrow and whether the intro dialog is shown.
	 */
	public boolean firstLaunch;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference_activity);

		setAnalyticsScreen(getString(R.string.page_preference_selection));
		
		// Snapshot taken before any page can change the stored interests, so savePreferences has a
		// set to restore.
		originalOptions = loadSavedSelections();
		
		firstLaunch = getIntent().getExtras().getBoolean("show_skip");
		firstLaunch = getIntent().getExtras().getBoolean("is_first_launch");
		loadSavedSelections();
		
		// Set up views
		TextView errorMessage = (TextView) findViewById(R.id.txt_error);
		errorPanel = (RelativeLayout) findViewById(R.id.panel_error);
		loadingPanel = (LinearLayout) findViewById(R.id.panel_loading);
		dataPanel = (RelativeLayout) findViewById(R.id.panel_data);
		
		// Set up pager
		viewPager = (ViewPager) findViewById(R.id.preference_view_pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.circle_pager_indicator);
		pageIndicator.setOnTouchListener(new PreferenceTouchBlocker(this));
		
		// Set up adapter
		questionAdapter = new PreferencePagerAdapter(getSupportFragmentManager(), null, firstLaunch);
		viewPager.setAdapter(questionAdapter);
		questionAdapter.notifyDataSetChanged();
		
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new PreferencePageChangeListener(this));
		
		// Show page
		loadingPanel.setVisibility(View.GONE);
		dataPanel.setVisibility(View.VISIBLE);
		errorPanel.setVisibility(View.GONE);
		
		// Set up data
		List<Preference> questions = new ArrayList<>();
		
		// Reads the questionnaire asset as text and maps it to a list of Preference through Gson
		// and the type token; if opening or reading fails, the trace is printed and the empty list
		// from above is kept.
		try { 
		     InputStream is = getAssets().open("json/questionaire.json"); 
		     String payload = D.a(is); 
		     Type questionListType = new PreferenceListTypeToken().getType(); 
		     questions = new Gson().fromJson(payload, questionListType); 
	     } 
	     catch (IOException e) { 
	         e.printStackTrace();
	     }
		
		if(!firstLaunch){
			// Outside first launch only the first two questions are shown, and each option whose
			// id is already a stored shopping interest starts selected, so the user edits their
			// earlier choices; subList needs at least two parsed questions.
			questions = questions.subList(0, 2);
			// Check for existing preferences
	        List<PreferenceOption> options1 = questions.get(0).getPreferenceOptions();
	        List<PreferenceOption> options2 = questions.get(1).getPreferenceOptions();
	        
	        Map<Integer, PreferenceOption> existingPrefs = AppUtils.getShoppingInterests(this);
			if(!existingPrefs.isEmpty()){
				for(PreferenceOption item : options1){
					if(existingPrefs.containsKey(item.getId())){
						item.setSelected(true);
					}
				}
				for(PreferenceOption item : options2){
					if(existingPrefs.containsKey(item.getId())){
						item.setSelected(true);
					}
				}
			}
		}
		else if(firstLaunch){
			// First launch works on the fourth question (index 3), the widget question; any option
			// whose id is among the stored widgets is set to unselected.
			Preference prefs = questions.get(3);
			Map<Integer, Widget> existingPrefs = AppUtils.getWidgets(this);
			for(PreferenceOption item : prefs.getPreferenceOptions()){
				if(existingPrefs.containsKey(item.getId())){
					item.setSelected(false);
				}
			}
		}
		
		// Set up adapter
		questionAdapter = new PreferencePagerAdapter(getSupportFragmentManager(), questions, firstLaunch);
		viewPager.setAdapter(questionAdapter);
		// Keeping as many offscreen pages as there are questions means the pager holds every page
		// in memory instead of tearing pages down and rebuilding them while the user moves back
		// and forth.
		viewPager.setOffscreenPageLimit(questions.size());
		questionAdapter.notifyDataSetChanged();
		
		// Setup actionbar
		setupToolbar(getString(R.string.page_title_questionaire));
		// On first launch there is no toolbar back arrow.
		if(firstLaunch){
			setBackNavigationEnabled(false);
		}
		else{
			setBackNavigationEnabled(true);
		}
		
		if(firstLaunch){
		new ExpandableTextDialog(this, getString(R.string.msg_title_first_time_questionnaire_dialog), getString(R.string.msg_content_first_time_questionnaire_dialog)).show();
		}
	}
	
	public static boolean isFirstLaunch(PreferenceActivity context) {
		return context.firstLaunch;
	}

	public static ViewPager getViewPager(PreferenceActivity context) {
		return context.viewPager;
	}


	public static void goToPreviousQuestion(PreferenceActivity context){
		int next = context.viewPager.getCurrentItem() - 1;
		if (next <= context.questionAdapter.getCount()) {
			context.viewPager.setCurrentItem(next, true);
			context.logAnalyticsEvent(screenName, "Preference - Tap To Previous Question", true);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Neither branch calls super, so the system back key never closes the screen directly;
		// outside first launch the confirmation dialog is shown instead.
		if(firstLaunch){
			overridePendingTransition(R.anim.stay, R.anim.slide_down);
		}
		else{
			new MembershipRequiredDialog(this, 
			"Are You Sure?", 
			"Your unsaved changes will be discarded, do you wish to proceed?",
			"OKAY",
			"No, I wish to continue my changes", 
			"select preference").show();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.preference_menu, menu);
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    int id = item.getItemId();
	    if (id == R.id.action_preference_next) {
	    	// Next checks how many options are selected on the current page against that page's
	    	// min and max before it moves; for example, with min 1, max 3 and 4 picked, the max
	    	// toast shows 3 and the page stays where it is.
	    	int curr = viewPager.getCurrentItem(), next = curr + 1;
	        if (next <= questionAdapter.getCount()) {
        		Preference preference = questionAdapter.getPreference(curr);
        		List<PreferenceOption> options = getSelectedOptions(preference);
        		if(options.size() < preference.getMin_options()){
        			// Check for under min preferences
    				Toast.makeText(PreferenceActivity.this, getString(R.string.title_min_allowed_items2), 
		 					Toast.LENGTH_SHORT).show();
        		}
        		else if(options.size() > preference.getMax_options()){
        			// Check for over max preferences
    				Toast.makeText(PreferenceActivity.this, 
		 					String.format(getString(R.string.title_max_allowed_items), 
		 							String.valueOf(preference.getMax_options())), 
		 							Toast.LENGTH_SHORT).show();
        		}
        		else {
        			viewPager.setCurrentItem(next, true);
        			logAnalyticsEvent(screenName, "Preference - Tap On Next Question", true);
        		}
	        }
	        // Returning true marks the item as handled even when validation blocked the move.
	        return true;
	    }
	    else if (id == R.id.action_preference_done) {
    		if (questionAdapter != null && questionAdapter.getCount() > 0) {
    			
    			if(firstLaunch){
    				// Save as widget selection
    				List<PreferenceOption> options = getSelectedOptions(questionAdapter.getPreference(3));
    				// The widget question needs exactly four selections, no more and no fewer.
    				if (options.size() != 4) {
    	 				Toast.makeText(PreferenceActivity.this, "4 items must be selected", 
    			 					Toast.LENGTH_SHORT).show();
    			    }
    				else{
	    				List<Widget> list = new ArrayList<Widget>();
		    			StringBuilder widgetIdBuilder = new StringBuilder();
		    			for(PreferenceOption option : options){
		    				Widget widget = new Widget();
		    				widget.setId(option.getId());
		    				// Widget text and icon come from the application's widgetConstant
		    				// arrays, indexed by id minus one, so option id 1 uses entry 0; every
		    				// id must fall within those arrays.
		    				widget.setDescription(((DataController)getApplicationContext()).widgetConstant.getDescs()[option.getId()-1]);
		    				widget.setTitle(((DataController)getApplicationContext()).widgetConstant.getTitles()[option.getId()-1]);
		    				widget.setIconName(((DataController)getApplicationContext()).widgetConstant.getIcons()[option.getId()-1]);
		    				list.add(widget);
		    				widgetIdBuilder.append(String.valueOf(widget.getId())).append(",");
		    			}
		    			// The ids are joined with a trailing comma that is then cut, so 2, 5, 7, 9
		    			// give "2,5,7,9"; with four options the string is never empty, so the cut
		    			// is always valid.
		    			String widgetIds = widgetIdBuilder.toString();
		    			AppUtils.saveWidgetSelection(this, widgetIds.substring(0, widgetIds.length()-1));
		    			finishWithResult();
		    			logAnalyticsEvent(screenName, "Preference - Saved User Preference", true);
    				}
    			}
    			else{
    				// Save as preference selection
    				if (AppUtils.getProfile(this) != null) {
    					// With a profile, the list sent to the server is the stored shopping
    					// interest map, not the adapter's selected options.
    					List<PreferenceOption> options = new ArrayList<PreferenceOption>(AppUtils.getShoppingInterests(this).values());
    					// The minimum rule here only requires that the second question (index 1)
    					// has at least one selected option.
    					if(hasMinimumSelection()){
	    					saveInterests(options);
	    					logAnalyticsEvent(screenName, "Preference - Saved User Preference", true);
    					}
    					else{
    						Toast.makeText(PreferenceActivity.this, getString(R.string.title_min_allowed_items2), 
    			 					Toast.LENGTH_SHORT).show();
    					}
    				} else {
    					// Without a profile the screen closes at once and the guest interest
    					// submission follows; this class waits for no server callback on this
    					// path.
    					if(hasMinimumSelection()){
	    					finishWithResult();
	    					Toast.makeText(this, getString(R.string.msg_interest_selection_update_success), Toast.LENGTH_SHORT).show();
	    					submitGuestInterest();
	    					logAnalyticsEvent(screenName, "Preference - Saved User Preference", true);
    					}
    					else{
    						Toast.makeText(PreferenceActivity.this, getString(R.string.title_min_allowed_items2), 
			 					Toast.LENGTH_SHORT).show();
    					}
    				}
    				
    			}
    		}
	        return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    MenuItem next = menu.findItem(R.id.action_preference_next);
	    MenuItem done = menu.findItem(R.id.action_preference_done);
	    // Done is shown only on the last page and Next on every other page; with a single
	    // question, Done shows from the start.
	    boolean isLast = viewPager.getCurrentItem() == (questionAdapter.getCount() - 1);
	    done.setVisible(isLast);
	    next.setVisible(!isLast);
	    return true;
	}
	
	
	@Override
	public void setToolbarTitle(String title, Toolbar toolbar) {
		((TextView)toolbar.findViewById(R.id.txt_toolbar_title)).setText(title);
	}
	
	
	@Override
	public void setBackNavigationEnabled(boolean enabled) {
		// Only enabling installs the chevron icon and PreferenceBackClickListener; disabling just
		// hides the up and home affordances.
		getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
		getSupportActionBar().setDisplayShowHomeEnabled(enabled);
		
		if (enabled) {
			toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.img_icon_leftchev));
			toolbar.setNavigationOnClickListener(new PreferenceBackClickListener(this));
		}
	}
	
	
	public final boolean hasMinimumSelection(){
		List<PreferenceOption> options = getSelectedOptions(questionAdapter.getPreference(1));
		if (options.size() > 0) return true;
		return false;
	}
	
	public final void finishWithResult(){
		setResult(Activity.RESULT_OK);
		finish();
		overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
	
	public final List<PreferenceOption> getSelectedOptions(Preference preference) {
		// Filters the preference's options with PreferenceOptionSelectedPredicate and copies the
		// filtered view into a new list, so callers get a fixed snapshot rather than a live view.
		return Lists.newArrayList(Collections2.filter(preference.getPreferenceOptions(), new PreferenceOptionSelectedPredicate()));
	}

	public final Map<Integer, PreferenceOption> loadSavedSelections(){
		// Returns the stored shopping interest map as AppUtils supplies it.
		Map<Integer, PreferenceOption> shoppingInterests = AppUtils.getShoppingInterests(this);
		StringBuilder debugLog = new StringBuilder();
		for(Iterator<Map.Entry<Integer, PreferenceOption>> it = shoppingInterests.entrySet().iterator(); it.hasNext();) {
		    Map.Entry<Integer, PreferenceOption> entry = it.next();
		    Integer key = entry.getKey();
		    debugLog.append(String.valueOf(key)).append(",");
		}
		return shoppingInterests;
	}
	
	/**
	 * Reverts the stored interests: each interest stored now is removed, then each interest from
	 * the onCreate snapshot is saved again, and both maps are written to the debug log.
	 */
	public void savePreferences(){
		currentOptions = loadSavedSelections();
		for(Iterator<Map.Entry<Integer, PreferenceOption>> iter=currentOptions.entrySet().iterator();iter.hasNext();){
		    Map.Entry<Integer, PreferenceOption> entry = iter.next();
		    Integer key = entry.getKey();
		    AppUtils.removeShoppingInterest(this, currentOptions.get(key));
		}
		for(Iterator<Map.Entry<Integer, PreferenceOption>> iter=originalOptions.entrySet().iterator();iter.hasNext();){
		    Map.Entry<Integer, PreferenceOption> entry = iter.next();
		    Integer key = entry.getKey();
		    AppUtils.saveShoppingInterest(this, originalOptions.get(key));
		}
		
		logSelections(originalOptions);
		logSelections(currentOptions);
	}
	
	public final void logSelections(Map<Integer, PreferenceOption> shoppingInterests){
		StringBuilder log = new StringBuilder();
		for(Iterator<Map.Entry<Integer, PreferenceOption>> it = shoppingInterests.entrySet().iterator(); it.hasNext();) {
		    Map.Entry<Integer, PreferenceOption> entry = it.next();
		    Integer key = entry.getKey();
		    log.append(String.valueOf(key)).append(",");
		}
		// Keys are logged as one comma-joined line under the ### tag; for example, ids 3 and 8
		// give "3,8, ".
		Log.d("###", log.toString() + " ");
	}
	
    
    // API call
	public void saveInterests(final List<PreferenceOption> interests) {
		// A null list does nothing: no progress dialog is shown and no request is made.
		if (interests != null) {
			showProgressDialog(getString(R.string.progress_updating_interest));
			
			String interestIds = "";
			for (PreferenceOption interest : interests) {
					interestIds += interest.getId() + ",";
			}

			// Cuts the trailing comma; an empty list leaves the string empty and unchanged.
			if (interestIds.endsWith(",")) {
				interestIds = interestIds.substring(0, interestIds.length() - 1);
			}

			IdObject idObject = new IdObject();
			idObject.setInterestIds(interestIds);	
			UpdateInterestWidgetRequest request = new UpdateInterestWidgetRequest(this, idObject);
			// The request gets SdkUtil's retry policy before it is queued with the spice manager,
			// and InterestUpdateCallback receives the outcome.
			request.i = SdkUtil.createRetryPolicy();
			getSpiceManager().a(request, null, -1L, new InterestUpdateCallback());
		}
	}
	
	/**
	 * Receives the interest update outcome: success closes the screen with RESULT_OK and shows a
	 * success toast, while failure stays on the screen, logs the server error message and shows a
	 * failure toast; both paths dismiss the progress dialog first.
	 */
	private class InterestUpdateCallback implements c_2 {

		@Override
		public void a(Object result) {
			APIResponse response = (APIResponse)result;
			dismissProgressDialog();
			
			setResult(Activity.RESULT_OK);
			finish();
			overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);	
			
			// Show toast
			Toast.makeText(PreferenceActivity.this, getString(R.string.msg_interest_selection_update_success), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void a(d_2 exception) {
			dismissProgressDialog();
			Log.d("###servererror", SdkUtil.buildServerError(PreferenceActivity.this, exception).getErrorMsg());
			
			// Show toast
			Toast.makeText(PreferenceActivity.this, getString(R.string.msg_interest_selection_update_failure), Toast.LENGTH_SHORT).show();
		}

	}
	
}
