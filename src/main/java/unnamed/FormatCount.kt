package unnamed

/** The count as the app shows play counts ([DecimalMath.formatCount]). */
fun Long.formatCount(): String = DecimalMath.formatCount(this)
