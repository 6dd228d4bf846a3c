/*
 * Wraps an H3Core with private static functions for polygon fill, point-to-address lookup,
 * resolution-0 cells, cell counts, k-ring ranges, directed edges and edge boundaries. Each
 * function takes a positional argument array whose first element is the wrapper instance that
 * supplies the H3Core and the owner. Each one turns Number and Pair inputs into Int, Double or
 * GeoCoord, calls the library, and turns GeoCoord results back into Pairs. Every call also reads
 * and rewrites the counters stateA and stateB, which all instances share, so whether a call throws
 * NullPointerException or ArithmeticException depends on the calls made before it. Some functions
 * catch the library's IllegalArgumentException or PentagonEncounteredException, log it through a
 * logger fetched from CoreComponent.dispatch, and return a fallback: an empty list, an empty
 * string, -1 or null.
 */
package io.fenrario.sdk.core.actions.h3

import com.uber.h3core.H3Core
import com.uber.h3core.exceptions.PentagonEncounteredException
import com.uber.h3core.util.GeoCoord
import io.fenrario.sdk.H3
import io.fenrario.sdk.core.CoreComponent
import org.slf4j.Logger
import unnamed.ArithmeticHelpers
import unnamed.CommonHelpers

/**
 * Implements H3 through one CoreComponent owner and one H3Core; the companion functions reach both
 * only through the instance passed in args[0].
 */
class H3CoreWrapper : H3 {

    // 小さな H3 抽象レイヤーをまとめたファイル。

    private lateinit var owner: CoreComponent

