/*
 * Builds one advert card from the BaseItem held in item. onAttach keeps the activity as context,
 * and onCreateView then fills the inflated layout with an image, a title and a description and
 * sets a click listener. The image request is given an ImageLoadCallback, and clicks go to
 * BannerClickListener2; both reach the stored context through the static getContext. item must be
 * assigned before the view is created, or the card stays empty.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.BaseItem;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class AdvertFragment extends BaseFragment
{
  /**
   * Set in onAttach and read through getContext by the helper listener and callback classes.
   */
  public Context context;
  public BaseItem item;

  /**
   * Static bridge so that BannerClickListener2 and ImageLoadCallback can reach the context.
   */
  public static Context getContext(AdvertFragment paramAdvertFragment)
  {
    return paramAdvertFragment.context;
  }

  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
  }

  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    this.context = paramActivity;
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.home_advert_fragment, paramViewGroup, false);
    BaseItem localBaseItem = this.item;
    // With no attached fragment or no item, the bare layout is returned with no data and no click
    // listener.
    if ((isAdded()) && (localBaseItem != null))
    {
      ImageView blurImage = (ImageView)localView.findViewById(R.id.blur_image_view);
      TextView txtTitle = (TextView)localView.findViewById(R.id.txt_title_advert);
      TextView txtDesc = (TextView)localView.findViewById(R.id.txt_desc_advert);
      ImageView imgAdvert = (ImageView)localView.findViewById(R.id.img_bg_advert);
      FrameLayout layoutAdvert = (FrameLayout)localView.findViewById(R.id.panel_advert);

      // Prefers imageURL and falls back to the profile image when imageURL is blank.
      String strImageUrl = AppUtils.isBlank(localBaseItem.getImageURL()) ? localBaseItem.getProfileImage() : localBaseItem.getImageURL();

      // Articles skip the fallback: an ArticleItem with a blank imageURL and a profile image ends
      // with a blank URL, so it takes the placeholder branch below.
      if ((localBaseItem instanceof ArticleItem)) {
        strImageUrl = localBaseItem.getImageURL();
      }

      // Story type 0 shows the title; any other type shows the name.
      String strTitle = localBaseItem.getStoryTypeId() == 0 ? localBaseItem.getTitle() : localBaseItem.getName();

      // The description is postedAt, or subHeadline when postedAt is blank.
      String shopName = AppUtils.isBlank(localBaseItem.getPostedAt()) ? localBaseItem.getSubHeadline() : localBaseItem.getPostedAt();

      J request;
      if (!AppUtils.isBlank(strImageUrl))
      {
        Log.d("##", "Image -> " + strImageUrl);
        request = D.a(this.context).a(strImageUrl);
        request.c_4.a(2100, 1200);
        request.d();
        request.b();
        request.a(R.mipmap.img_placeholder_big);
        // ImageLoadCallback keeps both imgAdvert and blurImage; on error it repeats the
        // placeholder setup used in the else branch.
        request.a(imgAdvert, new ImageLoadCallback(AdvertFragment.this, imgAdvert, blurImage));
      }
      else
      {
        // With no URL, the placeholder resource is set up directly, and no callback is given.
        request = D.a(this.context).a(R.mipmap.img_placeholder_big);
        request.e = true;
        request.a();
        request.a(imgAdvert, null);
      }
      txtTitle.setText(strTitle);
      txtDesc.setText(shopName);
      layoutAdvert.setOnClickListener(new BannerClickListener2(AdvertFragment.this, localBaseItem));
    }
    return localView;
  }

  public void loadData() {}

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
  }
}
