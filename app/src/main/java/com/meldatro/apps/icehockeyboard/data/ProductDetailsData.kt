package com.meldatro.apps.icehockeyboard.data

/**
 * A store product as the billing manager hands it to the screens; the one-time offer holds
 * "formattedPrice".
 */
class ProductDetailsData(
    var productId: String? = null,
    var oneTimePurchaseOfferDetails: Map<String, Any?>? = null
)
