/*
 * List adapter for a user's redeemed deals. Each row shows the deal's promotion title, a shop
 * line, an image, and a status that is either a redeemed label or the promotion's date range.
 * Tapping a row opens the usage screen for that deal through DealUsageClickListener, which gets
 * both the deal and its promotion.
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

import com.braravia.asiamalls.model.Promotion;
import com.braravia.asiamalls.model.UserDeal;

import java.util.List;

import sg.com.asiamalls.android.R;

public class RedeemedDealsAdapter extends BaseAdapter {

    public Context context;
    /**
     * Must be non-null, since getCount reads its size directly. Each deal must also return a
     * non-null promotion, which getView reads on every bind.
     */
    public List<UserDeal> deals;

    public RedeemedDealsAdapter(Context context, List<UserDeal> deals) {
        this.context = context;
        this.deals = deals;
    }

    @Override
    public int getCount() {
        return deals.size();
    }

    @Override
    public Object getItem(int position) {
        return deals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the deal's hashCode as defined by UserDeal, so deals with equal hash codes report
        // the same id.
        return deals.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        UserDeal deal = deals.get(position);
        // Read from the deal on every bind, so the promotion always matches the row's current
        // deal.
        Promotion promotion = deals.get(position).getPromotion();

        // if first time, inflate and setup holder pattern
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.content_redeemed_deals, parent, false);

            holder.logoView = (ImageView) convertView.findViewById(R.id.logo_imageview);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_textview);
            holder.shopView = (TextView) convertView.findViewById(R.id.shop_textview);
            holder.statusView = (TextView) convertView.findViewById(R.id.status_textview);

            // set tag for handling canceled views
            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }

        // set name
        holder.titleView.setText(promotion.getTitle());

        // set shop
        holder.shopView.setText(promotion.getSubTitle());

        // set status
        if(deal.getIsUsed() == 1){
            // An isUsed value of 1 marks a redeemed deal. Any other value, such as 0, shows the
            // date range instead.
            holder.statusView.setText("REDEEMED");
            // Context.getColor needs API level 23 or later.
            holder.statusView.setTextColor(context.getColor(R.color.green));
        } else {
            String startDateVal = promotion.getStartDate();
            // Keeps only the text before the first space of each date. A value without a space
            // makes indexOf return -1, and substring then throws.
            startDateVal = startDateVal.substring(0, startDateVal.indexOf(" "));
            String endDateVal = promotion.getEndDate();
            endDateVal = endDateVal.substring(0, endDateVal.indexOf(" "));
            // Both trimmed values go through a.b.k.a.D.l before being joined with a dash.
            startDateVal = a.b.k.a.D.l(startDateVal);
            endDateVal = a.b.k.a.D.l(endDateVal);
            holder.statusView.setText(startDateVal+" - "+endDateVal);
            holder.statusView.setTextColor(context.getColor(R.color.colorGoldText));
        }

        // set image
        if(!AppUtils.isBlank(promotion.getImageUrl())) {
            // A non-blank image URL is requested directly, with the small placeholder set. A blank
            // URL requests the placeholder resource itself.
            J imageRequest = D.a(context).a(promotion.getImageUrl());
            imageRequest.a(R.mipmap.img_placeholder_small);
            imageRequest.a(holder.logoView, null);
        } else {
            J imageRequest = D.a(context).a(R.mipmap.img_placeholder_small);
            imageRequest.e = true;
            imageRequest.a();
            imageRequest.a(holder.logoView, null);
        }

        // set click listener
        convertView.setOnClickListener(new DealUsageClickListener(this, deal, promotion));

        return convertView;
    }

    static class ViewHolder {
        ImageView logoView;
        TextView titleView;
        TextView shopView;
        TextView statusView;
    }

    protected Context getContext() {
        return context;
    }

}
