/*
 * Forwards a tap on a camera row to the owning adapter's OnCameraSelectedListener with the
 * position captured at bind time, and does nothing when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

public class CameraItemClickListener implements View.OnClickListener {
    public final int position;
    public final CameraSelectionAdapter.CameraViewHolder holder;

    public CameraItemClickListener(CameraSelectionAdapter.CameraViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener == null) {
            return;
        }
        holder.adapter.listener.onCameraSelected(position);
    }
}
