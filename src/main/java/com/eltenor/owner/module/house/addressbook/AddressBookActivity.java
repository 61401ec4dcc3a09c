/*
 * Shows the device's phone contacts in a searchable list and returns the tapped one to the caller.
 * initViews connects the RecyclerView to an AddressBookListAdapter that shares the activity's
 * members list, hooks the title bar back icon, and sends every edit of the filter box to the
 * adapter's filter. initEvents then queries the contacts provider, appends to members and
 * refreshes the adapter. Tapping a row strips spaces from that contact's mobile, puts it in the
 * result intent under "addressBook" with result code 1002, and closes the screen.
 */
package com.eltenor.owner.module.house.addressbook;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityHouseAddressBook")
public class AddressBookActivity extends BaseActivity {
    @BindView(R.id.address_book_re)
    RecyclerView recyclerView;
    private TitleBarBuilder titleBar;
    /**
     * The adapter receives this same list instance in initViews, so the contacts appended in
     * initEvents show up after notifyDataSetChanged without handing over a new list.
     */
    private List<HouseMember> members = new ArrayList<>();
    private AddressBookListAdapter adapter;
    private RecycleViewDivider divider;
    @BindView(R.id.filter_edit)
    EditText filter_edit;

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_address_book);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        adapter = new AddressBookListAdapter();
        adapter.setMembers(members, this);
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_1dp);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
        // The back icon only finishes the activity, so no result is set on that path.
        titleBar.setLeftIcon(R.mipmap.back).setCenterText("通讯录").setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View v) {
                AddressBookActivity.this.finish();
            }
        }).setListeners();
        filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change reruns the filter over the full list, so deleting back to an empty
                // box shows all contacts again.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setItemClickListener(new AddressBookListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes displayedMembers, the filtered list, so the contact matches
                // the row shown. The spaces are removed on the shared object, so the list entry
                // changes too; for example "139 1234 5678" becomes "13912345678".
                adapter.displayedMembers.get(position).setMobile(adapter.displayedMembers.get(position).getMobile().replace(" ", ""));
                intent.putExtra("addressBook", adapter.displayedMembers.get(position));
                // The caller reads the picked contact from the "addressBook" extra that goes with
                // result code 1002.
                setResult(1002, intent);
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {
        ContentResolver cr = null;
        // Load the phone contacts, sorted by their sort key
        try {
            Uri ContactURI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            final String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;
            cr = getContentResolver();
            // The query returns one row per phone number, ordered by SORT_KEY_PRIMARY, so a
            // contact with two numbers appears twice in the list.
            Cursor cursor = cr.query(ContactURI, projection, null, null,
                    sortOrder);
            while (cursor.moveToNext()) {
                HouseMember h = new HouseMember();
                // Columns are looked up by their projection names: index 3 is NUMBER and index 0
                // is DISPLAY_NAME.
                h.setMobile(cursor.getString(cursor.getColumnIndex(projection[3])));
                h.setRealName(cursor.getString(cursor.getColumnIndex(projection[0])));
                h.setUrl(ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI);
                members.add(h);
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure, such as a SecurityException when contacts permission is missing, is
            // only printed, and members keeps whatever rows were already read.
            e.printStackTrace();
        }
        // This runs even after a failure, so the list shows any contacts read before it.
        adapter.notifyDataSetChanged();
    }
}
