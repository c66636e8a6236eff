/*
 * Tells the Realm library which persistent model classes make up this app's schema, and what table
 * layout each of them expects. A static block fills an unmodifiable set with the model class
 * objects once, when the class is first initialized. getExpectedObjectSchemaInfoMap pairs each of
 * those same classes with the schema description produced by its matching RealmProxy class in this
 * package. Both members list the same 76 classes in the same order, so they stay consistent only
 * if every model added or removed is changed in both places together.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks this mediator as a Realm module, and extending RealmProxyMediator lets it
 * be used wherever the library expects a mediator. Model types come from two application model
 * packages, plus Settings from the servicesky root package. A class belongs to the schema here
 * only because it is listed below, not because of the package it lives in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator covers, assigned exactly once in the static block.
     * Because it is wrapped as unmodifiable, any attempt to add or remove an entry after
     * initialization throws UnsupportedOperationException instead of quietly changing the set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 76 equals the number of add calls below, so the builder set is sized
        // for the full model list up front. The set is filled through a local variable and
        // published to the final field only at the end of the static initializer, so no code
        // reading MODEL_CLASSES can see a partly filled set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(76);
        // HashSet keeps no insertion order, so the order of these calls has no effect on the
        // result. Adding the same class twice is a silent no-op; a duplicate here would not fail
        // at runtime and would just leave the set with fewer than 76 entries.
        modelClasses.add(Notice.class);
        modelClasses.add(KmProductItems.class);
        modelClasses.add(Step.class);
        modelClasses.add(KmProductSpecs.class);
        modelClasses.add(PartsPrice.class);
        modelClasses.add(Address.class);
        modelClasses.add(TeamworkerInternal.class);
        modelClasses.add(CalendarRepeat.class);
        modelClasses.add(ServiceCompany.class);
        modelClasses.add(SolutionCategory.class);
        modelClasses.add(ProductCategory.class);
        modelClasses.add(LovServiceType.class);
        modelClasses.add(KmProduct.class);
        modelClasses.add(RealmInt.class);
        modelClasses.add(Company.class);
        modelClasses.add(RepairFormV1.class);
        modelClasses.add(AttachFile.class);
        modelClasses.add(LovArea.class);
        modelClasses.add(Permission.class);
        modelClasses.add(SystemEnvironment.class);
        modelClasses.add(Product.class);
        modelClasses.add(FixUser.class);
        modelClasses.add(LovRepairStatus.class);
        modelClasses.add(ProductList.class);
        modelClasses.add(LovResponsibility.class);
        modelClasses.add(LovLocation.class);
        modelClasses.add(LovPurpose.class);
        modelClasses.add(LovRepairType.class);
        modelClasses.add(LovWorkNature.class);
        modelClasses.add(Translation.class);
        modelClasses.add(LovSatisfaction.class);
        modelClasses.add(FactoryContact.class);
        modelClasses.add(RepairProductCategory.class);
        modelClasses.add(CalendarEvent.class);
        modelClasses.add(WarrantySearch.class);
        modelClasses.add(RepairForm.class);
        modelClasses.add(CalendarDate.class);
        modelClasses.add(LovCurrency.class);
        modelClasses.add(CalendarFactory.class);
        modelClasses.add(LovCompany.class);
        modelClasses.add(LovFactory.class);
        modelClasses.add(DeliveryOrderDetail.class);
        modelClasses.add(UserGroup.class);
        modelClasses.add(Repair.class);
        modelClasses.add(Contact.class);
        modelClasses.add(KmProductDetail.class);
        modelClasses.add(RepairProduct.class);
        modelClasses.add(RepairMessagesRead.class);
        modelClasses.add(RepairFormPartsList.class);
        modelClasses.add(WorkNature.class);
        modelClasses.add(RepairMessages.class);
        modelClasses.add(Part.class);
        modelClasses.add(Tax.class);
        modelClasses.add(RepairFormFile.class);
        modelClasses.add(ServiceContact.class);
        modelClasses.add(KmShipmentDetails.class);
        modelClasses.add(TranslationV1.class);
        modelClasses.add(ProductCategoryRelation.class);
        modelClasses.add(Solution.class);
        modelClasses.add(LovQuestionCategory.class);
        modelClasses.add(KmProductLangData.class);
        modelClasses.add(UserCompanyInfo.class);
        // Settings is the only model taken from the servicesky root package rather than a model
        // subpackage. It still needs this entry and a matching SettingsRealmProxy entry in the
        // schema map below, and moving or renaming it has to be mirrored in both places.
        modelClasses.add(Settings.class);
        modelClasses.add(ServiceCompanyAddress.class);
        modelClasses.add(ServiceProduct.class);
        modelClasses.add(KmShipment.class);
        modelClasses.add(ProductIdsSort.class);
        modelClasses.add(ServiceSkyFile.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(ShippingRecord.class);
        modelClasses.add(KmProductAttributes.class);
        modelClasses.add(Factory.class);
        modelClasses.add(ServiceUser.class);
        modelClasses.add(Login.class);
        modelClasses.add(LovWarranty.class);
        modelClasses.add(Component.class);
        // The unmodifiable wrapper is a view over the local set. Since that local goes out of
        // scope right after this line, the wrapper holds the only remaining reference, and the
        // contents cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each model class with the OsObjectSchemaInfo
     * returned by the static getExpectedObjectSchemaInfo of its proxy. Each caller gets its own
     * mutable HashMap, so changes made to one result do not affect later calls. Each proxy is
     * named after its model with a RealmProxy suffix and is referenced without an import, so it
     * must sit in this same io.realm package.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to 76 to match the number of put calls. The keys are meant to be exactly the
        // classes in MODEL_CLASSES; a model present in one list but not the other leaves the set
        // and the returned map describing different schemas.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(76);
        // Each key must be paired with its own proxy. Putting a class with another model's proxy
        // would give that class the wrong field layout. Because put replaces existing values, a
        // repeated key keeps only the last schema info written for it, and the map ends up with
        // fewer than 76 entries.
        infoMap.put(Notice.class, NoticeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProductItems.class, KmProductItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Step.class, StepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProductSpecs.class, KmProductSpecsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PartsPrice.class, PartsPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Address.class, AddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TeamworkerInternal.class, TeamworkerInternalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarRepeat.class, CalendarRepeatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceCompany.class, ServiceCompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SolutionCategory.class, SolutionCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductCategory.class, ProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovServiceType.class, LovServiceTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProduct.class, KmProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmInt.class, RealmIntRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Company.class, CompanyRealmProxy.getExpectedObjectSchemaInfo());
        // RepairFormV1 is a model class separate from RepairForm, with its own proxy, and is
        // registered independently of it. The same holds for TranslationV1 and Translation further
        // down, so each versioned name needs its own entry in both the set and this map.
        infoMap.put(RepairFormV1.class, RepairFormV1RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttachFile.class, AttachFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovArea.class, LovAreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Permission.class, PermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SystemEnvironment.class, SystemEnvironmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Product.class, ProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FixUser.class, FixUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovRepairStatus.class, LovRepairStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductList.class, ProductListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovResponsibility.class, LovResponsibilityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovLocation.class, LovLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovPurpose.class, LovPurposeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovRepairType.class, LovRepairTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovWorkNature.class, LovWorkNatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Translation.class, TranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovSatisfaction.class, LovSatisfactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FactoryContact.class, FactoryContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairProductCategory.class, RepairProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarEvent.class, CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WarrantySearch.class, WarrantySearchRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairForm.class, RepairFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarDate.class, CalendarDateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovCurrency.class, LovCurrencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarFactory.class, CalendarFactoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovCompany.class, LovCompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovFactory.class, LovFactoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeliveryOrderDetail.class, DeliveryOrderDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserGroup.class, UserGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Repair.class, RepairRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Contact.class, ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProductDetail.class, KmProductDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairProduct.class, RepairProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairMessagesRead.class, RepairMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairFormPartsList.class, RepairFormPartsListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkNature.class, WorkNatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairMessages.class, RepairMessagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Part.class, PartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Tax.class, TaxRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairFormFile.class, RepairFormFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceContact.class, ServiceContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmShipmentDetails.class, KmShipmentDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TranslationV1.class, TranslationV1RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductCategoryRelation.class, ProductCategoryRelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Solution.class, SolutionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovQuestionCategory.class, LovQuestionCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProductLangData.class, KmProductLangDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserCompanyInfo.class, UserCompanyInfoRealmProxy.getExpectedObjectSchemaInfo());
        // Keyed by the Settings class from the servicesky root package and paired with
        // SettingsRealmProxy. This mirrors the matching entry in the static set.
        infoMap.put(Settings.class, SettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceCompanyAddress.class, ServiceCompanyAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceProduct.class, ServiceProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmShipment.class, KmShipmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductIdsSort.class, ProductIdsSortRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceSkyFile.class, ServiceSkyFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ShippingRecord.class, ShippingRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KmProductAttributes.class, KmProductAttributesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Factory.class, FactoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceUser.class, ServiceUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Login.class, LoginRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LovWarranty.class, LovWarrantyRealmProxy.getExpectedObjectSchemaInfo());
        // Last entry; the map is returned as soon as all 76 proxies have been queried. No step
        // here compares its key set against MODEL_CLASSES, so keeping the two lists aligned
        // depends entirely on editing them together.
        infoMap.put(Component.class, ComponentRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }
}
