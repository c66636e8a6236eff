/*
 * Callbacks receiving the newly created contact with the company and factory ids used.
 */
package doit.com.framework_one.mvp.create_contact;

import doit.com.framework_one.model.Contact;

public interface OnCreateContactDialogListener {
    void onCompanyContactCreated(int companyId, Contact contact);
    void onFactoryContactCreated(int companyId, int factoryId, Contact contact);
}
