/*
 * Maps each persistable model class to its companion proxy class so that, given only a class
 * object, the mediator can supply that model's column metadata and its field-name list. Both
 * methods validate the argument with the inherited checkClass, then walk a chain of exact equals
 * tests over the same 76 classes in the same order, and forward to the matching proxy's static
 * method. The 76 classes are those imported from the two model packages plus Settings. The methods
 * share no state and are parallel lookup tables that must list identical classes. A class missing
 * from a chain ends in the exception built by getMissingProxyClassException.
 */
package io.realm;

import doit.com.framework_one.model.Address;
import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Component;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCompany;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovFactory;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.LovWorkNature;
import doit.com.framework_one.model.Notice;
import doit.com.framework_one.model.ProductCategoryRelation;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.CalendarDate;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.CalendarFactory;
import doit.com.servicesky.api.model.CalendarRepeat;
import doit.com.servicesky.api.model.FactoryContact;
import doit.com.servicesky.api.model.KmProduct;
import doit.com.servicesky.api.model.KmProductAttributes;
import doit.com.servicesky.api.model.KmProductDetail;
import doit.com.servicesky.api.model.KmProductItems;
import doit.com.servicesky.api.model.KmProductLangData;
import doit.com.servicesky.api.model.KmProductSpecs;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.api.model.KmShipmentDetails;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.api.model.ProductIdsSort;
import doit.com.servicesky.api.model.RealmInt;
import doit.com.servicesky.api.model.RealmString;
import doit.com.servicesky.api.model.Repair;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessages;
import doit.com.servicesky.api.model.RepairMessagesRead;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.ServiceCompanyAddress;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.api.model.ServiceProduct;
import doit.com.servicesky.api.model.ServiceSkyFile;
import doit.com.servicesky.api.model.ServiceUser;
import doit.com.servicesky.api.model.ShippingRecord;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.api.model.SolutionCategory;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.api.model.SystemEnvironment;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.api.model.UserGroup;
import doit.com.servicesky.api.model.WarrantySearch;
import doit.com.servicesky.api.model.WorkNature;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.List;

/**
 * A RealmProxyMediator implementation containing all the Realm model classes in this library project and its dependencies.
 */
@RealmModule
@SuppressWarnings(value={"unchecked", "unused"})
class DefaultRealmModuleMediator extends RealmProxyMediator {


    // Returns the column metadata for one model class by delegating to that class's proxy and
    // passing schemaInfo through unchanged. No result is cached here, so each call returns
    // whatever the proxy builds from the schemaInfo it is given. Adding a model class means adding
    // a branch here and a matching branch in getFieldNames.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison so that a bad class argument is rejected by the shared
        // base-class check rather than inside the chain. Without it, a null clazz would throw
        // NullPointerException from clazz.equals on the very first test.
        checkClass(clazz);

