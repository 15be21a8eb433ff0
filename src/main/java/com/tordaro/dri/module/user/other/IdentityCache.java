/*
 * Holds one process-wide copy of a user's real-name verification data, covering personal documents
 * and vessel certificates. copyFrom fills it from an IdentityInfo, copyTo writes it into an
 * SFYZEntity, and clear resets every string field to empty. Most image fields come in pairs of a
 * display URL and a relative path, and copyTo passes on only the relative path, placed in the
 * entity's plainly named field. All three methods act on the Holder instance rather than on the
 * receiver. A copyTo made before any copyFrom or clear passes nulls, which are the Java defaults.
 */
package com.tordaro.dri.module.user.other;

import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.SFYZEntity;

public class IdentityCache {

    /**
     * Holder idiom: INSTANCE is created when Holder is first loaded, and class initialization
     * guarantees that creation happens only once.
     */
    public static class Holder {
        public static final IdentityCache INSTANCE = new IdentityCache();
    }

    public static IdentityCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The simple class name, "IdentityCache". Nothing in this class reads it.
     */
    public final String tag = IdentityCache.class.getSimpleName();

    public void prepare() {
    }

    /**
     * worker and name are copied unchanged by both copyFrom and copyTo.
     */
    public String worker, name;// 工号 姓名
    /**
     * copyFrom keeps both values, but copyTo sends headRelativeUrl into the entity's headUrl, so
     * the full URL stays in the cache.
     */
    public String headUrl, headRelativeUrl;// 头像
    /**
     * The three ID card images follow the same pattern: only the relative path leaves the cache
     * through copyTo.
     */
    public String idCardFontUrl, idCardFontRelativeUrl;// 身份证正面
    public String idCardBackUrl, idCardBackRelativeUrl;// 身份证反面
    public String idCardHandUrl, idCardHandRelativeUrl;// 手持身份证
    public String idCardNo;// 身份证号码
    /**
     * The driver license and dangerous goods fields, driverLicense, authState and remark are
     * filled by copyFrom and reset by clear. copyTo does not write any of them.
     */
    public String driverLicenseOriginalUrl, driverLicenseOriginalRelativeUrl;// 驾驶证原件
    public String driverLicenseCopyUrl, driverLicenseCopyRelativeUrl;// 驾驶证副本
    public String dangerTransportOriginalUrl, dangerTransportOriginalRelativeUrl;// 从业资格证
    public String dangerTransportCard;// 危险货物运输从业资格证编号
    public String driverLicense;// 车头有效牌证
    public String authState;// 认证状态
    public String remark;// 备注
    /**
     * 船舶实名认证信息
     */
    public String agreement, agreementRelative; //合同及附件
    /**
     * For the agreement and both sides of its copy, copyTo sends the Relative variants.
     */
    public String agreementCardBack, agreementCardBackRelative; //复印件背面
    public String agreementCardPositive, agreementCardPositiveRelative; // 复印件正面

    /**
     * Vessel measurements and identifiers are plain text values copied as they are. The cache
     * never parses or checks them.
     */
    public String cockpitPosition;// 船舶驾驶室位置
    public String deadWeight;// 船载重吨
    public String draft;// 船载吃水深度
    // 国籍证书
    public String nationalityCover, nationalityCoverRelative; // 封面
    public String nationalityOne, nationalityOneRelative; // 国籍证书首页

    // 所有权证书
    public String ownershipCover, ownershipCoverRelative;  // 封面
    public String ownershipOne, ownershipOneRelative;// 第一页
    public String ownershipTwo, ownershipTwoRelative;// 第二页

    // 营运证正面
    public String shipBusiness, shipBusinessRelative;

    /**
     * The certificate images follow the URL-plus-Relative pattern, and only the Relative value
     * reaches the entity.
     */
    public String shipInspection, shipInspectionRelative;/// 船舶检验证书
    public String shipLength;// 船舶长度
    public String shipName;// 船舶名称
    public String carType;// 船舶种类
    public String shipWidth;// 船舶宽
    public String typeDepth;// 船深
    /**
     * copyTo writes mmsi but not mmsiFile or mmsiFileRelative.
     */
    public String mmsi;// mmsi 船舶识别码NO

