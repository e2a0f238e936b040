/*
 * Binds a RecyclerView of Voucher rows in one of four layouts, chosen by the viewType given at
 * construction: valid vouchers, used vouchers, point-priced e-vouchers and vouchers to buy with a
 * quantity stepper. getItemViewType returns that same value for every position, so all rows share
 * one layout, and onCreateViewHolder and onBindViewHolder switch on it in step. Each holder keeps
 * owner, the adapter that made it, so the row listeners can reach the adapter's context,
 * selectable flag and listener fields. The selectable flag switches the valid and used rows
 * between showing the mall with the voucher's own image and showing the code with the default
 * icon.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Voucher;

import java.util.ArrayList;
import java.util.List;

import a.b.k.a.D;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

public class VoucherAdapter2 extends RecyclerView.Adapter {
    public Context context;

    /**
     * Set only by the four-argument constructor; it stays false otherwise.
     */
    public boolean selectable = false;

    /**
     * Both constructors replace this empty list with the caller's list, which getItemCount and
     * onBindViewHolder then read directly.
     */
    public List<Voucher> vouchers = new ArrayList<>();
    public int viewType;

    /**
     * Only clickListener has a setter; detailListener and giftListener are public fields assigned
     * directly.
     */
    public VoucherClickListener clickListener;
    public VoucherActionListener detailListener;
    public VoucherGiftListener giftListener;

    public VoucherAdapter2(Context context, List<Voucher> vouchers, int viewType) {
        this.context = context;
        this.vouchers = vouchers;
        this.viewType = viewType;
    }

    public VoucherAdapter2(Context context, List<Voucher> vouchers, int viewType, boolean selectable) {
        this.context = context;
        this.vouchers = vouchers;
        this.viewType = viewType;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so RecyclerView recycles holders of this one
        // layout only.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView;

        switch (viewType) {
            case 0: // valid vouchers

                rowView = LayoutInflater.from(this.context).inflate(R.layout.item_my_valid_voucher, parent, false);
                return new ValidVoucherViewHolder(rowView);
            case 1: // used vouchers

                rowView = LayoutInflater.from(this.context).inflate(R.layout.item_my_used_voucher, parent, false);
                return new UsedVoucherViewHolder(rowView);
            case 2: // e-vouchers
                rowView = LayoutInflater.from(this.context).inflate(R.layout.item_evoucher, parent, false);
                return new EVoucherViewHolder(rowView);
            case 3: // vouchers to buy
                rowView = LayoutInflater.from(this.context).inflate(R.layout.item_buy_voucher, parent, false);
                return new BuyVoucherViewHolder(rowView);
            // Any viewType other than 0 to 3 yields no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Voucher voucher = this.vouchers.get(position);

        // Switches on the field, not on the holder's class. Each cast below holds because
        // onCreateViewHolder received the same value.
        switch (this.viewType) {
            case 0: {
                final ValidVoucherViewHolder viewHolder = (ValidVoucherViewHolder) holder;
                viewHolder.titleView.setText(voucher.getTitle());
                viewHolder.dateView.setText(D.d(voucher.getValidTo()));
                // Listeners are created on every bind, so a recycled row acts on the voucher now
                // at this position; the gift listener also receives the position.
                viewHolder.itemView.setOnClickListener(new VoucherClickListener3(viewHolder, voucher));
                viewHolder.giftButton.setOnClickListener(new VoucherActionClickListener(viewHolder, voucher, position));
                viewHolder.notifyButton.setOnClickListener(new VoucherRedeemClickListener(viewHolder, voucher));

                // Every branch below sets each of the four views, so a recycled row keeps no
                // visibility from its previous voucher. With a blank mobile number the date shows
                // instead of the gifted text. The gift button appears only when getIsGiftable() is
                // 1 and the transition phase is below 2. For example, a giftable voucher shows it
                // at phase 1, and at phase 2 both buttons are hidden.
                if(AppUtils.isBlank(voucher.getMobileNo())) {
                    if(voucher.getIsGiftable() == 1) {
                        viewHolder.giftedView.setVisibility(View.GONE);
                        viewHolder.dateView.setVisibility(View.VISIBLE);

                        if(AppUtils.getTransitionPhase(viewHolder.owner.context) < 2) {
                            viewHolder.giftButton.setVisibility(View.VISIBLE);
                            viewHolder.notifyButton.setVisibility(View.GONE);
                        } else {
                            viewHolder.giftButton.setVisibility(View.GONE);
                            viewHolder.notifyButton.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.giftButton.setVisibility(View.GONE);
                        viewHolder.notifyButton.setVisibility(View.GONE);
                        viewHolder.giftedView.setVisibility(View.GONE);
                        viewHolder.dateView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With a mobile number, gifted_sent_text is formatted with it and replaces the
                    // date. The notify button shows instead of the gift button while the phase is
                    // below 2.
                    viewHolder.giftedView.setText(String.format(viewHolder.owner.context.getString(R.string.gifted_sent_text), voucher.getMobileNo()));

                    viewHolder.giftedView.setVisibility(View.VISIBLE);
                    viewHolder.dateView.setVisibility(View.GONE);

                    if(AppUtils.getTransitionPhase(viewHolder.owner.context) < 2) {
                        viewHolder.giftButton.setVisibility(View.GONE);
                        viewHolder.notifyButton.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.giftButton.setVisibility(View.GONE);
                        viewHolder.notifyButton.setVisibility(View.GONE);
                    }
                }

                // In selectable mode a non-blank image link hides the default icon and fills
                // edealsIconView through the chain of calls on c.w.a.D. The code line then shows
                // the mall instead of the voucher code.
                if(isSelectable(viewHolder.owner)) {
                    String edealsImage = voucher.getImageLink();

                    if(!AppUtils.isBlank(edealsImage)) {
                        viewHolder.iconView.setVisibility(View.GONE);
                        viewHolder.edealsIconView.setVisibility(View.VISIBLE);

                        c.w.a.D.a(viewHolder.owner.context)
                                .a(edealsImage)
                                .a(viewHolder.edealsIconView, null);
                    } else {
                        viewHolder.iconView.setVisibility(View.VISIBLE);
                        viewHolder.edealsIconView.setVisibility(View.GONE);
                    }

                    viewHolder.codeView.setText(voucher.getMall());
                } else {
                    // Both icon visibilities are reset here because a recycled row may have shown
                    // the image view before.
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.edealsIconView.setVisibility(View.GONE);
                    viewHolder.codeView.setText(voucher.getCode());
                }

                break;
            }

            case 1: {
                final UsedVoucherViewHolder viewHolder = (UsedVoucherViewHolder) holder;
                viewHolder.titleView.setText(voucher.getTitle());

                // In selectable mode the date line depends on getVoucherUsedOn. When it is set,
                // the line reads "USED: " with that date and shows the outlet name if there is
                // one. When it is blank, the line reads "EXPIRED: " with the valid-to date and the
                // location is hidden.
                if(isSelectable(viewHolder.owner)) {
                    String imageLink = voucher.getImageLink();
                    String voucherUsedOn = voucher.getVoucherUsedOn();
                    String validTo = voucher.getValidTo();
                    String redeemedOutletName = voucher.getRedeemedOutletName();

                    if(!AppUtils.isBlank(imageLink)) {
                        viewHolder.iconView.setVisibility(View.GONE);
                        viewHolder.edealsIconView.setVisibility(View.VISIBLE);

                        c.w.a.D.a(viewHolder.owner.context)
                                .a(imageLink)
                                .a(viewHolder.edealsIconView, null);
                    } else {
                        viewHolder.iconView.setVisibility(View.VISIBLE);
                        viewHolder.edealsIconView.setVisibility(View.GONE);

                        // The gold icon is set explicitly in this branch, so a used row without an
                        // image always shows it.
                        viewHolder.iconView.setImageDrawable(viewHolder.owner.context.getResources().getDrawable(R.drawable.ic_deals_gold));
                    }

                    String voucherDateView;
                    if(!AppUtils.isBlank(voucherUsedOn)) {
                        voucherDateView = AuthHeaderBuilder.createBuilder("USED: ").append(D.d(voucherUsedOn)).toString();

                        if(!AppUtils.isBlank(redeemedOutletName)) {
                            viewHolder.locationView.setVisibility(View.VISIBLE);
                            viewHolder.locationView.setText(redeemedOutletName);
                        } else {
                            viewHolder.locationView.setVisibility(View.GONE);
                        }
                    } else {
                        voucherDateView = AuthHeaderBuilder.createBuilder("EXPIRED: ").append(D.d(validTo)).toString();
                        viewHolder.locationView.setVisibility(View.GONE);
                    }
                    viewHolder.codeView.setText(voucher.getMall());
                    viewHolder.dateView.setText(voucherDateView);
                } else {
                    // Only getIsExpired() == 1 picks the EXPIRED label, which formats getValidTo;
                    // the USED label formats the used date.
                    String voucherDateView = voucher.getIsExpired() == 1 ? AuthHeaderBuilder.createBuilder("EXPIRED: ").append(D.d(voucher.getValidTo())).toString() : AuthHeaderBuilder.createBuilder("USED: ").append(D.d(voucher.getVoucherUsedOn())).toString();
                    // Both image views and the location are reset, so a row recycled from the
                    // selectable layout shows no leftover image or outlet.
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.edealsIconView.setVisibility(View.GONE);
                    viewHolder.locationView.setVisibility(View.GONE);
                    viewHolder.codeView.setText(voucher.getCode());
                    viewHolder.dateView.setText(voucherDateView);
                }

                break;
            }

            case 2: {
                final EVoucherViewHolder viewHolder = (EVoucherViewHolder) holder;

                // With no profile the points color is left unchanged, so a recycled row keeps the
                // color it had before.
                Profile profile = AppUtils.getProfile(viewHolder.owner.context);
                String df = AppUtils.formatInteger(voucher.getPoints());
                viewHolder.titleView.setText(voucher.getTitle());
                viewHolder.pointsView.setText(String.format(viewHolder.owner.context.getString(R.string.transaction_history_point), df));

                if(profile != null) {
                    // Both values are strings read with Integer.parseInt, so a non-numeric or
                    // empty one throws NumberFormatException. A balance of 500 against a 300-point
                    // voucher colors the points gold; a balance of 200 uses the other color.
                    if(Integer.parseInt(profile.getPointsBalance())>=Integer.parseInt(voucher.getPoints())) {
                        AuthHeaderBuilder.setTextColor(viewHolder.owner.context, R.color.gold, viewHolder.pointsView);
                    } else {
                        AuthHeaderBuilder.setTextColor(viewHolder.owner.context, R.color.points_to_qualify_for_gold_membership_font_color, viewHolder.pointsView);
                    }
                }

                viewHolder.itemView.setOnClickListener(new VoucherItemClickListener(viewHolder, voucher));

                break;
            }

            case 3: {
                final BuyVoucherViewHolder viewHolder = (BuyVoucherViewHolder) holder;
                viewHolder.titleView.setText(voucher.getTitle());
                // getCash is parsed as a double and formatted to two decimals, so "5" becomes
                // "5.00" before it is placed in voucher_cash. String.format without a locale uses
                // the default locale's decimal mark.
                viewHolder.cashView.setText(String.format(viewHolder.owner.context.getString(R.string.voucher_cash), String.format("%.2f", Double.parseDouble(voucher.getCash()))));
                viewHolder.quantityView.setText(String.valueOf(voucher.getQuantity()));

                // Sets the minus button's state from the quantity on every bind, since the holder
                // may have shown a different voucher before.
                viewHolder.updateQuantity(voucher.getQuantity());

                // The row, plus and minus buttons each get their own listener bound to this holder
                // and voucher.
                viewHolder.itemView.setOnClickListener(new VoucherClickListener2(viewHolder, voucher));
                viewHolder.addView.setOnClickListener(new VoucherIncrementListener(viewHolder, voucher));
                viewHolder.subtractView.setOnClickListener(new VoucherDecrementListener(viewHolder, voucher));

                break;
            }

        }
    }


    /**
     * VoucherItemClickListener calls this with the tapped e-voucher when it is set.
     */
    public interface VoucherClickListener {
        void onClick(Voucher voucher);
    }

    public interface VoucherActionListener {
        void onVoucherSelected(Voucher voucher);
    }

    public interface VoucherGiftListener {
        void openGifting(Voucher voucher, int index);
    }

    public void setClickListener(VoucherClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ValidVoucherViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder, used by the click listeners
        public final VoucherAdapter2 owner = VoucherAdapter2.this;
        public TextView titleView;
        public TextView codeView;
        public TextView dateView;
        public TextView giftedView;
        public TextView giftButton;
        public TextView notifyButton;
        public ImageView iconView;
        public ImageView edealsIconView;

        public ValidVoucherViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.title_textview);
            codeView = (TextView) v.findViewById(R.id.code_textview);
            dateView = (TextView) v.findViewById(R.id.date_textview);
            giftedView = (TextView) v.findViewById(R.id.gifted_textview);
            giftButton = (TextView) v.findViewById(R.id.gift_button_textview);
            notifyButton = (TextView) v.findViewById(R.id.notify_button_textview);
            iconView = (ImageView) v.findViewById(R.id.icon_imageview);
            edealsIconView = (ImageView) v.findViewById(R.id.icon_edeals_imageview);
        }
    }

    class UsedVoucherViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder
        public final VoucherAdapter2 owner = VoucherAdapter2.this;
        public TextView titleView;
        public TextView codeView;
        public TextView locationView;
        public TextView dateView;
        public ImageView iconView;
        public ImageView edealsIconView;

        public UsedVoucherViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.title_textview);
            codeView = (TextView) v.findViewById(R.id.code_textview);
            locationView = (TextView) v.findViewById(R.id.location_textview);
            dateView = (TextView) v.findViewById(R.id.date_textview);
            iconView = (ImageView) v.findViewById(R.id.icon_imageview);
            edealsIconView = (ImageView) v.findViewById(R.id.icon_edeals_imageview);
        }
    }

    class EVoucherViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder, used by the click listeners
        public final VoucherAdapter2 owner = VoucherAdapter2.this;
        public TextView titleView;
        public TextView pointsView;

        public EVoucherViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.title_textview);
            pointsView = (TextView) v.findViewById(R.id.point_textview);
        }
    }

    class BuyVoucherViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder, used by the click listeners
        public final VoucherAdapter2 owner = VoucherAdapter2.this;
        public TextView titleView;
        public TextView cashView;
        public TextView quantityView;
        public ImageView subtractView;
        public ImageView addView;

        public BuyVoucherViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.title_textview);
            cashView = (TextView) v.findViewById(R.id.cash_textview);
            quantityView = (TextView) v.findViewById(R.id.quantity_textview);
            subtractView = (ImageView) v.findViewById(R.id.subtract_imageview);
            addView = (ImageView) v.findViewById(R.id.add_imageview);
        }

        /**
         * The threshold is 1. A quantity of 0 disables the minus button and dims it to 0.3 alpha,
         * while 1 or more enables it at full alpha. Both branches set both properties so a reused
         * holder is fully reset.
         */
        public void updateQuantity(int quantity) {
            if(quantity<1) {
                subtractView.setEnabled(false);
                subtractView.setAlpha(0.3f);
            } else {
                subtractView.setEnabled(true);
                subtractView.setAlpha(1.0f);
            }
        }
    }

    /**
     * Read through each holder's owner in onBindViewHolder to pick the selectable layout of a row.
     */
    public static boolean isSelectable(VoucherAdapter2 adapter) {
        return adapter.selectable;
    }
}
