/*
 * Static helpers that validate and format user input and keep app state in SharedPreferences,
 * mostly as Gson JSON. Most flags and values live in one main preference file, while the selected
 * mall, promotion filter, recent searches, shopping interests and the stored time each have their
 * own file. The profile is stored in two formats chosen by the UPDATED_STORAGE flag: saveProfile
 * writes encrypted JSON and then sets the flag, and getProfile reads plain JSON until the flag is
 * set and decrypts after that. Widget selections are comma-separated ids that pass through
 * normalizeWidgetSelection on both save and load. Recent searches are saved under index-prefixed
 * keys so that a sorted reload gives back the saved order.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.PreferenceOption;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.PromotionFilter;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.model.Widget;
import com.braravia.asiamalls.model.WidgetConstant;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Linear scan over the whole array; an empty array always gives false.
     */
    public static boolean containsValue(int[] a, int key) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == key)
                return true;
        }

        return false;
    }

    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank, so "   " returns true, as does null.
        return (str == null || str.trim().equals(""));
    }

    /**
     * Delegates to isBlank, so whitespace-only text also counts as empty here, unlike
     * TextUtils.isEmpty.
     */
    public static boolean isEmpty(String str) { return isBlank(str); }

    public static boolean isEmailAddress(String email) {
        // Needs non-blank text that Android's EMAIL_ADDRESS pattern matches in full; this is a
        // different and looser rule than isValidEmail below.
        if ((!isBlank(email)) && (Patterns.EMAIL_ADDRESS.matcher(email).matches()))
            return true;
        else
            return false;
    }

    /**
     * True only for exactly six characters that Long.parseLong accepts: "123456" gives true,
     * "12345" gives false on length, and "12a456" fails the parse.
     */
    public static boolean isSixDigitNumber(String str) {
        boolean isNumber = false;
        boolean isSixDigit = false;

        if (str.length() == 6)
            isSixDigit = true;

        if (isSixDigit) {
            try {
                // The parsed value is thrown away; parsing only checks the text, and a leading
                // sign is accepted, so "-12345" also passes.
                Long.parseLong(str);
                isNumber = true;
            } catch (Exception e) {
            }
        }

        return isNumber;
    }

    public static int toInt(String n) { return parseIntSafe(n); }

    /**
     * Gives 0 for null, blank, non-numeric or out-of-int-range input, so a returned 0 cannot be
     * told apart from a real "0".
     */
    public static int parseIntSafe(String n) {
        int retVal = 0;

        if (!isBlank(n)) {
            try {
                retVal = Integer.parseInt(n);
            } catch (Exception ex) {
            }
        }

        return retVal;
    }

    public static boolean isValidPhoneNo(String str) { return isMobileNumber(str); }

    /**
     * Only length and leading characters are checked, not that the rest are digits: "91234567" and
     * "60123456" pass, "71234567" fails on prefix, and "9123456" fails on length.
     */
    public static boolean isMobileNumber(String str) {
        boolean isMobileNo = false;
        boolean isEigtDigit = false;

        if (str.length() == 8)
            isEigtDigit = true;

        if (isEigtDigit) {
            if (str.startsWith("8") || str.startsWith("9") || str.startsWith("60"))
                isMobileNo = true;
        }

        return isMobileNo;
    }

    public static boolean isStrongPassword(String str) {
        // Lookaheads need at least one lowercase letter, one uppercase letter, one digit and one
        // listed symbol; the final class allows only those characters, with eight or more in
        // total.
        String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%&*()_+=|<>?{}~/'`^\\[\\]-])[A-Za-z\\d!@#$%&*()_+=|<>?{}~/'`^\\[\\]-]{8,}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        boolean isMatch = m.matches();

        return isMatch;
    }

    /**
     * Gives the index letter for a list: text starting with a digit or '-' maps to "#", so "42nd
     * Street" gives "#", while "apple" gives "a".
     */
    public static String firstCharacter(String text) {
        String character = "";

        // Blank input comes back unchanged, so null stays null and whitespace stays whitespace.
        if (AppUtils.isBlank(text))
            return text;
        else {
            character = text.substring(0, 1);
            character = (Pattern.compile("[0-9]").matcher(character).matches() || character.equals("-")) ? "#" : character;
        }

        return character;
    }

    public static String formatCount(int c) {
        // Grouping pattern with no decimals: 1234567 becomes "1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(c);
    }

    public static String formatInteger(String n) {
        try {
            // Text that is not an int, including null and decimals such as "12.5", ends in the
            // catch and gives "".
            int value = Integer.parseInt(n);
            DecimalFormat formatter = new DecimalFormat("#,###");

            return formatter.format(value);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String formatDecimal(String n) {
        try {
            double value = Double.parseDouble(n);
            // Always two decimals: "1234.5" becomes "1,234.50"; unparsable or null input gives "".
            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            return formatter.format(value);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getFullName(Profile prof) {
        String name = "";

        // First and last name joined with one space, whatever their content.
        name = prof.getFirstName() + " " + prof.getLastName();

        return name;
    }

    public static boolean isFreshInstallation(Context context) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        // Only the presence of FRESH_INSTALLATION matters, not its value; the answer stays true
        // until some value is stored under it.
        return !pref.contains("FRESH_INSTALLATION");
    }

    public static void clearWidgetPreferences(Context context) {
        // Drops only the saved selection, so getWidgets falls back to its default list afterwards.
        context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).edit().remove("NEW_WIDGET_SELECTION").apply();
    }

    public static void saveWidgetSelection(Context context, String widgetIds) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Blank input writes nothing and leaves the previous selection in place.
        if (!AppUtils.isBlank(widgetIds)) {
            // Normalized before storing, so the saved string never carries id 1 or 3 while a free
            // id remains.
            widgetIds = normalizeWidgetSelection(widgetIds);
            SharedPreferences prefOld = context.getSharedPreferences("NEW_WIDGET_SELECTION", Context.MODE_PRIVATE);

            // Empties a separate preference file of that name; the new value itself goes to the
            // main file below.
            prefOld.edit().clear().apply();
            editor.putString("NEW_WIDGET_SELECTION", widgetIds);
            editor.apply();
        }
    }

    // Widget ids 1 and 3 are replaced by the first id from 1..8 that is neither 1 nor 3 and not yet selected.
    public static String normalizeWidgetSelection(String ids) {
        String retVal = "";
        // Input must be comma-separated integers; any part Integer.valueOf rejects, including the
        // single part of an empty string, throws NumberFormatException.
        String[] parts = ids.split(",");
        int[] widgetIds = new int[parts.length];

        for (int i = 0; i < widgetIds.length; i++) {
            widgetIds[i] = Integer.valueOf(parts[i]);
        }

        // Only the first 1 is replaced. Trace "1,2,3,4": 2 is taken, 4 is taken, so 5 replaces 1,
        // giving "5,2,3,4".
        if (AppUtils.containsValue(widgetIds, 1)) {
            for (int i = 0; i < widgetIds.length; i++) {
                if (widgetIds[i] == 1) {
                    for (int j = 1; j <= 8; j++) {
                        // If 2 and 4 to 8 are all selected already, no candidate fits and the slot
                        // keeps its old id.
                        if (j != 1 && j != 3 && (!AppUtils.containsValue(widgetIds, j))) {
                            widgetIds[i] = j;
                            break;
                        }
                    }

                    break;
                }
            }
        }

        // Runs after the pass for 1, so the id just given to that slot counts as taken: "5,2,3,4"
        // becomes "5,2,6,4".
        if (AppUtils.containsValue(widgetIds, 3)) {
            for (int i = 0; i < widgetIds.length; i++) {
                if (widgetIds[i] == 3) {
                    for (int j = 1; j <= 8; j++) {
                        if (j != 1 && j != 3 && (!AppUtils.containsValue(widgetIds, j))) {
                            widgetIds[i] = j;
                            break;
                        }
                    }

                    break;
                }
            }
        }

        StringBuilder widgetIdStr = new StringBuilder();

        for (int i = 0; i < widgetIds.length; i++) {
            widgetIdStr.append(widgetIds[i]).append(",");
        }

        retVal = widgetIdStr.toString();
        // Drops the trailing comma; the string is never empty here, because split always yields at
        // least one part.
        retVal = retVal.substring(0, retVal.length() - 1);

        return retVal;
    }

    public static Map<Integer, Widget> getWidgets(Context context) {

        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        // With nothing saved, the default selection "2,4,5,6" is used.
        String widgetIds = pref.getString("NEW_WIDGET_SELECTION", "2,4,5,6");
        widgetIds = normalizeWidgetSelection(widgetIds);

        Map<Integer, Widget> widgetMap = new HashMap<>();
        String[] parts = widgetIds.split(",");
        List<Widget> widgets = new ArrayList<>();
        // The application object must be a DataController, otherwise the cast throws
        // ClassCastException.
        WidgetConstant wc = ((DataController) context.getApplicationContext()).widgetConstant;

        // Builds all eight widgets from parallel arrays, using index i - 1 for id i, so every
        // array needs at least eight entries.
        for (int i = 1; i <= 8; i++) {
            Widget w = new Widget();
            w.setId(i);
            w.setIconName(wc.getIcons()[i - 1]);
            w.setTitle(wc.getTitles()[i - 1]);
            w.setOfflineData(wc.getHomeWidgetOfflineDataList()[i - 1]);
            w.setLiveData(wc.getHomeWidgetLiveDataList()[i - 1]);
            w.setHomeTitle(wc.getHomeWidgetTitleList()[i - 1]);
            w.setHomeIcon(wc.getHomeWidgetIconList()[i - 1]);
            w.setDescription(wc.getDescs()[i - 1]);
            widgets.add(w);
        }

        Map<Integer, Widget> allWidgets = new HashMap<>();
        for (Widget w : widgets) {
            allWidgets.put(w.getId(), w);
        }

        for (int i = 0; i < parts.length; i++) {
            // Ids outside 1 to 8 map to null, duplicate ids collapse to one key, and the HashMap
            // keeps no selection order.
            widgetMap.put(Integer.valueOf(parts[i]), allWidgets.get(Integer.valueOf(parts[i])));
        }

        return widgetMap;
    }

    public static void saveProfile(Context context, Profile profile) {
        String str = "";

        // A null profile is stored as "", which getProfile reads as no profile.
        if (profile != null) {
            str = new Gson().toJson(profile);
        }

        try {
            SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            if (!isBlank(str))
                editor.putString("PROFILE", ProfileCrypter.getInstance(context).encrypt(context, str));
            else
                editor.putString("PROFILE", "");

            editor.apply();

            // Must run after the encrypted write, so that later getProfile calls take the
            // decrypting branch.
            markStorageUpdated(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Profile getProfile(Context context) {
        Profile retVal = null;
        // The flag picks the format: false means plain JSON from before encryption, true means
        // ProfileCrypter output.
        boolean isStorageUpdated = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).getBoolean("UPDATED_STORAGE", false);

        if (!isStorageUpdated) {
            // Plain-JSON branch; a parse error here is not caught and reaches the caller.
            SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
            String profileStr = pref.getString("PROFILE", null);

            if ((!isBlank(profileStr))) {
                retVal = (new Gson()).fromJson(profileStr, Profile.class);
            }
        } else {
            // Decryption or parse failures are printed and swallowed, leaving null, which callers
            // see as no profile.
            try {
                SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
                String enc = pref.getString("PROFILE", null);

                if (!isBlank(enc)) {
                    String str = ProfileCrypter.getInstance(context).decrypt(context, enc);

                    if (!isBlank(str))
                        retVal = (new Gson()).fromJson(str, Profile.class);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return retVal;
    }

    public static boolean hasProfile(Context context) {
        // Does a full read, including decryption when the flag is set, just to test for presence.
        Profile profile = getProfile(context);

        return profile != null;
    }

    public static void saveMall(Context context, Mall mall) {
        SharedPreferences pref = context.getSharedPreferences("MALL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Overwrites any earlier mall under one key; only one mall is kept at a time.
        editor.putString("MALL_SELECTED", (new Gson()).toJson(mall));
        editor.apply();
    }

    public static Mall getSelectedMall(Context context) {
        Mall retVal = null;
        SharedPreferences pref = context.getSharedPreferences("MALL", Context.MODE_PRIVATE);

        // Returns null when no mall was saved or the stored text is blank.
        if (pref.contains("MALL_SELECTED")) {
            String malStr = pref.getString("MALL_SELECTED", null);

            if (!isBlank(malStr))
                retVal = (new Gson()).fromJson(malStr, Mall.class);
        }

        return retVal;
    }

    public static void setTutorialDone(Context context, boolean enabled) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("TUTORIAL_DONE", enabled);
        editor.apply();
    }

    public static int getLastNotificationId(Context context) {
        int id = 0;
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        if (pref.contains("LAST_NOTIFICATION_ID")) {
            // Stays 0 when nothing was stored yet.
            id = pref.getInt("LAST_NOTIFICATION_ID", 0);
        }

        return id;
    }

    public static void setLastNotificationId(Context context, int id) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("LAST_NOTIFICATION_ID", id);
        editor.apply();
    }

    public static String getPlayerId(Context context) {
        String playerId = "";
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        if (pref.contains("PLAYER_ID")) {
            // An empty string means no player id was stored.
            playerId = pref.getString("PLAYER_ID", "");
        }

        return playerId;
    }

    public static long getCurrentMilesTime(Context context) {
        long currTime = 0;
        // Read from its own preference file; 0 when no time was stored.
        SharedPreferences pref = context.getSharedPreferences("CURRENT_TIME", Context.MODE_PRIVATE);

        if (pref.contains("CURRENT_MILES_TIME")) {
            currTime = pref.getLong("CURRENT_MILES_TIME", 0);
        }

        return currTime;
    }

    /**
     * Moves the item to the front of the history: any entry with the same id is dropped, then at
     * most four older entries follow, for five in total.
     */
    public static void saveRecentSearch(Context context, BaseSearchInfo item) {
        List<BaseSearchInfo> listRecentSearch = getRecentSearches(context);
        List<BaseSearchInfo> listMerged = new ArrayList<>();
        List<BaseSearchInfo> listTruncated = new ArrayList<>();

        if (listRecentSearch.size() > 0) {
            for (BaseSearchInfo bsi : listRecentSearch) {
                if (bsi.getId() == item.getId()) {
                    // The break must follow the remove, because continuing a for-each after
                    // changing the list throws ConcurrentModificationException.
                    listRecentSearch.remove(bsi);
                    break;
                }
            }

            if (listRecentSearch.size() <= 5) {
                // Keeps at most four older entries: five saved give the first four, three saved
                // give all three, for at most five after the new item.
                int size = listRecentSearch.size() == 5 ? 4 : listRecentSearch.size();
                listTruncated = listRecentSearch.subList(0, size);
            }
        }

        // Only Store and HappeningItem are merged; any other type leaves the merged list empty, so
        // the clear below leaves no saved searches.
        if (item instanceof Store) {
            listMerged.add(0, (Store) item);
            listMerged.addAll(listTruncated);
        } else if (item instanceof HappeningItem) {
            listMerged.add(0, (HappeningItem) item);
            listMerged.addAll(listTruncated);
        }

        SharedPreferences pref = context.getSharedPreferences("RECENT_SEARCHES_SIDE_", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        // Clears the file first so that keys at higher indexes from a longer old list do not
        // survive.
        pref.edit().clear().apply();

        editor = pref.edit();

        for (int i = 0; i < listMerged.size(); i++) {
            BaseSearchInfo bi = listMerged.get(i);
            if (bi instanceof Store) {
                // The index prefix keeps the order, and the suffix tells getRecentSearches which
                // type to parse back.
                String key = String.valueOf(i) + "_store";
                Type targetType = new StoreTypeToken().getType();

                editor.putString(key, (new Gson()).toJson(bi, targetType));
                editor.apply();
            } else {
                String key = String.valueOf(i) + "_event";
                Type targetType = new HappeningItemTypeToken().getType();

                editor.putString(key, (new Gson()).toJson(bi, targetType));
                editor.commit();
            }
        }
    }

    public static List<BaseSearchInfo> getRecentSearches(Context context) {
        SharedPreferences pref = context.getSharedPreferences("RECENT_SEARCHES_SIDE_", Context.MODE_PRIVATE);
        // TreeMap sorts keys as strings: "0_store", "1_event", "2_store" come back in saved order,
        // since indexes stay single digits.
        TreeMap<?, ?> map = new TreeMap<>(pref.getAll());
        List<BaseSearchInfo> list = new ArrayList<>();

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = entry.getValue().toString();
            // Keys with neither "store" nor "event" in them are skipped.
            if (key.toLowerCase().contains("store")) {
                Type targetType = new StoreAltTypeToken().getType();
                list.add((Store) (new Gson()).fromJson(value, targetType));
            } else if (key.toLowerCase().contains("event")) {
                Type targetType = new HappeningItemAltTypeToken().getType();
                list.add((HappeningItem) (new Gson()).fromJson(value, targetType));
            }
        }

        return list;
    }

    public static void saveShoppingInterest(Context context, PreferenceOption poi) {
        SharedPreferences pref = context.getSharedPreferences("SHOPPING_INTERESTS_SELECTED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Keyed by the id as text, so saving the same option again replaces the stored one.
        editor.putString(String.valueOf(poi.getId()), (new Gson()).toJson(poi));
        editor.apply();
    }

    public static void removeShoppingInterest(Context context, PreferenceOption poi) {
        SharedPreferences pref = context.getSharedPreferences("SHOPPING_INTERESTS_SELECTED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Removes by id only; the other fields of the option play no part.
        editor.remove(String.valueOf(poi.getId()));
        editor.apply();
    }

    public static Map<Integer, PreferenceOption> getShoppingInterests(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SHOPPING_INTERESTS_SELECTED", Context.MODE_PRIVATE);
        Map<?, ?> map = pref.getAll();
        Map<Integer, PreferenceOption> interests = new HashMap<>();

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = entry.getValue().toString();
            PreferenceOption poi = (new Gson()).fromJson(value, PreferenceOption.class);
            // Keys are parsed back to Integer; a non-numeric key would throw
            // NumberFormatException.
            interests.put(Integer.valueOf(key), poi);
        }

        return interests;
    }

    public static String getShoppingInterestIds(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SHOPPING_INTERESTS_SELECTED", Context.MODE_PRIVATE);
        Map<?, ?> map = pref.getAll();
        String ids = "";

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = entry.getValue().toString();
            PreferenceOption poi = (new Gson()).fromJson(value, PreferenceOption.class);
            // Ids are joined in the order getAll returns them, which is not a set order.
            ids += poi.getId() + ",";
        }

        // Trims the trailing comma; with no stored interests the result is "".
        if (ids.length() != 0 && ids.length() != 1) {
            ids = ids.substring(0, ids.length() - 1);
        } else {
            ids = "";
        }

        return ids;
    }

    public static void clearShoppingInterests(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SHOPPING_INTERESTS_SELECTED", Context.MODE_PRIVATE);
        // Removes every stored interest at once.
        pref.edit().clear().apply();
    }

    public static void savePromotionFilter(Context context, PromotionFilter filter) {
        SharedPreferences pref = context.getSharedPreferences("PROMOTION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("PROMOTION_FILTER_SELECTED", (new Gson()).toJson(filter));
        editor.apply();
    }

    public static PromotionFilter getPromotionFilter(Context context) {
        PromotionFilter retVal = null;
        SharedPreferences pref = context.getSharedPreferences("PROMOTION", Context.MODE_PRIVATE);

        // Returns null when no filter was saved or the stored text is blank.
        if (pref.contains("PROMOTION_FILTER_SELECTED")) {
            String filterStr = pref.getString("PROMOTION_FILTER_SELECTED", null);

            if (!isBlank(filterStr))
                retVal = (new Gson()).fromJson(filterStr, PromotionFilter.class);
        }

        return retVal;
    }

    /**
     * Once set, getProfile always decrypts; nothing in this class clears the flag.
     */
    public static void markStorageUpdated(Context context) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("UPDATED_STORAGE", true);
        editor.apply();
    }

    /**
     * Type picks the key: 0 articles, 1 events and news, 2 offers, each defaulting to 1; 5 dining
     * and 6 services default to 0; any other type reads the store key and gives -1 when it is
     * absent.
     */
    public static int getCategorySelected(Context context, int type) {
        int retVal = 0;
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        if (type == 0) {
            if (pref.contains("ARTICLE_CATEGORY_SELECTED"))
                retVal = pref.getInt("ARTICLE_CATEGORY_SELECTED", 1);
            else
                retVal = 1;
        } else if (type == 1) {
            if (pref.contains("EVENT_AND_NEWS_CATEGORY_SELECTED"))
                retVal = pref.getInt("EVENT_AND_NEWS_CATEGORY_SELECTED", 1);
            else
                retVal = 1;
        } else if (type == 2) {
            if (pref.contains("OFFER_CATEGORY_SELECTED"))
                retVal = pref.getInt("OFFER_CATEGORY_SELECTED", 1);
            else
                retVal = 1;
        } else if (type == 5) {
            if (pref.contains("DINING_category_SELECTED"))
                retVal = pref.getInt("DINING_category_SELECTED", 0);
            else
                retVal = 0;
        } else if (type == 6) {
            if (pref.contains("SERVICES_category_SELECTED"))
                retVal = pref.getInt("SERVICES_category_SELECTED", 0);
            else
                retVal = 0;
        } else {
            if (pref.contains("STORE_CATEGORY_SELECTED"))
                retVal = pref.getInt("STORE_CATEGORY_SELECTED", 0);
            else
                retVal = -1;
        }

        return retVal;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Local part of word characters and listed symbols with dot-separated runs, then one or
        // more domain labels ending in a 2 to 6 letter top-level part.
        final String EMAIL_PATTERN =
                "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)"
                        + "+[a-zA-Z]{2,6}$";

        Pattern emailPattern = Pattern.compile(EMAIL_PATTERN);

        // Null or empty input is rejected before matching; whitespace-only text still goes to the
        // pattern, where it fails.
        return !TextUtils.isEmpty(target) && emailPattern.matcher(target).matches();
    }

    public static void setTransitionPhase(Context context, int i) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("TRANSITION_PHASE", i);
        editor.apply();
    }

    public static int getTransitionPhase(Context context) {
        int phase = 0;
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        if (pref.contains("TRANSITION_PHASE")) {
            // Stays 0 when no phase was stored.
            phase = pref.getInt("TRANSITION_PHASE", 0);
        }

        return phase;
    }

    public static void setTransitionConsentClicked(Context context, boolean b) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("TRANSITION_CONSENT_CLICKED", b);
        editor.apply();
    }

    public static void setTransitionBlackoutDate(Context context, String dateStr) {
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Stored exactly as passed; no date format is checked.
        editor.putString("TRANSITION_BLACKOUT_DATE", dateStr);
        editor.apply();
    }

    public static String getTransitionBlackoutDate(Context context) {
        String retVal = "";
        SharedPreferences pref = context.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);

        if (pref.contains("TRANSITION_BLACKOUT_DATE")) {
            // An empty string means no blackout date was stored.
            retVal = pref.getString("TRANSITION_BLACKOUT_DATE", "");
        }

        return retVal;
    }
}
