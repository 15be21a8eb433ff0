/*
 * Holds one shared copy of a user's identity-verification data: ID card images and number, driver
 * and hazardous-goods licences, agreement scans, and ship measurements, certificates and crew
 * documents. initValue fills the fields from an IdentityInfo, callers read or change the public
 * fields directly, toSFYZEntity copies them into an SFYZEntity, and clear resets them to empty
 * strings. Most images are kept twice, as a full URL and as a relative path, and toSFYZEntity
 * passes on only the relative path. The three methods read and write the object returned by
 * getInstance(), not this, so they act on the shared instance whichever instance they are invoked
 * on.
 */
package com.tordaro.dri.module.user.other;

import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.SFYZEntity;

public class AuthInfoSingleton {

    /**
     * Holds the simple class name, "AuthInfoSingleton"; being final, it is never changed by
     * initValue or clear.
     */
    public final String TAG = AuthInfoSingleton.class.getSimpleName();

    public String worker;
    public String name;//姓名
    /**
     * Each image here has a full-URL field and a Relative field; toSFYZEntity puts the Relative
     * value into the entity's field of the plain name, so the full URL never reaches the entity.
     */
    public String headUrl;//头像
    public String headRelativeUrl;//头像
    public String idCardFontUrl;//身份证正面
    public String idCardFontRelativeUrl;//身份证正面
    public String idCardBackUrl;//身份证反面
    public String idCardBackRelativeUrl;//身份证反面
    public String idCardHandUrl;//身份证手持
    public String idCardHandRelativeUrl;//身份证手持
    public String idCardNo;//身份证号码

    /**
     * The driver-licence and hazardous-licence fields below, and authState and remark, are filled
     * by initValue and reset by clear, but toSFYZEntity does not copy them into the entity.
     */
    public String driveLicenseUrl;//驾驶证原件
    public String driveLicenseRelativeUrl;//相对路径
    public String driveLicenseDupUrl;//驾驶证副本
    public String driveLicenseDupRelativeUrl;//相对路径副本
    public String hazardousLicenseUrl;//危险品货物运输从业资格证原件
    public String hazardousLicenseRelativeUrl;//相对路径
    /**
     * Filled from IdentityInfo.dangerTransportCard, not from a field of the same name.
     */
    public String hazardousLicense;//危险品证号
    public String driverLicense;//驾驶证号
    public String authState;//认证状态

    public String remark;
    //上传协议
    public String agreement;//协议
    public String agreementCardBack;//授权文件身份证反面
    public String agreementCardBackRelative;//身份证反面相对地址
    public String agreementCardPositive;//授权文件身份证正面
    public String agreementCardPositiveRelative;//授权文件身份证正面相对地址
    /**
     * This, not agreement, is what toSFYZEntity writes into the entity's agreement field.
     */
    public String agreementRelative;//协议相对地址

    public String cockpitPosition;
    public String deadWeight;//载重
    public String draft;//吃水
    public String nationalityCover;//国籍证书封面
    public String nationalityCoverRelative;//国籍证书封面相对地址
    public String nationalityOne;//国籍证书第一页
    public String nationalityOneRelative;//国籍证书第一页相对地址
    public String ownershipCover;//所有权证书封面
    public String ownershipCoverRelative;//所有权证书封面相对地址
    public String ownershipOne;//所有权证书第一页
    public String ownershipOneRelative;//所有权证书第一页相对地址
    public String ownershipTwo;//所有权证书第二页
    public String ownershipTwoRelative;//所有权证书第二页相对地址
    public String shipBusiness;//船舶营运证
    public String shipBusinessRelative;//船舶营运证相对地址
    public String shipInspection;//船舶检验证书
    public String shipInspectionRelative;//船舶检验证书相对地址

    public String shipLength;//船长
    public String shipName;//船名
    public String carType;//船型
    public String shipWidth;//船宽
    public String typeDepth;//型深
    public String mmsi;//mmsi
    /**
     * Only mmsi is copied into the entity; mmsiFile and mmsiFileRelative are set by initValue and
     * reset by clear.
     */
    public String mmsiFile;//mmsi文件
    public String mmsiFileRelative;//mmsi文件相对路径

