/*
 * Wraps a TextItemView, passing it to the NativeAdViewWrapper superclass and also keeping it in
 * delegate3, so that setPosition and getTextView forward straight to that delegate.
 */
package unnamed;

import android.widget.TextView;

public class ForwardingTextHolder extends NativeAdViewWrapper implements TextItemView {
    public final TextItemView delegate3;

    public ForwardingTextHolder(TextItemView delegate) {
        super(delegate);
        this.delegate3 = delegate;
    }

    @Override
    public void setPosition(int index) {
        long startTime = System.currentTimeMillis();
        delegate3.setPosition(index);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718503L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Returns whatever the delegate returns, null included, without caching it.
        TextView view = delegate3.getTextView();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718503L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
