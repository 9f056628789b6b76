/*
 * Implements the Json conversions with a single Gson instance per object. Objects go to JSON text,
 * and text or bytes go to one object or to a list of a given element class.
 */
package xinhua.query.cidian.widget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonImpl extends Json {
    private Gson gson = new Gson();

    @Override
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    @Override
    public <T> T toObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Override
    public <T> T toObject(byte[] json, Class<T> type) {
        // The bytes are decoded with the platform default charset before parsing.
        return gson.fromJson(new String(json),type);
    }

    @Override
    public <T> List<T> toList(String json, Class<T> type) {
        // ArrayList parameterized with the given element class, so Gson builds T items, not maps.
        Type listType = TypeToken.getParameterized(ArrayList.class, type).getType();
        // Example: toList of a JSON array with Word.class returns an ArrayList of Word objects.
        return gson.fromJson(json, listType);
    }
}
