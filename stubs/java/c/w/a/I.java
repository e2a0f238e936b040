// Stand-in: com.squareup.picasso.Request under the short name the app reaches; hands on to its RequestCreator.
package c.w.a;

public class I {
    final J creator;

    I(J creator) {
        this.creator = creator;
    }

    // Stand-in: com.squareup.picasso.Request.Builder (hasImage, resize).
    public static class a_2 {
        final J owner;

        a_2(J owner) {
            this.owner = owner;
        }

        public boolean a() {
            return owner.hasImage;
        }

        public a_2 a(int width, int height) {
            owner.creator.resize(width, height);
            return this;
        }
    }
}
