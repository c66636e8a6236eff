package doit.com.servicesky.messages_discuss;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.servicesky.ParentDialogFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessages;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Discuss comment
 * ++++++ NB: can comment many times ++++++++
 */

public class DialogDiscussMessages extends ParentDialogFragment implements Api.OnApiRequestListener {

    public static final String TAG = "doit.com.salesky.messages_discuss.DialogDiscussMessages";

    /**
     *  set variable listener, to get back result
     */
    private OnDiscussMessageDialogListener listener;
    Timer fetchDataTimer; // periodically fetches messages from server

    public interface OnDiscussMessageDialogListener {
        void onDiscussMessageCountChanged(int count);
    }

    String mId = null; //use for init online repair, need careful when init online repair

    RepairFormV1 mOnlineRepair;

    /**
     * set time notify data  auto change
     */
    private static int FETCH_MESSAGE_EVERY_MILLIS = 15 * 1000;

    ImageButton btClose; // button close dialog
    Button btSend; // click this button to send data to server follow api
    /**
     * listview view follow api
     */
    ListView lvMessages;
    EditText etComment; // comment write here --> when click button send (follow api add data to server)

    ArrayList<RealmObject> arrMessages;

    ListviewAdapterDiscussMessages adapterMessages; // listview adapter


    /**
     *  button onClick to send data to service
     */
    View.OnClickListener btSendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String comment = etComment.getText().toString(); //get comment

            if (comment.trim().equals("")) { // trim: loại bỏ khoang trang o truoc va sau
                etComment.setError(TranslationV1.getTranslation(TranslationV1.Key.Required_228)); //set lỗi khi đề trống ô nhập comment
                return;
            }

            Login loginActive = Login.getByIsActivity(realm); // get login active

            // Clear the input only after the blank check passed, so an empty entry keeps its error
            // marker; the text was already read into comment above.
            etComment.setText(null);

            realm.beginTransaction(); // bắt đầu chỉnh sửa dodu lieu realm

            RepairMessages repairMessage = RepairMessages.createLocalMessage(mOnlineRepair.getRepair_id(), loginActive, comment); // tao 1 đối tương repairmessage
            // copyToRealm returns the managed copy, so the ids sent to the server below are read
            // from the stored row.
            repairMessage = realm.copyToRealm(repairMessage);   // copr repair tu local sang realm de suwr dung

            realm.commitTransaction(); // ket thuc

            // The new message is listed at once as a local row, before the server confirms it;
            // onSuccess later swaps it for the server copy.
            updateData();  // refresh list

            // The local id goes out as the request key and comes back as key in onSuccess, where
            // it finds this local row to delete.
            Api.createRepairMessage(repairMessage.getId(), repairMessage.getRepair_id(), repairMessage.getDiscuss_content(), repairMessage.getUser_id(), DialogDiscussMessages.this);

