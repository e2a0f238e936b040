/*
 * Handles the banner request's reply by parsing a successful body as a JSON array of Banner and
 * storing it on the controller. A non-success reply only has its body closed, and a network
 * failure leaves all state untouched.
 */
package app.callbacks;

import android.support.v4.app.Fragment;

import common.helper.AuthHeaderBuilder;
import app.screens.HomeFragment;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Banner;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class BannerResponseCallback implements Callback {
    public final DataController controller;
    public final Fragment fragment;

    public BannerResponseCallback(DataController controller,
                                  Fragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call,
                           Response response) throws IOException {
        if (response.isSuccessful()) {
            Banner[] banners = (Banner[]) AuthHeaderBuilder.fromJson(response.body.string(), Banner[].class);
            // The list is rebuilt as a new mutable ArrayList on each successful reply, so earlier
            // banners never linger.
            controller.banners = new ArrayList(Arrays.asList(banners));
            if (fragment != null) {
                boolean isHomeFragment = fragment instanceof HomeFragment;
            }
        } else {
            response.body.close();
        }
    }

    @Override
    public void onFailure(Call call,
                          IOException e) {
    }
}
