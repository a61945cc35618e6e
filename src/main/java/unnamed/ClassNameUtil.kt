/*
 * Wraps one ReflectionProvider, chosen once when the file is loaded, in top-level functions that
 * build type descriptors, classifiers, property and function handles, and rendered strings. The
 * provider is the kotlin-reflect ReflectionFactoryImpl when that class loads and casts, and a
 * plain ReflectionProvider otherwise. Every function forwards to that provider. The type builders
 * differ only in the argument list they pass and in the nullable flag. Class-based builders first
 * turn the Java class into a ClassDescriptor through kotlinClass.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KVariance

/**
 * Only these four exception types are caught; any other error from loading or constructing the
 * class is not handled here.
 */
private val reflectionFactory: ReflectionProvider = try {
    // Falls back to the plain factory when the kotlin-reflect implementation is missing or does not fit.
    @Suppress("DEPRECATION")
    Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionProvider
} catch (thr: ClassCastException) {
    ReflectionProvider()
} catch (thr: ClassNotFoundException) {
    ReflectionProvider()
} catch (thr: InstantiationException) {
    ReflectionProvider()
} catch (thr: IllegalAccessException) {
    ReflectionProvider()
}

const val reflectionUnavailableSuffix = " (Kotlin reflection is not available)"

/**
 * A shared zero-length result that classifiersOf returns for empty input, so that case allocates
 * no new array.
 */
private val emptyClassifiers = arrayOf<ClassDescriptor<*>>()

@SinceKotlin("1.4")
fun typeOf(clazz: Class<*>): TypeDescriptor {
    // The type is non-nullable and has no type arguments; nullableTypeOf differs only by passing
    // true.
    return reflectionFactory.createType(kotlinClass(clazz), listOf(), false)
}

@SinceKotlin("1.4")
fun typeOfClassifier(classifier: TypeClassifier): TypeDescriptor {
    return reflectionFactory.createType(classifier, listOf(), false)
}

@SinceKotlin("1.4")
fun nullableTypeOf(clazz: Class<*>): TypeDescriptor {
    return reflectionFactory.createType(kotlinClass(clazz), listOf(), true)
}

@SinceKotlin("1.4")
fun typeOfArguments(clazz: Class<*>, vararg arguments: TypeArgument): TypeDescriptor {
    // The vararg array becomes a list in call order, so with no arguments this gives the same type
    // as typeOf.
    return reflectionFactory.createType(kotlinClass(clazz), arguments.toList(), false)
}

@SinceKotlin("1.4")
fun typeOfWithArgument(clazz: Class<*>, argument: TypeArgument): TypeDescriptor {
    return reflectionFactory.createType(kotlinClass(clazz), listOf<TypeArgument>(argument), false)
}

@SinceKotlin("1.4")
fun typeOfWithArguments(
    clazz: Class<*>,
    argument1: TypeArgument,
    argument2: TypeArgument
): TypeDescriptor {
    return reflectionFactory.createType(
        kotlinClass(clazz),
        listOf<TypeArgument>(argument1, argument2),
        false
    )
}

@SinceKotlin("1.4")
fun nullableTypeOfArguments(clazz: Class<*>, vararg arguments: TypeArgument): TypeDescriptor {
    // Nullable counterpart of typeOfArguments: same list, flag set to true.
    return reflectionFactory.createType(kotlinClass(clazz), arguments.toList(), true)
}

@SinceKotlin("1.4")
fun nullableTypeOfWithArgument(clazz: Class<*>, argument: TypeArgument): TypeDescriptor {
    return reflectionFactory.createType(
        kotlinClass(clazz),
        listOf<TypeArgument>(argument),
        true
    )
}

@SinceKotlin("1.4")
fun nullableTypeOfWithArguments(
    clazz: Class<*>,
    argument1: TypeArgument,
    argument2: TypeArgument
): TypeDescriptor {
    return reflectionFactory.createType(
        kotlinClass(clazz),
        listOf<TypeArgument>(argument1, argument2),
        true
    )
}

@SinceKotlin("1.4")
fun nullableTypeOfClassifier(classifier: TypeClassifier): TypeDescriptor {
    return reflectionFactory.createType(classifier, listOf(), true)
}

