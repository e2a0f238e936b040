// Stand-in: org.codehaus.jackson.annotate.JsonIgnore, half-renamed, under the short name the models use; read by j.a.a.d.x's introspector.
package j.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface Ignored {
    boolean value() default true;
}
