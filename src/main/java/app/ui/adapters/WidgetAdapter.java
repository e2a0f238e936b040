/*
 * Fills the home page grid with widget tiles. Each tile gets the widget's title, a description
 * chosen by widget id, and an icon and background looked up by resource name. Ids 1 and 4 use the
 * live text list when a profile exists and the offline list otherwise. Id 2 shows the selected
 * mall's free lots, and other ids use the offline list. Tiles are recycled through a holder in the
 * view tag, and every tile gets a WidgetClickListener2 bound to its widget.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Widget;

import java.util.List;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**This is the adapter for the home page widget GridView
 */
public class WidgetAdapter extends BaseAdapter {

    // The context
    public Context context;
    // the list of widget
    public List<Widget> widgets;

    /**
     * constructor
     */
    public WidgetAdapter(Context context, List<Widget> widgets) {
        this.context = context;
        this.widgets = widgets;
    }

    public static Context getContext(WidgetAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return widgets!=null?widgets.size():0;
    }

    @Override
    public Object getItem(int position) {
        return widgets.get(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // init
        Widget widget = widgets.get(position);

        // the view holder
        WidgetViewHolder widgetViewHolder;
        if (convertView == null) {
            widgetViewHolder = new WidgetViewHolder();

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.widget_gridview_item, parent,false);

            widgetViewHolder.background = (ImageView)convertView.findViewById(R.id.img_bg);
            widgetViewHolder.title = (TextView)convertView.findViewById(R.id.txt_widget_title);
            widgetViewHolder.description = (TextView)convertView.findViewById(R.id.txt_widget_desc);
            widgetViewHolder.icon = (ImageView)convertView.findViewById(R.id.img_widget_icon);
            widgetViewHolder.rootLayout = (FrameLayout)convertView.findViewById(R.id.root_frame_layout);


            // This listener is registered only when a tile is first inflated, so each background
            // view gets exactly one.
            widgetViewHolder.background.getViewTreeObserver().addOnGlobalLayoutListener(new ThumbnailSizeListener(this,widgetViewHolder));
            convertView.setTag(widgetViewHolder);
        } else {
            //reuse the old view
            widgetViewHolder = (WidgetViewHolder) convertView.getTag();
        }

        if(widget!=null){
            // A null profile switches ids 1 and 4 to the offline text.
            Profile profile = AppUtils.getProfile(context);
            // add the description

            String[] offlineDataList = ((DataController)context.getApplicationContext()).widgetConstant.getHomeWidgetOfflineDataList();
            // Both arrays are indexed by widget id minus 1, so id 1 reads index 0. Each array must
            // be longer than the largest id minus 1 that reaches it.
            String[] liveDataList = ((DataController)context.getApplicationContext()).widgetConstant.getHomeWidgetLiveDataList();
            if(widget.getId() == 2){
                // car park
                Mall selctedMall = ((DataController)context.getApplicationContext()).selectedMall;
                // With no selected mall, a fixed string replaces the widget's own description
                // template.
                if(selctedMall!=null){
                    // The widget description is the format string, with lots available as the
                    // first argument and the mall name as the second.
                    widgetViewHolder.description.setText(String.format(widget.getDescription(), selctedMall.getLotsAvailable(),selctedMall.getName()));
                }else {
                    widgetViewHolder.description.setText(context.getString(R.string.title_view_available_parking_lot));
                }
            }else if(widget.getId() == 1){
                if(profile!=null){
                    // The argument is the number of bookings, or "no" when the array is null or
                    // empty. For example, 3 bookings give 3 and none give "no".
                    widgetViewHolder.description.setText(String.format(liveDataList[widget.getId()-1], profile.getBookingReservation()!=null&&profile.getBookingReservation().length>0?profile.getBookingReservation().length:"no"));
                }else {
                    widgetViewHolder.description.setText(offlineDataList[widget.getId() - 1]);
                }
            }else if(widget.getId() ==4){
                if(profile!=null){
                    // The live text for id 4 is formatted with DataController.loginState.
                    widgetViewHolder.description.setText(String.format(liveDataList[widget.getId()-1],((DataController)context.getApplicationContext()).loginState));
                }else {
                    widgetViewHolder.description.setText(offlineDataList[widget.getId() -1]);
                }
            }else {
                // Ids other than 1, 2 and 4 always use offline text, so an id below 1 would index
                // outside the array.
                widgetViewHolder.description.setText(offlineDataList[widget.getId() -1]);
            }
            widgetViewHolder.title.setText(widget.getTitle());
            // For example, "icon_32_offer" becomes "widget_offer", and every occurrence of
            // "icon_32" is replaced.
            String bgImageName = widget.getIconName().replace("icon_32","widget");
            // load the icon image
            int resId = a.b.k.a.D.b(context,widget.getIconName());
            int bgResId = a.b.k.a.D.b(context,bgImageName);
            // Each lookup is used only when it returns an id above 0. Otherwise the view keeps its
            // image, which on a recycled tile is the previous widget's.
            if(resId>0){
                c.w.a.D.a(context).a(resId).a(widgetViewHolder.icon,null);
            }
            if(bgResId>0) {
                c.w.a.J imageLoader = c.w.a.D.a(context).a(bgResId);
                imageLoader.e = true;
                imageLoader.a();
                imageLoader.a(
                        widgetViewHolder.background, null);

            }
        }
        // The listener is set outside the null check, so a null widget still gets one.
        WidgetClickListener2 clickListener = new WidgetClickListener2(this, widget);

        convertView.setOnClickListener(clickListener);
        return convertView;
    }

    static class WidgetViewHolder {
        // background of the widget
        public ImageView background;
        // title of the widget
        public TextView title;
        // description of the widget
        public TextView description;
        // icon of the widget
        public ImageView icon;
        // the root layout
        public FrameLayout rootLayout;

    }
}
