/*
 * Event listener that can also supply its resulting AdConfig.
 */
package unnamed;

public interface AdSource extends AdEventListener {

    AdConfig getResult();
}
