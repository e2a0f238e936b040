/*
 * Shows one e-deal as a banner page. newInstance stores the EdealsItem as a Gson JSON string in
 * the argument Bundle, together with a listing flag. onAttach keeps the Context. onCreateView
 * restores both from the arguments, fills the title, a points line and the image, and makes the
 * whole banner view clickable.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.EdealsItem;
import com.google.gson.Gson;

import common.helper.AuthHeaderBuilder;
import c.w.a.D;
import c.w.a.J;

import sg.com.asiamalls.android.R;

public class EdealsBannerFragment extends Fragment {

    public TextView titleView;
    public TextView descView;
    public ImageView imageView;

    public View rootView;
    public EdealsItem banner;
    /**
     * Set in onAttach, which runs before onCreateView hands it to D.a for the image.
     */
    public Context owner;
    /**
     * Stays false unless arguments exist, in which case it is read from is_from_edeals_listing.
     */
    public boolean fromEdeals = false;

    public static EdealsBannerFragment newInstance(EdealsItem data, boolean isFromEdeals) {
        Bundle b = new Bundle();
        EdealsBannerFragment instance = new EdealsBannerFragment();
        b.putString("data", new Gson().toJson(data));
        b.putBoolean("is_from_edeals_listing", isFromEdeals);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        owner = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_edeals_banner, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.img_bg_advert);
        titleView = (TextView) rootView.findViewById(R.id.txt_title_advert);
        descView = (TextView) rootView.findViewById(R.id.txt_desc_advert);

        // Without arguments banner stays null, so the views stay blank and no click listener is
        // set.
        if (getArguments() != null) {
            banner = (EdealsItem) AuthHeaderBuilder.fromJson(getArguments().getString("data"), EdealsItem.class);
            fromEdeals = getArguments().getBoolean("is_from_edeals_listing");
        }

        if (banner != null) {

            String imageUrl = banner.getImageLink();
            String title = banner.getTitle();
            // The points are turned into text and inserted into the edeals_redemption_points
            // format string; 500 points, for example, is passed as "500".
            String desc = getString(R.string.edeals_redemption_points, String.valueOf(banner.getPoints()));

            titleView.setText(title);
            descView.setText(desc);

            J imageRequest = D.a(owner).a(imageUrl);
            // The placeholder mipmap is applied before the request is bound to imageView.
            imageRequest.a(R.mipmap.img_placeholder_big);
            imageRequest.a(imageView, null);

            rootView.setOnClickListener(new ToggleClickListener2(EdealsBannerFragment.this));
        }

        return rootView;
    }
}
