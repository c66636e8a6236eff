/*
 * Declares a realmGet$/realmSet$ pair for each persisted field of a calendar event, so code
 * holding the model cast to this interface can read and write every field by the same names. Ids
 * and foreign keys use boxed Long and can therefore be null, while isRequestDelete is a primitive
 * boolean with no null state.
 */
package io.realm;

import doit.com.servicesky.api.model.CalendarDate;
import doit.com.servicesky.api.model.CalendarRepeat;
import doit.com.servicesky.api.model.RealmString;

public interface CalendarEventRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    /**
     * date and repeat refer to single CalendarDate and CalendarRepeat objects rather than plain
     * values.
     */
    public CalendarDate realmGet$date();
    public void realmSet$date(CalendarDate value);
    public Long realmGet$group();
    public void realmSet$group(Long value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public Long realmGet$company_id();
    public void realmSet$company_id(Long value);
    public Long realmGet$factory_id();
    public void realmSet$factory_id(Long value);
    public Long realmGet$creator_id();
    public void realmSet$creator_id(Long value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
    public String realmGet$group_name();
    public void realmSet$group_name(String value);
    public String realmGet$group_color_code();
    public void realmSet$group_color_code(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$check_in();
    public void realmSet$check_in(String value);
    public String realmGet$arrival_time();
    public void realmSet$arrival_time(String value);
    public String realmGet$work_logs();
    public void realmSet$work_logs(String value);
    public boolean realmGet$isRequestDelete();
    public void realmSet$isRequestDelete(boolean value);
    public Long realmGet$work_nature_id();
    public void realmSet$work_nature_id(Long value);
    public String realmGet$work_nature_name();
    public void realmSet$work_nature_name(String value);
    /**
     * invited is a RealmList of RealmString wrappers, one per entry, not a list of plain strings.
     */
    public RealmList<RealmString> realmGet$invited();
    public void realmSet$invited(RealmList<RealmString> value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
    public Long realmGet$contact_id();
    public void realmSet$contact_id(Long value);
    public CalendarRepeat realmGet$repeat();
    public void realmSet$repeat(CalendarRepeat value);
}
