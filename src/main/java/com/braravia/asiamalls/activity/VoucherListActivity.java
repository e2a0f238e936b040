/*
 * Hosts a RedeemListFragment, built with false, in main_content under a toolbar titled with the
 * vouchers string, and adds a redeem menu item. The static current field is set to the newest
 * instance in every onCreate and is never cleared in this class, so it can still point to an
 * activity that has finished.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.screens.RedeemListFragment;

import sg.com.asiamalls.android.R;

public class VoucherListActivity extends BaseActivity {

	/**
	 * Assigned in onCreate before the layout is set, so it is already available while the fragment
	 * is being added.
	 */
	public static VoucherListActivity current;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;

		setContentView(R.layout.redeem_list_activity);

		// toolbar setup

		  toolbar = (Toolbar) findViewById(R.id.tool_bar);
		  
		  a(toolbar);
		  
		  h().setDisplayHomeAsUpEnabled(true);
		  h().setDisplayShowTitleEnabled(true);
		  h().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);
		  
		  TextView titleText = (TextView) findViewById(R.id.txt_toolbar_title);
		  titleText.setText(getString(R.string.page_title_vouchers));
		  
		setBackNavigationEnabled(true);

		B transaction = c().a();
		transaction.b(R.id.main_content, new RedeemListFragment(false));
		transaction.a();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.redeem_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// Handle the redeem item in the toolbar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The redeem item is handed to MainActivity.instance, which must be non-null by then, and
		// returning true consumes it. Other items, including home, go to super.
		if (id == R.id.redeem_menu) {
			MainActivity.instance.searchVapp("go to redeem from voucher");
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
