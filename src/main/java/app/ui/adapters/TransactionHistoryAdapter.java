/*
 * Binds a list of point transactions to list rows through BaseAdapter. getView inflates or
 * recycles a row, caching its child views in a ViewHolder kept as the row's tag, then fills it in
 * one of two ways: by status when one is present (earned, declined, pending), otherwise by
 * description (expiry, adjustment, redemption, bonus). Both values are lowercased before matching,
 * so case does not matter. addTransactions appends to the same list the adapter reads from.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravia.asiamalls.model.TransactionHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;
import a.b.k.a.D;
import sg.com.asiamalls.android.R;

public class TransactionHistoryAdapter extends BaseAdapter {

	/**
	 * Supplies the layout inflater and is passed with a color resource to
	 * AuthHeaderBuilder.setTextColor.
	 */
	public Context context;
	/**
	 * May be null for getCount, but getItem, getView and addTransactions all dereference it.
	 */
	public List<TransactionHistory> transactions;

	public TransactionHistoryAdapter(Context context,
			List<TransactionHistory> transactions) {
		this.context = context;
		this.transactions = transactions;

	}

	/**
	 * A null argument becomes an empty list, so nothing is appended; the stored list must be
	 * non-null and support addAll, since items are added in place rather than copied.
	 */
	public void addTransactions(List<TransactionHistory> transactions) {
		if (transactions == null)
			transactions = new ArrayList<>();
		this.transactions.addAll(transactions);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return (transactions != null ? transactions.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		return transactions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransactionHistory transHis = transactions.get(position);
		ViewHolder vh = null;
		// A fresh row inflates the layout and looks up each child once; the holder goes in the tag
		// so a recycled convertView skips findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.transaction_history_item,
					parent, false);

			vh.shopText = (TextView) convertView.findViewById(R.id.shop_text);
			vh.mallText = (TextView) convertView.findViewById(R.id.mall_text);
			vh.timeText = (TextView) convertView.findViewById(R.id.time_text);
			vh.statusText = (TextView) convertView
					.findViewById(R.id.status_text);
			vh.reasonText = (TextView) convertView
					.findViewById(R.id.reason_text);
			vh.amountPointText = (TextView) convertView
					.findViewById(R.id.amt_point_text);
			vh.pointText = (TextView) convertView
					.findViewById(R.id.point_text);
			vh.dotSeparatorView = (View) convertView.findViewById(R.id.dot_separator_view);
			vh.amountText = (TextView) convertView
					.findViewById(R.id.amount_text);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// A blank status routes to the description switch instead, which requires getDescription
		// to be non-null.
		if (!AppUtils.isBlank(transHis.getStatus())) {
			switch (transHis.getStatus().toLowerCase()) {
			case "earned":
				String[] s = transHis.getNotes().split(System.getProperty("line.separator"));
				vh.shopText.setText(AppUtils.isBlank(s[1]) ? "-" : s[1]);
				vh.mallText.setVisibility(View.VISIBLE);
				vh.mallText.setText(AppUtils.isBlank(s[0]) ? "-" : s[0]);
				vh.timeText.setText(D.e(transHis.getDate()));
				
				// The time text ends as D.l of the text before the first space when D.k holds for
				// the date, and as D.e of the whole date otherwise; every case repeats this
				// choice.
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}

				vh.statusText.setVisibility(View.VISIBLE);
				vh.statusText.setText("AWARDED");
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_awarded, vh.statusText);
				vh.reasonText.setVisibility(View.VISIBLE);
				vh.reasonText.setVisibility(View.GONE);			
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.amountPointText);
				vh.amountPointText.setText(transHis.getContent());
				vh.amountText.setVisibility(View.VISIBLE);
				// Shows "$" followed by the receipt amount, or "$0" when that amount is blank.
				vh.amountText.setText(AuthHeaderBuilder.createBuilder("$").append(AppUtils.isBlank(transHis.getReceiptAmount()) ? "0" : transHis.getReceiptAmount()).toString());
				vh.dotSeparatorView.setVisibility(View.VISIBLE);
				
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.pointText);
				break;
			// Declined rows take shop and mall from their own fields, show the transaction message
			// in the rejected color, and show placeholder amounts instead of values.
			case "declined":
				vh.shopText.setText(AppUtils.isBlank(transHis.getStore()) ? "-" : transHis.getStore());
				vh.mallText.setVisibility(View.VISIBLE);
				vh.mallText.setText(AppUtils.isBlank(transHis.getMall()) ? "-" : transHis.getMall());
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.statusText.setVisibility(View.VISIBLE);
				vh.statusText.setText("REJECTED");
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.statusText);
				vh.reasonText.setVisibility(View.VISIBLE);
				vh.reasonText.setText(transHis.getMessage());
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.reasonText);
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.amountPointText);
				vh.amountPointText.setText("--");
				vh.amountText.setVisibility(View.VISIBLE);
				vh.amountText.setText("$ --.--");
				vh.dotSeparatorView.setVisibility(View.VISIBLE);
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.pointText);
				break;
			// Pending rows show fixed texts and placeholders; only the date comes from the
			// transaction.
			case "pending":
			
				
				vh.shopText.setText("Processing Receipt");
				vh.mallText.setVisibility(View.VISIBLE);
				vh.mallText.setText("-");
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.statusText.setVisibility(View.VISIBLE);
				vh.statusText.setText("PENDING");
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_pending, vh.statusText);
				vh.reasonText.setVisibility(View.VISIBLE);
				vh.reasonText.setText("Your receipt submission will be processed within 7 working days");
				AuthHeaderBuilder.setTextColor(context, R.color.preference_view_pager_circle_filled_color, vh.reasonText);
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.amountPointText);
				vh.amountPointText.setText("--");
				vh.amountText.setVisibility(View.VISIBLE);
				vh.amountText.setText("$ --.--");
				vh.dotSeparatorView.setVisibility(View.VISIBLE);
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.pointText);
				break;
			// An unmatched status changes no view, so a recycled row keeps whatever its previous
			// bind left.
			default:
				
				break;
			}
		} else {
			// Description rows hide amount, mall, status and separator, and show the points
			// content with a color chosen per kind.
			switch (transHis.getDescription().toLowerCase()) {
			case "points expiry":
				vh.amountText.setVisibility(View.GONE);
				vh.mallText.setVisibility(View.GONE);
				vh.shopText.setText(transHis.getDescription());
				vh.statusText.setVisibility(View.GONE);
				vh.statusText.setText("");
				vh.reasonText.setVisibility(View.VISIBLE);
				AuthHeaderBuilder.setTextColor(context, R.color.black, vh.reasonText);
				vh.reasonText.setText("Some of your points have expired and have been deducted from your account");
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.dotSeparatorView.setVisibility(View.GONE);
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.amountPointText);
				vh.amountPointText.setText(transHis.getContent());
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.pointText);
				break;
				
			case "points adjustment":
				vh.amountText.setVisibility(View.GONE);
				vh.mallText.setVisibility(View.GONE);
				vh.shopText.setText(transHis.getDescription());
				vh.statusText.setVisibility(View.GONE);
				vh.statusText.setText("");
				vh.reasonText.setVisibility(View.GONE);
				vh.reasonText.setText("");
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.dotSeparatorView.setVisibility(View.GONE);
				// A leading "-" in content picks the rejected color for both point texts,
				// otherwise gold; "-20" is shown rejected-colored and "20" gold. Content must be
				// non-empty, as substring(0,1) throws on "".
				if (transHis.getContent().substring(0,1).contentEquals("-")) {
					
					AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.amountPointText);
					AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.pointText);
				} else {
					AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.amountPointText);
					AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.pointText);
				}
				vh.amountPointText.setText(transHis.getContent());
				
				break;
				
			case "points redeemed":
				vh.amountText.setVisibility(View.GONE);
				vh.mallText.setVisibility(View.GONE);
				vh.shopText.setText(transHis.getDescription());
				vh.statusText.setVisibility(View.GONE);
				// The status text receives the notes but stays hidden; the notes are seen through
				// reasonText.
				vh.statusText.setText(transHis.getNotes());	
				vh.reasonText.setVisibility(View.VISIBLE);
				AuthHeaderBuilder.setTextColor(context, R.color.black, vh.reasonText);
				vh.reasonText.setText(transHis.getNotes());				
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.dotSeparatorView.setVisibility(View.GONE);
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.amountPointText);
				vh.amountPointText.setText(transHis.getContent());		
				AuthHeaderBuilder.setTextColor(context, R.color.transaction_rejected, vh.pointText);
				break;
				
			case "bonus points":
				vh.amountText.setVisibility(View.GONE);
				vh.mallText.setVisibility(View.GONE);
				vh.shopText.setText(transHis.getDescription());
				vh.statusText.setVisibility(View.GONE);
				vh.statusText.setText("");
				vh.reasonText.setVisibility(View.GONE);
				vh.reasonText.setText("");
				vh.timeText.setText(D.e(transHis.getDate()));
				if (D.k(transHis.getDate())) {
					
					String[] temp = transHis.getDate().split(Pattern.quote(" "));					
					vh.timeText.setText(D.l(temp[0]));
				} else {
					vh.timeText.setText(D.e(transHis.getDate()));
				}
				vh.dotSeparatorView.setVisibility(View.GONE);
				
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.amountPointText);
				vh.amountPointText.setText(transHis.getContent());
				AuthHeaderBuilder.setTextColor(context, R.color.gold, vh.pointText);
				break;
				
			// As with an unmatched status, an unmatched description leaves the row as it was.
			default:
				break;
			}

		}

		return convertView;
	}

	/**
	 * Caches a row's child views so binding a recycled row only sets texts, colors and visibility.
	 */
	static class ViewHolder {
		public TextView shopText;
		public TextView mallText;
		public TextView timeText;
		public TextView statusText;
		public TextView reasonText;
		public TextView amountPointText;
		public TextView pointText;
		public TextView amountText;
		/**
		 * Made visible in all three status cases and hidden in all four description cases.
		 */
		public View dotSeparatorView;
	}
}
