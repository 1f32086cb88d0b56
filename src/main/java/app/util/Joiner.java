/*
 * Joins items with the separator only between them: a, b, c joined with ", " gives "a, b, c", and
 * empty input gives an empty string. Each item must be a CharSequence.
 */
package app.util;

import java.util.Iterator;

public class Joiner {
    public static String join(CharSequence separator, Iterable in) {
        StringBuilder result = new StringBuilder();
        Iterator<Object> it = in.iterator();

        if (it.hasNext()) {
            result.append((CharSequence) it.next());

            while (it.hasNext()) {
                result.append(separator).append((CharSequence) it.next());
            }
        }

        return result.toString();
    }
}
