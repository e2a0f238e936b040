/*
 * Shows a list of camera names in a RecyclerView and reports taps by position to an
 * OnCameraSelectedListener. Each label's width is set to a third of the screen width when its
 * holder is created; reading the screen width needs the context to be an Activity. Binding sets
 * the label text and attaches a new CameraItemClickListener that carries the holder and the bound
 * position.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sg.com.asiamalls.android.R;

public class CameraSelectionAdapter extends RecyclerView.Adapter {

    public List<String> cameras;
    public Context context;
    public OnCameraSelectedListener listener;

    public CameraSelectionAdapter(Context context, List<String> cameras, OnCameraSelectedListener listener) {
        this.context = context;
        this.cameras = cameras;
        this.listener = listener;
    }

    public interface OnCameraSelectedListener {
        void onCameraSelected(int position);
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        // Owning adapter, read by the item click listener
        final CameraSelectionAdapter adapter = CameraSelectionAdapter.this;

        public CameraViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.camera_type);
            // The width is fixed once per holder, not per bind. On a 1080px-wide screen, for
            // example, each label is 360px wide; integer division drops any remainder.
            label.getLayoutParams().width = getScreenWidth() / 3;
        }

    }

    /**
     * Reads the default display's width in pixels through the activity's WindowManager. The cast
     * throws if the context is not an Activity.
     */
    public final int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        return screenWidth;
    }

    @Override
    public int getItemCount() {
        return cameras.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String camera = cameras.get(position);
        CameraViewHolder viewHolder = (CameraViewHolder) holder;
        viewHolder.label.setText(camera);
        // The position is captured when the row is bound, and that is the value the listener
        // reports.
        viewHolder.itemView.setOnClickListener(new CameraItemClickListener(viewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.menu_camera_selection, parent, false);
        return new CameraViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, all holders are interchangeable.
        return 0;
    }
}
