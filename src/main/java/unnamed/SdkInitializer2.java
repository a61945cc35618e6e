/*
 * Forwards SDK initialization and consent-listener registration to a ConsentStatusProvider created
 * when the application is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer2 extends ApplicationHolder implements ServiceConstants {
    /**
     * Null until setApplication runs; init and setAgreedListener dereference it, so calling either
     * first throws NullPointerException.
     */
    private ConsentStatusProvider delegate;

    @Override
    public void setApplication(Application application) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        // A fresh provider is made on every call, so a listener registered on the previous one
        // stays with it and is not carried over.
        this.delegate = new ConsentStatusProvider();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053718119L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Call after setApplication; the context is handed to the provider unchanged.
        this.delegate.init(context);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053718119L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAgreedListener(ResultCallback7<Boolean> resultCallback7) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The callback receives a Boolean; the provider decides when to invoke it.
        this.delegate.setAgreedListener(resultCallback7);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053718119L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
