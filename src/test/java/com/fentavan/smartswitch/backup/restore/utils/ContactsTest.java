/*
 * Exercises PhoneBookUtils against the contacts provider registered for the test application. The
 * first test inserts a group and two merged contacts, one carrying every kind of detail, then
 * checks each reader: getContactModel, getCompleteContactDetails, mapCursorToLocalClass over the
 * ContactQuery listing, getCursorType and the version string. It ends by checking that a delete
 * leaves only the second contact. The second test swaps in a provider that records every cursor it
 * returns and checks that each one was closed. The helpers build contacts and turn numbers and
 * non-model details into strings that can be compared.
 */
package com.fentavan.smartswitch.backup.restore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.providers.PhoneDataProvider;
import com.fentavan.smartswitch.backup.restore.helpers.ContactQuery;
import com.fentavan.smartswitch.backup.restore.models.Address;
import com.fentavan.smartswitch.backup.restore.models.Contact;
import com.fentavan.smartswitch.backup.restore.models.ContactModel;
import com.fentavan.smartswitch.backup.restore.models.Email;
import com.fentavan.smartswitch.backup.restore.models.Event;
import com.fentavan.smartswitch.backup.restore.models.IM;
import com.fentavan.smartswitch.backup.restore.models.Organization;
import com.fentavan.smartswitch.backup.restore.models.PhoneNumberModel;
import com.fentavan.smartswitch.backup.restore.models.Relationship;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A merged contact inserted into the phone's contacts reads back with all its details
 * through every reader of PhoneBookUtils, and is gone once deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static PhoneNumberModel phone(String number, String type) {
        PhoneNumberModel phone = new PhoneNumberModel();
        phone.setPhoneNumber(number);
        phone.setPhoneType(type);
        return phone;
    }

    /** A contact of the given name and numbers, with no other details but its (empty) groups. */
    private static Contact contact(String name, PhoneNumberModel... phones) {
        ContactModel model = new ContactModel();
        model.setDisplayName(name);
        model.setPhoneNumberList(new ArrayList<>(Arrays.asList(phones)));
        Contact contact = new Contact();
        contact.setContactModel(model);
        contact.setGroups(new HashMap<>());
        return contact;
    }

    /**
     * Joins number and type into one string such as "5550100 Car", so a list comparison checks
     * both fields and their order.
     */
    private static List<String> numbers(List<PhoneNumberModel> phones) {
        List<String> numbers = new ArrayList<>();
        for (PhoneNumberModel phone : phones) {
            numbers.add(phone.getPhoneNumber() + " " + phone.getPhoneType());
        }
        return numbers;
    }

    /** Every detail except the ContactModel, as Gson writes it. */
    private static String details(Contact contact) {
        ContactModel model = contact.getContactModel();
        contact.setContactModel(null);
        String details = new Gson().toJson(contact);
        contact.setContactModel(model);
        return details;
    }

    /**
     * Uses the projection, selection and sort order that ContactQuery defines, so
     * mapCursorToLocalClass receives the columns it reads.
     */
    private Cursor contacts() {
        return context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                ContactQuery.Contacts.PROJECTION, ContactQuery.Contacts.SELECTION, null,
                ContactQuery.Contacts.SORT_ORDER);
    }

    private Contact ada(String groupId) {
        // The first and third numbers are the same number written two ways. The read-back expects
        // only "+442079460000 Mobile" and "5550100 Car": digits are normalised, the later
        // duplicate is dropped and the first type is kept.
        Contact ada = contact("Ada Lovelace", phone("00 44-20 7946 0000", "Mobile"), phone("555-0100", "Car"),
                phone("0044 20-7946-0000", "Home"));
        ada.setNote("Met at the museum");
        ada.setNickname("Ada");
        ada.setPhoneticName("AY-da");
        Organization organization = new Organization();
        organization.setOrganization("Analytical Engines");
        organization.setTitle("Programmer");
        ada.setOrganization(organization);
        Email home = new Email();
        home.setEmail("ada@example.org");
        home.setType("Home");
        Email lab = new Email();
        lab.setEmail("ada@lab.example.org");
        // "Lab" and "Tin can" are custom labels. The details comparison requires them to survive
        // the round trip unchanged.
        lab.setType("Lab");
        ada.setEmails(new ArrayList<>(Arrays.asList(home, lab)));
        IM skype = new IM();
        skype.setName("ada.skype");
        skype.setType("Skype");
        IM tin = new IM();
        tin.setName("ada@tin");
        tin.setType("Tin can");
        ada.setIms(new ArrayList<>(Arrays.asList(skype, tin)));
        ada.setWebsites(new ArrayList<>(Arrays.asList("https://example.org/ada")));
        Event birthday = new Event();
        birthday.setDate("1815-12-10");
        birthday.setType("Birthday");
        ada.setEvents(new ArrayList<>(Arrays.asList(birthday)));
        Relationship father = new Relationship();
        father.setName("Lord Byron");
        father.setType("Father");
        ada.setRelationships(new ArrayList<>(Arrays.asList(father)));
        Address address = new Address();
        address.setStreet("12 St James's Square");
        address.setPoBox("PO 1");
        address.setNeighborhood("St James's");
        address.setCity("London");
        address.setState("England");
        address.setZipCode("SW1Y 4JH");
        address.setType("Home");
        ada.setAddresses(new ArrayList<>(Arrays.asList(address)));
        // The map is keyed by the new group row's id, taken from the last path segment of the
        // insert URI, with the group title as the value, because details() compares groups too.
        ada.getGroups().put(groupId, "Family");
        return ada;
    }

    @Test
    public void mergedContactReadsBackWithItsDetailsAndIsGoneOnceDeleted() {
        ContentValues family = new ContentValues();
        family.put(ContactsContract.Groups.TITLE, "Family");
        Uri group = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, family);
        // Taken before any contact exists, to be compared after the inserts.
        String empty = PhoneBookUtils.getVersionOfAllContacts(context);

        Contact ada = ada(group.getLastPathSegment());
        PhoneBookUtils.insertMergedContact(ada, context);
        // The second contact gives the listing two rows, so the sort by name can be checked.
        PhoneBookUtils.insertMergedContact(contact("Charles Babbage", phone("555 0199", "Work")), context);

        // The ids the insert read back lead to the new contact and its numbers, normalised, once each.
        int id = ada.getContactModel().getId();
        // The id comes from ada's own model, which insertMergedContact filled with the new contact
        // and raw contact ids.
        ContactModel model = PhoneBookUtils.getContactModel(id, context);
        assertEquals("Ada Lovelace", model.getDisplayName());
        assertEquals(ada.getContactModel().getRawContactId(), model.getRawContactId());
        assertEquals(Arrays.asList("+442079460000 Mobile", "5550100 Car"), numbers(model.getPhoneNumberList()));
        assertEquals(details(ada), details(PhoneBookUtils.getCompleteContactDetails(id, context)));

        // Listing the phone book as ContactQuery asks for it, sorted by name.
        List<Contact> listed = PhoneBookUtils.mapCursorToLocalClass(contacts());
        // Exactly two rows: inserting the group adds no contact.
        assertEquals(2, listed.size());
        assertEquals("Ada Lovelace", listed.get(0).getContactModel().getDisplayName());
        assertEquals(model.getRawContactId(), listed.get(0).getContactModel().getRawContactId());
        assertEquals(numbers(model.getPhoneNumberList()), numbers(listed.get(0).getContactModel().getPhoneNumberList()));
        assertEquals(details(ada), details(listed.get(0)));
        assertEquals("Charles Babbage", listed.get(1).getContactModel().getDisplayName());
        assertEquals(Arrays.asList("5550199 Work"), numbers(listed.get(1).getContactModel().getPhoneNumberList()));

        Cursor row = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.Contacts._ID + " = ?", new String[]{String.valueOf(id)}, null);
        assertTrue(row.moveToFirst());
        // getCursorType returns the column value as text; for _ID that is the id in decimal.
        assertEquals(String.valueOf(id), PhoneBookUtils.getCursorType(row, row.getColumnIndex(ContactsContract.Contacts._ID)));
        // A contact inserted without a photo reads as "0" here, not as null.
        assertEquals("0", PhoneBookUtils.getCursorType(row, row.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)));
        row.close();

        // The version string changes with every change to the contacts.
        String both = PhoneBookUtils.getVersionOfAllContacts(context);
        assertNotNull(both);
        assertNotEquals(empty, both);
        // This website row is inserted straight into the provider, bypassing PhoneBookUtils, and
        // the version still changes. The version therefore follows the provider's data, not only
        // changes made through the utility.
        ContentValues website = new ContentValues();
        website.put(ContactsContract.Data.RAW_CONTACT_ID, model.getRawContactId());
        website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
        website.put(ContactsContract.CommonDataKinds.Website.URL, "https://example.org/engine");
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, website);
        assertNotEquals(both, PhoneBookUtils.getVersionOfAllContacts(context));

        PhoneBookUtils.deleteContactFromPhoneBook(id, context);
        // After deletion, getContactModel returns a model with id 0 rather than null.
        assertEquals(0, PhoneBookUtils.getContactModel(id, context).getId());
        assertTrue(PhoneBookUtils.getPhoneNumbersList(id).isEmpty());
        // A missing contact comes back as a Contact with a null note and empty lists, not as null.
        Contact gone = PhoneBookUtils.getCompleteContactDetails(id, context);
        assertNull(gone.getNote());
        assertTrue(gone.getEmails().isEmpty() && gone.getGroups().isEmpty() && gone.getAddresses().isEmpty());
        listed = PhoneBookUtils.mapCursorToLocalClass(contacts());
        assertEquals(1, listed.size());
        assertEquals("Charles Babbage", listed.get(0).getContactModel().getDisplayName());
    }

    /** The phone's providers (the host's stand-in), keeping each cursor they hand out. */
    public static class CursorKeepingProvider extends PhoneDataProvider {
        /**
         * Each cursor returned by query is recorded before it is handed back, so the test can
         * later check that the caller closed it.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void readersCloseTheirCursorsForContactsWithoutDetails() {
        ProviderInfo info = new ProviderInfo();
        info.authority = PhoneDataProvider.AUTHORITIES;
        // Creating this provider under the same authority makes the readers' queries reach it and
        // be recorded.
        CursorKeepingProvider provider = Robolectric.buildContentProvider(CursorKeepingProvider.class).create(info).get();

        // Only a name: no number, note, nickname, organization or email.
        PhoneBookUtils.insertMergedContact(contact("Ada Lovelace"), context);
        PhoneBookUtils.insertMergedContact(contact("Charles Babbage", phone("555 0199", "Work")), context);
        assertEquals(2, PhoneBookUtils.mapCursorToLocalClass(contacts()).size());
        // An id with no contact (404) takes the empty-cursor path and yields id 0; its cursor must
        // be closed too.
        assertEquals(0, PhoneBookUtils.getContactModel(404, context).getId());

        // More than ten recorded cursors shows the queries really went through this provider, so
        // the closed-cursor loop is not passing on an empty list.
        assertTrue(provider.cursors.size() > 10);
        for (Cursor cursor : provider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
