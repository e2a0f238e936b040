// Stand-in: okhttp3.MultipartBody under the short name the app calls; hands on to okhttp.
package h;

import okhttp3.MultipartBody;

/**
 * Wraps the built MultipartBody as a plain body, so okhttp's boundary(), parts() and size()
 * accessors are absent.
 */
public class z extends I {
    public static final y b = new y(MultipartBody.FORM);

    z(MultipartBody body) {
        super(body);
    }

    // Stand-in: okhttp3.MultipartBody.Builder.
    public static class a_2 {
        final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a_2 a(y type) {
            builder.setType(type.type);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public a_2 a(b_2 part) {
            builder.addPart(part.part);
            return this;
        }

        public z a() {
            return new z(builder.build());
        }
    }

    // Stand-in: okhttp3.MultipartBody.Part.
    public static class b_2 {
        final MultipartBody.Part part;

        b_2(MultipartBody.Part part) {
            this.part = part;
        }

        public static b_2 a(String name, String filename, I body) {
            return new b_2(MultipartBody.Part.createFormData(name, filename, body));
        }
    }
}
