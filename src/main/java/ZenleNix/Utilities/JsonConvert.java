package ZenleNix.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson parsing of a server answer, e.g. getArray(response, Item[].class).
 */
public class JsonConvert {

    /**
     * Returns null when the text is not valid JSON for the given type.
     */
    public static <T> T getArray(String json, Class<T> classOfT) {
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