    public String shipBusinessBack;//船舶营运证反面
    public String shipBusinessBackRelative;//船舶营运证反面相对地址
    public String shipBusinessCover;//船舶营运证封面
    public String shipBusinessCoverRelative;//船舶营运证封面相对地址
    public String shipInspectionBack;//船舶检验证书反面
    public String shipInspectionBackRelative;//船舶检验证书反面相对地址
    public String shipInspectionCover;//船舶检验证书封面
    public String shipInspectionCoverRelative;//船舶检验证书封面相对地址
    public String minSafe;//最低安全配员证书
    public String minSafeRelative;//最低安全配员证书相对地址
    public String crewOne;//船员1
    public String crewOneRelative;//船员相对地址1
    public String crewTwo;//船员2
    public String crewTwoRelative;//船员相对地址2
    public String crewThree;//船员3
    public String crewThreeRelative;//船员相对地址3

    /**
     * The two reference fields have no Relative counterpart and are copied into the entity exactly
     * as stored.
     */
    public String referenceCarryA;//船主介绍信
    public String referenceCarryB;//船员介绍信

    /**
     * Reading AuthInfoSingletonTool.instance makes the JVM initialise the holder class on first
     * use, so the instance is created lazily and exactly once, with class initialisation locking
     * covering concurrent first calls; later writes to the public fields have no synchronisation.
     */
    public static AuthInfoSingleton getInstance() {
        return AuthInfoSingletonTool.instance;
    }

    /**
     * Holder class; because it is public, AuthInfoSingletonTool.instance can also be read directly
     * and gives the same object as getInstance().
     */
    public static class AuthInfoSingletonTool {
        public static final AuthInfoSingleton instance = new AuthInfoSingleton();
    }

