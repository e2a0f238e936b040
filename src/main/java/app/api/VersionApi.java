/*
 * Declares a Retrofit GET call that fetches the Android mobile version, decoded by Gson into a
 * Version.
 */
package app.api;

import com.braravia.asiamalls.model.Version;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface VersionApi {
    /**
     * This interface has its own Retrofit, whose base URL is the bare host, so the path below
     * resolves from the host root.
     */
    Retrofit service = createService();

    static Retrofit createService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.mallapp.example");
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build();
    }

    @GET("mobile-version/android")
    Call<Version> getVersion();
}
