/*
 * Finds %{name} placeholders in strings and tests whether a string is exactly a key's placeholder.
 */
package app.core;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceholderMatcher {
    public final Pattern pattern = Pattern.compile(".*?(%\\{\\w+\\}).*?");


    public String extractPlaceholder(String arg) {
        Matcher m = pattern.matcher(arg);
        // matches() spans the whole string and the lazy prefix picks the first placeholder, so "a
        // %{x} %{y}" yields "%{x}".
        if (m.matches()) {
            return m.group(1);
        }

        return null;
    }

    public boolean isPlaceholderFor(String key, String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        return param.equals("%{" + key +"}");
    }
}
