/*
 * Renders one tutorial page from the public tutorial field, which must be set before the view is
 * created: title, description and a centre image looked up by resource name among the app's
 * mipmaps. Without a tutorial, the bare layout is returned.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.Tutorial;

import sg.com.asiamalls.android.R;

public class TutorialFragment extends Fragment
{
    public Context context;
    public Tutorial tutorial;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The cast requires the attaching activity to be an a.b.j.a.k_2, otherwise attach throws
        // ClassCastException.
        this.context = (a.b.j.a.k_2) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tutorial_content_fragment, container, false);

        // isAdded() guards getResources() below, which needs an attached fragment.
        if (isAdded() && tutorial != null)
        {
            RelativeLayout topPanel = (RelativeLayout) rootView.findViewById(R.id.panel_tutorial_image);

            TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_tutorial_title);

            TextView txtDesc = (TextView) rootView.findViewById(R.id.txt_tutorial_content);

            ImageView centerImage = (ImageView) rootView.findViewById(R.id.img_tutorial_center);

            // getIdentifier returns 0 when no mipmap has that name, and that 0 is then passed to
            // setImageResource.
            int drawableId = this.getResources().getIdentifier(tutorial.getImageResourceName(), "mipmap", context.getPackageName());

            txtTitle.setText(tutorial.getTitle());

            txtDesc.setText(tutorial.getDescription());

            centerImage.setVisibility(View.VISIBLE);

            centerImage.setImageResource(drawableId);
        }

        return rootView;
    }
}
