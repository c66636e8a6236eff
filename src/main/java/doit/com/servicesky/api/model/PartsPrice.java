/*
 * Realm record for one priced part. It holds text identifiers, a location, a supplier, a stock
 * count, a unit price with its currency id, a file path, and three separate lists of attached
 * files for images, PDFs and videos. The class has no primary key and no query helpers. Callers
 * build their own Realm queries using the FIELD_ constants as the stored field names. The
 * constructor fills every string with an empty string, both numbers with zero and each list with a
 * new empty RealmList, so a freshly built instance has no null fields.
 */
package doit.com.servicesky.api.model;

import doit.com.framework_one.model.AttachFile;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PartsPrice extends RealmObject {
    /**
     * Each constant must equal the private field it names. file_path, images, pdfs and videos have
     * no constant.
     */
    public static final String FIELD_PART_ID = "part_id";
    public static final String FIELD_LOCATION = "location";
    public static final String FIELD_PART_NAME = "part_name";
    public static final String FIELD_PART_SPEC = "part_spec";
    public static final String FIELD_SUPPLIER_NAME = "supplier_name";
    public static final String FIELD_STORAGE_CAPACITY = "storage_capacity";
    public static final String FIELD_UNITS = "units";
    public static final String FIELD_UNIT_PRICE = "unit_price";
    public static final String FIELD_CURRENCY_ID = "currency_id";
    private String part_id;
    private String location;
    private String part_name;
    private String part_spec;
    private String supplier_name;
    /**
     * Whole-number quantity; the constructor sets it to zero.
     */
    private int storage_capacity;
    private String units;
    /**
     * Price per unit as a double, read together with currency_id. Nothing in this class rounds or
     * converts it.
     */
    private double unit_price;
    private String currency_id;
    private String file_path;
    /**
     * Images, PDFs and videos each have their own list rather than sharing one mixed list, so each
     * getter returns only its own kind.
     */
    private RealmList<AttachFile> images;
    private RealmList<AttachFile> pdfs;
    private RealmList<AttachFile> videos;

    public PartsPrice() {
        part_id = "";
        location = "";
        part_name = "";
        part_spec = "";
        supplier_name = "";
        storage_capacity = 0;
        units = "";
        unit_price = 0;
        currency_id = "";
        file_path = "";
        // These lists are unmanaged and hold plain AttachFile objects until the PartsPrice is
        // copied into a Realm.
        images = new RealmList<AttachFile>();
        pdfs = new RealmList<AttachFile>();
        videos = new RealmList<AttachFile>();
    }

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getPart_spec() {
        return part_spec;
    }

    public void setPart_spec(String part_spec) {
        this.part_spec = part_spec;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getStorage_capacity() {
        return storage_capacity;
    }

    public void setStorage_capacity(int storage_capacity) {
        this.storage_capacity = storage_capacity;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public RealmList<AttachFile> getImages() {
        return images;
    }

    /**
     * Replaces the whole list instead of appending to it. Passing null leaves the field null,
     * unlike the empty list the constructor sets; the same holds for setPdfs and setVideos.
     */
    public void setImages(RealmList<AttachFile> images) {
        this.images = images;
    }

    public RealmList<AttachFile> getPdfs() {
        return pdfs;
    }

    public void setPdfs(RealmList<AttachFile> pdfs) {
        this.pdfs = pdfs;
    }

    public RealmList<AttachFile> getVideos() {
        return videos;
    }

    public void setVideos(RealmList<AttachFile> videos) {
        this.videos = videos;
    }
}
