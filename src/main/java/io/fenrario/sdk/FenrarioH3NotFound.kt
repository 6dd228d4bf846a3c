/*
 * Implements H3 with methods that ignore their arguments and return fixed values, doing no
 * computation and holding no state. Results follow the return type: Long and Int queries give -1,
 * areas and lengths give 0.0, Boolean checks give false, coordinates give (0.0, 0.0), Long-based
 * collections are empty, and most String-based methods return null. Since nothing is shared
 * between calls, no setup or call order is needed. Chained calls such as geoToH3 into kRing get a
 * fixed value at each step rather than an exception.
 */
package io.fenrario.sdk

class FenrarioH3NotFound : H3 {
    /**
     * Returns 0.0 for every resolution and unit, so a caller dividing by it gets Infinity, or NaN
     * when the numerator is also 0.0.
     */
    override fun hexArea(res: Int, unit: H3AreaUnit): Double {
        return 0.0
    }

    /**
     * Returns -1L for every res, so any buffer sized from this count gets a negative size.
     */
    override fun numHexagons(res: Int): Long {
        return -1L
    }

    override fun h3ToString(h3: Long): String? {
        return null
    }

    /**
     * Returns -1L even for a null address, so no exception ever reaches the caller.
     */
    override fun stringToH3(h3Address: String?): Long {
        return -1L
    }

    override fun edgeLength(res: Int, unit: H3LengthUnit): Double {
        return 0.0
    }

    /**
     * The Long-based collection methods return non-null empty lists, while their address
     * counterparts, such as the next method, return null.
     */
    override fun getPentagonIndexes(res: Int): Collection<Long> {
        return emptyList()
    }

    override fun getPentagonIndexesAddresses(res: Int): Collection<String>? {
        return null
    }

    override fun getRes0Indexes(): Collection<Long> {
        return emptyList()
    }

    override fun getRes0IndexesAddresses(): Collection<String>? {
        return null
    }

    /**
     * Returns -1L for every coordinate. Passing that to h3IsValid gives false, and passing it to
     * h3ToGeo gives (0.0, 0.0).
     */
    override fun geoToH3(geolat: Double, geolng: Double, res: Int): Long {
        return -1L
    }

    /**
     * Unlike most address methods here, this returns a non-null empty string, so a null check
     * alone does not catch it.
     */
    override fun geoToH3Address(geolat: Double, geolng: Double, res: Int): String {
        return ""
    }

    override fun h3ToParent(h3Index: Long, parentRes: Int): Long {
        return -1L
    }

    override fun h3ToParentAddress(h3Address: String?, parentRes: Int): String? {
        return null
    }

    override fun h3ToChildren(h3Index: Long, childRes: Int): List<Long> {
        return emptyList()
    }

    override fun h3ToChildren(h3Address: String?, childRes: Int): List<String>? {
        return null
    }

    override fun h3ToCenterChild(h3Index: Long, childRes: Int): Long {
        return -1L
    }

    override fun h3ToCenterChild(h3Address: String?, childRes: Int): String? {
        return null
    }

    /**
     * Returns an empty list whatever the input, so compacting a set of 3 indexes yields 0 indexes.
     */
    override fun compact(h3Set: Collection<Long>): List<Long> {
        return emptyList()
    }

    override fun uncompact(compactedSet: Collection<Long>, res: Int): List<Long> {
        return emptyList()
    }

    override fun compactAddress(addressSet: Collection<String>): List<String>? {
        return null
    }

    override fun uncompactAddress(compactedAddressSet: Collection<String>, res: Int): List<String>? {
        return null
    }

    /**
     * False for every input, so code guarded by this check never runs its branch.
     */
    override fun h3IsValid(h3: Long): Boolean {
        return false
    }

    override fun h3GetBaseCell(h3: Long): Int {
        return -1
    }

    override fun h3IsValid(h3: String): Boolean {
        return false
    }

    override fun h3GetBaseCell(h3: String): Int {
        return -1
    }

    override fun h3IsResClassIII(h3: Long): Boolean {
        return false
    }

    override fun h3IsPentagon(h3: Long): Boolean {
        return false
    }

    override fun h3IsResClassIII(h3: String?): Boolean {
        return false
    }

    override fun h3IsPentagon(h3: String): Boolean {
        return false
    }

    override fun h3GetFaces(h3: Long): Collection<Int>? {
        return null
    }

    override fun h3GetFaces(h: String?): Collection<Int>? {
        return null
    }

    /**
     * The result (0.0, 0.0) is a real point at latitude 0, longitude 0, so callers cannot tell it
     * apart from a genuine cell centre.
     */
    override fun h3ToGeo(h3: Long): Pair<Double, Double> {
        return Pair(0.0, 0.0)
    }

    override fun h3ToGeo(h: String): Pair<Double, Double> {
        return Pair(0.0, 0.0)
    }

    override fun h3ToGeoBoundary(h3: Long): List<Pair<Double, Double>> {
        return emptyList()
    }

    override fun h3ToGeoBoundary(h: String): List<Pair<Double, Double>> {
        return emptyList()
    }

    override fun h3GetResolution(h3: Long): Int {
        return -1
    }

    override fun h3GetResolution(h: String?): Int {
        return -1
    }

    /**
     * Returns -1 for any pair, including when origin equals h3.
     */
    override fun h3Distance(origin: Long, h3: Long): Int {
        return -1
    }

