/*
 * Returns a Glide RequestManager; for an Activity it uses the Application instead, so requests
 * follow the application's lifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideProvider {
  fun getRequestManager(context: Context): RequestManager {
    return if (context is Activity) Glide.with(context.application) else Glide.with(context)
  }
}
