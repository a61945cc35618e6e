/*
 * Receives one sample per call: an int, a double and a long interval.
 */
package unnamed;

public interface SampleCallback {
    void onSample(int gtValue, double precentToFixed, long interval);
}
