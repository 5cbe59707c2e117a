/*
 * Holds hand-entered car details as eight String fields, each with a plain getter and setter and
 * no validation, so a form can fill it field by field and read it back unchanged. Each field
 * starts as null, which readers must allow for when a value was never entered. Its field names
 * match those in OnlineInsuranceBean, which adds year model, seat count, price and ownership
 * fields.
 */
package cn.evrorex.jdauto.bean;

/**
 * The car entered by hand for a new car quote.
 */
public class ModelsChoiceBean {
    private String licenseNo;
    private String frameNo;
    private String engineNo;
    /**
     * Kept as a String, so the date format is whatever the caller supplies.
     */
    private String enrollDate;
    private String modelCode;
    private String brandName;
    private String carOwnerName;
    private String credentialNo;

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

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }
}
