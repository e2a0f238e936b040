/*
 * Pager adapter that gives pages 0 and 1 a ParkingLotFragment for the lot at that index. Page
 * titles come from each lot's car park type title.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.screens.ParkingLotFragment;

import com.braravia.asiamalls.model.ParkingLot;

public class CarParkPagerAdapter extends a.b.j.a.A {

    /**
     * May be null. The pager then reports no pages and every title is an empty string.
     */
    public ParkingLot[] parkingLots;

    public CarParkPagerAdapter(android.support.v4.app.FragmentManager fragManager, ParkingLot[] parkingLots, Context context) {
        super(fragManager);
        this.parkingLots = parkingLots;
    }

    @Override
    public int getCount() {
        return parkingLots != null? parkingLots.length : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    /**
     * Each call builds a new ParkingLotFragment and sets its parkingLot field directly after
     * construction, rather than passing it through arguments.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        if(position == 0){
            ParkingLot parkingData = parkingLots[position];
            fragment = new ParkingLotFragment();
            ((ParkingLotFragment)fragment).parkingLot = parkingData;
        }else if (position == 1){
            ParkingLot parkingData = parkingLots[position];
            fragment = new ParkingLotFragment();
            ((ParkingLotFragment)fragment).parkingLot = parkingData;
        }
        return fragment;

    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Indexes the array directly, so when the array is set, position must be below
        // parkingLots.length.
        return parkingLots != null ? parkingLots[position].getCarparkTypeTitle() : "";

    }
}
