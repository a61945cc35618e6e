// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry. The device is reported as not supported.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
