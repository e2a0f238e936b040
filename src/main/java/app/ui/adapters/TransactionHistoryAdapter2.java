/*
 * RecyclerView adapter that shows one list of transaction records in one of three row styles,
 * fixed by the viewType given at construction. Style 0 is a points and spending history row, 1 a
 * receipt-processing row and 2 a carpark row. Because getItemViewType returns that value for every
 * position, creation and binding always agree on the holder class. Processing rows attach this
 * package's click listeners, which reach the listener field through ProcessingViewHolder.adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.TransactionHistory;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class TransactionHistoryAdapter2 extends RecyclerView.Adapter {
    public Context context;
    /**
     * One of 0, 1 or 2, matching the cases in both onCreateViewHolder and onBindViewHolder.
     */
    public int viewType;
    public List<TransactionHistory> items;

    /**
     * Receives taps from processing rows; while null, those taps are ignored. The click listeners
     * cast it to RejectReceiptListener, so the object set here must also be of that type.
     */
    public TransactionActionListener listener;

    public interface TransactionActionListener {
        void onTransactionClick(TransactionHistory history, int position);
    }

    public TransactionHistoryAdapter2(Context context, List<TransactionHistory> items, int viewType) {
        this.context = context;
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one layout.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionHistory history = items.get(position);

        switch (viewType) {
            case 0:
                HistoryViewHolder history2Holder = (HistoryViewHolder) holder;
                history2Holder.bind(history);
                break;

            case 1:
                ProcessingViewHolder processingViewHolder = (ProcessingViewHolder) holder;
                processingViewHolder.date.setText((a.b.k.a.D.k(history.getDate())) ? a.b.k.a.D.d(history.getDate()) : a.b.k.a.D.e(history.getDate()));
                processingViewHolder.status.setText(history.getStatus().toUpperCase());
                processingViewHolder.option.setOnClickListener(new OptionClickListener(processingViewHolder, history, position));
                // Cleared on each bind because holders are recycled. A holder that had a rejected
                // or appeal row listener must not keep it for a pending row or a low phase.
                processingViewHolder.itemLayout.setOnClickListener(null);

                // Status matching ignores case, so "PENDING" and "pending" take the same branch.
                if (history.getStatus().equalsIgnoreCase("pending")) {
                    processingViewHolder.title.setText("Processing Receipt");
                    processingViewHolder.status.setTextColor(Color.parseColor("#F5A623"));
                    processingViewHolder.option.setVisibility(View.GONE);
                    processingViewHolder.description.setVisibility(View.VISIBLE);
                } else if (history.getStatus().equalsIgnoreCase("rejected")) {
                    processingViewHolder.title.setText("Receipt Processed");
                    processingViewHolder.status.setTextColor(Color.parseColor("#D0021B"));
                    processingViewHolder.description.setVisibility(View.GONE);

                    // Below phase 2, the option link is shown and the row is not clickable. At
                    // phase 2 or more, the link is hidden and the row tap goes to
                    // RejectedItemClickListener. For example, phase 1 shows the link with no row
                    // listener.
                    if (AppUtils.getTransitionPhase(context) < 2) {
                        processingViewHolder.option.setVisibility(View.VISIBLE);
                    } else {
                        processingViewHolder.option.setVisibility(View.GONE);
                    }

                    if (AppUtils.getTransitionPhase(context) >= 2) {
                        processingViewHolder.itemLayout.setOnClickListener(new RejectedItemClickListener(processingViewHolder, history, position));
                    }

                } else if (history.getStatus().equalsIgnoreCase("appeal")) {
                    processingViewHolder.title.setText("Receipt Appealed");
                    // Overwrites the status set above, so an appealed receipt reads as rejected
                    // and differs only in its title.
                    processingViewHolder.status.setText("REJECTED");
                    processingViewHolder.status.setTextColor(Color.parseColor("#D0021B"));
                    processingViewHolder.option.setVisibility(View.GONE);
                    processingViewHolder.description.setVisibility(View.GONE);

                    if (AppUtils.getTransitionPhase(context) >= 2) {
                        processingViewHolder.itemLayout.setOnClickListener(new AppealItemClickListener(processingViewHolder, history, position));
                    }
                }
                break;

            case 2:
                CarparkViewHolder carparkViewHolder = (CarparkViewHolder) holder;
                carparkViewHolder.title.setText(history.getStatus());
                carparkViewHolder.time.setText((a.b.k.a.D.k(history.getTransactDateTime())) ? a.b.k.a.D.d(history.getTransactDateTime()) : a.b.k.a.D.e(history.getTransactDateTime()));
                // The value string is parsed and fixed to two decimals before being placed in the
                // dollar template; "12.5" becomes "12.50".
                carparkViewHolder.amount.setText(String.format(context.getString(R.string.dollar), String.format("%.2f", Double.valueOf(history.getValue()))));
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false);
                return new HistoryViewHolder(view);

            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_transaction_processing, parent, false);
                return new ProcessingViewHolder(view);

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_transaction_carpark, parent, false);
                return new CarparkViewHolder(view);
        }

        return null;
    }

    class CarparkViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView amount;

        public CarparkViewHolder(View itemView) {
            super(itemView);

            title  = (TextView) itemView.findViewById(R.id.title_textview);
            time  = (TextView) itemView.findViewById(R.id.time_textview);
            amount  = (TextView) itemView.findViewById(R.id.amount_textview);
            TextView point  = (TextView) itemView.findViewById(R.id.point_textview);
        }
    }

    /**
     * Inner class, so each holder carries its adapter for the click listeners in this package.
     */
    class ProcessingViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listeners to reach its listener
        public final TransactionHistoryAdapter2 adapter = TransactionHistoryAdapter2.this;

        public TextView title;
        public TextView date;
        public TextView status;
        public TextView description;
        public TextView option;
        public LinearLayout itemLayout;

        public ProcessingViewHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_ll);
            title = (TextView) itemView.findViewById(R.id.title_textview);
            date = (TextView) itemView.findViewById(R.id.date_textview);
            status = (TextView) itemView.findViewById(R.id.status_textview);
            description = (TextView) itemView.findViewById(R.id.desc_textview);
            option = (TextView) itemView.findViewById(R.id.option_textview);
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView point;
        public TextView time;
        public TextView amount;
        public TextView status;
        public TextView mall;
        public TextView split;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            name  = (TextView) itemView.findViewById(R.id.name_textview);
            point  = (TextView) itemView.findViewById(R.id.point_textview);
            time  = (TextView) itemView.findViewById(R.id.time_textview);
            amount  = (TextView) itemView.findViewById(R.id.amount_textview);
            status  = (TextView) itemView.findViewById(R.id.status_textview);
            TextView desc  = (TextView) itemView.findViewById(R.id.desc_textview);

            mall = (TextView) itemView.findViewById(R.id.mall_textview);
            split = (TextView) itemView.findViewById(R.id.split_textview);
        }

        /**
         * Fills one history row: points, a spending amount, outlet or description, mall, status
         * and a relative or formatted time.
         */
        public void bind(TransactionHistory history) {
            String pointsStr = AppUtils.formatInteger(history.getPoint());

            String spendingAmt = "";
            // A zero spending value leaves the amount blank. Otherwise it is grouped with two
            // decimals (in an English locale "1234.5" becomes "1,234.50") and placed in the dollar
            // template.
            if (Double.valueOf(history.getSpendingAmt()) != 0.0) {
                String formattedAmt = "";
                try {
                    double parsedAmt = Double.parseDouble(history.getSpendingAmt());
                    formattedAmt = new DecimalFormat("#,##0.00").format(parsedAmt);
                } catch (Exception e) {
                }
                spendingAmt = String.format(context.getString(R.string.dollar), formattedAmt);
            }

            // The outlet name is preferred; a blank one falls back to the description.
            if (AppUtils.isBlank(history.getOutletName())) {
                name.setText(history.getDescription());
            } else {
                name.setText(history.getOutletName());
            }

            if (AppUtils.isBlank(history.getMallName())) {
                mall.setText("");
            } else {
                mall.setText(history.getMallName());
            }

            status.setText(history.getStatus());
            point.setText(String.format(context.getString(R.string.transaction_history_point), pointsStr));
            amount.setText(spendingAmt);

            String timeStr = "";
            if (a.b.k.a.D.k(history.getDate())) {
                timeStr = a.b.k.a.D.d(history.getDate());
            } else {
                String dateTime = history.getDate();
                Date d1 = new Date();
                // Replacing "T" with a space lets an ISO-style timestamp fit the pattern below,
                // where kk reads hours as 1 to 24.
                String transactionTimeStr = dateTime.replace("T", " ");

                SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                // If parsing fails, d2 stays at the current time, so diff is about zero and the
                // same-day test gives "TODAY".
                Date d2 = new Date();
                try {
                    d2 = FORMATTER.parse(transactionTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long diff = d1.getTime() - d2.getTime();
                long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                long diffDays = TimeUnit.MILLISECONDS.toDays(diff);

                // The same calendar day, in the device's default time zone, shows "TODAY" however
                // many hours have passed.
                if (d2.getYear() == d1.getYear() && d2.getMonth() == d1.getMonth() && d2.getDate() == d1.getDate()) {
                    timeStr = "TODAY";
                } else if (diffDays < 30L && diffDays >= 0L) {
                    timeStr = (diffDays >= 1L) ? diffDays + "d ago" : "1d ago";
                }
            }

            time.setText(timeStr);

            // The mall text and its separator are hidden together when there is no mall name.
            if (AppUtils.isBlank(history.getMallName())) {
                mall.setVisibility(View.GONE);
                split.setVisibility(View.GONE);
            } else {
                mall.setVisibility(View.VISIBLE);
                split.setVisibility(View.VISIBLE);
            }
        }
    }
}
