/*
 * Shows a form for creating a new calendar event or viewing and editing an existing one, then
 * sends it to the server and stores the returned event in Realm. A newInstance overload puts
 * either an event id or a clicked date into the arguments, and onCreate turns that into an
 * unmanaged event copy or a date. onCreateView binds the views, wires the listeners, fills the
 * defaults and requests the work-nature list. Picking a company loads its contacts from Realm and
 * fetches its factories, and the server replies arrive in onSuccess. The save button collects ids,
 * checks the required fields and calls createEvent or editEvent. umSelectedEvent, check_in and
 * arrSelectedJoinUsers are shared by all of these steps, and arrSelectedJoinUsers is kept in step
 * with the chips in hScrollJoinUsersContainer.
 */
package doit.com.servicesky.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import doit.com.framework_one.model.LovWorkNature;
import doit.com.framework_one.model.Translation;
import doit.com.servicesky.CheckinObject;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.CalendarFactory;
import doit.com.servicesky.api.model.FactoryContact;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RealmString;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.api.model.ServiceUser;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.CustomSpinnerWithSearch;
import doit.com.servicesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.servicesky.custom_views.TextviewTimeChooser;
import doit.com.servicesky.dialogs.DialogNewCompany;
import doit.com.servicesky.dialogs.DialogNewContact;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.utils.Utils;
import doit.com.servicesky.utils.dateMethod;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Implements Api.OnApiRequestListener, so every request this screen starts reports back to
 * onSuccess or onFail on this same instance.
 */
public class FragmentCalendarNewOrEdit extends ParentFragment implements Api.OnApiRequestListener {

    /**
     * Fully qualified class name, returned by getCustomTag.
     */
    public static final String TAG = FragmentCalendarNewOrEdit.class.getName();

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Only the event's id is passed on; putLong in the Long overload unboxes it, so an event whose
     * id is null throws NullPointerException here.
     */
    public static FragmentCalendarNewOrEdit newInstance(CalendarEvent unumanagedEvent) {
        return newInstance(unumanagedEvent.getId());
    }