    /// mmsi 文件
    public String mmsiFile;
    public String mmsiFileRelative;

    //营运证反面
    public String shipBusinessBack;// 营运证反面
    public String shipBusinessBackRelative;
    // 营运证封面
    public String shipBusinessCover;
    public String shipBusinessCoverRelative;

    /// 船舶检验证书反面
    public String shipInspectionBack;
    public String shipInspectionBackRelative;
    /// 船舶检验证书封面
    public String shipInspectionCover;
    public String shipInspectionCoverRelative;

    /// 最低安全配员证书
    public String minSafe;
    public String minSafeRelative;
    // 船员证书第一页
    public String crewOne;
    public String crewOneRelative;
    // 船员证书第二页
    public String crewTwo;
    public String crewTwoRelative;

    /**
     * The third crew page is handled exactly like crewOne and crewTwo, as a URL with a Relative
     * twin.
     */
    public String crewThree;
    public String crewThreeRelative;

    // 参考承运人
    public String referenceCarryA;
    /**
     * The two reference carrier values have no Relative twin, and copyFrom and copyTo copy them as
     * they are.
     */
    public String referenceCarryB;

    /**
     * 将实名认证信息存放到单例缓存中
     */
    public void copyFrom(IdentityInfo user) {
        // Writes into the singleton even when called on another instance. user must be non-null,
        // and any null field in it is stored as null rather than as an empty string.
        IdentityCache cache = Holder.INSTANCE;
        cache.worker = user.worker;
        cache.name = user.name;
        cache.headUrl = user.headUrl;
        cache.headRelativeUrl = user.headRelativeUrl;
        cache.idCardFontUrl = user.idCardFontUrl;
        cache.idCardFontRelativeUrl = user.idCardFontRelativeUrl;
        cache.idCardBackUrl = user.idCardBackUrl;
        cache.idCardBackRelativeUrl = user.idCardBackRelativeUrl;
        cache.idCardHandUrl = user.idCardHandUrl;
        cache.idCardHandRelativeUrl = user.idCardHandRelativeUrl;
        cache.idCardNo = user.idCardNo;
        cache.driverLicenseOriginalUrl = user.driverLicenseOriginalUrl;
        cache.driverLicenseOriginalRelativeUrl = user.driverLicenseOriginalRelativeUrl;
        cache.driverLicenseCopyUrl = user.driverLicenseCopyUrl;
        cache.driverLicenseCopyRelativeUrl = user.driverLicenseCopyRelativeUrl;
        cache.dangerTransportOriginalUrl = user.dangerTransportOriginalUrl;
        cache.dangerTransportOriginalRelativeUrl = user.dangerTransportOriginalRelativeUrl;
        cache.dangerTransportCard = user.dangerTransportCard;
        cache.driverLicense = user.driverLicense;
        cache.authState = user.authState;
        cache.remark = user.remark;
        cache.agreement = user.agreement;
        cache.agreementCardBack = user.agreementCardBack;
        cache.agreementCardBackRelative = user.agreementCardBackRelative;
        cache.agreementCardPositive = user.agreementCardPositive;
        cache.agreementCardPositiveRelative = user.agreementCardPositiveRelative;
        cache.agreementRelative = user.agreementRelative;
        cache.cockpitPosition = user.cockpitPosition;
        cache.deadWeight = user.deadWeight;
        cache.draft = user.draft;
        cache.nationalityCover = user.nationalityCover;
        cache.nationalityCoverRelative = user.nationalityCoverRelative;
        cache.nationalityOne = user.nationalityOne;
        cache.nationalityOneRelative = user.nationalityOneRelative;
        cache.ownershipCover = user.ownershipCover;
        cache.ownershipCoverRelative = user.ownershipCoverRelative;
        cache.ownershipOne = user.ownershipOne;
        cache.ownershipOneRelative = user.ownershipOneRelative;
        cache.ownershipTwo = user.ownershipTwo;
        cache.ownershipTwoRelative = user.ownershipTwoRelative;
        cache.shipBusiness = user.shipBusiness;
        cache.shipBusinessRelative = user.shipBusinessRelative;
        cache.shipInspection = user.shipInspection;
        cache.shipInspectionRelative = user.shipInspectionRelative;
        cache.shipLength = user.shipLength;

        cache.shipName = user.shipName;
        cache.carType = user.carType;
        cache.shipWidth = user.shipWidth;
        cache.typeDepth = user.typeDepth;
        cache.mmsi = user.mmsi;
        cache.mmsiFile = user.mmsiFile;
        cache.mmsiFileRelative = user.mmsiFileRelative;

        cache.shipBusinessBack = user.shipBusinessBack;
        cache.shipBusinessBackRelative = user.shipBusinessBackRelative;
        cache.shipBusinessCover = user.shipBusinessCover;
        cache.shipBusinessCoverRelative = user.shipBusinessCoverRelative;

        cache.shipInspectionBack = user.shipInspectionBack;
        cache.shipInspectionBackRelative = user.shipInspectionBackRelative;
        cache.shipInspectionCover = user.shipInspectionCover;
        cache.shipInspectionCoverRelative = user.shipInspectionCoverRelative;

        cache.minSafe = user.minSafe;
        cache.minSafeRelative = user.minSafeRelative;
        cache.crewOne = user.crewOne;
        cache.crewOneRelative = user.crewOneRelative;
        cache.crewTwo = user.crewTwo;
        cache.crewTwoRelative = user.crewTwoRelative;
        cache.crewThree = user.crewThree;
        cache.crewThreeRelative = user.crewThreeRelative;

        cache.referenceCarryA = user.referenceCarryA;
        cache.referenceCarryB = user.referenceCarryB;
    }

