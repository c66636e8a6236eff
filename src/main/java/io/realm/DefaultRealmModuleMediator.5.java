/*
 * Routes a single-object insert into a Realm to the generated proxy class that writes that model
 * type. The one method first resolves the model class, stepping up from a managed proxy to its
 * superclass, then tests that class against 76 supported classes in a fixed if-else chain. The
 * classes come from two model packages plus Settings. On the first exact match it casts the object
 * and calls that proxy's static insert with the same realm and cache. No state is kept between
 * calls, and a class outside the chain ends in the exception built by the inherited helper.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

// The insert dispatch finds the proxy matching a model's concrete type and delegates the insert to it.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Takes the target realm, the object to store and the caller's cache map, and returns nothing;
     * its effect is whatever the selected proxy's insert writes. Each call reaches at most one
     * proxy, and none if the class is not listed. A null object is not guarded: the instanceof
     * test is false for null, so object.getClass() throws NullPointerException before any branch
     * runs.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a generated proxy subclass, so its model class is the superclass
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The test is equals on Class objects, an exact match. An unmanaged object whose class
        // merely extends a listed model will not match that model's branch. Because matches are
        // exact, at most one branch can succeed, and the order of the chain changes only how many
        // comparisons run, not which proxy is chosen. Example: a managed Notice resolves to
        // Notice.class and matches on this first comparison.
        if (clazz.equals(Notice.class)) {
            // The cast cannot fail: clazz equals Notice.class, and the object is either a Notice
            // itself or a proxy subclass whose superclass is Notice. The same holds for every cast
            // below, since each branch casts to the class it just compared. The realm and cache
            // are passed through unchanged in every branch, so whatever the cache holds is shared
            // with the proxy's insert.
            NoticeRealmProxy.insert(realm, (Notice) object, cache);
        } else if (clazz.equals(KmProductItems.class)) {
            KmProductItemsRealmProxy.insert(realm, (KmProductItems) object, cache);
        } else if (clazz.equals(Step.class)) {
            StepRealmProxy.insert(realm, (Step) object, cache);
        } else if (clazz.equals(KmProductSpecs.class)) {
            KmProductSpecsRealmProxy.insert(realm, (KmProductSpecs) object, cache);
        } else if (clazz.equals(PartsPrice.class)) {
            PartsPriceRealmProxy.insert(realm, (PartsPrice) object, cache);
        } else if (clazz.equals(Address.class)) {
            AddressRealmProxy.insert(realm, (Address) object, cache);
        } else if (clazz.equals(TeamworkerInternal.class)) {
            TeamworkerInternalRealmProxy.insert(realm, (TeamworkerInternal) object, cache);
        } else if (clazz.equals(CalendarRepeat.class)) {
            CalendarRepeatRealmProxy.insert(realm, (CalendarRepeat) object, cache);
        } else if (clazz.equals(ServiceCompany.class)) {
            ServiceCompanyRealmProxy.insert(realm, (ServiceCompany) object, cache);
        } else if (clazz.equals(SolutionCategory.class)) {
            SolutionCategoryRealmProxy.insert(realm, (SolutionCategory) object, cache);
        } else if (clazz.equals(ProductCategory.class)) {
            ProductCategoryRealmProxy.insert(realm, (ProductCategory) object, cache);
        } else if (clazz.equals(LovServiceType.class)) {
            LovServiceTypeRealmProxy.insert(realm, (LovServiceType) object, cache);
        } else if (clazz.equals(KmProduct.class)) {
            // KmProduct, KmProductItems, KmProductSpecs, KmProductDetail, KmProductLangData and
            // KmProductAttributes are six separate classes with six separate branches. A shared
            // name prefix has no effect on which branch matches.
            KmProductRealmProxy.insert(realm, (KmProduct) object, cache);
        } else if (clazz.equals(RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, (RealmInt) object, cache);
        } else if (clazz.equals(Company.class)) {
            CompanyRealmProxy.insert(realm, (Company) object, cache);
        } else if (clazz.equals(RepairFormV1.class)) {
            RepairFormV1RealmProxy.insert(realm, (RepairFormV1) object, cache);
        } else if (clazz.equals(AttachFile.class)) {
            AttachFileRealmProxy.insert(realm, (AttachFile) object, cache);
        } else if (clazz.equals(LovArea.class)) {
            LovAreaRealmProxy.insert(realm, (LovArea) object, cache);
        } else if (clazz.equals(Permission.class)) {
            PermissionRealmProxy.insert(realm, (Permission) object, cache);
        } else if (clazz.equals(SystemEnvironment.class)) {
            SystemEnvironmentRealmProxy.insert(realm, (SystemEnvironment) object, cache);
        } else if (clazz.equals(Product.class)) {
            ProductRealmProxy.insert(realm, (Product) object, cache);
        } else if (clazz.equals(FixUser.class)) {
            FixUserRealmProxy.insert(realm, (FixUser) object, cache);
        } else if (clazz.equals(LovRepairStatus.class)) {
            LovRepairStatusRealmProxy.insert(realm, (LovRepairStatus) object, cache);
        } else if (clazz.equals(ProductList.class)) {
            ProductListRealmProxy.insert(realm, (ProductList) object, cache);
        } else if (clazz.equals(LovResponsibility.class)) {
            LovResponsibilityRealmProxy.insert(realm, (LovResponsibility) object, cache);
        } else if (clazz.equals(LovLocation.class)) {
            LovLocationRealmProxy.insert(realm, (LovLocation) object, cache);
        } else if (clazz.equals(LovPurpose.class)) {
            LovPurposeRealmProxy.insert(realm, (LovPurpose) object, cache);
        } else if (clazz.equals(LovRepairType.class)) {
            LovRepairTypeRealmProxy.insert(realm, (LovRepairType) object, cache);
        } else if (clazz.equals(LovWorkNature.class)) {
            LovWorkNatureRealmProxy.insert(realm, (LovWorkNature) object, cache);
        } else if (clazz.equals(Translation.class)) {
            TranslationRealmProxy.insert(realm, (Translation) object, cache);
        } else if (clazz.equals(LovSatisfaction.class)) {
            LovSatisfactionRealmProxy.insert(realm, (LovSatisfaction) object, cache);
        } else if (clazz.equals(FactoryContact.class)) {
            FactoryContactRealmProxy.insert(realm, (FactoryContact) object, cache);
        } else if (clazz.equals(RepairProductCategory.class)) {
            RepairProductCategoryRealmProxy.insert(realm, (RepairProductCategory) object, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            CalendarEventRealmProxy.insert(realm, (CalendarEvent) object, cache);
        } else if (clazz.equals(WarrantySearch.class)) {
            WarrantySearchRealmProxy.insert(realm, (WarrantySearch) object, cache);
        } else if (clazz.equals(RepairForm.class)) {
            RepairFormRealmProxy.insert(realm, (RepairForm) object, cache);
        } else if (clazz.equals(CalendarDate.class)) {
            CalendarDateRealmProxy.insert(realm, (CalendarDate) object, cache);
        } else if (clazz.equals(LovCurrency.class)) {
            LovCurrencyRealmProxy.insert(realm, (LovCurrency) object, cache);
        } else if (clazz.equals(CalendarFactory.class)) {
            CalendarFactoryRealmProxy.insert(realm, (CalendarFactory) object, cache);
        } else if (clazz.equals(LovCompany.class)) {
            LovCompanyRealmProxy.insert(realm, (LovCompany) object, cache);
        } else if (clazz.equals(LovFactory.class)) {
            LovFactoryRealmProxy.insert(realm, (LovFactory) object, cache);
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            DeliveryOrderDetailRealmProxy.insert(realm, (DeliveryOrderDetail) object, cache);
        } else if (clazz.equals(UserGroup.class)) {
            UserGroupRealmProxy.insert(realm, (UserGroup) object, cache);
        } else if (clazz.equals(Repair.class)) {
            RepairRealmProxy.insert(realm, (Repair) object, cache);
        } else if (clazz.equals(Contact.class)) {
            ContactRealmProxy.insert(realm, (Contact) object, cache);
        } else if (clazz.equals(KmProductDetail.class)) {
            KmProductDetailRealmProxy.insert(realm, (KmProductDetail) object, cache);
        } else if (clazz.equals(RepairProduct.class)) {
            RepairProductRealmProxy.insert(realm, (RepairProduct) object, cache);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            RepairMessagesReadRealmProxy.insert(realm, (RepairMessagesRead) object, cache);
        } else if (clazz.equals(RepairFormPartsList.class)) {
            RepairFormPartsListRealmProxy.insert(realm, (RepairFormPartsList) object, cache);
        } else if (clazz.equals(WorkNature.class)) {
            WorkNatureRealmProxy.insert(realm, (WorkNature) object, cache);
        } else if (clazz.equals(RepairMessages.class)) {
            RepairMessagesRealmProxy.insert(realm, (RepairMessages) object, cache);
        } else if (clazz.equals(Part.class)) {
            PartRealmProxy.insert(realm, (Part) object, cache);
        } else if (clazz.equals(Tax.class)) {
            TaxRealmProxy.insert(realm, (Tax) object, cache);
        } else if (clazz.equals(RepairFormFile.class)) {
            RepairFormFileRealmProxy.insert(realm, (RepairFormFile) object, cache);
        } else if (clazz.equals(ServiceContact.class)) {
            ServiceContactRealmProxy.insert(realm, (ServiceContact) object, cache);
        } else if (clazz.equals(KmShipmentDetails.class)) {
            KmShipmentDetailsRealmProxy.insert(realm, (KmShipmentDetails) object, cache);
        } else if (clazz.equals(TranslationV1.class)) {
            TranslationV1RealmProxy.insert(realm, (TranslationV1) object, cache);
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            ProductCategoryRelationRealmProxy.insert(realm, (ProductCategoryRelation) object, cache);
        } else if (clazz.equals(Solution.class)) {
            SolutionRealmProxy.insert(realm, (Solution) object, cache);
        } else if (clazz.equals(LovQuestionCategory.class)) {
            LovQuestionCategoryRealmProxy.insert(realm, (LovQuestionCategory) object, cache);
        } else if (clazz.equals(KmProductLangData.class)) {
            KmProductLangDataRealmProxy.insert(realm, (KmProductLangData) object, cache);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            UserCompanyInfoRealmProxy.insert(realm, (UserCompanyInfo) object, cache);
        } else if (clazz.equals(Settings.class)) {
            SettingsRealmProxy.insert(realm, (Settings) object, cache);
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            ServiceCompanyAddressRealmProxy.insert(realm, (ServiceCompanyAddress) object, cache);
        } else if (clazz.equals(ServiceProduct.class)) {
            ServiceProductRealmProxy.insert(realm, (ServiceProduct) object, cache);
        } else if (clazz.equals(KmShipment.class)) {
            KmShipmentRealmProxy.insert(realm, (KmShipment) object, cache);
        } else if (clazz.equals(ProductIdsSort.class)) {
            ProductIdsSortRealmProxy.insert(realm, (ProductIdsSort) object, cache);
        } else if (clazz.equals(ServiceSkyFile.class)) {
            ServiceSkyFileRealmProxy.insert(realm, (ServiceSkyFile) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(ShippingRecord.class)) {
            ShippingRecordRealmProxy.insert(realm, (ShippingRecord) object, cache);
        } else if (clazz.equals(KmProductAttributes.class)) {
            KmProductAttributesRealmProxy.insert(realm, (KmProductAttributes) object, cache);
        } else if (clazz.equals(Factory.class)) {
            FactoryRealmProxy.insert(realm, (Factory) object, cache);
        } else if (clazz.equals(ServiceUser.class)) {
            ServiceUserRealmProxy.insert(realm, (ServiceUser) object, cache);
        } else if (clazz.equals(Login.class)) {
            LoginRealmProxy.insert(realm, (Login) object, cache);
        } else if (clazz.equals(LovWarranty.class)) {
            LovWarrantyRealmProxy.insert(realm, (LovWarranty) object, cache);
        } else if (clazz.equals(Component.class)) {
            ComponentRealmProxy.insert(realm, (Component) object, cache);
        } else {
            // Reached only when no branch matched. The helper inherited from RealmProxyMediator
            // builds the exception for clazz, and it is thrown here, so nothing is inserted for
            // that object. A model class added to the schema therefore needs its own branch above,
            // calling its matching proxy, or inserting one of its objects ends at this line.
            throw getMissingProxyClassException(clazz);
        }
    }

}
