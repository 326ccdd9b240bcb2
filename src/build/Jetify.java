import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Jetify every .jar/.aar of IN_DIR into OUT_DIR (same file names): android.support.* -> androidx.* in
 * classes, manifests and res. Run as a single-file program (JDK 11+):
 *   java -cp JETIFIER_CLASSPATH src/build/Jetify.java IN_DIR OUT_DIR
 */
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        File[] list = in.listFiles((d, n) -> n.endsWith(".jar") || n.endsWith(".aar"));
        if (list == null || list.length == 0) return;
        for (File f : list) files.add(new FileMapping(f, new File(out, f.getName())));
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(files, true, false);
        System.out.println("jetified " + files.size() + " file(s) into " + out);
    }
}
