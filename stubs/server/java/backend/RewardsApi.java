// Backend replacement: points, e-vouchers, e-deals, rewards, promo codes, voucher payments, receipts and car park calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import static backend.AccountApi.text;
import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class RewardsApi {
    static final String API = AccountApi.API;
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Voucher keys the app reads under more than one spelling (Jackson's first, then Gson's). */
    static final String[][] ALIASES = {{"image_url", "imageURL", "imageLink"}, {"additional_terms", "additionalTerms"},
            {"terms_conditions", "termsConditions"}, {"promotion_text", "promotionText"}, {"is_active", "isActive"},
            {"is_hidden", "isHidden"}, {"updated_at", "updatedAt"}, {"created_at", "createdAt"}, {"user_id", "userId"}};

    private final Data data;
    private final BackendServer server;
    /** Owned e-vouchers (kind 1), e-deals (2) and reward vouchers (3), oldest first. */
    private final List<JsonObject> owned = new ArrayList<>();
    /** Receipts and points movements (kind receipt, redeem, convert, bonus), oldest first. */
    private final List<JsonObject> ledger = new ArrayList<>();
    /** Car-park wallet credits, oldest first. */
    private final List<JsonObject> carpark = new ArrayList<>();
    /** Voucher purchases by ref_id: user_id, items, amount, status (pending, paid, cancelled), date. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<Integer, String> iuNumbers = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** "user id/code" of each promo code used. */
    private final Set<String> usedPromos = new HashSet<>();
    private int nextId = 1;

    RewardsApi(BackendServer s) {
        server = s;
        data = s.data;
        seed();
        s.route("GET", API + "/evouchers/limit", c -> {
            JsonObject o = new JsonObject();
            o.add("data", limits(c.user()));
            return Reply.json(200, o);
        });
        s.route("GET", API + "/evouchers", c -> envelope("E-vouchers", catalogue("evouchers", v -> true, c.user())));
        s.route("GET", API + "/evouchers/purchasable", c -> Reply.json(200, catalogue("evouchers", v -> number(text(v.get("cash"))) > 0, c.user())));
        s.route("POST", API + "/evouchers/purchase", this::purchase);
        s.route("GET", API + "/evouchers/pay/return", c -> Reply.html("<html><body><p>Returning to the app...</p></body></html>"));
        s.route("GET", API + "/evouchers/pay/([0-9a-f]+)", c -> payPage(order(c.group(1)), c, null));
        s.route("POST", API + "/evouchers/pay/([0-9a-f]+)", this::pay);
        s.route("POST", API + "/evouchers/purchase/status", c -> {
            Data.User u = c.user();
            JsonObject o = orders.get(c.required("ref_id"));
            if (o == null || o.get("user_id").getAsInt() != u.id) {
                return Reply.json(404, error("Purchase not found"));
            }
            String status = text(o.get("status"));
            return status.equals("paid") ? Reply.json(200, ok("Your e-vouchers are now in My E-Vouchers"))
                    : Reply.json(400, error(status.equals("cancelled") ? "The payment was cancelled" : "The payment is not completed"));
        });
        s.route("GET", API + "/user/evouchers/valid", c -> envelope("Valid e-vouchers", mine(c.user(), "1", true)));
        s.route("GET", API + "/user/evouchers/invalid", c -> envelope("Used and expired e-vouchers", mine(c.user(), "1", false)));
        s.route("GET", API + "/user/edeals/valid", c -> envelope("Valid e-deals", mine(c.user(), "2", true)));
        s.route("GET", API + "/user/edeals/invalid", c -> envelope("Used and expired e-deals", mine(c.user(), "2", false)));
        s.route("GET", API + "/edeals", this::edeals);
        s.route("POST", API + "/edeals/check-limit", c -> {
            Data.User u = c.user();
            checkRedeem(u, found(catalogue("2", c.required("voucher_code")), "This e-deal is no longer available"), "2", 1);
            return Reply.json(200, ok("Eligible"));
        });
        s.route("POST", API + "/user/rewards/redeem", c -> {
            Data.User u = c.user();
            String kind = "2".equals(c.param("type")) ? "2" : "1";
            int qty = number(c.param("quantity"));
            JsonObject item = found(catalogue(kind, c.required("reward_id")), "This reward is no longer available");
            redeem(u, item, kind, qty);
            return Reply.json(200, ok("Redeemed " + qty + " x " + text(item.get("title"))));
        });
        s.route("GET", API + "/rewards", c -> {
            c.user();
            return Reply.json(200, catalogue("rewards", v -> true, null));
        });
        s.route("GET", API + "/rewards/redeemable", c -> {
            Data.User u = c.user();
            return envelope("Redeemable rewards", catalogue("rewards", v -> number(text(v.get("points"))) <= balance(u), u));
        });
        s.route("POST", API + "/rewards/redeem-evoucher", c -> {
            Data.User u = c.user();
            JsonObject item = found(data.find("rewards", "id", String.valueOf(c.param("voucher_id"))), "This reward is no longer available");
            redeem(u, item, "3", number(c.param("voucher_quantity")));
            return Reply.json(200, ok("Your reward voucher has been redeemed"));
        });
        s.route("GET", API + "/user/rewards", c -> {
            Data.User u = c.user();
            JsonArray out = new JsonArray();
            for (JsonObject v : held(u, "3")) {
                out.add(voucher(v, u));
            }
            return Reply.json(200, out);
        });
        s.route("POST", API + "/user/qr-code", this::qrCode);
        s.route("POST", API + "/user/evouchers/gift", this::gift);
        s.route("POST", API + "/user/evouchers/gift/notify", c -> {
            Data.User u = c.user();
            JsonObject v = ownVoucher(u, c.required("evoucher_code"));
            if (v == null || text(v.get("mobile_no")) == null || text(v.get("mobile_no")).isEmpty()) {
                return Reply.json(400, error("This voucher has not been gifted"));
            }
            s.log.println("backend: gift notice to " + text(v.get("mobile_no")) + ": " + text(v.get("title")) + " (" + text(v.get("code")) + ") from " + u.get("first_name"));
            return Reply.json(200, ok("The recipient has been notified"));
        });
        s.route("POST", API + "/user/promo-code", this::promoCode);
        s.route("GET", API + "/carpark-availability", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : data.list("malls")) {
                out.add(lots(m.getAsJsonObject()));
            }
            return Reply.json(200, out);
        });
        s.route("GET", API + "/carpark-availability/([^/]+)", c -> {
            String token = c.header("security-token");
            if (c.host.equals("api.mallapp.example") || token != null) {
                if (!String.valueOf(token).equals(text(data.seed.get("carpark_security_token")))) {
                    return Reply.json(401, error("Invalid security token"));
                }
            }
            JsonObject m = data.find("malls", "key_name", c.group(1));
            m = m != null ? m : data.find("malls", "mall_name", c.group(1));
            return m == null ? Reply.json(404, error("Mall not found")) : Reply.json(200, lots(m));
        });
        s.route("GET", API + "/user/iu", c -> iuReply(200, "success", iuNumbers.getOrDefault(c.user().id, "")));
        s.route("POST", API + "/user/iu/check", c -> {
            String iu = checkIu(c.user(), c.param("iu"));
            return iuReply(200, "success", iu);
        });
        s.route("POST", API + "/user/iu", c -> {
            Data.User u = c.user();
            if ("false".equalsIgnoreCase(c.param("activate"))) {
                if (iuNumbers.remove(u.id) == null) {
                    return iuReply(400, "No IU number is registered", "");
                }
                return iuReply(200, "Your IU number has been removed", "");
            }
            iuNumbers.put(u.id, checkIu(u, c.param("iu")));
            return iuReply(200, "success", iuNumbers.get(u.id));
        });
        s.route("POST", API + "/user/carpark/convert", this::convert);
        s.route("GET", API + "/user/carpark/transactions", c -> {
            Data.User u = c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : carpark) {
                if (e.get("user_id").getAsInt() == u.id) {
                    JsonObject r = new JsonObject();
                    r.addProperty("status", "Points Conversion (" + e.get("points").getAsInt() + " points)");
                    r.addProperty("transact_datetime", text(e.get("date")));
                    r.addProperty("value", text(e.get("value")));
                    r.addProperty("IU", iuNumbers.getOrDefault(u.id, ""));
                    rows.add(0, r);
                }
            }
            return envelope("Car park transactions", rows);
        });
        s.route("POST", API + "/receipts/upload", c -> {
            c.user();
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) {
                return Reply.json(400, error("Missing image"));
            }
            String name = "receipt-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            images.put(name, image);
            JsonObject o = ok("Uploaded");
            o.addProperty("image_url", base(c) + "/receipts/images/" + name);
            JsonObject result = new JsonObject();
            result.addProperty("file_name", name);
            o.addProperty("result", result.toString());
            return Reply.json(200, o);
        });
        s.route("GET", API + "/receipts/images/([^/]+)", c -> images.containsKey(c.group(1))
                ? new Reply(200, "image/jpeg", images.get(c.group(1))) : Reply.json(404, error("Not found")));
        s.route("POST", API + "/user/receipts", c -> submitReceipt(c, c.param("image_url")));
        s.route("POST", API + "/receipts/submit", c -> submitReceipt(c, c.param("receipt_image_url")));
        s.route("GET", API + "/user/receipts", c -> {
            Data.User u = c.user();
            return envelope("Receipts", page(rows(u, e -> isReceipt(e) && !"earned".equals(text(e.get("status"))), false), c));
        });
        s.route("GET", API + "/user/transactions", c -> {
            Data.User u = c.user();
            return envelope("Points history", page(rows(u, e -> !isReceipt(e) || "earned".equals(text(e.get("status"))), false), c));
        });
        s.route("GET", API + "/user/receipts/history", c -> {
            JsonArray out = new JsonArray();
            page(rows(c.user(), e -> true, true), c).forEach(out::add);
            return Reply.json(200, out);
        });
        s.route("GET", API + "/user/receipts/info", c -> {
            JsonObject r = receipt(c.user(), c.param("receipt-id"));
            JsonObject d = new JsonObject();
            d.addProperty("url", text(r.get("receipt_url")));
            d.addProperty("reason", text(r.get("reason")));
            JsonObject o = ok("Receipt");
            o.add("data", d);
            return Reply.json(200, o);
        });
        s.route("POST", API + "/user/receipts/appeal", c -> {
            JsonObject r = receipt(c.user(), c.param("receipt_id"));
            String remarks = c.required("remarks");
            if (!"rejected".equals(text(r.get("status")))) {
                return Reply.json(400, error("Only a rejected receipt can be appealed"));
            }
            r.addProperty("status", "appeal");
            r.addProperty("remarks", remarks);
            if (c.files.containsKey("image")) {
                String name = "appeal-" + r.get("id").getAsString() + ".png";
                images.put(name, c.files.get("image"));
                r.addProperty("appeal_url", base(c) + "/receipts/images/" + name);
            }
            return Reply.json(200, ok("Your appeal has been sent"));
        });
    }

    private void seed() {
        for (Data.User u : data.users) {
            breakdown(u);
        }
        for (JsonElement e : data.list("owned_vouchers")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject v = issue(s.get("user_id").getAsInt(), text(s.get("kind")), catalogue(text(s.get("kind")), text(s.get("catalogue"))));
            v.addProperty("validTo", endOfDay(s.get("valid_days").getAsInt()));
            if (s.has("used_days_ago")) {
                v.addProperty("voucherUsedOn", LocalDateTime.now().minusDays(s.get("used_days_ago").getAsInt()).withNano(0).format(TIME));
                v.addProperty("redeemedOutletName", text(s.get("outlet")));
            }
        }
        for (JsonElement e : data.list("receipts")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject r = entry(s.get("user_id").getAsInt(), "receipt", s.get("status").getAsString(), "Receipt");
            r.addProperty("date", LocalDateTime.now().minusDays(s.get("days_ago").getAsInt()).withNano(0).format(TIME));
            r.addProperty("receipt_url", "https://api.example/images/" + text(s.get("image")) + ".png");
            for (String k : new String[] {"amount", "store", "mall", "reason"}) {
                r.addProperty(k, s.has(k) ? text(s.get(k)) : "");
            }
            r.addProperty("points", "earned".equals(text(s.get("status"))) ? (int) Double.parseDouble(text(s.get("amount"))) : 0);
        }
        for (JsonElement e : data.list("carpark_conversions")) {
            JsonObject s = e.getAsJsonObject();
            Data.User u = data.users.get(s.get("user_id").getAsInt() - 1);
            credit(u, s.get("points").getAsInt()).addProperty("date", LocalDateTime.now().minusDays(s.get("days_ago").getAsInt()).withNano(0).format(TIME));
        }
        for (JsonElement e : data.list("iu_numbers")) {
            iuNumbers.put(e.getAsJsonObject().get("user_id").getAsInt(), text(e.getAsJsonObject().get("iu")));
        }
    }

    // ---- points, tiers

    /** The user's points by expiry, earliest first (profile points_breakdown), made from the seed or the balance once. */
    private JsonArray breakdown(Data.User u) {
        JsonElement b = u.profile.get("points_breakdown");
        if (b == null || !b.isJsonArray()) {
            JsonArray made = new JsonArray();
            u.profile.add("points_breakdown", made);
            for (JsonElement e : data.list("point_buckets")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == u.id) {
                    bucket(made, e.getAsJsonObject().get("years").getAsInt(), e.getAsJsonObject().get("points").getAsInt());
                }
            }
            if (made.size() == 0 && number(u.get("points_balance")) > 0) {
                bucket(made, 1, number(u.get("points_balance")));
            }
            sync(u);
        }
        return u.profile.getAsJsonArray("points_breakdown");
    }

    /** Adds points expiring at the end of the year {@code years} from now. */
    private static void bucket(JsonArray b, int years, int points) {
        String expiry = LocalDate.now().plusYears(years).withMonth(12).withDayOfMonth(31).toString();
        for (JsonElement e : b) {
            if (e.getAsJsonObject().get("expiry_date").getAsString().equals(expiry)) {
                e.getAsJsonObject().addProperty("points", e.getAsJsonObject().get("points").getAsInt() + points);
                return;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("expiry_date", expiry);
        o.addProperty("points", points);
        b.add(o);
    }

    private int balance(Data.User u) {
        int sum = 0;
        for (JsonElement e : breakdown(u)) {
            sum += e.getAsJsonObject().get("points").getAsInt();
        }
        return sum;
    }

    /** Earned points expire at the end of next year; spent points come from the earliest expiry first. */
    private void addPoints(Data.User u, int delta) {
        JsonArray b = breakdown(u);
        if (delta > 0) {
            bucket(b, 1, delta);
        }
        for (int i = 0; i < b.size() && delta < 0; i++) {
            JsonObject o = b.get(i).getAsJsonObject();
            int take = Math.min(o.get("points").getAsInt(), -delta);
            o.addProperty("points", o.get("points").getAsInt() - take);
            delta += take;
        }
        for (int i = b.size() - 1; i >= 0; i--) {
            if (b.get(i).getAsJsonObject().get("points").getAsInt() <= 0) {
                b.remove(i);
            }
        }
        sync(u);
    }

    /** Keeps points_balance, points_expiring and points_expiring_date in step with the breakdown. */
    private void sync(Data.User u) {
        List<JsonElement> sorted = new ArrayList<>();
        breakdown(u).forEach(sorted::add);
        sorted.sort(Comparator.comparing(e -> e.getAsJsonObject().get("expiry_date").getAsString()));
        JsonArray b = new JsonArray();
        sorted.forEach(b::add);
        u.profile.add("points_breakdown", b);
        u.profile.addProperty("points_balance", String.valueOf(balance(u)));
        u.profile.addProperty("points_expiring", b.size() == 0 ? 0 : b.get(0).getAsJsonObject().get("points").getAsInt());
        u.profile.addProperty("points_expiring_date", b.size() == 0 ? "" : b.get(0).getAsJsonObject().get("expiry_date").getAsString());
    }

    // ---- catalogue and owned vouchers

    /** A catalogue entry by code: e-voucher (kind 1), e-deal variant (2, by its VoucherCode) or reward (3). */
    private JsonObject catalogue(String kind, String code) {
        if (!"2".equals(kind)) {
            return data.find("1".equals(kind) ? "evouchers" : "rewards", "code", code);
        }
        for (JsonElement e : data.list("edeals")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("codes")) {
                if (c.getAsString().equals(code)) {
                    return edeal(e.getAsJsonObject(), code);
                }
            }
        }
        return null;
    }

    private JsonArray catalogue(String list, Predicate<JsonObject> keep, Data.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list(list)) {
            if (keep.test(e.getAsJsonObject())) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("validTo", endOfDay(v.get("valid_days").getAsInt()));
                out.add(voucher(v, u));
            }
        }
        return out;
    }

    /** An e-deal (EdealsItem keys) at the mall of {@code code}'s last part. */
    private JsonObject edeal(JsonObject e, String code) {
        JsonObject o = e.deepCopy();
        o.remove("codes");
        o.remove("featured");
        o.addProperty("VoucherCode", code);
        o.addProperty("imageLink", image(e));
        o.addProperty("mall_name", mallName(code));
        return o;
    }

    /** Full name of the mall whose code ends {@code voucherCode}, "" for every mall. */
    private String mallName(String voucherCode) {
        JsonObject m = data.find("malls", "mall_name", voucherCode.substring(voucherCode.lastIndexOf('-') + 1));
        return m == null ? "" : text(m.get("full_name"));
    }

    /** A new owned voucher of {@code item} for user {@code user}. */
    private JsonObject issue(int user, String kind, JsonObject item) {
        JsonObject v = item.deepCopy();
        v.remove("grouped");
        int id = nextId++;
        String code = item.has("VoucherCode") ? text(item.get("VoucherCode")) : text(item.get("code"));
        v.addProperty("id", String.valueOf(id));
        v.addProperty("VoucherCode", code);
        v.addProperty("code", code.split("-")[0] + "-" + (100000 + id));
        v.addProperty("kind", kind);
        v.addProperty("type", kind);
        v.addProperty("user_id", user);
        v.addProperty("points", text(item.get("points")));
        v.addProperty("mall", "2".equals(kind) ? (mallName(code).isEmpty() ? "All Malls" : mallName(code)) : text(item.get("location")));
        v.addProperty("validTo", endOfDay(item.get("valid_days").getAsInt()));
        v.addProperty("created_at", now());
        v.addProperty("updated_at", now());
        owned.add(v);
        return v;
    }

    private static String state(JsonObject v) {
        String used = text(v.get("voucherUsedOn"));
        return used != null && !used.isEmpty() ? "used" : text(v.get("validTo")).compareTo(now()) < 0 ? "expired" : "valid";
    }

    /** Vouchers of a kind the user holds (bought, redeemed, or gifted to them), newest first. */
    private List<JsonObject> held(Data.User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : owned) {
            boolean mine = v.get("user_id").getAsInt() == u.id || (v.has("gifted_to") && v.get("gifted_to").getAsInt() == u.id);
            if (mine && kind.equals(text(v.get("kind")))) {
                out.add(0, v);
            }
        }
        return out;
    }

    private List<JsonObject> mine(Data.User u, String kind, boolean valid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : held(u, kind)) {
            if (state(v).equals("valid") == valid) {
                out.add(voucher(v, u));
            }
        }
        return out;
    }

    private JsonObject ownVoucher(Data.User u, String code) {
        for (JsonObject v : owned) {
            if (v.get("user_id").getAsInt() == u.id && code.equals(text(v.get("code")))) {
                return v;
            }
        }
        return null;
    }

    /** A voucher as both Gson and Jackson readers of the app expect it. */
    private static JsonObject voucher(JsonObject v, Data.User viewer) {
        JsonObject o = v.deepCopy();
        for (String k : new String[] {"kind", "valid_days", "image", "gifted_to", "gift_message"}) {
            o.remove(k);
        }
        o.addProperty("image_url", image(v));
        String[][] defaults = {{"mobile_no", ""}, {"voucherUsedOn", ""}, {"redeemedOutletName", ""}, {"mall", ""}, {"is_active", "1"},
                {"VoucherCode", text(v.get("code"))}, {"dollar_value", "0"}, {"cash", "0"}, {"type", "1"}};
        for (String[] d : defaults) {
            if (!o.has(d[0])) {
                o.addProperty(d[0], d[1]);
            }
        }
        if (!o.has("is_hidden")) {
            o.addProperty("is_hidden", false);
        }
        if (!o.has("is_giftable")) {
            o.addProperty("is_giftable", 0);
        }
        if (viewer != null && v.has("gifted_to") && v.get("gifted_to").getAsInt() == viewer.id) {
            o.addProperty("mobile_no", "");
            o.addProperty("is_giftable", 0);
        }
        o.addProperty("isExpired", v.has("user_id") && state(v).equals("expired") ? 1 : 0);
        for (String[] a : ALIASES) {
            for (int i = 1; i < a.length && o.has(a[0]); i++) {
                o.add(a[i], o.get(a[0]));
            }
        }
        return o;
    }

    // ---- limits, redeeming, purchases

    /** Numbers only: the app re-reads {@code data} from its Map.toString(). */
    private JsonObject limits(Data.User u) {
        JsonObject cfg = data.seed.getAsJsonObject("voucher_limits");
        int max = cfg.get("max_evoucher_dollar_limit").getAsInt();
        int daily = cfg.get("max_daily_purchase_dollar_limit").getAsInt();
        int held = 0;
        for (JsonObject v : held(u, "1")) {
            held += state(v).equals("valid") ? number(text(v.get("dollar_value"))) : 0;
        }
        int today = 0;
        for (JsonObject o : orders.values()) {
            if (o.get("user_id").getAsInt() == u.id && "paid".equals(text(o.get("status"))) && text(o.get("date")).startsWith(LocalDate.now().toString())) {
                today += o.get("amount").getAsInt();
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("max_evoucher_dollar_limit", max);
        d.addProperty("max_daily_purchase_dollar_limit", daily);
        d.addProperty("leftover_purchase_limit", Math.max(0, daily - today));
        d.addProperty("voucher_balance", held);
        d.addProperty("voucher_obtainable", Math.max(0, max - held));
        return d;
    }

    private boolean overLimit(Data.User u, int amount) {
        JsonObject limit = limits(u);
        return amount > limit.get("voucher_obtainable").getAsInt() || amount > limit.get("leftover_purchase_limit").getAsInt();
    }

    /** Throws the flat {@code error} body the redeem screens show when points or a limit stop it. */
    private void checkRedeem(Data.User u, JsonObject item, String kind, int qty) throws Reply {
        if (qty < 1) {
            throw Reply.json(400, error("Please choose a quantity"));
        }
        if (number(text(item.get("points"))) * qty > balance(u)) {
            throw Reply.json(400, error("Insufficient points"));
        }
        if ("1".equals(kind) && number(text(item.get("dollar_value"))) * qty > limits(u).get("voucher_obtainable").getAsInt()) {
            throw Reply.json(400, error("You have reached your e-voucher account limit"));
        }
        if ("2".equals(kind)) {
            int had = 0;
            for (JsonObject v : held(u, "2")) {
                had += text(v.get("VoucherCode")).equals(text(item.get("VoucherCode"))) ? 1 : 0;
            }
            if (had + qty > item.get("issuanceLimit").getAsInt()) {
                throw Reply.json(400, error("You have reached the redemption limit for this e-deal"));
            }
        }
    }

    private void redeem(Data.User u, JsonObject item, String kind, int qty) throws Reply {
        checkRedeem(u, item, kind, qty);
        int points = number(text(item.get("points"))) * qty;
        addPoints(u, -points);
        for (int i = 0; i < qty; i++) {
            issue(u.id, kind, item);
        }
        JsonObject e = entry(u.id, "redeem", "Redeemed", text(item.get("title")) + (qty > 1 ? " x " + qty : ""));
        e.addProperty("points", -points);
        e.addProperty("label", "points redeemed");
    }

    private Reply purchase(Call c) throws Reply {
        Data.User u = c.user();
        if (c.json == null || !c.json.isJsonArray() || c.json.getAsJsonArray().size() == 0) {
            return Reply.json(400, error("Please choose the e-vouchers to buy"));
        }
        int amount = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : c.json.getAsJsonArray()) {
            JsonObject v = data.find("evouchers", "code", text(e.getAsJsonObject().get("code")));
            int qty = e.getAsJsonObject().has("quantity") ? e.getAsJsonObject().get("quantity").getAsInt() : 0;
            if (v == null || qty < 1 || number(text(v.get("cash"))) <= 0) {
                return Reply.json(400, error("This e-voucher can't be bought"));
            }
            amount += number(text(v.get("cash"))) * qty;
            items.add(e);
        }
        if (overLimit(u, amount)) {
            return Reply.json(400, error("This purchase is over your e-voucher limit"));
        }
        String ref = UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.add("items", items);
        o.addProperty("amount", amount);
        o.addProperty("status", "pending");
        o.addProperty("date", now());
        orders.put(ref, o);
        JsonObject gw = new JsonObject();
        gw.addProperty("ref_id", ref);
        gw.addProperty("link", base(c) + "/evouchers/pay/" + ref);
        gw.addProperty("return_url", base(c) + "/evouchers/pay/return?ref_id=" + ref);
        JsonObject reply = ok("Proceed to payment");
        reply.add("data", gw);
        return Reply.json(200, reply);
    }

    private JsonObject order(String ref) throws Reply {
        return found(orders.get(ref), "Purchase not found");
    }

    /** The payment page; a finished page sends the browser on to the return URL the app watches. */
    private Reply payPage(JsonObject o, Call c, String done) {
        String back = base(c) + "/evouchers/pay/return?ref_id=" + c.group(1);
        if (done != null) {
            return Reply.html("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body><p>" + done
                    + "</p><a id=\"return\" href=\"" + back + "\">Return to the app</a><script>location.href='" + back + "';</script></body></html>");
        }
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject v = data.find("evouchers", "code", text(e.getAsJsonObject().get("code")));
            rows.append("<li>").append(e.getAsJsonObject().get("quantity").getAsInt()).append(" x ").append(text(v.get("title"))).append("</li>");
        }
        String form = "<form method=\"post\"><input type=\"hidden\" name=\"action\" value=\"%s\"><button id=\"%s\" type=\"submit\">%s</button></form>";
        return Reply.html("<html><body><h1>Payment</h1><ul>" + rows + "</ul><p>Total: $" + o.get("amount").getAsInt() + "</p>"
                + ("pending".equals(text(o.get("status"))) ? String.format(form, "pay", "pay", "Pay $" + o.get("amount").getAsInt()) + String.format(form, "cancel", "cancel", "Cancel")
                : "<p>This payment is " + text(o.get("status")) + ".</p>") + "</body></html>");
    }

    private Reply pay(Call c) throws Reply {
        JsonObject o = order(c.group(1));
        if (!"pending".equals(text(o.get("status")))) {
            return payPage(o, c, "This payment is already " + text(o.get("status")) + ".");
        }
        boolean over = overLimit(data.users.get(o.get("user_id").getAsInt() - 1), o.get("amount").getAsInt());
        if (!"pay".equals(c.param("action")) || over) {
            o.addProperty("status", "cancelled");
            return payPage(o, c, over ? "This purchase is now over your e-voucher limit." : "Payment cancelled.");
        }
        o.addProperty("status", "paid");
        o.addProperty("date", now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject v = data.find("evouchers", "code", text(e.getAsJsonObject().get("code")));
            for (int i = 0; i < e.getAsJsonObject().get("quantity").getAsInt(); i++) {
                issue(o.get("user_id").getAsInt(), "1", v);
            }
        }
        return payPage(o, c, "Payment successful.");
    }

    // ---- QR codes, gifts, promo codes

    /** A PNG QR code of the voucher code or the member's card number, after the account password check. */
    private Reply qrCode(Call c) throws Exception {
        Data.User u = c.user();
        if (!data.checkPassword(u, c.param("password"))) {
            return Reply.json(400, error("You have entered an invalid password"));
        }
        String no = c.param("voucher_no");
        String content = u.get("card_no");
        if (no != null && !no.isEmpty()) {
            JsonObject v = null;
            for (JsonObject h : owned) {
                boolean holder = h.has("gifted_to") ? h.get("gifted_to").getAsInt() == u.id : h.get("user_id").getAsInt() == u.id;
                v = holder && no.equals(text(h.get("code"))) ? h : v;
            }
            if (v == null || !state(v).equals("valid")) {
                return Reply.json(404, error("This voucher can't be used"));
            }
            content = no;
        }
        BitMatrix m = new QRCodeWriter().encode(content + " " + System.currentTimeMillis() / 1000, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private Reply gift(Call c) throws Reply {
        Data.User u = c.user();
        String mobile = c.required("mobile_no");
        JsonObject v = ownVoucher(u, c.required("evoucher_code"));
        if (v == null || !state(v).equals("valid")) {
            return Reply.json(400, error("This voucher can't be gifted"));
        }
        if (number(text(v.get("is_giftable"))) != 1 || v.has("mobile_no")) {
            return Reply.json(400, error("This voucher can't be gifted"));
        }
        if (mobile.equals(u.get("mobile_no"))) {
            return Reply.json(400, error("You can't gift a voucher to yourself"));
        }
        Data.User to = data.findUser("mobile_no", mobile);
        v.addProperty("mobile_no", mobile);
        v.addProperty("gift_message", c.param("message"));
        v.addProperty("updated_at", now());
        if (to != null) {
            v.addProperty("gifted_to", to.id);
        }
        server.log.println("backend: gift of " + text(v.get("code")) + " to " + mobile + ": " + c.param("message"));
        return Reply.json(200, ok("Your gift has been sent"));
    }

    private Reply promoCode(Call c) throws Reply {
        Data.User u = c.user();
        JsonObject p = null;
        for (JsonElement e : data.list("promo_codes")) {
            p = e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(c.required("promo_code")) ? e.getAsJsonObject() : p;
        }
        if (p == null || !usedPromos.add(u.id + "/" + text(p.get("code")))) {
            return Reply.json(400, error(p == null ? "This promo code is not valid" : "You have already used this promo code"));
        }
        int type = p.get("promo_type").getAsInt();
        if (type == 1) {
            issue(u.id, "1", catalogue("1", text(p.get("evoucher"))));
        } else {
            addPoints(u, p.get("points").getAsInt());
            JsonObject e = entry(u.id, "bonus", "Bonus", "Promo code " + text(p.get("code")));
            e.addProperty("points", p.get("points").getAsInt());
            e.addProperty("label", "bonus points");
        }
        JsonObject d = new JsonObject();
        d.addProperty("promo_type", type);
        JsonObject reply = ok("Promo code redeemed");
        reply.add("data", d);
        return Reply.json(200, reply);
    }

    private Reply edeals(Call c) throws Reply {
        c.user();
        String mall = c.param("mall") == null || c.param("mall").equals("All Malls") ? "" : c.param("mall");
        String category = c.param("category") == null || c.param("category").equals("All") ? "" : c.param("category");
        List<JsonObject> deals = new ArrayList<>();
        JsonArray featured = new JsonArray();
        List<String> categories = new ArrayList<>(List.of("All"));
        for (JsonElement e : data.list("edeals")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray codes = d.getAsJsonArray("codes");
            JsonObject item = edeal(d, codes.get(0).getAsString());
            JsonArray grouped = new JsonArray();
            boolean atMall = mall.isEmpty();
            for (int i = 0; i < codes.size(); i++) {
                String at = mallName(codes.get(i).getAsString());
                atMall |= at.isEmpty() || at.equals(mall);
                if (i > 0) {
                    grouped.add(edeal(d, codes.get(i).getAsString()));
                }
            }
            item.add("grouped", grouped);
            if (!categories.contains(text(d.get("type")))) {
                categories.add(text(d.get("type")));
            }
            if (d.get("featured").getAsBoolean()) {
                featured.add(item);
            }
            if (atMall && (category.isEmpty() || category.equals(text(d.get("type"))))) {
                deals.add(item);
            }
        }
        Comparator<JsonObject> order = "3".equals(c.param("sorting")) || "4".equals(c.param("sorting"))
                ? Comparator.comparingInt(d -> d.get("points").getAsInt()) : Comparator.comparing(d -> text(d.get("title")));
        deals.sort("2".equals(c.param("sorting")) || "4".equals(c.param("sorting")) ? order.reversed() : order);
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        deals.forEach(list::add);
        d.add("deals", list);
        d.add("category", BackendServer.GSON.toJsonTree(categories));
        d.add("home_featured", featured);
        d.add("amperkz_featured", featured);
        d.add("edeal_featured", featured);
        JsonObject reply = ok("E-deals");
        reply.add("data", d);
        return Reply.json(200, reply);
    }

    // ---- car park

    /** A mall's record with its lots moving every two minutes around the seeded figure. */
    private static JsonObject lots(JsonObject m) {
        JsonObject o = m.deepCopy();
        LocalDateTime slot = LocalDateTime.now().withSecond(0).withNano(0);
        slot = slot.minusMinutes(slot.getMinute() % 2);
        int base = number(text(m.get("lots_available")));
        int lots = !m.has("is_available") || m.get("is_available").getAsBoolean() ? Math.max(0, base + Math.floorMod((text(m.get("mall_name")) + slot).hashCode(), 21) - 10) : 0;
        o.addProperty("lots_available", String.valueOf(lots));
        o.addProperty("updated_at", slot.format(TIME));
        return o;
    }

    private String checkIu(Data.User u, String iu) throws Reply {
        if (iu == null || !iu.trim().matches("\\d{10}")) {
            throw iuReply(400, "Please enter a valid 10-digit IU number", "");
        }
        for (Map.Entry<Integer, String> e : iuNumbers.entrySet()) {
            if (e.getValue().equals(iu.trim()) && e.getKey() != u.id) {
                throw iuReply(400, "This IU number is registered to another account", "");
            }
        }
        return iu.trim();
    }

    private static Reply iuReply(int status, String message, String iu) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        if (status != 200) {
            o.addProperty("error", message);
        }
        JsonObject d = new JsonObject();
        d.addProperty("iu", iu);
        o.add("data", d);
        return Reply.json(status, o);
    }

    /** 20 points make $0.10 of car-park credit, expiring at the end of next year. */
    private Reply convert(Call c) throws Reply {
        Data.User u = c.user();
        int points = number(c.param("points_to_be_deducted"));
        if (points < 20) {
            return Reply.json(400, error("Please choose at least 20 points"));
        }
        if (points > balance(u)) {
            return Reply.json(400, error("Insufficient points"));
        }
        addPoints(u, -points);
        credit(u, points);
        JsonObject e = entry(u.id, "convert", "Converted", "Converted to Carpark$");
        e.addProperty("points", -points);
        e.addProperty("label", "points redeemed");
        double total = 0;
        for (JsonElement w : u.profile.getAsJsonArray("carpark")) {
            total += Double.parseDouble(w.getAsJsonObject().get("balance").getAsString());
        }
        JsonObject d = new JsonObject();
        d.addProperty("balance", money(total));
        JsonObject reply = ok("Your points have been converted");
        reply.add("data", d);
        return Reply.json(200, reply);
    }

    /** Credits the profile's car-park wallet ({type, balance, date} only) and records the conversion. */
    private JsonObject credit(Data.User u, int points) {
        double value = points / 200.0;
        String expiry = LocalDate.now().plusYears(1).withMonth(12).withDayOfMonth(31).toString();
        JsonElement w = u.profile.get("carpark");
        JsonArray wallet = w != null && w.isJsonArray() ? w.getAsJsonArray() : new JsonArray();
        u.profile.add("carpark", wallet);
        JsonObject slot = null;
        for (JsonElement e : wallet) {
            slot = e.getAsJsonObject().get("date").getAsString().equals(expiry) ? e.getAsJsonObject() : slot;
        }
        if (slot == null) {
            slot = new JsonObject();
            slot.addProperty("type", "Carpark$");
            slot.addProperty("balance", "0.00");
            slot.addProperty("date", expiry);
            wallet.add(slot);
        }
        slot.addProperty("balance", money(Double.parseDouble(slot.get("balance").getAsString()) + value));
        JsonObject h = new JsonObject();
        h.addProperty("user_id", u.id);
        h.addProperty("points", points);
        h.addProperty("value", money(value));
        h.addProperty("date", now());
        carpark.add(h);
        return h;
    }

    // ---- receipts and history

    private JsonObject entry(int user, String kind, String status, String title) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId++);
        e.addProperty("user_id", user);
        e.addProperty("kind", kind);
        e.addProperty("status", status);
        e.addProperty("title", title);
        e.addProperty("points", 0);
        e.addProperty("amount", "0.00");
        e.addProperty("date", now());
        ledger.add(e);
        return e;
    }

    private static boolean isReceipt(JsonObject e) {
        return "receipt".equals(text(e.get("kind")));
    }

    private Reply submitReceipt(Call c, String image) throws Reply {
        Data.User u = c.user();
        if (image == null || image.trim().isEmpty() || !image.startsWith("http") && !images.containsKey(image)) {
            return Reply.json(400, error("Missing receipt image"));
        }
        JsonObject r = entry(u.id, "receipt", "pending", "Receipt");
        r.addProperty("receipt_url", image.startsWith("http") ? image : base(c) + "/receipts/images/" + image);
        for (String k : new String[] {"store", "mall", "reason"}) {
            r.addProperty(k, "");
        }
        return Reply.json(200, ok("Your receipt has been submitted and will be processed within 3 working days"));
    }

    private JsonObject receipt(Data.User u, String id) throws Reply {
        for (JsonObject e : ledger) {
            if (isReceipt(e) && e.get("user_id").getAsInt() == u.id && e.get("id").getAsString().equals(id)) {
                return e;
            }
        }
        throw Reply.json(404, error("Receipt not found"));
    }

    /** History rows, newest first, with the keys of the app's Gson ({@code old} false) or Jackson history screens. */
    private List<JsonObject> rows(Data.User u, Predicate<JsonObject> keep, boolean old) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : ledger) {
            if (e.get("user_id").getAsInt() != u.id || !keep.test(e)) {
                continue;
            }
            boolean receipt = isReceipt(e);
            String status = text(e.get("status"));
            int points = e.get("points").getAsInt();
            JsonObject r = new JsonObject();
            String id = e.get("id").getAsString();
            String date = text(e.get("date"));
            String store = receipt ? text(e.get("store")) : "";
            String mall = receipt ? text(e.get("mall")) : "";
            String[][] keys = {{"id", id}, {"receipt_id", id}, {"receiptId", id},
                    {"status", !old ? status : !receipt ? "" : status.equals("rejected") || status.equals("appeal") ? "declined" : status},
                    {"description", old && !receipt ? text(e.get("label")) : receipt ? "Receipt #" + id : text(e.get("title"))},
                    {"action_time", date}, {"transact_datetime", date}, {"transact_date", date.substring(0, 10)}, {"transact_time", date.substring(11)},
                    {"outlet_name", store}, {"store", store}, {"mall_name", mall}, {"mall", mall},
                    {"point", String.valueOf(points)}, {"points_awarded", String.valueOf(points)}, {"content", (points > 0 ? "+" : "") + points},
                    {"spendingAmt", text(e.get("amount"))}, {"amount_spent", text(e.get("amount"))}, {"receiptAmount", text(e.get("amount"))},
                    {"receipt_amount", text(e.get("amount"))}, {"value", text(e.get("amount"))},
                    {"receiptURL", receipt ? text(e.get("receipt_url")) : ""}, {"receipt_url", receipt ? text(e.get("receipt_url")) : ""},
                    {"message", receipt ? text(e.get("reason")) : ""}, {"reason", receipt ? text(e.get("reason")) : ""},
                    {"notes", receipt ? mall + "\n" + store : text(e.get("title"))}, {"IU", iuNumbers.getOrDefault(u.id, "")}};
            for (String[] k : keys) {
                r.addProperty(k[0], k[1]);
            }
            out.add(0, r);
        }
        return out;
    }

    // ---- helpers

    private static JsonObject found(JsonObject o, String missing) throws Reply {
        if (o == null) {
            throw Reply.json(404, error(missing));
        }
        return o;
    }

    /** {message, data}; no "status": VoucherData is a Voucher, whose int status would take it. */
    private static Reply envelope(String message, Object rows) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("data", BackendServer.GSON.toJsonTree(rows));
        return Reply.json(200, o);
    }

    /** Page {@code page} (from 1) of ten. */
    private static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int p = Math.max(1, number(c.param("page")));
        return rows.subList(Math.min(rows.size(), (p - 1) * PAGE_SIZE), Math.min(rows.size(), p * PAGE_SIZE));
    }

    /** The API base on the host (and port) the call came to. */
    private static String base(Call c) {
        return "https://" + c.header("Host") + "/api/1.0";
    }

    private static String image(JsonObject v) {
        return v.has("image") ? "https://api.example/images/" + text(v.get("image")) + ".png" : text(v.get("image_url"));
    }

    static int number(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    private static String endOfDay(int days) {
        return LocalDate.now().plusDays(days) + " 23:59:59";
    }
}
