/*
 * Drives the redeem seek bar of the deals usage activity from a ValueAnimator: on each frame the
 * animated value becomes the bar's progress. The value must be an Integer for the cast.
 */
package app.callbacks2;

import android.animation.ValueAnimator;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

public class AmperkzProgressAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener {

  public final AmperkzDealsUsageActivity activity;

  public AmperkzProgressAnimatorListener(
      AmperkzDealsUsageActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
    AmperkzDealsUsageActivity.getRedeemSeekBar(activity).setProgress(
        (int) valueAnimator.getAnimatedValue());
  }

}
