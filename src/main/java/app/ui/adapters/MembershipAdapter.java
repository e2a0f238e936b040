/*
 * Renders a list of Membership entries in a RecyclerView and chooses one of three row layouts from
 * each entry's type. getItemViewType maps the type to 0, 1 or 2, and onCreateViewHolder inflates
 * the matching holder. onBindViewHolder casts the holder back using that same mapping, so the
 * three switches must stay in step or a cast fails. Type 2 rows hold both a main-title view and a
 * title view and show only the one that matches the entry's type.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Membership;

import java.util.List;

import sg.com.asiamalls.android.R;

public class MembershipAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Used as given; getItemCount throws if it is null.
     */
    private List<Membership> memberships;

    public MembershipAdapter(Context context, List<Membership> memberships) {
        this.context = context;
        this.memberships = memberships;
    }

    @Override
    public int getItemCount() {
        return memberships.size();
    }

    /**
     * SUBTITLE maps to 0, POINT_TEXT and TEXT to 1, while MAIN_TITLE and TITLE share 2. Any other type
     * falls back to 0. getType() must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        switch(memberships.get(position).getType()) {
            case SUBTITLE:
                return 0;
            case POINT_TEXT:
            case TEXT:
                return 1;
            case MAIN_TITLE:
            case TITLE:
                return 2;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the view type again rather than on the holder's class; the holder matches
        // because RecyclerView created it for that same type.
        switch(getItemViewType(position)) {
            case 0:
                IconTitleViewHolder iconTitleViewHolder = (IconTitleViewHolder) holder;
                Membership membership = memberships.get(position);
                // Resource id 0 clears the image, so icon-title rows show no icon, even on a
                // reused holder.
                iconTitleViewHolder.iconView.setImageResource(0);
                iconTitleViewHolder.titleView.setText(membership.getText());
                break;
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                Membership memContent = memberships.get(position);
                textViewHolder.contentView.setText(memContent.getText());
                // Bottom padding is set in both cases because holders are reused: 0 pixels without
                // bottom padding and 32 with it, while left, top and right keep their current
                // values.
                if(!memContent.isBottomPadding()) {
                    textViewHolder.itemView.setPadding(textViewHolder.itemView.getPaddingLeft(), textViewHolder.itemView.getPaddingTop(), textViewHolder.itemView.getPaddingRight(), 0);
                } else {
                    textViewHolder.itemView.setPadding(textViewHolder.itemView.getPaddingLeft(), textViewHolder.itemView.getPaddingTop(), textViewHolder.itemView.getPaddingRight(), 32);
                }
                break;

            case 2:
                BoldTitleViewHolder boldTitleViewHolder = (BoldTitleViewHolder) holder;
                Membership memMainTitle = memberships.get(position);
                // Both text views get the same text; the visibility lines below decide which one
                // shows.
                boldTitleViewHolder.mainTitleView.setText(memMainTitle.getText());
                boldTitleViewHolder.titleView.setText(memMainTitle.getText());
                // A MAIN_TITLE entry shows mainTitleView and hides titleView, and a TITLE entry
                // does the reverse.
                boldTitleViewHolder.mainTitleView.setVisibility(memMainTitle.getType() == Membership.Type.MAIN_TITLE?View.VISIBLE:View.GONE);
                boldTitleViewHolder.titleView.setVisibility(memMainTitle.getType() == Membership.Type.TITLE?View.VISIBLE:View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, 1 or 2; getItemViewType returns only those
        // three.
        RecyclerView.ViewHolder holder = null;

        switch(viewType) {
            case 0:
                holder = new IconTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.view_membership_icon_title, parent, false));
                break;
            case 1:
                holder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_terms, parent, false));
                break;
            case 2:
                holder = new BoldTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.view_membership_bold_title, parent, false));
                break;
        }

        return holder;
    }

    /**
     * Membership icon and title view holder
     */
    class IconTitleViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public IconTitleViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon_imageview);
            titleView = (TextView) itemView.findViewById(R.id.title_textview);
        }
    }

    /**
     * Membership content view holder
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public TextViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content_textview);

        }
    }

    /**
     * Membership title view holder
     */
    class BoldTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Two title views in one layout let a single view type serve both MAIN_TITLE and TITLE
         * entries.
         */
        private TextView titleView, mainTitleView;

        public BoldTitleViewHolder(View itemView) {
            super(itemView);
            mainTitleView = (TextView) itemView.findViewById(R.id.main_title_textview);
            titleView = (TextView) itemView.findViewById(R.id.title_textview);

        }
    }
}
