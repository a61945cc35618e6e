/*
 * TimedHolder of KeyValuePair data whose constructors forward their arguments unchanged to the
 * matching superclass constructors.
 */
package unnamed;

public class AdResult extends TimedHolder<KeyValuePair> {

    public static final int TYPE_DEFAULT = 0;

    public AdResult() {
        super();
    }

    public AdResult(int type) {
        super(type);
    }

    public AdResult(int type, KeyValuePair data) {
        super(type, data);
    }
}
