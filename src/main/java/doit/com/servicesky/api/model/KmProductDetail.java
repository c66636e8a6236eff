/*
 * Realm-persisted product detail keyed by a Long id, linking a model name and product type to
 * per-language text (KmProductLangData), lists of image, PDF and video files, and item groups
 * whose specs hold name, unit and value rows. Two static readers query the default Realm: one
 * returns every detail sorted by ascending id, the other looks up a single id and returns a
 * detached copy. Equality compares ids only.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

public class KmProductDetail extends RealmObject {

    /**
     * Boxed Long; equals calls longValue on this id and on the other object's id, so both must be
     * set before details are compared.
     */
    @PrimaryKey
    Long id;
    Long product_type;
    String model_name;
    RealmList<KmProductLangData> lang_data;
    RealmList<ServiceSkyFile> images;
    RealmList<ServiceSkyFile> pdfs;
    RealmList<ServiceSkyFile> videos;
    RealmList<KmProductItems> items;
    String deleteToken;

    public KmProductDetail()
    {}

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    @Override
    public String toString() {
        return "KmProductDetail{" +
                "id=" + id +
                ", product_type=" + product_type +
                ", model_name='" + model_name + '\'' +
                ", lang_data=" + lang_data +
                ", images=" + images +
                ", pdfs=" + pdfs +
                ", videos=" + videos +
                ", items=" + items +
                '}';
    }

    /**
     * Equality rests on the id value alone: two instances with id 7 are equal even if their model
     * names or lists differ, and null or any non-KmProductDetail argument gives false.
     */
    @Override
    public boolean equals(Object o) {

        if(o == null || !(o instanceof KmProductDetail)) return false;
        return this.id.longValue() == ((KmProductDetail)o).getId().longValue();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProduct_type() {
        return product_type;
    }

    public void setProduct_type(Long product_type) {
        this.product_type = product_type;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public RealmList<KmProductLangData> getLang_data() {
        return lang_data;
    }

    public void setLang_data(RealmList<KmProductLangData> lang_data) {
        this.lang_data = lang_data;
    }

    public RealmList<ServiceSkyFile> getImages() {
        return images;
    }

    public void setImages(RealmList<ServiceSkyFile> images) {
        this.images = images;
    }

    public RealmList<ServiceSkyFile> getPdfs() {
        return pdfs;
    }

    public void setPdfs(RealmList<ServiceSkyFile> pdfs) {
        this.pdfs = pdfs;
    }

    public RealmList<ServiceSkyFile> getVideos() {
        return videos;
    }

    public void setVideos(RealmList<ServiceSkyFile> videos) {
        this.videos = videos;
    }

    public RealmList<KmProductItems> getItems() {
        return items;
    }

    public void setItems(RealmList<KmProductItems> items) {
        this.items = items;
    }

    /**
     * Returns every stored detail ordered by ascending id.
     */
    public static RealmResults<KmProductDetail> getAllProductDetails()
    {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<KmProductDetail> productDetails = realm.where(KmProductDetail.class).findAllSorted("id");
        realm.close();
        return productDetails;
    }

    /**
     * Primary-key lookup: when no row has the id, findFirst gives null and null is returned;
     * otherwise the row, nested lists included, is copied out with copyFromRealm before close so
     * the caller gets a standalone object.
     */
    public static KmProductDetail getProductDetailByID(long id)
    {
        Realm realm = Realm.getDefaultInstance();
        KmProductDetail productDetail = realm.where(KmProductDetail.class).equalTo("id", Long.valueOf(id)).findFirst();
        if (productDetail != null) productDetail = realm.copyFromRealm(productDetail);
        realm.close();
        return productDetail;
    }
}
