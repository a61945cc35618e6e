package unnamed

/** A dimension resource of the app, in pixels. */
fun getDimensionPixelSize(id: Int): Int = SdkCore.getApp().resources.getDimensionPixelSize(id)
