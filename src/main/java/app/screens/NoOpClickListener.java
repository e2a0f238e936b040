/*
 * Click listener whose onClick is empty, so a tap on its view has no effect.
 */
package app.screens;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(RewardsFragment rewardsFragment) {
    }

    @Override
    public void onClick(View v) {

    }
}
