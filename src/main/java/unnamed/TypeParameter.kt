package unnamed

import kotlin.reflect.KVariance

/**
 * Represents a type parameter (generic variable) in the declaration of a type or a function.
 */
@SinceKotlin("1.1")
interface TypeParameter : TypeClassifier {
    /**
     * The name of this type parameter.
     *
     * 此类型参数的名称。
     *
     */
    val name: String

    /**
     * The list of upper bounds of this type parameter.
     *
     * 此类型参数的上限列表。
     *
     */
    val upperBounds: List<TypeDescriptor>

    /**
     * Type parameter variance.
     *
     * 类型参数方差。
     *
     */
    val variance: KVariance

    /**
     * `true` if this type parameter is reified.
     *
     * 如果此类型参数被具体化，则为“true”。
     *
     */
    val isReified: Boolean
}
