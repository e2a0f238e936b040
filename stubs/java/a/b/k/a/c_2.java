// Stand-in: android.support.v7.app.ActionBarDrawerToggle under the short name the app calls; its inner fields are plain fields acted on through the public API.
package a.b.k.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class c_2 extends ActionBarDrawerToggle {
    public final DrawerLayout b;
    public Drawable c;
    public Drawable e;
    public boolean f = true;
    public int g;
    public int h;
    public View.OnClickListener i;
    private final Toolbar toolbar;
    private final Drawable themeUpIndicator;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.b = drawerLayout;
        this.toolbar = toolbar;
        this.g = openRes;
        this.h = closeRes;
        this.c = getDrawerArrowDrawable();
        this.themeUpIndicator = toolbar.getNavigationIcon();
        this.e = a();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (f) {
                    // The drawer's lock mode is not consulted here, whereas the library's toggle
                    // keeps a drawer that is locked open or locked closed as it is.
                    if (b.isDrawerVisible(GravityCompat.START)) {
                        b.closeDrawer(GravityCompat.START);
                    } else {
                        b.openDrawer(GravityCompat.START);
                    }
                } else if (i != null) {
                    i.onClick(v);
                }
            }
        });
    }

    public Drawable a() {
        return themeUpIndicator;
    }

    public void a(float position) {
        DrawerArrowDrawable arrow = getDrawerArrowDrawable();
        if (position == 1f) {
            arrow.setVerticalMirror(true);
        } else if (position == 0f) {
            arrow.setVerticalMirror(false);
        }
        arrow.setProgress(position);
    }

    public void a(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        if (contentDescRes != 0) {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
