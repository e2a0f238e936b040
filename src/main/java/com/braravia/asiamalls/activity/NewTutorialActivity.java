/*
 * Runs the tutorial as a swipeable pager whose pages are built from three parallel string-array
 * resources, with a dot indicator bound to the same pager. The "from" extra, written by
 * createIntent, selects the mode: modeFirst hides the toolbar and shows a skip label, while
 * modeReview shows the toolbar and hides skip. Opening the screen in either mode records the
 * tutorial as done through AppUtils.
 */
package com.braravia.asiamalls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.TutorialClickListener;
import app.callbacks2.TutorialPageListener;
import app.ui.adapters.TutorialPagerAdapter;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Tutorial;
import com.braravia.asiamalls.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class NewTutorialActivity extends BaseActivity {
    /**
     * modeFirst is 0, matching both the field's initial value and the default used when reading
     * the extra, so an intent without "from" runs in first-run mode.
     */
    public static int modeFirst = 0;
    public static int modeReview = 1;
    public static String fromExtra = "from";

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public TextView skipTextView;

    public int mode = 0;

    public static TextView getSkipTextView(NewTutorialActivity activity){
        return activity.skipTextView;
    }

    @Override
    public void onBackPressed() {
        // Only in first-run mode is the close animated with stay and slide_down instead of the
        // default transition.
        super.onBackPressed();
        if(mode == modeFirst){
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tutorial);
        mode = getIntent().getIntExtra(fromExtra, 0);
        setupToolbar(getString(R.string.nav_menu_title_tutorial));
        setBackNavigationEnabled(true);

        viewPager = findViewById(R.id.tutorial_viewpager);
        pageIndicator = findViewById(R.id.tutorial_pageindicator);
        skipTextView = findViewById(R.id.skip_textview);

        skipTextView.setOnClickListener(new TutorialClickListener(this));

        String[] title_array = getResources().getStringArray(R.array.new_tutorial_title_list);
        String[] content_array = getResources().getStringArray(R.array.new_tutorial_content_list);
        String[] image_array = getResources().getStringArray(R.array.tutorial_image_list);

        List<Tutorial> tutorialList = new ArrayList<>();
        // The loop is bounded by the title array, and the content and image arrays are read with
        // the same index, so each must have at least as many entries; for example, 4 titles need 4
        // contents and 4 image names.
        for(int i = 0; i < title_array.length; i++){
            Tutorial tutorial = new Tutorial();
            tutorial.setId(i);
            tutorial.setTitle(title_array[i]);
            tutorial.setDescription(content_array[i]);
            // Image entries are resource names resolved at runtime among the mipmap resources of
            // this package; getIdentifier returns 0 when no resource has that name.
            tutorial.setAssetId(getResources().getIdentifier(image_array[i], "mipmap", getPackageName()));
            tutorialList.add(tutorial);
        }

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager(), tutorialList, true);
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TutorialPageListener(this, tutorialList));

        // The flag is set before the mode is checked, so a review visit counts as done as well.
        AppUtils.setTutorialDone(this, true);

        // A mode other than 0 or 1 touches neither the toolbar nor the skip label, leaving both as
        // the layout defines them.
        if(mode == modeFirst){
            toolbar.setVisibility(View.GONE);
            skipTextView.setVisibility(View.VISIBLE);
        }else if(mode == modeReview){
            toolbar.setVisibility(View.VISIBLE);
            skipTextView.setVisibility(View.GONE);
        }
    }

    public static Intent createIntent(Context context, int mode){
        Intent intent = new Intent(context, NewTutorialActivity.class);
        intent.putExtra(fromExtra, mode);
        return intent;
    }
}
