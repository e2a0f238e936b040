/*
 * Touch listener for CarParkFragment that settles which container's parent may intercept a drag.
 * ACTION_DOWN records the raw start point. Each ACTION_MOVE compares the distance on both axes
 * and, past 30 px, stops the parent of the dominant axis's container from intercepting while
 * allowing the other. ACTION_UP releases both.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class TouchScrollListener implements View.OnTouchListener {

    public final CarParkFragment owner;

    /**
     * Raw screen coordinates of the last ACTION_DOWN; MOVE distances are measured from x and y.
     */
    private int x;

    private int y;

    public TouchScrollListener(CarParkFragment owner) {

        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                x = (int)event.getRawX();
                y = (int)event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                CarParkFragment.getScrollView(owner).getParent().requestDisallowInterceptTouchEvent(false);
                CarParkFragment.getPager(owner).getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                final int absX= Math.abs(x - (int)event.getRawX());
                final int absY= Math.abs(y - (int)event.getRawY());
                // Example: start (100,100), now (110,150) gives absX 10 and absY 50 > 30, so the
                // drag counts as vertical and the scroll view's parent stops intercepting. Moves
                // of 30 px or less, or equal on both axes, change nothing.
                if(absY > absX && absY > 30){
                    CarParkFragment.getPager(owner).getParent().requestDisallowInterceptTouchEvent(false);
                    CarParkFragment.getScrollView(owner).getParent().requestDisallowInterceptTouchEvent(true);
                }else if(absX > absY && absX > 30){
                    CarParkFragment.getPager(owner).getParent().requestDisallowInterceptTouchEvent(true);
                    CarParkFragment.getScrollView(owner).getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Returning false lets the touched view still process the event itself.
        return false;
    }
}
