/*
 * Non-instantiable subclass of FilesKt__UtilsKt; its private constructor blocks creating
 * instances.
 */
package unnamed

import kotlin.io.FilesKt__UtilsKt

class FilesKt private constructor() : FilesKt__UtilsKt()