    /**
     * 将单例缓存中的数据写入 sfyzEntity
     */
    public SFYZEntity copyTo(SFYZEntity sfyzEntity) {
        // Overwrites only the fields assigned below and returns the same entity, so the call can
        // be chained; the entity must be non-null. For example, if headUrl holds a full link and
        // headRelativeUrl holds its path, the entity's headUrl receives the path.
        IdentityCache cache = Holder.INSTANCE;
        sfyzEntity.worker = cache.worker;
        sfyzEntity.name = cache.name;
        sfyzEntity.headUrl = cache.headRelativeUrl;
        sfyzEntity.idCardFontUrl = cache.idCardFontRelativeUrl;
        sfyzEntity.idCardBackUrl = cache.idCardBackRelativeUrl;
        sfyzEntity.idCardHandUrl = cache.idCardHandRelativeUrl;
        sfyzEntity.idCardNo = cache.idCardNo;

        // Each image field receives its Relative form, so no display URL is copied into the
        // entity.
        sfyzEntity.agreement = cache.agreementRelative;
        sfyzEntity.agreementCardBack = cache.agreementCardBackRelative;
        sfyzEntity.agreementCardPositive = cache.agreementCardPositiveRelative;
        sfyzEntity.cockpitPosition = cache.cockpitPosition;
        sfyzEntity.deadWeight = cache.deadWeight;
        sfyzEntity.draft = cache.draft;
        sfyzEntity.nationalityCover = cache.nationalityCoverRelative;
        sfyzEntity.nationalityOne = cache.nationalityOneRelative;
        sfyzEntity.ownershipCover = cache.ownershipCoverRelative;
        sfyzEntity.ownershipOne = cache.ownershipOneRelative;

        sfyzEntity.ownershipTwo = cache.ownershipTwoRelative;
        sfyzEntity.shipBusiness = cache.shipBusinessRelative;
        sfyzEntity.shipInspection = cache.shipInspectionRelative;
        // Measurements and names pass through unchanged.
        sfyzEntity.shipLength = cache.shipLength;
        sfyzEntity.shipName = cache.shipName;
        sfyzEntity.carType = cache.carType;
        sfyzEntity.shipWidth = cache.shipWidth;
        sfyzEntity.typeDepth = cache.typeDepth;
        sfyzEntity.mmsi = cache.mmsi;

        sfyzEntity.shipBusinessBack = cache.shipBusinessBackRelative;
        sfyzEntity.shipBusinessCover = cache.shipBusinessCoverRelative;
        sfyzEntity.shipInspectionBack = cache.shipInspectionBackRelative;
        sfyzEntity.shipInspectionCover = cache.shipInspectionCoverRelative;

        sfyzEntity.minSafe = cache.minSafeRelative;
        sfyzEntity.crewOne = cache.crewOneRelative;
        sfyzEntity.crewTwo = cache.crewTwoRelative;
        sfyzEntity.crewThree = cache.crewThreeRelative;

        sfyzEntity.referenceCarryA = cache.referenceCarryA;
        sfyzEntity.referenceCarryB = cache.referenceCarryB;

        return sfyzEntity;
    }

