package app.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.model.ParkingLot;

/**
 * One page of the car-park rates pager: the rate details of its parking lot.
 */
public class ParkingLotFragment extends Fragment {

    public ParkingLot parkingLot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView detailsText = new TextView(getActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        detailsText.setPadding(padding, padding, padding, padding);
        // A page restored without its lot shows nothing.
        detailsText.setText(parkingLot != null && parkingLot.getDetails() != null ? parkingLot.getDetails() : "");
        return detailsText;
    }
}
