// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), not served by any registry. No device id is to be had: answers are empty.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
