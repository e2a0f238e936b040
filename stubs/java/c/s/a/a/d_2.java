// Stand-in: com.octo.android.robospice.SpiceManager under the short name the app holds; runs requests itself, without binding a service.
package c.s.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.retry.RetryPolicy;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public class d_2 {
    /** Cached results by key: {data, time saved}; shared like the service's cache. */
    static final Map<Object, Object[]> CACHE = new ConcurrentHashMap<>();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "spice-request");
            t.setDaemon(true);
            return t;
        }
    });

    final Class<? extends SpiceService> serviceClass;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean started;

    public d_2(Class<? extends SpiceService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** start(context) */
    public synchronized void a(Context context) {
        // The context is ignored and no service is bound, unlike RoboSpice's start, which binds
        // the SpiceService; execute here runs requests whether or not this was called.
        started = true;
    }

    /** isStarted() */
    public synchronized boolean c() {
        return started;
    }

    public <T> void a(SpiceRequest<T> request, Object cacheKey, long cacheDuration, RequestListener<T> listener) {
        execute(request, cacheKey, cacheDuration, listener);
    }

    public <T> void execute(final SpiceRequest<T> request, final Object cacheKey, final long cacheDuration,
                            final RequestListener<T> listener) {
        if (request instanceof c.s.a.a.e.d.a_2 && ((c.s.a.a.e.d.a_2<T>) request).j_3 == null
                && JacksonSpringAndroidSpiceService.class.isAssignableFrom(serviceClass)) {
            ((c.s.a.a.e.d.a_2<T>) request).j_3 = JacksonSpringAndroidSpiceService.createRestTemplate();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (cacheKey != null && cacheDuration != DurationInMillis.ALWAYS_EXPIRED) {
                    Object[] cached = fresh(cacheKey, cacheDuration);
                    if (cached != null) {
                        deliver(listener, cached[0], null);
                        return;
                    }
                }
                // No network check comes before the load, unlike RoboSpice, which fails the
                // request with NoNetworkException when no network is available.
                while (true) {
                    try {
                        T result = request.loadDataFromNetwork();
                        if (cacheKey != null) {
                            // Results go only to the static in-memory map and are lost when the
                            // process ends, whereas RoboSpice stores them through the service's
                            // object persisters, which can write to files.
                            CACHE.put(cacheKey, new Object[] {result, System.currentTimeMillis()});
                        }
                        deliver(listener, result, null);
                        return;
                    } catch (Exception e) {
                        SpiceException failure = new c.s.a.a.c.a.d_2("Exception occurred during invocation of web service.", e);
                        RetryPolicy policy = request.getRetryPolicy();
                        if (request.isCancelled() || policy == null || policy.getRetryCount() <= 0) {
                            deliver(listener, null, failure);
                            return;
                        }
                        policy.retry(failure);
                        try {
                            Thread.sleep(policy.getDelayBeforeRetry());
                        } catch (InterruptedException ie) {
                            deliver(listener, null, failure);
                            return;
                        }
                    }
                }
            }
        });
    }

    public <T> void a(Class<T> type, Object cacheKey, long cacheDuration, RequestListener<T> listener) {
        getFromCache(type, cacheKey, cacheDuration, listener);
    }

    public <T> void getFromCache(final Class<T> type, final Object cacheKey, final long cacheDuration,
                                 final RequestListener<T> listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object[] cached = fresh(cacheKey, cacheDuration);
                deliver(listener, cached == null ? null : type.cast(cached[0]), null);
            }
        });
    }

    /** putInCache(key, data) */
    public <T> Future<T> a(final Object cacheKey, final T data) {
        FutureTask<T> task = new FutureTask<>(new Callable<T>() {
            @Override
            public T call() {
                CACHE.put(cacheKey, new Object[] {data, System.currentTimeMillis()});
                return data;
            }
        });
        EXECUTOR.execute(task);
        return task;
    }

    static Object[] fresh(Object cacheKey, long cacheDuration) {
        Object[] cached = cacheKey == null ? null : CACHE.get(cacheKey);
        if (cached == null || cacheDuration == DurationInMillis.ALWAYS_EXPIRED) {
            return null;
        }
        long age = System.currentTimeMillis() - (Long) cached[1];
        return cacheDuration == DurationInMillis.ALWAYS_RETURNED || age <= cacheDuration ? cached : null;
    }

    <T> void deliver(final RequestListener<T> listener, final Object result, final SpiceException failure) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (failure != null) {
                    listener.onRequestFailure(failure);
                } else {
                    listener.onRequestSuccess((T) result);
                }
            }
        });
    }
}
