/*
 * Wraps an H3Core geospatial index engine behind a single static dispatcher that picks one
 * operation from three integer selector values. Callers pass an args array whose first slot is the
 * wrapper and whose remaining slots are that operation's arguments. Some keys run the H3Core call
 * inline; the rest hand the whole array to a handleCaseN function, and keys with no branch go to
 * handleDefaultCase. Around each call, two shared counters in the companion are rewritten from
 * each other. In every inline branch the returned value is the H3Core result, or that result with
 * coordinates turned into (lat, lng) pairs, and never depends on the counters.
 */
package io.fenrario.sdk.core.actions.h3

import com.uber.h3core.H3Core
import io.fenrario.sdk.H3
import io.fenrario.sdk.core.SdkCore
import unnamed.CommonHelpers
import unnamed.ComposeHelpers2
import java.lang.reflect.InvocationTargetException

/**
 * Each instance owns its own H3Core, built in init. The dispatcher reaches it only through the
 * instance passed as args[0], so the selector values decide the operation and args[0] decides the
 * engine.
 */
internal class H3CoreWrapper : H3 {
  private lateinit var h3: H3Core
  private var sdkCore: SdkCore? = null

  init {
    // H3Core.newInstance loads the library's native code, so the constructor fails if that load
    // throws.
    h3 = H3Core.newInstance()
  }

