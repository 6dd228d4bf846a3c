/*
 * Runs H3 spatial-index operations on a wrapped H3Core through private static helpers that each
 * take one Array<Any?>: element 0 is the H3Wrapper, and the rest are that operation's arguments.
 * Most helpers catch the H3 exceptions they expect. They then look up a Logger for the wrapper's
 * accessHandle through LoggerProvider.dispatch, log an "H3Error: " message and return a fallback
 * such as -1L, an empty list, an empty string or null. Every helper reads and rewrites the two
 * shared companion counters modulo 128. Several end in an exception when a counter sum has a given
 * parity, so a call's outcome depends on the counter values left by earlier calls.
 */
package io.fenrario.sdk.core.actions.h

import com.uber.h3core.H3Core
import com.uber.h3core.exceptions.LineUndefinedException
import com.uber.h3core.exceptions.LocalIjUndefinedException
import com.uber.h3core.exceptions.PentagonEncounteredException
import com.uber.h3core.util.CoordIJ
import com.uber.h3core.util.GeoCoord

import io.fenrario.sdk.H3
import io.fenrario.sdk.core.LoggerProvider

import org.slf4j.Logger

import unnamed.CommonHelpers

// Forwards each H3 call to the wrapped H3Core and logs H3 errors through the provider's logger.
class H3Wrapper(private var h3Core: H3Core, private var accessHandle: LoggerProvider) :
    H3 {
    /**
     * Arguments arrive untyped. Numbers may be any Number and are narrowed with toLong or toInt. A
     * wrong element type fails the cast with ClassCastException before h3Core is reached.
     */
    companion object {
        // Control-flow counters advanced on every call; some of their parities end the call
        // with an exception.
        private var stateCounter = 0
        /**
         * These starting values decide the first calls. With stateCounter 0,
         * experimentalLocalIjToH3ForIndex computes step 0 + 0x20 - 1 = 31, which is odd, so it
         * returns its result.
         */
        private var branchCounter = 1

        @JvmStatic
        private fun experimentalLocalIjToH3ForIndex(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val origin = (args[1] as Number).toLong()
            // The pair's first and second elements become the i and j of the CoordIJ handed to
            // h3Core.
            val ij = args[2] as Pair<*, *>
            // The three catch blocks all yield -1L. IllegalArgumentException is logged through
            // CommonHelpers.logIllegalArgument with a "H3Error: " builder. The other two
            // exceptions log their message at debug level, and any other exception propagates.
            val index: Long = try {
                val result = location.h3Core.experimentalLocalIjToH3(
                    origin,
                    CoordIJ((ij.first as Number).toInt(), (ij.second as Number).toInt())
                )
                branchCounter = (stateCounter + 0x59) % 128
                result
            } catch (e: IllegalArgumentException) {
                // The logger is fetched only when an error is caught. The dispatch call receives
                // the accessHandle together with its identity hash code.
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                CommonHelpers.logIllegalArgument(e, StringBuilder("H3Error: "), logger)
                -1L
            } catch (e: PentagonEncounteredException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                -1L
            } catch (e: LocalIjUndefinedException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                -1L
            }
            // This parity check runs after the H3 call and any logging. With stateCounter 1, step
            // is 32, which is even, so the call throws NullPointerException even though an index
            // was computed.
            val step = stateCounter + 0x20 - 1
            branchCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return index
        }

        @JvmStatic
        private fun uncompactAddressImpl(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            @Suppress("UNCHECKED_CAST")
            val addresses = args[1] as Collection<String>
            val resolution = (args[2] as Number).toInt()
            // With branchCounter 1, step is 40, which is even, so the result is returned and
            // stateCounter becomes 40.
            val step = branchCounter + 0x27
            stateCounter = step % 128
            if (step % 2 != 0) {
                // On odd parity, h3Core still does the uncompaction before the throw. Any
                // exception from h3Core therefore surfaces first.
                location.h3Core.uncompactAddress(addresses, resolution)
                throw NullPointerException()
            }
            // No exceptions are caught here, so h3Core errors reach the caller unchanged.
            return location.h3Core.uncompactAddress(addresses, resolution)
        }

        @JvmStatic
        private fun getRes0IndexesAddressesImpl(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            // With branchCounter 1, step is 66, which is even, so the list is returned. The list
            // is fetched before the parity test, so the throw path still runs the H3 call.
            val step = branchCounter + 0x42 - 1
            stateCounter = step % 128
            val parity = step % 2
            val res0IndexesAddresses = location.h3Core.getRes0IndexesAddresses()
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            // This only moves the counter for later calls, to stateCounter + 99 modulo 128.
            branchCounter = (stateCounter + 100 - 1) % 128
            return res0IndexesAddresses
        }

        @JvmStatic
        private fun hexRingForIndex(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val origin = (args[1] as Number).toLong()
            val k = (args[2] as Number).toInt()
            branchCounter = (stateCounter + 5) % 128
            val ring: List<Long>
            try {
                ring = location.h3Core.hexRing(origin, k)
            } catch (e: PentagonEncounteredException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                // A pentagon in the ring yields an empty list rather than -1L. Other exceptions
                // from hexRing propagate.
                val empty = emptyList<Long>()
                branchCounter = (stateCounter + 0x61) % 128
                return empty
            }
            val current = stateCounter
            val withLowBit = current or 1
            branchCounter = CommonHelpers.reduceMod(
                withLowBit shl 1,
                (-((current and 1).inv() and withLowBit)).inv(),
                1,
                128
            )
            // branchCounter ends as stateCounter + 0x61 modulo 128 on both the success and
            // pentagon paths.
            branchCounter = (stateCounter + 0x61) % 128
            return ring
        }

        @JvmStatic
        private fun experimentalLocalIjToH3ForAddress(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            // The origin may be null and is handed to h3Core as is.
            val origin = args[1] as String?
            val ij = args[2] as Pair<*, *>
            // The initial empty string is what any caught failure returns, since the catch blocks
            // only log.
            var address: String? = ""
            try {
                address = location.h3Core.experimentalLocalIjToH3(
                    origin,
                    CoordIJ((ij.first as Number).toInt(), (ij.second as Number).toInt())
                )
                branchCounter = (stateCounter + 0x71) % 128
            } catch (e: IllegalArgumentException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                CommonHelpers.logIllegalArgument(e, StringBuilder("H3Error: "), logger)
            } catch (e: PentagonEncounteredException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
            } catch (e: LocalIjUndefinedException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
            }
            // The counter is recomputed whether or not the call succeeded. This helper has no
            // parity check, so it never throws because of the counters.
            branchCounter = (stateCounter + 0x5d) % 128
            return address
        }

        @JvmStatic
        private fun h3ToParentAddressImpl(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val address = args[1] as String?
            val resolution = (args[2] as Number).toInt()
            // Example: with stateCounter 0, step is 59, which is odd, so the parent is computed
            // once and returned. An even step throws NullPointerException inside the try, and the
            // IllegalArgumentException catch does not intercept it.
            val step = stateCounter + 0x3c - 1
            branchCounter = step % 128
            val parity = step % 2
            val parent: String? = try {
                if (parity == 0) {
                    location.h3Core.h3ToParentAddress(address, resolution)
                    throw NullPointerException()
                }
                location.h3Core.h3ToParentAddress(address, resolution)
            } catch (e: IllegalArgumentException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                CommonHelpers.logIllegalArgument(e, StringBuilder("H3Error: "), logger)
                ""
            }
            // This reads the same stateCounter as step, which the helper never changed. With
            // stateCounter 0, next is 55, so branchCounter becomes 55 and the parent is returned.
            val next = stateCounter + 0x37
            branchCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parent
        }

        @JvmStatic
        private fun getH3UnidirectionalEdgeForIndex(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val origin = (args[1] as Number).toLong()
            val destination = (args[2] as Number).toLong()
            branchCounter = (stateCounter + 107) % 128
            val edge: Long = try {
                location.h3Core.getH3UnidirectionalEdge(origin, destination)
            } catch (e: IllegalArgumentException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                // The error path returns -1L at once and skips the counter updates below.
                return -1L
            }
            val counter = branchCounter
            // Example: with stateCounter 0, branchCounter is 107, step is 126 (even), and
            // stateCounter ends as (107 + 117) % 128 = 96.
            val step = counter + 0x14 - 1
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            stateCounter = (counter + 118 - 1) % 128
            return edge
        }

        @JvmStatic
        private fun hexRingForAddress(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val address = args[1] as String?
            val k = (args[2] as Number).toInt()
            val counter = branchCounter
            // The parity check comes before the null check and the H3 call. Example: with
            // branchCounter 1, step is 122, so execution continues with stateCounter 122.
            val step = counter + 0x79
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // A null address returns null without calling hexRing.
            if (address == null) {
                stateCounter = (counter + 83) % 128
                return null
            }
            val ring: List<String>? = try {
                val result = location.h3Core.hexRing(address, k)
                branchCounter = (stateCounter + 0x2f) % 128
                result
            } catch (e: PentagonEncounteredException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                // Unlike the index variant, a pentagon yields null here, not an empty list.
                null
            }
            // Continuing the example, stateCounter 122 gives next 167, which is odd, so the ring
            // is returned and branchCounter becomes 39.
            val next = stateCounter + 0x2d
            branchCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return ring
        }

        @JvmStatic
        private fun h3LineForAddress(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val origin = args[1] as String?
            val destination = args[2] as String?
            val step = stateCounter + 8 - 1
            branchCounter = step % 128
            val parity = step % 2
            val line: List<String> = try {
                if (parity == 0) {
                    location.h3Core.h3Line(origin, destination)
                    throw NullPointerException()
                }
                location.h3Core.h3Line(origin, destination)
            } catch (e: LineUndefinedException) {
                val logger = LoggerProvider.dispatch(
                    arrayOf<Any?>(location.accessHandle), 1027789437, -1027789432,
                    System::class.java.getMethod("identityHashCode", Any::class.java)
                        .invoke(null, location.accessHandle) as Int
                ) as Logger
                logger.debug("H3Error: ${e.message}")
                // An undefined line, for example across a pentagon, yields an empty list.
                emptyList()
            }
            branchCounter = (stateCounter + 0x51) % 128
            return line
        }

        @JvmStatic
        private fun getDestinationH3IndexFromUnidirectionalEdgeForIndex(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            val edge = (args[1] as Number).toLong()
            stateCounter = (branchCounter + 0x55) % 128
            // No catch surrounds this call, so an invalid edge raises its exception to the caller.
            val destination = location.h3Core.getDestinationH3IndexFromUnidirectionalEdge(edge)
            // branchCounter is unchanged since the first assignment. With branchCounter 1, step is
            // 114, which is even, so the destination is returned.
            val step = branchCounter + 0x71
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return destination
        }

        @JvmStatic
        private fun h3ToGeoForAddress(args: Array<Any?>): Any? {
            val location = args[0] as H3Wrapper
            // The cast to non-null String makes a null address fail before h3Core is called.
            val address = args[1] as String
            val coord: GeoCoord = location.h3Core.h3ToGeo(address)
            // The GeoCoord is flattened into a Pair of its getLocation and access12700 values, in
            // that order.
            val point = Pair(coord.getLocation, coord.access12700)
            // With branchCounter 1, step is 36, which is even, so the pair is returned. h3ToGeo
            // errors are not caught.
            val step = branchCounter + 0x23
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return point
        }
    }
}
