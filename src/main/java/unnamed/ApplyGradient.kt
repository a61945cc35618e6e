package unnamed

import android.widget.TextView

/** Paints the text with a vertical gradient ([TextStyleUtils.applyGradient]). */
fun TextView.applyGradient(startColor: String, endColor: String) {
    TextStyleUtils.applyGradient(this, startColor, endColor)
}
