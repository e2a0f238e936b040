/*
 * Fragment that shows one preference question: it inflates a layout, fills the title, step and
 * optional description, and binds a grid adapter built from the preference's id, options and
 * min/max option counts. The preference and showSkip fields are set on the instance before its
 * view is created. The attached activity is kept in activityContext, which the skip listener reads
 * through getActivityContext. The underlined skip link is visible only when showSkip is true and
 * gets a click listener only when a preference is present.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.model.Preference;
import com.braravia.asiamalls.widget.ScrollableGridView;

import app.ui.adapters.PreferenceGridAdapter;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class PreferenceFragment extends BaseFragment {

    public Preference preference;
    public boolean showSkip;
    public Context activityContext;

    public static Context getActivityContext(PreferenceFragment fragment) {
        return fragment.activityContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity is stored both in activityContext and in the inherited context
        // field.
        activityContext = context = (a.b.j.a.k_2) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.preference_content_fragment, container, false);

        final Preference preference = this.preference;
        // When the fragment is not attached, the inflated layout is returned with no content or
        // listeners bound.
        if (isAdded()) {

            ScrollableGridView gridView = (ScrollableGridView) view.findViewById(R.id.grid_view_preference);

            TextView titleText = (TextView) view.findViewById(R.id.txt_preference_title);

            TextView stepText = (TextView) view.findViewById(R.id.txt_step);
            TextView descText = (TextView) view.findViewById(R.id.txt_preference_desc);
            TextView skipText = (TextView) view.findViewById(R.id.txt_skip_straight_to_app);
            skipText.setPaintFlags(skipText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            skipText.setVisibility(showSkip ? View.VISIBLE : View.GONE);

            // With a null preference the grid stays empty, and the skip link, even if visible, has
            // no click listener.
            if (preference != null) {
                PreferenceGridAdapter adapter = new PreferenceGridAdapter(
                        preference.getId(),
                        activityContext,
                        preference.getPreferenceOptions(),
                        preference.getMin_options(),
                        preference.getMax_options());

                gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                titleText.setText(preference.getTitle());
                stepText.setText(preference.getStep());

                // A blank description hides its view entirely instead of showing empty text.
                if (!AppUtils.isBlank(preference.getDescription())) {
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(preference.getDescription());
                } else {
                    descText.setVisibility(View.GONE);
                }

                skipText.setOnClickListener(new PreferenceSkipClickListener(this, preference));
            }
        }
        return view;
    }

    @Override
    public void loadData() {}

}
