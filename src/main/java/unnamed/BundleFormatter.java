package unnamed;

/** The log formatter of bundles among the log handler's formatters. */
public interface BundleFormatter {
}
