/*
 * Reads the device's contacts through the Android contacts provider into the app's Contact and
 * ContactModel objects, and writes such objects back as new raw contacts. Reading starts at
 * mapCursorToLocalClass, which walks a contacts cursor and, for each row, calls
 * getPhoneNumbersList and getCompleteContactDetails; the latter calls one private reader per kind
 * of detail, most of which filter Data rows by contact id and MIME type. Writing goes through
 * insertMergedContact, which builds one batch whose first operation creates the raw contact and
 * whose later rows back-reference it, using the get...LabelType helpers to turn stored label text
 * back into provider type codes. Nearly every method catches its own exceptions, logs or prints
 * them and returns what it had built, so callers get empty or null values rather than errors.
 */
package com.fentavan.smartswitch.backup.restore.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.fentavan.smartswitch.backup.restore.Application;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static methods and no mutable state; each method gets its content resolver and
 * resources from the Context it is given or from Application.getContext().
 */
public class PhoneBookUtils {

    /**
     * Tag for every error logged in this class; it is the fully qualified class name.
     */
    private static final String TAG = PhoneBookUtils.class.getName();

    /**
     * Turns each row of a contacts cursor into a Contact whose ContactModel is filled from that
     * row and whose other details come from fresh provider queries. Columns are read by the fixed
     * positions in ContactQuery.Contacts, so the cursor must be built with the matching
     * projection. A null or already closed cursor gives an empty list. An exception part-way
     * through is logged and the contacts built before it are returned.
     */
    public static ArrayList<Contact> mapCursorToLocalClass(Cursor contactsCursor) {
        ArrayList<Contact> contacts = new ArrayList<>();
        try {
            // Both checks are needed before any cursor call: a null cursor would throw, and a
            // closed one cannot be moved.
            if (contactsCursor != null && !contactsCursor.isClosed()) {
                // The caller's position is saved and the cursor rewound to before the first row,
                // so the loop sees every row whatever position the caller left it at.
                final int position = contactsCursor.getPosition();
                contactsCursor.moveToPosition(-1);

                while (contactsCursor.moveToNext()) {
                    // Each row costs one phone query plus the twelve queries of
                    // getCompleteContactDetails (ten detail readers, two for groups), so N
                    // contacts take 13 × N provider queries; for example, 200 contacts issue 2,600
                    // queries.
                    ContactModel contactModel = new ContactModel();
                    /*
                      setting up Id from contacts uri
                     */
                    contactModel.setId(contactsCursor.getInt(ContactQuery.Contacts.ID));

                    // The display name is later written back by insertMergedContact as the
                    // StructuredName DISPLAY_NAME, and only when it is not null.
                    contactModel.setDisplayName(contactsCursor.getString(ContactQuery.Contacts.DISPLAY_NAME));

                    // The lookup key is kept as read here; insertMergedContact replaces it with
                    // the key of the newly inserted contact.
                    contactModel.setLookup(contactsCursor.getString(ContactQuery.Contacts.LOOKUP_KEY));

                    // The value at the PHOTO_THUMBNAIL_DATA position becomes the photo string,
                    // which insertMergedContact later parses as a Uri to load a bitmap.
                    contactModel.setDisplayPhoto(contactsCursor.getString(ContactQuery.Contacts.PHOTO_THUMBNAIL_DATA));

                    // This raw contact id is overwritten by insertMergedContact with the id of the
                    // raw contact it creates.
                    contactModel.setRawContactId(contactsCursor.getInt(ContactQuery.Contacts.RAW_KEY));

                    /*
                    get list of all phone number of contact
                     */
                    contactModel.setPhoneNumberList(PhoneBookUtils.getPhoneNumbersList(contactModel.getId()));

                    // Every contact mapped here starts with the internationalised flag cleared;
                    // nothing in this method sets it.
                    contactModel.setInternationalised(false);

                    // Details are read through Application.getContext() rather than a caller
                    // context. The ContactModel is attached afterwards because
                    // getCompleteContactDetails returns a Contact without one.
                    Contact contact = PhoneBookUtils.getCompleteContactDetails(contactModel.getId(), Application.getContext());
                    contact.setContactModel(contactModel);
                    contacts.add(contact);
                }
                contactsCursor.moveToPosition(position);
                // The cursor is closed here, so it belongs to this method once passed in and the
                // caller must not read from it after the call.
                contactsCursor.close();
            }
        } catch (Exception exception) {
            // Only the message is logged; the list may hold fewer contacts than the cursor had
            // rows, and the cursor stays open on this path.
            Log.e(TAG, "mapCursorToLocalClass exception: " + exception.getMessage());
        }
        return contacts;
    }

