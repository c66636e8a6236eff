/*
 * Realm object holding a product's price and delivery as free-form strings, with no primary key;
 * KmProductLangData.attributes references it and prints it through this toString.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class KmProductAttributes extends RealmObject {

    String price;
    String delivery;

    public KmProductAttributes()
    {}

    @Override
    public String toString()
    {
        return "KmProductAttributes{" +
                "price='" + price + '\'' +
                ", delivery='" + delivery + '\'' +
                '}';
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