    /**
     * The presence of the "event" key is what onCreate uses to choose edit mode over new-event
     * mode.
     */
    public static FragmentCalendarNewOrEdit newInstance(Long eventId) {
        FragmentCalendarNewOrEdit fragment = new FragmentCalendarNewOrEdit();
        Bundle bundle = new Bundle();
        bundle.putLong("event", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for a new event; onCreateView sets the default start and end times from the start of
     * this day.
     */
    public static FragmentCalendarNewOrEdit newInstance(LocalDate clickedDate) {
        FragmentCalendarNewOrEdit fragment = new FragmentCalendarNewOrEdit();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", clickedDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    TextView tvTitle, tvActionType;
    ImageButton btSave;
    CheckBox cbEdit;
    CheckBox cbAllDay;
    TextviewTimeChooser tcStartTime, tcEndTime;
    EditText etSubject;
    CustomSpinnerWithSearchRealm csCompany, csFactoryArea, csContact;
    CustomSpinnerWithSearch csWorkNature;
    LinearLayout hScrollJoinUsersContainer;
    EditText etNote;
    ImageButton btNewCompany, btNewContact;
    ProgressBar pbLoading;
    ImageView ivLocation, ivUnlocation, ivNolocation;
    TextView tvStartTran, tvEndTran, tvCreator, tvCompany, tvFactoryArea, tvContact,
            tvWorkNatureTran, tvJoinTran, tvNotesTran, tvSubject;
    /**
     * Location check-in string sent with both createEvent and editEvent; it starts empty, is
     * loaded from the edited event in onCreateView and is replaced by the CheckinObject callback.
     */
    String check_in = "";


    /**
     * Unmanaged copy of the event being edited. Null means new-event mode, and most listeners
     * branch on that. After a successful save it is replaced by the server's copy.
     */
    CalendarEvent umSelectedEvent;
    /**
     * Set only in new-event mode, where onCreateView dereferences it, so arguments without either
     * key fail there.
     */
    LocalDate clickedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The "event" key wins when both keys are present; getArguments must be non-null, so the
        // fragment has to be built through a newInstance overload.
        if (args.containsKey("event")) {
            umSelectedEvent = CalendarEvent.getUnManagedEvent(realm, args.getLong("event"));
        } else {
            clickedDate = (LocalDate) args.getSerializable("date");
        }
        // Created once per fragment instance; setDefaults clears and refills it rather than
        // replacing it.
        arrSelectedJoinUsers = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_new_or_edit2, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvActionType = (TextView) view.findViewById(R.id.tvActionType);
        ivLocation = (ImageView) view.findViewById(R.id.iv_location);
        ivUnlocation = (ImageView) view.findViewById(R.id.iv_unlocation);
        ivNolocation = (ImageView) view.findViewById(R.id.iv_nolocation);
        cbEdit = (CheckBox) view.findViewById(R.id.cbEdit);
        btSave = (ImageButton) view.findViewById(R.id.btSave);



        // The save listener only fires after onCreateView has returned, so the views it reads,
        // including those bound further down, are set by then.
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isAllDay = cbAllDay.isChecked();
                DateTime startTime = tcStartTime.getSelectedDateTime();
                DateTime endTime = tcEndTime.getSelectedDateTime();
                String subject = etSubject.getText().toString();
                String note = etNote.getText().toString();

                // Ids start from the edited event because setDefaults puts plain name strings into
                // the spinners. A spinner still holding a string keeps the stored id, and only a
                // model object overrides it. For example, editing an event with company_id 5 and
                // an untouched company spinner sends 5.
                Long work_natrue_id = null, company_id = null, factory_id = null, contact_id = null;
                if (umSelectedEvent != null) {
                    company_id = umSelectedEvent.getCompany_id();
                    factory_id = umSelectedEvent.getFactory_id();
                    contact_id = umSelectedEvent.getContact_id();
                    work_natrue_id = umSelectedEvent.getWork_nature_id();
                }

                if (csCompany.getSelection() instanceof ServiceCompany)
                    company_id = ((ServiceCompany)csCompany.getSelection()).getId();
                if (csFactoryArea.getSelection() instanceof CalendarFactory)
                    factory_id = ((CalendarFactory)csFactoryArea.getSelection()).getFactory_id();


                // A contact can come from the company list (ServiceContact) or from a factory's
                // list (FactoryContact); both end up in contact_id.
                if (csContact.getSelection() instanceof ServiceContact)
                    contact_id = ((ServiceContact)csContact.getSelection()).getId();
                else if (csContact.getSelection() instanceof FactoryContact)
                    contact_id = ((FactoryContact)csContact.getSelection()).getId();

                // The work-nature key is parsed into a Long; a key that is not a decimal number
                // makes Long.valueOf throw NumberFormatException.
                if (csWorkNature.getSelection() instanceof LovWorkNature)
                    work_natrue_id = Long.valueOf(((LovWorkNature)csWorkNature.getSelection()).getKey());


                // Invited users are sent as string ids in the order they were added.
                String joinUserIds[] = new String[arrSelectedJoinUsers.size()];
                for (int i = 0; i < arrSelectedJoinUsers.size(); i++)
                    joinUserIds[i] = String.valueOf(arrSelectedJoinUsers.get(i).getId());


                // The non-short-circuit |= runs every check, so each empty required field is
                // highlighted, not only the first. Factory id and note are not checked and may be
                // null or empty.
                boolean err = false;
                err |= checkIfFieldIsNullAndWarn(work_natrue_id, csWorkNature);
                err |= checkIfFieldIsNullAndWarn(contact_id, csContact);
                err |= checkIfFieldIsNullAndWarn(company_id, csCompany);
                err |= checkIfFieldIsNullAndWarn(startTime, tcStartTime);
                err |= checkIfFieldIsNullAndWarn(endTime, tcEndTime);
                err |= checkIfFieldIsNullAndWarn(subject, etSubject);
                if (err) {
                    // err happen warn user scroll screen
                    Toast.makeText(getContext(), TranslationV1.getTranslation(TranslationV1.Key.Required_228), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A null event means create, which passes the all-day flag as 1 or 0. Otherwise
                // the existing id is edited.
                if (umSelectedEvent == null) {
                    Api.createEvent(isAllDay? 1 : 0, startTime, endTime, subject, company_id, contact_id, factory_id, joinUserIds, note,
                    work_natrue_id, check_in, dateMethod.getDateTime(), FragmentCalendarNewOrEdit.this);
                } else {
                    Api.editEvent(umSelectedEvent.getId(), startTime, endTime, work_natrue_id, isAllDay? 1 : 0, subject, company_id, contact_id, factory_id, joinUserIds, note, check_in, dateMethod.getDateTime(), FragmentCalendarNewOrEdit.this);
                }

                // The form stays locked and the progress bar shows until onSuccess or onFail hides
                // it.
                setEditMode(false);
                pbLoading.setVisibility(View.VISIBLE);
            }
        });



        tvStartTran = (TextView) view.findViewById(R.id.tvStartTran);
        tvEndTran = (TextView) view.findViewById(R.id.tvEndTran);
        tvCreator = (TextView) view.findViewById(R.id.tvCreator);
        cbAllDay = (CheckBox) view.findViewById(R.id.cbAllDay);
        tcStartTime = (TextviewTimeChooser) view.findViewById(R.id.tcStartTime);
        tcEndTime = (TextviewTimeChooser) view.findViewById(R.id.tcEndTime);
        tvSubject = (TextView) view.findViewById(R.id.tvSubject);
        etSubject = (EditText) view.findViewById(R.id.etSubject);
        tvCompany = (TextView) view.findViewById(R.id.tvCompany);
        csCompany = (CustomSpinnerWithSearchRealm) view.findViewById(R.id.csCompany);
        tvFactoryArea = (TextView) view.findViewById(R.id.tvFactoryArea);
        csFactoryArea = (CustomSpinnerWithSearchRealm) view.findViewById(R.id.csFactoryArea);
        btNewCompany = (ImageButton) view.findViewById(R.id.btNewCompany);
        // After a company is created, it is looked up by its new id, selected, and passed through
        // the same listener a manual pick uses, so factories and contacts refresh the same way.
        btNewCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogNewCompany.showCreateNewCompany(getChildFragmentManager(), new DialogNewCompany.OnDialogDialogNewCompanyListener() {
                    @Override
                    public void onCompanyCreated(long newCompanyId) {
                        ServiceCompany company = ServiceCompany.getCompanyByID(newCompanyId);
                        csCompany.setSelection(company);
                        onCompanyItemClickListener.onItemClickListener(company);
                    }
                });
            }
        });
        tvContact = (TextView) view.findViewById(R.id.tvContact);
        csContact = (CustomSpinnerWithSearchRealm) view.findViewById(R.id.csContact);
        btNewContact = (ImageButton) view.findViewById(R.id.btNewContact);
        btNewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new contact needs a company. The company spinner's object is used first, then
                // the edited event's company. In new-event mode with no company picked, a toast is
                // shown and the dialog is not opened.
                final String companyName;
                final Long companyId;
                if (csCompany.getSelection() instanceof ServiceCompany) {
                    ServiceCompany company = ((ServiceCompany)csCompany.getSelection());
                    companyName = company.getName();
                    companyId = company.getId();
                } else {
                    // no company picked: fall back to the edited event's company, if there is one
                    if (umSelectedEvent == null) {
                        Toast.makeText(getContext(), "Select a company before create contact", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    companyName = umSelectedEvent.getCompany_name();
                    companyId = umSelectedEvent.getCompany_id();
                }
                // 0 is sent when no CalendarFactory is selected, the same id the factory listener
                // treats as "use the company's own contacts".
                final Long factoryId = !(csFactoryArea.getSelection() instanceof CalendarFactory) ? 0: ((CalendarFactory)csFactoryArea.getSelection()).getFactory_id();
                DialogNewContact.showNewInstance(getChildFragmentManager(), companyId, companyName, factoryId, new DialogNewContact.OnDialogNewContactListener() {
                    @Override
                    public void onContactCreated(long newServiceContactId) {
                        ServiceContact contact = ServiceContact.getContactByID(newServiceContactId);

                        // update new list for contact
                        RealmResults<ServiceContact> contacts = ServiceContact.getAllContactFromCompany(realm, companyId);
                        csContact.updataData(contacts, "name");
                        csContact.setSelection(contact);
                    }

                    @Override
                    public void onFactoryContactCreated(long newFactoryContactId) {
                        CalendarFactory workingFactory = (CalendarFactory) csFactoryArea.getSelection();
                        FactoryContact contact = FactoryContact.getFactoryContactById(newFactoryContactId);

                        // update new list for contact
                        csContact.updataData(workingFactory.getContactRealmList().where().findAll(), "name");
                        csContact.setSelection(contact);
                    }
                });
            }
        });
        tvWorkNatureTran = (TextView) view.findViewById(R.id.tvWorkNatureTran);
        csWorkNature = (CustomSpinnerWithSearch) view.findViewById(R.id.csWorkNature);
        tvJoinTran = (TextView) view.findViewById(R.id.tvJoinTran);

        // no "select all" header for calendar events
        csWorkNature.removeHeaderAll();

        hScrollJoinUsersContainer = (LinearLayout) view.findViewById(R.id.hScrollJoinUsersContainer);
        // Opens a popup under the chip container listing users who can still be invited.
        hScrollJoinUsersContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final ListView popupList = (ListView) inflater1.inflate(R.layout.popup_listview, null);

                final ArrayList<ServiceUser> arrUsersPopUp = new ArrayList<>();
                // The creator is left out of the list: the logged-in user for a new event, the
                // event's stored creator for an edit.
                long creatorId;
                if (umSelectedEvent == null)
                    creatorId = Login.getLogin().getUser_id();
                else
                    creatorId = umSelectedEvent.getCreator_id();

                for (ServiceUser user : ServiceUser.getAll(realm)) {
                    // A user is offered only when not already in arrSelectedJoinUsers and not the
                    // creator.
                    boolean isUserSelected = !arrSelectedJoinUsers.contains(user);
                    boolean isUserIsNotCreaterUser = user.getId() != creatorId;
                    if (isUserIsNotCreaterUser & isUserSelected)
                        arrUsersPopUp.add(user);
                }
                // With nobody left to offer, a toast is shown and no popup opens.
                if (arrUsersPopUp.size() == 0) {
                    Toast.makeText(getContext(), "No users", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayAdapter<ServiceUser> adapter = new ArrayAdapter<>(getContext(), R.layout.popup_listview_joinusers_row, arrUsersPopUp);
                popupList.setAdapter(adapter);

                // Focusable with a background drawable, so a touch outside the popup dismisses it.
                final PopupWindow popupWindow = new PopupWindow(getContext());
                popupWindow.setContentView(popupList);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                // The popup is placed at the container's global left and bottom edges and given
                // the container's width, so it drops straight below it.
                Rect location = new Rect();
                hScrollJoinUsersContainer.getGlobalVisibleRect(location);
                popupWindow.setWidth(hScrollJoinUsersContainer.getWidth());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(hScrollJoinUsersContainer, Gravity.NO_GRAVITY, location.left, location.bottom);

                // The row index maps to arrUsersPopUp because the adapter was built over that
                // list. Adding the chip and the user together keeps the list and the container's
                // children in step.
                popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ServiceUser user = arrUsersPopUp.get(i);
                        TextView tv = getNewTextJoinUser(user);
                        hScrollJoinUsersContainer.addView(tv);
                        arrSelectedJoinUsers.add(user);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        tvNotesTran = (TextView) view.findViewById(R.id.tvNotesTran);
        etNote = (EditText) view.findViewById(R.id.etNote);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);


        tcStartTime.setShowTime(true);
        tcEndTime.setShowTime(true);

        // When unchecked (the "Cancel" state), setDefaults first restores the stored event values,
        // throwing away edits, and then the form is locked; when checked, the form is unlocked.
        cbEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cbEdit.isChecked()) setDefaults();
                setEditMode(cbEdit.isChecked());
            }
        });
        // All-day only disables the time choosers; their selected times are still read and sent on
        // save.
        cbAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn){
                    tcStartTime.setEnabled(false);
                    tcEndTime.setEnabled(false);
                } else {
                    tcStartTime.setEnabled(true);
                    tcEndTime.setEnabled(true);
                }
            }
        });


        // set default
        // clicked new event
        if (umSelectedEvent == null) {
            // New-event defaults: for a clicked day D, start is D at 00:00 and end is D at 01:00,
            // and the creator is the active login's name.
            Login login = Login.getByIsActivity(realm);
            tvActionType.setText(TranslationV1.getTranslation(TranslationV1.Key.New_Event_233));
            tcStartTime.setSelectedTime(clickedDate.toDateTimeAtStartOfDay());
            tcEndTime.setSelectedTime(clickedDate.toDateTimeAtStartOfDay().plusHours(1));
            tvCreator.setText(login.getName());
        } else {
            // Edit mode shows the edit checkbox, fills the form from the event, and starts locked.
            tvActionType.setText(TranslationV1.getTranslation(TranslationV1.Key.Edit_77));
            cbEdit.setVisibility(View.VISIBLE);
            setDefaults();
            setEditMode(false);
        }

        // get infomation
        Api.getListOfValue("WorkNature", "4", "1", Settings.getSettings().getCurrentUILocaleString(), this);


        // The company spinner is fed from Realm. The listeners are attached after the defaults
        // above are filled.
        csCompany.updataData(ServiceCompany.getAllAsync(realm), "name");
        tcStartTime.setOnTimeChooseListener(onStartTimeChooseListener);
        csCompany.setOnItemClickListener(onCompanyItemClickListener);
        csFactoryArea.setOnItemClickListener(onFactoryItemClickListener);

        // The "no location" icon shows only while cbEdit is still INVISIBLE; only edit mode sets
        // cbEdit VISIBLE in this method.
        ivNolocation.setVisibility(cbEdit.getVisibility() == View.INVISIBLE? View.VISIBLE: View.GONE);
        // A new event, or one without a check-in, starts with an empty string. event_id is -1 when
        // there is no stored id.
        check_in = umSelectedEvent != null && umSelectedEvent.getCheck_in() != null? umSelectedEvent.getCheck_in(): "";
        long event_id = umSelectedEvent != null && umSelectedEvent.getId() != null? umSelectedEvent.getId(): -1;
        new CheckinObject().setLocationObjectEvent(getContext(), cbEdit, ivLocation, check_in);
        // The callback stores the new check-in value, which the next save sends.
        new CheckinObject().setUnlocationObjectEvent(getContext(), getFragmentManager(), cbEdit, ivLocation, ivUnlocation, event_id, check_in, new CheckinObject.OnClickListener() {
            @Override
            public void onReturn(String checkin) {
                check_in = checkin;
            }
        });
        return view;
    }

    /**
     * Locks or unlocks the whole form. Disabled views do not deliver clicks, so the chip
     * container's popup and the chips' remove action only work while editing.
     */
    private void setEditMode(boolean isEdit) {
        if (isEdit) {
            // In edit mode the checkbox becomes a "Cancel" label with no icon; otherwise it shows
            // only the edit icon.
            cbEdit.setText("Cancel");
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btSave.setEnabled(true);
            btNewCompany.setVisibility(View.VISIBLE);
            btNewContact.setVisibility(View.VISIBLE);
        } else {
            cbEdit.setText(null);
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_edit, 0, 0, 0);
            btSave.setEnabled(false);
            // INVISIBLE rather than GONE keeps the space these buttons take, so the layout does
            // not shift when toggling.
            btNewCompany.setVisibility(View.INVISIBLE);
            btNewContact.setVisibility(View.INVISIBLE);

        }

        cbAllDay.setEnabled(isEdit);
        // The time choosers are enabled only when editing and not all-day, which matches the
        // all-day listener.
        tcStartTime.setEnabled(isEdit && !cbAllDay.isChecked());
        tcEndTime.setEnabled(isEdit && !cbAllDay.isChecked());
        etSubject.setEnabled(isEdit);
        csCompany.setEnabled(isEdit);
        csFactoryArea.setEnabled(isEdit);
        csContact.setEnabled(isEdit);
        csWorkNature.setEnabled(isEdit);
        hScrollJoinUsersContainer.setEnabled(isEdit);
        etNote.setEnabled(isEdit);
        for (int i = 0; i < hScrollJoinUsersContainer.getChildCount(); i++)
            hScrollJoinUsersContainer.getChildAt(i).setEnabled(isEdit);

    }


    /**
     * Clicking a chip removes that user. The chip is found again by its ServiceUser tag, and both
     * the chip and the list entry are removed.
     */
    private View.OnClickListener userTextviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ServiceUser user = (ServiceUser) view.getTag();
            TextView tv = (TextView) hScrollJoinUsersContainer.findViewWithTag(user);
            hScrollJoinUsersContainer.removeView(tv);
            arrSelectedJoinUsers.remove(user);
        }
    };
    /**
     * Users to invite. Each entry has one chip in hScrollJoinUsersContainer whose tag is that
     * user.
     */
    ArrayList<ServiceUser> arrSelectedJoinUsers;
    /**
     * Changing the start moves the end to two hours after it, for example a 09:00 start gives an
     * 11:00 end. This is unlike the one-hour gap used for new-event defaults.
     */
    TextviewTimeChooser.TimeChooseListener onStartTimeChooseListener = new TextviewTimeChooser.TimeChooseListener() {
        @Override
        public void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime newTime) {
            // A cancelled date dialog reports null: the start stays empty and the end as it is.
            if (newTime == null) return;
            //default plus 2 hours
            DateTime newend = newTime.plusHours(2);
            tcEndTime.setSelectedTime(newend);
        }
    };
    /**
     * A company pick clears the factory and contact selections and loads that company's contacts
     * from Realm. It then asks the server for the company's factories, which onSuccess puts into
     * the factory spinner.
     */
    CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener onCompanyItemClickListener = new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
        @Override
        public void onItemClickListener(Object object) {
            ServiceCompany company = (ServiceCompany)object;

            // get contact from database and get factory from server
            csFactoryArea.setSelection(null);

            RealmResults<ServiceContact> contacts = ServiceContact.getAllContactFromCompany(realm, company.getId());
            csContact.updataData(contacts, "name");
            csContact.setSelection(null);
            Api.getFactory(company.getId(), FragmentCalendarNewOrEdit.this);

        }
    };


    /**
     * Factory id 0 is the blank entry onSuccess puts first, and it means the company's own
     * contacts. Any other factory supplies its own contact list. The contact selection is cleared
     * either way.
     */
    CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener onFactoryItemClickListener = new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
        @Override
        public void onItemClickListener(Object object) {
            CalendarFactory factory = (CalendarFactory)object;
            if (factory.getFactory_id() == 0) {
                // get long from model because didnt select, if selected, company id is Company object
                Long company_id = csCompany.getSelection() instanceof String
                        ? umSelectedEvent.getCompany_id() : ((ServiceCompany)csCompany.getSelection()).getId();

                csContact.updataData(ServiceContact.getAllContactFromCompany(realm, company_id), "name");
            } else
                csContact.updataData(factory.getContactRealmList().where().findAll(), "name");
            csContact.setSelection(null);
        }
    };




    /**
     * Requires umSelectedEvent to be non-null and is only called on edit paths. Spinners receive
     * name strings rather than model objects, which is why save falls back to the stored ids and
     * onSuccess resolves a string factory selection by id.
     */
    public void setDefaults() {
        if (umSelectedEvent.getDate().getAll_day() == 1)
            cbAllDay.setChecked(true);
        else
            cbAllDay.setChecked(false);

        tcStartTime.setSelectedTime(umSelectedEvent.getDate().getFrom_time());
        tcEndTime.setSelectedTime(umSelectedEvent.getDate().getTo_time());
        etSubject.setText(umSelectedEvent.getSubject());
        csCompany.setSelection(umSelectedEvent.getCompany_name());
        csFactoryArea.setSelection(umSelectedEvent.getFactory_name());
        csContact.setSelection(umSelectedEvent.getContact_name());
        csWorkNature.setSelection(umSelectedEvent.getWork_nature_name());
        etNote.setText(umSelectedEvent.getNote());
        tvCreator.setText(umSelectedEvent.getUser_name());
        ServiceCompany company = ServiceCompany.getCompanyByID(umSelectedEvent.getCompany_id());
        if (company != null) {
            // A stored factory id of 0 loads the company's contacts straight from Realm. Any other
            // value, null included, fetches factories from the server, and onSuccess then loads
            // that factory's contacts.
            if (umSelectedEvent.getFactory_id() != null && umSelectedEvent.getFactory_id() == 0) {
                // get from database
                csContact.updataData(ServiceContact.getAllContactFromCompany(realm, company.getId()), "name");
            } else
                // get factory request from api
                Api.getFactory(company.getId(), this);
        } else {
            // With the company not found locally, both the contact list and the factory list are
            // emptied.
            csContact.updataData(null);
            csFactoryArea.updataData(null);
        }


        // USERS JOIN
        hScrollJoinUsersContainer.removeAllViews();
        arrSelectedJoinUsers.clear();
        // Invited ids are stored as strings. One that does not parse stays -1, and only ids that
        // resolve to a user get a chip.
        for (RealmString str : umSelectedEvent.getInvited()) {
            long user_id = -1;
            try {
                user_id = Long.valueOf(str.getVal());
            } catch (Exception ex)
            {}
            ServiceUser user = ServiceUser.getUserByID(user_id);
            if (user != null) {
                TextView tv = getNewTextJoinUser(user);
                hScrollJoinUsersContainer.addView(tv);
                arrSelectedJoinUsers.add(user);
            }
        }

    }

    /**
     * Inflated against the container but not attached, so it gets the container's layout params
     * and the caller adds it. The user tag is what the remove listener looks for.
     */
    private TextView getNewTextJoinUser(ServiceUser user) {
        TextView tv = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_calendar_joinusers_textview, hScrollJoinUsersContainer, false);
        tv.setText(user.getName());
        tv.setTag(user);
        tv.setOnClickListener(userTextviewClickListener);
        return tv;
    }

    /**
     * Labels, hints and the action title are reapplied from translations on every resume. Only
     * subject, work nature, company and contact get the "required" hint.
     */
    @Override
    public void onResume() {
        super.onResume();

        tvTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Calendar_54));
        cbAllDay.setText(TranslationV1.getTranslation(TranslationV1.Key.AllDay_8));
        tvStartTran.setText(TranslationV1.getTranslation(TranslationV1.Key.Start_Time_17));
        tvEndTran.setText(TranslationV1.getTranslation(TranslationV1.Key.End_Time_10));
        tvSubject.setText(TranslationV1.getTranslation(TranslationV1.Key._417));
        tvCompany.setText(TranslationV1.getTranslation(TranslationV1.Key.Company_Name_22));
        tvFactoryArea.setText(TranslationV1.getTranslation(TranslationV1.Key.Factory_368));
        tvContact.setText(Translation.getTranslationByIdFromDatabase(33));
        tvWorkNatureTran.setText(TranslationV1.getTranslation(TranslationV1.Key.Work_Nature_124));
        tvJoinTran.setText(TranslationV1.getTranslation(TranslationV1.Key.Join_13));
        tvNotesTran.setText(TranslationV1.getTranslation(TranslationV1.Key._68));
        if (umSelectedEvent == null)
            tvActionType.setText(TranslationV1.getTranslation(TranslationV1.Key.New_Event_233));
        else
            tvActionType.setText(TranslationV1.getTranslation(TranslationV1.Key.Edit_77));
        etSubject.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        csWorkNature.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        csCompany.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        csContact.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Create and edit replies are an array, and only the first event is taken. It is written
     * through a separate default Realm instance that is closed straight away. A created event
     * switches the header to edit before the screen is left with onBackPressed.
     */
    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String json) {
        if (request == Api.REQUEST.CALENDAR_CREATE_EVENT
                || request == Api.REQUEST.CALENDAR_EDIT_EVENT) {
            umSelectedEvent = (CalendarEvent) Utils.fromGson(json, CalendarEvent[].class).get(0);

            // update to database and then leave the screen
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(umSelectedEvent);
            realm.commitTransaction();
            realm.close();

            if (request == Api.REQUEST.CALENDAR_CREATE_EVENT) {
                tvActionType.setText(TranslationV1.getTranslation(TranslationV1.Key.Edit_77));
                cbEdit.setVisibility(View.VISIBLE);
            }
            getActivity().onBackPressed();
        } else if (request == Api.REQUEST.SYSTEM_CUSTOMER_FACTORY_GET) {
            // copy to realm
            realm.beginTransaction();
            List<CalendarFactory> factoryList = Utils.getGson().fromJson(json, new TypeToken<List<CalendarFactory>>(){}.getType());

            // add new item into list 0 mean select ServiceContact
            if (factoryList.size() > 0)
                factoryList.add(0, new CalendarFactory());

            realm.delete(CalendarFactory.class);
            realm.copyToRealmOrUpdate(factoryList);
            realm.commitTransaction();

            csFactoryArea.updataData(CalendarFactory.getAllFactory());

            // select item if have selecting factory
            if (csFactoryArea.getSelection() != null) {
                CalendarFactory cf;
                if (csFactoryArea.getSelection() instanceof String)
                    cf = CalendarFactory.getFactoryByFactoryId(umSelectedEvent.getFactory_id()).get(0);
                else
                    cf = (CalendarFactory) csFactoryArea.getSelection();
                csFactoryArea.setSelection(cf);

                // need get contact from factory
                csContact.updataData(cf.getContactRealmList().where().findAll());
            }

        } else if (request == Api.REQUEST.GET_LOV) {
            // Only the reply to the work-nature request started in onCreateView is handled here.
            if (tag instanceof String && (String)tag == "WorkNature") {
                List<LovWorkNature> works = Utils.getGson().fromJson(json, new TypeToken<List<LovWorkNature>>() {}.getType());
                csWorkNature.updateData(works);

            }
        }



        // Runs after every successful reply of any type, hiding the spinner shown by save.
        pbLoading.setVisibility(View.INVISIBLE);


    }

    /**
     * Login or session errors send the user to the launcher. Other errors show a toast and hide
     * the progress bar. Only a failed create unlocks the form again, so after a failed edit the
     * form stays locked until the edit checkbox is used.
     */
    @Override
    public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        if (error == Api.Error.NOT_LOGGED_IN || error == Api.Error.SESSION_EXPIRED)
            backToLogin();
        else {
            Toast.makeText(getContext(), "Error, please try again later", Toast.LENGTH_SHORT).show();
            if (request == Api.REQUEST.CALENDAR_CREATE_EVENT)
                setEditMode(true);
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives the view a red outline for 3000 ms, then puts back the background saved before the
     * change. requestChildFocus asks the parent to bring the view into view, and it assumes the
     * view has a parent.
     */
    private void moveScrollToViewAndWarn(final View view) {
        final Drawable oldBackground = view.getBackground();
        view.setBackgroundResource(R.drawable.background_red_stroke_round);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setBackground(oldBackground);
            }
        }, 3000);
        view.getParent().requestChildFocus(view, view);
    }


    /**
     * True for null or a zero-length string. A string of one space has length 1 and passes, and
     * any other non-null object passes.
     */
    private boolean checkIfFieldIsNullAndWarn(Object field, View view) {
        if ((field instanceof String && ((String)field).length() <= 0) || field == null) {
            // field is empty: scroll to it and warn
            moveScrollToViewAndWarn(view);
            return true;
        }
        return false;
    }


    /**
     * Starts the launcher activity and finishes the current activity, leaving this screen.
     */
    public void backToLogin() {
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

}
