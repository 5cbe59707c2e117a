/*
 * Holds the car and owner details for an insurance request as fifteen fields, fourteen Strings and
 * one boolean, each with a plain getter and setter. It implements Serializable so an instance can
 * be written with Java serialization, for example as a Serializable extra in a Bundle; all its
 * field types are themselves serializable. With no serialVersionUID declared, the JVM derives one
 * from the class structure, so adding or removing a field changes it and data written under the
 * earlier shape can no longer be read back.
 */
package cn.evrorex.jdauto.bean;

import java.io.Serializable;

/**
 * The car to insure, as the insurance service describes it.
 */
public class OnlineInsuranceBean implements Serializable {
    private String licenseNo;
    private String frameNo;
    private String engineNo;
    private String enrollDate;
    private String brandName;
    private String modelCode;
    private String yearModel;
    /**
     * seatCount and purchasePrice are Strings, not numbers, so they are stored exactly as given
     * and any arithmetic needs a parse first.
     */
    private String seatCount;
    private String purchasePrice;
    /**
     * manualFlag is a String while changeOwnerFlag is a boolean, so the two flags are set and
     * tested differently.
     */
    private String manualFlag;
    private String carOwnerName;
    private String credentialCode;
    private String credentialNo;
    /**
     * Defaults to false, and its getter is isChangeOwnerFlag, following the JavaBeans rule for
     * boolean properties.
     */
    private boolean changeOwnerFlag;
    /**
     * Just a String; nothing here links it to changeOwnerFlag, so callers decide when it is
     * filled.
     */
    private String transferDate;

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getYearModel() {
        return yearModel;
    }

    public void setYearModel(String yearModel) {
        this.yearModel = yearModel;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getManualFlag() {
        return manualFlag;
    }

    public void setManualFlag(String manualFlag) {
        this.manualFlag = manualFlag;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCredentialCode() {
        return credentialCode;
    }

    public void setCredentialCode(String credentialCode) {
        this.credentialCode = credentialCode;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public boolean isChangeOwnerFlag() {
        return changeOwnerFlag;
    }

    public void setChangeOwnerFlag(boolean changeOwnerFlag) {
        this.changeOwnerFlag = changeOwnerFlag;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }
}
