/*
 * Collects the URIs, selections, projections and column indexes for queries against the Android
 * contacts provider. Each nested interface describes one query with a QUERY_ID, a SELECTION and a
 * PROJECTION. The order of the projection fixes the index constants used to read cursor columns.
 * Contacts queries the contacts table, while the other interfaces filter rows by mimetype and
 * share the columnName indexes 0 to 3.
 */
package com.fentavan.smartswitch.backup.restore.helpers;

import android.net.Uri;
import android.provider.ContactsContract;

import com.fentavan.smartswitch.backup.restore.utils.Utils;

@SuppressWarnings("unused")
public class ContactQuery {
    /**
     * SELECTION, PROJECTION and SORT_ORDER are computed once, when the interface is initialized,
     * so Utils.hasHoneycomb() is consulted then and not for each query.
     */
    public interface Contacts {
        Uri CONTENT_URI = android.provider.ContactsContract.Contacts.CONTENT_URI;
        Uri FILTER_URI = ContactsContract.Contacts.CONTENT_FILTER_URI;
        String SELECTION = buildSelection();
        String[] PROJECTION = buildProjection();

        String SORT_ORDER = Utils.hasHoneycomb() ? ContactsContract.Contacts.SORT_KEY_PRIMARY
                : ContactsContract.Contacts.DISPLAY_NAME;

        int QUERY_ID = 1;
        /**
         * Positions in PROJECTION: 0 _ID, 1 LOOKUP_KEY, 2 display name, 3 photo URI, 4 name raw
         * contact id. Reordering the projection means updating these.
         */
        int ID = 0;
        int LOOKUP_KEY = 1;
        int DISPLAY_NAME = 2;
        int PHOTO_THUMBNAIL_DATA = 3;

        int RAW_KEY = 4;

        /**
         * Produces display_name<>'' AND in_visible_group=1. This drops contacts with an empty name
         * and contacts outside visible groups. A NULL name is dropped too, because comparing NULL
         * yields NULL in SQL.
         */
        static String buildSelection() {
            final StringBuilder selection = new StringBuilder();
            // only named contacts from visible groups
            selection
                    .append(ContactsContract.Contacts.DISPLAY_NAME
                    ).append("<>'' AND ")
                    .append(ContactsContract.Contacts.IN_VISIBLE_GROUP)
                    .append("=1");

            return selection.toString();
        }

        /**
         * When Utils.hasHoneycomb() is false, slots 3 and 4 repeat _ID and DISPLAY_NAME. The array
         * keeps five entries and the indexes stay in range, but PHOTO_THUMBNAIL_DATA and RAW_KEY
         * then read those columns.
         */
        static String[] buildProjection() {
            return new String[]{

                    android.provider.ContactsContract.Contacts.Entity._ID,
                    android.provider.ContactsContract.Contacts.Entity.LOOKUP_KEY,
                    Utils.hasHoneycomb() ?
                            android.provider.ContactsContract.Contacts.Entity.DISPLAY_NAME_PRIMARY :
                            android.provider.ContactsContract.Contacts.Entity.DISPLAY_NAME,
                    Utils.hasHoneycomb() ? android.provider.ContactsContract.Contacts.PHOTO_URI :
                            android.provider.ContactsContract.Contacts.Entity._ID,
                    Utils.hasHoneycomb() ? ContactsContract.Contacts.Entity.NAME_RAW_CONTACT_ID :
                            ContactsContract.Contacts.Entity.DISPLAY_NAME
            };
        }
    }

    public interface Phone extends columnName {
        int QUERY_ID = 3;
        /**
         * The ? placeholder must be bound to the contact id through the selection arguments, and
         * the mimetype test keeps only phone rows.
         */
        String SELECTION = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=? AND mimetype='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL
        };
    }

    public interface Email extends columnName {
        int QUERY_ID = 2;
        /**
         * No contact filter is applied here; CONTACT_ID names the column that identifies the
         * owning contact of each email row.
         */
        String SELECTION = "mimetype=\'" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "\'";
        String CONTACT_ID = ContactsContract.Data.CONTACT_ID;
        Uri CONTENT_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL
        };
    }

    public interface Address extends columnName {
        int QUERY_ID = 1;
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE + "'";
        String[] PROJECTION = {ContactsContract.CommonDataKinds.StructuredPostal._ID, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.LABEL
        };
    }

    /**
     * Relation, Event, Website and Im are package-private, unlike Phone, Email and Address.
     */
    interface Relation extends columnName {
        int QUERY_ID = 4;
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE + "'";
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Relation._ID, ContactsContract.CommonDataKinds.Relation.NAME, ContactsContract.CommonDataKinds.Relation.TYPE, ContactsContract.CommonDataKinds.Relation.LABEL
        };
    }

    interface Event extends columnName {
        int QUERY_ID = 5;
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "'";
        /**
         * Event puts START_DATE in the DATA slot, index 1.
         */
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Event._ID, ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.LABEL
        };
    }

    interface Website extends columnName {
        int QUERY_ID = 6;
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE + "'";
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Website._ID, ContactsContract.CommonDataKinds.Website.URL, ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.LABEL
        };
    }

        interface Im extends columnName {
        int QUERY_ID = 7;
        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE +"'";
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Im._ID, ContactsContract.CommonDataKinds.Im.DATA, ContactsContract.CommonDataKinds.Im.TYPE, ContactsContract.CommonDataKinds.Im.LABEL
        };
    }

    /**
     * Indexes into each data interface's PROJECTION: _ID, the value column, TYPE and LABEL.
     */
    public interface columnName {
        int ID = 0;
        int DATA = 1;
        int TYPE = 2;
        int LABEL = 3;
    }

}
