/*
 * Routes Realm copy-or-update requests to per-model proxy classes, and exposes the set of model
 * classes the module covers. copyOrUpdate first works out the model class of the incoming object,
 * unwrapping a proxy to its superclass. It then compares that class against each model type in
 * turn and hands the Realm, the object, the update flag and the cache to the matching proxy's
 * static copyOrUpdate. The proxy's result is cast back to the caller's type. The only state held
 * is the static model-class set returned by getModelClasses; the dispatch keeps nothing between
 * calls.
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
import java.util.Set;

/**
 * Mediator that maps each Realm model class to its proxy.
 * Holds the model class set and the copy-or-update dispatch that routes a model
 * to the matching proxy implementation.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so every mediator instance and every caller of getModelClasses sees the
     * same set object. As a static final field it is assigned exactly once, during class
     * initialization, before any method here can read it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the stored reference directly, with no copy or wrapping at this point, so callers
     * get the same shared instance on every call. The set plays no part in copyOrUpdate's
     * dispatch, which relies only on the explicit class checks below.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Finds the proxy for the object's model class and delegates the copy or update to it,
     * returning whatever that proxy returns, cast to E. The update flag and cache map are passed
     * on unchanged, so the chosen proxy sees exactly the flag and map the caller supplied. If obj
     * is null, the instanceof test is false and obj.getClass() throws NullPointerException before
     * any dispatch. If the class matches no branch, the method ends by throwing the exception from
     * getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals, not isAssignableFrom, so only the exact model class hits a branch.
        // For example, an object that implements RealmObjectProxy and extends Notice resolves
        // through getSuperclass to Notice.class, and a plain Notice instance gives Notice.class
        // directly; both take this branch. A subclass of Notice that is not a proxy yields its own
        // class, misses every branch and ends at the throw at the bottom.
        if (clazz.equals(Notice.class)) {
            // clazz.cast checks at run time that the proxy's result is a Notice or a subclass of
            // it, before the unchecked (E) cast. A result of any other type raises
            // ClassCastException here rather than later in the caller.
            return (E) clazz.cast(NoticeRealmProxy.copyOrUpdate(realm, (Notice) obj, update, cache));
        }
        // Each branch follows the same pattern: cast obj to the matched type, call that type's
        // proxy, and return at once, so at most one proxy runs per call. The cast cannot fail,
        // because obj is an instance of clazz or of a proxy class whose superclass is clazz.
        // Because the tests are exact and mutually exclusive, their order affects only how many
        // comparisons run before a match, not which proxy is chosen.
        if (clazz.equals(KmProductItems.class)) {
            return (E) clazz.cast(KmProductItemsRealmProxy.copyOrUpdate(realm, (KmProductItems) obj, update, cache));
        }
        if (clazz.equals(Step.class)) {
            return (E) clazz.cast(StepRealmProxy.copyOrUpdate(realm, (Step) obj, update, cache));
        }
        if (clazz.equals(KmProductSpecs.class)) {
            return (E) clazz.cast(KmProductSpecsRealmProxy.copyOrUpdate(realm, (KmProductSpecs) obj, update, cache));
        }
        if (clazz.equals(PartsPrice.class)) {
            return (E) clazz.cast(PartsPriceRealmProxy.copyOrUpdate(realm, (PartsPrice) obj, update, cache));
        }
        if (clazz.equals(Address.class)) {
            return (E) clazz.cast(AddressRealmProxy.copyOrUpdate(realm, (Address) obj, update, cache));
        }
        if (clazz.equals(TeamworkerInternal.class)) {
            return (E) clazz.cast(TeamworkerInternalRealmProxy.copyOrUpdate(realm, (TeamworkerInternal) obj, update, cache));
        }
        if (clazz.equals(CalendarRepeat.class)) {
            return (E) clazz.cast(CalendarRepeatRealmProxy.copyOrUpdate(realm, (CalendarRepeat) obj, update, cache));
        }
        if (clazz.equals(ServiceCompany.class)) {
            return (E) clazz.cast(ServiceCompanyRealmProxy.copyOrUpdate(realm, (ServiceCompany) obj, update, cache));
        }
        if (clazz.equals(SolutionCategory.class)) {
            return (E) clazz.cast(SolutionCategoryRealmProxy.copyOrUpdate(realm, (SolutionCategory) obj, update, cache));
        }
        if (clazz.equals(ProductCategory.class)) {
            return (E) clazz.cast(ProductCategoryRealmProxy.copyOrUpdate(realm, (ProductCategory) obj, update, cache));
        }
        if (clazz.equals(LovServiceType.class)) {
            return (E) clazz.cast(LovServiceTypeRealmProxy.copyOrUpdate(realm, (LovServiceType) obj, update, cache));
        }
        if (clazz.equals(KmProduct.class)) {
            return (E) clazz.cast(KmProductRealmProxy.copyOrUpdate(realm, (KmProduct) obj, update, cache));
        }
        if (clazz.equals(RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, (RealmInt) obj, update, cache));
        }
        if (clazz.equals(Company.class)) {
            return (E) clazz.cast(CompanyRealmProxy.copyOrUpdate(realm, (Company) obj, update, cache));
        }
        // RepairFormV1 and RepairForm, like TranslationV1 and Translation further down, are
        // distinct classes matched by separate branches. Dispatch never treats one of them as a
        // variant of the other.
        if (clazz.equals(RepairFormV1.class)) {
            return (E) clazz.cast(RepairFormV1RealmProxy.copyOrUpdate(realm, (RepairFormV1) obj, update, cache));
        }
        if (clazz.equals(AttachFile.class)) {
            return (E) clazz.cast(AttachFileRealmProxy.copyOrUpdate(realm, (AttachFile) obj, update, cache));
        }
        if (clazz.equals(LovArea.class)) {
            return (E) clazz.cast(LovAreaRealmProxy.copyOrUpdate(realm, (LovArea) obj, update, cache));
        }
        if (clazz.equals(Permission.class)) {
            return (E) clazz.cast(PermissionRealmProxy.copyOrUpdate(realm, (Permission) obj, update, cache));
        }
        if (clazz.equals(SystemEnvironment.class)) {
            return (E) clazz.cast(SystemEnvironmentRealmProxy.copyOrUpdate(realm, (SystemEnvironment) obj, update, cache));
        }
        // Product, ProductList, ProductCategory and ProductCategoryRelation each need their own
        // branch. A match on Product does not cover the others, because equals compares class
        // objects exactly and ignores related names or shared supertypes.
        if (clazz.equals(Product.class)) {
            return (E) clazz.cast(ProductRealmProxy.copyOrUpdate(realm, (Product) obj, update, cache));
        }
        if (clazz.equals(FixUser.class)) {
            return (E) clazz.cast(FixUserRealmProxy.copyOrUpdate(realm, (FixUser) obj, update, cache));
        }
        if (clazz.equals(LovRepairStatus.class)) {
            return (E) clazz.cast(LovRepairStatusRealmProxy.copyOrUpdate(realm, (LovRepairStatus) obj, update, cache));
        }
        if (clazz.equals(ProductList.class)) {
            return (E) clazz.cast(ProductListRealmProxy.copyOrUpdate(realm, (ProductList) obj, update, cache));
        }
        if (clazz.equals(LovResponsibility.class)) {
            return (E) clazz.cast(LovResponsibilityRealmProxy.copyOrUpdate(realm, (LovResponsibility) obj, update, cache));
        }
        if (clazz.equals(LovLocation.class)) {
            return (E) clazz.cast(LovLocationRealmProxy.copyOrUpdate(realm, (LovLocation) obj, update, cache));
        }
        if (clazz.equals(LovPurpose.class)) {
            return (E) clazz.cast(LovPurposeRealmProxy.copyOrUpdate(realm, (LovPurpose) obj, update, cache));
        }
        if (clazz.equals(LovRepairType.class)) {
            return (E) clazz.cast(LovRepairTypeRealmProxy.copyOrUpdate(realm, (LovRepairType) obj, update, cache));
        }
        if (clazz.equals(LovWorkNature.class)) {
            return (E) clazz.cast(LovWorkNatureRealmProxy.copyOrUpdate(realm, (LovWorkNature) obj, update, cache));
        }
        if (clazz.equals(Translation.class)) {
            return (E) clazz.cast(TranslationRealmProxy.copyOrUpdate(realm, (Translation) obj, update, cache));
        }
        if (clazz.equals(LovSatisfaction.class)) {
            return (E) clazz.cast(LovSatisfactionRealmProxy.copyOrUpdate(realm, (LovSatisfaction) obj, update, cache));
        }
        if (clazz.equals(FactoryContact.class)) {
            return (E) clazz.cast(FactoryContactRealmProxy.copyOrUpdate(realm, (FactoryContact) obj, update, cache));
        }
        if (clazz.equals(RepairProductCategory.class)) {
            return (E) clazz.cast(RepairProductCategoryRealmProxy.copyOrUpdate(realm, (RepairProductCategory) obj, update, cache));
        }
        if (clazz.equals(CalendarEvent.class)) {
            return (E) clazz.cast(CalendarEventRealmProxy.copyOrUpdate(realm, (CalendarEvent) obj, update, cache));
        }
        if (clazz.equals(WarrantySearch.class)) {
            return (E) clazz.cast(WarrantySearchRealmProxy.copyOrUpdate(realm, (WarrantySearch) obj, update, cache));
        }
        if (clazz.equals(RepairForm.class)) {
            return (E) clazz.cast(RepairFormRealmProxy.copyOrUpdate(realm, (RepairForm) obj, update, cache));
        }
        if (clazz.equals(CalendarDate.class)) {
            return (E) clazz.cast(CalendarDateRealmProxy.copyOrUpdate(realm, (CalendarDate) obj, update, cache));
        }
        if (clazz.equals(LovCurrency.class)) {
            return (E) clazz.cast(LovCurrencyRealmProxy.copyOrUpdate(realm, (LovCurrency) obj, update, cache));
        }
        if (clazz.equals(CalendarFactory.class)) {
            return (E) clazz.cast(CalendarFactoryRealmProxy.copyOrUpdate(realm, (CalendarFactory) obj, update, cache));
        }
        if (clazz.equals(LovCompany.class)) {
            return (E) clazz.cast(LovCompanyRealmProxy.copyOrUpdate(realm, (LovCompany) obj, update, cache));
        }
        if (clazz.equals(LovFactory.class)) {
            return (E) clazz.cast(LovFactoryRealmProxy.copyOrUpdate(realm, (LovFactory) obj, update, cache));
        }
        if (clazz.equals(DeliveryOrderDetail.class)) {
            return (E) clazz.cast(DeliveryOrderDetailRealmProxy.copyOrUpdate(realm, (DeliveryOrderDetail) obj, update, cache));
        }
        if (clazz.equals(UserGroup.class)) {
            return (E) clazz.cast(UserGroupRealmProxy.copyOrUpdate(realm, (UserGroup) obj, update, cache));
        }
        // Repair and the other types whose names start with Repair are spread through the chain,
        // and each resolves only through its own branch. Grouping or reordering them would not
        // change which proxy handles a given object.
        if (clazz.equals(Repair.class)) {
            return (E) clazz.cast(RepairRealmProxy.copyOrUpdate(realm, (Repair) obj, update, cache));
        }
        if (clazz.equals(Contact.class)) {
            return (E) clazz.cast(ContactRealmProxy.copyOrUpdate(realm, (Contact) obj, update, cache));
        }
        if (clazz.equals(KmProductDetail.class)) {
            return (E) clazz.cast(KmProductDetailRealmProxy.copyOrUpdate(realm, (KmProductDetail) obj, update, cache));
        }
        if (clazz.equals(RepairProduct.class)) {
            return (E) clazz.cast(RepairProductRealmProxy.copyOrUpdate(realm, (RepairProduct) obj, update, cache));
        }
        if (clazz.equals(RepairMessagesRead.class)) {
            return (E) clazz.cast(RepairMessagesReadRealmProxy.copyOrUpdate(realm, (RepairMessagesRead) obj, update, cache));
        }
        if (clazz.equals(RepairFormPartsList.class)) {
            return (E) clazz.cast(RepairFormPartsListRealmProxy.copyOrUpdate(realm, (RepairFormPartsList) obj, update, cache));
        }
        if (clazz.equals(WorkNature.class)) {
            return (E) clazz.cast(WorkNatureRealmProxy.copyOrUpdate(realm, (WorkNature) obj, update, cache));
        }
        if (clazz.equals(RepairMessages.class)) {
            return (E) clazz.cast(RepairMessagesRealmProxy.copyOrUpdate(realm, (RepairMessages) obj, update, cache));
        }
        if (clazz.equals(Part.class)) {
            return (E) clazz.cast(PartRealmProxy.copyOrUpdate(realm, (Part) obj, update, cache));
        }
        if (clazz.equals(Tax.class)) {
            return (E) clazz.cast(TaxRealmProxy.copyOrUpdate(realm, (Tax) obj, update, cache));
        }
        if (clazz.equals(RepairFormFile.class)) {
            return (E) clazz.cast(RepairFormFileRealmProxy.copyOrUpdate(realm, (RepairFormFile) obj, update, cache));
        }
        if (clazz.equals(ServiceContact.class)) {
            return (E) clazz.cast(ServiceContactRealmProxy.copyOrUpdate(realm, (ServiceContact) obj, update, cache));
        }
        if (clazz.equals(KmShipmentDetails.class)) {
            return (E) clazz.cast(KmShipmentDetailsRealmProxy.copyOrUpdate(realm, (KmShipmentDetails) obj, update, cache));
        }
        if (clazz.equals(TranslationV1.class)) {
            return (E) clazz.cast(TranslationV1RealmProxy.copyOrUpdate(realm, (TranslationV1) obj, update, cache));
        }
        if (clazz.equals(ProductCategoryRelation.class)) {
            return (E) clazz.cast(ProductCategoryRelationRealmProxy.copyOrUpdate(realm, (ProductCategoryRelation) obj, update, cache));
        }
        if (clazz.equals(Solution.class)) {
            return (E) clazz.cast(SolutionRealmProxy.copyOrUpdate(realm, (Solution) obj, update, cache));
        }
        if (clazz.equals(LovQuestionCategory.class)) {
            return (E) clazz.cast(LovQuestionCategoryRealmProxy.copyOrUpdate(realm, (LovQuestionCategory) obj, update, cache));
        }
        if (clazz.equals(KmProductLangData.class)) {
            return (E) clazz.cast(KmProductLangDataRealmProxy.copyOrUpdate(realm, (KmProductLangData) obj, update, cache));
        }
        if (clazz.equals(UserCompanyInfo.class)) {
            return (E) clazz.cast(UserCompanyInfoRealmProxy.copyOrUpdate(realm, (UserCompanyInfo) obj, update, cache));
        }
        // Settings comes from a different package from the other model types, but it is matched
        // the same way, by its exact class object. Its package makes no difference to dispatch, as
        // long as this branch and its proxy are present.
        if (clazz.equals(Settings.class)) {
            return (E) clazz.cast(SettingsRealmProxy.copyOrUpdate(realm, (Settings) obj, update, cache));
        }
        if (clazz.equals(ServiceCompanyAddress.class)) {
            return (E) clazz.cast(ServiceCompanyAddressRealmProxy.copyOrUpdate(realm, (ServiceCompanyAddress) obj, update, cache));
        }
        if (clazz.equals(ServiceProduct.class)) {
            return (E) clazz.cast(ServiceProductRealmProxy.copyOrUpdate(realm, (ServiceProduct) obj, update, cache));
        }
        if (clazz.equals(KmShipment.class)) {
            return (E) clazz.cast(KmShipmentRealmProxy.copyOrUpdate(realm, (KmShipment) obj, update, cache));
        }
        if (clazz.equals(ProductIdsSort.class)) {
            return (E) clazz.cast(ProductIdsSortRealmProxy.copyOrUpdate(realm, (ProductIdsSort) obj, update, cache));
        }
        if (clazz.equals(ServiceSkyFile.class)) {
            return (E) clazz.cast(ServiceSkyFileRealmProxy.copyOrUpdate(realm, (ServiceSkyFile) obj, update, cache));
        }
        if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        }
        if (clazz.equals(ShippingRecord.class)) {
            return (E) clazz.cast(ShippingRecordRealmProxy.copyOrUpdate(realm, (ShippingRecord) obj, update, cache));
        }
        if (clazz.equals(KmProductAttributes.class)) {
            return (E) clazz.cast(KmProductAttributesRealmProxy.copyOrUpdate(realm, (KmProductAttributes) obj, update, cache));
        }
        if (clazz.equals(Factory.class)) {
            return (E) clazz.cast(FactoryRealmProxy.copyOrUpdate(realm, (Factory) obj, update, cache));
        }
        if (clazz.equals(ServiceUser.class)) {
            return (E) clazz.cast(ServiceUserRealmProxy.copyOrUpdate(realm, (ServiceUser) obj, update, cache));
        }
        if (clazz.equals(Login.class)) {
            return (E) clazz.cast(LoginRealmProxy.copyOrUpdate(realm, (Login) obj, update, cache));
        }
        if (clazz.equals(LovWarranty.class)) {
            return (E) clazz.cast(LovWarrantyRealmProxy.copyOrUpdate(realm, (LovWarranty) obj, update, cache));
        }
        // The last type is handled by inverting the test. A class that is not Component, and has
        // already failed every earlier check, has no branch here, so the method throws the
        // exception that getMissingProxyClassException builds for clazz instead of returning. A
        // new model type needs its own branch above this check. Without one, copyOrUpdate throws
        // for that type even if the type is listed in MODEL_CLASSES.
        if (!clazz.equals(Component.class)) {
            throw getMissingProxyClassException(clazz);
        }
        // Reached only when clazz equals Component.class. It performs the same cast-and-delegate
        // step as the earlier branches, placed after the guard so that every unmatched class has
        // already been rejected.
        return (E) clazz.cast(ComponentRealmProxy.copyOrUpdate(realm, (Component) obj, update, cache));
    }

}