    /**
     * Get list of all phone numbers for selected DESTINATION_CONTACT_ID
     */
    public static ArrayList<PhoneNumberModel> getPhoneNumbersList(int contactId) {
        // Returns the distinct phone numbers of one contact in cursor order. Rows come from the
        // Phone table filtered by ContactQuery.Phone.SELECTION with the contact id as its only
        // argument, and columns are read by the fixed positions in ContactQuery.Phone, which must
        // match that class's projection. Any failure is logged and the numbers collected before it
        // are returned.
        ArrayList<PhoneNumberModel> listOfPhoneNumbers = new ArrayList<>();
        Cursor cursor = null;
        try {

            // Uses Application.getContext() for the resolver, so callers need not pass a Context.
            cursor = Application.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactQuery.Phone.PROJECTION,
                    ContactQuery.Phone.SELECTION,
                    new String[]{String.valueOf(contactId)}, null);
            if (cursor != null && !cursor.isClosed()) {
                // The saved position is restored after the loop, just before the finally block
                // closes the cursor.
                final int position = cursor.getPosition();
                cursor.moveToFirst();
                do {
                    PhoneNumberModel numberModel = new PhoneNumberModel();

                    numberModel.setId(cursor.getInt(ContactQuery.Phone.ID));

                    // Normalisation runs in a fixed order: spaces removed, a leading 00 turned
                    // into +, then dashes removed. For example "00 12 345-678" becomes
                    // "0012345-678", then "+12345-678", then "+12345678". Only spaces and dashes
                    // are stripped; brackets and dots remain.
                    String phoneNumber = cursor.getString(ContactQuery.Phone.DATA);
                    if (phoneNumber.contains(" ")) {
                        phoneNumber = phoneNumber.replace(" ", "");
                    }
                    // replaceFirst takes a regular expression, but "00" has no special characters,
                    // so only the first two zeros are replaced. Because spaces were removed first,
                    // "0 012" is also caught and becomes "+12".
                    if (phoneNumber.startsWith("00")) {
                        phoneNumber = phoneNumber.replaceFirst("00", "+");
                    }
                    if (phoneNumber.contains("-")) {
                        phoneNumber = phoneNumber.replace("-", "");
                    }
                    numberModel.setPhoneNumber(phoneNumber);

                    // getTypeLabel gives the localized name for a built-in type, or the custom
                    // label text when the type is TYPE_CUSTOM; getPhoneLabelType later matches
                    // this text back to a type code during insert.
                    int phoneType = cursor.getInt(ContactQuery.Phone.TYPE);
                    String phoneTypeCustomLabel = cursor.getString(ContactQuery.Phone.LABEL);

                    String phoneTypeLabel = ContactsContract.CommonDataKinds.Phone
                            .getTypeLabel(Application.getContext().getResources(), phoneType, phoneTypeCustomLabel).toString();

                    // The phone type holds display text, not the numeric code, so a restore
                    // depends on that text matching one of the English names in getPhoneLabelType.
                    numberModel.setPhoneType(phoneTypeLabel);

                    // The raw LABEL column is stored alongside the display label computed above.
                    numberModel.setPhoneLabel(cursor.getString(ContactQuery.Phone.LABEL));
                    /*
                     *to check unique phone number
                     */

                    boolean contains = false;
                    // Duplicates are found by exact string match on the normalised number, so
                    // "00123" and "+123" collapse into one entry while "+123" and "123" do not.
                    // The first row seen wins and keeps its type; later duplicates are dropped
                    // with their types. The check scans the whole list for each row, so the cost
                    // grows with the square of the number count.
                    for (PhoneNumberModel phoneNumberModel : listOfPhoneNumbers) {
                        if (numberModel.getPhoneNumber().equals(phoneNumberModel.getPhoneNumber())) {
                            contains = true;
                            break;
                        }
                    }

                    /*
                    * adding only unique phone numbers
                     */
                    if (!contains) listOfPhoneNumbers.add(numberModel);

                } while (cursor.moveToNext());
                cursor.moveToPosition(position);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPhoneNumbersList exception: " + e.getMessage());
        } finally {
            // Closed on every path, the empty cursor's throw included.
            if (cursor != null) cursor.close();
        }
        return listOfPhoneNumbers;
    }

    /*
     * Returns a string which contains the versions of all raw contacts in device
     */
    public static String getVersionOfAllContacts(Context context) {
        // Concatenates the VERSION value of every raw contact that has a non-null CONTACT_ID, in
        // cursor order and with no separator. Raw contacts whose CONTACT_ID is null add nothing. A
        // null cursor or a failure before the loop returns null.
        String contactVersion = null;
        try {
            // Queries every raw contact on the device with no selection; only CONTACT_ID and
            // VERSION are fetched, and both are read as strings by column name.
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.VERSION}, null, null, null);

