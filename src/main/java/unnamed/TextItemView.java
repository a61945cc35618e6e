/*
 * Extends NativeAdView with a settable position and access to its TextView.
 */
package unnamed;

import android.widget.TextView;

public interface TextItemView extends NativeAdView{
    void setPosition(int position);
    TextView getTextView();
}
