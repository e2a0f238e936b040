/*
 * Shows a store picker for one mall. The mall id comes from the "id" extra, which must exist
 * because getExtras is read without a null check. The toolbar is titled "Select Store" with the
 * img_icon_leftchev up indicator, and a StoreSelectionFragment carrying that id as selectedMallId
 * goes into a transaction with the main_content container id.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.os.Bundle;
import android.view.MenuItem;

import app.callbacks2.BaseActivity;
import app.screens.StoreSelectionFragment;

import sg.com.asiamalls.android.R;

public class StoreSelectionActivity extends BaseActivity
{
    private int mallId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mallId = getIntent().getExtras().getInt("id");

        setContentView(R.layout.store_selection_activity);

        setupSelectorToolbar("Select Store");

        h().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);

        final StoreSelectionFragment fragment = new StoreSelectionFragment();
        fragment.selectedMallId = mallId;

        final B transaction = c().a();
        transaction.b(R.id.main_content, fragment);
        transaction.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home item acts like the back button, and the method still returns whatever the
        // superclass returns.
        switch(item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
