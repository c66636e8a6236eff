/*
 * Writes a collection of Realm model objects into a Realm by handing them to the insert-or-update
 * routines of the proxy class that matches their model type. The one method reads the first
 * element and resolves its model class, stepping from a proxy instance up to the class it extends.
 * It passes that element to the matching proxy's single-object routine. If elements remain, the
 * same proxy's iterator routine then receives the already-advanced iterator, so the rest is
 * written in one further call. Both calls share one HashMap keyed by model object, and a class
 * found in neither dispatch chain ends in the exception built by getMissingProxyClassException.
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
import java.util.Iterator;

/**
 * Marked as a Realm module and extends RealmProxyMediator, so insertOrUpdate here is the entry
 * point that picks the per-class proxy helper. Each of the 76 imported model classes appears
 * exactly once in each of the two dispatch chains below, and both chains list them in the same
 * order.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatch rests on the first element alone: its class picks one proxy, and every later
     * element goes through that proxy's iterator routine with no class check in this method. The
     * objects argument must not be null, because objects.iterator() is called unconditionally and
     * would throw NullPointerException. An empty collection returns without touching the realm.
     * For example, three Notice objects make one NoticeRealmProxy single-object call for element
     * one, then one iterator call that covers elements two and three.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. Because next() is called on it before the bulk call, the
        // iterator routines only see the elements after the first, so the first element is not
        // written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is created with a capacity equal to the collection size, and this same instance
        // is passed to both the single-object and the iterator call. Entries the proxy routines
        // record while writing the first element are therefore still present while the remaining
        // elements are processed. Keys are the model objects and values are Longs filled in by the
        // proxy routines, not by this method.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // On an empty collection this test fails and the method ends: no proxy is called, no
        // exception is raised, and the empty cache is dropped.
        if (iterator.hasNext()) {
            // Consuming the first element here advances the shared iterator, which is what lets
            // the later iterator call start at element two.
            RealmModel first = iterator.next();
            // A proxy instance implements RealmObjectProxy, and its class is a subclass of the
            // model class, so getSuperclass moves one level up to reach a class the equals tests
            // below can match. A plain model instance is used as is. The tests use exact
            // Class.equals, so a non-proxy subclass of a model class matches none of them and
            // reaches the exception.
            Class<?> clazz = (first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass();

            // Each test is an exact equals on Class, and no class is listed twice. Branch position
            // therefore never changes which handler runs, only how many comparisons happen first.
            // Notice matches on the first test, while Component is checked only after 75 failed
            // comparisons.
            if (clazz.equals(Notice.class)) {
                // The cast cannot fail: the branch was entered only because the resolved class
                // equals Notice, so first is a Notice or a proxy of it. The single-object overload
                // receives it with the shared cache.
                io.realm.NoticeRealmProxy.insertOrUpdate(realm, (Notice) first, cache);
            } else if (clazz.equals(KmProductItems.class)) {
                io.realm.KmProductItemsRealmProxy.insertOrUpdate(realm, (KmProductItems) first, cache);
            } else if (clazz.equals(Step.class)) {
                io.realm.StepRealmProxy.insertOrUpdate(realm, (Step) first, cache);
            } else if (clazz.equals(KmProductSpecs.class)) {
                io.realm.KmProductSpecsRealmProxy.insertOrUpdate(realm, (KmProductSpecs) first, cache);
            } else if (clazz.equals(PartsPrice.class)) {
                io.realm.PartsPriceRealmProxy.insertOrUpdate(realm, (PartsPrice) first, cache);
            } else if (clazz.equals(Address.class)) {
                io.realm.AddressRealmProxy.insertOrUpdate(realm, (Address) first, cache);
            } else if (clazz.equals(TeamworkerInternal.class)) {
                io.realm.TeamworkerInternalRealmProxy.insertOrUpdate(realm, (TeamworkerInternal) first, cache);
            } else if (clazz.equals(CalendarRepeat.class)) {
                io.realm.CalendarRepeatRealmProxy.insertOrUpdate(realm, (CalendarRepeat) first, cache);
            } else if (clazz.equals(ServiceCompany.class)) {
                io.realm.ServiceCompanyRealmProxy.insertOrUpdate(realm, (ServiceCompany) first, cache);
            } else if (clazz.equals(SolutionCategory.class)) {
                io.realm.SolutionCategoryRealmProxy.insertOrUpdate(realm, (SolutionCategory) first, cache);
            } else if (clazz.equals(ProductCategory.class)) {
                // ProductCategory is matched separately from RepairProductCategory further down.
                // Because equality is exact, the two never share a handler, even though both names
                // end alike.
                io.realm.ProductCategoryRealmProxy.insertOrUpdate(realm, (ProductCategory) first, cache);
            } else if (clazz.equals(LovServiceType.class)) {
                io.realm.LovServiceTypeRealmProxy.insertOrUpdate(realm, (LovServiceType) first, cache);
            } else if (clazz.equals(KmProduct.class)) {
                io.realm.KmProductRealmProxy.insertOrUpdate(realm, (KmProduct) first, cache);
            } else if (clazz.equals(RealmInt.class)) {
                io.realm.RealmIntRealmProxy.insertOrUpdate(realm, (RealmInt) first, cache);
            } else if (clazz.equals(Company.class)) {
                io.realm.CompanyRealmProxy.insertOrUpdate(realm, (Company) first, cache);
            } else if (clazz.equals(RepairFormV1.class)) {
                // RepairFormV1 and RepairForm are distinct classes from the two model packages.
                // Each has its own branch and proxy, so an object of one never reaches the other's
                // routine.
                io.realm.RepairFormV1RealmProxy.insertOrUpdate(realm, (RepairFormV1) first, cache);
            } else if (clazz.equals(AttachFile.class)) {
                io.realm.AttachFileRealmProxy.insertOrUpdate(realm, (AttachFile) first, cache);
            } else if (clazz.equals(LovArea.class)) {
                io.realm.LovAreaRealmProxy.insertOrUpdate(realm, (LovArea) first, cache);
            } else if (clazz.equals(Permission.class)) {
                io.realm.PermissionRealmProxy.insertOrUpdate(realm, (Permission) first, cache);
            } else if (clazz.equals(SystemEnvironment.class)) {
                io.realm.SystemEnvironmentRealmProxy.insertOrUpdate(realm, (SystemEnvironment) first, cache);
            } else if (clazz.equals(Product.class)) {
                // Product is kept apart from KmProduct, ProductList, RepairProduct and
                // ServiceProduct by the exact class test. Only an object whose resolved class is
                // Product itself lands here.
                io.realm.ProductRealmProxy.insertOrUpdate(realm, (Product) first, cache);
            } else if (clazz.equals(FixUser.class)) {
                io.realm.FixUserRealmProxy.insertOrUpdate(realm, (FixUser) first, cache);
            } else if (clazz.equals(LovRepairStatus.class)) {
                io.realm.LovRepairStatusRealmProxy.insertOrUpdate(realm, (LovRepairStatus) first, cache);
            } else if (clazz.equals(ProductList.class)) {
                io.realm.ProductListRealmProxy.insertOrUpdate(realm, (ProductList) first, cache);
            } else if (clazz.equals(LovResponsibility.class)) {
                io.realm.LovResponsibilityRealmProxy.insertOrUpdate(realm, (LovResponsibility) first, cache);
            } else if (clazz.equals(LovLocation.class)) {
                io.realm.LovLocationRealmProxy.insertOrUpdate(realm, (LovLocation) first, cache);
            } else if (clazz.equals(LovPurpose.class)) {
                io.realm.LovPurposeRealmProxy.insertOrUpdate(realm, (LovPurpose) first, cache);
            } else if (clazz.equals(LovRepairType.class)) {
                io.realm.LovRepairTypeRealmProxy.insertOrUpdate(realm, (LovRepairType) first, cache);
            } else if (clazz.equals(LovWorkNature.class)) {
                io.realm.LovWorkNatureRealmProxy.insertOrUpdate(realm, (LovWorkNature) first, cache);
            } else if (clazz.equals(Translation.class)) {
                // Translation here and TranslationV1 later come from different packages. Each is
                // routed to its own proxy, and each is matched by its exact class.
                io.realm.TranslationRealmProxy.insertOrUpdate(realm, (Translation) first, cache);
            } else if (clazz.equals(LovSatisfaction.class)) {
                io.realm.LovSatisfactionRealmProxy.insertOrUpdate(realm, (LovSatisfaction) first, cache);
            } else if (clazz.equals(FactoryContact.class)) {
                io.realm.FactoryContactRealmProxy.insertOrUpdate(realm, (FactoryContact) first, cache);
            } else if (clazz.equals(RepairProductCategory.class)) {
                io.realm.RepairProductCategoryRealmProxy.insertOrUpdate(realm, (RepairProductCategory) first, cache);
            } else if (clazz.equals(CalendarEvent.class)) {
                io.realm.CalendarEventRealmProxy.insertOrUpdate(realm, (CalendarEvent) first, cache);
            } else if (clazz.equals(WarrantySearch.class)) {
                io.realm.WarrantySearchRealmProxy.insertOrUpdate(realm, (WarrantySearch) first, cache);
            } else if (clazz.equals(RepairForm.class)) {
                io.realm.RepairFormRealmProxy.insertOrUpdate(realm, (RepairForm) first, cache);
            } else if (clazz.equals(CalendarDate.class)) {
                io.realm.CalendarDateRealmProxy.insertOrUpdate(realm, (CalendarDate) first, cache);
            } else if (clazz.equals(LovCurrency.class)) {
                io.realm.LovCurrencyRealmProxy.insertOrUpdate(realm, (LovCurrency) first, cache);
            } else if (clazz.equals(CalendarFactory.class)) {
                io.realm.CalendarFactoryRealmProxy.insertOrUpdate(realm, (CalendarFactory) first, cache);
            } else if (clazz.equals(LovCompany.class)) {
                io.realm.LovCompanyRealmProxy.insertOrUpdate(realm, (LovCompany) first, cache);
            } else if (clazz.equals(LovFactory.class)) {
                io.realm.LovFactoryRealmProxy.insertOrUpdate(realm, (LovFactory) first, cache);
            } else if (clazz.equals(DeliveryOrderDetail.class)) {
                io.realm.DeliveryOrderDetailRealmProxy.insertOrUpdate(realm, (DeliveryOrderDetail) first, cache);
            } else if (clazz.equals(UserGroup.class)) {
                io.realm.UserGroupRealmProxy.insertOrUpdate(realm, (UserGroup) first, cache);
            } else if (clazz.equals(Repair.class)) {
                // Repair is matched by exact class, so objects of RepairForm, RepairProduct,
                // RepairMessages or the other Repair-prefixed classes take their own branches
                // instead.
                io.realm.RepairRealmProxy.insertOrUpdate(realm, (Repair) first, cache);
            } else if (clazz.equals(Contact.class)) {
                io.realm.ContactRealmProxy.insertOrUpdate(realm, (Contact) first, cache);
            } else if (clazz.equals(KmProductDetail.class)) {
                io.realm.KmProductDetailRealmProxy.insertOrUpdate(realm, (KmProductDetail) first, cache);
            } else if (clazz.equals(RepairProduct.class)) {
                io.realm.RepairProductRealmProxy.insertOrUpdate(realm, (RepairProduct) first, cache);
            } else if (clazz.equals(RepairMessagesRead.class)) {
                io.realm.RepairMessagesReadRealmProxy.insertOrUpdate(realm, (RepairMessagesRead) first, cache);
            } else if (clazz.equals(RepairFormPartsList.class)) {
                io.realm.RepairFormPartsListRealmProxy.insertOrUpdate(realm, (RepairFormPartsList) first, cache);
            } else if (clazz.equals(WorkNature.class)) {
                io.realm.WorkNatureRealmProxy.insertOrUpdate(realm, (WorkNature) first, cache);
            } else if (clazz.equals(RepairMessages.class)) {
                io.realm.RepairMessagesRealmProxy.insertOrUpdate(realm, (RepairMessages) first, cache);
            } else if (clazz.equals(Part.class)) {
                io.realm.PartRealmProxy.insertOrUpdate(realm, (Part) first, cache);
            } else if (clazz.equals(Tax.class)) {
                io.realm.TaxRealmProxy.insertOrUpdate(realm, (Tax) first, cache);
            } else if (clazz.equals(RepairFormFile.class)) {
                io.realm.RepairFormFileRealmProxy.insertOrUpdate(realm, (RepairFormFile) first, cache);
            } else if (clazz.equals(ServiceContact.class)) {
                io.realm.ServiceContactRealmProxy.insertOrUpdate(realm, (ServiceContact) first, cache);
            } else if (clazz.equals(KmShipmentDetails.class)) {
                io.realm.KmShipmentDetailsRealmProxy.insertOrUpdate(realm, (KmShipmentDetails) first, cache);
            } else if (clazz.equals(TranslationV1.class)) {
                io.realm.TranslationV1RealmProxy.insertOrUpdate(realm, (TranslationV1) first, cache);
            } else if (clazz.equals(ProductCategoryRelation.class)) {
                io.realm.ProductCategoryRelationRealmProxy.insertOrUpdate(realm, (ProductCategoryRelation) first, cache);
            } else if (clazz.equals(Solution.class)) {
                io.realm.SolutionRealmProxy.insertOrUpdate(realm, (Solution) first, cache);
            } else if (clazz.equals(LovQuestionCategory.class)) {
                io.realm.LovQuestionCategoryRealmProxy.insertOrUpdate(realm, (LovQuestionCategory) first, cache);
            } else if (clazz.equals(KmProductLangData.class)) {
                io.realm.KmProductLangDataRealmProxy.insertOrUpdate(realm, (KmProductLangData) first, cache);
            } else if (clazz.equals(UserCompanyInfo.class)) {
                io.realm.UserCompanyInfoRealmProxy.insertOrUpdate(realm, (UserCompanyInfo) first, cache);
            } else if (clazz.equals(Settings.class)) {
                // Settings is imported from the application package rather than from either model
                // package, yet it is dispatched exactly like the other model classes.
                io.realm.SettingsRealmProxy.insertOrUpdate(realm, (Settings) first, cache);
            } else if (clazz.equals(ServiceCompanyAddress.class)) {
                io.realm.ServiceCompanyAddressRealmProxy.insertOrUpdate(realm, (ServiceCompanyAddress) first, cache);
            } else if (clazz.equals(ServiceProduct.class)) {
                io.realm.ServiceProductRealmProxy.insertOrUpdate(realm, (ServiceProduct) first, cache);
            } else if (clazz.equals(KmShipment.class)) {
                io.realm.KmShipmentRealmProxy.insertOrUpdate(realm, (KmShipment) first, cache);
            } else if (clazz.equals(ProductIdsSort.class)) {
                io.realm.ProductIdsSortRealmProxy.insertOrUpdate(realm, (ProductIdsSort) first, cache);
            } else if (clazz.equals(ServiceSkyFile.class)) {
                io.realm.ServiceSkyFileRealmProxy.insertOrUpdate(realm, (ServiceSkyFile) first, cache);
            } else if (clazz.equals(RealmString.class)) {
                io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) first, cache);
            } else if (clazz.equals(ShippingRecord.class)) {
                io.realm.ShippingRecordRealmProxy.insertOrUpdate(realm, (ShippingRecord) first, cache);
            } else if (clazz.equals(KmProductAttributes.class)) {
                io.realm.KmProductAttributesRealmProxy.insertOrUpdate(realm, (KmProductAttributes) first, cache);
            } else if (clazz.equals(Factory.class)) {
                // Factory is tested only after CalendarFactory and LovFactory. Since matching is
                // exact, that order has no effect on which of the three is chosen.
                io.realm.FactoryRealmProxy.insertOrUpdate(realm, (Factory) first, cache);
            } else if (clazz.equals(ServiceUser.class)) {
                io.realm.ServiceUserRealmProxy.insertOrUpdate(realm, (ServiceUser) first, cache);
            } else if (clazz.equals(Login.class)) {
                io.realm.LoginRealmProxy.insertOrUpdate(realm, (Login) first, cache);
            } else if (clazz.equals(LovWarranty.class)) {
                io.realm.LovWarrantyRealmProxy.insertOrUpdate(realm, (LovWarranty) first, cache);
            } else if (clazz.equals(Component.class)) {
                // Component is the last entry. An element of any class outside the 76 listed
                // passes every test and falls through to the else below.
                io.realm.ComponentRealmProxy.insertOrUpdate(realm, (Component) first, cache);
            } else {
                // Reached when the first element's resolved class is not listed. No proxy routine
                // has run yet, so the exception leaves the realm unchanged by this call and the
                // cache still empty.
                throw getMissingProxyClassException(clazz);
            }
            
            // A one-element collection stops here: after the single next() the iterator is
            // exhausted and the bulk call is skipped. With two or more elements, the iterator
            // still holds elements two onward.
            if (iterator.hasNext()) {
                // This second chain is keyed on the same clazz resolved from the first element,
                // not on the remaining elements. A mixed collection such as a Tax followed by a
                // Part therefore sends the Part through TaxRealmProxy's iterator routine, because
                // this method performs no check per element.
                if (clazz.equals(Notice.class)) {
                    // The iterator overload gets the partly consumed iterator and the same cache
                    // that the single-object call above has already used.
                    io.realm.NoticeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProductItems.class)) {
                    io.realm.KmProductItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Step.class)) {
                    io.realm.StepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProductSpecs.class)) {
                    io.realm.KmProductSpecsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PartsPrice.class)) {
                    io.realm.PartsPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Address.class)) {
                    io.realm.AddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TeamworkerInternal.class)) {
                    io.realm.TeamworkerInternalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarRepeat.class)) {
                    io.realm.CalendarRepeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceCompany.class)) {
                    io.realm.ServiceCompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SolutionCategory.class)) {
                    io.realm.SolutionCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductCategory.class)) {
                    io.realm.ProductCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovServiceType.class)) {
                    io.realm.LovServiceTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProduct.class)) {
                    // Each branch here mirrors the single-object branch of the same class in the
                    // first chain. Keeping the two chains in step is what guarantees that a class
                    // accepted above also finds its bulk handler here.
                    io.realm.KmProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInt.class)) {
                    io.realm.RealmIntRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    io.realm.CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairFormV1.class)) {
                    io.realm.RepairFormV1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachFile.class)) {
                    io.realm.AttachFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovArea.class)) {
                    io.realm.LovAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    io.realm.PermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemEnvironment.class)) {
                    io.realm.SystemEnvironmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    io.realm.ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FixUser.class)) {
                    io.realm.FixUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovRepairStatus.class)) {
                    io.realm.LovRepairStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductList.class)) {
                    io.realm.ProductListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovResponsibility.class)) {
                    io.realm.LovResponsibilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovLocation.class)) {
                    io.realm.LovLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovPurpose.class)) {
                    io.realm.LovPurposeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovRepairType.class)) {
                    io.realm.LovRepairTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovWorkNature.class)) {
                    io.realm.LovWorkNatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Translation.class)) {
                    // The single-object and iterator overloads share a name and differ only in
                    // their second argument. The iterator form is the one picked here because the
                    // variable passed is the Iterator.
                    io.realm.TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovSatisfaction.class)) {
                    io.realm.LovSatisfactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FactoryContact.class)) {
                    io.realm.FactoryContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairProductCategory.class)) {
                    io.realm.RepairProductCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarEvent.class)) {
                    io.realm.CalendarEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WarrantySearch.class)) {
                    io.realm.WarrantySearchRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairForm.class)) {
                    io.realm.RepairFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarDate.class)) {
                    io.realm.CalendarDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovCurrency.class)) {
                    io.realm.LovCurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarFactory.class)) {
                    io.realm.CalendarFactoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovCompany.class)) {
                    io.realm.LovCompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovFactory.class)) {
                    io.realm.LovFactoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryOrderDetail.class)) {
                    io.realm.DeliveryOrderDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserGroup.class)) {
                    io.realm.UserGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Repair.class)) {
                    // Repair resolves to the same proxy as in the first chain, so the first
                    // element and the remainder are written by one proxy class with one cache.
                    io.realm.RepairRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Contact.class)) {
                    io.realm.ContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProductDetail.class)) {
                    io.realm.KmProductDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairProduct.class)) {
                    io.realm.RepairProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairMessagesRead.class)) {
                    io.realm.RepairMessagesReadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairFormPartsList.class)) {
                    io.realm.RepairFormPartsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkNature.class)) {
                    io.realm.WorkNatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairMessages.class)) {
                    io.realm.RepairMessagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Part.class)) {
                    io.realm.PartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tax.class)) {
                    io.realm.TaxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RepairFormFile.class)) {
                    io.realm.RepairFormFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceContact.class)) {
                    io.realm.ServiceContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmShipmentDetails.class)) {
                    io.realm.KmShipmentDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TranslationV1.class)) {
                    io.realm.TranslationV1RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductCategoryRelation.class)) {
                    io.realm.ProductCategoryRelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Solution.class)) {
                    io.realm.SolutionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovQuestionCategory.class)) {
                    io.realm.LovQuestionCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProductLangData.class)) {
                    io.realm.KmProductLangDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserCompanyInfo.class)) {
                    io.realm.UserCompanyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Settings.class)) {
                    // Settings again takes the same path as the other classes. The package it
                    // comes from plays no part in dispatch, only the exact class does.
                    io.realm.SettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceCompanyAddress.class)) {
                    io.realm.ServiceCompanyAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceProduct.class)) {
                    io.realm.ServiceProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmShipment.class)) {
                    io.realm.KmShipmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductIdsSort.class)) {
                    io.realm.ProductIdsSortRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceSkyFile.class)) {
                    io.realm.ServiceSkyFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    // RealmString is dispatched like any other listed class. Its iterator call
                    // receives the remaining elements exactly as handed over by the caller's
                    // collection.
                    io.realm.RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShippingRecord.class)) {
                    io.realm.ShippingRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KmProductAttributes.class)) {
                    io.realm.KmProductAttributesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Factory.class)) {
                    io.realm.FactoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceUser.class)) {
                    io.realm.ServiceUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Login.class)) {
                    io.realm.LoginRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LovWarranty.class)) {
                    io.realm.LovWarrantyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Component.class)) {
                    // Component, last in this chain as well, is reached after the same 75 failed
                    // comparisons as in the first chain.
                    io.realm.ComponentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Because clazz already matched in the first chain and both chains list the
                    // same classes, this throw can only fire if a class is present in one chain
                    // but not the other. In that case the first element would already have been
                    // written before the exception, so a new model class needs a branch in both
                    // chains.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
