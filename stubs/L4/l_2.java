// Stand-in for the data-transport SQLiteEventStore (obfuscated name): r applies a function to a cursor and closes it.
package L4;
import android.database.Cursor;

public final class l_2 {
    private l_2() {}

    public static Object r(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2 {
        Object apply(Object input);
    }
}
