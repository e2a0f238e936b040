package app.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.FragmentListPagerAdapter;
import sg.com.asiamalls.android.R;

/**
 * Shows transaction history and pending transactions as two pages of one pager, with a pair of tab
 * labels above it. Taps on the labels go to HistoryClickListener and PendingClickListener, swipes
 * go through TransactionPageListener, and selectTab restyles the labels and moves the pager. Page
 * order is fixed by the child list, history at 0 and pending at 1, which both selectTab and the
 * page listener rely on.
 */
public class TransactionPointFragment extends BaseFragment
{
    public TextView historyTab, pendingTab;
    public ViewPager pager;
    public TransactionHistoryFragment historyFragment;
    public TransactionListFragment pendingFragment;
    public FragmentListPagerAdapter adapter;

    /**
     * Static entry point used by the page listener; it defers to selectTab.
     */
    public static void switchTab(TransactionPointFragment fragment, Tab tab)
    {
        fragment.selectTab(tab);
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_transaction_point, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        historyTab = (TextView) view.findViewById(R.id.history_textview);

        pendingTab = (TextView) view.findViewById(R.id.pending_textview);

        pager = (ViewPager) view.findViewById(R.id.transaction_history_viewpager);

        historyTab.setOnClickListener(new HistoryClickListener(this));

        pendingTab.setOnClickListener(new PendingClickListener(this));

        historyFragment = TransactionHistoryFragment.newInstance();

        pendingFragment = TransactionListFragment.newInstance();

        List<Fragment> children = new ArrayList<>();

        children.add(historyFragment);

        children.add(pendingFragment);

        // The child fragment manager keeps the two pages nested under this fragment rather than
        // the activity.
        adapter = new FragmentListPagerAdapter(getChildFragmentManager(), children);

        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new TransactionPageListener(this));
    }

    /**
     * Views are assigned in onViewCreated, so calling this earlier throws a NullPointerException.
     */
    public final void selectTab(Tab tab)
    {
        switch (tab)
        {
            case HISTORY:

                // The selected tab gets the filled gold background and the other the bordered one,
                // with left and right radius variants matching each tab's side.
                historyTab.setBackground(getResources().getDrawable(R.drawable.background_gold_with_left_radius));

                pendingTab.setBackground(getResources().getDrawable(R.drawable.background_gold_border_with_right_radius));

                pager.setCurrentItem(0, true);

                break;

            case PENDING:

                historyTab.setBackground(getResources().getDrawable(R.drawable.background_gold_border_with_left_radius));

                pendingTab.setBackground(getResources().getDrawable(R.drawable.background_gold_with_right_radius));

                pager.setCurrentItem(1, true);

                break;

        }
    }

    public enum Tab
    {
        HISTORY, PENDING
    }
}
