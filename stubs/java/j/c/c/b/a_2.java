// Stand-in: org.springframework.http.converter.AbstractHttpMessageConverter under the short name the app calls; a(types) is setSupportedMediaTypes.
package j.c.c.b;

import java.util.List;

import org.springframework.http.converter.HttpMessageConverter;

public interface a_2<T> extends HttpMessageConverter<T> {
    void a(List<j.c.c.k_2> mediaTypes);
}
