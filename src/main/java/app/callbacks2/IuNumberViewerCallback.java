/*
 * Handles the fetch of the IU number for IUNumberViewerActivity, posting each outcome to the UI
 * thread. An IOException posts IuNumberRefreshTask. When response.j() is true, the text from
 * response.g.o() is parsed into an IUResponse for IuNumberViewerResultTask. Otherwise response.g
 * is closed and IuNumberViewerFailTask is posted.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberViewerActivity;
import com.braravia.asiamalls.model.IUResponse;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class IuNumberViewerCallback implements g_2
{
    public final IUNumberViewerActivity activity;

    public IuNumberViewerCallback(IUNumberViewerActivity activity)
    {
        this.activity    = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        activity.runOnUiThread(new IuNumberRefreshTask(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if (response.j()){

            IUResponse resObj = new Gson().fromJson( response.g.o(), IUResponse.class );
            activity.runOnUiThread(new IuNumberViewerResultTask(this, resObj));
        } else {

            response.g.close();
            activity.runOnUiThread(new IuNumberViewerFailTask(this));
        }
    }
}