    /// 清空单例缓存中的实名认证信息
    public void clear() {
        // Uses empty strings rather than null, so after clear every field reads as "" and a copyTo
        // writes "" into each entity field it maps.
        IdentityCache cache = Holder.INSTANCE;
        cache.worker = "";
        cache.name = "";
        cache.headUrl = "";
        cache.headRelativeUrl = "";
        cache.idCardFontUrl = "";
        cache.idCardFontRelativeUrl = "";
        cache.idCardBackUrl = "";
        cache.idCardBackRelativeUrl = "";
        cache.idCardHandUrl = "";
        cache.idCardHandRelativeUrl = "";
        cache.idCardNo = "";
        cache.driverLicenseOriginalUrl = "";
        cache.driverLicenseOriginalRelativeUrl = "";
        cache.driverLicenseCopyUrl = "";
        cache.driverLicenseCopyRelativeUrl = "";
        cache.dangerTransportOriginalUrl = "";
        cache.dangerTransportOriginalRelativeUrl = "";
        cache.dangerTransportCard = "";
        cache.driverLicense = "";
        cache.authState = "" ;
        cache.remark = "";

        cache.agreement = "";
        cache.agreementCardBack = "";
        cache.agreementCardBackRelative = "";
        cache.agreementCardPositive = "";
        cache.agreementCardPositiveRelative = "";
        cache.agreementRelative = "";

        cache.cockpitPosition = "";
        cache.deadWeight = "";
        cache.draft = "";
        cache.nationalityCover = "";
        cache.nationalityCoverRelative = "";
        cache.nationalityOne = "";
        cache.nationalityOneRelative = "";

        cache.ownershipCover = "";
        cache.ownershipCoverRelative = "";
        cache.ownershipOne = "";
        cache.ownershipOneRelative = "";
        cache.ownershipTwo = "";
        cache.ownershipTwoRelative = "";

        cache.shipBusiness = "";
        cache.shipBusinessRelative = "";
        cache.shipInspection = "";
        cache.shipInspectionRelative = "";
        cache.shipLength = "";
        cache.shipName = "";
        cache.carType = "";
        cache.shipWidth = "";
        cache.typeDepth = "";
        cache.mmsi = "";
        cache.mmsiFile = "";
        cache.mmsiFileRelative = "";

        cache.shipBusinessBack = "";
        cache.shipBusinessBackRelative = "";
        cache.shipBusinessCover = "";
        cache.shipBusinessCoverRelative = "";

        cache.shipInspectionBack = "";
        cache.shipInspectionBackRelative = "";
        cache.shipInspectionCover = "";
        cache.shipInspectionCoverRelative = "";
        cache.minSafe = "";
        cache.minSafeRelative = "";
        cache.crewOne = "";
        cache.crewOneRelative = "";

        cache.crewTwo = "";
        cache.crewTwoRelative = "";
        cache.crewThree = "";
        cache.crewThreeRelative = "";
        // Every mutable string field declared above is reset here, including the ones copyTo
        // skips; only the final tag is left as it was.
        cache.referenceCarryA = "";
        cache.referenceCarryB = "";
    }
}
