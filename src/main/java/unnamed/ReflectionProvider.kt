package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

/** Kotlin's class reference. */
typealias ClassDescriptor<T> = kotlin.reflect.KClass<T>

/** Kotlin's type argument (a type with its variance). */
typealias TypeArgument = kotlin.reflect.KTypeProjection

/** Kotlin's package or class holding declarations. */
typealias DeclarationContainer = kotlin.reflect.KDeclarationContainer

/** Kotlin's function reference. */
typealias FunctionHandle<R> = kotlin.reflect.KFunction<R>

/** Kotlin's compiled function object (lambdas and function references). */
typealias FunctionObject<R> = kotlin.jvm.internal.FunctionBase<R>

/** Kotlin's property references. */
typealias PropertyHandle0<V> = kotlin.reflect.KProperty0<V>
typealias PropertyHandle1<T, V> = kotlin.reflect.KProperty1<T, V>
typealias PropertyHandle2<D, E, V> = kotlin.reflect.KProperty2<D, E, V>
typealias MutablePropertyHandle0<V> = kotlin.reflect.KMutableProperty0<V>
typealias MutablePropertyHandle1<T, V> = kotlin.reflect.KMutableProperty1<T, V>
typealias MutablePropertyHandle2<D, E, V> = kotlin.reflect.KMutableProperty2<D, E, V>

/**
 * The reflection factory that ClassNameUtil falls back to when kotlin-reflect is absent:
 * it hands each call to the Kotlin standard library's own plain factory.
 */
open class ReflectionProvider {
    // Every member is open so a subclass can replace single calls; the standard library factory
    // stays private to this class.
    private val factory = ReflectionFactory()

    open fun createKotlinClass(javaClass: Class<*>): ClassDescriptor<*> = factory.createKotlinClass(javaClass)

    open fun createNamedKotlinClass(javaClass: Class<*>, internalName: String): ClassDescriptor<*> =
        factory.createKotlinClass(javaClass, internalName)

    open fun getOrCreateKotlinPackage(javaClass: Class<*>, moduleName: String): DeclarationContainer =
        factory.getOrCreateKotlinPackage(javaClass, moduleName)

    open fun getOrCreateKotlinClass(javaClass: Class<*>): ClassDescriptor<*> = factory.getOrCreateKotlinClass(javaClass)

    open fun getOrCreateNamedKotlinClass(javaClass: Class<*>, internalName: String): ClassDescriptor<*> =
        factory.getOrCreateKotlinClass(javaClass, internalName)

    open fun renderLambdaToString(lambda: Lambda<*>): String = factory.renderLambdaToString(lambda)

    // ReflectionFactory's FunctionBase overload of renderLambdaToString covers function objects
    // other than Lambda.
    open fun renderFunctionToString(function: FunctionObject<*>): String = factory.renderLambdaToString(function)

    open fun function(reference: FunctionReference): FunctionHandle<*> = factory.function(reference)

    open fun property0(reference: PropertyReference0): PropertyHandle0<*> = factory.property0(reference)

    open fun mutableProperty0(reference: MutablePropertyReference0): MutablePropertyHandle0<*> =
        factory.mutableProperty0(reference)

    open fun property1(reference: PropertyReference1): PropertyHandle1<*, *> = factory.property1(reference)

    open fun mutableProperty1(reference: MutablePropertyReference1): MutablePropertyHandle1<*, *> =
        factory.mutableProperty1(reference)

    open fun property2(reference: PropertyReference2): PropertyHandle2<*, *, *> = factory.property2(reference)

    open fun mutableProperty2(reference: MutablePropertyReference2): MutablePropertyHandle2<*, *, *> =
        factory.mutableProperty2(reference)

    open fun createType(classifier: TypeClassifier, arguments: List<TypeArgument>, isMarkedNullable: Boolean): TypeDescriptor =
        factory.typeOf(classifier, arguments, isMarkedNullable)

    // Each call wraps the factory's parameter in a new TypeParameterHandle.
    open fun typeParameter(container: Any?, name: String, variance: KVariance, isReified: Boolean): TypeParameter =
        TypeParameterHandle(factory.typeParameter(container, name, variance, isReified))

    open fun setUpperBounds(typeParameter: TypeParameter, bounds: List<TypeDescriptor>) {
        // Only parameters made by typeParameter above may come here; any other TypeParameter
        // throws ClassCastException.
        factory.setUpperBounds((typeParameter as TypeParameterHandle).reference, bounds)
    }

    /** A flexible (platform) type between [lowerBound] and [upperBound]. */
    open fun intersect(lowerBound: TypeDescriptor, upperBound: TypeDescriptor): TypeDescriptor =
        factory.platformType(lowerBound, upperBound)

    /** The mutable form of a collection type. */
    open fun wrapType(type: TypeDescriptor): TypeDescriptor = factory.mutableCollectionType(type)

    /** The Nothing form of a type. */
    open fun refineType(type: TypeDescriptor): TypeDescriptor = factory.nothingType(type)

    private class TypeParameterHandle(val reference: KTypeParameter) : TypeParameter {
        override val name: String get() = reference.name
        override val upperBounds: List<TypeDescriptor> get() = reference.upperBounds
        override val variance: KVariance get() = reference.variance
        override val isReified: Boolean get() = reference.isReified
        // Equality and hash go to the wrapped reference, so two handles of one parameter are
        // equal.
        override fun equals(other: Any?): Boolean = other is TypeParameterHandle && reference == other.reference
        override fun hashCode(): Int = reference.hashCode()
        override fun toString(): String = reference.toString()
    }
}
