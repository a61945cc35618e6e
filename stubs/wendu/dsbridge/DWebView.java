// Stand-in for DSBridge (wendu.dsbridge), not served by any registry.
package wendu.dsbridge;

public class DWebView {
}
