package com.dorreto.rooleconnect;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their *BindingImpl (normally generated). Each layout is
 * registered with the tag its root carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This has the shape of every binding constructor used below, so each one registers as
     * Constructor::new.
     */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /**
     * One registered layout: the tag its inflated root must carry, and how to build its binding.
     */
    private static final class Entry {
        final String tag;
        final Factory factory;

        Entry(String tag, Factory factory) {
            this.tag = tag;
            this.factory = factory;
        }
    }

    /**
     * Keyed by R.layout id and filled once by the static block below. It must be declared above
     * that block: Java runs static initializers in textual order, so add would otherwise find it
     * null.
     */
    private static final SparseArray<Entry> LAYOUTS = new SparseArray<>();

    /**
     * Builds the root tag from the layout name. For example, "glovebox_list" gives
     * "layout/glovebox_list_0". The name must be the layout's file name exactly, or getDataBinder
     * throws for every view of it. Adding the same layoutId twice keeps only the last entry, since
     * SparseArray.put replaces.
     */
    private static void add(int layoutId, String name, Factory factory) {
        LAYOUTS.put(layoutId, new Entry("layout/" + name + "_0", factory));
    }

    static {
        // add(R.layout.<name>, "<name>", <Name>BindingImpl::new) for each data-binding layout
        add(R.layout.account_fragment_account_nav, "account_fragment_account_nav", com.dorreto.rooleconnect.databinding.AccountFragmentAccountNavBindingImpl::new);
        add(R.layout.account_fragment_about, "account_fragment_about", com.dorreto.rooleconnect.databinding.AccountFragmentAboutBindingImpl::new);
        add(R.layout.account_fragment_account, "account_fragment_account", com.dorreto.rooleconnect.databinding.AccountFragmentAccountBindingImpl::new);
        add(R.layout.account_fragment_diagnostic, "account_fragment_diagnostic", com.dorreto.rooleconnect.databinding.AccountFragmentDiagnosticBindingImpl::new);
        add(R.layout.account_fragment_diagnostic_details, "account_fragment_diagnostic_details", com.dorreto.rooleconnect.databinding.AccountFragmentDiagnosticDetailsBinding::new);
        add(R.layout.account_fragment_profile, "account_fragment_profile", com.dorreto.rooleconnect.databinding.AccountFragmentProfileBinding::new);
        add(R.layout.account_fragment_settings, "account_fragment_settings", com.dorreto.rooleconnect.databinding.AccountFragmentSettingsBinding::new);
        add(R.layout.account_fragment_services, "account_fragment_services", com.dorreto.rooleconnect.databinding.AccountFragmentServicesBindingImpl::new);
        add(R.layout.administration_menu_fragment_webview, "administration_menu_fragment_webview", com.dorreto.rooleconnect.databinding.AdministrationMenuFragmentWebviewBindingImpl::new);
        add(R.layout.application_dialog_webview, "application_dialog_webview", com.dorreto.rooleconnect.databinding.ApplicationDialogWebviewBinding::new);
        add(R.layout.application_dialog_message, "application_dialog_message", com.dorreto.rooleconnect.databinding.ApplicationDialogMessageBindingImpl::new);
        add(R.layout.application_dialog_menu, "application_dialog_menu", com.dorreto.rooleconnect.databinding.ApplicationDialogMenuBindingImpl::new);
        add(R.layout.application_fragment_home, "application_fragment_home", com.dorreto.rooleconnect.databinding.ApplicationFragmentHomeBindingImpl::new);
        add(R.layout.application_fragment_tutorial, "application_fragment_tutorial", com.dorreto.rooleconnect.databinding.ApplicationFragmentTutorialBinding::new);
        add(R.layout.application_layout_deals_auto_carousel, "application_layout_deals_auto_carousel", com.dorreto.rooleconnect.databinding.ApplicationLayoutDealsAutoCarouselBindingImpl::new);
        add(R.layout.application_layout_feature_tour_tooltip, "application_layout_feature_tour_tooltip", com.dorreto.rooleconnect.databinding.ApplicationLayoutFeatureTourTooltipBindingImpl::new);
        add(R.layout.application_layout_home_alert_pairing, "application_layout_home_alert_pairing", com.dorreto.rooleconnect.databinding.ApplicationLayoutHomeAlertPairingBindingImpl::new);
        add(R.layout.application_layout_spinner, "application_layout_spinner", com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerBindingImpl::new);
        add(R.layout.application_layout_spinner_grey, "application_layout_spinner_grey", com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerGreyBindingImpl::new);
        add(R.layout.application_layout_spinner_yellow, "application_layout_spinner_yellow", com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBindingImpl::new);
        add(R.layout.caroole_fragment, "caroole_fragment", com.dorreto.rooleconnect.databinding.CarooleFragmentBindingImpl::new);
        add(R.layout.caroole_fragment_onboarding, "caroole_fragment_onboarding", com.dorreto.rooleconnect.databinding.CarooleFragmentOnboardingBindingImpl::new);
        add(R.layout.caroole_fragment_onboarding_page, "caroole_fragment_onboarding_page", com.dorreto.rooleconnect.databinding.CarooleFragmentOnboardingPageBindingImpl::new);
        add(R.layout.caroole_layout_caroole_animated_image, "caroole_layout_caroole_animated_image", com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBindingImpl::new);
        add(R.layout.connexion_fragment_onboarding, "connexion_fragment_onboarding", com.dorreto.rooleconnect.databinding.ConnexionFragmentOnboardingBindingImpl::new);
        add(R.layout.connexion_fragment_onboarding_page, "connexion_fragment_onboarding_page", com.dorreto.rooleconnect.databinding.ConnexionFragmentOnboardingPageBindingImpl::new);
        add(R.layout.driving_fragment_challenge_information, "driving_fragment_challenge_information", com.dorreto.rooleconnect.databinding.DrivingFragmentChallengeInformationBindingImpl::new);
        add(R.layout.driving_fragment_message_help_details_trip, "driving_fragment_message_help_details_trip", com.dorreto.rooleconnect.databinding.DrivingFragmentMessageHelpDetailsTripBindingImpl::new);
        add(R.layout.driving_fragment_savings, "driving_fragment_savings", com.dorreto.rooleconnect.databinding.DrivingFragmentSavingsBindingImpl::new);
        add(R.layout.driving_layout_drive_card, "driving_layout_drive_card", com.dorreto.rooleconnect.databinding.DrivingLayoutDriveCardBindingImpl::new);
        add(R.layout.driving_layout_challenge_progress, "driving_layout_challenge_progress", com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeProgressBinding::new);
        add(R.layout.driving_layout_challenge_ranking, "driving_layout_challenge_ranking", com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeRankingBinding::new);
        add(R.layout.driving_layout_graph_month_values, "driving_layout_graph_month_values", com.dorreto.rooleconnect.databinding.DrivingLayoutGraphMonthValuesBindingImpl::new);
        add(R.layout.driving_layout_habits_pie_values, "driving_layout_habits_pie_values", com.dorreto.rooleconnect.databinding.DrivingLayoutHabitsPieValuesBindingImpl::new);
        add(R.layout.garage_dialog_dealership, "garage_dialog_dealership", com.dorreto.rooleconnect.databinding.GarageDialogDealershipBindingImpl::new);
        add(R.layout.garage_dialog_garage_edit, "garage_dialog_garage_edit", com.dorreto.rooleconnect.databinding.GarageDialogGarageEditBindingImpl::new);
        add(R.layout.garage_dialog_garage_change_review, "garage_dialog_garage_change_review", com.dorreto.rooleconnect.databinding.GarageDialogGarageChangeReviewBindingImpl::new);
        add(R.layout.garage_dialog_take_appointment, "garage_dialog_take_appointment", com.dorreto.rooleconnect.databinding.GarageDialogTakeAppointmentBindingImpl::new);
        add(R.layout.garage_fragment_garage, "garage_fragment_garage", com.dorreto.rooleconnect.databinding.GarageFragmentGarageBindingImpl::new);
        add(R.layout.garage_fragment_garage_change, "garage_fragment_garage_change", com.dorreto.rooleconnect.databinding.GarageFragmentGarageChangeBindingImpl::new);
        add(R.layout.garage_layout_garage, "garage_layout_garage", com.dorreto.rooleconnect.databinding.GarageLayoutGarageBindingImpl::new);
        add(R.layout.garage_layout_garage_card, "garage_layout_garage_card", com.dorreto.rooleconnect.databinding.GarageLayoutGarageCardBindingImpl::new);
        add(R.layout.garage_item_carousel_garage, "garage_item_carousel_garage", com.dorreto.rooleconnect.databinding.GarageItemCarouselGarageBindingImpl::new);
        add(R.layout.glovebox_fragment, "glovebox_fragment", com.dorreto.rooleconnect.databinding.GloveboxFragmentBindingImpl::new);
        add(R.layout.glovebox_fragment_add_document, "glovebox_fragment_add_document", com.dorreto.rooleconnect.databinding.GloveboxFragmentAddDocumentBinding::new);
        add(R.layout.glovebox_fragment_tutorial, "glovebox_fragment_tutorial", com.dorreto.rooleconnect.databinding.GloveboxFragmentTutorialBindingImpl::new);
        add(R.layout.glovebox_item_list_compose, "glovebox_item_list_compose", com.dorreto.rooleconnect.databinding.GloveboxItemListComposeBindingImpl::new);
        add(R.layout.glovebox_item_list_content, "glovebox_item_list_content", com.dorreto.rooleconnect.databinding.GloveboxItemListContentBindingImpl::new);
        add(R.layout.glovebox_item_list_title, "glovebox_item_list_title", com.dorreto.rooleconnect.databinding.GloveboxItemListTitleBindingImpl::new);
        add(R.layout.glovebox_item_list_tuto, "glovebox_item_list_tuto", com.dorreto.rooleconnect.databinding.GloveboxItemListTutoBindingImpl::new);
        add(R.layout.glovebox_layout_card, "glovebox_layout_card", com.dorreto.rooleconnect.databinding.GloveboxLayoutCardBindingImpl::new);
        add(R.layout.glovebox_list, "glovebox_list", com.dorreto.rooleconnect.databinding.GloveboxListBindingImpl::new);
        add(R.layout.gooddeals_item_list_deal, "gooddeals_item_list_deal", com.dorreto.rooleconnect.databinding.GooddealsItemListDealBindingImpl::new);
        add(R.layout.gooddeals_item_list_deal_auto, "gooddeals_item_list_deal_auto", com.dorreto.rooleconnect.databinding.GooddealsItemListDealAutoBindingImpl::new);
        add(R.layout.account_fragment_contract, "account_fragment_contract", com.dorreto.rooleconnect.databinding.AccountFragmentContractBindingImpl::new);
        add(R.layout.guarantees_fragment, "guarantees_fragment", com.dorreto.rooleconnect.databinding.GuaranteesFragmentBindingImpl::new);
        add(R.layout.guarantees_fragment_detail, "guarantees_fragment_detail", com.dorreto.rooleconnect.databinding.GuaranteesFragmentDetailBindingImpl::new);
        add(R.layout.guarantees_item_list_guarantee, "guarantees_item_list_guarantee", com.dorreto.rooleconnect.databinding.GuaranteesItemListGuaranteeBindingImpl::new);
        add(R.layout.menu_contract_fragment, "menu_contract_fragment", com.dorreto.rooleconnect.databinding.MenuContractFragmentBindingImpl::new);
        add(R.layout.guarantees_item_list_title, "guarantees_item_list_title", com.dorreto.rooleconnect.databinding.GuaranteesItemListTitleBindingImpl::new);
        add(R.layout.resiliation_fragment_webview, "resiliation_fragment_webview", com.dorreto.rooleconnect.databinding.ResiliationFragmentWebviewBinding::new);
        add(R.layout.vehicle_fragment_compose, "vehicle_fragment_compose", com.dorreto.rooleconnect.databinding.VehicleFragmentComposeBinding::new);
        add(R.layout.vehicle_dialog_maintenance_operation_delete, "vehicle_dialog_maintenance_operation_delete", com.dorreto.rooleconnect.databinding.VehicleDialogMaintenanceOperationDeleteBindingImpl::new);
        add(R.layout.vehicle_dialog_maj_km, "vehicle_dialog_maj_km", com.dorreto.rooleconnect.databinding.VehicleDialogMajKmBindingImpl::new);
        add(R.layout.vehicle_fragment_add_operation, "vehicle_fragment_add_operation", com.dorreto.rooleconnect.databinding.VehicleFragmentAddOperationBindingImpl::new);
        add(R.layout.vehicle_fragment_choose_operation_declaration, "vehicle_fragment_choose_operation_declaration", com.dorreto.rooleconnect.databinding.VehicleFragmentChooseOperationDeclarationBindingImpl::new);
        add(R.layout.vehicle_fragment, "vehicle_fragment", com.dorreto.rooleconnect.databinding.VehicleFragmentBindingImpl::new);
        add(R.layout.vehicle_fragment_nav, "vehicle_fragment_nav", com.dorreto.rooleconnect.databinding.VehicleFragmentNavBindingImpl::new);
        add(R.layout.vehicle_fragment_tires_report, "vehicle_fragment_tires_report", com.dorreto.rooleconnect.databinding.VehicleFragmentTiresReportBindingImpl::new);
        add(R.layout.vehicle_fragment_operation_declaration, "vehicle_fragment_operation_declaration", com.dorreto.rooleconnect.databinding.VehicleFragmentOperationDeclarationBinding::new);
        add(R.layout.vehicle_fragment_service_book, "vehicle_fragment_service_book", com.dorreto.rooleconnect.databinding.VehicleFragmentServiceBookBindingImpl::new);
        add(R.layout.vehicle_fragment_tutorial_service_book, "vehicle_fragment_tutorial_service_book", com.dorreto.rooleconnect.databinding.VehicleFragmentTutorialServiceBookBindingImpl::new);
        add(R.layout.vehicle_item_list_services_book_operation, "vehicle_item_list_services_book_operation", com.dorreto.rooleconnect.databinding.VehicleItemListServicesBookOperationBinding::new);
        add(R.layout.vehicle_layout_fast_action_card, "vehicle_layout_fast_action_card", com.dorreto.rooleconnect.databinding.VehicleLayoutFastActionCardBindingImpl::new);
        add(R.layout.vehicle_item_list_maintenance_history, "vehicle_item_list_maintenance_history", com.dorreto.rooleconnect.databinding.VehicleItemListMaintenanceHistoryBindingImpl::new);
        add(R.layout.vehicle_layout_home_services_book_desc, "vehicle_layout_home_services_book_desc", com.dorreto.rooleconnect.databinding.VehicleLayoutHomeServicesBookDescBindingImpl::new);
        add(R.layout.vehicle_layout_service_book_add_operation_suggestion, "vehicle_layout_service_book_add_operation_suggestion", com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookAddOperationSuggestionBindingImpl::new);
        add(R.layout.vehicle_layout_service_book_km_header, "vehicle_layout_service_book_km_header", com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBindingImpl::new);
        add(R.layout.vehicle_layout_servicebook_card, "vehicle_layout_servicebook_card", com.dorreto.rooleconnect.databinding.VehicleLayoutServicebookCardBindingImpl::new);
    }

    /**
     * A layout not listed here returns null, so MergedDataBinderMapper asks its other mappers
     * (base adapters, toolkit UI). A listed layout must arrive with its own root tag. With no tag
     * it throws RuntimeException; with another layout's tag it throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Entry entry = LAYOUTS.get(layoutId);
        if (entry == null) return null;
        Object tag = view.getTag();
        // This is checked apart from the equals below, so a view with no tag gets its own message
        // and exception type.
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (!entry.tag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
        }
        // Every call builds a new binding; the mapper keeps none.
        return entry.factory.create(component, view);
    }

    /**
     * This always returns null, so this mapper never binds a layout inflated as several root
     * views; MergedDataBinderMapper then asks its other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * This is the reverse lookup from a root tag to its layout id, done as a linear scan over
     * about eighty entries. For example, "layout/vehicle_fragment_0" gives
     * R.layout.vehicle_fragment. It returns 0 for an unknown tag; 0 is never a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // Every entry's tag is non-null, so a null tag could never match; it is answered without
        // the scan.
        if (tag == null) return 0;
        for (int i = 0; i < LAYOUTS.size(); i++) {
            // Tags are unique as long as layout names are, so the first match is the only one.
            if (LAYOUTS.valueAt(i).tag.equals(tag)) return LAYOUTS.keyAt(i);
        }
        return 0;
    }

    /**
     * This turns a BR id back into its variable name. The case labels are the BR constants, so two
     * BR fields sharing a value would fail to compile. Ids not defined in BR give null, leaving
     * them to the other mappers.
     */
    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all: return "_all";
            case BR.onCardClickListener: return "onCardClickListener";
            case BR.onSavingsClickListener: return "onSavingsClickListener";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }

    /**
     * These are the mappers of the modules this one depends on: the base adapters library and the
     * toolkit UI module. MergedDataBinderMapper.addMapper registers them along with this one, so
     * their layouts resolve without being listed here. Each call returns a new list sized for its
     * two entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dorreto.rooletoolkitui.DataBinderMapperImpl());
        return result;
    }
}
