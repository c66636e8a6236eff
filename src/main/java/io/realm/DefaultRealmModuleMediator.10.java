/*
 * Builds a Realm model object of a requested class from a JSON stream for the default Realm
 * module. The single method first runs the base mediator's class check. It then compares the
 * requested class against each model class by exact equality and hands the realm and reader to the
 * static createUsingJsonStream factory of the matching generated proxy. If no branch matches, it
 * throws the exception built by the base class. The mediator has no fields, so no state carries
 * between calls; the caller owns the realm and reader.
 */
package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * The module annotation marks this mediator as serving the default module, so its dispatch covers
 * every model class imported above, from both the framework_one model package and the servicesky
 * packages. Adding a model class means adding both its import and a matching branch below. Without
 * a branch, JSON import for that class ends in the exception at the bottom.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates a model object from a JSON stream by dispatching on the model class.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs the inherited check before any comparison, so a class argument that the base
        // mediator rejects never reaches the chain of equals calls. Because it comes first, the
        // branches can call clazz.equals without handling bad input themselves.
        checkClass(clazz);

        if (clazz.equals(Notice.class)) {
            // Each branch uses Class.equals, which for Class objects is an identity test. A
            // subclass of a model, such as a generated proxy class passed in by mistake, matches
            // no branch and falls through to the exception. Because each class matches exactly one
            // branch, the order of branches changes only how many comparisons run, not which proxy
            // is chosen. For example, Step.class fails the Notice and KmProductItems tests and
            // matches on the third comparison, and StepRealmProxy then reads the stream.
            return clazz.cast(NoticeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProductItems.class)) {
            // clazz.cast turns the proxy's concrete return value into the generic type E with a
            // runtime-checked conversion rather than an unchecked cast. Each branch pairs a class
            // with its own proxy, so the cast receives an instance of that class.
            return clazz.cast(KmProductItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Step.class)) {
            return clazz.cast(StepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProductSpecs.class)) {
            return clazz.cast(KmProductSpecsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PartsPrice.class)) {
            return clazz.cast(PartsPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Address.class)) {
            return clazz.cast(AddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return clazz.cast(TeamworkerInternalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return clazz.cast(CalendarRepeatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceCompany.class)) {
            return clazz.cast(ServiceCompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SolutionCategory.class)) {
            return clazz.cast(SolutionCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductCategory.class)) {
            // ProductCategory, RepairProductCategory and ProductCategoryRelation are distinct
            // classes with separate branches. Exact class equality keeps them from being confused
            // despite the shared words in their names.
            return clazz.cast(ProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovServiceType.class)) {
            return clazz.cast(LovServiceTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProduct.class)) {
            return clazz.cast(KmProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInt.class)) {
            // RealmInt, like RealmString further down, is dispatched the same way as the larger
            // models. A JSON stream asked for as this class is parsed by its own proxy rather than
            // treated as a bare value.
            return clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairFormV1.class)) {
            // RepairFormV1 from the api model package and RepairForm from the framework_one model
            // package are separate classes with separate proxies. A stream parsed as one will not
            // produce the other.
            return clazz.cast(RepairFormV1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachFile.class)) {
            return clazz.cast(AttachFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovArea.class)) {
            return clazz.cast(LovAreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(PermissionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return clazz.cast(SystemEnvironmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixUser.class)) {
            return clazz.cast(FixUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovRepairStatus.class)) {
            return clazz.cast(LovRepairStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductList.class)) {
            return clazz.cast(ProductListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovResponsibility.class)) {
            return clazz.cast(LovResponsibilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovLocation.class)) {
            return clazz.cast(LovLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovPurpose.class)) {
            return clazz.cast(LovPurposeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovRepairType.class)) {
            return clazz.cast(LovRepairTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovWorkNature.class)) {
            return clazz.cast(LovWorkNatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Translation.class)) {
            // Translation here and TranslationV1 later each have their own branch and proxy.
            // Choosing which one a caller asks for decides which proxy's field mapping reads the
            // stream.
            return clazz.cast(TranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovSatisfaction.class)) {
            return clazz.cast(LovSatisfactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FactoryContact.class)) {
            return clazz.cast(FactoryContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(RepairProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(CalendarEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WarrantySearch.class)) {
            return clazz.cast(WarrantySearchRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairForm.class)) {
            // This is the framework_one RepairForm, reached only when the caller passes exactly
            // that class. The api package's RepairFormV1 matched earlier, at its own branch.
            return clazz.cast(RepairFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarDate.class)) {
            return clazz.cast(CalendarDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovCurrency.class)) {
            return clazz.cast(LovCurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CalendarFactory.class)) {
            return clazz.cast(CalendarFactoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovCompany.class)) {
            return clazz.cast(LovCompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovFactory.class)) {
            return clazz.cast(LovFactoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return clazz.cast(DeliveryOrderDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(UserGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Repair.class)) {
            // Repair, RepairProduct, RepairMessages, RepairMessagesRead, RepairFormFile and
            // RepairFormPartsList are all separate branches. Any of them can be created straight
            // from JSON without going through a parent repair object in this method.
            return clazz.cast(RepairRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(ContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProductDetail.class)) {
            return clazz.cast(KmProductDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairProduct.class)) {
            return clazz.cast(RepairProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(RepairMessagesReadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return clazz.cast(RepairFormPartsListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkNature.class)) {
            return clazz.cast(WorkNatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(RepairMessagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Part.class)) {
            return clazz.cast(PartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tax.class)) {
            return clazz.cast(TaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RepairFormFile.class)) {
            return clazz.cast(RepairFormFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceContact.class)) {
            return clazz.cast(ServiceContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return clazz.cast(KmShipmentDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TranslationV1.class)) {
            return clazz.cast(TranslationV1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return clazz.cast(ProductCategoryRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Solution.class)) {
            return clazz.cast(SolutionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return clazz.cast(LovQuestionCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProductLangData.class)) {
            return clazz.cast(KmProductLangDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(UserCompanyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Settings.class)) {
            // Settings is imported from the servicesky package itself rather than a model package.
            // It is still dispatched like every other model here, through its own generated proxy.
            return clazz.cast(SettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return clazz.cast(ServiceCompanyAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceProduct.class)) {
            return clazz.cast(ServiceProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmShipment.class)) {
            return clazz.cast(KmShipmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductIdsSort.class)) {
            return clazz.cast(ProductIdsSortRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return clazz.cast(ServiceSkyFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            // A JSON stream requested as RealmString is read by RealmStringRealmProxy, whatever
            // the stream contains. This method never inspects the reader, so any parse failure
            // comes from the proxy as an IOException or its own error.
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(ShippingRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KmProductAttributes.class)) {
            return clazz.cast(KmProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Factory.class)) {
            // Factory, LovFactory, CalendarFactory and FactoryContact each have a separate branch.
            // Passing the wrong one of these similarly named classes yields an object of that
            // wrong type, not an error.
            return clazz.cast(FactoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceUser.class)) {
            return clazz.cast(ServiceUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(LoginRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LovWarranty.class)) {
            return clazz.cast(LovWarrantyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Component.class)) {
            // Component is the last of the branches, so a call for it runs 75 failed comparisons
            // before this match. In a long chain like this, position affects only lookup cost,
            // never the result.
            return clazz.cast(ComponentRealmProxy.createUsingJsonStream(realm, reader));
        }
        // The exception is only reached when the class passed the initial check but matched none
        // of the branches. The method never returns null; each call either yields an object or
        // throws.
        throw getMissingProxyClassException(clazz);
    }
}
