/*
 * Empty abstract base whose subclasses inherit the ContentEventListener interface.
 */
package unnamed;

public abstract class AbstractSdkComponent implements ContentEventListener {

}
