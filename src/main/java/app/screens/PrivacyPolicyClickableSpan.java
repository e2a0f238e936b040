/*
 * Clickable text span on the password screen that opens the web view screen with a privacy policy
 * title, a privacy type and a top-down transition extra, then applies the slide-up animation.
 */
package app.screens;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.SelectorTypeWebViewActivity;
import com.braravia.asiamalls.activity.SignUpActivity;

import sg.com.asiamalls.android.R;

public class PrivacyPolicyClickableSpan extends ClickableSpan {

    public final PasswordFragment fragment;

    public PrivacyPolicyClickableSpan(PasswordFragment passwordFragment) {
        this.fragment = passwordFragment;
    }

    @Override
    public void onClick(View textView) {

        Intent webViewIntent = new Intent(fragment.activity, SelectorTypeWebViewActivity.class);
        webViewIntent.putExtra("title", "Privacy Policy");
        webViewIntent.putExtra("type", "privacy");
        webViewIntent.putExtra("transition", "top down transition");
        // The start goes through the fragment, but the pending transition has to be set on the
        // activity, which is cast to SignUpActivity.
        fragment.startActivity(webViewIntent);
        ((SignUpActivity) fragment.activity).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
}
