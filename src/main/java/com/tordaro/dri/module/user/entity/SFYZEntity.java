/*
 * Holds one record of a person's identity fields and a ship's measurements, certificate images and
 * crew entries as public strings, and turns it into request parameter maps. Most fields start as
 * empty strings, and the isXxxMissing checks use TextUtils.isEmpty, so null and "" both count as
 * missing until a value is set. The two map builders, toFieldMap and toIdentityParamMap, carry the
 * same ship fields but name the head image and ID card fields differently. Before copying, both
 * pad whole-number measurements with ".00" and write the padded value back into the object, so
 * building a map changes the entity's own state.
 */
package com.tordaro.dri.module.user.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class SFYZEntity implements Serializable {
    /**
     * Every field from here through referenceCarryB starts as "" rather than null, so a fresh
     * instance reports each checked group as missing and puts "" rather than null into both maps.
     */
    public String name = "";
    public String headUrl = "";
    public String idCardFontUrl = "";
    public String idCardBackUrl = "";
    public String idCardHandUrl = "";
    public String idCardNo = "";
    public String worker = "";
    public String shipName = "";
    //船类型
    public String carType = "";
    //型宽
    public String shipWidth = "";
    //船长
    public String shipLength = "";
    //型深
    public String typeDepth = "";
    //载重
    public String deadWeight = "";
    //吃水
    public String draft = "";
    //驾驶舱位
    public String cockpitPosition = "";
    //营运证
    public String shipBusiness = "";
    //安全协议书
    public String agreement = "";
    /**
     * isAgreementMissing needs these two and agreement all non-empty; each of the three is also
     * sent separately in both maps.
     */
    public String agreementCardPositive = "";
    public String agreementCardBack = "";
    //所有权
    public String ownershipCover = "";
    /**
     * These extra pages are sent in both maps, but isOwnershipCoverMissing looks only at
     * ownershipCover, so they may stay empty without being reported.
     */
    public String ownershipOne = "";
    public String ownershipTwo = "";
    //国籍证书
    public String nationalityCover = "";
    /**
     * Sent in both maps but not checked: isNationalityCoverMissing looks only at nationalityCover.
     */
    public String nationalityOne = "";
    //船检证书
    public String shipInspection = "";
    //mmsi
    public String mmsi = "";
    /**
     * Sent beside mmsi in both maps; no missing check covers either of them.
     */
    public String mmsiFile = "";
    //营运证封面
    public String shipBusinessCover = "";
    //营运证封底
    public String shipBusinessBack = "";
    //船舶检验证书封面
    public String shipInspectionCover = "";
    //船舶检验证书封底
    public String shipInspectionBack = "";
    //最低安全电话
    public String minSafe = "";
    //船员信息
    public String crewOne = "";
    /**
     * isCrewMissing is false only when crewOne, crewTwo and crewThree are all non-empty.
     */
    public String crewTwo = "";
    public String crewThree = "";
    //货物运单
    public String referenceCarryA = "";
    /**
     * referenceCarryA and referenceCarryB have no accessors here; they are set by direct field
     * access and sent unchanged in both maps.
     */
    public String referenceCarryB = "";
    /**
     * Has no initializer, so it stays null until assigned directly (there is no setter). Both maps
     * then carry null under "mobile", which HashMap accepts.
     */
    public String mobile;
    /**
     * Has a getter and setter but is put into neither map.
     */
    public String aisUrl = "";
    /**
     * None of the *Relative fields from here to headRelativeUrl is put into either map. The ID
     * card, business cover/back, nationality, ownership and head ones start null; only
     * shipInspectionRelative, shipInspectionBackRelative and shipBusinessRelative start as "".
     */
    public String idCardFontRelativeUrl;
    public String idCardBackRelativeUrl;
    public String idCardHandRelativeUrl;
    /**
     * Of the relative fields, only these two have a getter and setter in this class; the rest are
     * reached by direct field access.
     */
    public String shipInspectionRelative = "";
    public String shipInspectionBackRelative = "";
    public String shipBusinessCoverRelative;
    public String shipBusinessBackRelative;
    public String shipBusinessRelative = "";
    public String nationalityCoverRelative;
    public String nationalityOneRelative;
    public String ownershipCoverRelative;
    public String ownershipOneRelative;
    public String ownershipTwoRelative;
    public String headRelativeUrl;

    //营运证 是否缺少
    public boolean isShipBusinessMissing() {
        // True when either the business certificate or its back is null or empty.
        // shipBusinessCover is not part of this test even though it is sent in both maps.
        if (TextUtils.isEmpty(shipBusiness) || TextUtils.isEmpty(shipBusinessBack)) {
            return true;
        } else {
            return false;
        }
    }

    //区分安全协议 是否缺少
    public boolean isAgreementMissing() {
        // All three must be non-empty. For example, agreement and agreementCardPositive set but
        // agreementCardBack still "" gives true.
        if (TextUtils.isEmpty(agreement) || TextUtils.isEmpty(agreementCardPositive) || TextUtils.isEmpty(agreementCardBack)) {
            return true;
        } else {
            return false;
        }
    }

    //船类型是否缺少
    public boolean isCarTypeMissing() {
        // Null and "" both count as missing, because TextUtils.isEmpty checks both.
        return TextUtils.isEmpty(carType);
    }

    //最低安全电话是否缺少
    public boolean isMinSafeMissing() {
        return TextUtils.isEmpty(minSafe);
    }

    //船检证书是否缺少
    public boolean isShipInspectionMissing() {
        // Looks at the inspection certificate and its back only; shipInspectionCover is not part
        // of this test.
        if (TextUtils.isEmpty(shipInspection) || TextUtils.isEmpty(shipInspectionBack)) {
            return true;
        } else {
            return false;
        }
    }

    //国籍证书 是否缺少
    public boolean isNationalityCoverMissing() {
        // Only the cover counts here; nationalityOne being empty does not make this true.
        if (TextUtils.isEmpty(nationalityCover)) {
            return true;
        } else {
            return false;
        }
    }

    //所有权是否缺少
    public boolean isOwnershipCoverMissing() {
        // Only the cover counts; ownershipOne and ownershipTwo are ignored.
        if (TextUtils.isEmpty(ownershipCover)) {
            return true;
        } else {
            return false;
        }
    }

    //船员信息是否缺少
    public boolean isCrewMissing() {
        // True as soon as any one of the three crew entries is null or empty.
        if (TextUtils.isEmpty(crewOne) || TextUtils.isEmpty(crewTwo) || TextUtils.isEmpty(crewThree)) {
            return true;
        } else {
            return false;
        }
    }


    //驾驶舱位信息是否缺少
    public boolean isCockpitPositionMissing() {
        // Null and "" both count as missing.
        return TextUtils.isEmpty(cockpitPosition);
    }


    /**
     * The accessors below read and write the same public fields that callers can also touch
     * directly. A setter given null stores null, which the missing checks then report as missing.
     */
    public String getName() {
        return name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getMinSafe() {
        return minSafe;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getMmsiFile() {
        return mmsiFile;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getWorker() {
        return worker;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipName() {
        return shipName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public void setIdCardFontUrl(String idCardFontUrl) {
        this.idCardFontUrl = idCardFontUrl;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getDraft() {
        return draft;
    }

    public void setCockpitPosition(String cockpitPosition) {
        this.cockpitPosition = cockpitPosition;
    }

    public String getCockpitPosition() {
        return cockpitPosition;
    }

    public void setShipBusiness(String shipBusiness) {
        this.shipBusiness = shipBusiness;
    }

    public String getIdCardFontUrl() {
        return idCardFontUrl;
    }

    public String getShipBusiness() {
        return shipBusiness;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreementCardBack(String agreementCardBack) {
        this.agreementCardBack = agreementCardBack;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getAgreementCardBack() {
        return agreementCardBack;
    }

    public void setAgreementCardPositive(String agreementCardPositive) {
        this.agreementCardPositive = agreementCardPositive;
    }

    public String getAgreementCardPositive() {
        return agreementCardPositive;
    }

    public void setOwnershipCover(String ownershipCover) {
        this.ownershipCover = ownershipCover;
    }

    public void setIdCardHandUrl(String idCardHandUrl) {
        this.idCardHandUrl = idCardHandUrl;
    }

    public String getIdCardHandUrl() {
        return idCardHandUrl;
    }

    public String getOwnershipCover() {
        return ownershipCover;
    }

    public void setOwnershipOne(String ownershipOne) {
        this.ownershipOne = ownershipOne;
    }

    public String getOwnershipOne() {
        return ownershipOne;
    }

    public void setOwnershipTwo(String ownershipTwo) {
        this.ownershipTwo = ownershipTwo;
    }

    public String getOwnershipTwo() {
        return ownershipTwo;
    }

    public void setNationalityCover(String nationalityCover) {
        this.nationalityCover = nationalityCover;
    }

    public String getNationalityCover() {
        return nationalityCover;
    }

    public void setNationalityOne(String nationalityOne) {
        this.nationalityOne = nationalityOne;
    }

    public String getNationalityOne() {
        return nationalityOne;
    }

    public void setShipInspection(String shipInspection) {
        this.shipInspection = shipInspection;
    }

    public String getShipInspection() {
        return shipInspection;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setMmsiFile(String mmsiFile) {
        this.mmsiFile = mmsiFile;
    }

    public void setShipBusinessCover(String shipBusinessCover) {
        this.shipBusinessCover = shipBusinessCover;
    }

    public String getShipBusinessCover() {
        return shipBusinessCover;
    }

    public void setShipBusinessBack(String shipBusinessBack) {
        this.shipBusinessBack = shipBusinessBack;
    }

    public String getShipBusinessBack() {
        return shipBusinessBack;
    }

    public void setShipInspectionCover(String shipInspectionCover) {
        this.shipInspectionCover = shipInspectionCover;
    }

    public String getShipInspectionCover() {
        return shipInspectionCover;
    }

    public void setShipInspectionBack(String shipInspectionBack) {
        this.shipInspectionBack = shipInspectionBack;
    }

    public String getShipInspectionBack() {
        return shipInspectionBack;
    }

    public void setShipInspectionRelative(String shipInspectionRelative) {
        this.shipInspectionRelative = shipInspectionRelative;
    }

    public String getShipInspectionRelative() {
        return shipInspectionRelative;
    }

    public void setShipInspectionBackRelative(String shipInspectionBackRelative) {
        this.shipInspectionBackRelative = shipInspectionBackRelative;
    }

    public String getShipInspectionBackRelative() {
        return shipInspectionBackRelative;
    }

    public void setMinSafe(String minSafe) {
        this.minSafe = minSafe;
    }

    public void setCrewOne(String crewOne) {
        this.crewOne = crewOne;
    }

    public String getCrewOne() {
        return crewOne;
    }

    public void setCrewTwo(String crewTwo) {
        this.crewTwo = crewTwo;
    }

    public String getCrewTwo() {
        return crewTwo;
    }

    public void setCrewThree(String crewThree) {
        this.crewThree = crewThree;
    }

    public String getCrewThree() {
        return crewThree;
    }

    /**
     * The value goes out as "idCardNo" from toFieldMap and as "identityCard" from
     * toIdentityParamMap.
     */
    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Stored only on the object; neither map builder sends it.
     */
    public void setAisUrl(String aisUrl) {
        this.aisUrl = aisUrl;
    }

    public String getAisUrl() {
        return aisUrl;
    }


    /**
     * 审核资料
     */
    public HashMap<String, String> toFieldMap() {
        // Builds a new map on each call. Keys match the field names exactly, unlike
        // toIdentityParamMap, which renames the head image and ID card keys.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("name", this.name);
        paramMap.put("headUrl", this.headUrl);
        paramMap.put("idCardFontUrl", this.idCardFontUrl);
        paramMap.put("idCardBackUrl", this.idCardBackUrl);
        paramMap.put("idCardHandUrl", this.idCardHandUrl);
        paramMap.put("idCardNo", this.idCardNo);
        paramMap.put("shipName", this.shipName);
        paramMap.put("carType", this.carType);
        paramMap.put("worker", this.worker);
        // 整数尺寸补齐两位小数
        if (!TextUtils.isEmpty(shipWidth)) {

            // A value with no '.' gets ".00" appended and stored back into the field. For example,
            // shipWidth "12" becomes "12.00" in both the map and the object, while "12.5" is
            // passed on as is. Because the field keeps the padded value, a second call finds the
            // '.' and does not pad again.
            if (shipWidth.contains(".")) {
                paramMap.put("shipWidth", this.shipWidth);
            } else {
                this.shipWidth = this.shipWidth + ".00";
                paramMap.put("shipWidth", this.shipWidth);
            }
        } else {
            // Null or "" skips padding and is sent unchanged.
            paramMap.put("shipWidth", this.shipWidth);
        }


        // Same padding as shipWidth. For example, "80" is sent and kept as "80.00".
        if (!TextUtils.isEmpty(shipLength)) {
            if (shipLength.contains(".")) {
                paramMap.put("shipLength", this.shipLength);
            } else {
                this.shipLength = this.shipLength + ".00";
                paramMap.put("shipLength", this.shipLength);
            }
        } else {
            paramMap.put("shipLength", this.shipLength);
        }


        // Same padding rule; for example, "6" becomes "6.00" in the field and the map.
        if (!TextUtils.isEmpty(typeDepth)) {
            if (typeDepth.contains(".")) {
                paramMap.put("typeDepth", this.typeDepth);
            } else {
                this.typeDepth = this.typeDepth + ".00";
                paramMap.put("typeDepth", this.typeDepth);
            }
        } else {
            paramMap.put("typeDepth", this.typeDepth);
        }

        // Same padding rule; for example, "500" becomes "500.00" in the field and the map.
        if (!TextUtils.isEmpty(deadWeight)) {
            if (deadWeight.contains(".")) {
                paramMap.put("deadWeight", this.deadWeight);
            } else {
                this.deadWeight = this.deadWeight + ".00";
                paramMap.put("deadWeight", this.deadWeight);
            }
        } else {
            paramMap.put("deadWeight", this.deadWeight);
        }

        // Same padding rule; for example, "3" becomes "3.00", and an empty draft is sent as it is.
        if (!TextUtils.isEmpty(draft)) {

            if (draft.contains(".")) {
                paramMap.put("draft", this.draft);
            } else {
                this.draft = this.draft + ".00";
                paramMap.put("draft", this.draft);
            }
        } else {
            paramMap.put("draft", this.draft);
        }

        // The remaining entries copy fields unchanged, empty strings included. The *Relative
        // fields and aisUrl are not sent.
        paramMap.put("cockpitPosition", this.cockpitPosition);
        paramMap.put("shipBusiness", this.shipBusiness);
        paramMap.put("agreement", this.agreement);
        paramMap.put("agreementCardPositive", this.agreementCardPositive);
        paramMap.put("agreementCardBack", this.agreementCardBack);
        paramMap.put("ownershipCover", this.ownershipCover);
        paramMap.put("ownershipOne", this.ownershipOne);
        paramMap.put("ownershipTwo", this.ownershipTwo);
        paramMap.put("nationalityCover", this.nationalityCover);
        paramMap.put("nationalityOne", this.nationalityOne);
        paramMap.put("shipInspection", this.shipInspection);
        paramMap.put("mmsi", this.mmsi);
        paramMap.put("mmsiFile", this.mmsiFile);
        paramMap.put("shipBusinessCover", this.shipBusinessCover);
        paramMap.put("shipBusinessBack", this.shipBusinessBack);
        paramMap.put("shipInspectionCover", this.shipInspectionCover);
        paramMap.put("shipInspectionBack", this.shipInspectionBack);
        paramMap.put("minSafe", this.minSafe);
        paramMap.put("crewOne", this.crewOne);
        paramMap.put("crewTwo", this.crewTwo);
        paramMap.put("crewThree", this.crewThree);
        paramMap.put("referenceCarryA", this.referenceCarryA);
        paramMap.put("referenceCarryB", this.referenceCarryB);
        // Null unless mobile was assigned directly, since it has no initializer.
        paramMap.put("mobile", this.mobile);
        return paramMap;
    }

    /**
     * 认证资料
     */
    public HashMap<String, String> toIdentityParamMap() {
        // Puts in the same values as toFieldMap but under different keys for the identity fields:
        // headUrl as "imgUrl", the three ID card images as "identityPositiveUrl",
        // "identityBackUrl" and "identityUrl", and idCardNo as "identityCard".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("name", this.name);
        paramMap.put("imgUrl", this.headUrl);
        paramMap.put("identityPositiveUrl", this.idCardFontUrl);
        paramMap.put("identityBackUrl", this.idCardBackUrl);
        paramMap.put("identityUrl", this.idCardHandUrl);
        paramMap.put("identityCard", this.idCardNo);
        paramMap.put("shipName", this.shipName);
        paramMap.put("carType", this.carType);
        paramMap.put("worker", this.worker);
        // Pads whole-number measurements with ".00" and writes them back, exactly as toFieldMap
        // does. After either builder has run, the other finds a '.' in each padded value and
        // leaves it alone.
        if (!TextUtils.isEmpty(shipWidth)) {

            if (shipWidth.contains(".")) {
                paramMap.put("shipWidth", this.shipWidth);
            } else {
                this.shipWidth = this.shipWidth + ".00";
                paramMap.put("shipWidth", this.shipWidth);
            }
        } else {
            paramMap.put("shipWidth", this.shipWidth);
        }

        // For example, shipLength "80" is sent and kept as "80.00".
        if (!TextUtils.isEmpty(shipLength)) {
            if (shipLength.contains(".")) {
                paramMap.put("shipLength", this.shipLength);
            } else {
                this.shipLength = this.shipLength + ".00";
                paramMap.put("shipLength", this.shipLength);
            }
        } else {
            paramMap.put("shipLength", this.shipLength);
        }

        // Same padding rule for the depth value.
        if (!TextUtils.isEmpty(typeDepth)) {
            if (typeDepth.contains(".")) {
                paramMap.put("typeDepth", this.typeDepth);
            } else {
                this.typeDepth = this.typeDepth + ".00";
                paramMap.put("typeDepth", this.typeDepth);
            }
        } else {
            paramMap.put("typeDepth", this.typeDepth);
        }

        // Same padding rule for the weight value.
        if (!TextUtils.isEmpty(deadWeight)) {
            if (deadWeight.contains(".")) {
                paramMap.put("deadWeight", this.deadWeight);
            } else {
                this.deadWeight = this.deadWeight + ".00";
                paramMap.put("deadWeight", this.deadWeight);
            }
        } else {
            paramMap.put("deadWeight", this.deadWeight);
        }

        // Same padding rule for the draft value.
        if (!TextUtils.isEmpty(draft)) {

            if (draft.contains(".")) {
                paramMap.put("draft", this.draft);
            } else {
                this.draft = this.draft + ".00";
                paramMap.put("draft", this.draft);
            }
        } else {
            paramMap.put("draft", this.draft);
        }

        // From here the keys and values are the same as in toFieldMap.
        paramMap.put("cockpitPosition", this.cockpitPosition);
        paramMap.put("shipBusiness", this.shipBusiness);
        paramMap.put("agreement", this.agreement);
        paramMap.put("agreementCardPositive", this.agreementCardPositive);
        paramMap.put("agreementCardBack", this.agreementCardBack);
        paramMap.put("ownershipCover", this.ownershipCover);
        paramMap.put("ownershipOne", this.ownershipOne);
        paramMap.put("ownershipTwo", this.ownershipTwo);
        paramMap.put("nationalityCover", this.nationalityCover);
        paramMap.put("nationalityOne", this.nationalityOne);
        paramMap.put("shipInspection", this.shipInspection);
        paramMap.put("mmsi", this.mmsi);
        paramMap.put("mmsiFile", this.mmsiFile);
        paramMap.put("shipBusinessCover", this.shipBusinessCover);
        paramMap.put("shipBusinessBack", this.shipBusinessBack);
        paramMap.put("shipInspectionCover", this.shipInspectionCover);
        paramMap.put("shipInspectionBack", this.shipInspectionBack);
        paramMap.put("minSafe", this.minSafe);
        paramMap.put("crewOne", this.crewOne);
        paramMap.put("crewTwo", this.crewTwo);
        paramMap.put("crewThree", this.crewThree);
        paramMap.put("referenceCarryA", this.referenceCarryA);
        paramMap.put("referenceCarryB", this.referenceCarryB);
        // Null unless mobile was assigned directly.
        paramMap.put("mobile", this.mobile);
        return paramMap;
    }
}
