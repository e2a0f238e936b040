// Backend replacement: the server's state in memory, seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts, sessions and one-time codes; the seed's catalogue lists for the API classes to read. */
public final class Data {
    /** A member account; {@code profile} holds the profile keys the app reads. */
    public static final class User {
        public final int id;
        public String passwordHash;
        public final JsonObject profile;

        User(int id, JsonObject profile) {
            this.id = id;
            this.profile = profile;
        }

        public String get(String key) {
            JsonElement v = profile.get(key);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        }
    }

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> sessions = new HashMap<>();
    /** mobile number -> the one-time code last issued for it. */
    public final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Data(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String password = o.remove("password").getAsString();
            addUser(o, password);
        }
    }

    /** Reads the seed from {@code backend.seed}, else stubs/server/seed.json, else the class path. */
    public static Data load() throws IOException {
        File file = new File(System.getProperty("backend.seed", "stubs/server/seed.json"));
        if (file.isFile()) {
            return new Data(new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        try (InputStream in = Data.class.getResourceAsStream("/seed.json"); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Data(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    /** A list of the seed (malls, stores, happenings ...), empty when absent. */
    public JsonArray list(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The seed entry of {@code list} whose {@code key} equals {@code value}, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public User addUser(JsonObject profile, String password) {
        User u = new User(users.size() + 1, profile);
        u.passwordHash = hash(password);
        users.add(u);
        return u;
    }

    /** The user whose profile {@code key} (mobile_no, ic_number, email) equals {@code value}, ignoring case. */
    public User findUser(String key, String value) {
        for (User u : users) {
            String v = u.get(key);
            if (v != null && value != null && v.equalsIgnoreCase(value.trim())) {
                return u;
            }
        }
        return null;
    }

    public boolean checkPassword(User u, String password) {
        return password != null && u.passwordHash.equals(hash(password));
    }

    /** Starts a session: a new token, also stored as the profile's auth_token. */
    public String signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        u.profile.addProperty("auth_token", token);
        return token;
    }

    /** Issues a six-digit one-time code for {@code mobile} and prints it for the tester. */
    public String issueCode(String mobile, PrintStream log) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        log.println("backend: one-time code for " + mobile + ": " + code);
        return code;
    }

    /** True once when {@code code} is the one issued for {@code mobile}. */
    public boolean useCode(String mobile, String code) {
        if (code == null || !code.trim().equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
