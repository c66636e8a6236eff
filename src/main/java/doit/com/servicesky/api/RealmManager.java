/*
 * Turns JSON API responses into Realm rows. saveDataToRealm picks the model class from the request
 * type, opens the default Realm and one write transaction, and hands the stream to a parser that
 * reads the top-level status, msg and result fields. The array parsers stamp every parsed row with
 * a fresh token and then delete stored rows of that class that did not get the token, so the table
 * mirrors the latest response. Each parser returns a four-slot array with status in slot 1 and msg
 * in slot 2, while slots 0 and 3 stay null.
 */
package doit.com.servicesky.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.KmProduct;
import doit.com.servicesky.api.model.KmProductDetail;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.api.model.KmShipmentDetails;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.api.model.Repair;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessages;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.api.model.ServiceProduct;
import doit.com.servicesky.api.model.ServiceUser;
import doit.com.servicesky.api.model.ShippingRecord;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.api.model.SolutionCategory;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.api.model.UserGroup;
import doit.com.servicesky.api.model.WarrantySearch;
import doit.com.servicesky.api.model.WorkNature;
import doit.com.servicesky.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class RealmManager {


    /**
     * Wipes every Realm table except settings and translations. Both are first copied out to
     * detached objects, because deleteAll would otherwise invalidate the managed ones, and are
     * then written back. The caller must already be inside a write transaction, since Realm
     * requires one for deleteAll and the copies.
     */
    public static void deleteData(Realm realm) {
        Settings st = realm.copyFromRealm(Settings.getSettings());
        List<TranslationV1> list = realm.copyFromRealm(TranslationV1.getAllTranslations());
        realm.deleteAll();
        realm.copyToRealm(st);
        realm.copyToRealmOrUpdate(list);
    }

    /**
     * Stores one API response and returns the parser's array, or {Api.Error.OTHER, null, null,
     * null} if parsing or writing throws.
     */
    public static String[] saveDataToRealm(InputStream response, Api.REQUEST requestType) {
        // A KM_PRODUCT_GET first clears all KmProduct rows in a separate transaction that is
        // committed at once, so the table stays empty even if the response then fails to parse.
        if (requestType == Api.REQUEST.KM_PRODUCT_GET) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(KmProduct.class);
            realm.commitTransaction();
            realm.close();
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            String[] result = null;
            // Each request type maps to a model class. Only REPAIR_GET_ID reads result as a single
            // object; every other branch reads it as an array and prunes stale rows.
            if (requestType == Api.REQUEST.REPAIR_GET_ID) {
                result = saveObjectToRealm(realm, response, Repair.class);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_PRODUCT_DETAILS) {
                result = saveObjectToRealm(realm, response, KmProductDetail.class);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_SHIPMENT) {
                result = saveArrayToRealm(realm, response, KmShipment.class, true);
            } else if (requestType == Api.REQUEST.REPAIR_GET) {
                result = saveArrayToRealm(realm, response, Repair.class, true);
            } else if (requestType == Api.REQUEST.CALENDAR_GET_EVENTS) {
                result = saveArrayToRealm(realm, response, CalendarEvent.class, true);
            } else if (requestType == Api.REQUEST.SERVICE_GET_COMPANY) {
                result = saveArrayToRealm(realm, response, ServiceCompany.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_STEP) {
                result = saveArrayToRealm(realm, response, Step.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_SOLUTION) {
                result = saveArrayToRealm(realm, response, Solution.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_SOLUTION_CATEGORY) {
                result = saveArrayToRealm(realm, response, SolutionCategory.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_PART) {
                result = saveArrayToRealm(realm, response, Part.class, true);
            } else if (requestType == Api.REQUEST.TRANSLATIONS_GET) {
                result = saveArrayToRealm(realm, response, TranslationV1.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_PRODUCT) {
                result = saveArrayToRealm(realm, response, Product.class, true);
            } else if (requestType == Api.REQUEST.KM_PRODUCT_GET) {
                result = saveArrayToRealm(realm, response, KmProduct.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY) {
                result = saveArrayToRealm(realm, response, ProductCategory.class, true);
            } else if (requestType == Api.REQUEST.SERVICE_GET_USER) {
                result = saveArrayToRealm(realm, response, ServiceUser.class, true);
            } else if (requestType == Api.REQUEST.SERVICE_GET_CONTACT) {
                result = saveArrayToRealm(realm, response, ServiceContact.class, true);
            } else if (requestType == Api.REQUEST.SHIPPING_RECORD_GET) {
                result = saveArrayToRealm(realm, response, ShippingRecord.class, true);
            } else if (requestType == Api.REQUEST.REPAIR_MESSAGES_GET) {
                result = saveArrayToRealm(realm, response, RepairMessages.class, true);
            } else if (requestType == Api.REQUEST.TRANSLATIONS_GET) {
                result = saveArrayToRealm(realm, response, TranslationV1.class, true);
            } else if (requestType == Api.REQUEST.USER_GROUP) {
                result = saveArrayToRealm(realm, response, UserGroup.class, true);
            } else if (requestType == Api.REQUEST.MACHINE_KM_GET_SHIPMENT_DETAILS) {
                result = saveArrayToRealm(realm, response, KmShipmentDetails.class, true);
            } else if (requestType == Api.REQUEST.SERVICE_REPAIR_GET_PART_PRICE) {
                result = saveArrayToRealm(realm, response, PartsPrice.class, true);
            }  else if (requestType == Api.REQUEST.WARRANTY_GET) {
                result = saveArrayToRealm(realm, response, WarrantySearch.class, true);
            }  else if (requestType == Api.REQUEST.WORK_NATURE_GET) {
                result = saveArrayToRealm(realm, response, WorkNature.class, true);
            } else if (requestType == Api.REQUEST.GET_REPAIR_FORM
                    || requestType == Api.REQUEST.GET_REPAIR_FORM_FOR_LIST) {
                result = saveArrayToRealm(realm, response, RepairFormV1.class, true);
            } else {
                // Any request type not matched above is parsed as a ServiceProduct list.
                result = saveArrayToRealm(realm, response, ServiceProduct.class, true);
            }

            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(RealmManager.class.getSimpleName(), String.valueOf(ex.getMessage()));

        } finally {
            // Runs on both the normal and the exception path, so rows written before an exception
            // are committed along with the rest.
            realm.commitTransaction();
            realm.close();
        }
        return new String[]{Api.Error.OTHER.toString(), null, null, null};
    }

    /**
     * Parses {status, msg, result:[...]} in whatever order the keys arrive and upserts each
     * element. When deleteNotExisting is set, rows of the class that are absent from result are
     * removed. For example, with A, B and C stored and a response of A and C, B keeps its old
     * token and is deleted, unless the class has a public isLocal field and B's isLocal is true.
     */
    private static String[] saveArrayToRealm(Realm realm, InputStream response, final Class type, boolean deleteNotExisting) throws Exception {
        String[] out = new String[4];
        // A new random token is made on every call, so rows left from any earlier response never
        // match it.
        String deleteToken = UUID.randomUUID().toString();
        String jsonName;
        Gson gson = Utils.getGson();
        JsonReader reader = new JsonReader(new InputStreamReader(response, "UTF-8"));
        // The response must be a JSON object at the top level; anything else throws here.
        reader.beginObject();

        while (reader.hasNext()) {
            jsonName = reader.nextName();
            // JsonReader.nextString also accepts a number and returns its text, but throws on null
            // or on any other token.
            if (jsonName.equals("status")) {
                out[1] = reader.nextString();
            } else if (jsonName.equals("msg")) {
                out[2] = reader.nextString();
            } else if (jsonName.equals("result") && (reader.peek().equals(JsonToken.BEGIN_ARRAY))) {
                reader.beginArray();
                while (reader.hasNext()) {
                    Object object = gson.fromJson(reader, type);

                    //Set deleteToken
                    Field fId = type.getDeclaredField("deleteToken");
                    Method mId = type.getMethod("setDeleteToken", fId.getType());
                    mId.invoke(object, deleteToken);

                    // Upserts by primary key, which Realm requires the class to have, so an
                    // element already stored is replaced and carries the new token.
                    realm.copyToRealmOrUpdate((RealmObject) object);
                }
                reader.endArray();

                // Pruning runs only after the whole array has been stamped; running it earlier
                // would delete rows that come later in the same response.
                if (deleteNotExisting) {
                    boolean hasIsLocal = true;
                    try {
                        // getField sees only public fields, including inherited ones, so a private
                        // isLocal counts as absent.
                        type.getField("isLocal");
                    } catch (NoSuchFieldException ex) {
                        hasIsLocal = false;
                    }

                    RealmResults<?> results = realm.where(type).notEqualTo("deleteToken", deleteToken).findAll();
                    if (hasIsLocal)
                        results = results.where().equalTo("isLocal", false).findAll();
                    results.deleteAllFromRealm();
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays.
                reader.skipValue();
            }
        }

        reader.endObject();
        return out;
    }

    /**
     * Does the same parse and prune as saveArrayToRealm, except that each element is inserted with
     * copyToRealm instead of upserted.
     */
    private static String[] saveArrayToRealmForFactory(Realm realm, InputStream response, final Class type, boolean deleteNotExisting) throws Exception {
        String[] out = new String[4];
        String deleteToken = UUID.randomUUID().toString();
        String jsonName;
        Gson gson = Utils.getGson();
        JsonReader reader = new JsonReader(new InputStreamReader(response, "UTF-8"));
        reader.beginObject();

        while (reader.hasNext()) {
            jsonName = reader.nextName();
            if (jsonName.equals("status")) {
                out[1] = reader.nextString();
            } else if (jsonName.equals("msg")) {
                out[2] = reader.nextString();
            } else if (jsonName.equals("result") && (reader.peek().equals(JsonToken.BEGIN_ARRAY))) {
                reader.beginArray();
                while (reader.hasNext()) {
                    Object object = gson.fromJson(reader, type);

                    //Set deleteToken
                    Field fId = type.getDeclaredField("deleteToken");
                    Method mId = type.getMethod("setDeleteToken", fId.getType());
                    mId.invoke(object, deleteToken);

                    // copyToRealm only inserts. For a class with a primary key, an element whose
                    // key is already stored makes Realm throw.
                    realm.copyToRealm((RealmObject) object);
                }
                reader.endArray();

                if (deleteNotExisting) {
                    boolean hasIsLocal = true;
                    try {
                        type.getField("isLocal");
                    } catch (NoSuchFieldException ex) {
                        hasIsLocal = false;
                    }

                    RealmResults<?> results = realm.where(type).notEqualTo("deleteToken", deleteToken).findAll();
                    if (hasIsLocal)
                        results = results.where().equalTo("isLocal", false).findAll();
                    results.deleteAllFromRealm();
                }
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return out;
    }

    /**
     * Reads result as a single object and upserts it, with no delete token and no pruning, so
     * other stored rows of the class are untouched. A result that is not an object is skipped.
     */
    private static String[] saveObjectToRealm(Realm realm, InputStream response, final Class<?> type) throws Exception {
        String[] out = new String[4];
        String jsonName;
        Gson gson = Utils.getGson();
        JsonReader reader = new JsonReader(new InputStreamReader(response, "UTF-8"));
        reader.beginObject();

        while (reader.hasNext()) {
            jsonName = reader.nextName();
            if (jsonName.equals("status")) {
                out[1] = reader.nextString();
            } else if (jsonName.equals("msg")) {
                out[2] = reader.nextString();
            } else if (jsonName.equals("result") && (reader.peek().equals(JsonToken.BEGIN_OBJECT))) {
                Object object = gson.fromJson(reader, type);
                realm.copyToRealmOrUpdate((RealmObject) object);
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return out;
    }
}
