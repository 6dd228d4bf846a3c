package com.dorreto.rooleconnect.common.data.models.app;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * App-wide settings (launch data, remote config), one row in the Room table "AppSettings".
 * Written in Java because callers use both the property and the setter forms.
 */
@Entity(tableName = "AppSettings")
public class AppSettings {
    @PrimaryKey
    private int id = 0;
    /**
     * The phone numbers start empty rather than null, so readers get a String before any launch
     * data is set.
     */
    private String customerRelationshipNumber = "";
    private String towingNumber = "";
    private String towingNumberDomTom = "";
    private int termsAndConditionsVersion = 0;
    private int applicationRefreshRate = 0;
    private long applicationLaunchTime = 0L;
    /**
     * Boxed: null means the value was never set, which differs from false. Unboxing null into a
     * boolean throws.
     */
    private Boolean activateReport = null;
    private Boolean activateServiceBook = null;
    private Boolean activateDrivingAnalysis = null;
    private Boolean activateProfile = null;
    /**
     * Primitive, unlike the flags around it: false until set, never null.
     */
    private boolean allowDisasterDeclaration = false;
    private Boolean homeVote = null;
    /**
     * Null until the remote config has been read.
     */
    private FenrarioRemoteConfig configFenrario = null;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getCustomerRelationshipNumber() { return customerRelationshipNumber; }
    public void setCustomerRelationshipNumber(String value) { customerRelationshipNumber = value; }
    public String getTowingNumber() { return towingNumber; }
    public void setTowingNumber(String value) { towingNumber = value; }
    public String getTowingNumberDomTom() { return towingNumberDomTom; }
    public void setTowingNumberDomTom(String value) { towingNumberDomTom = value; }
    public int getTermsAndConditionsVersion() { return termsAndConditionsVersion; }
    public void setTermsAndConditionsVersion(int value) { termsAndConditionsVersion = value; }
    public int getApplicationRefreshRate() { return applicationRefreshRate; }
    public void setApplicationRefreshRate(int value) { applicationRefreshRate = value; }
    public long getApplicationLaunchTime() { return applicationLaunchTime; }
    public void setApplicationLaunchTime(long value) { applicationLaunchTime = value; }
    public Boolean getActivateReport() { return activateReport; }
    public void setActivateReport(Boolean value) { activateReport = value; }
    public Boolean getActivateServiceBook() { return activateServiceBook; }
    public void setActivateServiceBook(Boolean value) { activateServiceBook = value; }
    public Boolean getActivateDrivingAnalysis() { return activateDrivingAnalysis; }
    public void setActivateDrivingAnalysis(Boolean value) { activateDrivingAnalysis = value; }
    public Boolean getActivateProfile() { return activateProfile; }
    public void setActivateProfile(Boolean value) { activateProfile = value; }
    /**
     * The getter is named get, not is. Kotlin callers still see it as the property
     * allowDisasterDeclaration.
     */
    public boolean getAllowDisasterDeclaration() { return allowDisasterDeclaration; }
    public void setAllowDisasterDeclaration(boolean value) { allowDisasterDeclaration = value; }
    public Boolean getHomeVote() { return homeVote; }
    public void setHomeVote(Boolean value) { homeVote = value; }
    public FenrarioRemoteConfig getConfigFenrario() { return configFenrario; }
    public void setConfigFenrario(FenrarioRemoteConfig value) { configFenrario = value; }
}
