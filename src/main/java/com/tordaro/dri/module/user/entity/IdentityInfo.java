/*
 * Holds one user's identity and certification record as plain strings. It covers ID-card, head,
 * driver-licence, agreement, dangerous-goods and qualification images, vessel particulars and
 * certificates, crew images, and review values such as authState, realNameState and remark. Most
 * fields are public, and most also have a getter and a setter that only read or assign, so direct
 * field access and the accessors reach the same storage and may be mixed. No method converts,
 * validates or links one field to another. The three dangerTransport getters are the only ones
 * that swap null for an empty string; every other getter hands back null for a field never set.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming a field or method changes it, and an IdentityInfo serialized before such a change can
 * no longer be read back.
 */
public class IdentityInfo extends Commonbase implements Serializable {

    /**
     * Public, with a setter and getter further down that only assign and return, so null or an
     * empty string is stored and returned exactly as given.
     */
    public String driverLicense;
    public String bankCard;

    /**
     * The A and B carry values are separate strings with their own accessors; nothing here
     * compares them, orders them or checks that both are set.
     */
    public String referenceCarryA;
    public String referenceCarryB;
    public String agreement;
    public String shipName;
    /**
     * From here on many images come as a pair, such as shipInspection and shipInspectionRelative.
     * The two are independent fields, so setting one never updates the other, and a caller that
     * needs both must set both.
     */
    public String shipInspection;
    public String shipInspectionRelative;
    public String shipInspectionCover;
    public String shipInspectionCoverRelative;
    public String shipInspectionBack;
    public String shipInspectionBackRelative;
    /**
     * The vessel measurements and capacity below are kept as text, so no unit, range or number
     * format is enforced; code that does arithmetic must parse them itself and cope with null or
     * non-numeric values.
     */
    public String shipLength;
    public String shipWidth;
    public String typeDepth;
    public String deadWeight;
    public String worker;
    public String draft;
    public String cockpitPosition;
    /**
     * Review state and remark are free strings and the setters accept any value, so this class
     * does not restrict which codes may appear.
     */
    public String authState;
    public String remark;
    /**
     * The ownership certificate has cover, one and two images while nationality has only cover and
     * one; every field in both groups has a getter and a setter here.
     */
    public String ownershipCoverRelative;
    public String ownershipOneRelative;
    public String ownershipTwoRelative;
    public String nationalityCoverRelative;
    public String nationalityOneRelative;
    public String ownershipCover;
    public String ownershipOne;
    public String ownershipTwo;
    public String nationalityCover;
    public String nationalityOne;
    public String minSafe;
    public String minSafeRelative;
    /**
     * mmsi has accessors, but mmsiFile and mmsiFileRelative below have none, so they can only be
     * filled or read through the public fields themselves.
     */
    public String mmsi;
    public String mmsiFile;
    public String mmsiFileRelative;
    /**
     * All six business-certificate fields (main, back and cover, each with a Relative twin) have a
     * getter and a setter.
     */
    public String shipBusiness;
    public String shipBusinessBack;
    public String shipBusinessCover;
    public String shipBusinessRelative;
    public String shipBusinessBackRelative;
    public String shipBusinessCoverRelative;
    /**
     * Crew images are three fixed slots, each with a Relative twin and accessors; there is no
     * list, so a further slot needs a new field pair plus its accessors.
     */
    public String crewOneRelative;
    public String crewTwoRelative;
    public String crewThreeRelative;
    /**
     * These three are private, unlike the fields around them, so their getters and setters are the
     * only way other code reads or writes them.
     */
    private String userQualificationRelativeUrl;
    private String userQualificationUrl;
    private String driverId;
    /**
     * The agreement card has positive and back images, each with a Relative twin, plus
     * agreementRelative pairing with agreement declared above; all six have accessors.
     */
    public String agreementCardPositive;
    public String agreementCardPositiveRelative;
    public String agreementCardBack;
    public String agreementCardBackRelative;
    public String agreementRelative;
    public String crewOne;
    public String crewTwo;
    public String crewThree;

    /**
     * Public, yet also wrapped by the getter and setter that follow; both paths touch the same
     * field.
     */
    public String idCardFontUrl;
    public String getIdCardFontUrl() {
        return idCardFontUrl;
    }

    public void setIdCardFontUrl(String idCardFontUrl) {
        this.idCardFontUrl = idCardFontUrl;
    }

    /**
     * idCardFontRelativeUrl is declared only after these accessors; Java resolves fields across
     * the whole class body, so moving the declaration changes nothing.
     */
    public String getIdCardFontRelativeUrl() {
        return idCardFontRelativeUrl;
    }

