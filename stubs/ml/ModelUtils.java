// Stand-in for the Facebook SDK's model file helper (renamed package).
package ml;

import android.content.Context;
import java.io.File;

public class ModelUtils {
    public static final ModelUtils INSTANCE = new ModelUtils();
    public static File modelDirectory() {
        Context c = com.facebook.e_2.a();
        File dir = new File(c.getFilesDir(), "facebook_ml");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