            //after save, move list listview to bottom
            moveListToBottom();

        }
    };

    /**
     *
     * will call after each first initialized, will get the id, and find the value follow id in local or online. --> set to mOnlineRepair
     * @param fragmentManager
     * @param Id
     * @return
     */
    public static DialogDiscussMessages showNewInstance(FragmentManager fragmentManager, String Id) {
        Bundle parms = new Bundle();
        parms.putString("id", Id);
        DialogDiscussMessages dialog = new DialogDiscussMessages();
        dialog.setArguments(parms);
        dialog.show(fragmentManager, TAG);


        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // showNewInstance always puts "id" into the arguments.
        if (args.containsKey("id")) {
            mId = args.getString("id");
            Realm realm = Realm.getDefaultInstance();

            // The Realm copy is preferred; copyFromRealm detaches it so it stays usable after
            // realm.close() below. If neither source has the repair, mOnlineRepair stays null and
            // onResume dismisses the dialog.
            RepairFormV1 dbRepair = realm.where(RepairFormV1.class).equalTo("repair_id", mId).findFirst();

            if(dbRepair == null) {
                mOnlineRepair = DatabaseManager.readRepairForm(mId);
            } else if(dbRepair != null) {
                mOnlineRepair = realm.copyFromRealm(dbRepair);
            }


            realm.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_worklog_message, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // set mau

        btClose = (ImageButton) fragmentView.findViewById(R.id.btClose);
        btSend = (Button) fragmentView.findViewById(R.id.btSend);
        lvMessages = (ListView) fragmentView.findViewById(R.id.lvMessages);
        etComment = (EditText) fragmentView.findViewById(R.id.etComment);

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDiscussMessages.this.dismiss();
            }
        });

        btSend.setOnClickListener(btSendClickListener);

        arrMessages = new ArrayList<>();
        adapterMessages = new ListviewAdapterDiscussMessages(getContext(), arrMessages);
        lvMessages.setAdapter(adapterMessages);

        // With no repair the list stays empty; onResume then shows "Not Found" and closes the
        // dialog.
        if (mOnlineRepair != null) {
            updateData(); /// update data --> update entire dialog
            moveListToBottom();
        }
        return fragmentView;
    }

    /***
     * add data to listview, follow api
     */

    public void updateData() {
        // Also reached from API callbacks, which can arrive after the dialog was detached.
        if (!isAdded()) return;
        arrMessages.clear();
        arrMessages.addAll(RepairMessages.getMessages(mOnlineRepair.getRepair_id()));
        adapterMessages.notifyDataSetChanged();
    }

    public void setListener(OnDiscussMessageDialogListener listener) {
        this.listener = listener;
    }


    /***
     * Set design size for every resume
     */

    @Override
    public void onResume() {
        super.onResume();
        //set width, high

    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.95f);
    int width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(width, height);

        if (mOnlineRepair == null) {
            Toast.makeText(getContext(), "Not Found", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drop any earlier timer so a repeated onStart never leaves two polling timers running.
        if (fetchDataTimer != null) {
            fetchDataTimer.cancel();
            fetchDataTimer.purge();
            fetchDataTimer = null;
        }
        fetchDataTimer = new Timer();
        // The first fetch runs at once (delay 0), then every 15 000 ms on the Timer's own thread,
        // not the UI thread.
        fetchDataTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                Realm realm = Realm.getDefaultInstance();


                Api.getRepairMessages(DialogDiscussMessages.this);

                realm.close();
            }
        }, 0, FETCH_MESSAGE_EVERY_MILLIS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling runs only between onStart and onStop; onStart creates a fresh timer.
        if (fetchDataTimer != null) {
            fetchDataTimer.cancel();
            fetchDataTimer.purge();
            fetchDataTimer = null;
        }
    }


    /**
     *  each time complete event (complete event --->wait for server response and back data to client) will go throw this function to do next command
     * @param key     data send to server
     * @param request action done in server
     * @param content data response from server
     */
    @Override
    public void onSuccess(Object key, Api.REQUEST request, String content) {
        // only handle the response of a posted message

        if (request == Api.REQUEST.REPAIR_MESSAGES_POST) {
            // The server answers with a JSON array; only its first element is used.
            RepairMessages result = (RepairMessages) Utils.fromGson(content, RepairMessages[].class).get(0);

            realm.beginTransaction();

                if (result != null) { // have data

                    // delete local item that just created
                    RepairMessages localCopy = RepairMessages.getMessageById((Long) key);
                    if (localCopy != null) { // neu thay ton tai tren realm, thi xoa tren realm
                        // remove local item and replace it with server copy
                        localCopy.deleteFromRealm();
                    }


                    Log.i("MESSAGE", "get succes "+result.getId());

                }
                realm.copyToRealmOrUpdate(result);

            realm.commitTransaction();
            // The count written is arrMessages.size(), taken before updateData refreshes the list
            // at the end of this method.
            updateRepair();

            if (listener != null) {
                listener.onDiscussMessageCountChanged(arrMessages.size());
            }

        }

        // Responses to every request, including the periodic fetch, end here and reload the list
        // from Realm.
        updateData();
    }


    /**
     * update repair form -- set discuss count to the number of messages
     */


    private void updateRepair() {
        // Looked up by mId, the id the dialog was opened with. A form that is not in Realm is read
        // and saved through DatabaseManager instead; the count is stored as a string.
        RepairFormV1 dbRepair = realm.where(RepairFormV1.class).equalTo("repair_id", mId).findFirst();

        if (dbRepair == null) {
            dbRepair = DatabaseManager.readRepairForm(mId);
            dbRepair.setRepair_discuss_count(String.valueOf(arrMessages.size()));

            DatabaseManager.createOrUpdateRepairForm(dbRepair);
        } else {
            realm.beginTransaction();
            dbRepair.setRepair_discuss_count(String.valueOf(arrMessages.size()));;
            dbRepair = realm.copyToRealmOrUpdate(dbRepair);
            realm.commitTransaction();
        }
    }



    @Override
    public void onFail(Object key, Api.REQUEST request, Api.Error error) {

    }

    private void moveListToBottom() {
        // post defers the jump until the ListView has laid out the new rows; with an empty list
        // the index is -1.
        lvMessages.post(new Runnable() { // view.post: dua 1 doan code vao message queue va run doan code.
            @Override
            public void run() {
                lvMessages.setSelection(adapterMessages.getCount() - 1); // select last item
            }
        });
    }
}
