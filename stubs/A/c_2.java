// Stand-in for an obfuscated cursor reader: every remaining row, each as an array of its column strings.
package A;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

public final class c_2 implements L4.l_2.a_2 {
    public final int kind;
    public c_2(int kind) { this.kind = kind; }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List<String[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) row[i] = cursor.getString(i);
            rows.add(row);
        }
        return rows;
    }
}
