/*
 * Routes each request for a detached copy of a stored model object to the proxy class generated
 * for that object's model type, and answers the base class's transformerApplied query. The
 * incoming object's superclass is read once and compared against every model class imported here,
 * in a fixed chain of exact class tests. The first match calls that proxy's static
 * createDetachedCopy with a starting depth of zero, the caller's depth limit and the caller's
 * cache map. No fields are declared, so no state is kept between calls. An object whose class is
 * outside the chain ends in an exception rather than a null result.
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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Dispatches to the generated proxy of the model's class to build a detached copy.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object handed in is expected to be a generated proxy instance, which subclasses its
        // model class, so the lookup key is its superclass rather than its own class. For example,
        // a managed Notice arrives as an instance of a proxy that extends Notice; getSuperclass()
        // yields Notice.class, and the first branch matches. An object whose superclass is none of
        // the model classes matches no branch and reaches the throw at the end.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test compares Class objects with equals, so only an exact class matches, and a
        // subclass of a listed model would not be caught by its parent's branch. No two branches
        // test the same class, so their order changes only how many comparisons run before a
        // match, never which proxy is chosen.
        if (clazz.equals(Notice.class)) {
            // Every branch follows the same steps. It casts the argument down to the model type,
            // which succeeds because the proxy extends it. It calls the proxy's static copier with
            // current depth 0 plus the caller's maxDepth and cache. It passes the result through
            // clazz.cast, a checked cast that throws ClassCastException if anything other than the
            // model type comes back, and only then applies the unchecked cast to E.
            return (E) clazz.cast(NoticeRealmProxy.createDetachedCopy((Notice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProductItems.class)) {
            // The cache map object is passed as it is, not copied, so the proxy works on the
            // caller's own map. The depth argument is the literal 0 in every branch, while
            // maxDepth is forwarded untouched from the caller.
            return (E) clazz.cast(KmProductItemsRealmProxy.createDetachedCopy((KmProductItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Step.class)) {
            return (E) clazz.cast(StepRealmProxy.createDetachedCopy((Step) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProductSpecs.class)) {
            return (E) clazz.cast(KmProductSpecsRealmProxy.createDetachedCopy((KmProductSpecs) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PartsPrice.class)) {
            return (E) clazz.cast(PartsPriceRealmProxy.createDetachedCopy((PartsPrice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return (E) clazz.cast(TeamworkerInternalRealmProxy.createDetachedCopy((TeamworkerInternal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return (E) clazz.cast(CalendarRepeatRealmProxy.createDetachedCopy((CalendarRepeat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceCompany.class)) {
            return (E) clazz.cast(ServiceCompanyRealmProxy.createDetachedCopy((ServiceCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SolutionCategory.class)) {
            return (E) clazz.cast(SolutionCategoryRealmProxy.createDetachedCopy((SolutionCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductCategory.class)) {
            return (E) clazz.cast(ProductCategoryRealmProxy.createDetachedCopy((ProductCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovServiceType.class)) {
            // The Lov-prefixed classes each get a separate branch and a separate proxy. None of
            // them shares dispatch with another, even though their branches are scattered through
            // the chain rather than grouped.
            return (E) clazz.cast(LovServiceTypeRealmProxy.createDetachedCopy((LovServiceType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProduct.class)) {
            return (E) clazz.cast(KmProductRealmProxy.createDetachedCopy((KmProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.createDetachedCopy((RealmInt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Company.class)) {
            return (E) clazz.cast(CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairFormV1.class)) {
            // RepairFormV1 and, further down, RepairForm come from different packages and are
            // separate classes, so each needs its own branch. Exact equality keeps a RepairForm
            // object from being routed to the RepairFormV1 proxy, and the reverse.
            return (E) clazz.cast(RepairFormV1RealmProxy.createDetachedCopy((RepairFormV1) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachFile.class)) {
            return (E) clazz.cast(AttachFileRealmProxy.createDetachedCopy((AttachFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovArea.class)) {
            return (E) clazz.cast(LovAreaRealmProxy.createDetachedCopy((LovArea) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Permission.class)) {
            return (E) clazz.cast(PermissionRealmProxy.createDetachedCopy((Permission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return (E) clazz.cast(SystemEnvironmentRealmProxy.createDetachedCopy((SystemEnvironment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            // Product, ProductList and ProductCategory are distinct classes, as are
            // ServiceProduct, KmProduct and RepairProduct. Matching is by equality and not by name
            // or prefix, so moving this branch before or after theirs changes nothing.
            return (E) clazz.cast(ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixUser.class)) {
            return (E) clazz.cast(FixUserRealmProxy.createDetachedCopy((FixUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovRepairStatus.class)) {
            return (E) clazz.cast(LovRepairStatusRealmProxy.createDetachedCopy((LovRepairStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductList.class)) {
            return (E) clazz.cast(ProductListRealmProxy.createDetachedCopy((ProductList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovResponsibility.class)) {
            return (E) clazz.cast(LovResponsibilityRealmProxy.createDetachedCopy((LovResponsibility) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovLocation.class)) {
            return (E) clazz.cast(LovLocationRealmProxy.createDetachedCopy((LovLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovPurpose.class)) {
            return (E) clazz.cast(LovPurposeRealmProxy.createDetachedCopy((LovPurpose) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovRepairType.class)) {
            return (E) clazz.cast(LovRepairTypeRealmProxy.createDetachedCopy((LovRepairType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovWorkNature.class)) {
            return (E) clazz.cast(LovWorkNatureRealmProxy.createDetachedCopy((LovWorkNature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Translation.class)) {
            // Translation, imported from the framework model package, and TranslationV1, imported
            // from the API model package, are matched independently.
            return (E) clazz.cast(TranslationRealmProxy.createDetachedCopy((Translation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovSatisfaction.class)) {
            return (E) clazz.cast(LovSatisfactionRealmProxy.createDetachedCopy((LovSatisfaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FactoryContact.class)) {
            return (E) clazz.cast(FactoryContactRealmProxy.createDetachedCopy((FactoryContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairProductCategory.class)) {
            // RepairProductCategory and RepairProduct, further down, are tested separately. A
            // RepairProduct never reaches this proxy, because the superclass must equal
            // RepairProductCategory.class exactly.
            return (E) clazz.cast(RepairProductCategoryRealmProxy.createDetachedCopy((RepairProductCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarEvent.class)) {
            return (E) clazz.cast(CalendarEventRealmProxy.createDetachedCopy((CalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WarrantySearch.class)) {
            return (E) clazz.cast(WarrantySearchRealmProxy.createDetachedCopy((WarrantySearch) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairForm.class)) {
            return (E) clazz.cast(RepairFormRealmProxy.createDetachedCopy((RepairForm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarDate.class)) {
            return (E) clazz.cast(CalendarDateRealmProxy.createDetachedCopy((CalendarDate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovCurrency.class)) {
            return (E) clazz.cast(LovCurrencyRealmProxy.createDetachedCopy((LovCurrency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarFactory.class)) {
            return (E) clazz.cast(CalendarFactoryRealmProxy.createDetachedCopy((CalendarFactory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovCompany.class)) {
            return (E) clazz.cast(LovCompanyRealmProxy.createDetachedCopy((LovCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovFactory.class)) {
            return (E) clazz.cast(LovFactoryRealmProxy.createDetachedCopy((LovFactory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return (E) clazz.cast(DeliveryOrderDetailRealmProxy.createDetachedCopy((DeliveryOrderDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserGroup.class)) {
            return (E) clazz.cast(UserGroupRealmProxy.createDetachedCopy((UserGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Repair.class)) {
            // Repair is checked after RepairForm and RepairFormV1 and before RepairProduct,
            // RepairMessages and the other Repair-prefixed models. Because every test is exact,
            // none of these tests can shadow another.
            return (E) clazz.cast(RepairRealmProxy.createDetachedCopy((Repair) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Contact.class)) {
            return (E) clazz.cast(ContactRealmProxy.createDetachedCopy((Contact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProductDetail.class)) {
            return (E) clazz.cast(KmProductDetailRealmProxy.createDetachedCopy((KmProductDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairProduct.class)) {
            return (E) clazz.cast(RepairProductRealmProxy.createDetachedCopy((RepairProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return (E) clazz.cast(RepairMessagesReadRealmProxy.createDetachedCopy((RepairMessagesRead) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return (E) clazz.cast(RepairFormPartsListRealmProxy.createDetachedCopy((RepairFormPartsList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkNature.class)) {
            return (E) clazz.cast(WorkNatureRealmProxy.createDetachedCopy((WorkNature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairMessages.class)) {
            return (E) clazz.cast(RepairMessagesRealmProxy.createDetachedCopy((RepairMessages) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Part.class)) {
            return (E) clazz.cast(PartRealmProxy.createDetachedCopy((Part) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tax.class)) {
            return (E) clazz.cast(TaxRealmProxy.createDetachedCopy((Tax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairFormFile.class)) {
            return (E) clazz.cast(RepairFormFileRealmProxy.createDetachedCopy((RepairFormFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceContact.class)) {
            return (E) clazz.cast(ServiceContactRealmProxy.createDetachedCopy((ServiceContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return (E) clazz.cast(KmShipmentDetailsRealmProxy.createDetachedCopy((KmShipmentDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TranslationV1.class)) {
            return (E) clazz.cast(TranslationV1RealmProxy.createDetachedCopy((TranslationV1) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return (E) clazz.cast(ProductCategoryRelationRealmProxy.createDetachedCopy((ProductCategoryRelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Solution.class)) {
            return (E) clazz.cast(SolutionRealmProxy.createDetachedCopy((Solution) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return (E) clazz.cast(LovQuestionCategoryRealmProxy.createDetachedCopy((LovQuestionCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProductLangData.class)) {
            return (E) clazz.cast(KmProductLangDataRealmProxy.createDetachedCopy((KmProductLangData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return (E) clazz.cast(UserCompanyInfoRealmProxy.createDetachedCopy((UserCompanyInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Settings.class)) {
            // Settings is the only model here imported from outside both model packages, yet it is
            // dispatched the same way as the rest. Its proxy is chosen by comparing classes, not
            // by package.
            return (E) clazz.cast(SettingsRealmProxy.createDetachedCopy((Settings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return (E) clazz.cast(ServiceCompanyAddressRealmProxy.createDetachedCopy((ServiceCompanyAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceProduct.class)) {
            return (E) clazz.cast(ServiceProductRealmProxy.createDetachedCopy((ServiceProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmShipment.class)) {
            return (E) clazz.cast(KmShipmentRealmProxy.createDetachedCopy((KmShipment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductIdsSort.class)) {
            return (E) clazz.cast(ProductIdsSortRealmProxy.createDetachedCopy((ProductIdsSort) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return (E) clazz.cast(ServiceSkyFileRealmProxy.createDetachedCopy((ServiceSkyFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShippingRecord.class)) {
            return (E) clazz.cast(ShippingRecordRealmProxy.createDetachedCopy((ShippingRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KmProductAttributes.class)) {
            return (E) clazz.cast(KmProductAttributesRealmProxy.createDetachedCopy((KmProductAttributes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Factory.class)) {
            // Factory, FactoryContact, CalendarFactory and LovFactory each have their own proxy
            // and their own test, so an object of one is never copied by another's proxy.
            return (E) clazz.cast(FactoryRealmProxy.createDetachedCopy((Factory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceUser.class)) {
            return (E) clazz.cast(ServiceUserRealmProxy.createDetachedCopy((ServiceUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Login.class)) {
            return (E) clazz.cast(LoginRealmProxy.createDetachedCopy((Login) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LovWarranty.class)) {
            return (E) clazz.cast(LovWarrantyRealmProxy.createDetachedCopy((LovWarranty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Component.class)) {
            // This is the last matching branch. A model class added to the schema needs a branch
            // of this same shape inserted above the else, together with its import at the top.
            return (E) clazz.cast(ComponentRealmProxy.createDetachedCopy((Component) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass matches no branch, for example when the object passed
            // belongs to a class with no branch here. getMissingProxyClassException builds the
            // exception from the unmatched class. The exception is thrown rather than null being
            // returned, so the caller never receives an empty copy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed true to the base class's transformerApplied query. Nothing in this class
     * changes that answer at run time, so every instance reports the same value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
