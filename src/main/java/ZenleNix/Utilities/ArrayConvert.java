package ZenleNix.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies lists between element types. The element type of toArrayList's result is taken from the
 * assignment and is not checked: a wrong element fails only when it is read.
 */
public class ArrayConvert {

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(List list) {
        return new ArrayList<T>(list);
    }

    public static ArrayList<Object> toObjectArray(List list) {
        return new ArrayList<Object>(list);
    }
}
