/*
 * Declares the JSON operations and hands out one lazily created GsonImpl from get(). Because get()
 * is synchronized, concurrent first calls still create just one instance.
 */
package xinhua.query.cidian.widget;

import java.util.List;

/**
 * JSON conversion used by the screens; get() hands out one shared GsonImpl.
 */
public abstract class Json {
    private static Json json;

    public static synchronized Json get() {
        if (json == null) {
            json = new GsonImpl();
        }
        return json;
    }

    public abstract String toJson(Object src);

    public abstract <T> T toObject(String json, Class<T> type);

    public abstract <T> T toObject(byte[] json, Class<T> type);

    public abstract <T> List<T> toList(String json, Class<T> type);
}
