// Stand-in: android.support.v7.appcompat.R.attr under the short name the app calls; hands on to appcompat's R.
package a.b.k.b;

public final class a_2 {
    public static final int editTextStyle = android.support.v7.appcompat.R.attr.editTextStyle;

    private a_2() {
    }
}
