// Stand-in: org.codehaus.jackson.map.ObjectMapper under the short name the app calls; reads the models' short-named annotations.
package j.a.a.d;

import j.a.a.a.IgnoreUnknown;
import j.a.a.a.Ignored;
import j.a.a.a.PropertyName;
import j.a.a.a.h_2;
import j.a.a.a.i_2;
import j.a.a.a.m;

import java.lang.reflect.AnnotatedElement;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.DeserializerProvider;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.introspect.Annotated;
import org.codehaus.jackson.map.introspect.AnnotatedClass;
import org.codehaus.jackson.map.introspect.AnnotatedField;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

public class x extends ObjectMapper {

    public x(JsonFactory factory, SerializerProvider serializers, DeserializerProvider deserializers) {
        super(factory, serializers, deserializers);
        // Plain Jackson 1 reads only its own annotations; this mapper also honours the short-named
        // copies, which win on the same element.
        setAnnotationIntrospector(new ShortNames());
    }

    public x a(j_2.a_2 feature, boolean state) {
        configure(DeserializationConfig.Feature.valueOf(feature.name()), state);
        return this;
    }

    /** Jackson 1's own annotations plus the short-named copies the models carry. */
    static class ShortNames extends JacksonAnnotationIntrospector {
        static String name(Annotated a) {
            AnnotatedElement e = a.getAnnotated();
            m n = e.getAnnotation(m.class);
            PropertyName p = e.getAnnotation(PropertyName.class);
            return n != null ? n.value() : p != null ? p.value() : null;
        }

        @Override
        public String findSerializablePropertyName(AnnotatedField f) {
            String n = name(f);
            return n != null ? n : super.findSerializablePropertyName(f);
        }

        @Override
        public String findDeserializablePropertyName(AnnotatedField f) {
            String n = name(f);
            return n != null ? n : super.findDeserializablePropertyName(f);
        }

        @Override
        protected boolean _isIgnorable(Annotated a) {
            AnnotatedElement e = a.getAnnotated();
            h_2 h = e.getAnnotation(h_2.class);
            Ignored i = e.getAnnotation(Ignored.class);
            // A short-named ignore set to false keeps the member even under Jackson's own
            // JsonIgnore, since super is then skipped.
            return h != null ? h.value() : i != null ? i.value() : super._isIgnorable(a);
        }

        @Override
        public Boolean findIgnoreUnknownProperties(AnnotatedClass ac) {
            for (Class<?> c = ac.getRawType(); c != null; c = c.getSuperclass()) {
                i_2 i = c.getAnnotation(i_2.class);
                IgnoreUnknown u = c.getAnnotation(IgnoreUnknown.class);
                if (i != null || u != null) {
                    return i != null ? i.ignoreUnknown() : u.ignoreUnknown();
                }
            }
            return super.findIgnoreUnknownProperties(ac);
        }
    }
}
