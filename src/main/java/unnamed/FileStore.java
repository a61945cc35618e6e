/*
 * Groups a storage directory with the helper objects passed in and maps keys to files inside that
 * directory. fileFor asks the supplied FileNameProvider for a name and resolves it against
 * directory, without touching the disk.
 */
package unnamed;

import java.io.File;

public class FileStore {

    public final File directory;
    public final FileNameProvider nameGenerator;
    public final FileNameProvider accessLog;
    public final Serializer serializer;
    public final ResourceCache validator;
    public final KeyValueSource clock;

    public FileStore(File directory, FileNameProvider nameGenerator,
                     Serializer serializer, ResourceCache validator,
                     KeyValueSource clock)
    {
        this.directory = directory;
        this.nameGenerator = nameGenerator;
        // accessLog is always a new AccessLog, not a constructor argument.
        this.accessLog = new AccessLog();
        this.serializer = serializer;
        this.validator = validator;
        this.clock = clock;
    }

    public File fileFor(String key) {
        String fileName = nameGenerator.buildFileName(key);
        return new File(directory, fileName);
    }
}
