/*
 * Models a notice as a Realm record that can also travel between Android components as a
 * Parcelable, and offers a static call that fetches the full notice list from the server.
 * Parcelling runs through writeToParcel and the protected Parcel constructor, which must handle
 * the same fields in the same order: id, user_id, system_type, system_id, product_code, title,
 * body. create_time is not parcelled, so a Notice rebuilt from a Parcel has a null create_time. No
 * field is a primary key, so Realm does not keep ids unique.
 */
package doit.com.framework_one.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import doit.com.framework_one.server.d_server.okhttp.model.notice.NoticeOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.GetAllNoticeOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;

import io.realm.NoticeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

public class Notice extends RealmObject implements Parcelable, NoticeRealmProxyInterface {

    private int id;
    private int user_id;
    private String system_type;
    private String system_id;
    private String product_code;
    private String title;
    private String body;
    private Date create_time;

    /**
     * No-argument constructor for Realm; the context injection happens only on a proxy subclass.
     */
    public Notice(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads back in the exact order writeToParcel writes. If the system_type read were dropped,
     * system_id would receive the system_type text and each later string field would shift by one.
     */
    protected Notice(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$user_id(in.readInt());
        realmSet$system_type(in.readString());
        realmSet$system_id(in.readString());
        realmSet$product_code(in.readString());
        realmSet$title(in.readString());
        realmSet$body(in.readString());
    }



    public int getId(){ return realmGet$id(); }
    public void setId(int id){ realmSet$id(id); };

    public int getUser_id(){ return realmGet$user_id(); }
    public void setUser_id(int user_id){ realmSet$user_id(user_id); };

    public String getSystem_type(){ return realmGet$system_type(); }
    public void setSystem_type(String system_type){ realmSet$system_type(system_type); };

    public String getSystem_id(){ return realmGet$system_id(); }
    public void setSystem_id(String system_id){ realmSet$system_id(system_id); };

    public String getProduct_code(){ return realmGet$product_code(); }
    public void setProduct_code(String product_code){ realmSet$product_code(product_code); };

    public String getTitle(){ return realmGet$title(); }
    public void setTitle(String title){ realmSet$title(title); };

    public String getBody(){ return realmGet$body(); }
    public void setBody(String body){ realmSet$body(body); };

    /**
     * create_time is set only directly or through Realm; the Parcel path leaves it null.
     */
    public Date getCreate_time(){ return realmGet$create_time(); }
    public void setCreate_time(Date create_time){ realmSet$create_time(create_time); };


    /**
     * Android looks up this public static CREATOR to rebuild Notice objects; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * Gets the shared OkHttpClient from Api and the Gson instance from GsonUtils, then sends a
     * GetAllNoticeOkhttpSpecification through a new NoticeOkhttpRepository and returns its result
     * list; what happens on a failed request is decided by the repository.
     */
    public static List<Notice> getAllNoticeFormServer(){
        // 取得即時資料
        OkHttpClient okHttpClient = Api.getClient();
        Gson gson = GsonUtils.getGson();
        // 拿到資料
        return new NoticeOkhttpRepository(okHttpClient, gson)
                        .request(new GetAllNoticeOkhttpSpecification())
                        .getResult();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints and then five strings; keep this order in step with Notice(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$user_id());
        dest.writeString(realmGet$system_type());
        dest.writeString(realmGet$system_id());
        dest.writeString(realmGet$product_code());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$body());
    }

    /**
     * The realmGet$/realmSet$ methods implement NoticeRealmProxyInterface and are the only code
     * that touches the fields directly.
     */
    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public Date realmGet$create_time() {
        return create_time;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$product_code() {
        return product_code;
    }

    @Override
    public String realmGet$system_id() {
        return system_id;
    }

    @Override
    public String realmGet$system_type() {
        return system_type;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$create_time(Date create_time) {
        this.create_time = create_time;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$product_code(String product_code) {
        this.product_code = product_code;
    }

    @Override
    public void realmSet$system_id(String system_id) {
        this.system_id = system_id;
    }

    @Override
    public void realmSet$system_type(String system_type) {
        this.system_type = system_type;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }
}
