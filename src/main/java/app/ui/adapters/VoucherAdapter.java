/*
 * Lists vouchers in two row layouts. A VoucherEmpty entry shows a fixed empty-rewards message; any
 * other voucher shows a title, a price line, an image, a divider and a chevron. hasEnoughPoints
 * compares a voucher's points with the balance in the stored profile and sets the price colour and
 * whether the chevron shows. canAfford offers the same check to outside code. Tapping an ordinary
 * row goes to a VoucherClickListener built with this adapter and the voucher.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherEmpty;

import java.util.List;

import sg.com.asiamalls.android.R;

public class VoucherAdapter extends BaseAdapter {

	public Context context;
	public List<Voucher> vouchers;
	public boolean hasPoints;
	public boolean showArrow;
	public boolean showDivider;

	public VoucherAdapter(Context context, List<Voucher> vouchers, boolean hasPoints, boolean showArrow, boolean showDivider) {
		super();
		this.context = context;
		this.vouchers = vouchers;
		this.hasPoints = hasPoints;
		this.showArrow = showArrow;
		this.showDivider = showDivider;
	}

	/**
	 * Static route to hasEnoughPoints for code that holds only the adapter.
	 */
	public static boolean canAfford(VoucherAdapter adapter, int pointValue) {
		return adapter.hasEnoughPoints(pointValue);
	}

	public static Context getContext(VoucherAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		
		return vouchers!=null? vouchers.size() : 0;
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
	public int getViewTypeCount() {
		// Declaring two types lets the list recycle an empty-row view only for another
		// VoucherEmpty, so the holder fields read in getView always match the layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is a VoucherEmpty and type 0 is any other voucher; values must stay below
		// getViewTypeCount.
		return vouchers.get(position) instanceof VoucherEmpty ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VoucherViewHolder holder;
		View rowView = convertView;
		final Voucher current = vouchers.get(position);

		if (rowView == null) {

			if (current instanceof VoucherEmpty){
				holder = new VoucherViewHolder();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.voucher_empty_row,
						parent, false);
				holder.errorText = (TextView) rowView
						.findViewById(R.id.txt_error);

				rowView.setTag(holder);
			} else {
				// Initialize the holder
				holder = new VoucherViewHolder();

				// Inflate the layout file
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.voucher_item_row,
						parent, false);

				// Update the holder to include the necessary views from the
				// layout file
				holder.title = (TextView) rowView
						.findViewById(R.id.txt_voucher_row_title);
				holder.description = (TextView) rowView
						.findViewById(R.id.txt_voucher_row_desc);

				final TextView offerInfoText = (TextView) rowView
						.findViewById(R.id.offer_info_text);
				holder.status = (TextView) rowView
						.findViewById(R.id.txt_voucher_status);
				holder.image = (ImageView) rowView
						.findViewById(R.id.img_voucher);
				holder.chevron = (ImageView)rowView.findViewById(R.id.img_right_chev);
				holder.divider = rowView.findViewById(R.id.line_seperate_view);


				// Set each view in holder to update its contents
				rowView.setTag(holder);
			}
		} else {
			// Update the holder with the new data
			holder = (VoucherViewHolder) convertView.getTag();
		}
		
		
		// A null entry returns the row as built or recycled, unfilled.
		if(current==null) return rowView;

		if (current instanceof VoucherEmpty) {
			holder.errorText.setText(context.getResources().getString(R.string.reward_redeem_empty));
		} else{

			Profile profile = AppUtils.getProfile(context);

			holder.title.setText(current.getTitle());
							
			// A type of cash in any letter case shows a dollar amount, e.g. cash 10 shows $10; a
			// null or other type shows points, e.g. 500 points.
			if(current.getType()!=null && current.getType().toLowerCase().equals("cash")) {
				holder.description.setText("$" + current.getCash());
			}else {
				holder.description.setText(current.getPoints()+" points");
			}
			
			// The status text is hidden for every ordinary row.
			holder.status.setVisibility(View.GONE);
			if(!AppUtils.isBlank(current.getImageURL())) {
				J request = D.a(context).a(current.getImageURL());
				request.a(R.mipmap.img_placeholder_small);
				request.e = true;
				request.a();
				request.a(holder.image, null);
			} else{
				J request = D.a(context).a(R.mipmap.img_placeholder_small);
				request.e = true;
				request.a();
				request.a(holder.image, null);
			}

			// The last row drops its divider; every other row sets it visible again, since a
			// recycled row may have had it hidden.
			if(position == vouchers.size()-1){
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}


			//If user cannot afford the reward, grey out text
			if(hasEnoughPoints(Integer.valueOf(current.getPoints()))){
				// Reached when the balance covers the voucher's points, which must parse as an
				// integer. For example, a balance of 800 and a 500-point voucher give gold text
				// and a chevron, while a balance of 300 gives grey text and no chevron.
				holder.description.setTextColor(context.getResources().getColor(R.color.gold));
				holder.chevron.setVisibility(View.VISIBLE);
			}else{
				holder.description.setTextColor(context.getResources().getColor(R.color.colorGreyHintText2));
				holder.chevron.setVisibility(View.GONE);
			}
			
			// Only ordinary rows get a click listener, and empty-row views are never given one.
			rowView.setOnClickListener(new VoucherClickListener(this,current));
		}

		return rowView;
	}

	/**
	 * Reads the profile on every call. With no profile nothing is affordable, and a blank balance
	 * counts as 0, so then only vouchers costing 0 or less pass.
	 */
	public final boolean hasEnoughPoints(int pointValue){
		Profile profile = AppUtils.getProfile(context);
		if (profile == null){
			return false;
		}

		int userPoints;
		if (AppUtils.isBlank(profile.getPointsBalance())){
			userPoints = 0;
		} else {
			// The balance string must be a whole number, or Integer.valueOf throws.
			userPoints = Integer.valueOf(profile.getPointsBalance());
		}

		return (userPoints >= pointValue);
	}

	static class VoucherViewHolder {
		public TextView title;
		public TextView description;
		public TextView status;
		public ImageView image;
		public ImageView chevron;
		public TextView errorText;
		public View divider;
	}

}
