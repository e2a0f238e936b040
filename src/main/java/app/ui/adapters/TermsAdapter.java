/*
 * Builds a RecyclerView of a voucher's details. Terms entries whose type ordinal is 0 or 1 become
 * a voucher header or an e-deals header, and the rest become terms rows. getItemViewType maps the
 * ordinal to view type 1, 2 or 3, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder repeats the mapping before casting the holder, so all three must stay in step.
 * voucherType decides what the headers show, and the presence of an EdealsItem decides whether
 * terms rows show their own content or the e-deal's HTML terms.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.Terms;
import com.braravia.asiamalls.model.Voucher;

import java.util.List;

import app.tracking.SdkUtil;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class TermsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Terms> terms;
    public Voucher voucher;
    public EdealsItem edealsItem;
    /**
     * Hides the bullet image on terms rows.
     */
    public boolean hideImages;
    // 111, 222 or 333; selects what the header row shows
    public int voucherType;

    class VoucherHolder extends RecyclerView.ViewHolder {

        final TermsAdapter outer = TermsAdapter.this;
        public TextView titleText;
        public TextView codeText;
        public TextView dateText;

        VoucherHolder(View fragview) {
            super(fragview);
            titleText = (TextView) fragview.findViewById(R.id.title_textview);
            codeText = (TextView) fragview.findViewById(R.id.code_textview);
            dateText = (TextView) fragview.findViewById(R.id.date_textview);
        }
    }

    class TermsHolder extends RecyclerView.ViewHolder {

        final TermsAdapter outer = TermsAdapter.this;
        public TextView contentText;
        public ImageView contentImage;

        TermsHolder(View view) {
            super(view);

            contentImage = (ImageView) view.findViewById(R.id.content_point_img);
            contentText = (TextView) view.findViewById(R.id.content_textview);
        }
    }

    class EdealsVoucherHolder extends RecyclerView.ViewHolder {

        final TermsAdapter outer = TermsAdapter.this;
        public TextView titleText;
        public TextView codeText;
        public TextView descText;
        public ImageView itemImage;

        EdealsVoucherHolder(View fragview) {
            super(fragview);
            itemImage = (ImageView) fragview.findViewById(R.id.item_image);
            titleText = (TextView) fragview.findViewById(R.id.title_textview);
            codeText = (TextView) fragview.findViewById(R.id.code_textview);
            descText = (TextView) fragview.findViewById(R.id.desc_textview);
            TextView subDescText = (TextView) fragview.findViewById(R.id.sub_desc_textview);
        }
    }

    public TermsAdapter(Context context, List<Terms> terms, Voucher voucher, int voucherType, boolean hideImages) {
        this.voucherType = voucherType;
        this.context = context;
        this.terms = terms;
        this.voucher = voucher;
        this.hideImages = hideImages;
    }

    /**
     * hideImages becomes true exactly when an EdealsItem is given; the first constructor leaves
     * edealsItem null, so its terms rows show their own content.
     */
    public TermsAdapter(Context context, List<Terms> terms, Voucher voucher, int voucherType, EdealsItem edealsItem) {
        this.voucherType = voucherType;
        this.context = context;
        this.terms = terms;
        this.voucher = voucher;
        this.edealsItem = edealsItem;
        this.hideImages = edealsItem != null ? true : false;
    }

    @Override
    public int getItemCount() {
        // Each Terms entry is one row, including the ones typed as headers.
        return terms.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type ordinals map to view types 1 (voucher header), 2 (e-deals header) and 3 (terms)
        switch (terms.get(position).getType().ordinal()) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
        }

        // Ordinals outside 0 to 2 give view type 0, which onCreateViewHolder and onBindViewHolder
        // both treat as a terms row.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = 0;
        // The view type is worked out again from the ordinal here, so this switch must match
        // getItemViewType or the holder casts below throw ClassCastException.
        switch (terms.get(position).getType().ordinal()) {
            case 0: viewType = 1; break;
            case 1: viewType = 2; break;
            case 2: viewType = 3; break;
        }

        switch (viewType) {
            case 1:
                VoucherHolder voucherHolder = (VoucherHolder) holder;
                // Header rows show the adapter's single voucher, not the Terms entry at this
                // position.
                Voucher item = this.voucher;

                if (voucherHolder.outer.voucherType == 111) {
                    voucherHolder.titleText.setText(item.getTitle());
                    // For 111 the code line combines the voucher code with its validTo value run
                    // through a.b.k.a.D.g, and the date line shows the all-malls text.
                    voucherHolder.codeText.setText(String.format(voucherHolder.outer.context.getString(R.string.use_voucher_expiry_date), item.getCode(), a.b.k.a.D.g(item.getValidTo())));
                    voucherHolder.dateText.setText(voucherHolder.outer.context.getString(R.string.valid_at_all_malls));
                } else if (voucherHolder.outer.voucherType == 222) {
                    voucherHolder.titleText.setText(item.getTitle());
                    // For 222 the cash string is parsed and shown with two decimals, so "5"
                    // becomes "5.00" and "12.5" becomes "12.50"; text that is not a number makes
                    // parseDouble throw NumberFormatException.
                    voucherHolder.codeText.setText(String.format(voucherHolder.outer.context.getString(R.string.voucher_cash_amount), String.format("%.2f", Double.parseDouble(item.getCash()))));
                    voucherHolder.dateText.setVisibility(View.GONE);
                } else if (voucherHolder.outer.voucherType == 333) {
                    // For 333 the points go through AppUtils.formatInteger before filling the
                    // redeem text; any other voucherType leaves the header views as they were.
                    String points = AppUtils.formatInteger(item.getPoints());
                    voucherHolder.titleText.setText(item.getTitle());
                    voucherHolder.codeText.setText(String.format(voucherHolder.outer.context.getString(R.string.redeem_with_point), points));
                    voucherHolder.dateText.setText(voucherHolder.outer.context.getString(R.string.valid_at_all_malls));
                }
                break;
            case 2:
                EdealsVoucherHolder edealsHolder = (EdealsVoucherHolder) holder;
                // The e-deals header always takes its title from the voucher; 111 fills the rest
                // from the voucher, 333 fills it from edealsItem when one is set, and other types
                // set only the title.
                edealsHolder.titleText.setText(voucher.getTitle());
                if (edealsHolder.outer.voucherType == 111) {
                    edealsHolder.codeText.setText(voucher.getMall());
                    edealsHolder.descText.setText(voucher.getDescription());
                    // A blank image link shows the big placeholder drawable directly and builds no
                    // image request.
                    if (!AppUtils.isBlank(voucher.getImageLink())) {
                        c.w.a.D.a(edealsHolder.outer.context).a(voucher.getImageLink()).a(edealsHolder.itemImage, null);
                    } else {
                        edealsHolder.itemImage.setImageDrawable(edealsHolder.outer.context.getResources().getDrawable(R.mipmap.img_placeholder_big));
                    }
                } else if (edealsHolder.outer.voucherType == 333) {
                    if (edealsHolder.outer.edealsItem != null) {
                        // The item's points are a number, so they are turned into a string for
                        // AppUtils.formatInteger.
                        String points = AppUtils.formatInteger(String.valueOf(edealsHolder.outer.edealsItem.getPoints()));
                        edealsHolder.codeText.setText(edealsHolder.outer.context.getString(R.string.edeals_redeem_with, points));
                        edealsHolder.descText.setText(edealsHolder.outer.edealsItem.getDescription());
                        if (!AppUtils.isBlank(edealsHolder.outer.edealsItem.getImageLink())) {
                            c.w.a.D.a(edealsHolder.outer.context).a(edealsHolder.outer.edealsItem.getImageLink()).a(edealsHolder.itemImage, null);
                        } else {
                            edealsHolder.itemImage.setImageDrawable(edealsHolder.outer.context.getResources().getDrawable(R.mipmap.img_placeholder_big));
                        }
                    }
                }
                break;
            case 3:
            default:
                final Terms item2 = terms.get(position);
                TermsHolder termsHolder = (TermsHolder) holder;
                // The last row gets a larger bottom padding
                boolean lastRow = position == terms.size() - 1;
                // Padding is set on every bind because holders are recycled; with 5 terms,
                // position 4 gets 100 dp of bottom padding and positions 0 to 3 get 16 dp, each
                // converted by SdkUtil.dpToPx.
                termsHolder.itemView.setPadding(termsHolder.itemView.getPaddingLeft(), termsHolder.itemView.getPaddingTop(), termsHolder.itemView.getPaddingRight(), SdkUtil.dpToPx(termsHolder.outer.context, lastRow ? 100 : 16));
                if (termsHolder.outer.hideImages) {
                    termsHolder.contentImage.setVisibility(View.GONE);
                } else {
                    termsHolder.contentImage.setVisibility(View.VISIBLE);
                }
                // With an EdealsItem set, every terms row shows that item's HTML terms instead of
                // its own Terms content.
                final EdealsItem edealsItem = termsHolder.outer.edealsItem;
                if (edealsItem != null) {
                    String terms = edealsItem.getTerms();
                    // From Android N (API 24) the overload with flags is used in compact mode;
                    // older versions only have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        termsHolder.contentText.setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        termsHolder.contentText.setText(Html.fromHtml(terms));
                    }
                } else {
                    termsHolder.contentText.setText(item2.getContent());
                    if (item2.isExtraLink()) {
                        a.b.k.a.D.a(termsHolder.outer.context, termsHolder.contentText, item2.getContent(), new String[]{"www.rewards.example"}, new Runnable[] { new Runnable() {
                            @Override
                            public void run() {
                            }
                        }
                    }, true);
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;
        // The layout and holder class follow the view type; type 0 and any other value fall into
        // the terms layout, matching the default branch in onBindViewHolder.
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_voucher_details_header_view, parent, false);
                vh = new VoucherHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_edeals_voucher_details_header_view, parent, false);
                vh = new EdealsVoucherHolder(v);
                break;
            case 3:
            default:
                v = LayoutInflater.from(context).inflate(R.layout.item_terms, parent, false);
                vh = new TermsHolder(v);
                break;
        }
        return vh;
    }
}