            if (cursor != null && !cursor.isClosed()) {
                final int position = cursor.getPosition();
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                    String version = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.VERSION));
                    if (contactId != null) contactVersion += version;
                }
                cursor.moveToPosition(position);
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getVersionOfAllContacts exception: " + e.getMessage());
        }
        return contactVersion;
    }

    /*
     * returns Contact with all its details except the ContactModel
     * */
    public static Contact getCompleteContactDetails(int contactId, Context context) {
        // Each setter is fed by its own provider query and none depends on another, so their order
        // does not matter. Each reader catches its own errors, so one failing kind leaves only its
        // field null or empty while the others are still filled.
        Contact contact = new Contact();
        contact.setNote(getContactNote(contactId, context));
        contact.setNickname(getContactNickName(contactId, context));
        contact.setPhoneticName(getContactPhoneticName(contactId, context));
        contact.setOrganization(getContactOrganization(contactId, context));
        contact.setEmails(getContactEmails(contactId, context));
        contact.setIms(getContactIMs(contactId, context));
        contact.setWebsites(getContactWebsites(contactId, context));
        contact.setEvents(getContactEvents(contactId, context));
        contact.setRelationships(getContactRelationships(contactId, context));
        contact.setAddresses(getContactAddresses(contactId, context));
        contact.setGroups(getContactGroup(contactId, context));
        return contact;
    }

    /*
    * returns ContactModel from it's id
    * */
    public static ContactModel getContactModel(int contactId, Context context) {
        // Looks up one contact by _ID with a null projection, so all Contacts columns come back
        // and are read by name. Unlike mapCursorToLocalClass, the photo comes from PHOTO_URI, the
        // raw contact id from NAME_RAW_CONTACT_ID, and the internationalised flag is left
        // untouched. With no matching row the first read throws, the error is logged, and a model
        // with no fields set is returned.
        ContactModel contactModel = new ContactModel();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    null,
                    ContactsContract.Contacts._ID
                            + "=?",
                    new String[]{String.valueOf(contactId)}, null);
            // The moveToFirst result is not used for control; the reads below rely on the
            // exception path when there is no row.
            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToFirst();

                //setting up contacts id
                contactModel.setId(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
                //setting up raw contact id
                contactModel.setRawContactId(cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.NAME_RAW_CONTACT_ID)));
                //setting of lookup key
                contactModel.setLookup(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
                //setting up display name of contact
                contactModel.setDisplayName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                //setting up display photo of contact
                contactModel.setDisplayPhoto(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)));
                //setting up phone number list
                contactModel.setPhoneNumberList(PhoneBookUtils.getPhoneNumbersList(contactId));
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactModel exception: " + e.getMessage());
        } finally {
            // The finally block closes the cursor both after a normal read and after a read that
            // threw.
            if (cursor != null) cursor.close();
        }
        return contactModel;
    }

    /*
     * returns account name of DESTINATION_CONTACT_ID id associated with
     * */
    private static String getAccountName(int contactId, Context context) {
        // Returns the ACCOUNT_NAME of the first raw contact the provider returns for this contact
        // id. A contact joined from raw contacts in several accounts reports only that one. Null
        // when there is no raw contact or the query fails.
        String accountName = null;
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts.ACCOUNT_NAME}, ContactsContract.RawContacts.CONTACT_ID
                            + "=?",
                    new String[]{String.valueOf(contactId)}, null);
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    accountName = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getAccountName exception: " + e.getMessage());
        }
        return accountName;
    }

    /*
     * returns account type of DESTINATION_CONTACT_ID associated with
     * */
    private static String getAccountType(int contactId, Context context) {
        // Same lookup as getAccountName but for ACCOUNT_TYPE; the two run separate queries, and
        // each takes the first row of its own result.
        String accountType = null;
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts.ACCOUNT_TYPE}, ContactsContract.RawContacts.CONTACT_ID
                            + "=?",
                    new String[]{String.valueOf(contactId)}, null);
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    accountType = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getAccountType exception: " + e.getMessage());
        }
        return accountType;
    }

    /*
    * returns Contact Note of DESTINATION_CONTACT_ID
    * */
    private static String getContactNote(int contactId, Context context) {
        // Reads the first Note row of the contact; an empty note is turned into null, so
        // insertMergedContact, which writes a note only when it is non-null, skips it.
        String note = null;
        Cursor noteCursor = null;
        // Every per-kind reader builds this same where clause with two placeholders, contact id
        // first and MIME type second, so the params array must keep that order.
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
        try {
            noteCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);
            if (noteCursor != null && !noteCursor.isClosed()) {
                if (noteCursor.moveToFirst()) {
                    note = noteCursor.getString(noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                    if (note.equals("")) {
                        note = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactNote exception: " + e.getMessage());
        } finally {
            // Closed on every path: no note row, a null note (the check above throws) or a row.
            if (noteCursor != null) noteCursor.close();
        }
        return note;
    }

    /*
     * returns Contact nickname of DESTINATION_CONTACT_ID
     * */
    private static String getContactNickName(int contactId, Context context) {
        // Only the first Nickname row is read; further nickname rows of the same contact are
        // ignored. Null when the contact has none or the query fails.
        String nickName = null;
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE};
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    nickName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactNickName exception: " + e.getMessage());
        }
        return nickName;
    }

    /*
     * returns Contact phonetic name of DESTINATION_CONTACT_ID
     * */
    private static String getContactPhoneticName(int contactId, Context context) {
        // Takes the value of the column named "phonetic_name" from the first StructuredName row of
        // the contact. Null when there is no such row, the value is unset, or the read fails.
        String phoneticName = null;
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);

            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    phoneticName = cursor.getString(cursor.getColumnIndex("phonetic_name"));
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactPhoneticName exception: " + e.getMessage());
        }
        return phoneticName;
    }

    /*
     * returns Contact organization name of DESTINATION_CONTACT_ID
     * */
    private static Organization getContactOrganization(int contactId, Context context) {
        // Returns an Organization object even when the contact has no organization row; its fields
        // then stay unset. Only the first row is read, COMPANY into the organization field and
        // TITLE into the title.
        Organization organization = new Organization();

        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);
            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToPosition(-1);

                if (cursor.moveToFirst()) {
                    //setting up company of organization
                    organization.setOrganization(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)));
                    //setting up title of contact in organization
                    organization.setTitle(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)));
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactOrganization exception: " + e.getMessage());
        }
        return organization;
    }

    /*
     * returns Contact email list of DESTINATION_CONTACT_ID
     * */
    private static ArrayList<Email> getContactEmails(int contactId, Context context) {
        // Returns one Email per row in cursor order, with duplicate addresses kept, each holding
        // the address and the label text from getTypeLabel (the custom label when the type is
        // TYPE_CUSTOM). The query goes to the Email content URI yet still filters by MIME type
        // like the Data-table readers.
        ArrayList<Email> contactEmailList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};

        try {
            Cursor emailCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    where, params, null);

            if (emailCursor != null && !emailCursor.isClosed()) {
                // With no rows the method returns an empty list.
                if (emailCursor.getCount() > 0) {
                    final int position = emailCursor.getPosition();
                    emailCursor.moveToPosition(-1);

                    while (emailCursor.moveToNext()) {
                        //setting up email id
                        String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                        //setting up email type
                        int type = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

                        String typeCustom = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));

                        // This label text is what getEmailLabelType maps back on insert; a
                        // localized built-in name that is not one of its four English names is
                        // written back as a custom label.
                        String emailTypeLabel = ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), type, typeCustom).toString();

                        Email contactEmail = new Email();
                        contactEmail.setEmail(email);
                        contactEmail.setType(emailTypeLabel);
                        contactEmailList.add(contactEmail);
                    }
                    emailCursor.moveToPosition(position);
                }
                emailCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactEmails exception: " + e.getMessage());
        }
        return contactEmailList;
    }

    /**
     * returns Contact IM list of destination contact id
     */
    private static ArrayList<IM> getContactIMs(int contactId, Context context) {
        // Returns one IM per row holding the handle and the protocol label. getProtocolLabel gives
        // a localized name for a built-in protocol and the CUSTOM_PROTOCOL text for a custom one;
        // getIMLabelType later maps that text back.
        ArrayList<IM> contactIMSList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};

        try {
            Cursor imCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    where, params, null);

            if (imCursor != null && !imCursor.isClosed()) {
                final int position = imCursor.getPosition();
                imCursor.moveToPosition(-1);
                while (imCursor.moveToNext()) {
                    //setting up im name
                    String imName = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));

                    //setting up im protocol
                    int imType = imCursor.getInt(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));

                    // CUSTOM_PROTOCOL is read on every row but only affects the label when the
                    // protocol is the custom one.
                    String imTypeCustomLabel = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL));
                    //getting protocol of im
                    String imTypeLabel = ContactsContract.CommonDataKinds.Im.getProtocolLabel(context.getResources(), imType, imTypeCustomLabel).toString();

                    IM contactsIM = new IM();
                    contactsIM.setName(imName);
                    contactsIM.setType(imTypeLabel);
                    contactIMSList.add(contactsIM);
                }
                imCursor.moveToPosition(position);
                imCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactIMs exception: " + e.getMessage());
        }
        return contactIMSList;
    }

    /*
     * returns websites list of destination contact id
     */
    private static ArrayList<String> getContactWebsites(int contactId, Context context) {
        // Collects each Website row's URL in cursor order. Only the URL is read; the type column
        // is not kept, and insertMergedContact writes URLs without a type.
        ArrayList<String> contactWebsitesList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE};
        try {
            Cursor webCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);

            if (webCursor != null && !webCursor.isClosed()) {
                final int position = webCursor.getPosition();
                webCursor.moveToPosition(-1);

                while (webCursor.moveToNext()) {
                    String url = webCursor.getString(webCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));
                    contactWebsitesList.add(url);
                }
                webCursor.moveToPosition(position);
                webCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactWebsites exception: " + e.getMessage());
        }
        return contactWebsitesList;
    }

    /*
     * returns events list of destination contact id
     * */
    private static ArrayList<Event> getContactEvents(int contactId, Context context) {
        // Returns one Event per row with the START_DATE text as the provider stores it and a type
        // label. The label is computed only on API 21 and above; on older platforms it stays null,
        // which insertMergedContact then writes as a custom event.
        ArrayList<Event> contactEventsList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};

        try {
            Cursor eventCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    null, where, params, null);

            if (eventCursor != null && !eventCursor.isClosed()) {
                final int position = eventCursor.getPosition();
                eventCursor.moveToPosition(-1);

                while (eventCursor.moveToNext()) {
                    // The date is kept as the provider's text, not parsed, so its format passes
                    // through to the insert unchanged.
                    String date = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                    int eventType = eventCursor.getInt(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
                    String eventTypeCustomLabel = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL));

                    String eventTypeLabel = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        eventTypeLabel = ContactsContract.CommonDataKinds.Event.getTypeLabel(context.getResources(), eventType, eventTypeCustomLabel).toString();
                    }

                    Event contactEvents = new Event();
                    contactEvents.setDate(date);
                    contactEvents.setType(eventTypeLabel);
                    contactEventsList.add(contactEvents);
                }
                eventCursor.moveToPosition(position);
                eventCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactEvents exception: " + e.getMessage());
        }
        return contactEventsList;
    }

    /*
     * returns relationship list of destination contact id
     * */
    private static ArrayList<Relationship> getContactRelationships(int contactId, Context context) {
        // Returns one Relationship per row: the related person's name from DATA and a type label,
        // which for TYPE_CUSTOM is the custom LABEL text.
        ArrayList<Relationship> contactsRelationshipList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE};

        try {
            Cursor relationCursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI, null, where,
                    params, null);

            if (relationCursor != null && !relationCursor.isClosed()) {
                final int position = relationCursor.getPosition();
                relationCursor.moveToPosition(-1);

                while (relationCursor.moveToNext()) {
                    String relationName = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.DATA));
                    int relationType = relationCursor.getInt(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE));
                    String relationTypeCustomLabel = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.LABEL));

                    String relationTypeLabel = ContactsContract.CommonDataKinds.Relation
                            .getTypeLabel(context.getResources(), relationType, relationTypeCustomLabel).toString();

                    Relationship contactsRelationship = new Relationship();
                    contactsRelationship.setName(relationName);
                    contactsRelationship.setType(relationTypeLabel);
                    contactsRelationshipList.add(contactsRelationship);
                }
                relationCursor.moveToPosition(position);
                relationCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactRelationships exception: " + e.getMessage());
        }
        return contactsRelationshipList;
    }

    /*
     * returns addresses of destination contact id
     * */
    private static ArrayList<Address> getContactAddresses(int contactId, Context context) {
        // Returns one Address per postal row with its structured parts. Only street, PO box,
        // neighborhood, city, region, postcode and type are copied; columns such as COUNTRY are
        // not read. REGION goes into the state field and POSTCODE into the zip code.
        ArrayList<Address> contactsAddressList = new ArrayList<>();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";

        String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};
        try {
            Cursor addressCursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI, null, where,
                    params, null);

            if (addressCursor != null && !addressCursor.isClosed()) {
                final int position = addressCursor.getPosition();
                addressCursor.moveToPosition(-1);
                while (addressCursor.moveToNext()) {
                    String street = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));

                    String pobox = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));

                    String neighborhood = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));

                    String city = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));

                    String state = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));

                    String postalcode = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));

                    int addressType = addressCursor.getInt(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));

                    String addressTypeCustomLabel = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));

                    // Like the other readers, the type is stored as label text;
                    // getAddressLabelType recognises only Home, Work and Other when it is written
                    // back.
                    String addressTypeLabel = ContactsContract.CommonDataKinds.StructuredPostal
                            .getTypeLabel(context.getResources(), addressType, addressTypeCustomLabel).toString();

                    Address contactsAddress = new Address();
                    contactsAddress.setStreet(street);
                    contactsAddress.setPoBox(pobox);
                    contactsAddress.setNeighborhood(neighborhood);
                    contactsAddress.setCity(city);
                    contactsAddress.setState(state);
                    contactsAddress.setZipCode(postalcode);
                    contactsAddress.setType(addressTypeLabel);
                    contactsAddressList.add(contactsAddress);
                }
                addressCursor.moveToPosition(position);
                addressCursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactAddresses exception: " + e.getMessage());
        }
        return contactsAddressList;
    }

    /*
     * returns group names of destination contact id
     * */
    private static HashMap<String, String> getContactGroup(int contactId, Context context) {
        // Returns the groups the contact belongs to as a map from group row id to group title,
        // both as strings. It first loads every group on the device into groupTitles, then checks
        // the contact's data rows against that table. Each map key appears once, so a group listed
        // on several rows is reported once.
        HashMap<String, String> groupList = new HashMap<>();
        HashMap<String, String> groupTitles = new HashMap<>();
        try {
            Cursor groupMembershipCursor = context.getContentResolver().query(
                    ContactsContract.Groups.CONTENT_URI, new String[]{
                            ContactsContract.Groups._ID,
                            ContactsContract.Groups.TITLE}, null, null, null);

            if (groupMembershipCursor != null && !groupMembershipCursor.isClosed()) {
                final int position = groupMembershipCursor.getPosition();
                groupMembershipCursor.moveToPosition(-1);

                while (groupMembershipCursor.moveToNext()) {
                    // Columns are read by position: 0 is _ID and 1 is TITLE, matching the
                    // projection order above.
                    String id = groupMembershipCursor.getString(0);
                    String title = groupMembershipCursor.getString(1);
                    // Groups with a null title are left out of groupTitles, so membership in them
                    // is never reported.
                    if (title != null) {
                        // groupTitles holds at most one id per title, and the first id seen wins.
                        // Example: if groups 1 "Friends", 5 "Friends" and 7 "Work" arrive in that
                        // order, groupTitles becomes {1: Friends, 7: Work}, and a contact only in
                        // group 5 gets an empty result. containsValue scans every entry, so this
                        // loop grows with the square of the group count.
                        if (!groupTitles.containsValue(title)) {
                            groupTitles.put(id, title);
                        }
                    }
                }
                groupMembershipCursor.moveToPosition(position);
                groupMembershipCursor.close();
            }
            // The membership query filters by contact id only, not by MIME type, so the
            // GROUP_ROW_ID column of every data row of the contact is checked; only values equal
            // to a kept group id are added.
            String where = ContactsContract.Data.CONTACT_ID + " = ?";
            String[] params = new String[]{String.valueOf(contactId)};
            // The inner try logs a failed membership query on its own; the group titles already
            // loaded are then unused and the result stays empty.
            try {
                Cursor dataCursor = context.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI, new String[]{
                                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID}, where, params, null);

                if (dataCursor != null && !dataCursor.isClosed()) {
                    final int position = dataCursor.getPosition();
                    dataCursor.moveToPosition(-1);
                    while (dataCursor.moveToNext()) {
                        String groupId = dataCursor.getString(0);
                        if (groupTitles.containsKey(groupId)) {
                            if (!groupList.containsKey(groupId)) {
                                groupList.put(groupId, groupTitles.get(groupId));
                            }
                        }
                    }
                    dataCursor.moveToPosition(position);
                    dataCursor.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "getContactGroup dataCursor exception: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "getContactGroup exception: " + e.getMessage());
        }
        return groupList;
    }

    /*
     * inserts merged contact in phone book
     * */

    public static void insertMergedContact(Contact contact, Context context) {
        // Builds one batch that creates a new raw contact with all its data rows, applies it, then
        // writes the new raw contact id, contact id and lookup key back into the contact's
        // ContactModel. The contact, its ContactModel, the phone list and the groups map are
        // dereferenced without null checks, so they must be set. Operation 0 must stay the raw
        // contact insert: every later row takes its RAW_CONTACT_ID from result 0 through
        // withValueBackReference.
        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

// Creates a new raw contact with its account type (server type) and account name (user's account)
        operationList.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.getAccountType())
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.getAccountName())
                .build());

