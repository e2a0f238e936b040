/*
 * Supplies one HomeAdvertFragment per Banner to a paged view. Each fragment gets its banner
 * serialized to JSON with Gson under the "data" argument key. A null banner list counts as zero
 * pages.
 */
package app.ui.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.braravia.asiamalls.model.Banner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import a.b.j.a.A;
import a.b.j.a.o;
import app.screens.HomeAdvertFragment;

public class BannerPagerAdapter extends A {

    public List<Banner> banners = new ArrayList<>();

    public BannerPagerAdapter(android.support.v4.app.FragmentManager fm, List<Banner> _banners) {
        super(fm);
        this.banners = _banners;
    }


    @Override
    public int getCount() {
        return banners != null ? banners.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and the banner reaches it only as a JSON string,
        // not as the object itself.
        Banner item = banners.get(position);
        HomeAdvertFragment fragment =  new HomeAdvertFragment();
        Bundle bundle = new Bundle();
        Gson g = new Gson();
        bundle.putString("data", g.toJson(item));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
