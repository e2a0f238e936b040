// Stand-in: the hosted search client's APIClient (Algolia 2.x, not served); searches over HTTP at the backend replacement.
package c.c.a.a;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class a_2 {

    static final String SEARCH_URL = "https://api.example/api/1.0/search";

    /**
     * appId and apiKey are ignored here, while the real client sends them as credentials with each
     * request.
     */
    public a_2(String appId, String apiKey) {
    }

    /** GET SEARCH_URL?index=..&query=..&hitsPerPage=..[&filters=..]; the answer's JSON, or null on failure. */
    JSONObject search(String index, h_2 query) {
        HttpURLConnection connection = null;
        try {
            String url = SEARCH_URL + "?index=" + URLEncoder.encode(index, "UTF-8")
                    + "&query=" + URLEncoder.encode(query.query, "UTF-8")
                    + (query.n > 0 ? "&hitsPerPage=" + query.n : "")
                    + (query.E != null ? "&filters=" + URLEncoder.encode(query.E, "UTF-8") : "");
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