    /**
     * 初始化
     */
    public void initValue(IdentityInfo identityInfo) {
        // Copies each reference as is, overwriting the previous value even when the source is
        // null, so a null in identityInfo becomes null here; a null identityInfo throws
        // NullPointerException on this first read.
        AuthInfoSingleton.getInstance().worker = identityInfo.worker;
        AuthInfoSingleton.getInstance().name = identityInfo.name;
        AuthInfoSingleton.getInstance().headUrl = identityInfo.headUrl;
        AuthInfoSingleton.getInstance().headRelativeUrl = identityInfo.headRelativeUrl;
        AuthInfoSingleton.getInstance().idCardFontUrl = identityInfo.idCardFontUrl;
        AuthInfoSingleton.getInstance().idCardFontRelativeUrl = identityInfo.idCardFontRelativeUrl;
        AuthInfoSingleton.getInstance().idCardBackUrl = identityInfo.idCardBackUrl;
        AuthInfoSingleton.getInstance().idCardBackRelativeUrl = identityInfo.idCardBackRelativeUrl;
        AuthInfoSingleton.getInstance().idCardHandUrl = identityInfo.idCardHandUrl;
        AuthInfoSingleton.getInstance().idCardHandRelativeUrl = identityInfo.idCardHandRelativeUrl;
        AuthInfoSingleton.getInstance().idCardNo = identityInfo.idCardNo;

        // The source names differ from the names here: driverLicenseOriginal maps to driveLicense,
        // driverLicenseCopy to driveLicenseDup and dangerTransportOriginal to hazardousLicense;
        // renaming either side means keeping these pairs in step.
        AuthInfoSingleton.getInstance().driveLicenseUrl = identityInfo.driverLicenseOriginalUrl;
        AuthInfoSingleton.getInstance().driveLicenseRelativeUrl = identityInfo.driverLicenseOriginalRelativeUrl;
        AuthInfoSingleton.getInstance().driveLicenseDupUrl = identityInfo.driverLicenseCopyUrl;
        AuthInfoSingleton.getInstance().driveLicenseDupRelativeUrl = identityInfo.driverLicenseCopyRelativeUrl;
        AuthInfoSingleton.getInstance().hazardousLicenseUrl = identityInfo.dangerTransportOriginalUrl;
        AuthInfoSingleton.getInstance().hazardousLicenseRelativeUrl = identityInfo.dangerTransportOriginalRelativeUrl;
        AuthInfoSingleton.getInstance().hazardousLicense = identityInfo.dangerTransportCard;
        AuthInfoSingleton.getInstance().driverLicense = identityInfo.driverLicense;
        // authState and remark come from IdentityInfo along with the documents and are kept only
        // here; neither is sent on by toSFYZEntity.
        AuthInfoSingleton.getInstance().authState = identityInfo.authState;
        AuthInfoSingleton.getInstance().remark = identityInfo.remark;
        AuthInfoSingleton.getInstance().agreement = identityInfo.agreement;
        AuthInfoSingleton.getInstance().agreementCardBack = identityInfo.agreementCardBack;
        AuthInfoSingleton.getInstance().agreementCardBackRelative = identityInfo.agreementCardBackRelative;
        AuthInfoSingleton.getInstance().agreementCardPositive = identityInfo.agreementCardPositive;
        AuthInfoSingleton.getInstance().agreementCardPositiveRelative = identityInfo.agreementCardPositiveRelative;
        AuthInfoSingleton.getInstance().agreementRelative = identityInfo.agreementRelative;
        AuthInfoSingleton.getInstance().cockpitPosition = identityInfo.cockpitPosition;
        AuthInfoSingleton.getInstance().deadWeight = identityInfo.deadWeight;
        AuthInfoSingleton.getInstance().draft = identityInfo.draft;
        AuthInfoSingleton.getInstance().nationalityCover = identityInfo.nationalityCover;
        AuthInfoSingleton.getInstance().nationalityCoverRelative = identityInfo.nationalityCoverRelative;
        AuthInfoSingleton.getInstance().nationalityOne = identityInfo.nationalityOne;
        AuthInfoSingleton.getInstance().nationalityOneRelative = identityInfo.nationalityOneRelative;
        AuthInfoSingleton.getInstance().ownershipCover = identityInfo.ownershipCover;
        AuthInfoSingleton.getInstance().ownershipCoverRelative = identityInfo.ownershipCoverRelative;
        AuthInfoSingleton.getInstance().ownershipOne = identityInfo.ownershipOne;
        AuthInfoSingleton.getInstance().ownershipOneRelative = identityInfo.ownershipOneRelative;
        AuthInfoSingleton.getInstance().ownershipTwo = identityInfo.ownershipTwo;
        AuthInfoSingleton.getInstance().ownershipTwoRelative = identityInfo.ownershipTwoRelative;
        AuthInfoSingleton.getInstance().shipBusiness = identityInfo.shipBusiness;
        AuthInfoSingleton.getInstance().shipBusinessRelative = identityInfo.shipBusinessRelative;
        AuthInfoSingleton.getInstance().shipInspection = identityInfo.shipInspection;
        AuthInfoSingleton.getInstance().shipInspectionRelative = identityInfo.shipInspectionRelative;
        AuthInfoSingleton.getInstance().shipLength = identityInfo.shipLength;
        AuthInfoSingleton.getInstance().shipName = identityInfo.shipName;
        AuthInfoSingleton.getInstance().carType = identityInfo.carType;
        AuthInfoSingleton.getInstance().shipWidth = identityInfo.shipWidth;
        AuthInfoSingleton.getInstance().typeDepth = identityInfo.typeDepth;
        AuthInfoSingleton.getInstance().mmsi = identityInfo.mmsi;
        AuthInfoSingleton.getInstance().mmsiFile = identityInfo.mmsiFile;
        AuthInfoSingleton.getInstance().mmsiFileRelative = identityInfo.mmsiFileRelative;
        AuthInfoSingleton.getInstance().shipBusinessBack = identityInfo.shipBusinessBack;
        AuthInfoSingleton.getInstance().shipBusinessBackRelative = identityInfo.shipBusinessBackRelative;
        AuthInfoSingleton.getInstance().shipBusinessCover = identityInfo.shipBusinessCover;
        AuthInfoSingleton.getInstance().shipBusinessCoverRelative = identityInfo.shipBusinessCoverRelative;
        AuthInfoSingleton.getInstance().shipInspectionBack = identityInfo.shipInspectionBack;
        AuthInfoSingleton.getInstance().shipInspectionBackRelative = identityInfo.shipInspectionBackRelative;
        AuthInfoSingleton.getInstance().shipInspectionCover = identityInfo.shipInspectionCover;
        AuthInfoSingleton.getInstance().shipInspectionCoverRelative = identityInfo.shipInspectionCoverRelative;
        AuthInfoSingleton.getInstance().minSafe = identityInfo.minSafe;
        AuthInfoSingleton.getInstance().minSafeRelative = identityInfo.minSafeRelative;
        AuthInfoSingleton.getInstance().crewOne = identityInfo.crewOne;
        AuthInfoSingleton.getInstance().crewOneRelative = identityInfo.crewOneRelative;
        AuthInfoSingleton.getInstance().crewTwo = identityInfo.crewTwo;
        AuthInfoSingleton.getInstance().crewTwoRelative = identityInfo.crewTwoRelative;
        AuthInfoSingleton.getInstance().crewThree = identityInfo.crewThree;
        AuthInfoSingleton.getInstance().crewThreeRelative = identityInfo.crewThreeRelative;
        AuthInfoSingleton.getInstance().referenceCarryA = identityInfo.referenceCarryA;
        AuthInfoSingleton.getInstance().referenceCarryB = identityInfo.referenceCarryB;
    }

