package com.belrador.vpn.common

/** ip back ad */
internal var Preferences.ipBackAd by ObjectPreferenceValue(Preferences.KeyIpBackAd) { Preferences.config?.ipBackAd ?: true }

/** is agree to agreement of privacy policy*/
internal var Preferences.privacyAccepted by ObjectPreferenceValue(Preferences.KeyIsAgreePrivacy) { false }

/** is rating */
internal var Preferences.hasRated by ObjectPreferenceValue(Preferences.KeyIsRating) { false }

/** 定位广告开关 */
internal var Preferences.locationAdSwitch by ObjectPreferenceValue(Preferences.KeyIpAdSwitch) { Preferences.config?.ipAdSwitch ?: true }

/** nav ad click count*/
internal var Preferences.navAdClickCount by ObjectPreferenceValue(Preferences.KeyNavAdClickCount) { 0 }

/** nav ad click count date*/
internal var Preferences.navAdClickCountDate by ObjectPreferenceValue<String?>(Preferences.KeyNavAdClickCountDate) { null }

/** nav ad click limit*/
internal var Preferences.navAdClickLimit by ObjectPreferenceValue(Preferences.KeyNavAdClickLimit) { Preferences.config?.vgfCkLimit ?: 0 }

/** phone boost ad*/
internal var Preferences.phoneBoostAd by ObjectPreferenceValue(Preferences.KeyPhoneBoostAd) { Preferences.config?.phoneBoostAd ?: true }

/** 优先国家*/
internal var Preferences.priorityCountry by ObjectPreferenceValue(Preferences.KeyPriorityCountry) {
    // This has no literal fallback. It is null when config is missing or has no vgfCountryConn, so
    // readers must treat null as having no priority country.
    Preferences.config?.vgfCountryConn
}

/** purchase sku*/
internal var Preferences.purchaseSku by ObjectPreferenceValue<String?>(Preferences.KeyPurchaseSku) { null }

/** purchase time*/
internal var Preferences.purchaseTime by ObjectPreferenceValue(Preferences.KeyPurchaseTime) { 0L }
