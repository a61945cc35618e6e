/*
 * Base type whose process method takes an AdConfig11 and returns a boolean, possibly throwing.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract boolean process(AdConfig11 actionContext) throws Exception;
}
