/*
 * Guava Function mapping a Mall to its id; the constructor argument is ignored, and non-Mall input
 * throws ClassCastException.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.google.common.base.Function;

public class MallIdFunction implements Function {
    public MallIdFunction(DataController.MallsCallback mallsCallback) {
    }

    @Override
    public Object apply(Object o) {
        return ((Mall) o).getId();
    }

}
