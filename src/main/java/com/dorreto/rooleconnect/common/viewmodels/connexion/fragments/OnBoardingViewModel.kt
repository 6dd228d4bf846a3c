/*
 * View model for an onboarding carousel, exposing a step index, animation flags, image sizes and
 * two button view models to the bound layout. The next button advances the step up to 5. On the
 * last step, or whenever pass is pressed, the user settings are read on an IO coroutine,
 * needOnBoardingTuto is cleared and saved, and navigation to the number-entry screen is posted to
 * the main dispatcher. onInitialize schedules chained 4-second timers that clear the animation
 * flags one after another. The isInitialized flag keeps them from being rescheduled until cleanup
 * resets it.
 */
package com.dorreto.rooleconnect.common.viewmodels.connexion.fragments

import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val screenService: IScreenService,
    private val sharedPrefService: ISharedPrefsService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IOnBoardingViewModel {

    /**
     * Переходит к следующему шагу [position]; после последнего отмечает онбординг как пройденный
     * и открывает экран ввода номера
     */
    override fun next() {
        // Steps run from 0 to 5: a call at 4 moves to 5, and a call at 5 takes the else branch.
        // position must hold a value, because `!!` throws on null.
        if (position.get()!! < 5 ) {
            position.set(position.get()!! + 1)
        } else {
            // If getUserSettings yields null, nothing is saved and no navigation happens, so the
            // user stays on the last step.
            CoroutineScope(Dispatchers.IO).launch {
                val userSettings = sharedPrefService.getUserSettings()
                userSettings?.let {
                    it.needOnBoardingTuto = false
                    sharedPrefService.registerUserSettings(it)
                    // Navigation is started on Main only after registerUserSettings has returned,
                    // so the cleared flag is stored before the screen changes.
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.navigateToConnectionNumber()
                    }
                }
            }
        }
    }

    /**
     * Ends onboarding from any step. It tags the pass action first, then follows the same
     * save-then-navigate path as the last step of next().
     */
    override fun pass() {
        CoroutineScope(Dispatchers.IO).launch {
            tagService.tagAction(R.string.tag_view_onboarding_pass)
            val userSettings = sharedPrefService.getUserSettings()
            userSettings?.let {
                it.needOnBoardingTuto = false
                sharedPrefService.registerUserSettings(it)
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.navigateToConnectionNumber()
                }
            }
        }
    }

    /**
     * Current step index, starting at 0 and raised only by next().
     */
    override var position: ObservableField<Int> = ObservableField(0)

    override var isAnimate: ObservableField<Boolean> = ObservableField(false)

    /**
     * These flags start true and are set to false by the onInitialize timers, second before third
     * before fourth.
     */
    override var isAnimateSecond: ObservableField<Boolean> = ObservableField(true)

    override var isAnimateThird: ObservableField<Boolean> = ObservableField(true)

    override var isAnimateFourth: ObservableField<Boolean> = ObservableField(true)

    /**
     * Set to false by onInitializeTankPlaneBike in tank, plane, bike order.
     */
    override var isBikeAnimate: ObservableField<Boolean> = ObservableField(true)
    override var isTankAnimate: ObservableField<Boolean> = ObservableField(true)
    override var isPlaneAnimate: ObservableField<Boolean> = ObservableField(true)

    /**
     * Computed once at construction: the width is the screen width plus a seventh of it, using
     * integer division. For example, 1080 gives 1080 + 154 = 1234.
     */
    override var imageWidth: Int = (screenService.getScreenWidth() + (screenService.getScreenWidth() / 7))
    override var imageHeight: Int = (screenService.getScreenHeight())


    /**
     * The button actions call next() and pass() on this same instance.
     */
    override var nextButton: ObservableField<IDorretoButtonViewModel> = ObservableField(
        DorretoButtonViewModel(
            ObservableField(R.string.onboarding_next_button),
            ObservableField(R.color.color_neutral_0),
            ObservableField(R.drawable.dorreto_default_black_button),
            action = { next() }
        )
    )
    override var passButton: ObservableField<IDorretoButtonViewModel> = ObservableField(
        DorretoButtonViewModel(
            ObservableField(R.string.onboarding_pass_button),
            ObservableField(R.color.color_neutral_900),
            ObservableField(R.drawable.dorreto_default_black_border_button),
            action = { pass() }
        )
    )

    override fun onInitialize() {
        super.onInitialize()
        // super runs before the guard, but the timers below are scheduled only once per
        // initialized period.
        if (isInitialized.get()) return

        // Each timer is nested in the previous one, so the flags clear at 4 s, 8 s and 12 s after
        // initialization, always in that order.
        Handler(Looper.getMainLooper()).postDelayed({
            isAnimateSecond.set(false)
            Handler(Looper.getMainLooper()).postDelayed({
                isAnimateThird.set(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    isAnimateFourth.set(false)
                }, 4000)
            }, 4000)
        }, 4000)
        // Set right away, before any timer fires, so a repeated onInitialize returns early.
        isInitialized.set(true)
    }

    /**
     * Tank is cleared immediately, plane after 4 s and bike after 8 s.
     */
    private fun onInitializeTankPlaneBike() {
        isTankAnimate.set(false)
        Handler(Looper.getMainLooper()).postDelayed({
            isPlaneAnimate.set(false)
            Handler(Looper.getMainLooper()).postDelayed({
                isBikeAnimate.set(false)
            }, 4000)
        }, 4000)
    }

    override fun cleanup() {
        super.cleanup()
        // Resetting the flag lets the next onInitialize schedule the timers again.
        isInitialized.set(false)
    }
}
