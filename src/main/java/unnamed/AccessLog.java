package unnamed;

/** The file store's second file-name provider (FileStore.accessLog): names files as {@link FileNameBuilder} does. */
public class AccessLog extends FileNameBuilder {
}
