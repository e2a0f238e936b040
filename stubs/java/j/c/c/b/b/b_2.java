// Stand-in: org.springframework.http.converter.json.MappingJacksonHttpMessageConverter under the short name the app calls.
package j.c.c.b.b;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.MediaType;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class b_2 extends MappingJacksonHttpMessageConverter implements j.c.c.b.a_2<Object> {

    /**
     * Spring defaults to a plain ObjectMapper; x also reads short-named annotations.
     */
    public b_2() {
        setObjectMapper(new j.a.a.d.x(null, null, null));
    }

    public void a(j.a.a.d.x objectMapper) {
        setObjectMapper(objectMapper);
    }

    @Override
    public void a(List<j.c.c.k_2> mediaTypes) {
        setSupportedMediaTypes(new ArrayList<MediaType>(mediaTypes));
    }
}
