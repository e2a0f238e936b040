package app.dialog2;

/**
 * Marks the constructor of a saved view state that reads itself from a parcel.
 */
public final class ParcelMarker {
}
