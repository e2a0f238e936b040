/*
 * Shows OutletSelectionFragment in content_replace under an "E-Voucher Outlets" toolbar, and on
 * back asks DataController to cancel its store request.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks2.BaseActivity;
import app.screens.OutletSelectionFragment;

import com.braravia.asiamalls.DataController;

import sg.com.asiamalls.android.R;

public class VoucherOutletActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.voucher_outlet_activity);

		setupToolbar("E-Voucher Outlets");
		setBackNavigationEnabled(true);
		
		showOutletList();
	}

	public void showOutletList() {
		
		// An IllegalStateException from the fragment transaction is caught and printed, so a
		// failed commit leaves the screen without the outlet list instead of crashing.
		try {
			B transaction = c().a();
			transaction.b(R.id.content_replace, new OutletSelectionFragment());
			transaction.a();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// The store request is cancelled only after super.onBackPressed has started closing the
		// screen.
		super.onBackPressed();
		
		((DataController) getApplicationContext()).cancelStoreRequest();
	}
}
