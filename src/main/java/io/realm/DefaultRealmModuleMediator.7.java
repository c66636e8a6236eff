/*
 * Sends a save of any model object to the generated proxy for its class. insertOrUpdate finds the
 * object's model class and compares it against each imported model class in one if-else chain. On
 * a match it casts the object to that type and passes the realm, the object and the cache to that
 * proxy's static insertOrUpdate. An object whose class matches no branch gets an exception instead
 * of a write. The mediator keeps no state of its own: the realm and the cache come from the caller
 * on every call.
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

/**
 * Extends Realm's RealmProxyMediator, the base class that also supplies
 * getMissingProxyClassException, which is used at the end of the dispatch chain. Only
 * insertOrUpdate is overridden here, so this class adds no behaviour beyond choosing a proxy and
 * forwarding to it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Picks the proxy for the model's concrete type (the superclass when the model is
     * itself a proxy) and delegates the insert-or-update call to it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // An object read from a realm has the generated proxy subclass as its runtime class.
        // Comparing that class with equals against Notice.class and the rest would never match, so
        // the lookup steps up one level. The later tests are exact equality, not assignability. A
        // plain subclass of a model class that is not a proxy keeps its own class, matches no
        // branch and ends at the throw. A null obj fails the instanceof test and then throws
        // NullPointerException on getClass, before any proxy is called.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Branches are tested top to bottom, and the first hit wins. Every class in the chain is
        // distinct, so the order changes only the cost. A Notice needs one comparison, while a
        // Component is compared against every earlier class before its own branch runs. Each cast
        // below comes right after its own equals test, so it cannot throw ClassCastException. The
        // cache map is passed on untouched; this method neither reads nor fills it.
        if (clazz.equals(Notice.class)) {
            NoticeRealmProxy.insertOrUpdate(realm, (Notice) obj, cache);
        } else if (clazz.equals(KmProductItems.class)) {
            KmProductItemsRealmProxy.insertOrUpdate(realm, (KmProductItems) obj, cache);
        } else if (clazz.equals(Step.class)) {
            StepRealmProxy.insertOrUpdate(realm, (Step) obj, cache);
        } else if (clazz.equals(KmProductSpecs.class)) {
            KmProductSpecsRealmProxy.insertOrUpdate(realm, (KmProductSpecs) obj, cache);
        } else if (clazz.equals(PartsPrice.class)) {
            PartsPriceRealmProxy.insertOrUpdate(realm, (PartsPrice) obj, cache);
        } else if (clazz.equals(Address.class)) {
            AddressRealmProxy.insertOrUpdate(realm, (Address) obj, cache);
        } else if (clazz.equals(TeamworkerInternal.class)) {
            TeamworkerInternalRealmProxy.insertOrUpdate(realm, (TeamworkerInternal) obj, cache);
        } else if (clazz.equals(CalendarRepeat.class)) {
            CalendarRepeatRealmProxy.insertOrUpdate(realm, (CalendarRepeat) obj, cache);
        } else if (clazz.equals(ServiceCompany.class)) {
            ServiceCompanyRealmProxy.insertOrUpdate(realm, (ServiceCompany) obj, cache);
        } else if (clazz.equals(SolutionCategory.class)) {
            SolutionCategoryRealmProxy.insertOrUpdate(realm, (SolutionCategory) obj, cache);
        } else if (clazz.equals(ProductCategory.class)) {
            ProductCategoryRealmProxy.insertOrUpdate(realm, (ProductCategory) obj, cache);
        } else if (clazz.equals(LovServiceType.class)) {
            LovServiceTypeRealmProxy.insertOrUpdate(realm, (LovServiceType) obj, cache);
        } else if (clazz.equals(KmProduct.class)) {
            // KmProduct, KmProductItems, KmProductSpecs, KmProductDetail, KmProductLangData and
            // KmProductAttributes are separate classes with separate proxies. Because matching
            // uses equals, none of them is caught by another's branch despite the shared name
            // prefix.
            KmProductRealmProxy.insertOrUpdate(realm, (KmProduct) obj, cache);
        } else if (clazz.equals(RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, (RealmInt) obj, cache);
        } else if (clazz.equals(Company.class)) {
            // Company, ServiceCompany and LovCompany each have their own test. An object of one
            // type is never written through another type's proxy, even where their fields might
            // look alike.
            CompanyRealmProxy.insertOrUpdate(realm, (Company) obj, cache);
        } else if (clazz.equals(RepairFormV1.class)) {
            // RepairFormV1 is matched only by this test; the RepairForm branch further down does
            // not catch it, and neither form type reaches RepairRealmProxy.
            RepairFormV1RealmProxy.insertOrUpdate(realm, (RepairFormV1) obj, cache);
        } else if (clazz.equals(AttachFile.class)) {
            AttachFileRealmProxy.insertOrUpdate(realm, (AttachFile) obj, cache);
        } else if (clazz.equals(LovArea.class)) {
            LovAreaRealmProxy.insertOrUpdate(realm, (LovArea) obj, cache);
        } else if (clazz.equals(Permission.class)) {
            PermissionRealmProxy.insertOrUpdate(realm, (Permission) obj, cache);
        } else if (clazz.equals(SystemEnvironment.class)) {
            SystemEnvironmentRealmProxy.insertOrUpdate(realm, (SystemEnvironment) obj, cache);
        } else if (clazz.equals(Product.class)) {
            // Product here is the imported api.model type. ServiceProduct, RepairProduct and
            // KmProduct have branches of their own, so their objects never reach
            // ProductRealmProxy.
            ProductRealmProxy.insertOrUpdate(realm, (Product) obj, cache);
        } else if (clazz.equals(FixUser.class)) {
            FixUserRealmProxy.insertOrUpdate(realm, (FixUser) obj, cache);
        } else if (clazz.equals(LovRepairStatus.class)) {
            LovRepairStatusRealmProxy.insertOrUpdate(realm, (LovRepairStatus) obj, cache);
        } else if (clazz.equals(ProductList.class)) {
            ProductListRealmProxy.insertOrUpdate(realm, (ProductList) obj, cache);
        } else if (clazz.equals(LovResponsibility.class)) {
            LovResponsibilityRealmProxy.insertOrUpdate(realm, (LovResponsibility) obj, cache);
        } else if (clazz.equals(LovLocation.class)) {
            LovLocationRealmProxy.insertOrUpdate(realm, (LovLocation) obj, cache);
        } else if (clazz.equals(LovPurpose.class)) {
            LovPurposeRealmProxy.insertOrUpdate(realm, (LovPurpose) obj, cache);
        } else if (clazz.equals(LovRepairType.class)) {
            LovRepairTypeRealmProxy.insertOrUpdate(realm, (LovRepairType) obj, cache);
        } else if (clazz.equals(LovWorkNature.class)) {
            LovWorkNatureRealmProxy.insertOrUpdate(realm, (LovWorkNature) obj, cache);
        } else if (clazz.equals(Translation.class)) {
            // Translation and TranslationV1 come from different packages and are tested
            // separately. Saving one kind never goes through the other's proxy, even though both
            // sit in the same chain.
            TranslationRealmProxy.insertOrUpdate(realm, (Translation) obj, cache);
        } else if (clazz.equals(LovSatisfaction.class)) {
            LovSatisfactionRealmProxy.insertOrUpdate(realm, (LovSatisfaction) obj, cache);
        } else if (clazz.equals(FactoryContact.class)) {
            FactoryContactRealmProxy.insertOrUpdate(realm, (FactoryContact) obj, cache);
        } else if (clazz.equals(RepairProductCategory.class)) {
            // RepairProductCategory is distinct from ProductCategory and from
            // ProductCategoryRelation. Each maps to its own proxy, so moving a class between these
            // names means changing the import, the test and the proxy call together.
            RepairProductCategoryRealmProxy.insertOrUpdate(realm, (RepairProductCategory) obj, cache);
        } else if (clazz.equals(CalendarEvent.class)) {
            CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) obj, cache);
        } else if (clazz.equals(WarrantySearch.class)) {
            WarrantySearchRealmProxy.insertOrUpdate(realm, (WarrantySearch) obj, cache);
        } else if (clazz.equals(RepairForm.class)) {
            RepairFormRealmProxy.insertOrUpdate(realm, (RepairForm) obj, cache);
        } else if (clazz.equals(CalendarDate.class)) {
            CalendarDateRealmProxy.insertOrUpdate(realm, (CalendarDate) obj, cache);
        } else if (clazz.equals(LovCurrency.class)) {
            LovCurrencyRealmProxy.insertOrUpdate(realm, (LovCurrency) obj, cache);
        } else if (clazz.equals(CalendarFactory.class)) {
            CalendarFactoryRealmProxy.insertOrUpdate(realm, (CalendarFactory) obj, cache);
        } else if (clazz.equals(LovCompany.class)) {
            LovCompanyRealmProxy.insertOrUpdate(realm, (LovCompany) obj, cache);
        } else if (clazz.equals(LovFactory.class)) {
            LovFactoryRealmProxy.insertOrUpdate(realm, (LovFactory) obj, cache);
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            DeliveryOrderDetailRealmProxy.insertOrUpdate(realm, (DeliveryOrderDetail) obj, cache);
        } else if (clazz.equals(UserGroup.class)) {
            UserGroupRealmProxy.insertOrUpdate(realm, (UserGroup) obj, cache);
        } else if (clazz.equals(Repair.class)) {
            // Repair, RepairForm, RepairProduct, RepairMessages, RepairMessagesRead,
            // RepairFormPartsList and RepairFormFile are all separate entries. An object is routed
            // by its exact model class, never by a shared prefix or by any link between these
            // types.
            RepairRealmProxy.insertOrUpdate(realm, (Repair) obj, cache);
        } else if (clazz.equals(Contact.class)) {
            // Contact, ServiceContact and FactoryContact are three different model classes, each
            // dispatched to its own proxy in its own branch.
            ContactRealmProxy.insertOrUpdate(realm, (Contact) obj, cache);
        } else if (clazz.equals(KmProductDetail.class)) {
            KmProductDetailRealmProxy.insertOrUpdate(realm, (KmProductDetail) obj, cache);
        } else if (clazz.equals(RepairProduct.class)) {
            RepairProductRealmProxy.insertOrUpdate(realm, (RepairProduct) obj, cache);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            RepairMessagesReadRealmProxy.insertOrUpdate(realm, (RepairMessagesRead) obj, cache);
        } else if (clazz.equals(RepairFormPartsList.class)) {
            RepairFormPartsListRealmProxy.insertOrUpdate(realm, (RepairFormPartsList) obj, cache);
        } else if (clazz.equals(WorkNature.class)) {
            WorkNatureRealmProxy.insertOrUpdate(realm, (WorkNature) obj, cache);
        } else if (clazz.equals(RepairMessages.class)) {
            RepairMessagesRealmProxy.insertOrUpdate(realm, (RepairMessages) obj, cache);
        } else if (clazz.equals(Part.class)) {
            PartRealmProxy.insertOrUpdate(realm, (Part) obj, cache);
        } else if (clazz.equals(Tax.class)) {
            TaxRealmProxy.insertOrUpdate(realm, (Tax) obj, cache);
        } else if (clazz.equals(RepairFormFile.class)) {
            RepairFormFileRealmProxy.insertOrUpdate(realm, (RepairFormFile) obj, cache);
        } else if (clazz.equals(ServiceContact.class)) {
            ServiceContactRealmProxy.insertOrUpdate(realm, (ServiceContact) obj, cache);
        } else if (clazz.equals(KmShipmentDetails.class)) {
            KmShipmentDetailsRealmProxy.insertOrUpdate(realm, (KmShipmentDetails) obj, cache);
        } else if (clazz.equals(TranslationV1.class)) {
            TranslationV1RealmProxy.insertOrUpdate(realm, (TranslationV1) obj, cache);
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            ProductCategoryRelationRealmProxy.insertOrUpdate(realm, (ProductCategoryRelation) obj, cache);
        } else if (clazz.equals(Solution.class)) {
            SolutionRealmProxy.insertOrUpdate(realm, (Solution) obj, cache);
        } else if (clazz.equals(LovQuestionCategory.class)) {
            LovQuestionCategoryRealmProxy.insertOrUpdate(realm, (LovQuestionCategory) obj, cache);
        } else if (clazz.equals(KmProductLangData.class)) {
            KmProductLangDataRealmProxy.insertOrUpdate(realm, (KmProductLangData) obj, cache);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            UserCompanyInfoRealmProxy.insertOrUpdate(realm, (UserCompanyInfo) obj, cache);
        } else if (clazz.equals(Settings.class)) {
            // Settings is imported from the app package rather than from one of the model
            // packages, yet it is dispatched the same way. It needs a SettingsRealmProxy like
            // every other entry, or this line does not compile.
            SettingsRealmProxy.insertOrUpdate(realm, (Settings) obj, cache);
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            ServiceCompanyAddressRealmProxy.insertOrUpdate(realm, (ServiceCompanyAddress) obj, cache);
        } else if (clazz.equals(ServiceProduct.class)) {
            ServiceProductRealmProxy.insertOrUpdate(realm, (ServiceProduct) obj, cache);
        } else if (clazz.equals(KmShipment.class)) {
            KmShipmentRealmProxy.insertOrUpdate(realm, (KmShipment) obj, cache);
        } else if (clazz.equals(ProductIdsSort.class)) {
            ProductIdsSortRealmProxy.insertOrUpdate(realm, (ProductIdsSort) obj, cache);
        } else if (clazz.equals(ServiceSkyFile.class)) {
            ServiceSkyFileRealmProxy.insertOrUpdate(realm, (ServiceSkyFile) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString and RealmInt, tested earlier, go through the same class-equality
            // dispatch as every other model. No special handling sits here for them.
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(ShippingRecord.class)) {
            ShippingRecordRealmProxy.insertOrUpdate(realm, (ShippingRecord) obj, cache);
        } else if (clazz.equals(KmProductAttributes.class)) {
            KmProductAttributesRealmProxy.insertOrUpdate(realm, (KmProductAttributes) obj, cache);
        } else if (clazz.equals(Factory.class)) {
            // Factory is tested after FactoryContact, CalendarFactory and LovFactory, but order
            // does not matter here. Equality means an object of any of those types never lands in
            // this branch.
            FactoryRealmProxy.insertOrUpdate(realm, (Factory) obj, cache);
        } else if (clazz.equals(ServiceUser.class)) {
            ServiceUserRealmProxy.insertOrUpdate(realm, (ServiceUser) obj, cache);
        } else if (clazz.equals(Login.class)) {
            LoginRealmProxy.insertOrUpdate(realm, (Login) obj, cache);
        } else if (clazz.equals(LovWarranty.class)) {
            LovWarrantyRealmProxy.insertOrUpdate(realm, (LovWarranty) obj, cache);
        } else if (clazz.equals(Component.class)) {
            // Component is the last class tested, so its objects pay for a comparison against
            // every class above before being written.
            ComponentRealmProxy.insertOrUpdate(realm, (Component) obj, cache);
        } else {
            // getMissingProxyClassException builds the exception for the resolved clazz, and
            // throwing it sends the failure to the caller. For such an object this method calls no
            // proxy and writes nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

}
