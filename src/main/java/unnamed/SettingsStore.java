/*
 * Keeps a single string setting in an SpStore opened under a fixed store name. getValue and
 * setValue share one fixed key, so each write replaces the previous value.
 */
package unnamed;

public class SettingsStore {

    private final SpStore spStore;

    public SettingsStore() {
        // SdkCore.getApp() must already return the application by the time this object is
        // constructed.
        spStore = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        // What comes back for a key never written depends on SpStore.getString.
        String string = spStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setValue(String string) {
        long startTime = System.currentTimeMillis();
        spStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
