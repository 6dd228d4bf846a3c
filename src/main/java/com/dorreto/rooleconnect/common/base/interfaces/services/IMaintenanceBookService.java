package com.dorreto.rooleconnect.common.base.interfaces.services;

import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The service book as screens see it: the operations of the current contract and the tyre report's
 * read state. Declared in Java so that callers may read
 * {@code operations} or call {@code getOperations()} alike.
 */
public interface IMaintenanceBookService {
    /**
     * The operations last loaded, or null before the first load.
     */
    @Nullable
    ArrayList<MaintenanceOperation> getOperations();

    /**
     * Reloads the operations from the backend.
     */
    void loadOperations();

    /**
     * May return null, so callers must check before using the operation.
     */
    @Nullable
    MaintenanceOperation getOperationWithId(String operationId);

    /**
     * Deletes the operation, then runs onDeleted.
     */
    void deleteOperation(String operationId, Function0<Unit> onDeleted);

    /**
     * May return null, so callers must check before using the id.
     */
    @Nullable
    String getMaintenanceBookId();

    boolean haveNewTireReport();

    void haveReadTireReport();

    /**
     * The vehicle report's steps by membership id, kept while the app runs so that a contract's
     * answers outlive the report screen.
     */
    java.util.Map<String, java.util.List<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel>> getReportSteps();

}
