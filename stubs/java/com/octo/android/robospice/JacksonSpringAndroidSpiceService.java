// Stand-in: robospice-spring-android's JacksonSpringAndroidSpiceService (not served); gives Spring requests a RestTemplate with Jackson 1.
package com.octo.android.robospice;

import android.app.Application;

import com.octo.android.robospice.persistence.CacheManager;

import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;

public class JacksonSpringAndroidSpiceService extends SpiceService {

    @Override
    public CacheManager createCacheManager(Application application) {
        return new CacheManager();
    }

    /** The RestTemplate each Spring request of this service runs with (c.s.a.a.d_2 sets it). */
    public static j.c.e.a.m createRestTemplate() {
        j.c.e.a.m restTemplate = new j.c.e.a.m(false);
        restTemplate.d.add(new j.c.c.b.b.b_2());
        restTemplate.d.add(new FormHttpMessageConverter());
        restTemplate.d.add(new StringHttpMessageConverter());
        return restTemplate;
    }
}
