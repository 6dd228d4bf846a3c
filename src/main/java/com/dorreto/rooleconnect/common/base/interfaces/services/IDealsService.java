package com.dorreto.rooleconnect.common.base.interfaces.services;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner;

/**
 * Good deals as screens see them: the deals and the dealership's auto deals of the current contract,
 * and the garage appointment. Declared in Java so that callers may read {@code myDealsAuto} or call
 * {@code getMyDealsAuto()} alike.
 */
public interface IDealsService {
    /**
     * May return null, so callers must check before reading or observing it. As an
     * ObservableArrayList, it notifies its listeners when items are added or removed.
     */
    @Nullable
    ObservableArrayList<Deal> getMyDeals();

    /**
     * Same rule as getMyDeals: it may be null, and changes to it notify its observers.
     */
    @Nullable
    ObservableArrayList<AutoDeal> getMyDealsAuto();

    /**
     * Reloads the auto deals of the contract's dealership.
     */
    void getGoodDealsAuto(Contract contract);

    /**
     * Takes an appointment with the contract's dealership, the way the dealership takes them.
     */
    void takeAppointment(Contract contract);

    /**
     * Attaches the current contract to {@code dealer}; {@code contractId} is what the caller sends as
     * the change's reason. {@code onDone} runs once the change is asked.
     */
    void changeDistributor(Dealer dealer, String contractId, kotlin.jvm.functions.Function0<kotlin.Unit> onDone);

    /**
     * May return null, which callers must handle.
     */
    @Nullable
    Partner getPartnerById(String partnerId);
}
