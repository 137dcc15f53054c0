// Stand-in for the unavailable backend (stubs/server): the form fields of one request.
package stubserver;

import java.util.Collections;
import java.util.Map;

/**
 * Form fields (application/x-www-form-urlencoded body, plus the query string). The app adds
 * "guid" and "userID" to every call once a user is stored (BizHttpInterceptor).
 */
public final class Params {
    private final Map<String, String> values;

    public Params(Map<String, String> values) {
        this.values = values;
    }

    /** The value, or null when the field was not sent (the app leaves out null arguments). */
    public String get(String name) {
        return values.get(name);
    }

    public String get(String name, String fallback) {
        String value = values.get(name);
        return value == null ? fallback : value;
    }

    /** A non-blank value, or a 400 reply "缺少参数 name". */
    public String require(String name) {
        String value = values.get(name);
        if (value == null || value.trim().isEmpty()) throw new Reply.Failure("缺少参数 " + name);
        return value.trim();
    }

    public int getInt(String name, int fallback) {
        String value = values.get(name);
        if (value == null || value.trim().isEmpty()) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Reply.Failure("参数 " + name + " 不是整数");
        }
    }

    public int requireInt(String name) {
        require(name);
        return getInt(name, 0);
    }

    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
