package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Tutorial;

import sg.com.asiamalls.android.R;

/**
 * Fragment for viewing tutorial screen
 */
public class TutorialFragment3 extends BaseFragment {

    public Tutorial tutorial;

    @Override
    public void loadData() {
    }

    /**
     * Static method to get a <code>TutorialFragment3</code>
     * @param tutorial <code>Tutorial</code> data
     * @return <code>TutorialFragment3</code>
     */
    public static TutorialFragment3 newInstance(Tutorial tutorial) {
        Bundle args = new Bundle();

        TutorialFragment3 fragment = new TutorialFragment3();
        // The tutorial goes in the arguments, so a fragment the system recreates has it too.
        args.putSerializable("tutorial", tutorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_tutorial, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageTutorial = (ImageView) view.findViewById(R.id.tutorial_imageview);
        TextView title = (TextView) view.findViewById(R.id.title_textview);
        TextView description = (TextView) view.findViewById(R.id.desc_textview);

        // Set data to the view of the fragment
        tutorial = (Tutorial) getArguments().getSerializable("tutorial");
        imageTutorial.setImageResource(tutorial.getAssetId());
        title.setText(tutorial.getTitle());
        description.setText(tutorial.getDescription());
        // Only the tutorial with id 0 gets start-aligned description text; the others keep the
        // layout's alignment.
        if(tutorial.getId() == 0)
            description.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
    }
}
