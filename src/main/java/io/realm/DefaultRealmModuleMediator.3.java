/*
 * Routes Realm's per-class requests for model types to the matching proxy classes.
 * getSimpleClassNameImpl and newInstance have the same shape: a call to checkClass, then an
 * if-else chain that compares the requested Class against the same 76 model classes in the same
 * order, then a final branch that throws what getMissingProxyClassException returns. The first
 * method asks the matched proxy for its static simple name. The second fills the shared BaseRealm
 * object context with the realm, row, column info, default-value flag and excluded field names,
 * builds the matched proxy, and clears that context in a finally block. A class absent from a
 * chain reaches that chain's throwing branch.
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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/*
 * Maps each model class to its generated Realm proxy: returns the simple
 * class name for a model class and creates proxy instances for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the name the matched proxy class reports for its model. The name is not derived here
     * from clazz. Matching uses Class.equals, which compares exact Class objects, so at most one
     * branch can apply to any argument. A proxy class, or any subclass of a listed model, is a
     * different Class object. Passing one matches nothing and ends in the thrown exception rather
     * than in a lookup of its parent model.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so whatever it rejects never reaches the chain. A null clazz
        // that got past it would throw NullPointerException at the first clazz.equals call.
        checkClass(clazz);

        // Branches are tried top to bottom with one equals call each, so the cost grows with
        // position. Notice is found after one comparison, and Component, the last entry, after 76.
        // An unlisted class fails all 76 comparisons before the throw. The order never changes
        // which branch wins, because each class appears once and matching is exact.
        if (clazz.equals(Notice.class)) {
            // The proxy answers through a static method, so no proxy instance, row or open realm
            // is needed to get the name.
            return NoticeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProductItems.class)) {
            return KmProductItemsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Step.class)) {
            return StepRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProductSpecs.class)) {
            return KmProductSpecsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PartsPrice.class)) {
            return PartsPriceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Address.class)) {
            return AddressRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TeamworkerInternal.class)) {
            return TeamworkerInternalRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CalendarRepeat.class)) {
            return CalendarRepeatRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceCompany.class)) {
            return ServiceCompanyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SolutionCategory.class)) {
            return SolutionCategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ProductCategory.class)) {
            return ProductCategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovServiceType.class)) {
            return LovServiceTypeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProduct.class)) {
            return KmProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Company.class)) {
            // RepairFormV1 and RepairForm come from different model packages and map to different
            // proxies. RepairForm is tested further down, and a match on one never selects the
            // other. Translation and TranslationV1 follow the same pattern.
            return CompanyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairFormV1.class)) {
            return RepairFormV1RealmProxy.getSimpleClassName();
        } else if (clazz.equals(AttachFile.class)) {
            return AttachFileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovArea.class)) {
            return LovAreaRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Permission.class)) {
            return PermissionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SystemEnvironment.class)) {
            return SystemEnvironmentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Product.class)) {
            // Product, ProductList, ProductCategory and ProductCategoryRelation are separate
            // classes. Because equality is exact, testing Product early never captures any of the
            // others, whatever order they appear in.
            return ProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FixUser.class)) {
            return FixUserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovRepairStatus.class)) {
            return LovRepairStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ProductList.class)) {
            return ProductListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovResponsibility.class)) {
            return LovResponsibilityRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovLocation.class)) {
            return LovLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovPurpose.class)) {
            return LovPurposeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovRepairType.class)) {
            return LovRepairTypeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovWorkNature.class)) {
            return LovWorkNatureRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovSatisfaction.class)) {
            return LovSatisfactionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FactoryContact.class)) {
            return FactoryContactRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairProductCategory.class)) {
            return RepairProductCategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CalendarEvent.class)) {
            return CalendarEventRealmProxy.getSimpleClassName();
        } else if (clazz.equals(WarrantySearch.class)) {
            return WarrantySearchRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairForm.class)) {
            return RepairFormRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CalendarDate.class)) {
            return CalendarDateRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovCurrency.class)) {
            return LovCurrencyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CalendarFactory.class)) {
            return CalendarFactoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovCompany.class)) {
            return LovCompanyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovFactory.class)) {
            return LovFactoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(DeliveryOrderDetail.class)) {
            return DeliveryOrderDetailRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UserGroup.class)) {
            return UserGroupRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Repair.class)) {
            return RepairRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Contact.class)) {
            return ContactRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProductDetail.class)) {
            return KmProductDetailRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairProduct.class)) {
            return RepairProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return RepairMessagesReadRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairFormPartsList.class)) {
            return RepairFormPartsListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(WorkNature.class)) {
            return WorkNatureRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairMessages.class)) {
            return RepairMessagesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Part.class)) {
            return PartRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Tax.class)) {
            return TaxRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RepairFormFile.class)) {
            return RepairFormFileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceContact.class)) {
            return ServiceContactRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmShipmentDetails.class)) {
            return KmShipmentDetailsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TranslationV1.class)) {
            return TranslationV1RealmProxy.getSimpleClassName();
        } else if (clazz.equals(ProductCategoryRelation.class)) {
            return ProductCategoryRelationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Solution.class)) {
            return SolutionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovQuestionCategory.class)) {
            return LovQuestionCategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProductLangData.class)) {
            return KmProductLangDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return UserCompanyInfoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Settings.class)) {
            // Settings comes from the doit.com.servicesky package rather than from either model
            // package, yet it is dispatched exactly like the other entries.
            return SettingsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceCompanyAddress.class)) {
            return ServiceCompanyAddressRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceProduct.class)) {
            return ServiceProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmShipment.class)) {
            return KmShipmentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ProductIdsSort.class)) {
            return ProductIdsSortRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceSkyFile.class)) {
            return ServiceSkyFileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ShippingRecord.class)) {
            return ShippingRecordRealmProxy.getSimpleClassName();
        } else if (clazz.equals(KmProductAttributes.class)) {
            return KmProductAttributesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Factory.class)) {
            return FactoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServiceUser.class)) {
            return ServiceUserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Login.class)) {
            return LoginRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LovWarranty.class)) {
            return LovWarrantyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Component.class)) {
            // Component is the last supported class, so it is reached only after every earlier
            // equals test has failed.
            return ComponentRealmProxy.getSimpleClassName();
        } else {
            // Reached by any class that passed checkClass but is not one of the listed models. The
            // exception object is built by getMissingProxyClassException and thrown here, so this
            // method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object that will stand for row as an instance of the given model class.
     * The realm, row, column info, default-value flag and excluded field list are not handed to
     * the proxy constructor. They travel through the shared object context instead, which is why
     * they are stored before construction and removed afterward. baseRealm arrives as Object and
     * is cast to BaseRealm, so any other type throws ClassCastException inside the try.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, outside the try, so the context that gets filled is the same one the
        // finally block clears, even when a later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try covers filling the context, the class check and construction. The finally clear
        // therefore runs on every exit path: a normal return, checkClass rejecting clazz, a failed
        // cast of baseRealm, and the fallback throw.
        try {
            // Stores all five values in one call before any proxy exists, so a proxy built below
            // is created while they are in place. If the cast of baseRealm fails, this call never
            // happens and control goes straight to the finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike in getSimpleClassNameImpl, the check here runs after the context has been
            // filled. A rejected class still has that context cleared by the finally before the
            // exception reaches the caller.
            checkClass(clazz);

            // Same 76 classes in the same order as the name chain, so both methods accept exactly
            // the same classes. A branch added to only one chain leaves that class failing in the
            // other.
            if (clazz.equals(Notice.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz and
                // returns it typed as E, so no unchecked generic cast is needed. If the check
                // failed, Class.cast would throw ClassCastException and the finally would still
                // clear the context.
                return clazz.cast(new NoticeRealmProxy());
            } else if (clazz.equals(KmProductItems.class)) {
                return clazz.cast(new KmProductItemsRealmProxy());
            } else if (clazz.equals(Step.class)) {
                return clazz.cast(new StepRealmProxy());
            } else if (clazz.equals(KmProductSpecs.class)) {
                return clazz.cast(new KmProductSpecsRealmProxy());
            } else if (clazz.equals(PartsPrice.class)) {
                return clazz.cast(new PartsPriceRealmProxy());
            } else if (clazz.equals(Address.class)) {
                return clazz.cast(new AddressRealmProxy());
            } else if (clazz.equals(TeamworkerInternal.class)) {
                return clazz.cast(new TeamworkerInternalRealmProxy());
            } else if (clazz.equals(CalendarRepeat.class)) {
                return clazz.cast(new CalendarRepeatRealmProxy());
            } else if (clazz.equals(ServiceCompany.class)) {
                return clazz.cast(new ServiceCompanyRealmProxy());
            } else if (clazz.equals(SolutionCategory.class)) {
                return clazz.cast(new SolutionCategoryRealmProxy());
            } else if (clazz.equals(ProductCategory.class)) {
                return clazz.cast(new ProductCategoryRealmProxy());
            } else if (clazz.equals(LovServiceType.class)) {
                return clazz.cast(new LovServiceTypeRealmProxy());
            } else if (clazz.equals(KmProduct.class)) {
                return clazz.cast(new KmProductRealmProxy());
            } else if (clazz.equals(RealmInt.class)) {
                return clazz.cast(new RealmIntRealmProxy());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new CompanyRealmProxy());
            } else if (clazz.equals(RepairFormV1.class)) {
                return clazz.cast(new RepairFormV1RealmProxy());
            } else if (clazz.equals(AttachFile.class)) {
                return clazz.cast(new AttachFileRealmProxy());
            } else if (clazz.equals(LovArea.class)) {
                return clazz.cast(new LovAreaRealmProxy());
            } else if (clazz.equals(Permission.class)) {
                return clazz.cast(new PermissionRealmProxy());
            } else if (clazz.equals(SystemEnvironment.class)) {
                return clazz.cast(new SystemEnvironmentRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new ProductRealmProxy());
            } else if (clazz.equals(FixUser.class)) {
                return clazz.cast(new FixUserRealmProxy());
            } else if (clazz.equals(LovRepairStatus.class)) {
                return clazz.cast(new LovRepairStatusRealmProxy());
            } else if (clazz.equals(ProductList.class)) {
                return clazz.cast(new ProductListRealmProxy());
            } else if (clazz.equals(LovResponsibility.class)) {
                return clazz.cast(new LovResponsibilityRealmProxy());
            } else if (clazz.equals(LovLocation.class)) {
                return clazz.cast(new LovLocationRealmProxy());
            } else if (clazz.equals(LovPurpose.class)) {
                return clazz.cast(new LovPurposeRealmProxy());
            } else if (clazz.equals(LovRepairType.class)) {
                return clazz.cast(new LovRepairTypeRealmProxy());
            } else if (clazz.equals(LovWorkNature.class)) {
                return clazz.cast(new LovWorkNatureRealmProxy());
            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new TranslationRealmProxy());
            } else if (clazz.equals(LovSatisfaction.class)) {
                return clazz.cast(new LovSatisfactionRealmProxy());
            } else if (clazz.equals(FactoryContact.class)) {
                return clazz.cast(new FactoryContactRealmProxy());
            } else if (clazz.equals(RepairProductCategory.class)) {
                return clazz.cast(new RepairProductCategoryRealmProxy());
            } else if (clazz.equals(CalendarEvent.class)) {
                return clazz.cast(new CalendarEventRealmProxy());
            } else if (clazz.equals(WarrantySearch.class)) {
                return clazz.cast(new WarrantySearchRealmProxy());
            } else if (clazz.equals(RepairForm.class)) {
                return clazz.cast(new RepairFormRealmProxy());
            } else if (clazz.equals(CalendarDate.class)) {
                return clazz.cast(new CalendarDateRealmProxy());
            } else if (clazz.equals(LovCurrency.class)) {
                return clazz.cast(new LovCurrencyRealmProxy());
            } else if (clazz.equals(CalendarFactory.class)) {
                return clazz.cast(new CalendarFactoryRealmProxy());
            } else if (clazz.equals(LovCompany.class)) {
                return clazz.cast(new LovCompanyRealmProxy());
            } else if (clazz.equals(LovFactory.class)) {
                return clazz.cast(new LovFactoryRealmProxy());
            } else if (clazz.equals(DeliveryOrderDetail.class)) {
                return clazz.cast(new DeliveryOrderDetailRealmProxy());
            } else if (clazz.equals(UserGroup.class)) {
                return clazz.cast(new UserGroupRealmProxy());
            } else if (clazz.equals(Repair.class)) {
                // Repair is tested after RepairForm and RepairFormV1 and before RepairProduct and
                // the RepairMessages classes. Since matching is by equality, none of these
                // similarly named classes shadow each other.
                return clazz.cast(new RepairRealmProxy());
            } else if (clazz.equals(Contact.class)) {
                return clazz.cast(new ContactRealmProxy());
            } else if (clazz.equals(KmProductDetail.class)) {
                return clazz.cast(new KmProductDetailRealmProxy());
            } else if (clazz.equals(RepairProduct.class)) {
                return clazz.cast(new RepairProductRealmProxy());
            } else if (clazz.equals(RepairMessagesRead.class)) {
                return clazz.cast(new RepairMessagesReadRealmProxy());
            } else if (clazz.equals(RepairFormPartsList.class)) {
                return clazz.cast(new RepairFormPartsListRealmProxy());
            } else if (clazz.equals(WorkNature.class)) {
                return clazz.cast(new WorkNatureRealmProxy());
            } else if (clazz.equals(RepairMessages.class)) {
                return clazz.cast(new RepairMessagesRealmProxy());
            } else if (clazz.equals(Part.class)) {
                return clazz.cast(new PartRealmProxy());
            } else if (clazz.equals(Tax.class)) {
                return clazz.cast(new TaxRealmProxy());
            } else if (clazz.equals(RepairFormFile.class)) {
                return clazz.cast(new RepairFormFileRealmProxy());
            } else if (clazz.equals(ServiceContact.class)) {
                return clazz.cast(new ServiceContactRealmProxy());
            } else if (clazz.equals(KmShipmentDetails.class)) {
                return clazz.cast(new KmShipmentDetailsRealmProxy());
            } else if (clazz.equals(TranslationV1.class)) {
                return clazz.cast(new TranslationV1RealmProxy());
            } else if (clazz.equals(ProductCategoryRelation.class)) {
                return clazz.cast(new ProductCategoryRelationRealmProxy());
            } else if (clazz.equals(Solution.class)) {
                return clazz.cast(new SolutionRealmProxy());
            } else if (clazz.equals(LovQuestionCategory.class)) {
                return clazz.cast(new LovQuestionCategoryRealmProxy());
            } else if (clazz.equals(KmProductLangData.class)) {
                return clazz.cast(new KmProductLangDataRealmProxy());
            } else if (clazz.equals(UserCompanyInfo.class)) {
                return clazz.cast(new UserCompanyInfoRealmProxy());
            } else if (clazz.equals(Settings.class)) {
                // Settings is built the same way as the model-package classes, through its own
                // proxy and the same context set above.
                return clazz.cast(new SettingsRealmProxy());
            } else if (clazz.equals(ServiceCompanyAddress.class)) {
                return clazz.cast(new ServiceCompanyAddressRealmProxy());
            } else if (clazz.equals(ServiceProduct.class)) {
                return clazz.cast(new ServiceProductRealmProxy());
            } else if (clazz.equals(KmShipment.class)) {
                return clazz.cast(new KmShipmentRealmProxy());
            } else if (clazz.equals(ProductIdsSort.class)) {
                return clazz.cast(new ProductIdsSortRealmProxy());
            } else if (clazz.equals(ServiceSkyFile.class)) {
                return clazz.cast(new ServiceSkyFileRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(ShippingRecord.class)) {
                return clazz.cast(new ShippingRecordRealmProxy());
            } else if (clazz.equals(KmProductAttributes.class)) {
                return clazz.cast(new KmProductAttributesRealmProxy());
            } else if (clazz.equals(Factory.class)) {
                return clazz.cast(new FactoryRealmProxy());
            } else if (clazz.equals(ServiceUser.class)) {
                return clazz.cast(new ServiceUserRealmProxy());
            } else if (clazz.equals(Login.class)) {
                return clazz.cast(new LoginRealmProxy());
            } else if (clazz.equals(LovWarranty.class)) {
                return clazz.cast(new LovWarrantyRealmProxy());
            } else if (clazz.equals(Component.class)) {
                // The last supported class. Its proxy is built only after every other branch's
                // equals test has failed, which makes it the slowest successful lookup in this
                // chain.
                return clazz.cast(new ComponentRealmProxy());
            } else {
                // Unsupported classes end here after the context has already been filled. The
                // exception propagates from inside the try, so the clear below still runs before
                // the caller sees it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the return expression has been evaluated, so any returned proxy was fully
            // constructed while the context held this call's values. Without the clear, this
            // call's realm, row, column info, flag and field list would stay in the context after
            // the method returns, whether it returned or threw.
            objectContext.clear();
        }
    }
}
