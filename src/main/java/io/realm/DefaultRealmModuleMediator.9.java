/*
 * Creates or updates a Realm model object from a JSON object by picking the generated proxy for
 * the class the caller asks for. createOrUpdateUsingJsonObject first runs the inherited
 * checkClass. It then compares the class against 76 model classes in one if/else chain and passes
 * the Realm, the JSON and the update flag to the matching proxy's static method of the same name.
 * The proxies sit in this same package, so they are named without imports. A class the chain does
 * not list ends in the exception built by getMissingProxyClassException.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator that routes requests for each model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the base mediator's JSON entry point. The result type E is tied to clazz, so a
     * caller passing Notice.class gets a Notice back without casting. Nothing is caught here: a
     * JSONException raised while a proxy reads the JSON, or any runtime exception from checkClass
     * or a proxy, reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The inherited check must stay ahead of the chain. Every branch below calls clazz.equals,
        // so a null class would otherwise fail with a NullPointerException before checkClass could
        // reject it with its own exception.
        checkClass(clazz);

        // Class.equals matches only the exact Class object, so a subclass of Notice matches no
        // branch and falls through to the exception at the end. Each of the 76 classes appears
        // once in the chain. The order therefore decides only how many comparisons run before a
        // hit, never which proxy is chosen.
        if (clazz.equals(Notice.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of E. This
            // branch runs only when clazz is Notice.class, so E is Notice and the check passes. A
            // null result would pass through cast as null.
            return clazz.cast(NoticeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProductItems.class)) {
            // KmProductItems and KmProduct, eleven branches later, share a name prefix but are
            // compared as distinct Class objects, so neither branch can catch the other's class.
            return clazz.cast(KmProductItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Step.class)) {
            // Trace for Step.class: three equals calls run (Notice, KmProductItems, then Step)
            // before the call is delegated. The cost of a lookup grows with a class's position in
            // this list.
            return clazz.cast(StepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProductSpecs.class)) {
            return clazz.cast(KmProductSpecsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PartsPrice.class)) {
            // The update flag passes through untouched here and in every other branch. The
            // mediator never reads it, so whether an existing object is changed or a new one is
            // made is decided inside each proxy.
            return clazz.cast(PartsPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Address.class)) {
            // Address comes from the framework_one model package, while the classes just before it
            // come from the servicesky API package. Only the Class object is compared, so the
            // package makes no difference to dispatch.
            return clazz.cast(AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return clazz.cast(TeamworkerInternalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return clazz.cast(CalendarRepeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceCompany.class)) {
            // ServiceCompany and ServiceCompanyAddress, near the end, are separate entries. JSON
            // meant for ServiceCompanyAddress reaches its proxy only when that class is passed,
            // never through this branch.
            return clazz.cast(ServiceCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SolutionCategory.class)) {
            return clazz.cast(SolutionCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategory.class)) {
            return clazz.cast(ProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovServiceType.class)) {
            return clazz.cast(LovServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProduct.class)) {
            return clazz.cast(KmProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInt.class)) {
            // RealmInt, like RealmString near the end, is dispatched the same way as any other
            // model class. The JSON must suit what RealmIntRealmProxy reads, because this mediator
            // never inspects the JSON itself.
            return clazz.cast(RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Company.class)) {
            // Company, LovCompany and UserCompanyInfo are three separate branches. Passing the
            // wrong one of them sends the same JSON to a different proxy, and no error is raised
            // here.
            return clazz.cast(CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairFormV1.class)) {
            // RepairFormV1 and RepairForm, twenty branches later, are different classes with
            // different proxies. The suffix is part of the match, so each is reached only through
            // its own Class object.
            return clazz.cast(RepairFormV1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachFile.class)) {
            return clazz.cast(AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovArea.class)) {
            return clazz.cast(LovAreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return clazz.cast(SystemEnvironmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            // Product is the twenty-first entry, so it is matched only after twenty misses.
            // ProductList, ProductCategory, ServiceProduct and KmProduct each stop at their own
            // branch and never reach this one.
            return clazz.cast(ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixUser.class)) {
            return clazz.cast(FixUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovRepairStatus.class)) {
            return clazz.cast(LovRepairStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductList.class)) {
            return clazz.cast(ProductListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovResponsibility.class)) {
            return clazz.cast(LovResponsibilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovLocation.class)) {
            return clazz.cast(LovLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovPurpose.class)) {
            return clazz.cast(LovPurposeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovRepairType.class)) {
            return clazz.cast(LovRepairTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovWorkNature.class)) {
            return clazz.cast(LovWorkNatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Translation.class)) {
            // Translation here is from the framework_one package, while TranslationV1 further down
            // is from the API model package. Each reaches its own proxy class.
            return clazz.cast(TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovSatisfaction.class)) {
            return clazz.cast(LovSatisfactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FactoryContact.class)) {
            return clazz.cast(FactoryContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(RepairProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(CalendarEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WarrantySearch.class)) {
            return clazz.cast(WarrantySearchRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairForm.class)) {
            return clazz.cast(RepairFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarDate.class)) {
            return clazz.cast(CalendarDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovCurrency.class)) {
            return clazz.cast(LovCurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CalendarFactory.class)) {
            return clazz.cast(CalendarFactoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovCompany.class)) {
            return clazz.cast(LovCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovFactory.class)) {
            return clazz.cast(LovFactoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return clazz.cast(DeliveryOrderDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(UserGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Repair.class)) {
            // Repair comes after RepairForm and RepairFormV1 in the chain. Because matching is
            // exact, a shared name prefix never lets an earlier branch catch it.
            return clazz.cast(RepairRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProductDetail.class)) {
            return clazz.cast(KmProductDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairProduct.class)) {
            return clazz.cast(RepairProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(RepairMessagesReadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return clazz.cast(RepairFormPartsListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkNature.class)) {
            // WorkNature and LovWorkNature come from the two different model packages. Each has
            // its own branch and its own proxy.
            return clazz.cast(WorkNatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(RepairMessagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(PartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tax.class)) {
            return clazz.cast(TaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RepairFormFile.class)) {
            return clazz.cast(RepairFormFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceContact.class)) {
            return clazz.cast(ServiceContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return clazz.cast(KmShipmentDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TranslationV1.class)) {
            return clazz.cast(TranslationV1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return clazz.cast(ProductCategoryRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Solution.class)) {
            return clazz.cast(SolutionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return clazz.cast(LovQuestionCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProductLangData.class)) {
            return clazz.cast(KmProductLangDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(UserCompanyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Settings.class)) {
            // Settings is the only model imported from the servicesky package root rather than a
            // model subpackage. Its proxy still follows the same naming pattern,
            // SettingsRealmProxy, in this package.
            return clazz.cast(SettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return clazz.cast(ServiceCompanyAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceProduct.class)) {
            return clazz.cast(ServiceProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmShipment.class)) {
            return clazz.cast(KmShipmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductIdsSort.class)) {
            return clazz.cast(ProductIdsSortRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return clazz.cast(ServiceSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(ShippingRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KmProductAttributes.class)) {
            return clazz.cast(KmProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Factory.class)) {
            // Factory, LovFactory, CalendarFactory and FactoryContact all have their own branches.
            // Only the exact Factory class lands on FactoryRealmProxy.
            return clazz.cast(FactoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceUser.class)) {
            return clazz.cast(ServiceUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(LoginRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LovWarranty.class)) {
            return clazz.cast(LovWarrantyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Component.class)) {
            // Component is the last of the 76 entries, so dispatching it takes 76 equals calls. A
            // model class with no branch here, even one that has a proxy, never reaches that proxy
            // through this method.
            return clazz.cast(ComponentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // getMissingProxyClassException only builds the exception, and this throw is what ends
            // the call. The method therefore never returns normally for a class outside the list,
            // including a subclass of a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

}
