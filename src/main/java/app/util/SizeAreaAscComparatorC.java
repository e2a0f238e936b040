/*
 * Orders Camera.Size objects by ascending pixel area (width times height), smallest first; the
 * constructor's helper argument is never stored or used.
 */
package app.util;

import android.hardware.Camera;

import java.util.Comparator;

public class SizeAreaAscComparatorC implements Comparator {

    public SizeAreaAscComparatorC(CameraSizeHelper cameraHelper) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Camera.Size a = (Camera.Size) lhs;
        Camera.Size b = (Camera.Size) rhs;
        long aArea = a.height * a.width;
        long bArea = b.height * b.width;

        if (aArea < bArea)
            return -1;
        if (aArea > bArea)
            return 1;
        // Equal areas, such as 640x480 and 480x640, compare as 0.
        return 0;
    }
}
