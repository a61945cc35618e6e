package unnamed;

import android.widget.TextView;

/** Shows the remaining seconds of a countdown in a text view. */
public class CountdownTextView implements IntResultListener {
    private final TextView textView;

    public CountdownTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onResult(int seconds) {
        // Must run on the UI thread, because it changes a view.
        textView.setText(String.valueOf(seconds));
    }
}
