/*
 * Displays one home-screen banner advert: the banner arrives as JSON in the "data" argument, and
 * its blog or happening supplies the title text and background image. The activity captured in
 * onAttach is kept as context for the image request in the non-GIF branch and is exposed to
 * helpers through contextOf. GIF images and other images go through two separate loading chains,
 * each given a callback that also receives the blur image view, and a tap on a filled view is
 * handled by BannerClickListener.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Banner;

import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class HomeAdvertFragment extends Fragment
{
    /**
     * Set only in onAttach, so it is null before the fragment is attached.
     */
    public Context context;

    public static Context contextOf(HomeAdvertFragment fragment)
    {
        return fragment.context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.home_advert_fragment, container, false);

        // Requires arguments carrying a "data" string; with no arguments Bundle, getArguments()
        // returns null and this line throws.
        Banner banner = (Banner) AuthHeaderBuilder.fromJson(getArguments().getString("data"), Banner.class);

        // The view is filled only while the fragment is added and the banner has a blog or a
        // happening; otherwise the bare layout is returned with no click handling.
        if (isAdded() && banner != null && (banner.getBlog() != null || banner.getHappening() != null))
        {
            // A blog takes priority over a happening for both title and image, so a banner
            // carrying both shows the blog.
            String title = banner.getBlog() != null ? banner.getBlog().getTitle() : banner.getHappening().getName();

            String imageUrl = banner.getBlog() != null ? banner.getBlog().getImageURL() : banner.getHappening().getProfileImage();

            TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title_advert);

            ImageView imgBg = (ImageView) rootView.findViewById(R.id.img_bg_advert);

            ImageView blurImage = (ImageView) rootView.findViewById(R.id.blur_image_view);

            txtTitle.setText(title);

            // A blank image URL leaves both image views untouched.
            if (!AppUtils.isBlank(imageUrl))
            {
                // URLs containing ".gif" go to the second loading chain; all others take this
                // branch.
                if (!imageUrl.contains(".gif"))
                {
                    // Adds a width parameter only when none appears, for example "img.jpg" becomes
                    // "img.jpg?width=500", while a URL already mentioning width is left as is.
                    if (!imageUrl.contains("width"))
                    {
                        imageUrl = imageUrl + "?width=500";
                    }

                    c.w.a.J imageLoader = c.w.a.D.a(context)
                            .a(imageUrl);

                    imageLoader.c_4.a(2100, 1200);

                    imageLoader.d();

                    imageLoader.b();

                    imageLoader.a(R.mipmap.img_placeholder_big);

                    // The load callback receives both the background and the blur views.
                    imageLoader.a(imgBg, new ImageLoadCallback2(this, imgBg, blurImage));
                }
                else
                {
                    c.h.a.k_2 glideBuilder = c.h.a.c_2 //
                            .a(this) //
                            .b();

                    glideBuilder.a(imageUrl);

                    glideBuilder = (c.h.a.k_2) ((c.h.a.k_2) glideBuilder //
                            .c(R.mipmap.img_placeholder_big)) //
                            .a(R.mipmap.img_placeholder_big);

                    // The listener is given the blur view only; the background view is the target
                    // built further down.
                    GifLoadListener loadListener = new GifLoadListener(this, blurImage);

                    glideBuilder.G = null;

                    glideBuilder.a(loadListener);

                    // Load into the view, applying the transformation that matches its scale type
                    c.h.a.i.m.a();

                    a.b.k.a.D.a((Object) imgBg, "Argument must not be null");

                    c.h.a.g.a_2 requestOptions;

                    // Per-scale-type options are chosen only when glideBuilder.b(2048) is false,
                    // its n flag is set and the view reports a scale type; otherwise the builder
                    // itself serves as the options.
                    if (!glideBuilder.b(2048) && glideBuilder.n && imgBg.getScaleType() != null)
                    {
                        switch (imgBg.getScaleType())
                        {
                            case CENTER_CROP:

                                requestOptions = glideBuilder.clone_3().c();

                                break;

                            case CENTER_INSIDE:

                                requestOptions = glideBuilder.clone_3().d();

                                break;

                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:

                                requestOptions = glideBuilder.clone_3().e();

                                break;

                            case FIT_XY:

                                requestOptions = glideBuilder.clone_3().d();

                                break;

                            default:

                                requestOptions = glideBuilder;

                                break;
                        }
                    }
                    else
                    {
                        requestOptions = glideBuilder;
                    }

                    c.h.a.e_2 glideContext = glideBuilder.D_2;

                    Class transcodeClass = glideBuilder.C;

                    // The target is built for the background image view with the builder's
                    // transcode class and passed along with the options picked above.
                    glideBuilder.a(glideContext.d.a(imgBg, transcodeClass), null, requestOptions, c.h.a.i.g_2.a());
                }
            }

            // Set only on the content branch, so an empty advert ignores taps.
            rootView.setOnClickListener(new BannerClickListener(this, banner));
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

    }

    @Override
    public void onDestroy()
    {
        Log.d("##NPE", "HomeAdvertFragment -> onDestroy");

        super.onDestroy();

        try
        {
            super.onDestroy();
        }
        catch (NullPointerException npe)
        {
            Log.e("##NPE", "HomeAdvertFragment -> NPE: Bug workaround");
        }
    }
}
