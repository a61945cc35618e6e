/*
 * Persists one boolean flag in an SpStore tied to the SdkCore application. getFlag reads it with a
 * default of true, and setFlag overwrites it.
 */
package unnamed;

public class FlagPreferences {

    /**
     * The store is built when the object is constructed, so SdkCore.getApp() must already be
     * available by then.
     */
    private final SpStore store = new SpStore(SdkCore.getApp(), DummyUsage.decode(new byte[] {  }, new byte[] {  }));

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();
        // The flag reads as true until setFlag has stored a value.
        boolean flag = store.getBooleanOr(DummyUsage.decode(new byte[] {  }, new byte[] {  }), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return flag;
    }

    public void setFlag(boolean value) {
        long startTime = System.currentTimeMillis();
        store.putBoolean(DummyUsage.decode(new byte[] {  }, new byte[] {  }), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719150L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
