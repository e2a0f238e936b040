// Backend replacement: malls, stores, banners, happenings, articles, deals, favourites, notifications and search calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class ContentApi {
    static final String API = AccountApi.API;
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Favourite type ids (1 news, 2 event, 3 offer, 4 article) by the app's segment and list key. */
    static final List<String> SEGMENTS = Arrays.asList("news", "event", "promotion", "blog");
    static final List<String> GROUPS = Arrays.asList("News", "Event", "Promotion", "Blog");

    private final Data data;
    /** The promotions with their remaining quantity. */
    private final JsonArray deals;
    private final JsonArray userDeals;
    /** User id -> "type/id" of each favourite, oldest first. */
    private final Map<Integer, Set<String>> favourites = new HashMap<>();
    /** User id -> ids of the notifications the user deleted. */
    private final Map<Integer, Set<Integer>> deletedNotifications = new HashMap<>();
    private final Random random = new Random();

    ContentApi(BackendServer s) {
        data = s.data;
        deals = data.list("deals").deepCopy();
        userDeals = data.list("user_deals").deepCopy();
        s.route("GET", API + "/malls", c -> Reply.json(200, data.list("malls")));
        s.route("GET", API + "/stores", c -> Reply.json(200, data.list("stores")));
        s.route("GET", API + "/banners", c -> Reply.json(200, banners()));
        s.route("GET", API + "/happenings", this::happenings);
        s.route("GET", API + "/happenings/related", c -> Reply.json(200, byIds("happenings", c.param("ids"))));
        s.route("GET", API + "/blogs", c -> Reply.json(200, page(filter(data.list("blogs"), byInterests(c.param("category_ids"))), c)));
        s.route("GET", API + "/blogs/related", c -> Reply.json(200, byIds("blogs", c.param("ids"))));
        s.route("GET", API + "/deals", c -> Reply.json(200, deals));
        s.route("POST", API + "/deals/redeem", this::redeem);
        s.route("GET", API + "/user/deals", c -> {
            int user = c.user().id;
            JsonArray out = new JsonArray();
            for (int i = userDeals.size() - 1; i >= 0; i--) {
                JsonObject d = userDeals.get(i).getAsJsonObject();
                if (d.get("user_id").getAsInt() == user) {
                    out.add(withDeal(d));
                }
            }
            return Reply.json(200, out);
        });
        s.route("GET", API + "/user/deals/(\\d+)/claim", this::claim);
        s.route("GET", API + "/favourites", c -> {
            JsonObject out = new JsonObject();
            for (String g : GROUPS) {
                out.add(g, favouriteItems(c.user(), GROUPS.indexOf(g) + 1));
            }
            return Reply.json(200, out);
        });
        s.route("GET", API + "/favourites/ids", c -> {
            JsonArray blogs = new JsonArray();
            JsonArray happenings = new JsonArray();
            for (String f : favourites(c.user())) {
                (f.startsWith("4/") ? blogs : happenings).add(Integer.parseInt(f.substring(2)));
            }
            JsonObject out = new JsonObject();
            out.add("blog", blogs);
            out.add("happening", happenings);
            return Reply.json(200, out);
        });
        s.route("GET", API + "/favourites/(news|event|promotion|blog)",
                c -> Reply.json(200, page(favouriteItems(c.user(), SEGMENTS.indexOf(c.group(1)) + 1), c)));
        s.route("POST", API + "/favourites/(\\d+)/(\\d+)", c -> {
            Set<String> mine = favourites(c.user());
            favouriteItem(Integer.parseInt(c.group(2)), c.group(1));
            mine.remove(c.group(2) + "/" + c.group(1));
            mine.add(c.group(2) + "/" + c.group(1));
            return Reply.json(200, ok("Added to favourites"));
        });
        s.route("DELETE", API + "/favourites/(\\d+)/(\\d+)", c -> {
            favourites(c.user()).remove(c.group(2) + "/" + c.group(1));
            return Reply.json(200, ok("Removed from favourites"));
        });
        s.route("GET", API + "/notifications", c -> {
            Data.User u = optionalUser(c);
            JsonArray out = new JsonArray();
            JsonArray all = data.list("notifications");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (visible(u, all.get(i).getAsJsonObject())) {
                    out.add(notification(all.get(i).getAsJsonObject()));
                }
            }
            return Reply.json(200, page(out, c));
        });
        s.route("GET", API + "/notifications/(\\d+)", c -> Reply.json(200, notification(visibleNotification(optionalUser(c), c.group(1)))));
        s.route("DELETE", API + "/notifications/(\\d+)", c -> {
            Data.User u = c.user();
            JsonObject n = visibleNotification(u, c.group(1));
            deletedNotifications.computeIfAbsent(u.id, k -> new HashSet<>()).add(n.get("id").getAsInt());
            return Reply.json(200, notification(n));
        });
        s.route("GET", "/images/([^/]+)\\.png", c -> image(c.group(1)));
        s.route("GET", API + "/search", this::search);
    }

    /** The search-client stand-in's call: happenings holding every word of {@code query}, {@code filters} "key=value[ AND ...]". */
    private Reply search(Call c) {
        if (!"amperkz_happening".equals(c.param("index"))) {
            return Reply.json(404, error("Index does not exist"));
        }
        String query = String.valueOf(c.param("query") == null ? "" : c.param("query")).toLowerCase();
        Predicate<JsonObject> keep = i -> {
            String text = (i.get("title") + " " + i.get("name") + " " + i.get("brief_description") + " " + i.get("location")).toLowerCase();
            return Arrays.stream(query.split("\\s+")).allMatch(text::contains);
        };
        for (String f : String.valueOf(c.param("filters")).split(" AND ")) {
            String[] kv = f.split("[=:]", 2);
            if (kv.length == 2) {
                keep = keep.and(i -> i.has(kv[0].trim()) && i.get(kv[0].trim()).getAsString().equals(kv[1].trim()));
            }
        }
        JsonArray all = filter(data.list("happenings"), keep);
        int size = c.param("hitsPerPage") == null ? 20 : number(c.param("hitsPerPage"));
        JsonArray hits = new JsonArray();
        for (int i = 0; i < all.size() && i < size; i++) {
            hits.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("hits", hits);
        out.addProperty("nbHits", all.size());
        out.addProperty("hitsPerPage", size);
        out.addProperty("page", 0);
        out.addProperty("query", c.param("query"));
        return Reply.json(200, out);
    }

    private JsonArray banners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonObject happening = data.find("happenings", "id", b.get("happening_id").getAsString());
            JsonObject blog = data.find("blogs", "id", b.get("blog_id").getAsString());
            b.add("happening", happening);
            b.add("blog", blog);
            out.add(b);
        }
        return out;
    }

    /** Offers of a mall ({@code mall_id, story_type, category_ids}) or a page of "what's on" ({@code page, category, interests}). */
    private Reply happenings(Call c) {
        int mall = number(c.param("mall_id"));
        int type = number(c.param("story_type"));
        int category = number(c.param("category"));
        // what's on categories by position: 0 all, 1 for you, 2 events, 3 news
        Predicate<JsonObject> types = type > 0 ? i -> i.get("story_type_id").getAsInt() == type
                : category == 2 ? i -> i.get("story_type_id").getAsInt() == 2
                : category == 3 ? i -> i.get("story_type_id").getAsInt() == 1
                : i -> i.get("story_type_id").getAsInt() != 3;
        Predicate<JsonObject> keep = types.and(byInterests(c.param("category_ids")))
                .and(byInterests(category == 1 ? c.param("interests") : null))
                .and(i -> mall <= 0 || i.get("mall_id").getAsInt() == mall);
        return Reply.json(200, page(filter(data.list("happenings"), keep), c));
    }

    /** Items sharing an interest with the comma list {@code ids}; no ids keeps everything. */
    private static Predicate<JsonObject> byInterests(String ids) {
        Set<String> wanted = idSet(ids);
        return i -> {
            if (wanted.isEmpty()) {
                return true;
            }
            for (JsonElement interest : i.getAsJsonArray("interests")) {
                if (wanted.contains(interest.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
            return false;
        };
    }

    private static Set<String> idSet(String ids) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : String.valueOf(ids).split(",")) {
            if (id.trim().matches("\\d+")) {
                out.add(String.valueOf(Integer.parseInt(id.trim())));
            }
        }
        return out;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page {@code page} (from 1) of {@link #PAGE_SIZE} items; without a page parameter, all. */
    private static JsonArray page(JsonArray items, Call c) {
        if (c.param("page") == null) {
            return items;
        }
        int from = (Math.max(number(c.param("page")), 1) - 1) * PAGE_SIZE;
        JsonArray out = new JsonArray();
        for (int i = from; i < items.size() && i < from + PAGE_SIZE; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private JsonArray byIds(String list, String ids) {
        JsonArray out = new JsonArray();
        for (String id : idSet(ids)) {
            JsonObject item = data.find(list, "id", id);
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    private Reply redeem(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject deal = find(deals, "id", c.param("deal_id") != null ? c.param("deal_id") : c.required("id"));
        int quantity = c.param("quantity") == null ? 1 : number(c.param("quantity"));
        if (deal == null) {
            return Reply.json(404, error("This deal is no longer available"));
        }
        if (quantity < 1) {
            return Reply.json(400, error("Please choose a quantity"));
        }
        if (deal.get("quantity").getAsInt() < quantity) {
            return Reply.json(400, error("Not enough deals left"));
        }
        int owned = 0;
        for (JsonElement e : userDeals) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("user_id").getAsInt() == u.id && d.get("deal_id").getAsString().equals(deal.get("id").getAsString())) {
                owned += d.get("quantity").getAsInt();
            }
        }
        int max = deal.get("max_no_redemption").getAsInt();
        if (max > 0 && owned + quantity > max) {
            return Reply.json(400, error("You have reached the redemption limit for this deal"));
        }
        int points = deal.get("amperkz_points").getAsInt() * quantity;
        int balance = number(u.get("points_balance"));
        if (points > balance) {
            return Reply.json(400, error("You do not have enough points for this deal"));
        }
        u.profile.addProperty("points_balance", String.valueOf(balance - points));
        deal.addProperty("quantity", deal.get("quantity").getAsInt() - quantity);
        int id = userDeals.size() + 1;
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("user_deal_id", id);
        d.addProperty("deal_id", deal.get("id").getAsInt());
        d.addProperty("user_id", u.id);
        d.addProperty("quantity", quantity);
        d.addProperty("is_used", 0);
        d.add("used_code", null);
        d.add("used_time", null);
        d.addProperty("redeemed_date", LocalDateTime.now().format(TIME));
        userDeals.add(d);
        return Reply.json(200, withDeal(d));
    }

    private Reply claim(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject d = find(userDeals, "id", c.group(1));
        if (d == null || d.get("user_id").getAsInt() != u.id) {
            return Reply.json(404, error("Deal not found"));
        }
        if (d.get("is_used").getAsInt() == 1) {
            return Reply.json(400, error("This deal has already been used"));
        }
        JsonObject deal = find(deals, "id", d.get("deal_id").getAsString());
        if (deal != null && LocalDateTime.parse(deal.get("expire_date").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            return Reply.json(400, error("This deal has expired"));
        }
        String code = String.format("D%d-%04d", d.get("id").getAsInt(), random.nextInt(10000));
        d.addProperty("is_used", 1);
        d.addProperty("used_code", code);
        d.addProperty("used_time", LocalDateTime.now().format(TIME));
        JsonObject reply = ok("Deal redeemed");
        reply.addProperty("code", code);
        return Reply.json(200, reply);
    }

    private JsonObject withDeal(JsonObject userDeal) {
        JsonObject out = userDeal.deepCopy();
        out.add("deal", find(deals, "id", userDeal.get("deal_id").getAsString()));
        return out;
    }

    private Set<String> favourites(Data.User u) {
        return favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** The news (1), event (2), offer (3) or article (4) {@code id}, else 404. */
    private JsonObject favouriteItem(int type, String id) throws Reply {
        JsonObject item = data.find(type == 4 ? "blogs" : "happenings", "id", id);
        if (item == null || type < 1 || type > 4 || (type < 4 && item.get("story_type_id").getAsInt() != type)) {
            throw Reply.json(404, error("Item not found"));
        }
        return item;
    }

    /** The user's favourites of one type, newest first. */
    private JsonArray favouriteItems(Data.User u, int type) throws Reply {
        List<String> mine = new ArrayList<>(favourites(u));
        JsonArray out = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).startsWith(type + "/")) {
                out.add(favouriteItem(type, mine.get(i).substring(2)));
            }
        }
        return out;
    }

    /** The signed-in user when a token is sent, null for a guest ("Bearer " with no token). */
    private static Data.User optionalUser(Call c) throws Reply {
        String auth = c.header("Authorization");
        return auth == null || auth.replaceFirst("^Bearer", "").trim().isEmpty() ? null : c.user();
    }

    /** Notifications without a user_id go to everyone. */
    private boolean visible(Data.User u, JsonObject n) {
        JsonElement owner = n.get("user_id");
        boolean mine = owner == null || owner.isJsonNull() || (u != null && owner.getAsInt() == u.id);
        return mine && (u == null || !deletedNotifications.getOrDefault(u.id, new HashSet<>()).contains(n.get("id").getAsInt()));
    }

    private JsonObject visibleNotification(Data.User u, String id) throws Reply {
        JsonObject n = data.find("notifications", "id", id);
        if (n == null || !visible(u, n)) {
            throw Reply.json(404, error("Notification not found"));
        }
        return n;
    }

    /** The notification with its story: the happening, article or store it points at. */
    private JsonObject notification(JsonObject n) {
        JsonObject out = n.deepCopy();
        out.remove("user_id");
        String type = n.get("story_type").getAsString();
        String id = n.get("story_id").getAsString();
        JsonObject story = type.equals("NOTI-HAPPENING") ? data.find("happenings", "id", id)
                : type.equals("NOTI-BLOG") ? data.find("blogs", "id", id) : null;
        if (type.equals("NOTI-STORE") && data.find("stores", "id", id) != null) {
            story = data.find("stores", "id", id).deepCopy();
            story.addProperty("title", story.get("name").getAsString());
            story.addProperty("page_title", story.get("name").getAsString());
            story.addProperty("umbraco_id", story.get("umbraco_id").getAsString());
        }
        out.add("story", story);
        return out;
    }

    /** A small PNG of one colour picked from the name. */
    private static Reply image(String name) throws Exception {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        img.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(String s) {
        return s != null && s.trim().matches("-?\\d+") ? Integer.parseInt(s.trim()) : 0;
    }
}
