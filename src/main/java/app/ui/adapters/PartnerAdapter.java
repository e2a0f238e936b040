/*
 * Binds a list of Partner objects into a RecyclerView, one item_partner row each, showing the
 * partner's name and multiplier. onCreateViewHolder inflates a row and wraps it in a
 * PartnerViewHolder, which looks up both text views once. onBindViewHolder casts the holder back
 * and fills it for the position.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.model.Partner;

import java.util.List;

import sg.com.asiamalls.android.R;

public class PartnerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Partner> partners;

    public PartnerAdapter(Context context, List<Partner> partners){
        this.context = context;
        this.partners = partners;
    }


    @Override
    public int getItemCount() {
        // The partners list is read directly here, so it must be non-null.
        return partners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PartnerViewHolder partnerHolder = (PartnerViewHolder)holder;
        Partner partner = partners.get(position);
        partnerHolder.nameView.setText(partner.getName());
        // The multiplier gets an x suffix, so a multiplier of 2 reads 2x.
        partnerHolder.multiplierView.setText(partner.getMultiplier()+"x");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_partner, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder reaching onBindViewHolder came from
        // onCreateViewHolder and the cast to PartnerViewHolder holds.
        return 0;
    }


    class PartnerViewHolder extends RecyclerView.ViewHolder {
        
        public TextView nameView;
        public TextView multiplierView;


        public PartnerViewHolder(View view) {
            super(view);
            nameView = (TextView)view.findViewById(R.id.text_view_partner_name);
            multiplierView = (TextView)view.findViewById(R.id.text_view_partner_multiplier);
        }

    }
}
