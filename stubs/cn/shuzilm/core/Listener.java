// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), not served by any registry.
package cn.shuzilm.core;

public interface Listener {
}