    /**
     * Must be assigned before any do* function runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var h3Core: H3Core

    /**
     * The counters live in the companion, so every wrapper instance reads and writes the same two
     * values.
     */
    internal companion object {
        // Scrambled counters updated on every call; some of their values make a call fail.
        @JvmStatic
        private var stateA: Int = 0
        /**
         * Starting at 1 lets a first doPolyfillAddress call pass its check: 1 + 0x43 = 68, which
         * is even.
         */
        @JvmStatic
        private var stateB: Int = 1

        @JvmStatic
        private fun doPolyfillAddress(args: Array<Any?>): Any? {
            // Expected layout is wrapper, outer ring, optional list of holes, resolution; a wrong
            // element type fails with ClassCastException.
            val location = args[0] as H3CoreWrapper
            val outer = args[1] as List<*>
            val holes = args[2] as List<*>?
            val resolution = (args[3] as Number).toInt()
            val state = stateB
            val lhs = (state and 0x43.inv()) or (state.inv() and 0x43)
            val rhs = -(-((state and 0x43) shl 1))
            // The bit steps add up to stateB + 0x43, so any even non-negative stateB gives an odd
            // sum and the call throws before touching H3.
            val sum = (lhs xor rhs) + ((rhs and lhs) shl 1)
            stateA = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            // Stays the empty list when holes is null or when the library throws, so callers get
            // an empty list rather than null in both cases.
            var result: List<String>? = emptyList()
            // A null holes list skips the H3 call entirely, even when the outer ring is not empty.
            if (holes != null) {
                try {
                    val h3 = location.h3Core
                    val outerCoords = ArrayList<GeoCoord>(outer.size)
                    val outerIterator = outer.iterator()
                    val outerState = stateB
                    val outerBits = outerState xor 5
                    stateA = CommonHelpers.foldMod(((outerState and 5) or outerBits) shl 1, (-outerBits).inv(), 1, 128)
                    while (outerIterator.hasNext()) {
                        val pair = outerIterator.next() as Pair<*, *>
                        // Each point must be a Pair of Numbers, with first taken as latitude and
                        // second as longitude, matching the GeoCoord(lat, lng) order.
                        outerCoords.add(GeoCoord((pair.first as Number).toDouble(), (pair.second as Number).toDouble()))
                        stateA = (stateB + 35) % 128
                    }
                    val holeCoords = ArrayList<List<GeoCoord>>(holes.size)
                    val holesIterator = holes.iterator()
                    val holesState = stateA
                    val holesBits = holesState and 7
                    // The masked terms add up to stateA + 7.
                    stateB = (holesBits + ((holesState xor 7) or holesBits)) % 128
                    while (holesIterator.hasNext()) {
                        val hole = holesIterator.next() as List<*>
                        val coords = ArrayList<GeoCoord>(hole.size)
                        val holeIterator = hole.iterator()
                        stateB = (stateA + 111) % 128
                        while (holeIterator.hasNext()) {
                            val pair = holeIterator.next() as Pair<*, *>
                            coords.add(GeoCoord((pair.first as Number).toDouble(), (pair.second as Number).toDouble()))
                            val pointState = stateB
                            val pointSum = (pointState and 0x60) + (pointState or 0x60)
                            // pointSum is stateB + 0x60, and pointSum.inv() + 2 * pointSum equals
                            // pointSum - 1, so stateA becomes stateB + 95 modulo 128.
                            stateA = (pointSum.inv() + (pointSum shl 1)) % 128
                        }
                        holeCoords.add(coords)
                        // -2 - (x).inv() equals x - 1, giving stateA + 101.
                        stateB = (-2 - (stateA + 102).inv()) % 128
                    }
                    // Returns the H3 addresses of the cells at this resolution that fill the outer
                    // ring minus the holes.
                    result = h3.polyfillAddress(outerCoords, holeCoords, resolution)
                    stateA = (stateB + 61) % 128
                    val doneState = stateB
                    val doneSum = (doneState xor 0x66) + ((doneState and 0x66) shl 1)
                    // doneSum is stateB + 0x66, so stateA ends as stateB + 101 modulo 128.
                    stateA = (doneSum.inv() + (doneSum shl 1)) % 128
                    return result
                } catch (e: IllegalArgumentException) {
                    // Resolves the owner's logger through the core dispatcher.
                    val invokeArgs = arrayOfNulls<Any>(1)
                    val dispatchArgs = arrayOfNulls<Any>(1)
                    dispatchArgs[0] = location.owner
                    invokeArgs[0] = dispatchArgs[0]
                    val parameterTypes = arrayOf<Class<*>>(Any::class.java)
                    // The owner is passed both in the argument array and, through its identity
                    // hash, as the last key.
                    val logger = CoreComponent.dispatch(
                        dispatchArgs, 1027789437, -1027789432,
                        System::class.java.getMethod("identityHashCode", *parameterTypes).invoke(null, *invokeArgs) as Int
                    ) as Logger
                    // After logging, the empty list from the start is returned, because the failed
                    // call never assigned result.
                    CommonHelpers.appendMessageAndLog(e, StringBuilder("H3Error: "), logger)
                    val errorState = stateB
                    val errorSum = (errorState xor 0x66) + ((errorState and 0x66) shl 1)
                    stateA = (errorSum.inv() + (errorSum shl 1)) % 128
                    return result
                }
            }
            val nullState = stateA
            val nullBits = nullState xor 0x35
            val nullCarry = (nullState and 0x35) shl 1
            // The expression reduces to stateA + 0x35, so stateB becomes stateA + 53 modulo 128.
            stateB = (((nullBits or nullCarry) shl 1) - (nullCarry xor nullBits)) % 128
            return result
        }

        @JvmStatic
        private fun doGetRes0Indexes(args: Array<Any?>): Any? {
            val location = args[0] as H3CoreWrapper
            val state = stateB
            val low = state and 0x63
            val high = -(-((state xor 0x63) or low))
            // sum is stateB + 0x63, because low is a subset of high and low + high equals (state
            // and mask) + (state or mask).
            val sum = (low and high) + (high or low)
            stateA = sum % 128
            val parity = sum % 2
            // The library call runs before the parity check, so the call is made even on the paths
            // that then throw.
            val res0Indexes: Collection<Long> = location.h3Core.getRes0Indexes()
            if (parity != 0) {
                throw NullPointerException()
            }
            val nextState = stateB
            val nextLow = nextState and 0x5d
            val nextHigh = -(-(nextState or 0x5d))
            // nextSum is stateB + 0x5d; stateB is unchanged since the first check, so this parity
            // always matches the first one and the second throw cannot fire once the first one was
            // passed.
            val nextSum = (nextLow and nextHigh) + (nextHigh or nextLow)
            stateA = nextSum % 128
            if (nextSum % 2 != 0) {
                throw NullPointerException()
            }
            return res0Indexes
        }

        @JvmStatic
        private fun doGeoToH3Address(args: Array<Any?>): Any? {
            // The empty string is the fallback when the library rejects the coordinates or the
            // resolution.
            var result = ""
            val location = args[0] as H3CoreWrapper
            val lat = (args[1] as Number).toDouble()
            val lng = (args[2] as Number).toDouble()
            val resolution = (args[3] as Number).toInt()
            // Only stateA moves before the call, so a failed call sees stateA = stateB + 31.
            stateA = (stateB + 31) % 128
            val address: String
            try {
                address = location.h3Core.geoToH3Address(lat, lng, resolution)
            } catch (e: IllegalArgumentException) {
                // Resolves the owner's logger through the core dispatcher.
                val invokeArgs = arrayOfNulls<Any>(1)
                val dispatchArgs = arrayOfNulls<Any>(1)
                dispatchArgs[0] = location.owner
                invokeArgs[0] = dispatchArgs[0]
                val parameterTypes = arrayOf<Class<*>>(Any::class.java)
                val logger = CoreComponent.dispatch(
                    dispatchArgs, 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", *parameterTypes).invoke(null, *invokeArgs) as Int
                ) as Logger
                CommonHelpers.appendMessageAndLog(e, StringBuilder("H3Error: "), logger)
                val errorState = stateA
                // On failure stateB is rebuilt from stateA with the helper, and the empty string
                // goes back to the caller.
                stateB = ArithmeticHelpers.sumMod(errorState xor 0xe, (errorState and 0xe) shl 1, 1, 128)
                return result
            }
            val state = stateB
            stateA = CommonHelpers.foldMod((state or 0x1e) shl 1, state xor 0x1e, 1, 128)
            result = address
            val doneState = stateA
            stateB = ArithmeticHelpers.sumMod(doneState xor 0xe, (doneState and 0xe) shl 1, 1, 128)
            return result
        }

        @JvmStatic
        private fun doGetH3UnidirectionalEdgeBoundary(args: Array<Any?>): Any? {
            val location = args[0] as H3CoreWrapper
            // The edge is passed on unchecked, even when it is null; this function catches no
            // exceptions.
            val edge = args[1] as String?
            val boundary: List<GeoCoord> = location.h3Core.getH3UnidirectionalEdgeBoundary(edge)
            val collection = ArrayList<Pair<Double, Double>>(boundary.size)
            val iterator = boundary.iterator()
            val state = stateA
            val doubled = ((state xor 0x2f) or (state and 0x2f)) shl 1
            val negated = -((state.inv() and 0x2f) or (state and 0x2f.inv()))
            // doubled is 2 * (state or 0x2f) and negated is -(state xor 0x2f), and their sum is
            // stateA + 47.
            stateB = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            while (iterator.hasNext()) {
                val coord = iterator.next()
                // Each boundary vertex becomes a Pair of latitude first and longitude second.
                collection.add(Pair(coord.lat, coord.lng))
                val loopState = stateA
                val bits = loopState or 0x69
                stateB = CommonHelpers.foldMod(bits shl 1, (-((loopState and 0x69).inv() and bits)).inv(), 1, 128)
            }
            val endState = stateA
            val low = endState and 0x3f
            val high = (endState xor 0x3f) or low
            // sum reduces to stateA + 0x3f, which is even whenever stateA is odd; the whole list
            // is built before that check can throw.
            val sum = ((low or high) shl 1) - (high xor low)
            stateB = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return collection
        }

        @JvmStatic
        private fun doNumHexagons(args: Array<Any?>): Any? {
            val location = args[0] as H3CoreWrapper
            val resolution = (args[1] as Number).toInt()
            val state = stateB
            val doubled = (state or 0x51) shl 1
            val negated = -((state.inv() and 0x51) or (state and 0x51.inv()))
            // The expression reduces to stateB + 0x51, so stateA becomes stateB + 81 modulo 128.
            stateA = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            var numHexagons: Long
            try {
                numHexagons = location.h3Core.numHexagons(resolution)
            } catch (e: IllegalArgumentException) {
                // Resolves the owner's logger through the core dispatcher.
                val invokeArgs = arrayOfNulls<Any>(1)
                val dispatchArgs = arrayOfNulls<Any>(1)
                dispatchArgs[0] = location.owner
                invokeArgs[0] = dispatchArgs[0]
                val parameterTypes = arrayOf<Class<*>>(Any::class.java)
                val logger = CoreComponent.dispatch(
                    dispatchArgs, 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", *parameterTypes).invoke(null, *invokeArgs) as Int
                ) as Logger
                CommonHelpers.appendMessageAndLog(e, StringBuilder("H3Error: "), logger)
                // -1 marks an invalid resolution, because no real count is negative.
                numHexagons = -1L
                val errorState = stateB
                val errorBits = errorState or 0x2f
                // errorBits with the masked term removed gives 2 * (state or 0x2f) - (state xor
                // 0x2f), which is stateB + 47.
                stateA = ((errorBits shl 1) - ((errorState and 0x2f).inv() and errorBits)) % 128
                return numHexagons
            }
            stateA = (-2 - (stateB + 50).inv()) % 128
            val doneState = stateB
            val doneBits = doneState or 0x2f
            // stateA ends as stateB + 47, the same value the error path leaves.
            stateA = ((doneBits shl 1) - ((doneState and 0x2f).inv() and doneBits)) % 128
            return numHexagons
        }

        @JvmStatic
        private fun doHexRange(args: Array<Any?>): Any? {
            val location = args[0] as H3CoreWrapper
            val origin = args[1] as String?
            val k = (args[2] as Number).toInt()
            // Stays null when origin is null or when a pentagon interrupts the range.
            var list: List<List<String>>? = null
            if (origin != null) {
                val sum = stateA + 43
                stateB = sum % 128
                // sum is stateA + 43, so an odd stateA makes it even and selects the branch that
                // divides by zero after computing the range.
                val parity = sum % 2
                try {
                    val ranges: List<List<String>>?
                    if (parity != 0) {
                        // hexRange returns rings of addresses ordered by distance 0 to k from the
                        // origin.
                        ranges = location.h3Core.hexRange(origin, k)
                    } else {
                        ranges = location.h3Core.hexRange(origin, k)
                        // Throws ArithmeticException on this path.
                        val trap = 79 / 0
                    }
                    // Only PentagonEncounteredException is caught, so the ArithmeticException from
                    // the other branch goes to the caller.
                    list = ranges
                } catch (e: PentagonEncounteredException) {
                    // Resolves the owner's logger through the core dispatcher.
                    val invokeArgs = arrayOfNulls<Any>(1)
                    // This handler logs at debug level directly, with the exception message
                    // appended after the prefix, and leaves list as null.
                    val dispatchArgs = arrayOfNulls<Any>(1)
                    dispatchArgs[0] = location.owner
                    invokeArgs[0] = dispatchArgs[0]
                    val parameterTypes = arrayOf<Class<*>>(Any::class.java)
                    (CoreComponent.dispatch(
                        dispatchArgs, 1027789437, -1027789432,
                        System::class.java.getMethod("identityHashCode", *parameterTypes).invoke(null, *invokeArgs) as Int
                    ) as Logger)
                        .debug(StringBuilder("H3Error: ").append(e.message).toString())
                }
                val doneState = stateA
                val lhs = doneState xor 0x15
                val rhs = -(-((doneState and 0x15) shl 1))
                // lhs + rhs equals stateA + 0x15, so stateB becomes stateA + 21 modulo 128.
                stateB = ((lhs and rhs) + (rhs or lhs)) % 128
                return list
            }
            val nullState = stateA
            val low = nullState and 0x1f
            val high = (nullState or 0x1f) and low.inv()
            val doubled = low shl 1
            val nullSum = (high xor doubled) + ((high and doubled) shl 1)
            // high is state xor 0x1f and doubled is twice state and 0x1f, so nullSum is stateA +
            // 31; an odd stateA makes it even and takes the dividing path.
            stateB = nullSum % 128
            if (nullSum % 2 == 0) {
                // Throws ArithmeticException on this path.
                val trap = 38 / 0
            }
            // A null origin yields null without any H3 call.
            return null
        }

        @JvmStatic
        private fun doGetH3UnidirectionalEdge(args: Array<Any?>): Any? {
            val location = args[0] as H3CoreWrapper
            val origin = args[1] as String?
            val destination = args[2] as String?
            val state = stateB
            val bits = state or 9
            val doubled = bits shl 1
            val negated = -((state and 9).inv() and bits)
            // The expression reduces to stateB + 9, which is stored in stateA and kept in mixed.
            var mixed = ((doubled and negated) + (negated or doubled)) % 128
            stateA = mixed
            if (origin != null) {
                mixed += 87
                // For example, stateB = 1 gives mixed = 10, and then originState = 97.
                val originState = mixed % 128
                stateB = originState
                if (destination != null) {
                    val low = originState and 0x1b
                    val high = ((originState xor 0x1b) or low) shl 1
                    val negatedHigh = -((originState or 0x1b) and low.inv())
                    // The expression reduces to originState + 0x1b; with originState = 97 that
                    // gives 124, which is even and selects the plain call.
                    val sum = ((high or negatedHigh) shl 1) - (negatedHigh xor high)
                    stateA = sum % 128
                    val parity = sum % 2
                    val edge: String?
                    try {
                        // Both branches make the same library call, and only the odd branch then
                        // throws ArithmeticException; that exception is not caught here.
                        if (parity == 0) {
                            edge = location.h3Core.getH3UnidirectionalEdge(origin, destination)
                        } else {
                            edge = location.h3Core.getH3UnidirectionalEdge(origin, destination)
                            // Throws ArithmeticException on this path.
                            val trap = 68 / 0
                        }
                    } catch (e: IllegalArgumentException) {
                        // Resolves the owner's logger through the core dispatcher.
                        val invokeArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        dispatchArgs[0] = location.owner
                        invokeArgs[0] = dispatchArgs[0]
                        val parameterTypes = arrayOf<Class<*>>(Any::class.java)
                        val logger = CoreComponent.dispatch(
                            dispatchArgs, 1027789437, -1027789432,
                            System::class.java.getMethod("identityHashCode", *parameterTypes).invoke(null, *invokeArgs) as Int
                        ) as Logger
                        CommonHelpers.appendMessageAndLog(e, StringBuilder("H3Error: "), logger)
                        // An IllegalArgumentException from the library turns into an empty-string
                        // result after logging.
                        return ""
                    }
                    val doneState = stateA
                    val doneBits = doneState xor 0x67
                    val doneCarry = (doneState and 0x67) shl 1
                    val doneSum = ((doneBits or doneCarry) shl 1) - (doneCarry xor doneBits)
                    stateB = doneSum % 128
                    // doneSum is stateA + 103; this line is reached only when stateA is even, so
                    // for non-negative state the sum is odd and no exception follows a normal
                    // call.
                    if (doneSum % 2 == 0) {
                        throw NullPointerException()
                    }
                    return edge
                }
            }
            val nullState = stateB
            val nullBits = nullState xor 0x27
            val nullDoubled = ((nullState and 0x27) or nullBits) shl 1
            val nullNegated = -nullBits
            val nullSum = (nullDoubled xor nullNegated) + ((nullDoubled and nullNegated) shl 1)
            // Reached when origin or destination is null; nullSum reduces to stateB + 39.
            stateA = nullSum % 128
            // An even non-negative stateB makes nullSum odd, so the null-input path throws instead
            // of returning.
            if (nullSum % 2 != 0) {
                throw NullPointerException()
            }
            // Null input yields the same empty string that a library failure does.
            return ""
        }
    }
}
