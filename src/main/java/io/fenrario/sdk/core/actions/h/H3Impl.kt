/*
 * Wraps an H3Core instance in static helper functions. Each helper unpacks an Any? array whose
 * first slot is the H3Impl, converts the remaining slots to Long, Int, String or H3LengthUnit, and
 * runs one H3Core query. Around each query the helpers rewrite the companion fields flowSeed and
 * flowCounter with masked sums that reduce to adding a constant modulo 128. The parity of that sum
 * decides whether the query's value is returned or NullPointerException is thrown after the query
 * has run. Several helpers catch the H3 library's exceptions, log them through a Logger that
 * ReflectionHelper.dispatch returns for the injected helper, and return a fixed fallback instead.
 * Because the fields are shared, each call's path depends on the order of all earlier calls.
 */
package io.fenrario.sdk.core.actions.h

import com.uber.h3core.H3Core
import com.uber.h3core.LengthUnit
import com.uber.h3core.exceptions.DistanceUndefinedException
import com.uber.h3core.exceptions.LocalIjUndefinedException
import com.uber.h3core.exceptions.PentagonEncounteredException
import com.uber.h3core.util.GeoCoord
import io.fenrario.sdk.H3
import io.fenrario.sdk.H3LengthUnit
import io.fenrario.sdk.core.ReflectionHelper
import org.slf4j.Logger
import unnamed.MixHelper

// H3 operations backed by H3Core; the helpers below take their arguments packed in an array.
class H3Impl(private var helper: ReflectionHelper) : H3 {

    /**
     * Each H3Impl builds its own H3Core when it is constructed, and every helper reaches it
     * through os[0].
     */
    private var core: H3Core = H3Core.newInstance()

    /**
     * flowSeed and flowCounter live in the companion object, so all H3Impl instances and threads
     * read and write the same pair without locking.
     */
    companion object {
        // Opaque branch state; the arithmetic on these only decides which path runs.
        private var flowSeed = 0
        // A fresh state is flowSeed 0 and flowCounter 1. For example, a first h3IsPentagonOf call
        // sets flowSeed to 1 + 31 = 32, which is even, so it returns the pentagon check.
        private var flowCounter = 1

        private fun h3IsPentagonOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = (os[1] as Number).toLong()
            val i = flowCounter + 32
            // i.inv() + (i shl 1) equals i - 1, so flowSeed becomes (flowCounter + 31) mod 128. An
            // odd value, which comes from an even flowCounter, takes the branch that queries and
            // then throws.
            val i1 = i.inv() + (i shl 1)
            flowSeed = i1 % 128
            val i2 = i1 % 2
            val core = instance.core
            if (i2 != 0) {
                core.h3IsPentagon(h3Index)
                throw NullPointerException()
            }
            return core.h3IsPentagon(h3Index)
        }

        private fun experimentalH3ToLocalIjOf(os: Array<Any?>): Any? {
            // A boxed Int zero lets each failure branch return Pair(0, 0) with the same Pair<Int?,
            // Int?> type as the success branch.
            val zero: Int? = 0
            val instance = os[0] as H3Impl
            val origin = (os[1] as Number).toLong()
            val h3Index = (os[2] as Number).toLong()
            val pair = try {
                val coordIJ = instance.core.experimentalH3ToLocalIj(origin, h3Index)
                val result = Pair<Int?, Int?>(coordIJ.i, coordIJ.j)
                val seed = flowSeed
                val i = seed and 0x39
                // (seed and 0x39) + (seed or 0x39) equals seed + 57, so on success flowCounter
                // becomes (flowSeed + 57) mod 128.
                flowCounter = (i + ((seed xor 0x39) or i)) % 128
                result
            } catch (e: IllegalArgumentException) {
                (ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger)
                    .debug("H3Error: ${e.message}")
                // Each of the three caught exceptions is logged at debug level and reported as the
                // coordinates (0, 0).
                Pair(zero, zero)
            } catch (e: PentagonEncounteredException) {
                (ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger)
                    .debug("H3Error: ${e.message}")
                Pair(zero, zero)
            } catch (e: LocalIjUndefinedException) {
                (ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger)
                    .debug("H3Error: ${e.message}")
                Pair(zero, zero)
            }
            val counter = flowCounter
            // The xor and complement terms reduce to counter + 49. flowSeed becomes (flowCounter +
            // 49) mod 128, and an odd result throws NullPointerException even after a successful
            // conversion.
            val i = ((counter and 0x31.inv()) or (counter.inv() and 0x31)) - ((counter and 0x31) shl 1).inv() - 1
            flowSeed = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return pair
        }

