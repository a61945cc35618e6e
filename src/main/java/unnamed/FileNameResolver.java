/*
 * Maps a path or URL to a hashed file name. If the path contains the share marker, it is cut to
 * its last two segments. That string is hashed by NameHasher, and a short extension taken from the
 * untouched input is appended.
 */
package unnamed;

import android.text.TextUtils;

public class FileNameResolver implements FileNameProvider {
  private static final int maxPathSegments = 4;

  private String stripSharePrefix(String path) {
    try {
      if (path.contains("yingzhongshare")) {
        // Keep only the last two path segments.
        int idx = path.lastIndexOf("/", path.lastIndexOf("/") - 1);
        path = path.substring(idx + 1);
      }
    } catch (Exception ignored) {}
    return path;
  }

  private String getFileExtension(String path) {
    String ext = "";
    int dotIdx = path.lastIndexOf('.');
    int slashIdx = path.lastIndexOf('/');
    // An extension counts only if its dot comes after the last slash and it has at most four
    // characters: for "a/b.jpeg", 3+2+4=9 > 8 gives "jpeg"; for "a/b.abcde", 9 > 9 fails and no
    // extension is kept.
    if (dotIdx != -1 && dotIdx > slashIdx && dotIdx + 2 + maxPathSegments > path.length()) {
      ext = path.substring(dotIdx + 1, path.length());
    }
    return ext;
  }

  @Override
  public String buildFileName(String input) {
    String path = stripSharePrefix(input);
    // The extension is read from the original input, not from the shortened path that gets hashed.
    String ext = getFileExtension(input);
    String name = NameHasher.hash(path);
    if (!TextUtils.isEmpty(ext)) {
      name = name + "." + ext;
    }
    return name;
  }
}
