/*
 * Builds the asset names that ImageResourceManager fetches from an image type and product info: a
 * colour-specific name, a default-colour name, and a placeholder name keyed by device type and
 * size.
 */
package com.britetix.moments.assetservice

class ProductImageIdentifiers(image: ProductImageType, productInfo: ProductImageInfo) {

    val group: String
    val image: String
    val defaultImage: String
    val placeholderImage: String

    init {
        val group = ProductImageType.getGroup(image).nameOfGroup
        // Shared prefix with the colour variant appended after it; for example, BASIC for product
        // P gives product_basic_P_.
        val imageName = "${group}_${image.identifier}_${productInfo.product}_"
        val colorVariant = productInfo.color?.colorVariant
            ?: productInfo.defaultColor?.colorVariant
        val defaultColorVariant = productInfo.defaultColor?.colorVariant
        this.group = "${group}_${productInfo.product}"

        // If there is neither a colour variant nor a default variant, the string template prints
        // null, so image and defaultImage both end in null.
        this.image = "$imageName${colorVariant ?: defaultColorVariant}"
        defaultImage = "$imageName${defaultColorVariant}"
        placeholderImage = "${group}_placeholder_${productInfo.deviceType}${
            ProductImageType.getPlaceholderSize(
                image
            )
        }"
    }
}
