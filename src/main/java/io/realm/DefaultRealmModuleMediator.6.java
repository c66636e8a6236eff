/*
 * Inserts a collection of model objects into a Realm by finding the model class of the first
 * element and handing the work to that class's generated proxy. The work is done in two steps that
 * share one iterator and one HashMap. The first element goes to the proxy's single-object insert.
 * Any remaining elements go to the same proxy's iterator-based insert. Both steps test the same
 * classes in the same order using exact class equality. A class that matches none of them ends in
 * the exception built by getMissingProxyClassException. An empty collection inserts nothing and
 * returns without error.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Every proxy called below is named without an import, so those proxy classes sit in this same
 * io.realm package. The mediator itself is package-private, so only code in that package can use
 * it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The whole collection is routed by the class of its first element. Later elements are passed
     * to that class's iterator overload without being checked here, so callers are expected to
     * pass objects of one model class. Example: a list of three Tax objects gives one
     * TaxRealmProxy.insert(realm, Tax, cache) call, then one TaxRealmProxy.insert(realm, iterator,
     * cache) call with the other two still on the iterator.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The single-object call gets the element that next()
        // already took, so the later call starts at the second element and the first is not
        // inserted twice. A null collection throws NullPointerException here, before anything is
        // inserted.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The object is assigned only inside the branch below, and its null start value is never
        // read on the empty path.
        RealmModel object = null;
        // The map is created once and passed to both the single-object and the iterator insert, so
        // anything the first call records is still there for the rest of the collection. Its
        // capacity is presized to the element count, e.g. 50 objects give an initial capacity of
        // 50. That is only a starting size, and HashMap grows past it if more entries are added.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this test fails: no class is resolved, no proxy is called, no
        // exception is thrown, and the method returns.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A raw Class is enough here because it is only compared with equals against class
            // literals and passed to getMissingProxyClassException.
            Class clazz;
            // A managed object is a proxy; its model class is the proxy's superclass.
            if (object instanceof RealmObjectProxy) {
                // Example: for a managed Notice, getSuperclass() gives Notice.class and the Notice
                // branch matches. Using getClass() here would give the proxy class, which equals
                // none of the literals below and would end in the exception.
                clazz = object.getClass().getSuperclass();
            } else {
                // For an unmanaged object, getClass() is already the model class. Only the direct
                // class is compared, so an instance of an unlisted subclass of a model class
                // matches no branch and reaches the exception. A null first element throws
                // NullPointerException here, because instanceof is false for null and getClass()
                // is then called on it.
                clazz = object.getClass();
            }
            // Now we can route to the correct insert() method.
            if (clazz.equals(Notice.class)) {
                // Each branch casts to the class it just matched. The cast holds because clazz is
                // either the object's own class or, for a proxy, its superclass, so the object is
                // an instance of it. This single-object call gets the same cache that the iterator
                // call uses afterwards.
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
                // Branch order changes only how many equals checks run before a match, not which
                // branch is taken, because each class literal appears once in the chain. A
                // KmProduct element matches on the thirteenth check, after the twelve classes
                // tested above it.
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
                // Matching is on the exact Class object, so Product here and ProductList,
                // ProductCategory or KmProduct elsewhere never take each other's objects, whatever
                // their names share.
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
                // RepairMessagesRead is tested before RepairMessages, but that order has no effect
                // on routing. Equality is exact, so a RepairMessages object fails this test and
                // falls through to its own branch.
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
                // TranslationV1 and Translation are separate classes with separate proxies, as are
                // RepairFormV1 and RepairForm. An object of either class is routed only to the
                // proxy whose class it equals.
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
                // Settings comes from a different package than the other model classes but routes
                // in the same way. Only the Class object is compared, not the package it is
                // declared in.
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
                // Component is tested last in both chains. A Component collection therefore fails
                // every earlier equals check twice: once for its first element and once more
                // before the iterator call.
                ComponentRealmProxy.insert(realm, (Component) object, cache);
            } else {
                // This throw runs before any proxy insert, so a collection whose first element has
                // an unlisted class causes no insert call from this method. The exception is built
                // from the resolved class, which for a proxy is the model superclass rather than
                // the proxy class itself.
                throw getMissingProxyClassException(clazz);
            }
            // For a single-element collection this is false, and the method ends after the one
            // single-object insert. Otherwise the iterator is already positioned after the first
            // element. Example: with five elements, one has gone through the call above and four
            // are left on the iterator for the call below.
            if (iterator.hasNext()) {
                // This chain repeats the first chain's classes in the same order, and clazz has
                // already matched one of them above. A new model class must be added to both
                // chains. If it were added only to the first, a one-element collection of it would
                // insert, but a longer one would insert its first element and then throw here.
                if (clazz.equals(Notice.class)) {
                    // The iterator overload receives the same realm and cache as the single-object
                    // call above. Together the two calls cover every element the caller supplied.
                    NoticeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProductItems.class)) {
                    KmProductItemsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    StepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProductSpecs.class)) {
                    KmProductSpecsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PartsPrice.class)) {
                    PartsPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Address.class)) {
                    AddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TeamworkerInternal.class)) {
                    TeamworkerInternalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarRepeat.class)) {
                    CalendarRepeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceCompany.class)) {
                    ServiceCompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SolutionCategory.class)) {
                    SolutionCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductCategory.class)) {
                    ProductCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovServiceType.class)) {
                    LovServiceTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProduct.class)) {
                    // As in the first chain, KmProduct is reached after twelve failed checks, so
                    // this chain costs the same number of comparisons as the first for any given
                    // class.
                    KmProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInt.class)) {
                    RealmIntRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairFormV1.class)) {
                    RepairFormV1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachFile.class)) {
                    AttachFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovArea.class)) {
                    LovAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    PermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SystemEnvironment.class)) {
                    SystemEnvironmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FixUser.class)) {
                    FixUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovRepairStatus.class)) {
                    LovRepairStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductList.class)) {
                    ProductListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovResponsibility.class)) {
                    LovResponsibilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovLocation.class)) {
                    LovLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovPurpose.class)) {
                    LovPurposeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovRepairType.class)) {
                    LovRepairTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovWorkNature.class)) {
                    LovWorkNatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Translation.class)) {
                    TranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovSatisfaction.class)) {
                    LovSatisfactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FactoryContact.class)) {
                    FactoryContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairProductCategory.class)) {
                    RepairProductCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
                    CalendarEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WarrantySearch.class)) {
                    WarrantySearchRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairForm.class)) {
                    RepairFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarDate.class)) {
                    CalendarDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovCurrency.class)) {
                    LovCurrencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarFactory.class)) {
                    CalendarFactoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovCompany.class)) {
                    LovCompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovFactory.class)) {
                    LovFactoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeliveryOrderDetail.class)) {
                    DeliveryOrderDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserGroup.class)) {
                    UserGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Repair.class)) {
                    RepairRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Contact.class)) {
                    ContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProductDetail.class)) {
                    KmProductDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairProduct.class)) {
                    RepairProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairMessagesRead.class)) {
                    RepairMessagesReadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairFormPartsList.class)) {
                    RepairFormPartsListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkNature.class)) {
                    WorkNatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairMessages.class)) {
                    RepairMessagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Part.class)) {
                    PartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tax.class)) {
                    TaxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RepairFormFile.class)) {
                    RepairFormFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceContact.class)) {
                    ServiceContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmShipmentDetails.class)) {
                    KmShipmentDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TranslationV1.class)) {
                    TranslationV1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductCategoryRelation.class)) {
                    ProductCategoryRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Solution.class)) {
                    SolutionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovQuestionCategory.class)) {
                    LovQuestionCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProductLangData.class)) {
                    KmProductLangDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserCompanyInfo.class)) {
                    UserCompanyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Settings.class)) {
                    // The iterator is passed on unchanged, so elements after the first are never
                    // cast or class-checked in this method. Each iterator overload gets them
                    // exactly as the caller supplied them.
                    SettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceCompanyAddress.class)) {
                    ServiceCompanyAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceProduct.class)) {
                    ServiceProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmShipment.class)) {
                    KmShipmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductIdsSort.class)) {
                    ProductIdsSortRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceSkyFile.class)) {
                    ServiceSkyFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShippingRecord.class)) {
                    ShippingRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KmProductAttributes.class)) {
                    KmProductAttributesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Factory.class)) {
                    FactoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServiceUser.class)) {
                    ServiceUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Login.class)) {
                    LoginRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LovWarranty.class)) {
                    LovWarrantyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Component.class)) {
                    // This is the last branch of the second chain. Once the proxy call returns,
                    // the method ends without reading the cache or the iterator again.
                    ComponentRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
