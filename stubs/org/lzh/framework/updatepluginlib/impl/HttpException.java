// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), not served by any registry.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException {
}
