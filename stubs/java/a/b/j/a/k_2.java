// Stand-in: android.support.v4.app.FragmentActivity under the short name the app calls; sits under AppCompatActivity so every app activity (via a.b.k.a.n) is one.
package a.b.j.a;

import android.support.v7.app.AppCompatActivity;

public class k_2 extends AppCompatActivity {
    public o c() {
        return new o(getSupportFragmentManager());
    }
}