    /**
     * 转换为提交用的实体，图片字段取相对地址
     */
    public SFYZEntity toSFYZEntity(SFYZEntity sfyzEntity) {
        // Fills the passed-in entity in place and returns that same object; a null argument throws
        // NullPointerException here, and any entity field not assigned below keeps whatever value
        // it had.
        sfyzEntity.worker = AuthInfoSingleton.getInstance().worker;
        sfyzEntity.name = AuthInfoSingleton.getInstance().name;
        // The entity's headUrl gets the relative path, not headUrl; if only headUrl was set, the
        // entity receives null (or "" after clear) even though a full URL is present.
        sfyzEntity.headUrl = AuthInfoSingleton.getInstance().headRelativeUrl;
        sfyzEntity.idCardFontUrl = AuthInfoSingleton.getInstance().idCardFontRelativeUrl;
        sfyzEntity.idCardBackUrl = AuthInfoSingleton.getInstance().idCardBackRelativeUrl;
        sfyzEntity.idCardHandUrl = AuthInfoSingleton.getInstance().idCardHandRelativeUrl;
        sfyzEntity.idCardNo = AuthInfoSingleton.getInstance().idCardNo;

        // agreement and the two agreement card images take their Relative fields.
        sfyzEntity.agreement = AuthInfoSingleton.getInstance().agreementRelative;
        sfyzEntity.agreementCardBack = AuthInfoSingleton.getInstance().agreementCardBackRelative;
        sfyzEntity.agreementCardPositive = AuthInfoSingleton.getInstance().agreementCardPositiveRelative;
        sfyzEntity.cockpitPosition = AuthInfoSingleton.getInstance().cockpitPosition;
        sfyzEntity.deadWeight = AuthInfoSingleton.getInstance().deadWeight;
        sfyzEntity.draft = AuthInfoSingleton.getInstance().draft;
        // From here on each certificate image takes its Relative field, for example
        // nationalityCoverRelative into the entity's nationalityCover.
        sfyzEntity.nationalityCover = AuthInfoSingleton.getInstance().nationalityCoverRelative;
        sfyzEntity.nationalityOne = AuthInfoSingleton.getInstance().nationalityOneRelative;
        sfyzEntity.ownershipCover = AuthInfoSingleton.getInstance().ownershipCoverRelative;
        sfyzEntity.ownershipOne = AuthInfoSingleton.getInstance().ownershipOneRelative;
        sfyzEntity.ownershipTwo = AuthInfoSingleton.getInstance().ownershipTwoRelative;
        sfyzEntity.shipBusiness = AuthInfoSingleton.getInstance().shipBusinessRelative;
        sfyzEntity.shipInspection = AuthInfoSingleton.getInstance().shipInspectionRelative;
        sfyzEntity.shipLength = AuthInfoSingleton.getInstance().shipLength;
        sfyzEntity.shipName = AuthInfoSingleton.getInstance().shipName;
        sfyzEntity.carType = AuthInfoSingleton.getInstance().carType;
        sfyzEntity.shipWidth = AuthInfoSingleton.getInstance().shipWidth;
        sfyzEntity.typeDepth = AuthInfoSingleton.getInstance().typeDepth;
        // Only the MMSI number is copied; no entity field is given mmsiFile or its relative path.
        sfyzEntity.mmsi = AuthInfoSingleton.getInstance().mmsi;
        sfyzEntity.shipBusinessBack = AuthInfoSingleton.getInstance().shipBusinessBackRelative;
        sfyzEntity.shipBusinessCover = AuthInfoSingleton.getInstance().shipBusinessCoverRelative;
        sfyzEntity.shipInspectionBack = AuthInfoSingleton.getInstance().shipInspectionBackRelative;
        sfyzEntity.shipInspectionCover = AuthInfoSingleton.getInstance().shipInspectionCoverRelative;
        // minSafe and the three crew images follow the same rule: the entity's field gets the
        // Relative value of the matching field here.
        sfyzEntity.minSafe = AuthInfoSingleton.getInstance().minSafeRelative;
        sfyzEntity.crewOne = AuthInfoSingleton.getInstance().crewOneRelative;
        sfyzEntity.crewTwo = AuthInfoSingleton.getInstance().crewTwoRelative;
        sfyzEntity.crewThree = AuthInfoSingleton.getInstance().crewThreeRelative;
        // Copied without any Relative lookup, since these two fields have no relative-path
        // counterpart.
        sfyzEntity.referenceCarryA = AuthInfoSingleton.getInstance().referenceCarryA;
        sfyzEntity.referenceCarryB = AuthInfoSingleton.getInstance().referenceCarryB;
        // Returns the argument itself, so the caller's reference and the return value are the same
        // object.
        return sfyzEntity;
    }