    override fun h3Distance(origin: String?, h3: String?): Int {
        return -1
    }

    override fun h3Line(
        origin: Long,
        h3: Long
    ): List<Long> {
        return emptyList()
    }

    override fun h3Line(origin: String?, h3: String?): List<String>? {
        return null
    }

    override fun h3IndexesAreNeighbors(origin: Long, h3: Long): Boolean {
        return false
    }

    override fun h3IndexesAreNeighbors(origin: String?, h3: String?): Boolean {
        return false
    }

    /**
     * Empty for every k, including 0 and negative values.
     */
    override fun kRing(centerH3: Long, k: Int): List<Long> {
        return emptyList()
    }

    override fun kRing(centerH3: String?, k: Int): List<String>? {
        return null
    }

    /**
     * The outer list is empty, so reading element 0 throws IndexOutOfBoundsException.
     */
    override fun kRingDistances(centerH3: Long, k: Int): List<List<Long>> {
        return emptyList()
    }

    override fun kRingDistances(centerH3: String?, k: Int): List<List<String>>? {
        return null
    }

    override fun hexRing(centerH3: Long, k: Int): List<Long> {
        return emptyList()
    }

    override fun hexRing(centerH3: String?, k: Int): List<String>? {
        return null
    }

    /**
     * Exists only in the String form and returns null for every origin and k.
     */
    override fun kRings(origin: String, k: Int): List<List<String>>? {
        return null
    }

    override fun hexRange(centerH3: Long, k: Int): List<List<Long>> {
        return emptyList()
    }

    override fun hexRange(centerH3: String?, k: Int): List<List<String>>? {
        return null
    }

    /**
     * Ignores boundary, holes and res alike. A null holes argument is accepted and also ignored.
     */
    override fun polyfill(
        boundary: List<Pair<Double, Double>>,
        holes: List<List<Pair<Double, Double>>>?,
        res: Int
    ): List<Long> {
        return emptyList()
    }

    override fun polyfillAddress(
        boundary: List<Pair<Double, Double>>,
        holes: List<List<Pair<Double, Double>>>?,
        res: Int
    ): List<String>? {
        return null
    }

    /**
     * Both multipolygon methods return a non-null empty list, including the address form below,
     * unlike most other String-based methods.
     */
    override fun h3SetToMultiPolygon(h3Set: Collection<Long>, geoJson: Boolean): List<List<List<Pair<Double, Double>>>> {
        return emptyList()
    }

    override fun h3AddressSetToMultiPolygon(
        h3Set: Collection<String>,
        geoJson: Boolean
    ): List<List<List<Pair<Double, Double>>>> {
        return emptyList()
    }

    /**
     * Returns -1L for every pair, and h3UnidirectionalEdgeIsValid then reports false for it.
     */
    override fun getH3UnidirectionalEdge(originH3Index: Long, destinationH3Index: Long): Long {
        return -1L
    }

    override fun getH3UnidirectionalEdge(originH3Address: String?, destinationH3Address: String?): String? {
        return null
    }

    override fun h3UnidirectionalEdgeIsValid(edge: Long): Boolean {
        return false
    }

    override fun getOriginH3IndexFromUnidirectionalEdge(edge: Long): Long {
        return -1L
    }

    override fun getDestinationH3IndexFromUnidirectionalEdge(edge: Long): Long {
        return -1L
    }

    override fun h3UnidirectionalEdgeIsValid(edge: String?): Boolean {
        return false
    }

    override fun getOriginH3IndexFromUnidirectionalEdge(edge: String?): String? {
        return null
    }

    override fun getDestinationH3IndexFromUnidirectionalEdge(edge: String?): String? {
        return null
    }

    /**
     * Returns an empty list, so destructuring two indexes from the result throws.
     */
    override fun getH3IndexesFromUnidirectionalEdge(edge: Long): List<Long> {
        return emptyList()
    }

    override fun getH3IndexesFromUnidirectionalEdge(edge: String?): List<String>? {
        return null
    }

    override fun getH3UnidirectionalEdgesFromHexagon(origin: Long): List<Long> {
        return emptyList()
    }

    override fun getH3UnidirectionalEdgesFromHexagon(origin: String?): List<String>? {
        return null
    }

    override fun getH3UnidirectionalEdgeBoundary(edge: Long): List<Pair<Double, Double>> {
        return emptyList()
    }

    /**
     * The String form returns an empty list rather than null, matching the Long form above.
     */
    override fun getH3UnidirectionalEdgeBoundary(edge: String?): List<Pair<Double, Double>> {
        return emptyList()
    }

    /**
     * Both local IJ lookups return null for every pair of cells.
     */
    override fun experimentalH3ToLocalIj(
        origin: Long,
        h3: Long
    ): Pair<Int, Int>? {
        return null
    }

    override fun experimentalH3ToLocalIj(origin: String?, h3: String?): Pair<Int, Int>? {
        return null
    }

    /**
     * Returns -1L for every origin and coordinate, matching the other Long-returning methods.
     */
    override fun experimentalLocalIjToH3(origin: Long, coord: Pair<Int, Int>): Long {
        return -1L
    }

    override fun experimentalLocalIjToH3(origin: String?, it: Pair<Int, Int>): String? {
        return null
    }
}
