// Backend replacement: restaurant reservations and e-queues calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.AccountApi.text;
import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.RewardsApi.number;

final class BookingApi {
    static final String API = AccountApi.API;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    /** Days ahead a table can be booked, minutes between seatings, minutes of queue wait per group ahead. */
    static final int DAYS = 14, SLOT = 30, WAIT = 8;
    /** The user's bookings live in these profile keys, so the profile replies carry them too. */
    static final String RESERVATIONS = "bookings_reservation", QUEUES = "bookings_queue";
    /** Queue lines by party size: letter of the queue number, sizes. */
    static final String[][] LINES = {{"A", "1-2"}, {"B", "3-4"}, {"C", "5+"}};

    private final Data data;
    /** "restaurant uid/line letter" -> last queue number issued. */
    private final Map<String, Integer> queueNumbers = new HashMap<>();
    private int nextId = 1;

    BookingApi(BackendServer s) {
        data = s.data;
        for (JsonElement e : data.list("reservations")) {
            JsonObject o = e.getAsJsonObject();
            Data.User u = data.users.get(o.get("user_id").getAsInt() - 1);
            JsonObject b = booking(u, data.find("restaurants", "RestaurantUID", text(o.get("restaurant_id"))), o.get("adults").getAsInt(),
                    o.get("children").getAsInt(), DAY.format(LocalDate.now().plusDays(o.get("in_days").getAsInt())) + "," + text(o.get("time")));
            contact(b, text(o.get("title")), u.get("first_name"), u.get("last_name"), u.get("area_code"), u.get("mobile_no"), u.get("email"), text(o.get("notes")));
            items(u, RESERVATIONS).add(b);
        }
        s.route("GET", API + "/reservations/malls", c -> Reply.json(200, malls()));
        s.route("GET", API + "/reservations/restaurants", c -> Reply.json(200, restaurants(c.param("mall"), "reservations")));
        s.route("GET", API + "/equeue/restaurants", c -> Reply.json(200, restaurants(c.param("mall"), "equeue")));
        s.route("GET", API + "/reservations/days", c -> {
            c.user();
            JsonObject r = restaurant(c.param("restaurant_id"), "reservations");
            int party = party(number(c.param("adults")), number(c.param("children")));
            JsonArray days = new JsonArray();
            for (LocalDate d = LocalDate.now(); d.isBefore(LocalDate.now().plusDays(DAYS)); d = d.plusDays(1)) {
                if (!times(r, d, party, 0).isEmpty()) {
                    days.add(DAY.format(d));
                }
            }
            JsonObject o = new JsonObject();
            o.add("day_info", days);
            return Reply.json(200, o);
        });
        s.route("GET", API + "/reservations/times", c -> {
            c.user();
            JsonObject r = restaurant(c.param("restaurant_id"), "reservations");
            LocalDate day = day(c.param("date"));
            JsonObject o = new JsonObject();
            o.add("time_info", BackendServer.GSON.toJsonTree(day == null ? new ArrayList<String>()
                    : times(r, day, party(number(c.param("adults")), number(c.param("children"))), 0)));
            return Reply.json(200, o);
        });
        s.route("POST", API + "/reservations", this::reserve);
        s.route("PUT", API + "/reservations/(\\d+)", this::edit);
        s.route("DELETE", API + "/reservations/(\\d+)", c -> remove(c, RESERVATIONS, "Your reservation has been cancelled"));
        s.route("GET", API + "/equeue/forms/([^/]+)", c -> {
            c.user();
            JsonObject form = data.find("equeue_forms", "RestaurantUID", text(restaurant(c.group(1), "equeue").get("RestaurantUID")));
            JsonObject o = new JsonObject();
            o.add("questions", form == null ? new JsonArray() : form.get("questions"));
            return Reply.json(200, o);
        });
        s.route("POST", API + "/equeue/bookings", this::join);
        s.route("DELETE", API + "/equeue/bookings/(\\d+)", c -> remove(c, QUEUES, "You have left the queue"));
        s.route("GET", API + "/equeue/tickets/([0-9a-f]+)", c -> ticket(c.group(1)));
        s.route("GET", API + "/user/bookings", c -> {
            Data.User u = c.user();
            List<JsonElement> rows = new ArrayList<>();
            items(u, RESERVATIONS).forEach(rows::add);
            rows.sort(Comparator.comparing(e -> text(e.getAsJsonObject().get("booking_date"))));
            JsonObject o = new JsonObject();
            o.add(QUEUES, items(u, QUEUES));
            o.add(RESERVATIONS, BackendServer.GSON.toJsonTree(rows));
            return Reply.json(200, o);
        });
    }

