// Stand-in for DSBridge (wendu.dsbridge), not served by any registry.
package wendu.dsbridge;

public interface CompletionHandler {
}