  companion object {
    // Running counters updated as calls pass through the dispatcher.
    private var flowCounter = 0
    /**
     * The counters live in the companion, so every wrapper instance and every dispatch call shares
     * them. With these starting values, a first call to key 47 sets flowCounter to (1 + 75) % 128
     * = 76 and then guardCounter to (76 + 35) % 128 = 111.
     */
    private var guardCounter = 1

    // Routes a call to the member chosen by the key computed from the three selector values.
    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
      // The key is a weighted sum of bitwise terms over the three selectors. When second and third
      // are 0, secondOnly and the middle terms are 0 and the key reduces to 575 * first - 574 *
      // first = first. So first = 1 picks key 1 and first = 2 picks key 2, while first = second =
      // third = 0 gives key 0 and falls through to handleDefaultCase.
      val notFirst = first.inv()
      val notThird = third.inv()
      val secondOnly = (second.inv() or third).inv()
      val key = (((first or notThird).inv() or (third or notFirst).inv()) * 575) +
        ((((second or notThird).inv() or secondOnly) * -575) +
          ((((notFirst or notThird).inv() or secondOnly) * 1150) + (second * -574 + first * -574)))
      // Keys that have no inline branch pass the unchanged args array to the matching handleCaseN
      // function.
      return when (key) {
        1 -> {
          // args[0] must be an H3CoreWrapper, otherwise the cast throws ClassCastException before
          // any counter changes.
          val location = args[0] as H3CoreWrapper
          // Going through Number lets the caller pass an Int or a Long cell index.
          val index = (args[1] as Number).toLong()
          val before = flowCounter
          guardCounter = CommonHelpers.stepMod(before xor 0x21, ((before and 0x21) shl 1).inv(), 1, 128)
          // Returns the directed edges leading out of the given cell.
          val edges = location.h3.getH3UnidirectionalEdgesFromHexagon(index)
          val after = flowCounter
          val mixed = (after and 0x5f.inv()) or (after.inv() and 0x5f)
          val carry = (after and 0x5f) shl 1
          // The expression ((m or c) shl 1) - (c xor m) equals m + c, and m + c here equals after
          // + 0x5f. With flowCounter at 0 the result is 95. Kotlin's % keeps the sign of the left
          // operand, so the counters can hold values from -127 to 127.
          guardCounter = (((mixed or carry) shl 1) - (carry xor mixed)) % 128
          edges
        }
        2 -> handleCase2(args)
        3 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          val before = flowCounter
          guardCounter = ComposeHelpers2.blendMod(before xor 0x58, (before and 0x58) shl 1, 1, 128)
          // Returns the cell that the given directed edge starts from.
          val origin = location.h3.getOriginH3IndexFromUnidirectionalEdge(index)
          val after = guardCounter
          val common = after and 0x5f
          val mixed = (0x5f or after) and common.inv()
          val carry = -(-(common shl 1))
          // Written as an addition with the carry split out, this equals guardCounter + 0x5f,
          // taken % 128.
          flowCounter = ((mixed xor carry) + ((mixed and carry) shl 1)) % 128
          origin
        }
        4 -> handleCase4(args)
        5 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          val coord = location.h3.h3ToGeo(index)
          // Pairs are ordered latitude first, then longitude. Case 19 and case 71 use the same
          // order for every point.
          val latLng = coord.lat to coord.lng
          val after = guardCounter
          // Because (a and b) + (a or b) = a + b, this is guardCounter + 71. From the starting
          // value 1 it gives 72.
          flowCounter = ((after and 0x47) + (after or 0x47)) % 128
          latLng
        }
        6 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          val before = guardCounter
          // This equals guardCounter + 0x51. From the starting value 1, flowCounter becomes 82,
          // and the next step sets guardCounter to (82 + 123) % 128 = 77.
          flowCounter = (((before or 0x51) shl 1) - (before xor 0x51)) % 128
          val faces = location.h3.h3GetFaces(index)
          guardCounter = (flowCounter + 123) % 128
          faces
        }
        7 -> handleCase7(args)
        8 -> handleCase8(args)
        9 -> handleCase9(args)
        10 -> handleCase10(args)
        11 -> handleCase11(args)
        12 -> handleCase12(args)
        13 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          val before = flowCounter
          val doubled = (before or 0x47) shl 1
          val negated = -((before.inv() and 0x47) or (before and 0x47.inv()))
          guardCounter = (((doubled or negated) shl 1) - (negated xor doubled)) % 128
          // Converts the numeric index to the library's string address form.
          val address = location.h3.h3ToString(index)
          val after = flowCounter
          val common = after and 0x11
          // The expression (a and b) + ((a xor b) or (a and b)) equals a + b, so guardCounter
          // becomes flowCounter + 17. It replaces the value set before the call.
          guardCounter = (common + ((after xor 0x11) or common)) % 128
          address
        }
        14 -> handleCase14(args)
        15 -> handleCase15(args)
        16 -> handleCase16(args)
        17 -> handleCase17(args)
        18 -> handleCase18(args)
        19 -> {
          val location = args[0] as H3CoreWrapper
          // The cast is unchecked. A non-String element is only noticed when the library reads it.
          val addresses = args[1] as Collection<String>
          val geoJson = args[2] as Boolean
          // The geoJson flag goes to the library unchanged. This branch reads the counters only
          // after the library call.
          val polygons = location.h3.h3AddressSetToMultiPolygon(addresses, geoJson)
          val start = flowCounter
          val startMixed = start xor 0x79
          val startLeft = ((start and 0x79) or startMixed) shl 1
          val startRight = -startMixed
          guardCounter = ((startLeft and startRight) + (startLeft or startRight)) % 128
          // The library result is nested three levels: polygons, rings, points. Each level is
          // mapped to lists of (lat, lng) pairs, and the counters are updated once per polygon,
          // once per ring and once per point. An empty result gives an empty list, yet the final
          // update at the end still runs.
          val mapped = polygons.map { polygon ->
            val polygonSeed = guardCounter
            val polygonLeft = ((polygonSeed xor 0x2b) or (polygonSeed and 0x2b)) shl 1
            val polygonRight = -((polygonSeed.inv() and 0x2b) or (polygonSeed and 0x2b.inv()))
            flowCounter = ((polygonLeft and polygonRight) + (polygonRight or polygonLeft)) % 128
            val rings = polygon.map { ring ->
              guardCounter = (-2 - (flowCounter + 54).inv()) % 128
              val points = ring.map { coord ->
                val point = coord.lat to coord.lng
                val pointSeed = guardCounter
                val pointCommon = pointSeed and 0x7d
                val pointMixed = (pointSeed or 0x7d) and pointCommon.inv()
                val pointCarry = -(-(pointCommon shl 1))
                flowCounter = ((pointMixed xor pointCarry) + ((pointMixed and pointCarry) shl 1)) % 128
                point
              }
              val ringSeed = flowCounter
              val ringCommon = ringSeed and 0x35
              val ringAny = ringSeed or 0x35
              guardCounter = (((ringCommon or ringAny) shl 1) - (ringAny xor ringCommon)) % 128
              points
            }
            val polygonEnd = guardCounter
            val polygonCommon = polygonEnd and 0x59
            val polygonAny = -(-((polygonEnd xor 0x59) or polygonCommon))
            flowCounter = ((polygonCommon xor polygonAny) + ((polygonAny and polygonCommon) shl 1)) % 128
            rings
          }
          val end = flowCounter
          val endCommon = end and 0x6f
          val endMixed = (end or 0x6f) and endCommon.inv()
          val endCarry = endCommon shl 1
          guardCounter = ((endMixed and endCarry) + (endMixed or endCarry)) % 128
          mapped
        }
        20 -> handleCase20(args)
        21 -> {
          val location = args[0] as H3CoreWrapper
          // A null edge string is passed on to h3UnidirectionalEdgeIsValid as it is.
          val edge = args[1] as String?
          val before = guardCounter
          flowCounter = (((before or 0x39) shl 1) - ((before.inv() and 0x39) or (before and 0x39.inv()))) % 128
          val valid = location.h3.h3UnidirectionalEdgeIsValid(edge)
          val after = flowCounter
          val mixed = after xor 0x6f
          val carry = -(-((after and 0x6f) shl 1))
          guardCounter = ((mixed and carry) + (carry or mixed)) % 128
          valid
        }
        22 -> handleCase22(args)
        23 -> handleCase23(args)
        24 -> handleCase24(args)
        25 -> handleCase25(args)
        26 -> handleCase26(args)
        27 -> handleCase27(args)
        28 -> handleCase28(args)
        29 -> handleCase29(args)
        30 -> handleCase30(args)
        31 -> handleCase31(args)
        32 -> handleCase32(args)
        33 -> handleCase33(args)
        34 -> handleCase34(args)
        35 -> handleCase35(args)
        36 -> handleCase36(args)
        37 -> handleCase37(args)
        38 -> handleCase38(args)
        39 -> handleCase39(args)
        40 -> handleCase40(args)
        41 -> handleCase41(args)
        42 -> handleCase42(args)
        43 -> handleCase43(args)
        44 -> handleCase44(args)
        45 -> handleCase45(args)
        46 -> handleCase46(args)
        47 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          flowCounter = (guardCounter + 75) % 128
          val resolution = location.h3.h3GetResolution(index)
          guardCounter = (flowCounter + 35) % 128
          resolution
        }
        48 -> handleCase48(args)
        49 -> handleCase49(args)
        50 -> {
          val location = args[0] as H3CoreWrapper
          // The cast is to a non-null String, so a null address throws here before the
          // guardCounter update.
          val address = args[1] as String
          val before = flowCounter
          val common = before and 0x17
          // This equals flowCounter + 23, taken % 128.
          guardCounter = (common + ((before xor 0x17) or common)) % 128
          val pentagon = location.h3.h3IsPentagon(address)
          val after = guardCounter
          val mixed = after xor 0x6b
          val doubled = ((after and 0x6b) or mixed) shl 1
          val negated = -mixed
          flowCounter = (((doubled or negated) shl 1) - (doubled xor negated)) % 128
          pentagon
        }
        51 -> handleCase51(args)
        52 -> handleCase52(args)
        53 -> {
          val location = args[0] as H3CoreWrapper
          val index = (args[1] as Number).toLong()
          val before = flowCounter
          val common = before and 5
          guardCounter = CommonHelpers.stepMod(((before xor 5) or common) shl 1, (-((before or 5) and common.inv())).inv(), 1, 128)
          // Returns the list of cell indexes the library gives for the directed edge.
          val indexes = location.h3.getH3IndexesFromUnidirectionalEdge(index)
          val after = guardCounter
          val afterCommon = after and 0x71
          val doubled = ((after xor 0x71) or afterCommon) shl 1
          val negated = -((after or 0x71) and afterCommon.inv())
          flowCounter = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
          indexes
        }
        54 -> handleCase54(args)
        55 -> handleCase55(args)
        56 -> handleCase56(args)
        57 -> handleCase57(args)
        58 -> handleCase58(args)
        59 -> handleCase59(args)
        60 -> {
          val location = args[0] as H3CoreWrapper
          val address = args[1] as String?
          val distance = (args[2] as Number).toInt()
          val before = guardCounter
          val common = before and 0x17
          val any = -(-((before xor 0x17) or common))
          // This equals guardCounter + 23, taken % 128. It is used as flowCounter and, on the null
          // path, as the seed for guardCounter.
          val next = (((common or any) shl 1) - (common xor any)) % 128
          flowCounter = next
          // A null address skips kRing entirely and the branch returns null. Only a non-null
          // address reaches the library, and then the list of cells within the given distance is
          // returned.
          if (address != null) {
            val hitCommon = before and 0x4b
            val hitMixed = (before or 0x4b) and hitCommon.inv()
            val hitCarry = hitCommon shl 1
            flowCounter = ((hitMixed and hitCarry) + (hitMixed or hitCarry)) % 128
            val ring = location.h3.kRing(address, distance)
            val after = guardCounter
            val afterMixed = after xor 0x59
            val doubled = ((after and 0x59) or afterMixed) shl 1
            val negated = -afterMixed
            flowCounter = ((doubled xor negated) + ((doubled and negated) shl 1)) % 128
            ring
          } else {
            val doubled = ((next xor 0x61) or (next and 0x61)) shl 1
            val negated = -((next and 0x61.inv()) or (next.inv() and 0x61))
            guardCounter = ((doubled and negated) + (doubled or negated)) % 128
            null
          }
        }
        61 -> handleCase61(args)
        62 -> handleCase62(args)
        63 -> handleCase63(args)
        64 -> handleCase64(args)
        65 -> handleCase65(args)
        66 -> handleCase66(args)
        67 -> handleCase67(args)
        68 -> handleCase68(args)
        69 -> handleCase69(args)
        70 -> handleCase70(args)
        71 -> {
          val location = args[0] as H3CoreWrapper
          val indexes = args[1] as Collection<Long>
          val geoJson = args[2] as Boolean
          // This branch works the same way as case 19 but takes numeric cell indexes instead of
          // string addresses, and it seeds the counter chain from guardCounter instead of
          // flowCounter.
          val polygons = location.h3.h3SetToMultiPolygon(indexes, geoJson)
          val start = guardCounter
          val startCommon = start and 0x39
          flowCounter = CommonHelpers.stepMod(startCommon, ((start xor 0x39) or startCommon).inv(), 1, 128)
          val mapped = polygons.map { polygon ->
            val polygonSeed = flowCounter
            val polygonAny = polygonSeed or 0x23
            guardCounter = ((polygonAny shl 1) - ((polygonSeed and 0x23).inv() and polygonAny)) % 128
            val rings = polygon.map { ring ->
              guardCounter = (flowCounter + 85) % 128
              val points = ring.map { coord ->
                val point = coord.lat to coord.lng
                val pointSeed = guardCounter
                val pointCommon = pointSeed and 0x77
                val pointLeft = ((pointSeed xor 0x77) or pointCommon) shl 1
                val pointRight = -((pointSeed or 0x77) and pointCommon.inv())
                flowCounter = ((pointLeft and pointRight) + (pointRight or pointLeft)) % 128
                point
              }
              val ringSeed = guardCounter
              val ringMixed = ringSeed xor 0x1f
              val ringCarry = -(-((ringSeed and 0x1f) shl 1))
              flowCounter = (((ringMixed or ringCarry) shl 1) - (ringCarry xor ringMixed)) % 128
              points
            }
            val polygonEnd = flowCounter
            val polygonCommon = polygonEnd and 0x19
            guardCounter = (polygonCommon + ((polygonEnd xor 0x19) or polygonCommon)) % 128
            rings
          }
          val end = guardCounter
          val endMixed = end xor 0x6f
          flowCounter = CommonHelpers.stepMod(((end and 0x6f) or endMixed) shl 1, (-endMixed).inv(), 1, 128)
          mapped
        }
        72 -> handleCase72(args)
        73 -> handleCase73(args)
        else -> handleDefaultCase(args)
      }
    }
  }
}
