package com.dorreto.rooleconnect.common.data.models.app

/**
 * What the app opens by itself after a push, an in-app message or a deep link; value is the actionType the backend sends.
 */
enum class AutoStartType(val value: String) {
    /**
     * Each value must match the backend's actionType exactly, case included. Renaming a constant
     * keeps the mapping; editing a value breaks it.
     */
    NONE("None"),
    HOME_PAGE("HomePage"),
    GOOD_DEALS("GoodDeals"),
    GOOD_DEALS_AUTO("GoodDealsAuto"),
    GOOD_DEALS_ML("GoodDealsMl"),
    GOOD_DEAL_INFO("GoodDealInfo"),
    DEAL("Deal"),
    MAINTENANCE_PAGE("MaintenancePage"),
    GARAGE_PAGE("GaragePage"),
    VEHICLE_DOCUMENTS("VehicleDocuments"),
    VEHICLE_INFOS("VehicleInfos"),
    AUTO_LOAD("AutoLoad"),
    OPERATION_REMINDER("OperationReminder"),
    OPERATION_APPOINTMENT("OperationAppointment"),
    BEACON_REMINDER("BeaconReminder"),
    DEAL_AUTO_REVIEW("DealAutoReview"),
    CAROOL_DIAG("CaroolDiag"),
    SOH_DIAG("SohDiag"),
    DEALERSHIP_APPOINTMENT("DealershipAppointment"),
    RX_SERVICES("RxServices"),
    DRIVING_WEEKLY_REVIEW("DrivingWeeklyReview"),
    DRIVING_PAGE("DrivingPage"),
    OPEN_URL("OpenUrl"),
    CHALLENGE_PAGE("ChallengePage"),
    MELNEBEX_TRIP("MelneBexTrip"),
    ASSURANCE("Assurance"),
    DISASTER("Disaster"),
    RETROSPECTIVE("Retrospective")
}
