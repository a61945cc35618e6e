// Rewrites the old support-library names in compiled library classes to their AndroidX names, as
// Gradle's jetifier does for an app build (ARouter 1.5.2 is built against android.support).
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Map.of iterates in no fixed order and map() takes the first key that matches, so no key may
     * be a prefix of another key.
     */
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/annotation/", "androidx/annotation/");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Keeps the rest of the name: "android/support/v4/app/Fragment$SavedState"
                        // becomes "androidx/fragment/app/Fragment$SavedState".
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        for (String arg : args) {
            Path path = Path.of(arg);
            ClassReader reader = new ClassReader(Files.readAllBytes(path));
            // Flag 0 computes no frames or max sizes; only names change, so the existing ones stay
            // valid.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the file in place. A second run changes nothing, since mapped names no
            // longer start with a key.
            Files.write(path, writer.toByteArray());
        }
    }
}