// Add display name from contact model
        if (contact.getContactModel().getDisplayName() != null) {
            // Written only for a non-null display name; the phonetic value may be null, in which
            // case only DISPLAY_NAME carries data on this row.
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    // Sets the backreference to the raw contact
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getContactModel().getDisplayName())
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName())
                    .build());
        }

// Add phone numbers from contact model
        if (contact.getContactModel().getPhoneNumberList().size() > 0) {
            // The phone type holds the label text produced by getTypeLabel at read time, so text
            // that matches one of the English names comes back as its code, for example "mobile"
            // gives TYPE_MOBILE.
            for (PhoneNumberModel phoneNumberModel : contact.getContactModel().getPhoneNumberList()) {
                int phoneType = getPhoneLabelType(phoneNumberModel.getPhoneType());
                // 0 means no built-in type matched. The row is then written with TYPE_CUSTOM
                // and the original label text in LABEL, so names such as "Car" or a user label
                // survive the round trip.
                if (phoneType != 0) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumberModel.getPhoneNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumberModel.getPhoneNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNumberModel.getPhoneType())
                            .build());
                }
            }
        }

        //creating note
        if (contact.getNote() != null) {
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    // Sets the backreference to the raw contact
                    .withValueBackReference(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                    .build());
        }

        //creating nickname
        if (contact.getNickname() != null) {
            // At most one nickname row is written, since the contact holds a single nickname
            // string.
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Nickname.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Nickname.NAME, contact.getNickname())
                    .build());
        }

        //creating contact Phonetic Name
        if (contact.getPhoneticName() != null) {
            // This is a second StructuredName row, separate from the display name row. It carries
            // only PHONETIC_GIVEN_NAME. The provider names a contact from its first name row, so the
            // display name row above carries the phonetic name too.
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    // Sets the backreference to the raw contact
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName())
                    .build());
        }

        //Creating organization
        if (contact.getOrganization() != null) {
            // Written whenever an Organization object is present, even if its company and title
            // are both null.
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    // Sets the backreference to the raw contact
                    .withValueBackReference(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    /*type of organization, always stored as work*/
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    /*company name at which the person works*/
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getOrganization().getOrganization())
                    /*job title of the person within the company*/
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getOrganization().getTitle())
                    .build());
        }

        //creating email list
        if (contact.getEmails() != null && contact.getEmails().size() > 0) {
            // getEmailLabelType returns 0 for text it does not know, which equals TYPE_CUSTOM, so
            // the else branch keeps the text as a custom LABEL; for example "Personal" is written
            // as TYPE_CUSTOM with label "Personal".
            for (Email email : contact.getEmails()) {
                int emailLabelType = getEmailLabelType(email.getType());
                if (emailLabelType != 0) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailLabelType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.getType())
                            .build());
                }
            }
        }

        //Creating IM list
        if (contact.getIms() != null && contact.getIms().size() > 0) {
            for (IM im : contact.getIms()) {
                // IM uses -1 as its no-match value because PROTOCOL_AIM is 0; text such as "Chat"
                // therefore goes in as PROTOCOL_CUSTOM with the text in CUSTOM_PROTOCOL.
                int imLabelType = getIMLabelType(im.getType());
                if (imLabelType != -1) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Im.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                            .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, imLabelType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Im.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                            .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, im.getType())
                            .build());
                }
            }
        }
        //creating separate entry for each website(url)
        if (contact.getWebsites() != null) {
            // Each URL gets its own row with no type; an empty list adds nothing.
            for (String website : contact.getWebsites()) {
                operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        // Sets the backreference to the raw contact
                        .withValueBackReference(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                        .build());
            }
        }

        //creating event of contact
        if (contact.getEvents() != null && contact.getEvents().size() > 0) {
            // Each event becomes its own row, and its date string is written back unchanged in
            // whatever format the source row held.
            for (Event event : contact.getEvents()) {
                int eventLabelType = getEventLabelType(event.getType());
                // An unmatched or null event type goes in as TYPE_CUSTOM with LABEL set to the type
                // text. A null type therefore produces a custom row with no label.
                if (eventLabelType != 0) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventLabelType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Event.LABEL, event.getType())
                            .build());
                }
            }
        }

        //Adding relationship
        if (contact.getRelationships() != null && contact.getRelationships().size() > 0) {
            for (Relationship relationship : contact.getRelationships()) {
                // Relation names are matched ignoring case, for example "referred BY" gives
                // TYPE_REFERRED_BY, while "Cousin" falls through to the custom branch.
                int relationshipType = getRelationshipLabelType(relationship.getType());
                // An unmatched relation name is written as TYPE_CUSTOM with its text in LABEL.
                if (relationshipType != 0) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Relation.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.DATA, relationship.getName())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationshipType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.Relation.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.DATA, relationship.getName())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relationship.getType())
                            .build());
                }
            }
        }

        //Adding address
        if (contact.getAddresses() != null && contact.getAddresses().size() > 0) {
            for (Address address : contact.getAddresses()) {
                int addressType = getAddressLabelType(address.getType());
                // An unmatched address type is written as TYPE_CUSTOM with its text in LABEL. All
                // other postal fields are the same in both branches.
                if (addressType != 0) {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressType)
                            .build());
                } else {
                    operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            // Sets the backreference to the raw contact
                            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getType())
                            .build());
                }
            }
        }

        //setting contact to group
        for (String id : contact.getGroups().keySet()) {
            // The keys are group row ids as returned by getContactGroup and are inserted unchanged
            // as GROUP_ROW_ID, one membership row per key; the titles in the map are not used
            // here.
            operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    // Sets the backreference to the raw contact
                    .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, id)

                    .build());
        }

        //setting display photo
        if (contact.getContactModel().getDisplayPhoto() != null) {
            // The photo string is parsed as a Uri and decoded into a bitmap through the resolver;
            // Utils.getBytesFromBitmap turns it into the bytes stored in the PHOTO column.
            Uri uri = Uri.parse(contact.getContactModel().getDisplayPhoto());
            if (uri != null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(Application.getContext().getContentResolver(), uri);
                    if (bitmap != null) {
                        // IS_SUPER_PRIMARY set to 1 marks this photo as the default for the whole
                        // contact, not only for this raw contact.
                        operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                // setting up raw contact id of inserted contact
                                .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, 0)
                                //marks the photo as the primary one
                                .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, Utils.getBytesFromBitmap(bitmap))
                                .build());
                    }
                } catch (IOException e) {
                    // A photo that cannot be read is skipped; the batch still runs without a photo
                    // row.
                    e.printStackTrace();
                }
            }
        }

        // Asking the Contact provider to create a new contact
        try {
            // applyBatch returns one result per operation in list order, so results[0] belongs to
            // the raw contact insert at index 0.
            ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
                /*
                getting and setting inserted contact raw_contact_id using uri
                 */
            if (results.length > 0) {
                // The new raw contact id is the last path segment of the returned Uri; a Uri
                // ending in /raw_contacts/42 yields "42", parsed to 42.
                String rawContactUri = results[0].uri.toString();
                String rawIdText = rawContactUri.substring(rawContactUri.lastIndexOf("/") + 1);
                int rawID = Integer.parseInt(rawIdText);
                contact.getContactModel().setRawContactId(rawID);
            }

            // The contact id and lookup key come from a phone data row of the new raw contact,
            // because the provider creates the aggregate contact itself. With no phone number the
            // query finds no row, and the id and lookup key keep the values they had before the
            // insert.
            String columns[] = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY};
            // The phone MIME type is a constant, so it is written straight into the where clause;
            // only the raw contact id goes through a selection argument.
            String where = ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=? AND "
                    + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    columns, where, new String[]{String.valueOf(contact.getContactModel().getRawContactId())}, null);
            if (cursor.moveToFirst()) {

                //method for calculating id and lookup id of current Raw_contact_id
                String contactId = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID));
                // StructuredName.CONTACT_ID and LOOKUP_KEY name the same columns as the Data
                // constants in the projection, so these indexes resolve against it.
                String lookupKey = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY));
                // The contact id arrives as text and is parsed to an int; the model is changed in
                // place, so the caller sees the new ids on the same Contact object.
                contact.getContactModel().setId(Integer.parseInt(contactId));
                contact.getContactModel().setLookup(lookupKey);
            }
            cursor.close();
        } catch (Exception e) {
            // A failure here is printed, not thrown; depending on where it happened, the rows may
            // already be inserted while the model still holds the old ids.
            e.printStackTrace();
        }
    }

    /**
     * Returns a phone label type for a specified type (from src),
     * Helper method for Insert
     */
    private static int getPhoneLabelType(String phoneType) {
        // Maps label text back to a Phone type code by case-insensitive comparison with English
        // names. Null and any other text give 0, which is also the value of TYPE_CUSTOM, so the
        // caller writes those as custom rows. Nine types are recognised, so for example "Work
        // Mobile" or "Assistant" give 0.
        if (phoneType == null) {
            return 0;
        } else if (phoneType.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if (phoneType.equalsIgnoreCase("Mobile")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if (phoneType.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        } else if (phoneType.equalsIgnoreCase("Work Fax")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        } else if (phoneType.equalsIgnoreCase("Home Fax")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
        } else if (phoneType.equalsIgnoreCase("Pager")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
        } else if (phoneType.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
        } else if (phoneType.equalsIgnoreCase("Callback")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK;
        } else if (phoneType.equalsIgnoreCase("Main")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
        }
        return 0;
    }

    /**
     * Returns a email label type for a specified type (from src),
     * Helper method for Insert
     */
    private static int getEmailLabelType(String emailType) {
        // Case-insensitive match against four English labels, for example "WORK" gives TYPE_WORK;
        // any other text gives 0, equal to TYPE_CUSTOM. There is no null check here, so the type
        // passed in must be non-null.
        if (emailType.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
        } else if (emailType.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
        } else if (emailType.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
        } else if (emailType.equalsIgnoreCase("Mobile")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_MOBILE;
        }
        return 0;
    }

    /**
     * Returns a im label type for a specified type (from src),
     * Helper method for Insert
     */
    private static int getIMLabelType(String imType) {
        // Eight protocol names are matched ignoring case, for example "google talk" gives
        // PROTOCOL_GOOGLE_TALK; any other text returns -1. The type passed in must be non-null.
        if (imType.equalsIgnoreCase("AIM")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM;
        } else if (imType.equalsIgnoreCase("MSN")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN;
        } else if (imType.equalsIgnoreCase("Yahoo")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO;
        } else if (imType.equalsIgnoreCase("Skype")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE;
        } else if (imType.equalsIgnoreCase("QQ")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ;
        } else if (imType.equalsIgnoreCase("Google Talk")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK;
        } else if (imType.equalsIgnoreCase("ICQ")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ;
        } else if (imType.equalsIgnoreCase("Jabber")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER;
        }
        return -1;
    }

    /**
     * Returns a event label type for a specified type (from src),
     * Helper method for Insert
     */
    private static int getEventLabelType(String eventType) {
        // Null and unmatched names give 0 (TYPE_CUSTOM); only Anniversary, Other and Birthday are
        // recognised.
        if (eventType == null) {
            return 0;
        } else if (eventType.equalsIgnoreCase("Anniversary")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
        } else if (eventType.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
        } else if (eventType.equalsIgnoreCase("Birthday")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        }
        return 0;
    }

    /**
     * Returns a relationship label type for a specified type (from src),
     * Helper method for Insert
     */
    private static int getRelationshipLabelType(String relationType) {
        // Fourteen relation names are matched ignoring case. A two-word name must match exactly,
        // including its single space, so "Domestic  Partner" with two spaces gives 0, as do null
        // and any other text.
        if (relationType == null) {
            return 0;
        } else if (relationType.equalsIgnoreCase("Assistant")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT;
        } else if (relationType.equalsIgnoreCase("Brother")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER;
        } else if (relationType.equalsIgnoreCase("Child")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CHILD;
        } else if (relationType.equalsIgnoreCase("Domestic Partner")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER;
        } else if (relationType.equalsIgnoreCase("Father")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FATHER;
        } else if (relationType.equalsIgnoreCase("Friend")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND;
        } else if (relationType.equalsIgnoreCase("Manager")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER;
        } else if (relationType.equalsIgnoreCase("Mother")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER;
        } else if (relationType.equalsIgnoreCase("Parent")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARENT;
        } else if (relationType.equalsIgnoreCase("Partner")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER;
        } else if (relationType.equalsIgnoreCase("Referred by")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY;
        } else if (relationType.equalsIgnoreCase("Relative")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE;
        } else if (relationType.equalsIgnoreCase("Sister")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SISTER;
        } else if (relationType.equalsIgnoreCase("Spouse")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE;
        }
        return 0;
    }

    /**
     * Returns an ADDRESS label type for a specified type label (e.g. "Work" gives 2)
     * Helper method for Insert
     */
    private static int getAddressLabelType(String addressType) {
        // Only three postal types are recognised; null and anything else, such as a custom label,
        // return 0.
        if (addressType == null) {
            return 0;
        } else if (addressType.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
        } else if (addressType.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
        } else if (addressType.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER;
        }
        return 0;
    }

    /**
     * Deletes every raw contact whose CONTACT_ID equals the given id through a one-operation
     * batch; with no match nothing is removed. Errors are printed, not thrown, so the caller gets
     * no sign of failure.
     */
    public static void deleteContactFromPhoneBook(int contactId, Context context) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)})
                .build());
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * returns String representation of the value in the given column of the cursor
     */
    public static String getCursorType(Cursor cursor, int columnIndex) {
        // Converts the value in one column to text according to its stored type: NULL gives "0",
        // so a null and an integer zero look the same; an integer is read as a long, so 42 gives
        // "42"; a float is read with getFloat, so a stored double is narrowed before printing; a
        // string is returned as is. A null cursor gives an empty string.
        if (cursor != null) {
            final int type = cursor.getType(columnIndex);
            if (Cursor.FIELD_TYPE_NULL == type) {
                return "0";
            }
            if (Cursor.FIELD_TYPE_INTEGER == type) {
                return String.valueOf(cursor.getLong(columnIndex));
            }
            if (Cursor.FIELD_TYPE_FLOAT == type) {
                return String.valueOf(cursor.getFloat(columnIndex));
            }
            if (Cursor.FIELD_TYPE_STRING == type) {
                return cursor.getString(columnIndex);
            }
            if (Cursor.FIELD_TYPE_BLOB == type) {
                return String.valueOf(cursor.getBlob(columnIndex));
            }
        }
        return "";
    }
}
