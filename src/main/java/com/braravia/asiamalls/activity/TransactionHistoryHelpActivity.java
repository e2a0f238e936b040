/*
 * Help screen for transaction history. It sets up the toolbar with a back arrow and a title,
 * records an analytics screen name, and builds an enquiry sentence in which only the email address
 * is a tappable span. The home arrow goes back.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.GoldLinkSpan;

import sg.com.asiamalls.android.R;

public class TransactionHistoryHelpActivity extends BaseActivity {
    public Toolbar mTBTop;
    public TextView enquiry;
    /**
     * Span applied to the email address only. It is created at field initialisation with this
     * activity passed in.
     */
    public final ClickableSpan clickableSpan = new GoldLinkSpan(TransactionHistoryHelpActivity.this);

    public void initToolbar() {
        mTBTop = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mTBTop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);
        String title = getString(R.string.title_transaction_history_help);
        TextView tv = (TextView) mTBTop.findViewById(R.id.txt_toolbar_title);
        tv.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history_help_activity);
        setAnalyticsScreen(getString(R.string.page_camera_help));
        initToolbar();
        enquiry = (TextView) findViewById(R.id.enquiry_text);
        String enquiryText = "Should you have any enquiries, please write in to ";
        String enquiry_mail = "contact@mallsupport.example";
        SpannableStringBuilder sb = new SpannableStringBuilder(enquiryText);
        sb.append(enquiry_mail);
        // The span runs from the end of the lead-in text to the current end, which covers exactly
        // the appended address. The full stop is appended afterwards so it stays outside the link.
        sb.setSpan(clickableSpan, enquiryText.length(), sb.length(), 0);
        sb.append(".");
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span would not
        // respond to touches.
        enquiry.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE buffer type keeps the spans attached to the text the view displays.
        enquiry.setText(sb, TextView.BufferType.SPANNABLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
