package unnamed

/** The progress red packet ([ProgressRedpack]). */
typealias ProgressRedpackBean = ProgressRedpack