    /**
     * 清除所有属性
     */
    public void clear() {
        // Sets every data field to "" rather than null, so after clear a field reads as an empty
        // string while before any initValue it is null; code checking whether a value is present
        // has to treat both as unset. TAG is final and stays as it is.
        AuthInfoSingleton.getInstance().worker = "";
        AuthInfoSingleton.getInstance().name = "";
        AuthInfoSingleton.getInstance().headUrl = "";
        AuthInfoSingleton.getInstance().headRelativeUrl = "";
        AuthInfoSingleton.getInstance().idCardFontUrl = "";
        AuthInfoSingleton.getInstance().idCardFontRelativeUrl = "";
        AuthInfoSingleton.getInstance().idCardBackUrl = "";
        AuthInfoSingleton.getInstance().idCardBackRelativeUrl = "";
        AuthInfoSingleton.getInstance().idCardHandUrl = "";
        AuthInfoSingleton.getInstance().idCardHandRelativeUrl = "";
        AuthInfoSingleton.getInstance().idCardNo = "";

        AuthInfoSingleton.getInstance().driveLicenseUrl = "";
        AuthInfoSingleton.getInstance().driveLicenseRelativeUrl = "";
        AuthInfoSingleton.getInstance().driveLicenseDupUrl = "";
        AuthInfoSingleton.getInstance().driveLicenseDupRelativeUrl = "";
        AuthInfoSingleton.getInstance().hazardousLicenseUrl = "";
        AuthInfoSingleton.getInstance().hazardousLicenseRelativeUrl = "";
        AuthInfoSingleton.getInstance().hazardousLicense = "";
        AuthInfoSingleton.getInstance().driverLicense = "";
        AuthInfoSingleton.getInstance().authState = "";
        AuthInfoSingleton.getInstance().remark = "";
        AuthInfoSingleton.getInstance().agreement = "";
        AuthInfoSingleton.getInstance().agreementCardBack = "";
        AuthInfoSingleton.getInstance().agreementCardBackRelative = "";
        AuthInfoSingleton.getInstance().agreementCardPositive = "";
        AuthInfoSingleton.getInstance().agreementCardPositiveRelative = "";
        AuthInfoSingleton.getInstance().agreementRelative = "";
        AuthInfoSingleton.getInstance().cockpitPosition = "";
        AuthInfoSingleton.getInstance().deadWeight = "";
        AuthInfoSingleton.getInstance().draft = "";
        AuthInfoSingleton.getInstance().nationalityCover = "";
        AuthInfoSingleton.getInstance().nationalityCoverRelative = "";
        AuthInfoSingleton.getInstance().nationalityOne = "";
        AuthInfoSingleton.getInstance().nationalityOneRelative = "";
        AuthInfoSingleton.getInstance().ownershipCover = "";
        AuthInfoSingleton.getInstance().ownershipCoverRelative = "";
        AuthInfoSingleton.getInstance().ownershipOne = "";
        AuthInfoSingleton.getInstance().ownershipOneRelative = "";
        AuthInfoSingleton.getInstance().ownershipTwo = "";
        AuthInfoSingleton.getInstance().ownershipTwoRelative = "";
        AuthInfoSingleton.getInstance().shipBusiness = "";
        AuthInfoSingleton.getInstance().shipBusinessRelative = "";
        AuthInfoSingleton.getInstance().shipInspection = "";
        AuthInfoSingleton.getInstance().shipInspectionRelative = "";
        AuthInfoSingleton.getInstance().shipLength = "";
        AuthInfoSingleton.getInstance().shipName = "";
        AuthInfoSingleton.getInstance().carType = "";
        AuthInfoSingleton.getInstance().shipWidth = "";
        AuthInfoSingleton.getInstance().typeDepth = "";
        AuthInfoSingleton.getInstance().mmsi = "";
        AuthInfoSingleton.getInstance().mmsiFile = "";
        AuthInfoSingleton.getInstance().mmsiFileRelative = "";
        AuthInfoSingleton.getInstance().shipBusinessBack = "";
        AuthInfoSingleton.getInstance().shipBusinessBackRelative = "";
        AuthInfoSingleton.getInstance().shipBusinessCover = "";
        AuthInfoSingleton.getInstance().shipBusinessCoverRelative = "";
        AuthInfoSingleton.getInstance().shipInspectionBack = "";
        AuthInfoSingleton.getInstance().shipInspectionBackRelative = "";
        AuthInfoSingleton.getInstance().shipInspectionCover = "";
        AuthInfoSingleton.getInstance().shipInspectionCoverRelative = "";
        AuthInfoSingleton.getInstance().minSafe = "";
        AuthInfoSingleton.getInstance().minSafeRelative = "";
        AuthInfoSingleton.getInstance().crewOne = "";
        AuthInfoSingleton.getInstance().crewOneRelative = "";
        AuthInfoSingleton.getInstance().crewTwo = "";
        AuthInfoSingleton.getInstance().crewTwoRelative = "";
        AuthInfoSingleton.getInstance().crewThree = "";
        AuthInfoSingleton.getInstance().crewThreeRelative = "";
        AuthInfoSingleton.getInstance().referenceCarryA = "";
        AuthInfoSingleton.getInstance().referenceCarryB = "";
    }

    /**
     * Having a return type, this is an ordinary method with an empty body, not a constructor, so
     * the class still has its implicit public no-argument constructor.
     */
    public void AuthInfoSingleton() {
    }
}
