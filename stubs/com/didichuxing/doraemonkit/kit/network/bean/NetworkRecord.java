// Stand-in for DoKit (com.didichuxing.doraemonkit), not served by any registry.
package com.didichuxing.doraemonkit.kit.network.bean;

public class NetworkRecord {
}
