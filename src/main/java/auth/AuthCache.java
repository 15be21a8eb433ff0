/*
 * Holds what was typed on the authentication form and the addresses stored after each upload, as
 * nullable strings with plain getters and setters. Nothing is checked, trimmed or derived here, so
 * a field that was never set stays null and every reader must allow for that.
 */
package auth;

/**
 * What the user has typed and uploaded on the authentication form, kept per user (AppPrefs) until
 * it is submitted.
 */
public class AuthCache {
    /**
     * The first three fields hold typed text. The six fields ending in Url each hold one address
     * string, stored exactly as set.
     */
    private String name;
    private String idCardNo;
    private String bankCard;
    private String headUrl;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String drivingLicenseOriginalUrl;
    private String drivingLicenseCopyUrl;
    private String qualificationUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getDrivingLicenseOriginalUrl() {
        return drivingLicenseOriginalUrl;
    }

    public void setDrivingLicenseOriginalUrl(String drivingLicenseOriginalUrl) {
        this.drivingLicenseOriginalUrl = drivingLicenseOriginalUrl;
    }

    public String getDrivingLicenseCopyUrl() {
        return drivingLicenseCopyUrl;
    }

    public void setDrivingLicenseCopyUrl(String drivingLicenseCopyUrl) {
        this.drivingLicenseCopyUrl = drivingLicenseCopyUrl;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public void setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
    }
}