        // Matching uses Class.equals, which compares class identity, so only the exact model class
        // matches. A subclass, or a proxy class such as NoticeRealmProxy passed in by mistake,
        // fails every test and reaches the exception. Tests run top to bottom: Notice costs one
        // comparison, while Component, the last, costs 76.
        if (clazz.equals(Notice.class)) {
            // Example: createColumnInfo(Notice.class, info) passes checkClass, matches here on the
            // first test, and returns NoticeRealmProxy.createColumnInfo(info) without evaluating
            // any later branch.
            return NoticeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProductItems.class)) {
            return KmProductItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Step.class)) {
            // For Step.class the chain fails the Notice and KmProductItems tests, matches on the
            // third test here, and returns StepRealmProxy.createColumnInfo(schemaInfo).
            return StepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProductSpecs.class)) {
            return KmProductSpecsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PartsPrice.class)) {
            return PartsPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Address.class)) {
            return AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return TeamworkerInternalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarRepeat.class)) {
            return CalendarRepeatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceCompany.class)) {
            return ServiceCompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SolutionCategory.class)) {
            return SolutionCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategory.class)) {
            // ProductCategory and RepairProductCategory, tested further down, are separate classes
            // with separate proxies. Matching one never satisfies the other, so each keeps its own
            // branch.
            return ProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovServiceType.class)) {
            return LovServiceTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProduct.class)) {
            return KmProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Company.class)) {
            return CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairFormV1.class)) {
            // RepairFormV1 and RepairForm come from different packages and are distinct classes.
            // Each has its own proxy and its own branch, and the order between them does not
            // matter because equals matches only the exact class.
            return RepairFormV1RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachFile.class)) {
            return AttachFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovArea.class)) {
            return LovAreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Permission.class)) {
            return PermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SystemEnvironment.class)) {
            return SystemEnvironmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FixUser.class)) {
            return FixUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovRepairStatus.class)) {
            return LovRepairStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductList.class)) {
            return ProductListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovResponsibility.class)) {
            return LovResponsibilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovLocation.class)) {
            return LovLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovPurpose.class)) {
            return LovPurposeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovRepairType.class)) {
            return LovRepairTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovWorkNature.class)) {
            return LovWorkNatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Translation.class)) {
            // Translation is matched here and TranslationV1 much later. The two are unrelated as
            // far as this dispatch goes, so a lookup for TranslationV1 passes this test and
            // continues down the chain.
            return TranslationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovSatisfaction.class)) {
            return LovSatisfactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FactoryContact.class)) {
            return FactoryContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairProductCategory.class)) {
            return RepairProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WarrantySearch.class)) {
            return WarrantySearchRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairForm.class)) {
            return RepairFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarDate.class)) {
            return CalendarDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovCurrency.class)) {
            return LovCurrencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarFactory.class)) {
            return CalendarFactoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovCompany.class)) {
            return LovCompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovFactory.class)) {
            return LovFactoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return DeliveryOrderDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGroup.class)) {
            return UserGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Repair.class)) {
            return RepairRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Contact.class)) {
            return ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProductDetail.class)) {
            return KmProductDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairProduct.class)) {
            return RepairProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return RepairMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return RepairFormPartsListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkNature.class)) {
            return WorkNatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessages.class)) {
            return RepairMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Part.class)) {
            return PartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tax.class)) {
            return TaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairFormFile.class)) {
            return RepairFormFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceContact.class)) {
            return ServiceContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return KmShipmentDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TranslationV1.class)) {
            return TranslationV1RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return ProductCategoryRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Solution.class)) {
            return SolutionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return LovQuestionCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProductLangData.class)) {
            return KmProductLangDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return UserCompanyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Settings.class)) {
            // Settings is imported from the top-level application package rather than either model
            // package. It is dispatched exactly like the other models, since only its class object
            // is compared.
            return SettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return ServiceCompanyAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceProduct.class)) {
            return ServiceProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmShipment.class)) {
            return KmShipmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductIdsSort.class)) {
            return ProductIdsSortRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return ServiceSkyFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShippingRecord.class)) {
            return ShippingRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KmProductAttributes.class)) {
            return KmProductAttributesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Factory.class)) {
            // Factory matches only its own class. CalendarFactory, LovFactory and FactoryContact,
            // tested earlier, are different classes, so those earlier tests do not capture it.
            return FactoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceUser.class)) {
            return ServiceUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Login.class)) {
            return LoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LovWarranty.class)) {
            return LovWarrantyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Component.class)) {
            // Component is the 76th and final test, so a lookup for it performs 76 equals calls.
            // That is the longest path for any listed class.
            return ComponentRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz passed checkClass but matched none of the 76 classes. The
            // base class builds the exception and it is thrown here, so this method never returns
            // null. A model class added to the schema without a branch here lands on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Returns the persisted field names for a model class by forwarding to the matching proxy's
    // static getFieldNames, which takes no argument. The class list and order mirror
    // createColumnInfo, and the two must be edited together. A class present in only one chain
    // would get column info and then throw here, or the reverse.
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Same validation as in createColumnInfo, done first so that a null class never reaches
        // clazz.equals below.
        checkClass(clazz);

        // Same exact-class matching as above. getFieldNames(Notice.class) returns
        // NoticeRealmProxy.getFieldNames() after a single equals call.
        if (clazz.equals(Notice.class)) {
            // The list is returned straight from the proxy. Whether it is shared or freshly built
            // is decided in the proxy, so callers here get it without any wrapping or copying by
            // this method.
            return NoticeRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProductItems.class)) {
            return KmProductItemsRealmProxy.getFieldNames();
        } else if (clazz.equals(Step.class)) {
            // For Step.class this is the third comparison, after the Notice and KmProductItems
            // tests fail, giving the same position as in createColumnInfo.
            return StepRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProductSpecs.class)) {
            return KmProductSpecsRealmProxy.getFieldNames();
        } else if (clazz.equals(PartsPrice.class)) {
            return PartsPriceRealmProxy.getFieldNames();
        } else if (clazz.equals(Address.class)) {
            return AddressRealmProxy.getFieldNames();
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return TeamworkerInternalRealmProxy.getFieldNames();
        } else if (clazz.equals(CalendarRepeat.class)) {
            return CalendarRepeatRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceCompany.class)) {
            return ServiceCompanyRealmProxy.getFieldNames();
        } else if (clazz.equals(SolutionCategory.class)) {
            return SolutionCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductCategory.class)) {
            return ProductCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(LovServiceType.class)) {
            return LovServiceTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProduct.class)) {
            return KmProductRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getFieldNames();
        } else if (clazz.equals(Company.class)) {
            return CompanyRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairFormV1.class)) {
            // As in createColumnInfo, RepairFormV1 and RepairForm each need a separate branch
            // because they are distinct classes matched by identity.
            return RepairFormV1RealmProxy.getFieldNames();
        } else if (clazz.equals(AttachFile.class)) {
            return AttachFileRealmProxy.getFieldNames();
        } else if (clazz.equals(LovArea.class)) {
            return LovAreaRealmProxy.getFieldNames();
        } else if (clazz.equals(Permission.class)) {
            return PermissionRealmProxy.getFieldNames();
        } else if (clazz.equals(SystemEnvironment.class)) {
            return SystemEnvironmentRealmProxy.getFieldNames();
        } else if (clazz.equals(Product.class)) {
            return ProductRealmProxy.getFieldNames();
        } else if (clazz.equals(FixUser.class)) {
            return FixUserRealmProxy.getFieldNames();
        } else if (clazz.equals(LovRepairStatus.class)) {
            return LovRepairStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductList.class)) {
            return ProductListRealmProxy.getFieldNames();
        } else if (clazz.equals(LovResponsibility.class)) {
            return LovResponsibilityRealmProxy.getFieldNames();
        } else if (clazz.equals(LovLocation.class)) {
            return LovLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(LovPurpose.class)) {
            return LovPurposeRealmProxy.getFieldNames();
        } else if (clazz.equals(LovRepairType.class)) {
            return LovRepairTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(LovWorkNature.class)) {
            return LovWorkNatureRealmProxy.getFieldNames();
        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.getFieldNames();
        } else if (clazz.equals(LovSatisfaction.class)) {
            return LovSatisfactionRealmProxy.getFieldNames();
        } else if (clazz.equals(FactoryContact.class)) {
            return FactoryContactRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairProductCategory.class)) {
            return RepairProductCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(CalendarEvent.class)) {
            return CalendarEventRealmProxy.getFieldNames();
        } else if (clazz.equals(WarrantySearch.class)) {
            return WarrantySearchRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairForm.class)) {
            return RepairFormRealmProxy.getFieldNames();
        } else if (clazz.equals(CalendarDate.class)) {
            return CalendarDateRealmProxy.getFieldNames();
        } else if (clazz.equals(LovCurrency.class)) {
            return LovCurrencyRealmProxy.getFieldNames();
        } else if (clazz.equals(CalendarFactory.class)) {
            return CalendarFactoryRealmProxy.getFieldNames();
        } else if (clazz.equals(LovCompany.class)) {
            return LovCompanyRealmProxy.getFieldNames();
        } else if (clazz.equals(LovFactory.class)) {
            return LovFactoryRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return DeliveryOrderDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(UserGroup.class)) {
            return UserGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(Repair.class)) {
            return RepairRealmProxy.getFieldNames();
        } else if (clazz.equals(Contact.class)) {
            return ContactRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProductDetail.class)) {
            return KmProductDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairProduct.class)) {
            return RepairProductRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return RepairMessagesReadRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return RepairFormPartsListRealmProxy.getFieldNames();
        } else if (clazz.equals(WorkNature.class)) {
            return WorkNatureRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairMessages.class)) {
            return RepairMessagesRealmProxy.getFieldNames();
        } else if (clazz.equals(Part.class)) {
            return PartRealmProxy.getFieldNames();
        } else if (clazz.equals(Tax.class)) {
            return TaxRealmProxy.getFieldNames();
        } else if (clazz.equals(RepairFormFile.class)) {
            return RepairFormFileRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceContact.class)) {
            return ServiceContactRealmProxy.getFieldNames();
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return KmShipmentDetailsRealmProxy.getFieldNames();
        } else if (clazz.equals(TranslationV1.class)) {
            // TranslationV1 is matched only here, not by the earlier Translation test, because
            // equals does not relate separate classes.
            return TranslationV1RealmProxy.getFieldNames();
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return ProductCategoryRelationRealmProxy.getFieldNames();
        } else if (clazz.equals(Solution.class)) {
            return SolutionRealmProxy.getFieldNames();
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return LovQuestionCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProductLangData.class)) {
            return KmProductLangDataRealmProxy.getFieldNames();
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return UserCompanyInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(Settings.class)) {
            // Settings is handled like every other model here too. Leaving it out of either chain
            // would make only that method throw for it.
            return SettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return ServiceCompanyAddressRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceProduct.class)) {
            return ServiceProductRealmProxy.getFieldNames();
        } else if (clazz.equals(KmShipment.class)) {
            return KmShipmentRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductIdsSort.class)) {
            return ProductIdsSortRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return ServiceSkyFileRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(ShippingRecord.class)) {
            return ShippingRecordRealmProxy.getFieldNames();
        } else if (clazz.equals(KmProductAttributes.class)) {
            return KmProductAttributesRealmProxy.getFieldNames();
        } else if (clazz.equals(Factory.class)) {
            return FactoryRealmProxy.getFieldNames();
        } else if (clazz.equals(ServiceUser.class)) {
            return ServiceUserRealmProxy.getFieldNames();
        } else if (clazz.equals(Login.class)) {
            return LoginRealmProxy.getFieldNames();
        } else if (clazz.equals(LovWarranty.class)) {
            return LovWarrantyRealmProxy.getFieldNames();
        } else if (clazz.equals(Component.class)) {
            // Last branch: a getFieldNames(Component.class) call evaluates all 76 tests before
            // returning ComponentRealmProxy.getFieldNames().
            return ComponentRealmProxy.getFieldNames();
        } else {
            // Thrown for any class that passed checkClass yet matched no branch, mirroring
            // createColumnInfo. The method returns a list only for the 76 listed classes.
            throw getMissingProxyClassException(clazz);
        }
    }

}
