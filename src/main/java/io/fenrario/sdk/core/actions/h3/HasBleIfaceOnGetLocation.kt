package io.fenrario.sdk.core.actions.h3

import io.fenrario.sdk.H3
import java.lang.reflect.InvocationTargetException

// Implements H3 for index, edge and grid methods. Each one packs this instance and its arguments
// and forwards them through dispatch, which is declared with the class's other members:
//   fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any?
// The last argument is the identity hash of this instance, or the resolution or k where the
// method takes one.
class HasBleIfaceOnGetLocation : H3 {

    /**
     * The identity hash comes from reflection on every call. getMethod finds the static
     * System.identityHashCode(Object), and invoke is given null as the receiver because the method
     * is static. The boxed Integer it returns is then cast to Int. In the array, this comes first,
     * then the parameters in their declared order.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun experimentalH3ToLocalIj(origin: String?, h3Index: String?): Pair<Int, Int>? =
        dispatch(
            arrayOf<Any?>(this, origin, h3Index), -1725516592, 1725516627,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Pair<Int, Int>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun experimentalLocalIjToH3(origin: String?, ij: Pair<Int, Int>): String? =
        dispatch(
            arrayOf<Any?>(this, origin, ij), 1036573666, -1036573637,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as String?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getDestinationH3IndexFromUnidirectionalEdge(edge: String?): String? =
        dispatch(
            arrayOf<Any?>(this, edge), -1799020211, 1799020275,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as String?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3IndexesFromUnidirectionalEdge(edge: String?): List<String>? =
        dispatch(
            arrayOf<Any?>(this, edge), 490360008, -490359991,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdge(origin: String?, destination: String?): String? =
        dispatch(
            arrayOf<Any?>(this, origin, destination), -1211259544, 1211259562,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as String?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdgeBoundary(edge: String?): List<Pair<Double, Double>> =
        dispatch(
            arrayOf<Any?>(this, edge), -360548607, 360548670,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Pair<Double, Double>>

    /**
     * The cast to List<String>? checks only the list, not its elements. A list of another element
     * type passes here and fails later where an element is read as a String. A null from dispatch
     * comes back as null.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdgesFromHexagon(h3Index: String?): List<String>? =
        dispatch(
            arrayOf<Any?>(this, h3Index), 428092645, -428092607,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getOriginH3IndexFromUnidirectionalEdge(edge: String?): String? =
        dispatch(
            arrayOf<Any?>(this, edge), 1968291208, -1968291208,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as String?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3Distance(origin: Long, destination: Long): Int =
        dispatch(
            arrayOf<Any?>(this, origin, destination), 1287260520, -1287260508,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * The return type is non-null, so if dispatch yields null, `as Int` throws instead of
     * returning a value. Unlike the nullable String parameters elsewhere, h3Index here must be
     * non-null.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetBaseCell(h3Index: String): Int =
        dispatch(
            arrayOf<Any?>(this, h3Index), 1875423359, -1875423314,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * The Long parameter is boxed to java.lang.Long when it is put into the Array<Any?>. The same
     * happens to every Long and Int argument in this class.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetFaces(h3Index: Long): Collection<Int>? =
        dispatch(
            arrayOf<Any?>(this, h3Index), -1163022809, 1163022815,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Collection<Int>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetResolution(h3Index: Long): Int =
        dispatch(
            arrayOf<Any?>(this, h3Index), 1145862023, -1145861976,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * origin and destination may be null, but the result is cast to non-null Boolean. A null from
     * dispatch throws at the cast rather than reading as false.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IndexesAreNeighbors(origin: String?, destination: String?): Boolean =
        dispatch(
            arrayOf<Any?>(this, origin, destination), -768886759, 768886824,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsPentagon(h3Index: String): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), 1966916955, -1966916905,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsResClassIII(h3Index: Long): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), -734642734, 734642780,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsValid(h3Index: String): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), -616925376, 616925410,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * Both the list and its element type are unchecked. A null from dispatch throws at the cast,
     * because List<Long> here is not nullable.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3Line(origin: Long, destination: Long): List<Long> =
        dispatch(
            arrayOf<Any?>(this, origin, destination), -150331115, 150331154,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Long>

    /**
     * The last argument to dispatch is childResolution rather than the identity hash, so the same
     * value reaches dispatch twice. For example, childResolution 9 gives os = [this, h3Index, 9]
     * and i2 = 9. No reflective lookup is made here.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToCenterChild(h3Index: Long, childResolution: Int): Long =
        dispatch(
            arrayOf<Any?>(this, h3Index, childResolution),
            1916997171,
            -1916997115,
            childResolution
        ) as Long

    /**
     * As in h3ToCenterChild, childResolution fills both os[2] and i2. The List<Long> result is
     * non-null, so a null from dispatch throws at the cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToChildren(h3Index: Long, childResolution: Int): List<Long> =
        dispatch(
            arrayOf<Any?>(this, h3Index, childResolution),
            698296801,
            -698296794,
            childResolution
        ) as List<Long>

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToGeo(h3Index: String): Pair<Double, Double> =
        dispatch(
            arrayOf<Any?>(this, h3Index), 908477347, -908477289,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Pair<Double, Double>

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToGeoBoundary(h3Index: String): List<Pair<Double, Double>> =
        dispatch(
            arrayOf<Any?>(this, h3Index), -47391255, 47391327,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Pair<Double, Double>>

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3UnidirectionalEdgeIsValid(edge: String?): Boolean =
        dispatch(
            arrayOf<Any?>(this, edge), -1705776873, 1705776894,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * k is passed both inside the array and as i2. For example, hexRange(origin, 2) gives os =
     * [this, origin, 2] and i2 = 2. The nested cast checks only the outer list, so inner lists and
     * their elements are unchecked.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun hexRange(origin: Long, k: Int): List<List<Long>> =
        dispatch(arrayOf<Any?>(this, origin, k), -28969852, 28969879, k) as List<List<Long>>

    /**
     * Same layout as hexRange. k is at os[2] and in i2, and the result list must be non-null.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun hexRing(origin: Long, k: Int): List<Long> =
        dispatch(arrayOf<Any?>(this, origin, k), -492968618, 492968654, k) as List<Long>

    /**
     * k reaches dispatch twice, as in hexRing. A null from dispatch throws at the non-null
     * List<Long> cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun kRing(origin: Long, k: Int): List<Long> =
        dispatch(arrayOf<Any?>(this, origin, k), -1684237742, 1684237804, k) as List<Long>

    /**
     * The nested List<List<Long>> cast checks only the outer list. k goes in both os[2] and i2.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun kRingDistances(origin: Long, k: Int): List<List<Long>> =
        dispatch(arrayOf<Any?>(this, origin, k), 620360080, -620360064, k) as List<List<Long>>

    /**
     * This Long overload passes a different constant pair from the String overload above. Each
     * override in this class passes a pair that no other override here uses.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun experimentalH3ToLocalIj(origin: Long, destination: Long): Pair<Int, Int>? =
        dispatch(
            arrayOf<Any?>(this, origin, destination), -506005907, 506005964,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Pair<Int, Int>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun experimentalLocalIjToH3(origin: Long, ij: Pair<Int, Int>): Long =
        dispatch(
            arrayOf<Any?>(this, origin, ij), 635126383, -635126381,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Long

    /**
     * The return type is non-null Long, so a null from dispatch throws at the cast. The String
     * overload of this method returns String? instead.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getDestinationH3IndexFromUnidirectionalEdge(edge: Long): Long =
        dispatch(
            arrayOf<Any?>(this, edge), 1283111822, -1283111812,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Long

    /**
     * A non-null List<Long> is expected. Its elements are not checked by the cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3IndexesFromUnidirectionalEdge(edge: Long): List<Long> =
        dispatch(
            arrayOf<Any?>(this, edge), 1685374447, -1685374394,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Long>

    /**
     * Both Long arguments are boxed into the array in the order origin, destination.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdge(origin: Long, destination: Long): Long =
        dispatch(
            arrayOf<Any?>(this, origin, destination), 876965235, -876965166,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Long

    /**
     * The result list and its Pair elements are unchecked. A wrong element type fails only where a
     * coordinate is read as Double.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdgeBoundary(edge: Long): List<Pair<Double, Double>> =
        dispatch(
            arrayOf<Any?>(this, edge), 1201325054, -1201324986,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Pair<Double, Double>>

    /**
     * Unlike the String overload, this returns a non-null List<Long>, so a null from dispatch
     * throws here.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getH3UnidirectionalEdgesFromHexagon(h3Index: Long): List<Long> =
        dispatch(
            arrayOf<Any?>(this, h3Index), -1090698427, 1090698428,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Long>

    /**
     * A null from dispatch throws at the non-null Long cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getOriginH3IndexFromUnidirectionalEdge(edge: Long): Long =
        dispatch(
            arrayOf<Any?>(this, edge), -1403467006, 1403467009,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Long

    /**
     * The String arguments may be null, but the Int result may not. A null from dispatch throws at
     * the cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3Distance(origin: String?, destination: String?): Int =
        dispatch(
            arrayOf<Any?>(this, origin, destination), 1224113297, -1224113245,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * The Long overload of h3GetBaseCell. It uses its own constant pair and the identity hash as
     * i2.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetBaseCell(h3Index: Long): Int =
        dispatch(
            arrayOf<Any?>(this, h3Index), -788001353, 788001384,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * A null h3Index is packed into the array as null. A null result passes through the nullable
     * cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetFaces(h3Index: String?): Collection<Int>? =
        dispatch(
            arrayOf<Any?>(this, h3Index), -212361247, 212361280,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Collection<Int>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3GetResolution(h3Index: String?): Int =
        dispatch(
            arrayOf<Any?>(this, h3Index), 1678022470, -1678022430,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Int

    /**
     * origin and destination are boxed in the order given. The Boolean result must be non-null.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IndexesAreNeighbors(origin: Long, destination: Long): Boolean =
        dispatch(
            arrayOf<Any?>(this, origin, destination), -20177519, 20177543,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * A null from dispatch throws at the Boolean cast rather than reading as false.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsPentagon(h3Index: Long): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), -1420848330, 1420848367,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * The String parameter is nullable here, while the result must be a non-null Boolean.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsResClassIII(h3Index: String?): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), -1804998916, 1804998931,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * The Long overload takes no null input, and the result is cast to non-null Boolean.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3IsValid(h3Index: Long): Boolean =
        dispatch(
            arrayOf<Any?>(this, h3Index), -1966491641, 1966491700,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * Both the list and its element type are unchecked. A null result passes through the nullable
     * cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3Line(origin: String?, destination: String?): List<String>? =
        dispatch(
            arrayOf<Any?>(this, origin, destination), 255399610, -255399562,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToCenterChild(h3Index: String?, childResolution: Int): String? =
        dispatch(
            arrayOf<Any?>(this, h3Index, childResolution),
            1530052820,
            -1530052750,
            childResolution
        ) as String?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToChildren(h3Index: String?, childResolution: Int): List<String>? =
        dispatch(
            arrayOf<Any?>(this, h3Index, childResolution),
            2072221007,
            -2072220963,
            childResolution
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToGeo(h3Index: Long): Pair<Double, Double> =
        dispatch(
            arrayOf<Any?>(this, h3Index), -994643512, 994643517,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Pair<Double, Double>

    /**
     * The outer list must be non-null. Its Pair elements and their Double components are not
     * checked by the cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3ToGeoBoundary(h3Index: Long): List<Pair<Double, Double>> =
        dispatch(
            arrayOf<Any?>(this, h3Index), 640430711, -640430669,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as List<Pair<Double, Double>>

    /**
     * This takes the edge as a Long and returns a non-null Boolean. A null from dispatch throws at
     * the cast.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun h3UnidirectionalEdgeIsValid(edge: Long): Boolean =
        dispatch(
            arrayOf<Any?>(this, edge), 1370370762, -1370370701,
            System::class.java.getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        ) as Boolean

    /**
     * k fills both os[2] and i2, as in the Long overloads. For example, hexRange(h3Index, 1) gives
     * os = [this, h3Index, 1] and i2 = 1. The nested result may be null, and its inner lists are
     * unchecked.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun hexRange(h3Index: String?, k: Int): List<List<String>>? =
        dispatch(
            arrayOf<Any?>(this, h3Index, k),
            -1200569591,
            1200569640,
            k
        ) as List<List<String>>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun hexRing(h3Index: String?, k: Int): List<String>? =
        dispatch(
            arrayOf<Any?>(this, h3Index, k),
            76852449,
            -76852421,
            k
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun kRing(h3Index: String?, k: Int): List<String>? =
        dispatch(
            arrayOf<Any?>(this, h3Index, k),
            -585649503,
            585649563,
            k
        ) as List<String>?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun kRingDistances(h3Index: String?, k: Int): List<List<String>>? =
        dispatch(
            arrayOf<Any?>(this, h3Index, k),
            -2094960243,
            2094960297,
            k
        ) as List<List<String>>?
}
