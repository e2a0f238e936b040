/*
 * List adapter for the user's vouchers that also launches the external voucher app. Each row shows
 * the voucher title and, when present, its code in green. Tapping any row goes through
 * BrowseVouchersClickListener, which picks a package name and calls openVoucherApp here.
 * openVoucherApp starts the installed app with the user's profile details as extras, or opens that
 * package's store page when the app is not installed.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Voucher;

import java.util.List;

import sg.com.asiamalls.android.R;

public class VoucherAdapter3 extends BaseAdapter {

	public Context context;
	/**
	 * May be null, which getCount treats as empty.
	 */
	public List<Voucher> vouchers;

	public VoucherAdapter3(Context context, List<Voucher> vouchers) {
		this.context = context;
		this.vouchers = vouchers;
	}

	@Override
	public int getCount() {
		return vouchers != null ? vouchers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return vouchers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

        // if first time, inflate and setup holder pattern
		if (convertView == null) {
			holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		convertView = inflater.inflate(R.layout.redeem_listview_item, parent, false);
            ImageView rImageView = (ImageView) convertView.findViewById(R.id.redeem_imageview);
            holder.mallView = (TextView) convertView.findViewById(R.id.mall_text);
            holder.titleView = (TextView) convertView.findViewById(R.id.voucher_text);
            holder.pointsView = (TextView) convertView.findViewById(R.id.points_text);
            ImageView rightArrow = (ImageView) convertView.findViewById(R.id.right_arrow);

            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);

            // set tag for handling canceled views
			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}

		Voucher voucher = vouchers.get(position);
        if(voucher != null) {
            holder.titleView.setText(voucher.getTitle());
            // The mall line is always hidden for vouchers. The code line is shown here and hidden
            // again below when the code is blank; for example, an empty code leaves only the title
            // visible.
            holder.mallView.setVisibility(View.GONE);
            holder.pointsView.setText(voucher.getCode());
            holder.pointsView.setVisibility(View.VISIBLE);
            AuthHeaderBuilder.setTextColor(context, R.color.voucher_code_green, holder.pointsView);

            // The white background is set on every bind, so a recycled row gets it too.
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            if (AppUtils.isBlank(voucher.getCode())) {
                holder.mallView.setVisibility(View.GONE);
                holder.pointsView.setVisibility(View.GONE);
            }
            // Every row gets the same kind of listener. It does not receive the voucher and only
            // uses this adapter.
            convertView.setOnClickListener(new BrowseVouchersClickListener(this));
        }
		return convertView;
	}

	protected Context getContext() {
		return context;
	}

	public void openVoucherApp(final Context context, String packageName){
		// getLaunchIntentForPackage returns null when no launchable app with that package is
		// installed, which selects the store branch.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// Both branches cast the context to BaseActivity for the analytics call, so the context
		// must be one.
		if(intent!=null){
            ((BaseActivity) context).logAnalyticsEvent("Redeemed Voucher", "Redeemed Voucher  Tap Voucher Open Vaap",false);
			// NEW_TASK lets the start work from any context and puts the other app in its own
			// task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The profile must be non-null. Its fields are copied as strings into the extras, next
			// to fixed values for the source, media code, country code, merchant code and tab.
			Profile profile = AppUtils.getProfile(context);

			Bundle bundle = new Bundle();
			bundle.putString("from", "vaap_launcher");
			bundle.putString("mediacode", "AMperkz");
			bundle.putString("identifier", profile.getNric());
			bundle.putString("mobile_number", profile.getMobileNo());
			bundle.putString("country_code", "65");
			bundle.putString("first_name", profile.getFirstName());
			bundle.putString("last_name", profile.getLastName());
			bundle.putString("DOB", profile.getBirthday());
			bundle.putString("email", profile.getEmail());
			bundle.putString("gender_code", profile.getGender());
			bundle.putString("merchant_code", "AMM");
			bundle.putString("tab", "wallet");
			intent.putExtras(bundle);

			context.startActivity(intent);

		}else{
            ((BaseActivity) context).logAnalyticsEvent("Redeemed Voucher", "Redeemed Voucher  Tap Open App Store",false);
			// Reuses the variable for a view intent that points at the package's store page.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The market scheme needs a store app to handle it. If none can, nothing is opened.
			intent.setData(Uri.parse("market://details?id="+packageName));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No app can handle the market link on this device.
			}
		}
	}

    private class ViewHolder {
        TextView titleView;
        TextView pointsView;
        TextView mallView;
        LinearLayout mainLayout;

    }

}
