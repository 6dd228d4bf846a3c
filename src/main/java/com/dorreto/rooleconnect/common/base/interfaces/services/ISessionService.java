package com.dorreto.rooleconnect.common.base.interfaces.services;

import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.data.models.app.AppSettings;
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer;

import java.util.ArrayList;

/**
 * The member's session as screens see it: the contract in use, the app and account settings, the
 * screen to open once the app is up (autoStart, from a notification or a link), and which features
 * those settings enable. Declared in Java so that callers may read {@code autoStart} or call
 * {@code getAutoStart()} alike.
 */
public interface ISessionService {
    /**
     * Nullable: Kotlin callers get AutoStartType? and must check it before use.
     */
    @Nullable
    AutoStartType getAutoStart();

    /**
     * Accepts null, so a handled screen can be cleared.
     */
    void setAutoStart(@Nullable AutoStartType autoStart);

    @Nullable
    Contract getCurrentContract();

    /**
     * Nullable here, while ISettingsService.getAppSettings is not.
     */
    @Nullable
    AppSettings getAppSettings();

    @Nullable
    AccountSettings getAccountSettings();

    /**
     * The dealerships last found around a place (garage change), kept for the screens that show them.
     */
    @Nullable
    ArrayList<Dealer> getDistributors();

    /**
     * The repair assistance (towing) phone number of the contract, or "" when there is none.
     */
    String repairAssistanceNumber();

    /**
     * Primitive boolean: Kotlin callers get a non-null Boolean for every feature flag below.
     */
    boolean isDrivingAnalysisEnabled();

    boolean isMyVehiculeEnabled();

    boolean isGloveBoxEnabled();

    boolean isDealsMLEnabled();

    boolean isDealsAutoEnabled();

    boolean isContactUsEnable();

    boolean isPageContactEnabled();

    boolean isPageContactChatEnabled();

    boolean isRetrospectiveEnabled();

    boolean isCarooleEnabled();
}
