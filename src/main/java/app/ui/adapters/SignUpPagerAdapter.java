/*
 * Serves the four sign-up pages as fragments that the constructor builds once, each from one
 * SignUpSection serialized to JSON by Gson into a "data" argument. Section 0 feeds the contact
 * page, 1 the interest page, 2 the further-info page and 3 the password page, and getItem returns
 * these same instances by position.
 */
package app.ui.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.screens.PasswordFragment;
import app.screens.SignUpContactFragment;
import app.screens.SignUpFurtherInfoFragment;
import app.screens.SignUpInterestFragment;

import com.braravia.asiamalls.model.SignUpSection;
import com.google.gson.Gson;

import java.util.List;

public class SignUpPagerAdapter extends a.b.j.a.A {
    public List<SignUpSection> sections;

    public SignUpContactFragment firstFragment;
    public SignUpFurtherInfoFragment thirdFragment;
    public PasswordFragment fourthFragment;
    public SignUpInterestFragment secondFragment;

    /**
     * The list needs at least four sections because indices 0 to 3 are read directly; a shorter
     * list makes get throw IndexOutOfBoundsException.
     */
    public SignUpPagerAdapter(android.support.v4.app.FragmentManager fm, List<SignUpSection> list) {
        super(fm);
        this.sections = list;

        final SignUpSection data = list.get(0);
        firstFragment = new SignUpContactFragment();
        final Bundle arg = new Bundle();
        arg.putString("data", new Gson().toJson(data));
        firstFragment.setArguments(arg);

        final SignUpSection data3 = list.get(2);
        thirdFragment = new SignUpFurtherInfoFragment();
        final Bundle arg3 = new Bundle();
        arg3.putString("data", new Gson().toJson(data3));
        thirdFragment.setArguments(arg3);

        final SignUpSection data4 = list.get(3);
        fourthFragment = new PasswordFragment();
        final Bundle arg4 = new Bundle();
        arg4.putString("data", new Gson().toJson(data4));
        fourthFragment.setArguments(arg4);

        final SignUpSection data2 = list.get(1);
        secondFragment = new SignUpInterestFragment();
        final Bundle arg2 = new Bundle();
        arg2.putString("data", new Gson().toJson(data2));
        secondFragment.setArguments(arg2);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 get null; getCount follows the list size, so with more than
        // four sections the positions past 3 are counted but have no fragment.
        switch (position) {
            case 0: return firstFragment;
            case 1: return secondFragment;
            case 2: return thirdFragment;
            case 3: return fourthFragment;
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE
        return -2;
    }

    @Override
    public int getCount() {
        return sections != null ? sections.size() : 0;
    }
}
