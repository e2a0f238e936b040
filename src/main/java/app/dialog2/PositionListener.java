/*
 * Declares a one-method callback that reports a change to one of four positions: TOP, BOTTOM, LEFT
 * or RIGHT.
 */
package app.dialog2;

public interface PositionListener {

    public void onPositionChanged(Position position);

    public enum Position {TOP, BOTTOM, LEFT, RIGHT}
}