    /** The open malls with restaurants taking reservations or running an e-queue: mall code -> name. */
    private JsonObject malls() {
        JsonObject out = new JsonObject();
        for (JsonElement e : data.list("malls")) {
            JsonObject m = e.getAsJsonObject();
            String code = text(m.get("mall_name"));
            if (m.get("is_available").getAsBoolean() && (restaurants(code, "reservations").size() > 0 || restaurants(code, "equeue").size() > 0)) {
                out.addProperty(code, text(m.get("mall_full_name")));
            }
        }
        return out;
    }

    private JsonArray restaurants(String mallCode, String service) {
        JsonObject mall = data.find("malls", "mall_name", String.valueOf(mallCode));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("restaurants")) {
            JsonObject r = e.getAsJsonObject();
            if (mall != null && mall.get("is_available").getAsBoolean() && r.get("mall_id").getAsInt() == mall.get("id").getAsInt()
                    && r.get(service).getAsBoolean()) {
                out.add(service.equals("equeue") ? withQueueInfo(r) : r);
            }
        }
        return out;
    }

    private JsonObject withQueueInfo(JsonObject r) {
        JsonObject out = r.deepCopy();
        JsonObject info = new JsonObject();
        boolean open = r.get("queue_open").getAsBoolean();
        info.addProperty("shopStatus", open);
        info.addProperty("isSingleLine", "0");
        JsonArray lines = new JsonArray();
        for (String[] line : LINES) {
            int waiting = ahead(text(r.get("RestaurantUID")), line[0], Integer.MAX_VALUE);
            JsonObject d = new JsonObject();
            d.addProperty("party_size", line[1]);
            d.addProperty("estTime", waiting * WAIT + " mins");
            d.addProperty("count", waiting);
            d.addProperty("status", open ? "open" : "closed");
            lines.add(d);
        }
        info.add("queue_details", lines);
        out.add("queue_info", info);
        return out;
    }

    /** The restaurant with this uid offering {@code service} (reservations, equeue), else 404. */
    private JsonObject restaurant(String uid, String service) throws Reply {
        JsonObject r = data.find("restaurants", "RestaurantUID", String.valueOf(uid));
        if (r == null || !r.get(service).getAsBoolean()) {
            throw Reply.json(404, error("Restaurant not found"));
        }
        return r;
    }

    /** Free seatings (HH:mm) on {@code day} for a party, leaving out booking {@code exclude}. */
    private List<String> times(JsonObject r, LocalDate day, int party, int exclude) {
        List<String> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (party < 1 || party > r.get("max_party").getAsInt() || day.isBefore(today) || !day.isBefore(today.plusDays(DAYS))
                || day.getDayOfWeek().name().equalsIgnoreCase(text(r.get("closed_on")))) {
            return out;
        }
        String uid = text(r.get("RestaurantUID"));
        LocalTime last = LocalTime.parse(text(r.get("closes"))).minusMinutes(60);
        LocalDateTime earliest = LocalDateTime.now().plusMinutes(SLOT);
        for (LocalTime t = LocalTime.parse(text(r.get("opens"))); !t.isAfter(last); t = t.plusMinutes(SLOT)) {
            String when = DAY.format(day) + "," + CLOCK.format(t);
            int seated = party;
            for (JsonObject b : all(RESERVATIONS)) {
                if (b.get("id").getAsInt() != exclude && uid.equals(text(b.get("restaurant_chope_id"))) && when.equals(text(b.get("booking_date")))) {
                    seated += b.get("number_adults").getAsInt() + b.get("number_children").getAsInt();
                }
            }
            if (!day.atTime(t).isBefore(earliest) && seated <= r.get("slot_capacity").getAsInt()) {
                out.add(CLOCK.format(t));
            }
        }
        return out;
    }

    private Reply reserve(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject r = restaurant(c.param("restaurant_id"), "reservations");
        int adults = number(c.param("adult_count")), children = number(c.param("children_count"));
        String[] when = String.valueOf(c.param("date")).trim().split("[ ,T]+");
        LocalDate day = day(when[0]);
        String time = c.param("time") != null ? c.param("time").trim() : when.length > 1 ? when[1] : "";
        if (day == null || time.isEmpty()) {
            return Reply.json(400, error("Please choose a date and time"));
        }
        String date = DAY.format(day) + "," + time;
        for (JsonElement e : items(u, RESERVATIONS)) {
            JsonObject b = e.getAsJsonObject();
            if (text(b.get("restaurant_chope_id")).equals(text(r.get("RestaurantUID"))) && date.equals(text(b.get("booking_date")))) {
                return adults == b.get("number_adults").getAsInt() && children == b.get("number_children").getAsInt()
                        ? Reply.json(200, created(ok("Your reservation is confirmed"), b))  // a repeated request: already booked
                        : Reply.json(400, error("You already have a reservation at " + text(r.get("RestaurantName")) + " at this time"));
            }
        }
        if (party(adults, children) < 1) {
            return Reply.json(400, error("Please enter the number of adults"));
        }
        if (!times(r, day, party(adults, children), 0).contains(time)) {
            return Reply.json(400, error("There is no table for " + (adults + children) + " at " + time + " on " + DAY.format(day) + ". Please choose another time"));
        }
        String first = c.required("first_name"), last = c.required("last_name"), mobile = c.required("mobile_number"), email = c.required("email");
        JsonObject b = booking(u, r, adults, children, date);
        contact(b, c.param("person_title"), first, last, c.param("country_code"), mobile, email, c.param("notes"));
        items(u, RESERVATIONS).add(b);
        return Reply.json(200, created(ok("Your reservation is confirmed"), b));
    }

    /** Edits contact details and notes; a new party size must fit the booked seating. */
    private Reply edit(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject b = owned(u, RESERVATIONS, c.group(1));
        String adultsText = any(c, "totalAdultsNo", "adult_count"), childrenText = any(c, "totalChildrenNo", "children_count");
        int adults = number(adultsText) > 0 ? number(adultsText) : b.get("number_adults").getAsInt();
        int children = childrenText != null ? number(childrenText) : b.get("number_children").getAsInt();
        if (adults != b.get("number_adults").getAsInt() || children != b.get("number_children").getAsInt()) {
            String[] when = text(b.get("booking_date")).split(",");
            JsonObject r = data.find("restaurants", "RestaurantUID", text(b.get("restaurant_chope_id")));
            if (r == null || !times(r, LocalDate.parse(when[0]), party(adults, children), b.get("id").getAsInt()).contains(when[1])) {
                return Reply.json(400, error("There is no table for " + (adults + children) + " at this time"));
            }
            b.addProperty("number_adults", adults);
            b.addProperty("number_children", children);
        }
        contact(b, any(c, "person_title", "title"), any(c, "first_name", "firstName"), any(c, "last_name", "lastName"),
                any(c, "country_code", "countryCode"), any(c, "mobile_number", "mobileNo"), c.param("email"), any(c, "notes", "additionalRemarks"));
        b.addProperty("updated_at", LocalDateTime.now().format(ContentApi.TIME));
        return Reply.json(200, created(ok("Your reservation has been updated"), b));
    }

    private Reply join(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject r = restaurant(c.param("restaurant_id"), "equeue");
        String uid = text(r.get("RestaurantUID"));
        for (JsonElement e : items(u, QUEUES)) {
            if (uid.equals(text(e.getAsJsonObject().get("restaurant_chope_id")))) {
                return queued(e.getAsJsonObject());  // already in this queue (or a repeated request)
            }
        }
        if (!r.get("queue_open").getAsBoolean()) {
            return Reply.json(400, error("The e-queue of " + text(r.get("RestaurantName")) + " is closed right now"));
        }
        int adults = number(c.param("adult_count")), children = number(c.param("children_count")), party = party(adults, children);
        if (party < 1 || party > r.get("max_party").getAsInt()) {
            return Reply.json(400, error(party < 1 ? "Please enter the number of adults"
                    : "Parties of more than " + r.get("max_party").getAsInt() + " cannot queue online"));
        }
        String first = c.required("first_name"), last = c.required("last_name"), mobile = c.required("mobile_number"), email = c.required("email");
        String line = party <= 2 ? "A" : party <= 4 ? "B" : "C";
        int n = queueNumbers.merge(uid + "/" + line, 1, Integer::sum);
        LocalDateTime now = LocalDateTime.now();
        JsonObject b = booking(u, r, adults, children, DAY.format(now) + "," + CLOCK.format(now));
        contact(b, c.param("person_title"), first, last, c.param("country_code"), mobile, email, c.param("notes"));
        b.addProperty("queue_number", line + String.format("%03d", n));
        b.addProperty("answers", c.param("answers"));
        b.addProperty("url_link", "https://" + c.header("Host") + "/api/1.0/equeue/tickets/" + UUID.randomUUID().toString().replace("-", ""));
        items(u, QUEUES).add(b);
        return queued(b);
    }

    private Reply queued(JsonObject b) {
        JsonObject o = created(ok("You are in the queue. Your number is " + text(b.get("queue_number"))), b);
        o.addProperty("queue_number", text(b.get("queue_number")));
        o.addProperty("response_url", text(b.get("url_link")));
        return Reply.json(200, o);
    }

    private static JsonObject created(JsonObject reply, JsonObject b) {
        reply.addProperty("code", text(b.get("id")));
        reply.addProperty("id", b.get("id").getAsInt());
        return reply;
    }

    private Reply remove(Call c, String kind, String message) throws Reply {
        JsonObject b = owned(c.user(), kind, c.group(1));
        items(c.user(), kind).remove(b);
        return Reply.json(200, ok(message));
    }

    /** The queue ticket page the app opens in its web view. */
    private Reply ticket(String key) {
        for (JsonObject b : all(QUEUES)) {
            if (text(b.get("url_link")).endsWith("/" + key)) {
                String number = text(b.get("queue_number"));
                int ahead = ahead(text(b.get("restaurant_chope_id")), number.substring(0, 1), b.get("id").getAsInt());
                return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<meta http-equiv=\"refresh\" content=\"30\"><title>Queue ticket</title></head>"
                        + "<body style=\"font-family:sans-serif;text-align:center\"><h2>" + text(b.get("restaurant_name")) + "</h2>"
                        + "<p>Your queue number</p><h1 style=\"font-size:64px\">" + number + "</h1>"
                        + "<p>Party of " + (b.get("number_adults").getAsInt() + b.get("number_children").getAsInt()) + "</p>"
                        + "<p>" + (ahead == 0 ? "You are next" : ahead + " group" + (ahead > 1 ? "s" : "") + " ahead of you")
                        + " &middot; about " + ahead * WAIT + " mins</p><p>Joined " + text(b.get("booking_date")).replace(",", " ") + "</p></body></html>");
            }
        }
        return new Reply(404, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body style=\"font-family:sans-serif;text-align:center\">"
                + "<h2>This queue ticket is no longer in the queue.</h2></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Groups in the restaurant's queue line {@code line} that joined before booking {@code before}. */
    private int ahead(String uid, String line, int before) {
        int n = 0;
        for (JsonObject b : all(QUEUES)) {
            if (uid.equals(text(b.get("restaurant_chope_id"))) && text(b.get("queue_number")).startsWith(line) && b.get("id").getAsInt() < before) {
                n++;
            }
        }
        return n;
    }

    /** A new booking record (the app's BookingItem keys) at restaurant {@code r}. */
    private JsonObject booking(Data.User u, JsonObject r, int adults, int children, String date) {
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId++);
        b.addProperty("user_id", u.id);
        b.addProperty("restaurant_chope_id", text(r.get("RestaurantUID")));
        b.addProperty("restaurant_name", text(r.get("RestaurantName")));
        b.addProperty("restaurant_info", text(r.get("Description")));
        b.addProperty("restaurant_image_url", text(r.get("Logo_url")));
        b.addProperty("restaurant_address", text(r.get("w_address")));
        b.addProperty("booking_date", date);
        b.addProperty("number_adults", adults);
        b.addProperty("number_children", children);
        b.addProperty("updated_at", LocalDateTime.now().format(ContentApi.TIME));
        return b;
    }

    /** Sets the given (non-blank) contact fields; the mobile number is kept with its country code. */
    private static void contact(JsonObject b, String title, String first, String last, String code, String mobile, String email, String notes) {
        String[][] fields = {{"title", title}, {"first_name", first}, {"last_name", last}, {"email", email}};
        for (String[] f : fields) {
            if (f[1] != null && !f[1].trim().isEmpty()) {
                b.addProperty(f[0], f[1].trim());
            }
        }
        if (mobile != null && !mobile.trim().isEmpty()) {
            String prefix = code == null || code.trim().isEmpty() ? "+65" : code.trim().startsWith("+") ? code.trim() : "+" + code.trim();
            b.addProperty("mobile_number", mobile.trim().startsWith("+") ? mobile.trim() : prefix + mobile.trim());
        }
        if (notes != null) {
            b.addProperty("notes", notes.trim());
        }
    }

    /** The user's booking of this kind with this id, else 404. */
    private static JsonObject owned(Data.User u, String kind, String id) throws Reply {
        for (JsonElement e : items(u, kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.json(404, error(kind.equals(QUEUES) ? "This queue booking was not found" : "This reservation was not found"));
    }

    private static JsonArray items(Data.User u, String kind) {
        if (!u.profile.has(kind)) {
            u.profile.add(kind, new JsonArray());
        }
        return u.profile.getAsJsonArray(kind);
    }

    private List<JsonObject> all(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.User u : data.users) {
            items(u, kind).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** The first of these body or query fields that is present (the app's screens send either spelling). */
    private static String any(Call c, String... names) {
        for (String n : names) {
            if (c.param(n) != null) {
                return c.param(n);
            }
        }
        return null;
    }

    private static int party(int adults, int children) {
        return adults < 1 || children < 0 ? 0 : adults + children;
    }

    private static LocalDate day(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
