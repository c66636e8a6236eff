/*
 * Static entry point for reading, saving and deleting the locally stored model types imported
 * above, all through one Realm-backed repository. Each method builds a specification object that
 * describes a query or delete, or passes the models to save, and hands it to the shared DATABASE
 * field, so every table uses the same RealmConfiguration fixed when the class loads. Saves call
 * either update or create, chosen per table in this class. Reads that expect one row take element
 * 0 of the returned list, or null when the list is empty. Bulk reads return the whole list, cast
 * to the model type.
 */
package doit.com.framework_one.database;

import doit.com.framework_one.database.realm.RealmConfigurationProvider;
import doit.com.framework_one.database.realm.RealmRepository;
import doit.com.framework_one.database.realm.company_specification.DeleteAllCompanySpecification;
import doit.com.framework_one.database.realm.company_specification.ReadAllCompanySpecification;
import doit.com.framework_one.database.realm.company_specification.ReadCompanyByIdSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.DeleteAllDeliveryOrderDetailSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadAllDeliveryOrderDetailSortPartIdSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadAllDeliveryOrderDetailSortPartNameSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadAllDeliveryOrderDetailSortPartSpecSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadAllDeliveryOrderDetailSortUnitSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadAllDeliveryOrderDetailSortUseageSpecification;
import doit.com.framework_one.database.realm.delivery_order_detail_specification.ReadDeliveryOrderDetailByIdSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.DeleteAllDeliveryOrderSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortAmountSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortCompanyNameSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortDeliveryDateSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortDeliveryNumberSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortModelNameSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortOrderNumberSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortSerialNumberSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadAllDeliveryOrderSortWarrantyDateSpecification;
import doit.com.framework_one.database.realm.delivery_order_specification.ReadDeliveryOrderByDeliveryNumberSpecification;
import doit.com.framework_one.database.realm.factory_specification.DeleteAllFactorySpecification;
import doit.com.framework_one.database.realm.factory_specification.ReadAllFactorySpecification;
import doit.com.framework_one.database.realm.factory_specification.ReadFactoryByFactoryIdSpecification;
import doit.com.framework_one.database.realm.fix_user_specification.DeleteAllFixUserSpecification;
import doit.com.framework_one.database.realm.fix_user_specification.ReadAllFixUserSpecification;
import doit.com.framework_one.database.realm.fix_user_specification.ReadFixUserByFixUserIdsSpecification;
import doit.com.framework_one.database.realm.fix_user_specification.ReadFixUserByIdSpecification;
import doit.com.framework_one.database.realm.fix_user_specification.ReadFixUserByOutsideUserIdsSpecification;
import doit.com.framework_one.database.realm.lov_area_specification.DeleteAllLovAreaSpecification;
import doit.com.framework_one.database.realm.lov_area_specification.ReadAllLovAreaSpecification;
import doit.com.framework_one.database.realm.lov_area_specification.ReadLovAreaByIdSpecification;
import doit.com.framework_one.database.realm.lov_currency_specification.DeleteAllLovCurrencySpecification;
import doit.com.framework_one.database.realm.lov_currency_specification.ReadAllLovCurrencySpecification;
import doit.com.framework_one.database.realm.lov_currency_specification.ReadLovCurrencyByIdSpecification;
import doit.com.framework_one.database.realm.lov_currency_specification.ReadLovCurrencyByNameSpecification;
import doit.com.framework_one.database.realm.lov_location_specification.DeleteAllLovLocationSpecification;
import doit.com.framework_one.database.realm.lov_location_specification.ReadAllLovLocationSpecification;
import doit.com.framework_one.database.realm.lov_location_specification.ReadLovLocationByIdSpecification;
import doit.com.framework_one.database.realm.lov_purpose_specification.DeleteAllLovPurposeSpecification;
import doit.com.framework_one.database.realm.lov_purpose_specification.ReadAllLovPurposeSpecification;
import doit.com.framework_one.database.realm.lov_purpose_specification.ReadLovPurposeByIdSpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.DeleteAllLovQuestionCategorySpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadAllLovQuestionCategorySpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadLovQuestionCategoryByKeyArrSpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadLovQuestionCategoryByKeySpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadLovQuestionCategoryByOutsideKeyArrSpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadLovQuestionCategoryByOutsideKeySpecification;
import doit.com.framework_one.database.realm.lov_question_category_specification.ReadLovQuestionCategoryByValueSpecification;
import doit.com.framework_one.database.realm.lov_repair_status__specification.DeleteAllLovRepairStatusSpecification;
import doit.com.framework_one.database.realm.lov_repair_status__specification.ReadAllLovRepairStatusSpecification;
import doit.com.framework_one.database.realm.lov_repair_status__specification.ReadLovRepairStatusByKeySpecification;
import doit.com.framework_one.database.realm.lov_repair_status__specification.ReadLovRepairStatusByValueSpecification;
import doit.com.framework_one.database.realm.lov_repair_type_specification.DeleteAllLovRepairTypeSpecification;
import doit.com.framework_one.database.realm.lov_repair_type_specification.ReadAllLovRepairTypeSpecification;
import doit.com.framework_one.database.realm.lov_repair_type_specification.ReadLovRepairTypeByKeySpecification;
import doit.com.framework_one.database.realm.lov_repair_type_specification.ReadLovRepairTypeByValueSpecification;
import doit.com.framework_one.database.realm.lov_repair_warranty_specification.DeleteAllLovWarrantySpecification;
import doit.com.framework_one.database.realm.lov_repair_warranty_specification.ReadAllLovWarrantySpecification;
import doit.com.framework_one.database.realm.lov_repair_warranty_specification.ReadLovWarrantyByKeySpecification;
import doit.com.framework_one.database.realm.lov_repair_warranty_specification.ReadLovWarrantyByValueSpecification;
import doit.com.framework_one.database.realm.lov_responsibility_specification.DeleteAllLovResponsibilitySpecification;
import doit.com.framework_one.database.realm.lov_responsibility_specification.ReadAllLovResponsibilitySpecification;
import doit.com.framework_one.database.realm.lov_responsibility_specification.ReadLovResponsibilityByIdSpecification;
import doit.com.framework_one.database.realm.lov_responsibility_specification.ReadLovResponsibilityByNameSpecification;
import doit.com.framework_one.database.realm.lov_satisfaction_specification.DeleteAllLovSatisfactionSpecification;
import doit.com.framework_one.database.realm.lov_satisfaction_specification.ReadAllLovSatisfactionSpecification;
import doit.com.framework_one.database.realm.lov_satisfaction_specification.ReadLovSatisfactionByKeySpecification;
import doit.com.framework_one.database.realm.lov_satisfaction_specification.ReadLovSatisfactionByValueSpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.DeleteAllLovServiceTypeSpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadAllLovServiceTypeSpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadLovServiceTypeByKeyArrSpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadLovServiceTypeByKeySpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadLovServiceTypeByOutsideKeyArrSpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadLovServiceTypeByOutsideKeySpecification;
import doit.com.framework_one.database.realm.lov_service_type_specification.ReadLovServiceTypeByValueSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.DeleteAllPartsPriceSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortCurrencyIdSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortLocationSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortPartIdSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortPartNameSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortPartSpecSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortStorageCapacitySpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortSupplierNameSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortUnitPriceSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadAllPartsPriceSortUnitsSpecification;
import doit.com.framework_one.database.realm.parts_price_specification.ReadPartsPriceByPartIdSpecification;
import doit.com.framework_one.database.realm.product_list_specification.DeleteAllProductListSpecification;
import doit.com.framework_one.database.realm.product_list_specification.ReadAllProductListSpecification;
import doit.com.framework_one.database.realm.product_list_specification.ReadProductListByRepairIdSpecification;
import doit.com.framework_one.database.realm.repair_form_v1_specification.DeleteRepairFormByIdSpecification;
import doit.com.framework_one.database.realm.repair_form_v1_specification.ReadAllRepairFormSpecification;
import doit.com.framework_one.database.realm.repair_form_v1_specification.ReadLocalRepairFormSpecification;
import doit.com.framework_one.database.realm.repair_form_v1_specification.ReadRepairFormByIdSpecification;
import doit.com.framework_one.database.realm.repair_form_v1_specification.ReadRepairFormByRepairIdSpecification;
import doit.com.framework_one.database.realm.repair_product_category_specification.DeleteAllRepairProductCategorySpecification;
import doit.com.framework_one.database.realm.repair_product_category_specification.ReadAllRepairProductCategorySpecification;
import doit.com.framework_one.database.realm.repair_product_category_specification.ReadRepairProductCategoryByIdSpecification;
import doit.com.framework_one.database.realm.repair_product_specification.DeleteAllRepairProductSpecification;
import doit.com.framework_one.database.realm.repair_product_specification.ReadAllRepairProductSpecification;
import doit.com.framework_one.database.realm.repair_product_specification.ReadRepairProductByIdSpecification;
import doit.com.framework_one.database.realm.tax_specification.DeleteAllTaxSpecification;
import doit.com.framework_one.database.realm.tax_specification.ReadAllTaxSpecification;
import doit.com.framework_one.database.realm.tax_specification.ReadTaxByTaxIdSpecification;
import doit.com.framework_one.database.realm.tax_specification.ReadTaxByTaxNameSpecification;
import doit.com.framework_one.database.realm.tax_specification.ReadTaxByTaxRatePreSpecification;
import doit.com.framework_one.database.realm.teamworker_internal_specification.DeleteAllTwInternalSpecification;
import doit.com.framework_one.database.realm.teamworker_internal_specification.ReadAllTwInternalSpecification;
import doit.com.framework_one.database.realm.teamworker_internal_specification.ReadTwInternalByIdSpecification;
import doit.com.framework_one.database.realm.teamworker_internal_specification.ReadTwInternalByOutsideUserIdsSpecification;
import doit.com.framework_one.database.realm.teamworker_internal_specification.ReadTwInternalByTwInternalIdsSpecification;
import doit.com.framework_one.database.realm.user_company_info_specification.DeleteAllUserCompanyInfoSpecification;
import doit.com.framework_one.database.realm.user_company_info_specification.ReadAllUserCompanyInfoSpecification;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.RealmConfiguration;

