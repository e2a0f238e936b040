/*
 * On a banner tap, logs a Home analytics event through the host fragment's context, then opens
 * item details for the banner's blog, or for its happening when the blog is null, passing null as
 * the second argument.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.model.Banner;

import app.callbacks2.BaseActivity;

public class BannerClickListener implements View.OnClickListener {
    public final HomeAdvertFragment host;
    public final Banner banner;

    public BannerClickListener(HomeAdvertFragment host, Banner banner) {
        this.host = host;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity)HomeAdvertFragment.contextOf(host)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Home Banner", true);
        ((BaseActivity)HomeAdvertFragment.contextOf(host)).openItemDetails(banner.getBlog() != null ? banner.getBlog() : banner.getHappening(), null);
    }
}