@SinceKotlin("1.6")
fun intersectTypes(left: TypeDescriptor, right: TypeDescriptor): TypeDescriptor {
    return reflectionFactory.intersect(left, right)
}

@SinceKotlin("1.6")
fun wrapType(type: TypeDescriptor): TypeDescriptor {
    return reflectionFactory.wrapType(type)
}

@SinceKotlin("1.6")
fun refineType(type: TypeDescriptor): TypeDescriptor {
    return reflectionFactory.refineType(type)
}

@SinceKotlin("1.4")
fun typeParameter(container: Any?, name: String, variance: KVariance, isReified: Boolean): TypeParameter {
    return reflectionFactory.typeParameter(container, name, variance, isReified)
}

/**
 * Example: two classes give two descriptors in the same order, each made by kotlinClass. Empty
 * input returns the shared emptyClassifiers instance.
 */
fun classifiersOf(javaClasses: Array<Class<*>>): Array<ClassDescriptor<*>> {
    val size = javaClasses.size
    if (size == 0) return emptyClassifiers
    val result: Array<ClassDescriptor<*>> = Array(size) { i -> kotlinClass(javaClasses[i]) }
    return result
}

fun mutableProperty0(
    reference: MutablePropertyReference0
): MutablePropertyHandle0<*> {
    return reflectionFactory.mutableProperty0(reference)
}

fun property1(reference: PropertyReference1): PropertyHandle1<*, *> {
    return reflectionFactory.property1(reference)
}

/**
 * Goes through createKotlinClass, unlike kotlinClass, which calls getOrCreateKotlinClass.
 */
fun Class<*>.createKotlinClass(): ClassDescriptor<*> = reflectionFactory.createKotlinClass(this)

fun mutableProperty1(
    reference: MutablePropertyReference1
): MutablePropertyHandle1<*, *> {
    return reflectionFactory.mutableProperty1(reference)
}

/**
 * Calls getOrCreateNamedKotlinClass, whereas createKotlinClassWithName calls
 * createNamedKotlinClass.
 */
fun kotlinClassWithName(klass: Class<*>, name: String) =
    reflectionFactory.getOrCreateNamedKotlinClass(klass, name)

@SinceKotlin("1.3")
fun renderFunction(function: FunctionObject<*>): String {
    return reflectionFactory.renderFunctionToString(function)
}

@SinceKotlin("1.1")
fun renderLambda(lambda: Lambda<*>): String {
    return reflectionFactory.renderLambdaToString(lambda)
}

fun kotlinPackageNamed(clazz: Class<*>, name: String): DeclarationContainer =
    reflectionFactory.getOrCreateKotlinPackage(clazz, name)

fun property2(
    reference: PropertyReference2
): PropertyHandle2<*, *, *> {
    return reflectionFactory.property2(reference)
}

@SinceKotlin("1.4")
fun setUpperBound(typeParameter: TypeParameter, bound: TypeDescriptor) {
    // Wraps the single bound in a one-element list; setUpperBounds passes all its varargs in
    // order.
    reflectionFactory.setUpperBounds(typeParameter, listOf(bound))
}

fun mutableProperty2(
    reference: MutablePropertyReference2
): MutablePropertyHandle2<*, *, *> {
    return reflectionFactory.mutableProperty2(reference)
}

@SinceKotlin("1.4")
fun kotlinPackage(clazz: Class<*>): DeclarationContainer =
    reflectionFactory.getOrCreateKotlinPackage(clazz, "")

fun property0(
    reference: PropertyReference0
): PropertyHandle0<*> {
    return reflectionFactory.property0(reference)
}

@SinceKotlin("1.4")
fun setUpperBounds(typeParameter: TypeParameter, vararg bounds: TypeDescriptor) {
    reflectionFactory.setUpperBounds(typeParameter, bounds.toList())
}

fun createKotlinClassWithName(
    clazz: Class<*>,
    name: String
): ClassDescriptor<*> = reflectionFactory.createNamedKotlinClass(clazz, name)

/**
 * Every Class-based type builder and classifiersOf use this conversion.
 */
fun kotlinClass(clazz: Class<*>): ClassDescriptor<*> {
    return reflectionFactory.getOrCreateKotlinClass(clazz)
}

fun function(reference: FunctionReference): FunctionHandle<*> {
    return reflectionFactory.function(reference)
}