import java.util.List;

/**
 * Only static members and no per-call state, so callers never need an instance; every method
 * shares the two static fields below, and changing either one changes behaviour for every table at
 * once.
 */
public class DatabaseManager {


    /**
     * Resolved once, during class initialization; if getDefault throws there, the first call fails
     * with ExceptionInInitializerError and every later call into this class fails with
     * NoClassDefFoundError.
     */
    private static final RealmConfiguration REALM = RealmConfigurationProvider.getDefault();
    /**
     * The one repository every method delegates to, held as the DatabaseRepository interface and
     * built from REALM; it has to stay below REALM, because static initializers run in textual
     * order and the compiler rejects the reversed order as an illegal forward reference.
     */
    private static final DatabaseRepository DATABASE = new RealmRepository(REALM);

    /**
     * The whole list goes to the repository's update in one call; the lookup tables, company, tax,
     * factory, product list and repair form saves also call update, while some other tables call
     * create, and what each does with rows already present is decided inside the repository.
     */
    public static void createOrUpdateLovRepairStatus(List<LovRepairStatus> models){
        DATABASE.update(models);
    }

    /**
     * The cast only changes the compile-time type and checks no element, so if the specification
     * yielded another model type the ClassCastException would surface only where an element is
     * read; every read-all method below follows this pattern.
     */
    public static List<LovRepairStatus> readAllLovRepairStatus(){
        return (List<LovRepairStatus>) DATABASE.read(new ReadAllLovRepairStatusSpecification());
    }
    /**
     * Although the method says Id, the argument goes to the key specification; the first match is
     * returned, or null when nothing matches, so callers must null-check. If several rows match,
     * all but the first are dropped, and which one is first follows the order the specification
     * produces.
     */
    public static LovRepairStatus readLovRepairStatusById(String key){
        List<LovRepairStatus> entities = DATABASE.read(new ReadLovRepairStatusByKeySpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Same first-or-null step as the key lookup, but it matches through the value specification,
     * so a value with no stored row returns null instead of throwing.
     */
    public static LovRepairStatus readLovRepairStatusByName(String value){
        List<LovRepairStatus> entities = DATABASE.read(new ReadLovRepairStatusByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every stored repair status through one delete specification; nothing in this class
     * reloads them, so a caller that clears the table must save a new list before the lookups
     * above find anything again.
     */
    public static void deleteAllLovRepairStatus(){
        DATABASE.delete(new DeleteAllLovRepairStatusSpecification());
    }

    /**
     * Same update path as the repair status table, and the four methods below mirror its read-all,
     * by-key, by-value and delete-all set.
     */
    public static void createOrUpdateLovRepairType(List<LovRepairType> models){
        DATABASE.update(models);
    }

    public static List<LovRepairType> readAllLovRepairType(){
        return (List<LovRepairType>) DATABASE.read(new ReadAllLovRepairTypeSpecification());
    }
    /**
     * Key specification with first-or-null, like readLovRepairStatusById.
     */
    public static LovRepairType readLovRepairTypeById(String key){
        List<LovRepairType> entities = DATABASE.read(new ReadLovRepairTypeByKeySpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Value specification with first-or-null; null means no stored type has that value.
     */
    public static LovRepairType readLovRepairTypeByName(String value){
        List<LovRepairType> entities = DATABASE.read(new ReadLovRepairTypeByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    public static void deleteAllLovRepairType(){
        DATABASE.delete(new DeleteAllLovRepairTypeSpecification());
    }

    /**
     * Repair products are saved through update, so this pairs with deleteAllRepairProduct only
     * when a caller wants the table emptied first.
     */
    public static void createOrUpdateRepairProduct(List<RepairProduct> models){
        DATABASE.update(models);
    }

    public static List<RepairProduct> readAllRepairProduct(){
        return (List<RepairProduct>) DATABASE.read(new ReadAllRepairProductSpecification());
    }
    /**
     * The specification takes an integer, so the String is parsed with Integer.valueOf before any
     * query runs: "42" queries id 42, while "abc", "" or null throws NumberFormatException and the
     * database is never touched.
     */
    public static RepairProduct readRepairProductById(String key){
        List<RepairProduct> entities = DATABASE.read(new ReadRepairProductByIdSpecification(Integer.valueOf(key)));
        return entities.isEmpty() ? null : entities.get(0);
    }

    public static void deleteAllRepairProduct(){
        DATABASE.delete(new DeleteAllRepairProductSpecification());
    }

    /**
     * Categories go through update like the product rows above.
     */
    public static void createOrUpdateRepairProductCategory(List<RepairProductCategory> models){
        DATABASE.update(models);
    }

    public static List<RepairProductCategory> readAllRepairProductCategory(){
        return (List<RepairProductCategory>) DATABASE.read(new ReadAllRepairProductCategorySpecification());
    }

    /**
     * Unlike readRepairProductById, the id is handed to the specification as a String without the
     * numeric parse, so no NumberFormatException can come from this method.
     */
    public static RepairProductCategory readProductCategoryById(String id){
        List<RepairProductCategory> entities = DATABASE.read(new ReadRepairProductCategoryByIdSpecification(id));
        return entities.isEmpty() ? null : entities.get(0);
    }
    public static void deleteAllRepairProductCategory(){
        DATABASE.delete(new DeleteAllRepairProductCategorySpecification());
    }

    /**
     * Calls create, not update, as do the teamworker, fix user, user company info, delivery order,
     * delivery order detail and parts price saves; check what the repository's create does with
     * rows already present before feeding it data that may repeat.
     */
    public static void createLovArea(List<LovArea> models){
        DATABASE.create(models);
    }

    public static List<LovArea> readAllLovArea(){
        return (List<LovArea>) DATABASE.read(new ReadAllLovAreaSpecification());
    }

    /**
     * String id passed unchanged to the id specification; the first match is returned, or null
     * when there is none.
     */
    public static LovArea readLovAreaById(String id){
        List<LovArea> entities = DATABASE.read(new ReadLovAreaByIdSpecification(id));
        return entities.isEmpty() ? null : entities.get(0);
    }


    public static void deleteAllLovArea(){
        DATABASE.delete(new DeleteAllLovAreaSpecification());
    }

    /**
     * Warranty lookups are saved through update and read by key or by value, like the repair
     * status table.
     */
    public static void createOrUpdateLovWarranty(List<LovWarranty> models){
        DATABASE.update(models);
    }

    public static List<LovWarranty> readAllLovWarranty(){
        return (List<LovWarranty>) DATABASE.read(new ReadAllLovWarrantySpecification());
    }

    /**
     * Key specification despite the ById name; first match or null.
     */
    public static LovWarranty readLovWarrantyById(String key){
        List<LovWarranty> entities = DATABASE.read(new ReadLovWarrantyByKeySpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Value specification; first match or null.
     */
    public static LovWarranty readLovWarrantyByName(String value){
        List<LovWarranty> entities = DATABASE.read(new ReadLovWarrantyByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    public static void deleteAllLovWarranty(){
        DATABASE.delete(new DeleteAllLovWarrantySpecification());
    }

    /**
     * Service types go through update; the reads after it include single-key, key-array and
     * outside-key variants.
     */
    public static void createOrUpdateLovServiceType(List<LovServiceType> models){
        DATABASE.update(models);
    }
    public static List<LovServiceType> readAllLovServiceType(){
        return (List<LovServiceType>) DATABASE.read(new ReadAllLovServiceTypeSpecification());
    }

    /**
     * Unlike the single-record lookups there is no first-or-null step, so every row the key
     * specification matches comes back in the list and the caller picks among them.
     */
    public static List<LovServiceType> readLovServiceType(String key){
        return (List<LovServiceType>) DATABASE.read(new ReadLovServiceTypeByKeySpecification(key));
    }

    /**
     * The whole array goes to one specification, so one query covers all keys; how an empty or
     * null array is treated rests with that specification.
     */
    public static List<LovServiceType> readLovServiceTypeByIdArr(String[] key){
        return (List<LovServiceType>) DATABASE.read(new ReadLovServiceTypeByKeyArrSpecification(key));
    }
    /**
     * Same list-returning shape as readLovServiceType, but the String goes to the outside-key
     * specification.
     */
    public static List<LovServiceType> readLovServiceTypeByOutsideIds(String key){
        return (List<LovServiceType>) DATABASE.read(new ReadLovServiceTypeByOutsideKeySpecification(key));
    }
    /**
     * Array form of the outside-key lookup, again one specification for all entries.
     */
    public static List<LovServiceType> readLovServiceTypeByOutsideIdArr(String[] key){
        return (List<LovServiceType>) DATABASE.read(new ReadLovServiceTypeByOutsideKeyArrSpecification(key));
    }

    /**
     * Value specification with first-or-null; the only single-record read for this table.
     */
    public static LovServiceType readLovServiceTypeByName(String value){
        List<LovServiceType> entities = DATABASE.read(new ReadLovServiceTypeByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Clears every service type through one delete specification.
     */
    public static void deleteAllLovServiceType(){
        DATABASE.delete(new DeleteAllLovServiceTypeSpecification());
    }

    /**
     * Teamworker rows are saved through create rather than update.
     */
    public static void createInTeamworker(List<TeamworkerInternal> models){
        DATABASE.create(models);
    }

    /**
     * Returns every stored teamworker, cast like the other read-all methods.
     */
    public static List<TeamworkerInternal> readAllInTeamworker(){
        return (List<TeamworkerInternal>) DATABASE.read(new ReadAllTwInternalSpecification());
    }


    /**
     * Takes an int id and returns one record or null, while readInTeamworker below takes a String
     * and returns a list; the two run different specifications.
     */
    public static TeamworkerInternal readInTeamworkerById(int key){
        List<TeamworkerInternal> entities = DATABASE.read(new ReadTwInternalByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * The String is passed whole to the specification and every match is returned, so one call may
     * yield several teamworkers or none.
     */
    public static List<TeamworkerInternal> readInTeamworker(String key){
        return (List<TeamworkerInternal>) DATABASE.read(new ReadTwInternalByTwInternalIdsSpecification(key));
    }
    /**
     * Same list-returning shape, through the outside user ids specification.
     */
    public static List<TeamworkerInternal> readInTeamworkerByOutsideInTeamworkerIds(String key){
        return (List<TeamworkerInternal>) DATABASE.read(new ReadTwInternalByOutsideUserIdsSpecification(key));
    }
    /**
     * Removes every teamworker row.
     */
    public static void deleteAllInTeamworker(){
        DATABASE.delete(new DeleteAllTwInternalSpecification());
    }

    /**
     * Fix users are saved through create, matching the teamworker table.
     */
    public static void createFixUser(List<FixUser> models){
        DATABASE.create(models);
    }

    /**
     * Returns every stored fix user.
     */
    public static List<FixUser> readAllFixUser(){
        return (List<FixUser>) DATABASE.read(new ReadAllFixUserSpecification());
    }

    /**
     * Int id with first-or-null, like readInTeamworkerById.
     */
    public static FixUser readFixUserById(int key){
        List<FixUser> entities = DATABASE.read(new ReadFixUserByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * The String goes unchanged to the fix user ids specification and all matches come back as a
     * list.
     */
    public static List<FixUser> readFixUser(String key){
        return (List<FixUser>) DATABASE.read(new ReadFixUserByFixUserIdsSpecification(key));
    }

    /**
     * List-returning lookup through the outside user ids specification.
     */
    public static List<FixUser> readFixUserByOutsideFixUserIds(String key){
        return (List<FixUser>) DATABASE.read(new ReadFixUserByOutsideUserIdsSpecification(key));
    }

    /**
     * Removes every stored fix user.
     */
    public static void deleteAllFixUser(){
        DATABASE.delete(new DeleteAllFixUserSpecification());
    }

    /**
     * Question categories are saved through update; the reads below have the same single-key,
     * key-array and outside-key variants as the service type table.
     */
    public static void createOrUpdateLovQuestionCategory(List<LovQuestionCategory> models){
        DATABASE.update(models);
    }

    public static List<LovQuestionCategory> readAllLovQuestionCategory(){
        return (List<LovQuestionCategory>) DATABASE.read(new ReadAllLovQuestionCategorySpecification());
    }


    /**
     * Named ByIds but takes one String; it goes unchanged to the key specification and the full
     * list of matches is returned rather than a single record.
     */
    public static List<LovQuestionCategory> readLovQuestionCategoryByIds(String key){
        return (List<LovQuestionCategory>) DATABASE.read(new ReadLovQuestionCategoryByKeySpecification(key));
    }

    /**
     * Array form: one specification receives the whole array.
     */
    public static List<LovQuestionCategory> readLovQuestionCategoryByIdArr(String[] key){
        return (List<LovQuestionCategory>) DATABASE.read(new ReadLovQuestionCategoryByKeyArrSpecification(key));
    }
    /**
     * Single String handed to the outside-key specification; list result.
     */
    public static List<LovQuestionCategory> readLovQuestionCategoryByOutsideIds(String key){
        return (List<LovQuestionCategory>) DATABASE.read(new ReadLovQuestionCategoryByOutsideKeySpecification(key));
    }
    /**
     * Array form of the outside-key lookup.
     */
    public static List<LovQuestionCategory> readLovQuestionCategoryByOutsideIdArr(String[] key){
        return (List<LovQuestionCategory>) DATABASE.read(new ReadLovQuestionCategoryByOutsideKeyArrSpecification(key));
    }
    /**
     * Value specification with first-or-null.
     */
    public static LovQuestionCategory readLovQuestionCategoryByName(String value){
        List<LovQuestionCategory> entities = DATABASE.read(new ReadLovQuestionCategoryByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }
    /**
     * Clears every question category.
     */
    public static void deleteAllLovQuestionCategory(){
        DATABASE.delete(new DeleteAllLovQuestionCategorySpecification());
    }

    /**
     * Responsibilities go through update; unlike the key and value tables above, their lookups use
     * id and name specifications.
     */
    public static void createOrUpdateLovResponsibility(List<LovResponsibility> models){
        DATABASE.update(models);
    }

    public static List<LovResponsibility> readAllLovResponsibility(){
        return (List<LovResponsibility>) DATABASE.read(new ReadAllLovResponsibilitySpecification());
    }

    /**
     * Id specification; first match or null.
     */
    public static LovResponsibility readLovResponsibilityById(String key){
        List<LovResponsibility> entities = DATABASE.read(new ReadLovResponsibilityByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Name specification; first match or null.
     */
    public static LovResponsibility readLovResponsibilityByName(String value){
        List<LovResponsibility> entities = DATABASE.read(new ReadLovResponsibilityByNameSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every responsibility row.
     */
    public static void deleteAllLovResponsibility(){
        DATABASE.delete(new DeleteAllLovResponsibilitySpecification());
    }

    /**
     * Currencies go through update and are read by id or by name, like responsibilities.
     */
    public static void createOrUpdateLovCurrency(List<LovCurrency> models){
        DATABASE.update(models);
    }

    public static List<LovCurrency> readAllLovCurrency(){
        return (List<LovCurrency>) DATABASE.read(new ReadAllLovCurrencySpecification());
    }

    /**
     * Id specification; first match or null.
     */
    public static LovCurrency readLovCurrencyById(String key){
        List<LovCurrency> entities = DATABASE.read(new ReadLovCurrencyByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Name specification; first match or null.
     */
    public static LovCurrency readLovCurrencyByName(String value){
        List<LovCurrency> entities = DATABASE.read(new ReadLovCurrencyByNameSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every currency row.
     */
    public static void deleteAllLovCurrency(){
        DATABASE.delete(new DeleteAllLovCurrencySpecification());
    }

    /**
     * Satisfaction entries go through update and are read by key or by value.
     */
    public static void createOrUpdateLovSatisfaction(List<LovSatisfaction> models){
        DATABASE.update(models);
    }

    public static List<LovSatisfaction> readAllLovSatisfaction(){
        return (List<LovSatisfaction>) DATABASE.read(new ReadAllLovSatisfactionSpecification());
    }

    /**
     * Key specification despite the ById name; first match or null.
     */
    public static LovSatisfaction readLovSatisfactionById(String key){
        List<LovSatisfaction> entities = DATABASE.read(new ReadLovSatisfactionByKeySpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Value specification; first match or null.
     */
    public static LovSatisfaction readLovSatisfactionByName(String value){
        List<LovSatisfaction> entities = DATABASE.read(new ReadLovSatisfactionByValueSpecification(value));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every satisfaction row.
     */
    public static void deleteAllLovSatisfaction(){
        DATABASE.delete(new DeleteAllLovSatisfactionSpecification());
    }

    /**
     * Taxes are saved through update.
     */
    public static void createOrUpdateTax(List<Tax> models){
        DATABASE.update(models);
    }

    public static List<Tax> readAllTax(){
        return (List<Tax>) DATABASE.read(new ReadAllTaxSpecification());
    }

    /**
     * Overloaded with readTax(String), and Java picks the version from the argument's static type
     * at compile time: readTax(7) queries the tax id 7, while readTax("7") queries for a tax named
     * "7", not the id.
     */
    public static Tax readTax(int taxId){
        List<Tax> entities = DATABASE.read(new ReadTaxByTaxIdSpecification(taxId));
        return entities.isEmpty() ? null : entities.get(0);
    }
    /**
     * Name lookup with first-or-null; see the int overload above for how the two are told apart.
     */
    public static Tax readTax(String taxName){
        List<Tax> entities = DATABASE.read(new ReadTaxByTaxNameSpecification(taxName));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Matches on the integer rate field instead of the id; if two taxes share a rate, only the
     * first one returned is given back.
     */
    public static Tax readTaxByTaxRatePre(int taxRatePre){
        List<Tax> entities = DATABASE.read(new ReadTaxByTaxRatePreSpecification(taxRatePre));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every tax row.
     */
    public static void deleteAllTax(){
        DATABASE.delete(new DeleteAllTaxSpecification());
    }

    /**
     * Companies are saved through update.
     */
    public static void createOrUpdateCompany(List<Company> models){
        DATABASE.update(models);
    }

    public static List<Company> readAllCompany(){
        return (List<Company>) DATABASE.read(new ReadAllCompanySpecification());
    }
    /**
     * Int key passed straight to the id specification; first match or null.
     */
    public static Company readCompanyById(int key){
        List<Company> entities = DATABASE.read(new ReadCompanyByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every company row.
     */
    public static void deleteAllCompany(){
        DATABASE.delete(new DeleteAllCompanySpecification());
    }

    /**
     * Saved through create, and read back only through readFirstUserCompanyInfo.
     */
    public static void createUserCompanyInfo(List<UserCompanyInfo> models){
        DATABASE.create(models);
    }
    /**
     * Reads the whole table and keeps element 0, so the table is used as if it held a single
     * record: extra rows are ignored and an empty table gives null.
     */
    public static UserCompanyInfo readFirstUserCompanyInfo(){
        List<UserCompanyInfo> entities =  DATABASE.read(new ReadAllUserCompanyInfoSpecification());
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every user company info row, after which readFirstUserCompanyInfo returns null.
     */
    public static void deleteAllUserCompanyInfo(){
        DATABASE.delete(new DeleteAllUserCompanyInfoSpecification());
    }

    /**
     * Locations are saved through update.
     */
    public static void createOrUpdateLovLocation(List<LovLocation> models){
        DATABASE.update(models);
    }

    public static List<LovLocation> readAllLovLocation(){
        return (List<LovLocation>) DATABASE.read(new ReadAllLovLocationSpecification());
    }

    /**
     * Id specification; first match or null.
     */
    public static LovLocation readLovLocationById(String key){
        List<LovLocation> entities = DATABASE.read(new ReadLovLocationByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every location row.
     */
    public static void deleteAllLovLocation(){
        DATABASE.delete(new DeleteAllLovLocationSpecification());
    }

    /**
     * Purposes are saved through update.
     */
    public static void createOrUpdateLovPurpose(List<LovPurpose> models){
        DATABASE.update(models);
    }

    public static List<LovPurpose> readAllLovPurpose(){
        return (List<LovPurpose>) DATABASE.read(new ReadAllLovPurposeSpecification());
    }

    /**
     * Id specification; first match or null.
     */
    public static LovPurpose readLovPurposeById(String key){
        List<LovPurpose> entities = DATABASE.read(new ReadLovPurposeByIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every purpose row.
     */
    public static void deleteAllLovPurpose(){
        DATABASE.delete(new DeleteAllLovPurposeSpecification());
    }

    /**
     * Takes one form rather than a list, so each call saves exactly one form through the
     * repository's update.
     */
    public static void createOrUpdateRepairForm(RepairFormV1 models){
        DATABASE.update(models);
    }

    /**
     * Returns every stored form through the read-all specification.
     */
    public static List<RepairFormV1> readAllRepairForm(){
        return (List<RepairFormV1>) DATABASE.read(new ReadAllRepairFormSpecification());
    }
    /**
     * Uses its own specification instead of the read-all one; which forms it selects is defined
     * there.
     */
    public static List<RepairFormV1> readLocalRepairForm(){
        return (List<RepairFormV1>) DATABASE.read(new ReadLocalRepairFormSpecification());
    }

    /**
     * Queries by the integer id; readRepairFormById below builds the same specification from the
     * same argument, so both return the same record for the same id.
     */
    public static RepairFormV1 readRepairForm(int id){
        List<RepairFormV1> entities =  DATABASE.read(new ReadRepairFormByIdSpecification(id));
        return entities.isEmpty() ? null : entities.get(0);
    }
    /**
     * Identical body to readRepairForm(int).
     */
    public static RepairFormV1 readRepairFormById(int id){
        List<RepairFormV1> entities =  DATABASE.read(new ReadRepairFormByIdSpecification(id));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * The String overload looks up by repair id through a different specification from the int
     * one, so readRepairForm(5) and readRepairForm("5") run different queries and can return
     * different forms.
     */
    public static RepairFormV1 readRepairForm(String key){
        List<RepairFormV1>  entities = DATABASE.read(new ReadRepairFormByRepairIdSpecification(key));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * This removes only the form whose id is the String key, unlike the deleteAll* methods
     * elsewhere. The key is text here, while the by-id reads take an int.
     */
    public static void deleteRepairForm(String key){
        DATABASE.delete(new DeleteRepairFormByIdSpecification(key));
    }

    /**
     * Product lists are saved through update.
     */
    public static void createOrUpdateProductList(List<ProductList> models){
        DATABASE.update(models);
    }

    /**
     * Returns every stored product list.
     */
    public static List<ProductList> readAllProductList(){
        return (List<ProductList>) DATABASE.read(new ReadAllProductListSpecification());
    }
    /**
     * The String repair id goes to its own specification; first match or null, so a repair with no
     * saved list yields null.
     */
    public static ProductList readProductListByRepairId(String repairId) {
        List<ProductList> entities =  DATABASE.read(new ReadProductListByRepairIdSpecification(repairId));
        return entities.isEmpty() ? null : entities.get(0);
    }
    /**
     * Removes every product list row.
     */
    public static void deleteAllProductList(){
        DATABASE.delete(new DeleteAllProductListSpecification());
    }

    /**
     * WarrantySearch models are stored as delivery orders through create, and every delivery order
     * read below returns this same WarrantySearch type.
     */
    public static void createDeliveryOrder(List<WarrantySearch> models){
        DATABASE.create(models);
    }

    /**
     * The boolean is passed unchanged to the sort specification, which decides whether true means
     * ascending or descending; the seven reads after this one differ only in the field their
     * specification sorts on.
     */
    public static List<WarrantySearch> readAllDeliveryOrderSortDeliveryNumber(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortDeliveryNumberSpecification(order));
    }
    public static List<WarrantySearch> readAllDeliveryOrderSortOrderNumber(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortOrderNumberSpecification(order));
    }
    public static List<WarrantySearch> readAllDeliveryOrderSortCompanyName(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortCompanyNameSpecification(order));
    }
    public static List<WarrantySearch> readAllDeliveryOrderSortModelName(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortModelNameSpecification(order));
    }
    public static List<WarrantySearch> readAllDeliveryOrderSortSerialNumber(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortSerialNumberSpecification(order));
    }
    /**
     * Same flag handling, sorting by amount.
     */
    public static List<WarrantySearch> readAllDeliveryOrderSortAmount(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortAmountSpecification(order));
    }
    public static List<WarrantySearch> readAllDeliveryOrderSortDeliveryDate(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortDeliveryDateSpecification(order));
    }
    /**
     * Same flag handling, sorting by warranty date.
     */
    public static List<WarrantySearch> readAllDeliveryOrderSortWarrantyDate(boolean order){
        return (List<WarrantySearch>) DATABASE.read(new ReadAllDeliveryOrderSortWarrantyDateSpecification(order));
    }

    /**
     * Looks up one delivery order by its delivery number text; first match or null.
     */
    public static WarrantySearch readDeliveryOrderByDeliveryNumber(String deliveryNumber){
        List<WarrantySearch> entities =  DATABASE.read(new ReadDeliveryOrderByDeliveryNumberSpecification(deliveryNumber));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every delivery order row.
     */
    public static void deleteAllDeliveryOrder(){
        DATABASE.delete(new DeleteAllDeliveryOrderSpecification());
    }

    /**
     * Delivery order details are saved through create.
     */
    public static void createDeliveryOrderDetail(List<DeliveryOrderDetail> models){
        DATABASE.create(models);
    }

    /**
     * The flag is passed unchanged to the sort specification, as in the delivery order reads; the
     * next four methods differ only in their sort field.
     */
    public static List<DeliveryOrderDetail> readAllDeliveryOrderDetailSortPartId(boolean order){
        return (List<DeliveryOrderDetail>) DATABASE.read(new ReadAllDeliveryOrderDetailSortPartIdSpecification(order));
    }
    public static List<DeliveryOrderDetail> readAllDeliveryOrderDetailSortPartName(boolean order){
        return (List<DeliveryOrderDetail>) DATABASE.read(new ReadAllDeliveryOrderDetailSortPartNameSpecification(order));
    }
    public static List<DeliveryOrderDetail> readAllDeliveryOrderDetailSortPartSpec(boolean order){
        return (List<DeliveryOrderDetail>) DATABASE.read(new ReadAllDeliveryOrderDetailSortPartSpecSpecification(order));
    }
    public static List<DeliveryOrderDetail> readAllDeliveryOrderDetailSortUnit(boolean order){
        return (List<DeliveryOrderDetail>) DATABASE.read(new ReadAllDeliveryOrderDetailSortUnitSpecification(order));
    }
    public static List<DeliveryOrderDetail> readAllDeliveryOrderDetailSortUseage(boolean order){
        return (List<DeliveryOrderDetail>) DATABASE.read(new ReadAllDeliveryOrderDetailSortUseageSpecification(order));
    }

    /**
     * Int id with first-or-null.
     */
    public static DeliveryOrderDetail readDeliveryOrderDetailById(int id){
        List<DeliveryOrderDetail> entities =  DATABASE.read(new ReadDeliveryOrderDetailByIdSpecification(id));
        return entities.isEmpty() ? null : entities.get(0);
    }
    /**
     * Removes every delivery order detail row.
     */
    public static void deleteAllDeliveryOrderDetail(){
        DATABASE.delete(new DeleteAllDeliveryOrderDetailSpecification());
    }

    /**
     * Factories are saved through update, unlike the parts prices saved through create below.
     */
    public static void createOrUpdateFactory(List<Factory> model) {
        DATABASE.update(model);
    }

    public static List<Factory> readAllFactory(){
        return (List<Factory>) DATABASE.read(new ReadAllFactorySpecification());
    }

    /**
     * Int factory id passed to the id specification; first match or null.
     */
    public static Factory readFactoryByFactoryId(int factoryId){
        List<Factory> entities =  DATABASE.read(new ReadFactoryByFactoryIdSpecification(factoryId));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every factory row.
     */
    public static void deleteAllFactory(){
        DATABASE.delete(new DeleteAllFactorySpecification());
    }

    /**
     * Parts prices are saved through create.
     */
    public static void createPartsPrice(List<PartsPrice> models){
        DATABASE.create(models);
    }

    /**
     * The flag goes unchanged to the sort specification, and the eight reads that follow differ
     * only in the field sorted on.
     */
    public static List<PartsPrice> readAllPartsPriceSortPartId(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortPartIdSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortPartName(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortPartNameSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortLocation(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortLocationSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortPartSpec(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortPartSpecSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortSupplierName(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortSupplierNameSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortStorageCapacity(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortStorageCapacitySpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortUnits(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortUnitsSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortUnitPrice(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortUnitPriceSpecification(order));
    }
    public static List<PartsPrice> readAllPartsPriceSortCurrencyId(boolean order){
        return (List<PartsPrice>) DATABASE.read(new ReadAllPartsPriceSortCurrencyIdSpecification(order));
    }

    /**
     * The part id stays a String here, unlike the int ids used for factories and detail rows;
     * first match or null.
     */
    public static PartsPrice readPartsPriceByPartId(String partId){
        List<PartsPrice> entities =  DATABASE.read(new ReadPartsPriceByPartIdSpecification(partId));
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Removes every parts price row.
     */
    public static void deleteAllPartsPrice(){
        DATABASE.delete(new DeleteAllPartsPriceSpecification());
    }

}
