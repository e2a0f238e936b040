/*
 * Declares a Retrofit GET call for one mall's car-park availability, with the JSON response
 * decoded by Gson into a CarParkMall.
 */
package app.api;

import com.braravia.asiamalls.model.CarParkMall;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CarParkApi {
    /**
     * Interface fields are implicitly static and final, so this Retrofit is built only once.
     */
    Retrofit service = createService();

    static Retrofit createService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.mallapp.example/api/1.0/");
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build();
    }

    /**
     * The mall key fills {key-name}, and the trailing slash on the base URL keeps api/1.0/ in the
     * resolved path.
     */
    @GET("carpark-availability/{key-name}")
    Call<CarParkMall> getCarParkAvailability(@Path(value = "key-name") String mallKey,
                                 @Header(value = "security-token") String token);
}