    public void setIdCardFontRelativeUrl(String idCardFontRelativeUrl) {
        this.idCardFontRelativeUrl = idCardFontRelativeUrl;
    }

    public String idCardFontRelativeUrl;
    public String idCardBackUrl;
    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getIdCardBackRelativeUrl() {
        return idCardBackRelativeUrl;
    }

    public void setIdCardBackRelativeUrl(String idCardBackRelativeUrl) {
        this.idCardBackRelativeUrl = idCardBackRelativeUrl;
    }

    public String idCardBackRelativeUrl;
    public String idCardHandUrl;
    public String getIdCardHandUrl() {
        return idCardHandUrl;
    }

    public void setIdCardHandUrl(String idCardHandUrl) {
        this.idCardHandUrl = idCardHandUrl;
    }

    public String getIdCardHandRelativeUrl() {
        return idCardHandRelativeUrl;
    }

    public void setIdCardHandRelativeUrl(String idCardHandRelativeUrl) {
        this.idCardHandRelativeUrl = idCardHandRelativeUrl;
    }

    public String idCardHandRelativeUrl;
    /**
     * carNo, realNameState and signAgreementState are private and reachable only through their
     * accessors, while carType, name and idCardNo beside them are public.
     */
    private String carNo;
    public String carType;
    public String name;
    public String idCardNo;
    private String realNameState;
    private String signAgreementState;
    /**
     * Driver-licence original and copy images, each with a RelativeUrl twin; all four have a
     * trivial getter and setter, so nothing keeps a pair consistent.
     */
    public String driverLicenseOriginalUrl;
    public String driverLicenseOriginalRelativeUrl;
    public String driverLicenseCopyUrl;
    public String driverLicenseCopyRelativeUrl;
    public String headUrl;
    public String headRelativeUrl;
    /**
     * These three back the only getters in this class that return "" instead of null; reading the
     * public field directly skips that and can still give null.
     */
    public String dangerTransportCard;
    public String dangerTransportOriginalUrl;
    public String dangerTransportOriginalRelativeUrl;

    public String getDriverId() {
        return driverId;
    }

