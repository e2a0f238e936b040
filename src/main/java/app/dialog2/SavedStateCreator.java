/*
 * Recreates CirclePageIndicator.SavedState objects from a Parcel and allocates typed arrays of
 * them, as Parcelable.Creator requires.
 */
package app.dialog2;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.asiamalls.widget.CirclePageIndicator;

public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // This passes null as the second argument of the SavedState constructor. newArray returns
        // an array of nulls with the requested length.
        return new CirclePageIndicator.SavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }

}