        private fun h3ToParentOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = (os[1] as Number).toLong()
            val parentRes = (os[2] as Number).toInt()
            val seed = flowSeed
            flowCounter = MixHelper.differenceMod((seed or 6) shl 1, seed xor 6, 1, 128)
            val h3ToParent = try {
                // An IllegalArgumentException from h3ToParent is caught below, and -1L is returned
                // in place of a parent index.
                val parent = instance.core.h3ToParent(h3Index, parentRes)
                val seed1 = flowSeed
                val i = seed1 and 0x61
                val i1 = (seed1 or 0x61) and i.inv()
                val i2 = -(-(i shl 1))
                // (i1 xor i2) + ((i1 and i2) shl 1) is plain i1 + i2, which equals flowSeed + 97,
                // so success sets flowCounter to (flowSeed + 97) mod 128.
                flowCounter = ((i1 xor i2) + ((i1 and i2) shl 1)) % 128
                parent
            } catch (e: IllegalArgumentException) {
                val logger = ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger
                MixHelper.logError(e, StringBuilder("H3Error: "), logger)
                -1L
            }
            val seed2 = flowSeed
            val j = seed2 and 0x31
            val j1 = -(-((seed2 xor 0x31) or j))
            // This reduces to flowCounter = (flowSeed + 49) mod 128. No parity check follows, so
            // once this point is reached the parent or -1L is returned.
            flowCounter = ((j xor j1) + ((j1 and j) shl 1)) % 128
            return h3ToParent
        }

        private fun h3DistanceOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val originH3Index = (os[1] as Number).toLong()
            val h3Index = (os[2] as Number).toLong()
            val counter = flowCounter
            val i = ((counter xor 0x25) or (counter and 0x25)) shl 1
            val i1 = -((counter.inv() and 0x25) or (counter and 0x25.inv()))
            // i + i1 equals flowCounter + 37, so flowSeed becomes (flowCounter + 37) mod 128. From
            // the fresh state, 1 + 37 = 38 is even, so the normal query runs.
            val i2 = ((i or i1) shl 1) - (i1 xor i)
            flowSeed = i2 % 128
            val i3 = i2 % 2
            val h3Distance = try {
                if (i3 != 0) {
                    instance.core.h3Distance(originH3Index, h3Index)
                    // This NullPointerException is not caught by the DistanceUndefinedException
                    // handler, so it leaves the method.
                    throw NullPointerException()
                }
                val distance = instance.core.h3Distance(originH3Index, h3Index)
                val seed = flowSeed
                // This adds 87 to flowSeed. From flowSeed 38, flowCounter becomes 125.
                flowCounter = ((seed xor 0x57) + ((seed and 0x57) shl 1)) % 128
                distance
            } catch (e: DistanceUndefinedException) {
                (ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger)
                    .debug("H3Error: ${e.message}")
                // 999999 is returned, after a debug log, whenever H3Core reports the distance as
                // undefined.
                999999
            }
            val seed1 = flowSeed
            val i4 = seed1 xor 0x29
            // This reduces to flowSeed + 41. With flowSeed 38 it gives 79, which is odd, so the
            // distance is returned; an even sum throws.
            val i5 = (((seed1 and 0x29) or i4) shl 1) - (-i4).inv() - 1
            flowCounter = i5 % 128
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            return h3Distance
        }

        private fun edgeLengthOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val i = (os[1] as Number).toInt()
            val lengthUnit = os[2] as H3LengthUnit
            val seed = flowSeed
            flowCounter = MixHelper.differenceMod((seed or 0x24) shl 1, seed xor 0x24, 1, 128)
            var d = 0.0
            // The when covers both H3LengthUnit values, mapping KM to LengthUnit.km and M to
            // LengthUnit.m. d stays 0.0 when edgeLength throws IllegalArgumentException, and
            // neither branch checks parity afterwards.
            return when (lengthUnit) {
                H3LengthUnit.KM -> {
                    try {
                        d = instance.core.edgeLength(i, LengthUnit.km)
                        // A successful lookup in kilometres sets flowCounter to flowSeed + 39.
                        flowCounter = (flowSeed + 39) % 128
                    } catch (e: IllegalArgumentException) {
                        val logger = ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                            System::class.java.getMethod("identityHashCode", Any::class.java)
                                .invoke(null, instance.helper) as Int) as Logger
                        MixHelper.logError(e, StringBuilder("H3Error: "), logger)
                    }
                    val seed1 = flowSeed
                    val j = seed1 xor 0x25
                    val j1 = -(-((seed1 and 0x25) shl 1))
                    // j + j1 equals flowSeed + 37, since 2(seed and 0x25) + (seed xor 0x25) is
                    // seed + 0x25.
                    flowCounter = ((j and j1) + (j1 or j)) % 128
                    d
                }
                H3LengthUnit.M -> {
                    try {
                        d = instance.core.edgeLength(i, LengthUnit.m)
                        val seed1 = flowSeed
                        // 2(seed or 0x4d) - (seed xor 0x4d) reduces to (flowSeed + 77) mod 128.
                        flowCounter = (((seed1 or 0x4d) shl 1) - (seed1 xor 0x4d)) % 128
                    } catch (e: IllegalArgumentException) {
                        val logger = ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                            System::class.java.getMethod("identityHashCode", Any::class.java)
                                .invoke(null, instance.helper) as Int) as Logger
                        MixHelper.logError(e, StringBuilder("H3Error: "), logger)
                    }
                    val seed2 = flowSeed
                    val j = seed2 and 0x27
                    flowCounter = MixHelper.differenceMod(((seed2 xor 0x27) or j) shl 1,
                        (-((seed2 or 0x27) and j.inv())).inv(), 1, 128)
                    d
                }
            }
        }

        private fun hexRangeOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = (os[1] as Number).toLong()
            val k = (os[2] as Number).toInt()
            val i = flowCounter + 94
            // As in h3IsPentagonOf, this is i - 1, giving flowSeed = (flowCounter + 93) mod 128. A
            // fresh flowCounter of 1 yields 94.
            val i1 = i.inv() + (i shl 1)
            flowSeed = i1 % 128
            val i2 = i1 % 2
            val list: List<List<Long>> = try {
                if (i2 != 0) {
                    instance.core.hexRange(h3Index, k)
                    throw NullPointerException()
                }
                // hexRange returns the cells grouped into one list per ring around h3Index,
                // nearest ring first.
                instance.core.hexRange(h3Index, k)
            } catch (e: PentagonEncounteredException) {
                (ReflectionHelper.dispatch(arrayOf<Any?>(instance.helper), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, instance.helper) as Int) as Logger)
                    .debug("H3Error: ${e.message}")
                // When hexRange meets a pentagon, the error is logged and an empty list of rings
                // is returned.
                emptyList()
            }
            val seed = flowSeed
            val i3 = seed xor 5
            // (((seed and 5) or i3) shl 1) - i3 equals seed + 5. With flowSeed 94 that is 99,
            // which is odd, so the rings are returned.
            val i4 = (((seed and 5) or i3) shl 1) - i3
            flowCounter = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return list
        }

        private fun kRingOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val originH3Index = (os[1] as Number).toLong()
            val ringSize = (os[2] as Number).toInt()
            val seed = flowSeed
            flowCounter = MixHelper.differenceMod(seed and 0x59, (-(-(seed or 0x59))).inv(), 1, 128)
            // kRing is not wrapped in a try, so any exception it throws reaches the caller
            // unchanged.
            val list: List<Long> = instance.core.kRing(originH3Index, ringSize)
            val seed1 = flowSeed
            val i = ((seed1 xor 0x31) or (seed1 and 0x31)) shl 1
            val i1 = -((seed1.inv() and 0x31) or (seed1 and 0x31.inv()))
            // i + i1 equals flowSeed + 49, and an even sum throws. The ring is therefore returned
            // only when flowSeed is even.
            val i2 = (i and i1) + (i1 or i)
            flowCounter = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return list
        }

        private fun h3GetResolutionOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = os[1] as String?
            val seed = flowSeed
            val i = seed or 0x29
            // ((seed and 0x29).inv() and i) is seed xor 0x29, so i1 is flowSeed + 41. The
            // resolution is returned only when flowSeed is even.
            val i1 = (i shl 1) - ((seed and 0x29).inv() and i)
            flowCounter = i1 % 128
            val i2 = i1 % 2
            val core = instance.core
            if (i2 == 0) {
                core.h3GetResolution(h3Index)
                throw NullPointerException()
            }
            return core.h3GetResolution(h3Index)
        }

        private fun h3ToGeoBoundaryOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = os[1] as String
            val items: List<GeoCoord> = instance.core.h3ToGeoBoundary(h3Index)
            val destination = ArrayList<Pair<Double, Double>>(items.size)
            val iterator = items.iterator()
            val counter = flowCounter
            val i = counter and 0x3f
            val i1 = -(-((counter xor 0x3f) or i))
            // This reduces to flowSeed = (flowCounter + 63) mod 128 before the loop starts.
            flowSeed = ((i xor i1) + ((i1 and i) shl 1)) % 128
            while (iterator.hasNext()) {
                val it = iterator.next()
                // Each boundary vertex is copied in order as a (lat, lng) pair, and destination is
                // pre-sized to the vertex count.
                destination.add(Pair(it.lat, it.lng))
                val counter1 = flowCounter
                // The same expression, built from flowCounter, is assigned on every vertex,
                // because the loop never changes flowCounter.
                flowSeed = MixHelper.differenceMod(counter1 and 0x51, (-(-(counter1 or 0x51))).inv(), 1, 128)
            }
            val seed = flowSeed
            // This gives (flowSeed + 41) mod 128 again, and the boundary is returned only for an
            // odd sum.
            val i2 = ((seed or 0x29) shl 1) - (seed xor 0x29)
            flowCounter = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return destination
        }

        private fun h3GetFacesOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = os[1] as String?
            val counter = flowCounter
            val i = (counter xor 0xe) + ((counter and 0xe) shl 1)
            // (counter xor 0xe) + 2(counter and 0xe) is counter + 14, and inv plus doubling
            // subtracts one, so flowSeed = (flowCounter + 13) mod 128.
            flowSeed = (i.inv() + (i shl 1)) % 128
            val coords = instance.core.h3GetFaces(h3Index)
            val seed = flowSeed
            val i1 = seed and 0x79
            val i2 = -(-((seed xor 0x79) or i1))
            // i1 + i2 equals flowSeed + 121, and the face list is returned only when that sum is
            // odd.
            val i3 = ((i1 or i2) shl 1) - (i2 xor i1)
            flowCounter = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return coords
        }

        private fun stringToH3Of(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Address = os[1] as String?
            val seed = flowSeed
            val i = seed and 0x19
            // i1 is flowSeed + 25. From a fresh flowSeed of 0 that is 25, which is odd, so the
            // parsed index is returned.
            val i1 = i + ((seed xor 0x19) or i)
            flowCounter = i1 % 128
            val i2 = i1 % 2
            val core = instance.core
            if (i2 == 0) {
                core.stringToH3(h3Address)
                throw NullPointerException()
            }
            return core.stringToH3(h3Address)
        }

        private fun h3GetBaseCellOf(os: Array<Any?>): Any? {
            val instance = os[0] as H3Impl
            val h3Index = (os[1] as Number).toLong()
            val seed = flowSeed
            val i = seed xor 0x27
            val i1 = (seed and 0x27) shl 1
            // This equals flowSeed + 39. An even sum throws after the lookup, and an odd sum
            // returns the base cell.
            val i2 = ((i or i1) shl 1) - (i1 xor i)
            flowCounter = i2 % 128
            val i3 = i2 % 2
            val core = instance.core
            if (i3 == 0) {
                core.h3GetBaseCell(h3Index)
                throw NullPointerException()
            }
            val h3GetBaseCell = core.h3GetBaseCell(h3Index)
            val seed1 = flowSeed
            flowCounter = MixHelper.sumMod(seed1 and 0x1a, seed1 or 0x1a, -1, 128)
            return h3GetBaseCell
        }
    }

}
