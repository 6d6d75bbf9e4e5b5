/*
 * Supplies Gson with the full generic type List<HouseAds>, so that a JSON array parses into a list
 * of that element type.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import com.google.gson.reflect.TypeToken;
import com.fentavan.smartswitch.backup.restore.entities.HouseAds;

import java.util.List;

class HouseAdsTypeToken extends TypeToken<List<HouseAds>> {
}
