/*
 * Touch listener for the gender input on the profile screen. On ACTION_UP it calls D.a with the
 * activity and that input. It returns true for every event, so Android treats each touch as
 * consumed and the view's own touch handling does not run.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.EditProfileActivity;

import a.b.k.a.D;

public class EditProfileTouchListener implements View.OnTouchListener {

    public final EditProfileActivity activity;

    public EditProfileTouchListener(EditProfileActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if ( MotionEvent.ACTION_UP == motionEvent.getAction() ) {
            D.a(activity, EditProfileActivity.getGenderInput(activity));
        }

        return true;
    }
}
