/*
 * Backs a screen where the member picks a dealer from a map with pins and a list of swipeable
 * cards. Opening the screen geocodes the member's address and calls loadPointOfInterests, which
 * fetches distributors on an IO coroutine into the session's distributor list, then shows them
 * through the map closure or through showWithoutMap when no map is ready. On the map, displayPins
 * draws markers and fills screenPins, updateDealersCard builds one card per visible dealer, and
 * refreshPins restyles markers for the selection. Camera moves cancel an 800 ms timer and camera
 * idle starts it; when it finishes, updateZoneOfPoi asks for a new search once the view leaves
 * lastUpdateBounds. The isPinsLoading and isPinsDisplaying flags keep loads and pin drawing from
 * overlapping.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGoogleMapService
import com.dorreto.rooleconnect.common.base.interfaces.services.ILocationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealersList
import com.dorreto.rooleconnect.common.events.UserLocationFoundEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Fields are mostly observables that the bound view reads; plain vars hold map bookkeeping shared
 * between the coroutines, listeners and the timer below.
 */
class GarageChangeViewModel @Inject constructor(
	sessionService: ISessionService,
	navigationService: INavigationService,
	tagService: ITagService,
	navigationPopupService: INavigationPopupService,
	internal val googleMapService: IGoogleMapService,
	private val contractsRepository: IContractsRepository,
	private val locationService: ILocationService,
	private val dorretoStatusService: IDorretoStatusService,
	internal val bitmapService: IBitmapService,
	private val screenService: IScreenService,
	private val messageService: MessageService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
	IGarageChangeViewModel {
	override fun close() {
		navigationService.back()
	}

	/**
	 * Account id of the highlighted dealer, compared with Dealer.accountId when styling markers
	 * and choosing the card index.
	 */
	internal var selectedDistrib: String? = null
	private var lastSelectedDistrib: String? = null
	/**
	 * Index into dealers of the card to show, set to the card of the selected dealer.
	 */
	override val position = ObservableField<Int>()
	/**
	 * Count of filtered pins inside the visible region, recounted by displayPins; loadMap shows
	 * all groups on the first load when it is below 2.
	 */
	private var nbPinOnMap = 0
	/**
	 * When true, only dealers whose groupId equals the current contract's dealership groupId get
	 * markers and cards.
	 */
	override var isFilterDistrib = ObservableField(true)
	/**
	 * Raised when the camera settles outside lastUpdateBounds, so the view can offer a new search;
	 * reloadPins and isInViewPort lower it.
	 */
	override val needSearchPin = ObservableField(false)
	override val progressBarVisibility = ObservableField(false)
	override val isNoResult = ObservableField(false)
	override val mapInitialized = ObservableField(false)
	override val mapInitializing = ObservableField(false)
	/**
	 * Every loaded dealer that may get a marker; screenPins below is the filtered part that was
	 * inside the visible region when displayPins last ran.
	 */
	override var pins  = ObservableArrayList<Dealer>()
	private var isIdle = false
	override var dealers = ObservableArrayList<IGarageItemViewModel>()
	override val needGarageCards = ObservableField(true)
	private val screenPins = ObservableArrayList<Dealer>()
	override val savedCameraPosition = ObservableField<CameraPosition>()
	/**
	 * Region whose dealers were last loaded; reloadPins and isInViewPort compare the current view
	 * against it.
	 */
	private var lastUpdateBounds: LatLngBounds? = null
	/**
	 * Set when updateViewPortForPins animates the camera, so the next idle callback stores the
	 * region actually reached as lastUpdateBounds.
	 */
	private var needUpdateViewPort = false
	private var userAdressPosition : LatLng? = null
	internal var userPosition: LatLng? = null
	/**
	 * Lets one pin drawing run at a time; addPinsOnMap and loadPointOfInterests set it,
	 * refreshPins and showWithoutMap clear it.
	 */
	internal var isPinsDisplaying = false
	internal var isPinsLoading = false
	internal var isFirstLoading = true

	/**
	 * Debounce for camera motion: with count and interval both 800 ms, onTick does nothing and
	 * onFinish runs 800 ms after start. It is started on camera idle and cancelled on camera move,
	 * so a zone update follows only a camera left still that long.
	 */
	private val maybeUpdate = object : CountDownTimer(800, 800) {
		override fun onTick(p0: Long) {
		}
		override fun onFinish() {
			updateZoneOfPoi()
		}
	}

	/**
	 * Map state is reset on every call, while the contract collection and the spinner are set up
	 * only on the first call, guarded by the initializing flags; loadAroundMember runs every time.
	 */
	override fun onInitialize() {
		super.onInitialize()

		initializeMessages()
		mapInitializing.set(false)
		lastUpdateBounds = null
		kmLevel = 5
		isFilterDistrib.set(true)
		position.set(0)
		bitmapService.clearAll()

		if(!isInitialized.get() && !isInitializing.get()) {

			// Each contract emission is handled by the closure on the main thread, for as long as
			// the flow emits.
			CoroutineScope(Dispatchers.Main).launch {
				contractsRepository.getCurrentContractFlow()
					.collect(GarageChangeViewModelOnInitializeClosure1x1(this@GarageChangeViewModel))
			}

			// The spinner stays on until a distributor load clears it.
			progressBarVisibility.set(true)
			isInitializing.set(true)
		}
		loadAroundMember()
	}

	/**
	 * The dealers around the member's address are loaded as the screen opens as well, not only once
	 * the map is ready: where the map never draws (no Google Play services), the dealer list, pins
	 * and cards still come from the backend. The map's own load follows when it is ready.
	 */
	private fun loadAroundMember() {
		// With no contract, member or address, or a missing address part, nothing loads until the
		// map's own initialization.
		val address = sessionService.getCurrentContract()?.member?.address ?: return
		if (address.line1 == null || address.postalCode == null || address.city == null) return
		// Geocodes "line1 postalCode city" as one string; a null result falls back to the last
		// user position, then to a fixed coordinate. A null km sends no radius to the repository.
		locationService.getLocation("${address.line1} ${address.postalCode} ${address.city}") {
			loadPointOfInterests(null, if (it != null) LatLng(it.latitude, it.longitude) else userPosition ?: LatLng(48.834068954253524, 2.2566602183121143))
		}
	}

	/**
	 * Without a drawn map, every loaded dealer is shown: the pins and cards take the whole list and,
	 * as on the map's first load, fewer than two of the member's group shows all groups.
	 */
	private fun showWithoutMap() {
		pins.clear()
		pins.addAll(sessionService.distributors.orEmpty())
		screenPins.clear()
		screenPins.addAll(pins)
		// Example: with one dealer of the member's group among the loaded ones, the count is 1, so
		// the filter is turned off and cards for every group are built.
		if (pins.count { it.groupId == sessionService.currentContract?.dealership?.groupId } < 2) isFilterDistrib.set(false)
		// refreshPins, which normally releases these flags, never runs without a map, so they are
		// released here.
		isPinsDisplaying = false
		isPinsLoading = false
		updateDealersCard()
	}

	override fun cleanup() {
		super.cleanup()
		mapInitialized.set(false)
	}

	/**
	 * Drops the group filter and the selection. When called on the main thread, the checkPinsRules
	 * block is posted and runs after displayPins returns.
	 */
	override fun displayAll() {
		isFilterDistrib.set(false)
		this.selectedDistrib = null
		tagService.tagAction(R.string.tag_button_service_book_garage_edition_showall)
		checkPinsRules( true, true)
		displayPins()
	}

	/**
	 * passIdle makes the idle callback after this animation skip the debounce, so centring on a
	 * chosen dealer does not start a zone update; refreshPins then restyles the selected marker.
	 */
	override fun moveToPosition(distribId:String, ll: LatLng, zoom: Float) {
		this.lastSelectedDistrib = this.selectedDistrib
		this.selectedDistrib = distribId
		googleMapService.checkReadyThen { googleMapService.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(ll, zoom)) }
		passIdle = true
		refreshPins()
	}

	/**
	 * The box reaches km*1000 m from ll to the north, east, south and west; with km = 2 it spans
	 * about 4 km each way. The 256 dp value, converted to pixels, is passed as the width and
	 * height arguments with padding 0.
	 */
	override fun animateToKm(km:Int, ll: LatLng) {
		val padding = 256f
		val d = screenService.getDisplayMetrics()
		val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, d)
		val update: CameraUpdate = CameraUpdateFactory.newLatLngBounds(calculateBounds(ll, km * 1000.0), px.toInt(), px.toInt(), 0)
		if (googleMapService.getMap() != null) {
			this.googleMapService.getMap()!!.animateCamera(update)
		}
	}

	/**
	 * The map is stored before initializeMap, which reads it back from the service.
	 */
	override fun onMapReady(googleMap: GoogleMap) {
		googleMapService.setMap(googleMap)
		googleMapService.checkReadyThen {
			initializeMap()
		}
	}

	/**
	 * Returns without loading when the centre and both corners of the current view lie inside
	 * lastUpdateBounds. Otherwise the radius is a third of the corner-to-corner distance, floored
	 * to km: a diagonal of 9,000 m gives 3 km, and one of 2,500 m gives 0 km.
	 */
	override fun reloadPins() {
		needSearchPin.set(false)
		isNoResult.set(false)

		val bounds: LatLngBounds = googleMapService.getMap().projection.visibleRegion.latLngBounds
		val isSameZone = this.lastUpdateBounds?.contains(bounds.center)
		val isSameNorthEastZone = this.lastUpdateBounds?.contains(bounds.northeast)
		val isSameSouthWestZone = this.lastUpdateBounds?.contains(bounds.southwest)
		if(this.lastUpdateBounds != null && isSameZone == true && isSameNorthEastZone == true && isSameSouthWestZone == true) return

		if (this.lastUpdateBounds == null)
			this.lastUpdateBounds = googleMapService.getMap().projection.visibleRegion.latLngBounds

		val northEast: LatLng = bounds.northeast
		val southWest: LatLng = bounds.southwest

		val distance: Double = SphericalUtil.computeDistanceBetween(northEast, southWest)
		val approximateRadius: Double = distance / 3
		val roundedKilometers = (approximateRadius / 1000).toInt()
		loadPointOfInterests(roundedKilometers, LatLng(googleMapService.getMap().cameraPosition.target.latitude, googleMapService.getMap().cameraPosition.target.longitude))
		DorretoLogger.log("DorretoDistrib", "updateZoneOfPoi")
	}

	override fun initMap(mapId: Int, mapFragment: SupportMapFragment) {
		googleMapService.initCallBack(this, mapId, mapFragment)
	}

	override fun cleanMap(mapFragment: SupportMapFragment) {
		googleMapService.cleanFragment(mapFragment)
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// UI
	////////////////////////////////////////////////////////////////////////////////////////////////

	private fun initializeMessages() {
		DorretoLogger.log("DorretoLog Message subscribe in", UserLocationFoundEvent::class.java.name)
		val observable = MessageService.RxBus.listen(UserLocationFoundEvent::class.java)
		observable.doOnDispose(MessageServiceSubscribeClosure(UserLocationFoundEvent::class.java))
		// Kept in disposables so the subscription ends when they are disposed.
		disposables.add(observable.subscribe(GarageChangeViewModelInitializeMessagesInlinedSubscribeClosure(UserLocationFoundEvent::class.java, this)))
	}

	/**
	 * Runs from the debounce timer. The cards are rebuilt for the new view, and a view that left
	 * the loaded zone raises the search prompt instead of loading on its own.
	 */
	private fun updateZoneOfPoi() {
		loadMap()
		updateDealersCard()

		if (isInViewPort()) { return }

		needSearchPin.set(true)
		isNoResult.set(false)
	}

	internal var kmLevel = 5

	/**
	 * True only when lastUpdateBounds exists and the visible region lies entirely within it: its
	 * south-west corner is no further south or west, and its north-east corner no further north or
	 * east. A true result also lowers needSearchPin.
	 */
	internal fun isInViewPort(): Boolean {

		var isInside = false
		lastUpdateBounds?.let {
			val bounds = googleMapService.getMap()?.projection?.visibleRegion?.latLngBounds
			isInside = bounds!!.southwest.longitude >= it.southwest.longitude &&
							bounds!!.southwest.latitude >= it.southwest.latitude &&
							bounds!!.northeast.latitude <= it.northeast.latitude &&
							bounds!!.northeast.longitude <= it.northeast.longitude

		}

		if (lastUpdateBounds != null && isInside) {
			needSearchPin.set(false)
			return true
		}
		return false
	}

	internal fun loadPointOfInterests(km: Int?, ll: LatLng){
		// Only one distributor request runs at a time; a call made while one is loading is
		// dropped, not queued. The flag is cleared here on the failure branch and when the
		// response carries errors or no dealership list.
		if(!isPinsLoading) {
			progressBarVisibility.set(true)
			isPinsLoading = true

			CoroutineScope(Dispatchers.Main).launch {
				// Records the region that this request covers, once the map is ready.
				googleMapService.checkReadyThen { lastUpdateBounds = googleMapService.getMap()?.projection?.visibleRegion?.latLngBounds }
			}

			CoroutineScope(Dispatchers.IO).launch {
				when (val response = contractsRepository.listDistributors(ll.latitude, ll.longitude, km)) {
					is ResultWrapper.Success -> {
						val list = response.value


						// Errors in the body end the load: the flags are released and the screen
						// counts as initialized.
						if (!list.errors.isNullOrEmpty()) {
							isPinsLoading = false
							isInitializing.set(false)
							isInitialized.set(true)
							progressBarVisibility.set(false)
							return@launch
						}

						val dealerships = list.data as DealersList?

						if (dealerships?.dealerships == null) {
							isPinsLoading = false
							isInitializing.set(false)
							isInitialized.set(true)
							progressBarVisibility.set(false)
							return@launch
						}

						// The session's list is cleared and refilled in place, so holders of that
						// list see the new dealers.
						this@GarageChangeViewModel.sessionService.getDistributors()?.clear()
						this@GarageChangeViewModel.sessionService.getDistributors()
							?.addAll(dealerships.dealerships!!)

						// wait for previous display
						while (isPinsDisplaying) {
							delay(500)
						}

						// display pins
						isPinsDisplaying = true

						// Shows the empty state when the new list has no dealers.
						isNoResult.set(this@GarageChangeViewModel.sessionService.getDistributors()?.isEmpty())
						var mapReady = false
						// mapReady is read right after checkReadyThen returns, so it is true only
						// if the block ran during that call; otherwise the dealers are shown
						// without a map.
						googleMapService.checkReadyThen { mapReady = true }
						CoroutineScope(Dispatchers.Main).launch(block = if (mapReady) GarageChangeViewModelLoadPointOfInterestsClosure2x1(this@GarageChangeViewModel) else { _ -> showWithoutMap() })

						isInitializing.set(false)
						isInitialized.set(true)
						progressBarVisibility.set(false)
					}
					else -> {
						// A failed request shows the empty state but leaves isInitialized
						// unchanged.
						progressBarVisibility.set(false)
						isPinsLoading = false
						isNoResult.set(true)
						isInitializing.set(false)
					}
				}
			}
		}
	}

	/**
	 * With two or more dealers the camera fits the box spanning their smallest and largest
	 * latitude and longitude, with 100 px padding. That box becomes lastUpdateBounds at once, and
	 * the idle callback replaces it with the region reached. One dealer gets a 2 km view; an empty
	 * list leaves the camera unchanged. Each dealer needs non-null coordinates.
	 */
	internal fun updateViewPortForPins(pins: ArrayList<Dealer>) {
		if (pins.size > 1) {
			var minLatitude = 100.0
			var maxLatitude = -100.0
			var minLongitude = 100.0
			var maxLongitude = -100.0
			for (dealer in pins) {
				if (minLatitude > dealer.latitude!!)
					minLatitude = dealer.latitude!!
				if (maxLatitude < dealer.latitude!!)
					maxLatitude = dealer.latitude!!
				if (minLongitude > dealer.longitude!!)
					minLongitude = dealer.longitude!!
				if (maxLongitude < dealer.longitude!!)
					maxLongitude = dealer.longitude!!
			}

			val southwest = LatLng(minLatitude, minLongitude)
			val northeast = LatLng(maxLatitude, maxLongitude)
			val bounds = LatLngBounds(southwest, northeast)
			lastUpdateBounds = bounds
			val update: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
			if (googleMapService.getMap() != null) {
				needUpdateViewPort = true
				this.googleMapService.getMap()!!.animateCamera(update)
			}
		} else if (pins.isNotEmpty()) {
			val dealer = pins.first()
			animateToKm(2, LatLng(dealer.latitude!!, dealer.longitude!!))
		}
	}

	private fun loadMap() {
		DorretoLogger.log("DorretoDistrib", "loadMap")
		// Both flags are true only on the first load.
		checkPinsRules(isFirstLoading, isFirstLoading)
		if (isFirstLoading) {
			// nbPinOnMap is read when this coroutine runs, so it holds the count from the latest
			// displayPins at that moment.
			CoroutineScope(Dispatchers.Main).launch {
				if (nbPinOnMap < 2) {
					DorretoLogger.log("DorretoDistrib", "loadMap display all")
					displayAll()
				} else {
					refreshPins()
				}
				isFirstLoading = false
			}
		}
	}

	/**
	 * One-shot flag: the next idle callback clears it and skips the debounce.
	 */
	private var passIdle = false

	internal fun checkPinsRules(addPin: Boolean = false, refreshCards: Boolean = false) {
		CoroutineScope(Dispatchers.Main).launch(block = GarageChangeViewModelCheckPinsRulesClosure(addPin, refreshCards, this))
	}

	/**
	 * Prefers the position saved by the camera move listener and falls back to the live camera.
	 */
	private fun getZoom(): Float {
		val position = savedCameraPosition.get()
		val cameraPosition = position ?: googleMapService.getMap().cameraPosition
		return cameraPosition.zoom
	}

	private fun needCards() : Boolean {
		return dealers.isNotEmpty()
	}

	/**
	 * Rebuilds the cards on the main thread from screenPins, skipping other groups when filtered
	 * and dealers outside the view. With no current contract, the group test compares against
	 * null. The selected card index is then restored and needGarageCards updated; for example,
	 * three screen pins with one off screen give two cards.
	 */
	internal fun updateDealersCard() {
		CoroutineScope(Dispatchers.Main).launch {
			dealers.clear()
			for(pin in screenPins) {
				if(isFilterDistrib.get()!!) {
					if(pin.groupId!=
						this@GarageChangeViewModel
							.sessionService
							.getCurrentContract()
							?.dealership
							?.groupId) {continue}
				}
				if(isPinOnMap(pin)) {
					dealers.add(GarageItemViewModel(navigationPopupService, sessionService, tagService, pin).also{gi -> gi.onInitialize() })
				}
			}
			updateDealerCardPosition()
			this@GarageChangeViewModel.needGarageCards.set(needCards())
		}
	}

	internal fun isPinOnMap(dealer: Dealer): Boolean {
		// with no map drawn, every loaded dealer counts as shown
		var onMap = true
		googleMapService.checkReadyThen {
			val latlngBounds: LatLngBounds = googleMapService.getMap().getProjection().getVisibleRegion().latLngBounds
			onMap = latlngBounds.contains(LatLng(dealer.latitude!!, dealer.longitude!!))
		}
		return onMap
	}

	/**
	 * Offsets the point by distance metres at headings 0, 90, 180 and 270 degrees; the builder
	 * returns the smallest box holding those four points.
	 */
	private fun calculateBounds(ll: LatLng, distance: Double): LatLngBounds {
		return LatLngBounds.Builder()
			.include(SphericalUtil.computeOffset(ll, distance, 0.0))
			.include(SphericalUtil.computeOffset(ll, distance, 90.0))
			.include(SphericalUtil.computeOffset(ll, distance, 180.0))
			.include(SphericalUtil.computeOffset(ll, distance, 270.0))
			.build()
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	// INTERNAL - MAP
	////////////////////////////////////////////////////////////////////////////////////////////////

	private fun initializeMapListeners() {

		// Each move saves the camera position for getZoom and cancels a pending debounce, so
		// steady dragging never reaches updateZoneOfPoi.
		googleMapService.getMap().setOnCameraMoveListener {
			isIdle = false
			savedCameraPosition.set(googleMapService.getMap().cameraPosition)
			maybeUpdate.cancel()
		}

		CoroutineScope(Dispatchers.Main).launch {
			googleMapService.getMap().setOnCameraIdleListener {
				isIdle = true
				// Set by updateViewPortForPins: the fitted view becomes the loaded zone.
				if (needUpdateViewPort) {
					lastUpdateBounds = googleMapService.getMap()?.projection?.visibleRegion?.latLngBounds
					needUpdateViewPort = false
				}
				if (!passIdle){
					CoroutineScope(Dispatchers.Main).launch(block = GarageChangeViewModelInitializeMapListenersClosure2x1x1(this@GarageChangeViewModel))
					maybeUpdate.start()
				} else {
					passIdle = false
				}
				// Runs on every idle, whether or not the debounce was skipped.
				needGarageCards.set(needCards())
			}
			// The marker id is looked up first in screenPins, then in pins; the last match wins.
			// With no match the selection becomes an empty id. Returning true marks the click as
			// consumed, so the map's default marker handling does not run.
			googleMapService.getMap().setOnMarkerClickListener { marker ->
				val pos = LatLng(marker.position.latitude, marker.position.longitude)
				val zoom = getZoom()
				val id = googleMapService.getIdOf(marker)

				Log.d("SelectedTag", "$id")

				var distributor : Dealer? = null
				for (pin in screenPins) {
					if (pin.accountId == id) {
						distributor = pin
					}
				}

				if(distributor == null) {
					for (dealer in pins) {
						if (dealer.accountId == id) {
							distributor = dealer
						}
					}
				}
				moveToPosition(distributor?.accountId ?: "", pos, zoom)

				for ((index,dealer) in dealers.withIndex()) {
					if(dealer.dealer.accountId == distributor?.accountId ?: "") {
						position.set(index)
					}
				}
				true
			}
		}
	}

	/**
	 * mapInitializing stops a second run while one is in progress. Both flags change after
	 * getLocation returns, whether or not its callback has run yet.
	 */
	private fun initializeMap(){
		DorretoLogger.log("DorretoDistrib", "map init")
		if (this.mapInitializing.get() == true) {return}

		mapInitializing.set(true)

		CoroutineScope(Dispatchers.Main).launch {
			this@GarageChangeViewModel.googleMapService.clear()

			initializeMapListeners()

			googleMapService.getMap().resetMinMaxZoomPreference()
			googleMapService.getMap().setMaxZoomPreference(21.0f)

			if(sessionService.getCurrentContract()?.member?.address?.line1 != null &&
				sessionService.getCurrentContract()?.member?.address?.postalCode != null &&
				sessionService.getCurrentContract()?.member?.address?.city != null
			) {
				locationService.getLocation("${sessionService.getCurrentContract()?.member?.address?.line1} ${sessionService.getCurrentContract()?.member?.address?.postalCode} ${sessionService.getCurrentContract()?.member?.address?.city}") {
					// Only a real geocoding result is kept in userAdressPosition, so the address
					// marker is drawn only for it, never for a fallback point.
					val userAdress : LatLng = if(it != null)  {
						userAdressPosition = LatLng(it!!.latitude, it!!.longitude)
						LatLng(it!!.latitude, it!!.longitude)
					} else if (userPosition != null) {
						LatLng(userPosition!!.latitude, userPosition!!.longitude)
					} else {
						LatLng(48.834068954253524, 2.2566602183121143)
					}

					CoroutineScope(Dispatchers.Main).launch(block = GarageChangeViewModelInitializeMapClosure1x1x1(this@GarageChangeViewModel, userAdress))

				}
			} else {
				// Without a full address no load starts here, so the spinner is hidden at once.
				progressBarVisibility.set(false)
			}

			mapInitializing.set(false)
			mapInitialized.set(true)
			if(dorretoStatusService.hasFineLocationPermission()) {
				locationService.getUserLocation()
			}
		}
	}

	/**
	 * Main.immediate runs the block at once when already on the main thread; the flag set here is
	 * released by refreshPins at the end of displayPins.
	 */
	internal fun addPinsOnMap() {
		if(!isPinsDisplaying) {
			isPinsDisplaying = true
			CoroutineScope(Dispatchers.Main.immediate).launch {
				googleMapService.clear()
				displayPins()
			}
		}
	}

	/**
	 * The selected dealer gets the highlighted icon and z-index 1. Every other dealer gets the
	 * plain icon, with z-index 1 only for the contract's dealership, so those markers draw above
	 * the rest. The address marker is added only when it lies in the current view.
	 */
	private fun refreshPins() {
		val curentId = sessionService.getCurrentContract()?.dealership?.accountId
		CoroutineScope(Dispatchers.Main.immediate).launch {
			for (dealer in pins) {
				val isSelected = dealer.accountId == selectedDistrib
				val isParticipating = dealer.accountId == curentId
				if (isSelected) {
					googleMapService.getMarkerOf(dealer)?.setIcon(bitmapService.getDistributorPinBitmapDescriptor(dealer, true))
					googleMapService.getMarkerOf(dealer)?.setZIndex(1.0f)
					updateDealerCardPosition()
				} else {
					googleMapService.getMarkerOf(dealer)?.setIcon(bitmapService.getDistributorPinBitmapDescriptor(dealer, false))
					googleMapService.getMarkerOf(dealer)?.setZIndex(if(isParticipating) 1f else 0f)
				}
			}
			if(userAdressPosition != null) {
				val options = googleMapService.getMarker(userAdressPosition!!, bitmapService.bitmapDescriptorFromVector(R.drawable.user_adress_location_ic), false, true)
				if(googleMapService.getMap().projection.visibleRegion.latLngBounds.contains(userAdressPosition!!))
					googleMapService.getMap().addMarker(options)
			}
			isPinsDisplaying = false
			DorretoLogger.log("DorretoDistrib", "refresh pins")
		}
	}

	/**
	 * Clears the map and rebuilds screenPins and nbPinOnMap. A marker is drawn for every dealer
	 * the group filter keeps, including those outside the view, but only visible ones are counted
	 * and become screen pins. It touches GoogleMap, so it must run on the main thread.
	 */
	internal fun displayPins() {
		nbPinOnMap = 0
		screenPins.clear()
		googleMapService.getMap().clear()
		val curentId = sessionService.getCurrentContract()?.dealership?.accountId

		for (pin in pins) {
			val isSameGroup = pin.groupId == sessionService.getCurrentContract()?.dealership?.groupId
			if(isFilterDistrib.get()!! && !isSameGroup) {continue}
			if(isPinOnMap(pin)){nbPinOnMap++; screenPins.add(pin)}
			if(isFilterDistrib.get()!! && !isSameGroup) {continue}
			val isParticipating = pin.accountId == curentId
			val isSelected = pin.accountId == selectedDistrib
			val isFront = isParticipating || isSelected
			googleMapService.displayDistribMarker(pin, isSelected, isFront)
			if(isSelected) {
				updateDealerCardPosition()
			}
		}
		if(userAdressPosition != null) {
			val options = googleMapService.getMarker(userAdressPosition!!, bitmapService.bitmapDescriptorFromVector(R.drawable.user_adress_location_ic))
				googleMapService.getMap().addMarker(options)
		}
		DorretoLogger.log("DorretoDistrib", "displayPins")
		refreshPins()
	}

	/**
	 * When several cards match, the last index wins; with no match, position is left unchanged.
	 */
	private fun updateDealerCardPosition() {
		for((index, dealer) in dealers.withIndex()) {
			if(dealer.dealer.accountId == selectedDistrib) {
				position.set(index)
			}
		}
	}

}
