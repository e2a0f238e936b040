// Stand-in: org.springframework.web.client.RestTemplate under the short name the app calls; a(...) is exchange(...).
package j.c.e.a;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

public class m extends RestTemplate {
    /** getMessageConverters() */
    public final List<HttpMessageConverter<?>> d;

    public m(boolean includeDefaultConverters) {
        super(includeDefaultConverters, new j.c.c.a.p());
        d = getMessageConverters();
    }

    public j.c.c.a.f_2 a() {
        return (j.c.c.a.f_2) getRequestFactory();
    }

    public <T> j.c.c.c_2<T> a(String url, j.c.c.f_2 method, j.c.c.c_2<?> entity, Class<T> responseType,
                              Object... uriVariables) {
        try {
            ResponseEntity<T> response = exchange(url, HttpMethod.valueOf(method.name()), entity, responseType, uriVariables);
            // Unlike exchange's ResponseEntity, the entity built here drops the status code;
            // failures surface as the short-named exception types.
            return new j.c.c.c_2<T>(response.getBody(), response.getHeaders());
        } catch (HttpClientErrorException e) {
            throw new b_2(e);
        } catch (HttpServerErrorException e) {
            throw new d_2(e);
        } catch (ResourceAccessException e) {
            throw new g_2(e);
        }
    }
}
