// Stand-in for the Pangle content SDK log module (com.pangrowth.adclog), not served by any registry.
package com.pangrowth.adclog;

public class t {
}