    /**
     * Setters in this class store the argument as given: no trimming, no null check and no change
     * to any other field.
     */
    public void setMinSafe(String minSafe) {
        this.minSafe = minSafe;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getShipInspectionBackRelative() {
        return shipInspectionBackRelative;
    }

    public void setMinSafeRelative(String minSafeRelative) {
        this.minSafeRelative = minSafeRelative;
    }

    public String getDriverLicenseCopyRelativeUrl() {
        return driverLicenseCopyRelativeUrl;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getDriverLicenseCopyUrl() {
        return driverLicenseCopyUrl;
    }

    public String getShipInspectionCover() {
        return shipInspectionCover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverLicenseOriginalRelativeUrl() {
        return driverLicenseOriginalRelativeUrl;
    }

    public void setNationalityCover(String nationalityCover) {
        this.nationalityCover = nationalityCover;
    }

    public String getShipInspectionCoverRelative() {
        return shipInspectionCoverRelative;
    }

    public void setNationalityCoverRelative(String nationalityCoverRelative) {
        this.nationalityCoverRelative = nationalityCoverRelative;
    }

    public String getDriverLicenseOriginalUrl() {
        return driverLicenseOriginalUrl;
    }

    public String getShipInspectionRelative() {
        return shipInspectionRelative;
    }

    public void setNationalityOne(String nationalityOne) {
        this.nationalityOne = nationalityOne;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setNationalityOneRelative(String nationalityOneRelative) {
        this.nationalityOneRelative = nationalityOneRelative;
    }

    public String getShipName() {
        return shipName;
    }

    public void setOwnershipCover(String ownershipCover) {
        this.ownershipCover = ownershipCover;
    }

    public String getHeadRelativeUrl() {
        return headRelativeUrl;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setOwnershipCoverRelative(String ownershipCoverRelative) {
        this.ownershipCoverRelative = ownershipCoverRelative;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSignAgreementState() {
        return signAgreementState;
    }

    public void setOwnershipOne(String ownershipOne) {
        this.ownershipOne = ownershipOne;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setOwnershipOneRelative(String ownershipOneRelative) {
        this.ownershipOneRelative = ownershipOneRelative;
    }


    public String getUserQualificationRelativeUrl() {
        return userQualificationRelativeUrl;
    }

    public void setOwnershipTwo(String ownershipTwo) {
        this.ownershipTwo = ownershipTwo;
    }

    public String getUserQualificationUrl() {
        return userQualificationUrl;
    }

    public void setOwnershipTwoRelative(String ownershipTwoRelative) {
        this.ownershipTwoRelative = ownershipTwoRelative;
    }

    public String getWorker() {
        return worker;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setReferenceCarryA(String referenceCarryA) {
        this.referenceCarryA = referenceCarryA;
    }

    public void setAgreementCardBack(String agreementCardBack) {
        this.agreementCardBack = agreementCardBack;
    }

    public void setReferenceCarryB(String referenceCarryB) {
        this.referenceCarryB = referenceCarryB;
    }

    public void setAgreementCardBackRelative(String agreementCardBackRelative) {
        this.agreementCardBackRelative = agreementCardBackRelative;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAgreementCardPositive(String agreementCardPositive) {
        this.agreementCardPositive = agreementCardPositive;
    }

    public void setShipBusiness(String shipBusiness) {
        this.shipBusiness = shipBusiness;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setAgreementCardPositiveRelative(String agreementCardPositiveRelative) {
        this.agreementCardPositiveRelative = agreementCardPositiveRelative;
    }

    public void setShipBusinessBack(String shipBusinessBack) {
        this.shipBusinessBack = shipBusinessBack;
    }

    public String getMinSafe() {
        return minSafe;
    }

    public void setAgreementRelative(String agreementRelative) {
        this.agreementRelative = agreementRelative;
    }

    public void setShipBusinessBackRelative(String shipBusinessBackRelative) {
        this.shipBusinessBackRelative = shipBusinessBackRelative;
    }

    public String getMinSafeRelative() {
        return minSafeRelative;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setShipBusinessCover(String shipBusinessCover) {
        this.shipBusinessCover = shipBusinessCover;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setShipBusinessCoverRelative(String shipBusinessCoverRelative) {
        this.shipBusinessCoverRelative = shipBusinessCoverRelative;
    }

    public String getName() {
        return name;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setShipBusinessRelative(String shipBusinessRelative) {
        this.shipBusinessRelative = shipBusinessRelative;
    }

    public String getNationalityCover() {
        return nationalityCover;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setShipInspection(String shipInspection) {
        this.shipInspection = shipInspection;
    }

    public void setCockpitPosition(String cockpitPosition) {
        this.cockpitPosition = cockpitPosition;
    }

    public void setShipInspectionBack(String shipInspectionBack) {
        this.shipInspectionBack = shipInspectionBack;
    }

    public String getNationalityCoverRelative() {
        return nationalityCoverRelative;
    }

    public void setCrewOne(String crewOne) {
        this.crewOne = crewOne;
    }

    public void setShipInspectionBackRelative(String shipInspectionBackRelative) {
        this.shipInspectionBackRelative = shipInspectionBackRelative;
    }

    public String getNationalityOne() {
        return nationalityOne;
    }

    public void setCrewOneRelative(String crewOneRelative) {
        this.crewOneRelative = crewOneRelative;
    }

    public void setShipInspectionCover(String shipInspectionCover) {
        this.shipInspectionCover = shipInspectionCover;
    }

    public String getNationalityOneRelative() {
        return nationalityOneRelative;
    }

    public void setCrewThree(String crewThree) {
        this.crewThree = crewThree;
    }

    public void setShipInspectionCoverRelative(String shipInspectionCoverRelative) {
        this.shipInspectionCoverRelative = shipInspectionCoverRelative;
    }

    public void setCrewThreeRelative(String crewThreeRelative) {
        this.crewThreeRelative = crewThreeRelative;
    }

    public void setShipInspectionRelative(String shipInspectionRelative) {
        this.shipInspectionRelative = shipInspectionRelative;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getOwnershipCover() {
        return ownershipCover;
    }

    public void setCrewTwo(String crewTwo) {
        this.crewTwo = crewTwo;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getAgreementCardBack() {
        return agreementCardBack;
    }

    public String getOwnershipCoverRelative() {
        return ownershipCoverRelative;
    }

    public void setCrewTwoRelative(String crewTwoRelative) {
        this.crewTwoRelative = crewTwoRelative;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getAgreementCardBackRelative() {
        return agreementCardBackRelative;
    }

    public String getOwnershipOne() {
        return ownershipOne;
    }


    public void setDangerTransportCard(String dangerTransportCard) {
        this.dangerTransportCard = dangerTransportCard;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getAgreementCardPositive() {
        return agreementCardPositive;
    }

    public String getOwnershipOneRelative() {
        return ownershipOneRelative;
    }

    public void setDangerTransportOriginalRelativeUrl(String dangerTransportOriginalRelativeUrl) {
        this.dangerTransportOriginalRelativeUrl = dangerTransportOriginalRelativeUrl;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public String getAgreementCardPositiveRelative() {
        return agreementCardPositiveRelative;
    }

    public void setDangerTransportOriginalUrl(String dangerTransportOriginalUrl) {
        this.dangerTransportOriginalUrl = dangerTransportOriginalUrl;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getAgreementRelative() {
        return agreementRelative;
    }

    public String getOwnershipTwo() {
        return ownershipTwo;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public void setUserQualificationRelativeUrl(String userQualificationRelativeUrl) {
        this.userQualificationRelativeUrl = userQualificationRelativeUrl;
    }

    public String getAuthState() {
        return authState;
    }

    public String getOwnershipTwoRelative() {
        return ownershipTwoRelative;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setUserQualificationUrl(String userQualificationUrl) {
        this.userQualificationUrl = userQualificationUrl;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getReferenceCarryA() {
        return referenceCarryA;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getCarType() {
        return carType;
    }

    public String getReferenceCarryB() {
        return referenceCarryB;
    }

    public void setDriverLicenseCopyRelativeUrl(String driverLicenseCopyRelativeUrl) {
        this.driverLicenseCopyRelativeUrl = driverLicenseCopyRelativeUrl;
    }

    public String getCockpitPosition() {
        return cockpitPosition;
    }

    public String getRemark() {
        return remark;
    }

    public void setDriverLicenseCopyUrl(String driverLicenseCopyUrl) {
        this.driverLicenseCopyUrl = driverLicenseCopyUrl;
    }

    public String getCrewOne() {
        return crewOne;
    }

    public String getShipBusiness() {
        return shipBusiness;
    }

    public void setDriverLicenseOriginalRelativeUrl(String driverLicenseOriginalRelativeUrl) {
        this.driverLicenseOriginalRelativeUrl = driverLicenseOriginalRelativeUrl;
    }

    public String getCrewOneRelative() {
        return crewOneRelative;
    }

    public String getShipBusinessBack() {
        return shipBusinessBack;
    }

    public void setDriverLicenseOriginalUrl(String driverLicenseOriginalUrl) {
        this.driverLicenseOriginalUrl = driverLicenseOriginalUrl;
    }

    public String getCrewThree() {
        return crewThree;
    }

    public String getShipBusinessBackRelative() {
        return shipBusinessBackRelative;
    }

    public void setHeadRelativeUrl(String headRelativeUrl) {
        this.headRelativeUrl = headRelativeUrl;
    }

    public String getCrewThreeRelative() {
        return crewThreeRelative;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCrewTwo() {
        return crewTwo;
    }

    public String getShipBusinessCover() {
        return shipBusinessCover;
    }


    public String getCrewTwoRelative() {
        return crewTwoRelative;
    }

    /**
     * Returns "" when the field is null, so callers can use string methods on the result without a
     * null check. Example: after setDangerTransportCard(null) the field holds null but this
     * returns "", so a stored "" and an unset field look the same here.
     */
    public String getDangerTransportCard() {
        if (dangerTransportCard == null) return "";
        return dangerTransportCard;
    }

    public String getShipBusinessCoverRelative() {
        return shipBusinessCoverRelative;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    /**
     * Same null-to-empty rule as getDangerTransportCard; the field itself stays null, so the
     * substitution happens on every read.
     */
    public String getDangerTransportOriginalRelativeUrl() {
        if (dangerTransportOriginalRelativeUrl == null)
            return "";
        return dangerTransportOriginalRelativeUrl;
    }

    public String getShipBusinessRelative() {
        return shipBusinessRelative;
    }


    /**
     * Also maps null to "". setDangerTransportOriginalUrl does not, so a null written through the
     * setter survives in the field.
     */
    public String getDangerTransportOriginalUrl() {
        if (dangerTransportOriginalUrl == null)
            return "";
        return dangerTransportOriginalUrl;
    }

    /**
     * Like every getter outside the three dangerTransport ones, this returns null when nothing was
     * set, so callers must check before using the result.
     */
    public String getShipInspection() {
        return shipInspection;
    }


    /**
     * Returns the stored text unparsed, "" or null included; turning it into a number is left to
     * the caller.
     */
    public String getDeadWeight() {
        return deadWeight;
    }

    public String getShipInspectionBack() {
        return shipInspectionBack;
    }


    public String getDraft() {
        return draft;
    }

}
